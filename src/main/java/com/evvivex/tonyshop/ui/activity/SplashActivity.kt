/*
 * Runs the launch screen: a two-second countdown, then either a route to the main or login screen
 * or, until the user has accepted the terms, a consent popup. Two MMKV flags steer the route:
 * "splashState" records that consent was given, and "loginState" picks main over login once it has
 * been. The popup's agree button goes through agree(), which does one-time SDK setup guarded by a
 * third flag, "canInit", stores consent and opens login. Declining opens a second popup that
 * offers agreement again or closes this activity and those below it in the task. Both popups dim
 * the activity's own window while shown and restore it on dismiss.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.evvivex.tonyshop.MiniApplication
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivitySplashBinding
import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView
import com.evvivex.tonyshop.ui.view.autolink.MODE_CUSTOM
import com.evvivex.tonyshop.util.AutoLinkHerfManager
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.StatusBarUtil
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SplashActivity : BaseActivity1<BaseViewModel, ActivitySplashBinding>() {

    /**
     * These are the link texts that AutoLinkHerfManager turns into custom clickable spans. The
     * click handlers compare the tapped text against these same entries. Index 0 must stay the
     * service agreement and index 1 the privacy policy, to match the address each one opens.
     */
    private val cusModes = arrayListOf("《托你商家版服务协议》", "《托你商家版隐私政策》")

    /**
     * Held so that onDestroy can cancel it; it stays null until initView starts the countdown.
     */
    private var timer: CountDownTimer? = null

    override fun onDestroy() {
        // Cancelling keeps onFinish from firing after the activity is gone, which would start a
        // screen or show a popup from a destroyed activity.
        timer?.cancel()
        super.onDestroy()
    }


    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this)
        initTimer()

        ComUtils.onGoAppAction(this,"启动页")
    }


    /**
     * 计时器
     */
    fun initTimer() {
        // Runs 2000 ms in total with a 1000 ms tick. onTick does nothing, so only the finish
        // matters, about two seconds after start.
        timer = object : CountDownTimer((2 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {


            }

            override fun onFinish() {
                // Covers the user leaving during the countdown, so no screen is started and no
                // popup is attached to a finishing window.
                if (isFinishing || isDestroyed) return
                // A missing key reads as false, so on a first install the popup is shown; agree()
                // is what sets this flag to true.
                if (MMKV.defaultMMKV().decodeBool("splashState")){
                    if (MMKV.defaultMMKV().decodeBool("loginState")){
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    }else{
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                    }
                    // Finishing removes the launch screen, so back from the next screen does not
                    // return to it.
                    finish()
                }else{
                    initPop()
                }

            }
        }.start()
    }


    /**
     * 弹出 隐私弹窗
     */
    fun initPop() {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_login_first_hint, null)
        // Dims the activity window to 40% alpha; the dismiss listener set at the end of this
        // method puts it back to 1.
        backgroundAlpha(0.4f)
        // This local named window shadows the Activity's window property; backgroundAlpha, being a
        // separate method, still acts on the Activity's own window.
        val window = PopupWindow(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.contentView = view

        /*设置触摸popupWindow外面是否取消   */
        window.isOutsideTouchable = false
        // Outside taps do not close the popup; only its two buttons dismiss it.
        window.isFocusable = false
        window.isClippingEnabled = true
        window.showAtLocation(mViewBind.csParent, Gravity.CENTER, 0, 0)
        window.animationStyle = R.style.pop_animation

        //启动链接
        AutoLinkHerfManager.setContent(getString(R.string.first_tip), view?.findViewById<AutoLinkTextView>(R.id.tv_content)!!, cusModes, { mode ->
            //判断是否为自定义模式
            if (mode.mode is MODE_CUSTOM) {
                Log.i("minfo", "cus " + mode.transformedText)
                // transformedText is the matched link text, so equality with a cusModes entry
                // picks which document opens. Any other text does nothing.
                when (mode.transformedText) {
                    //判断自定义模式中的文字是哪一个
                    cusModes[0] -> {
                        val intent = Intent()
                        // WebviewActivity reads this "url" extra and loads it.
                        intent.putExtra("url", "https://shop-docs.example/#/protocol/merchant-serve")
                        intent.setClass(this@SplashActivity, WebviewActivity::class.java)
                        startActivity(intent)
                    }
                    cusModes[1] -> {
                        val intent = Intent()
                        intent.putExtra("url", "https://shop-docs.example/#/protocol/merchant-privacy")
                        intent.setClass(this@SplashActivity, WebviewActivity::class.java)
                        startActivity(intent)
                    }
                }

            }
        })

        //同意
        val tvAgree: TextView = view!!.findViewById<TextView>(R.id.tv_agree)
        tvAgree.setOnClickListener {
            // Dismissing triggers the listener that restores full alpha before agree() moves on to
            // login.
            window.dismiss()
            agree()

        }
        //不同意
        val tvDisAgree : TextView = view.findViewById<TextView>(R.id.tv_disagree)
        tvDisAgree.setOnClickListener {
            window.dismiss()
            // Declining swaps this popup for the second one, which dims the window again.
            privacyPop()
        }
        window.setOnDismissListener(PopupWindow.OnDismissListener { backgroundAlpha(1f) })
    }

    private fun agree() {
        // canInit is stored in MMKV, so the SDK consent calls and initTXIM run only on the first
        // agreement on this install.
        if (!MMKV.defaultMMKV().decodeBool("canInit")){
            //首次初始化自定义SDK
            QuinoxlessPrivacyUtil.setUserAgreedState(MiniApplication.context, true)
            QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(MiniApplication.context)

            //首次初始化TXSDK
            MMKV.defaultMMKV().putBoolean("canInit", true)
            MiniApplication.context.initTXIM(true)
        }

        // Recorded so that the next launch skips the popup. This path always goes to login,
        // whatever loginState holds.
        MMKV.defaultMMKV().putBoolean("splashState",true)
        startActivity(Intent(this@SplashActivity,LoginActivity::class.java))
        finish()
    }

    /*
    弹出不同意弹窗
    */
    private fun privacyPop() {
        // Builds a second-chance popup like initPop but with the first_rtip text. Agreeing still
        // goes through agree(), while declining ends the app.
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_agreement_hint, null)
        backgroundAlpha(0.4f)
        val window = PopupWindow(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.contentView = view
        window.isOutsideTouchable = false
        window.isFocusable = false
        window.isClippingEnabled = true
        window.showAtLocation(mViewBind.csParent, Gravity.CENTER, 0, 0)

        window.animationStyle = R.style.pop_animation

        //启动链接
        AutoLinkHerfManager.setContent(getString(R.string.first_rtip), view?.findViewById<AutoLinkTextView>(R.id.tv_content)!!, cusModes, { mode ->
            //判断是否为自定义模式
            if (mode.mode is MODE_CUSTOM) {
                Log.i("minfo", "cus " + mode.transformedText)
                when (mode.transformedText) {
                    //判断自定义模式中的文字是哪一个
                    cusModes[0] -> {
                        val intent = Intent()
                        intent.putExtra("url", "https://shop-docs.example/#/protocol/merchant-serve")
                        intent.setClass(this@SplashActivity, WebviewActivity::class.java)
                        startActivity(intent)
                    }
                    cusModes[1] -> {
                        val intent = Intent()
                        intent.putExtra("url", "https://shop-docs.example/#/protocol/merchant-privacy")
                        intent.setClass(this@SplashActivity, WebviewActivity::class.java)
                        startActivity(intent)
                    }
                }

            }
        })

        //重新同意
        val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
        tvAgree.setOnClickListener {
            Log.e("TAG", "同意")
            window.dismiss()
            agree()
        }

        //退出程序
        val tvDisAgree = view.findViewById<TextView>(R.id.tv_disagree)
        tvDisAgree.setOnClickListener {
            Log.e("TAG", "不同意 - 关闭程序")
            window.dismiss()
            // finishAffinity closes this activity and every one below it in the task that shares
            // its affinity.
            finishAffinity()
        }
        window.setOnDismissListener {
            backgroundAlpha(
                1f
            )
        }
        Log.e("TAG", view!!.isShown.toString())

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // Here window is the Activity's Window, and the alpha change only takes effect once the
        // attributes are reassigned.
        val lp = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }


}
