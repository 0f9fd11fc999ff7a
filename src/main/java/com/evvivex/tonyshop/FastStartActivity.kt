/*
 * Screen whose button opens, through MPNebula, the mini program registered under
 * MPaasMiniManager.APP_ID, passing an empty Bundle so no start parameters are set.
 */
package com.evvivex.tonyshop

import android.os.Bundle
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityFastBinding
import com.evvivex.tonyshop.mini.MPaasMiniManager
import com.mpaas.nebula.adapter.api.MPNebula
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 启动示例小程序：点按钮打开本应用的小程序首页。
 */
class FastStartActivity : BaseActivity1<BaseViewModel, ActivityFastBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.button.setOnClickListener {
            MPNebula.startApp(MPaasMiniManager.APP_ID, Bundle())
        }
    }
}
