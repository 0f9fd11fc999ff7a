/*
 * Account-cancellation screen with a verification-code field and a countdown on the code button.
 * initView hooks a listener into CountDownUtil's static sOnCountDown, which drives the button
 * label. It also enables the submit button once at least six non-blank characters are typed. The
 * button label doubles as countdown state, because a tap starts the countdown only while the label
 * reads "获取验证码". onDestroy unhooks the static listener only if it is still this screen's own.
 */
package com.evvivex.tonyshop.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityLogoutBinding
import com.evvivex.tonyshop.util.CountDownUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogOutActivity : BaseActivity1<BaseViewModel, ActivityLogoutBinding>() {

    /**
     * Holds the registered listener so onDestroy can compare it by identity.
     */
    private var mOnCountDown: CountDownUtil.OnCountDown? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.apply {
            tvTitle.text = "注销账号"
            imgBack.setOnClickListener {
                finish()
            }
        }
        // The field is static and shared, so registering here replaces any listener set before it.
        CountDownUtil.sOnCountDown = object : CountDownUtil.OnCountDown {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, so 59000 ms shows as "59 s".
                mViewBind.tvCode.text = "${millisUntilFinished / 1000} s"
            }
            override fun onFinish() {
                // Restores the exact text that the click check compares against, re-enabling the
                // next request.
                mViewBind.tvCode.text = "获取验证码"
            }

        }.also { mOnCountDown = it }
        mViewBind.etCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed first, so "12345 " counts as five characters and keeps
                // submit disabled.
                isSubAble(s.toString().trim().length >= 6)
            }

        })
        mViewBind.tvCode.setOnClickListener {
            // While the label shows remaining seconds, taps are ignored, so a running countdown is
            // not restarted.
            if (mViewBind.tvCode.text.equals("获取验证码"))
                CountDownUtil.getInstance().start()
        }
    }

    /**
     * Sets the enabled flag and the matching look: white text on the enabled shape, or grey text
     * on the disabled one.
     */
    private fun isSubAble(isSub:Boolean) {
        mViewBind.tvCheck.isEnabled = isSub
        mViewBind.tvCheck.setBackgroundResource(if (isSub) R.drawable.shape_able_bt else R.drawable.shape_disable_bt)
        mViewBind.tvCheck.setTextColor(if (isSub) Color.WHITE else 0xFF8A8A8A.toInt())
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        // Clears the static field only when it still holds this listener, so a listener registered
        // later by another instance is left in place.
        if (CountDownUtil.sOnCountDown === mOnCountDown) {
            CountDownUtil.sOnCountDown = null
        }
        mOnCountDown = null
        super.onDestroy()
    }
}
