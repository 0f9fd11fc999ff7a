/*
 * Runs the login screen, which offers phone and WeChat sign-in only after the user ticks the
 * agreement checkbox. If the box is unticked, a centred popup shows the agreement text, and
 * tapping agree ticks the box and continues the login the user chose. WeChat sign-in hands its
 * result to RequestLoginViewModel.wxLogin. createObserver then reads loginResponse, stores the
 * tokens in MMKV and routes to the main screen, store creation or phone login. Agreement titles in
 * both the screen text and the popup open WebviewActivity with a URL chosen by the tapped title,
 * and backgroundAlpha dims the window while the popup is open.
 */
package com.evvivex.tonyshop.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.blankj.utilcode.util.ActivityUtils
import com.evvivex.tonyshop.MiniApplication
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityLoginBinding
import com.evvivex.tonyshop.ui.popup.noticeWithoutTitle
import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView
import com.evvivex.tonyshop.ui.view.autolink.MODE_CUSTOM
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLoginViewModel
import com.evvivex.tonyshop.util.AutoLinkHerfManager
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.wechat.WeChatUtils
import com.tencent.mmkv.MMKV

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class LoginActivity : BaseActivity1<BaseViewModel, ActivityLoginBinding>(), View.OnClickListener {
    /**
     * viewModels() scopes this view model to the activity, so the loginResponse observed in
     * createObserver keeps its state across configuration changes.
     */
    private val requestLoginViewModel: RequestLoginViewModel by viewModels()
    /**
     * These titles are both the custom link patterns and the keys the tap handlers compare against
     * transformedText, so index 0, 1 and 2 each pick one protocol page; reordering the list
     * changes which page each title opens.
     */
    private var cusModes = arrayListOf("《托你商家版服务协议》", "《托你商家版隐私政策》", "《预约服务及结算协议》")

    override fun initView(savedInstanceState: Bundle?) {
        // The IM layer is initialised here only if the privacy agreement has already been
        // accepted.
        if (QuinoxlessPrivacyUtil.isUserAgreed(this)) {
            MiniApplication.context.initTXIM(false)
        }
        mViewBind.flWx.setOnClickListener(this)
        mViewBind.flPhone.setOnClickListener(this)

        // A tapped link opens a page only when its transformedText equals one of the three
        // cusModes entries; any other text falls through the when and does nothing.
        AutoLinkHerfManager.setContent(getString(R.string.login_tip), mViewBind.altvContent, cusModes) {
            if (it.mode is MODE_CUSTOM) {
                Log.i("minfo", "cus ${it.transformedText}")
                when (it.transformedText) {
                    cusModes[0] -> {
                        val bundle = Intent()
                        bundle.putExtra("url", "https://protocol.example/#/protocol/merchant-serve");
                        bundle.setClass(this, WebviewActivity::class.java)
                        startActivity(bundle)
                    }
                    cusModes[1] -> {
                        val bundle = Intent()
                        bundle.putExtra("url", "https://protocol.example/#/protocol/merchant-privacy");
                        bundle.setClass(this, WebviewActivity::class.java)
                        startActivity(bundle)
                    }
                    cusModes[2] -> {
                        val bundle = Intent()
                        bundle.putExtra("url", "https://protocol.example/#/protocol/reservation");
                        bundle.setClass(this, WebviewActivity::class.java)
                        startActivity(bundle)
                    }
                }

            }
        }
        // The WeChat entry is shown only when ComUtils.hasPackage returns true; wechatLogin
        // repeats this check before signing in.
        mViewBind.flWx.visibility = if (ComUtils.hasPackage(this)) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    override fun createObserver() {
        super.createObserver()
        // parseState splits each result into the success block and the error block below.
        requestLoginViewModel.loginResponse.observe(this, Observer { resultState ->
            parseState(resultState, {
                // The refresh token is stored under its own key, and the whole response object is
                // stored under "login_token".
                MMKV.defaultMMKV().encode("refreshToken", it.refreshToken)

                MMKV.defaultMMKV().encode("login_token", it)
                // Routing: created false opens PhoneLoginActivity with source 1; created and
                // hasStore opens MainActivity and clears the task; created without a store goes to
                // createStore.
                if (it.created) {
                    //是否创建店铺了
                    if (it.hasStore){
                        // loginState is set to true only on the path to the main screen, not when
                        // the user is sent on to create a store.
                        MMKV.defaultMMKV().putBoolean("loginState", true)
                        //登录成功跳转页面并且销毁之前的页面
                        startActivity(Intent(this, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }else{
                        createStore()
                    }

                } else {
                    val bundle = Intent()
                    bundle.putExtra("source", 1)
                    bundle.setClass(this, PhoneLoginActivity::class.java)
                    startActivity(bundle)
                }

            }, {
                // The error branch shows only the exception message, as a short toast.
                KToastUtil.showShort(it.message)
            })
        })
    }

    override fun onClick(v: View?) {
        // v is nullable; a null view gives a null id, which matches no branch.
        when (v?.id) {
            mViewBind.flPhone.id -> {
                // For example, tapping phone with the box unticked calls initPop(true), and
                // agreeing in the popup then calls mobileLogin.
                if (mViewBind.ivCheck.isChecked) {
                    mobileLogin()
                }else {
                    initPop(true)
                }
            }
            mViewBind.flWx.id -> {
                if (mViewBind.ivCheck.isChecked) {
                    wechatLogin()
                }else {
                    initPop(false)
                }
            }
        }
    }

    /**
     * 弹窗
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initPop(mobileLogin:Boolean) {
        // The layout is inflated with a null parent, so the popup's size comes from the
        // WRAP_CONTENT values below.
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_login_wx_hint, null)
        // The window is dimmed before the popup appears, and the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.4f)
        val mPopupWindow = PopupWindow(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mPopupWindow.contentView = contentView
        //设置外部是否可以触摸
        mPopupWindow.setOutsideTouchable(false)
        //设置外部触摸是否给PopWindow消
        mPopupWindow.setFocusable(true)
        mPopupWindow.isClippingEnabled = true

        mPopupWindow.showAtLocation(mViewBind.csParent, Gravity.CENTER,0,0)
        mPopupWindow.animationStyle = R.style.pop_animation

        // This repeats the screen's link handling on the popup's own text view, so the titles open
        // the same pages.
        AutoLinkHerfManager.setContent(getString(R.string.login_rtip), contentView.findViewById<AutoLinkTextView>(R.id.altv_content), cusModes) {
            if (it.mode is MODE_CUSTOM) {
                Log.i("minfo", "cus ${it.transformedText}")
                when (it.transformedText) {
                    cusModes[0] -> {
                        val bundle = Intent()
                        bundle.putExtra("url", "https://protocol.example/#/protocol/merchant-serve");
                        bundle.setClass(this, WebviewActivity::class.java)
                        startActivity(bundle)
                    }
                    cusModes[1] -> {
                        val bundle = Intent()
                        bundle.putExtra("url", "https://protocol.example/#/protocol/merchant-privacy");
                        bundle.setClass(this, WebviewActivity::class.java)
                        startActivity(bundle)
                    }
                    cusModes[2] -> {
                        val bundle = Intent()
                        bundle.putExtra("url", "https://protocol.example/#/protocol/reservation");
                        bundle.setClass(this, WebviewActivity::class.java)
                        startActivity(bundle)
                    }
                }

            }
        }
        contentView.findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            mPopupWindow.dismiss()
        }
        // Agreeing ticks the main checkbox before dismissing, so later taps on either button go
        // straight to login without the popup.
        contentView.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            Log.e("TAG","同意")
            mViewBind.ivCheck.isChecked = true
            mPopupWindow.dismiss()
            if (mobileLogin){
                mobileLogin()
            }else{
                wechatLogin()
            }


        }
        // Every dismiss path, including the logout button and the agree button, restores the
        // window alpha here.
        mPopupWindow.setOnDismissListener {
            backgroundAlpha(1f)
        }

    }

    /**
     * 手机号登录
     */
    private fun mobileLogin() {
        ComUtils.onLoginAction(this, "手机号登录")
        startActivity(Intent(this, PhoneLoginActivity::class.java))
    }

    /**
     * 微信登录
     */
    private fun wechatLogin() {
        // Without the package, a dialog with no title shows the no-WeChat message instead of
        // signing in.
        if (ComUtils.hasPackage(this)){
            ComUtils.onLoginAction(this, "微信登录")
            //เข้าสู่ระบบ WeChat และสมัครสมาชิก
            WeChatUtils.getInstance()
                .onSignSuccess {
                    // The sign-in result is forwarded to wxLogin, and its outcome arrives through
                    // loginResponse in createObserver.
                    requestLoginViewModel.wxLogin(it)
                }
                .signIn()
        }else{
            MaterialDialog(this).noticeWithoutTitle(getString(R.string.no_wechat_login), null)
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams? = this.getWindow().getAttributes()
        // An alpha of 0.4 dims the whole activity window behind the popup, and 1f makes it fully
        // opaque again.
        lp?.alpha = bgAlpha //0.0-1.0
        this.getWindow().setAttributes(lp)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one with the same affinity, so
        // back leaves the app's screens instead of returning to an earlier one.
        finishAffinity()
    }

    /**
     * 创建店铺
     */
    internal fun createStore() {
        // This is reached only when the account exists but hasStore is false; it reports the
        // action through ComUtils and then opens CreateShopActivity.
        ComUtils.onCreateShopAction(this)
        ActivityUtils.startActivity(CreateShopActivity::class.java)

    }
}
