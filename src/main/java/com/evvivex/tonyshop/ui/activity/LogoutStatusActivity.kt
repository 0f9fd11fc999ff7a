/*
 * Shows the outcome of a shop cancellation from the "shopCancelInfo" list of ShopCancelResponse
 * items. A non-empty list shows the failure layout, where each reason can be tapped to go to a
 * handling page chosen by its code. An empty list shows success and resets local state: MMKV is
 * cleared, notifications are cancelled and the instant-messaging session is logged out. The
 * continue button closes every activity and restarts at LoginActivity.
 */
package com.evvivex.tonyshop.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NotificationUtils
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.ShopCancelResponse
import com.evvivex.tonyshop.databinding.ActivityLogoutStatusBinding
import com.evvivex.tonyshop.ext.getSerializableExtra
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.mini.MPaasMiniManager
import com.evvivex.tonyshop.ui.adapter.FailReasonAdapter
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.im.TUIUtils
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger

class LogoutStatusActivity : BaseActivity1<BaseViewModel, ActivityLogoutStatusBinding>() {

    private val adapter: FailReasonAdapter by lazy { FailReasonAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // The list's size alone picks the success or failure layout below.
        val list = getSerializableExtra("shopCancelInfo") as ArrayList<ShopCancelResponse>
        mViewBind.run {
            if (list.size > 0) {
                includeTitle.tvTitle.text = "注销失败"
                llCheckFail.visibility = View.VISIBLE
                llCheckSuccess.visibility = View.GONE
            } else {
                includeTitle.tvTitle.text = "注销成功"
                llCheckFail.visibility = View.GONE
                llCheckSuccess.visibility = View.VISIBLE
                // clearAll wipes every key in the default MMKV instance. If the
                // location-permission key existed, it is written back as false, whatever its
                // earlier value was.
                if (MMKV.defaultMMKV().containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MMKV.defaultMMKV().run {
                        this.clearAll()
                        encode(Manifest.permission.ACCESS_FINE_LOCATION, false)
                    }
                } else {
                    MMKV.defaultMMKV().clearAll()
                }
                // These flags are written after the wipe, so they are the only values present
                // besides the optional location key.
                MMKV.defaultMMKV().encode("canInit", true)
                MMKV.defaultMMKV().encode("splashState", true)
                //清除通知栏信息
                NotificationUtils.cancelAll()
                //清除即时通讯信息
                TUIUtils.logout(null)
            }

            includeTitle.imgBack.setOnClickListener { this@LogoutStatusActivity.finish() }
            tvContinue.setOnClickListener {
                // All existing activities are finished first, and FLAG_ACTIVITY_NEW_TASK starts
                // the login screen from this finishing context, so it becomes the new root.
                KtxActivityManger.finishAllActivity()
                val intent = Intent(this@LogoutStatusActivity, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@LogoutStatusActivity.startActivity(intent)
            }
            rvReason.init(LinearLayoutManager(this@LogoutStatusActivity), adapter, false)
            // On success the list is empty, so the reason list shows no rows.
            adapter.setNewInstance(list)
            adapter.setOnItemClickListener { _, view, i ->
                // 按失败原因码跳转到对应处理页面
                when ((adapter.data[i] as ShopCancelResponse).code) {
                    1024 -> startActivity(Intent(this@LogoutStatusActivity, ShouyjlActivity::class.java))
                    1025 -> MPaasMiniManager.goMiniPage("pages-shopkeeper/booking-management/appointment/index")

                    1026 -> ComUtils.goHome(this@LogoutStatusActivity)
                }
            }
        }
    }
}
