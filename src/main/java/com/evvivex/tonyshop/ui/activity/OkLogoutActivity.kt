/*
 * Shows the confirm step of account deletion, where the user ticks an agreement checkbox and then
 * taps a button to submit the deletion request through RequestLogoutShopViewModel. The checkbox
 * listener turns the button on or off. The button sends the "reason" string from the launching
 * intent. createObserver watches isDeleteStatus and then opens LogoutStatusActivity with the
 * result on success, or shows a toast with the error message. The agreement phrase inside the
 * content text is made clickable and opens WebviewActivity with a URL extra.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityOkLogoutBinding
import com.evvivex.tonyshop.ext.getStringExtra
import com.evvivex.tonyshop.ui.view.autolink.MODE_CUSTOM
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLogoutShopViewModel
import com.evvivex.tonyshop.util.AutoLinkHerfManager
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger

class OkLogoutActivity : BaseActivity1<BaseViewModel, ActivityOkLogoutBinding>() {

    private val viewModel: RequestLogoutShopViewModel by viewModels()

    /**
     * Lists the phrases AutoLinkHerfManager turns into custom links; the click handler below
     * compares against the same literal, so both must stay identical.
     */
    private var cusModes = arrayListOf("《注销账号协议》")
    override fun initView(savedInstanceState: Bundle?) {
        //标题
        mViewBind.includeTitle.tvTitle.text = "确定注销账号"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        //同意
        mViewBind.ivCheck.setOnCheckedChangeListener { _, _ ->
            onCheckStatus(mViewBind.ivCheck.isChecked)
        }
        // 立即注销
        mViewBind.tvGoCancel.setOnClickListener {
            // The !! throws if the activity was started without a "reason" extra.
            viewModel.goDeleteShopOut(getStringExtra("reason")!!)
        }

        //自定义多模式
        AutoLinkHerfManager.setContent(
            "已阅读并同意《注销账号协议》",
            mViewBind.altvContent,
            cusModes
        ) {
            when (it.mode) {
                is MODE_CUSTOM -> {
                    // Only a tap on the registered agreement phrase opens the web page; any other
                    // custom match is ignored.
                    if (it.transformedText == "《注销账号协议》") {
                        val intent = Intent()
                        intent.putExtra("url", "https://shop-portal.example/#/protocol/account-cancellation")
                        intent.setClass(this, WebviewActivity::class.java)
                        startActivity(intent)
                    }
                }
                else -> {}
            }
        }
    }

    private fun onCheckStatus(isSub: Boolean) {
        // The background is swapped together with the enabled flag so the button's look follows
        // the checkbox state.
        mViewBind.tvGoCancel.isEnabled = isSub
        mViewBind.tvGoCancel.setBackgroundResource(if (isSub) R.drawable.shape_able_bt else R.drawable.shape_disable_bt)
    }

    override fun createObserver() {
        viewModel.isDeleteStatus.observe(this) {
            // On success the returned data is forwarded under the "shopCancelInfo" key; on failure
            // only the error message is shown, and the user stays on this screen.
            parseState(it, { userInfo ->
                ActivityMessenger.startActivity(
                    this@OkLogoutActivity, LogoutStatusActivity::class,
                    "shopCancelInfo" to userInfo,
                )
            }, {
                KToastUtil.showLong(it.errorMsg)
            })
        }
    }

}
