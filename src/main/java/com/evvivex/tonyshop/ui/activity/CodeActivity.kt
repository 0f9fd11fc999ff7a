/*
 * Runs SMS-code verification for the phone number passed in the intent. It starts a shared
 * countdown, requests a code, and submits on its own once six characters are typed. The source
 * extra picks the request: 1 calls bindPhone, and anything else calls loginCode. The results come
 * back through the LiveData observers set up in createObserver, which either open MainActivity in
 * a fresh task or send the user on to create a store. The countdown callback is a static field on
 * CountDownUtil, so this activity installs its own listener and clears it on destroy.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityLoginCodeBinding
import com.evvivex.tonyshop.ext.hideSoftKeyboard
import com.evvivex.tonyshop.ui.activity.login.ReplaceWxActivity
import com.evvivex.tonyshop.ui.viewmodel.request.RequestCodeRegisterViewModel
import com.evvivex.tonyshop.util.BasicUtil
import com.evvivex.tonyshop.util.CountDownUtil
import com.evvivex.tonyshop.util.KToastUtil
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class CodeActivity : BaseActivity1<BaseViewModel, ActivityLoginCodeBinding>() {
    private val viewModel: RequestCodeRegisterViewModel by viewModels()
    override fun createObserver() {
        viewModel.codeResult.observe(this) {
            parseState(it, onSuccess = {
                MMKV.defaultMMKV().encode("refreshToken", it.refreshToken)
                MMKV.defaultMMKV().encode("login_token", it)

                if (it.hasStore) {
                    // loginState is set only once a store exists. The CLEAR_TASK and NEW_TASK
                    // flags together drop the login screens from the back stack.
                    MMKV.defaultMMKV().putBoolean("loginState", true)
                    startActivity(
                        Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    createStore()
                }
            }, onError = {
                KToastUtil.showShort(it.message)
            })
        }

        viewModel.bindPhoneResult.observe(this) {
            parseState(it, onSuccess = {
                when (it.commence) {
                    1 -> {
                        val intent = Intent(this, ReplaceWxActivity::class.java)
                        intent.putExtra("wxUserInfo", it)
                        intent.putExtra("hasStore", it.hasStore)
                        startActivity(intent)
                    }

                    2 -> {
                        if (it.hasStore) {
                            MMKV.defaultMMKV().putBoolean("loginState", true)
                            startActivity(
                                Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } else {
                            createStore()
                        }
                    }
                }
            }, onError = {
                KToastUtil.showShort(it.message)
            })
        }
    }

    /**
     * The notNull delegate throws IllegalStateException if source is read before initView assigns
     * it.
     */
    var source: Int by Delegates.notNull()
    /**
     * Stays false while the countdown runs and becomes true in onFinish, so resend taps work only
     * after the timer ends.
     */
    var isFinish = false
    private var onCountDown: CountDownUtil.OnCountDown? = null
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }
        source = intent.getIntExtra("source", 0)
        // The num extra is required, because the !! throws when it is absent.
        num = intent.getStringExtra("num")!!
        mViewBind.tvCodeHint.text = "验证码已发送至" + BasicUtil.replaceNum(num) + "，有效期10分钟"
        CountDownUtil.sOnCountDown = object : CountDownUtil.OnCountDown {
            override fun onTick(l: Long) {
                isFinish = false
                // l is in milliseconds and integer division truncates it, so 59,500 shows as 59.
                SpanUtils.with(mViewBind.tvTimerHint)
                    .append((l / 1000).toString())
                    .setForegroundColor(Color.parseColor("#0052D9"))
                    .append(" 秒后重新发送验证码")
                    .create()
            }

            override fun onFinish() {
                isFinish = true
                SpanUtils.with(mViewBind.tvTimerHint)
                    .append("重新获取验证码")
                    .setForegroundColor(Color.parseColor("#0052D9"))
                    .create()
            }
        }
        // This keeps the exact listener instance, so that onDestroy can tell whether it is still
        // the one installed.
        onCountDown = CountDownUtil.sOnCountDown
        CountDownUtil.getInstance().start()
        viewModel.sendMsg(num)
        mViewBind.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // submit once a full 6-digit code has been entered
                if (s.toString().trim().length != 6) {
                    return
                }
                if (source == 1) {
                    viewModel.bindPhone(num, mViewBind.etCode.text.toString())
                } else {
                    viewModel.loginCode(num, mViewBind.etCode.text.toString())
                }
            }
        })

        mViewBind.tvTimerHint.setOnClickListener {
            // isFinish is reset at once, so a second quick tap before the next tick cannot restart
            // the timer or send another code.
            if (isFinish) {
                CountDownUtil.getInstance().start()
                viewModel.sendMsg(num)
                isFinish = false
            }
        }
    }


    lateinit var num: String
    /**
     * CodeActivity is not finished here, so back navigation from CreateShopActivity returns to
     * this screen.
     */
    fun createStore() {
        hideSoftKeyboard()
        ActivityUtils.startActivity(CreateShopActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops this instance from clearing a listener that a newer
        // CodeActivity installed on the shared static field.
        if (CountDownUtil.sOnCountDown === onCountDown) {
            CountDownUtil.sOnCountDown = null
        }
        onCountDown = null
    }
}
