/*
 * Shows a centered popup in which the user picks mobile or landline mode, types a number and
 * confirms it. The isP flag is the shared state. The two mode rows set it and call showView, which
 * resets the icons, hint, input, length filter and tip. The confirm button and isPhoneNumberValid
 * read it to choose the check and the error message. Only a number that passes reaches the
 * listener, together with the mode, and then the popup closes; otherwise the popup stays open with
 * the tip shown.
 */
package com.evvivex.tonyshop.ui.popup

import android.content.Context
import android.text.InputFilter
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alipay.mobile.quinox.utils.StringUtil
import com.evvivex.tonyshop.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import java.util.regex.Pattern

class CustomPhoneMobilePopup(
    context: Context,
    title: String = "",
    content: String = "",
    cancelTxt: String = "",
    okTxt: String = "",
    okClickListener: (content: String, isP: Boolean) -> Unit
) : CenterPopupView(context) {

    private lateinit var ivP: AppCompatImageView
    private lateinit var ivM: AppCompatImageView
    private lateinit var tvTips: AppCompatTextView
    private lateinit var etContent: AppCompatEditText

    private var mTitle: String = title
    private var mContent: String = content
    private var mCancelTxt: String = cancelTxt
    private var mOkTxt: String = okTxt
    private var mOkClickListener = okClickListener
    /**
     * True selects mobile mode and false landline; it starts true, so onCreate applies the
     * 11-character filter.
     */
    private var isP = true

    override fun onCreate() {
        super.onCreate()

        ivP = findViewById(R.id.iv_P)
        ivM = findViewById(R.id.iv_M)
        tvTips = findViewById(R.id.tv_tips)
        etContent = findViewById(R.id.et_content)
        etContent.filters = arrayOf(InputFilter.LengthFilter(if(isP) 11 else 12))
        findViewById<AppCompatTextView>(R.id.tv_title).text = mTitle
        findViewById<AppCompatTextView>(R.id.tv_content).text = mContent

        findViewById<AppCompatTextView>(R.id.tv_cancel).let { view ->
            view.text = mCancelTxt
            view.setOnClickListener {
                dismiss()
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_confirm).let { view ->
            view.text = mOkTxt
            view.setOnClickListener {
                // The check uses the mode in force at tap time, so a number typed in one mode is
                // judged by that mode's rule only.
                if (isPhoneNumberValid(etContent.text.toString())) {
                    tvTips.text = ""
                    tvTips.visibility = GONE
                    mOkClickListener(etContent.text.toString(), isP)
                    dismiss()
                } else {
                    tvTips.visibility = VISIBLE
                    tvTips.text = if (isP) "手机号格式不正确，请重新输入" else "座机号格式不正确，请重新输入"
                }
            }
        }

        findViewById<LinearLayoutCompat>(R.id.ll_M).setOnClickListener {
            isP = false
            showView()
        }
        findViewById<LinearLayoutCompat>(R.id.ll_P).setOnClickListener {
            isP = true
            showView()
        }
    }

    override fun onDismiss() {

        dismissOrHideSoftInput()
        super.onDismiss()
    }

    private fun showView() {
        ivP.setBackgroundResource(if (isP) R.mipmap.ic_login_selected else R.mipmap.ic_login_unselected)
        ivM.setBackgroundResource(if (isP) R.mipmap.ic_login_unselected else R.mipmap.ic_login_selected)
        etContent.hint = if (isP) "请输入手机号" else "请输入座机号"
        // Clearing the field on every switch keeps a number typed under one mode from being
        // confirmed under the other mode's rules.
        etContent.setText("")
        etContent.filters = arrayOf(InputFilter.LengthFilter(if(isP) 11 else 13))
        tvTips.text = ""
        tvTips.visibility = GONE
    }

    fun isPhoneNumberValid(phone: String): Boolean {
        if (isP) {
            if (StringUtil.isEmpty(phone)) return false
            // With the 11-character filter in mobile mode, this length test passes exactly 11
            // characters; for example, 10 characters fail.
            return phone.length >= 11
        } else {
            // A leading 0, an area code, an optional dash, then 7 or 8 digits. For example,
            // "010-12345678" is 12 characters; "0123-12345678" is 13, the filter's limit.
            val regex = "^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$"
            // Pattern.matches needs the whole string to match; for example "010-1234567" passes
            // with 7 digits, while "10-12345678" fails for lacking the leading 0.
            return Pattern.matches(regex, phone)
        }
    }

    /**
     * The popup is built with destroy-on-dismiss, so its view is torn down when it closes rather
     * than kept for another showing.
     */
    fun showPop() {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show()
    }

    /**
     * CenterPopupView inflates this layout as the popup content, so every view id looked up in
     * onCreate must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.cus_phoneormobile_pop
    }
}
