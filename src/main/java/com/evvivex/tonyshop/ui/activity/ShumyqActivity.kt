/*
 * A screen for entering a coupon code by hand, checking it, and then charging it off. The text
 * watcher keeps the input to letters and digits, at most 16 of them, and enables the check button
 * once there are at least 12. Tapping check stores the text in `code` and calls couponCheck. A
 * successful check opens a confirm dialog whose callback calls couponChargeOff with that same
 * stored `code`. A successful charge-off swaps the input panel for the success panel, and
 * tvContinue swaps them back.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityShumyqBinding
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.popup.SimpleCallBack
import com.evvivex.tonyshop.ui.popup.checkQ
import com.evvivex.tonyshop.ui.popup.notice
import com.evvivex.tonyshop.ui.viewmodel.request.RequestCouponViewModel
import com.evvivex.tonyshop.ui.viewmodel.state.ShumyqViewModel
import com.evvivex.tonyshop.util.ComUtils
import me.hgj.jetpackmvvm.ext.parseState

/**
 *Description:数码验券
 */
class ShumyqActivity : BaseActivity1<ShumyqViewModel, ActivityShumyqBinding>() {

    /**
     * Set only when the check button is tapped. The confirm-dialog callback charges off this
     * value, so edits made to the field after the check do not change which code is charged off.
     */
    var code = ""

    val requestCouponViewModel: RequestCouponViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.includeTitle.tvTitle.text = "输码验券"

        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        mViewBind.tvCheck.setOnClickListener {
            code = mViewBind.etInput.text.toString()
            requestCouponViewModel.couponCheck(code)
        }

        mViewBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: typing "ab-12 cd" leaves "ab12cd". Pasting 18 alphanumerics keeps only the
            // first 16.
            override fun afterTextChanged(text: Editable?) {
                // 移除所有的空格和特殊字符
                var filteredText = text.toString().replace("[^a-zA-Z0-9]".toRegex(), "")
                //最大输入字符数
                if (filteredText.length > 16){
                    filteredText = filteredText.substring(0, 16)
                }

                // 如果之前的文本与当前文本不同，则更新编辑文本框
                if (filteredText != text?.toString()) {
                    // Replacing the Editable fires afterTextChanged again. On that second pass the
                    // text is already filtered, so this branch is skipped and the recursion ends.
                    text?.replace(0, text.length, filteredText)
                }

                // The button is enabled only for 12 to 16 filtered characters. For example, 11
                // characters leave it disabled with the gray background.
                val b = filteredText.length >= 12
                mViewBind.tvCheck.isEnabled = b
                mViewBind.tvCheck.setBackgroundResource(if (b) R.drawable.shape_btn_bg_black_corner else R.drawable.shape_btn_bg_gray_corner)

                // Below 16 characters the field accepts up to 20 raw characters, which leaves room
                // for separators that the filter then strips. At 16 the limit drops to 16, so no
                // further characters can be inserted.
                val maximum  = if (filteredText.length < 16) 20 else 16
                mViewBind.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maximum))
            }
        })

        // Returns from the success panel to the input panel for the next code.
        mViewBind.tvContinue.setOnClickListener {
            mViewBind.llCheck.visibility = View.VISIBLE
            mViewBind.llCheckSuccess.visibility = View.GONE
        }


    }

    override fun createObserver() {
        super.createObserver()

        // On success, the check result is passed to the checkQ dialog. Confirming in that dialog
        // is the only path to couponChargeOff here.
        requestCouponViewModel.couponCheckResponse.observe(this) { resultState ->
            parseState(resultState,
                {
                    //回调
                    MaterialDialog(this, FullDialog).checkQ(it, object : SimpleCallBack {
                        override fun back() {
                            requestCouponViewModel.couponChargeOff(code)
                        }
                    })

                },
                { errorResp ->
                    val message = errorResp.message
                    // This local `code` is the error code and shadows the coupon-code field inside
                    // this lambda.
                    val code = errorResp.errCode

                    // Codes 12013 and 12018 share one "does not exist" message, and 999 shows the
                    // server's message. Any other code yields an empty string, so no dialog
                    // appears.
                    val str = when (code) {
                        12013 -> "此券码不存在，请向用户获取正确的券码"
                        12015 -> "此券码已核销过了"
                        12018 -> "此券码不存在，请向用户获取正确的券码"
                        12019 -> "该服务券不支持当前城市使用"
                        999 -> "$message"
                        else -> ""
                    }
                    if (str.isNotBlank()) {
                        MaterialDialog(this).notice(str, null)
                    }
                }
            )
        }

        requestCouponViewModel.couponChargeOffResponse.observe(this) { resultState ->
            parseState(resultState,
                {
                    // Clearing the input runs the text watcher, which disables the check button
                    // again.
                    mViewBind.etInput.setText("")
                    mViewBind.llCheck.visibility = View.GONE
                    mViewBind.llCheckSuccess.visibility = View.VISIBLE

                    ComUtils.onWorkAction(this, "输码验券-成功")
                },
                { errorResp ->
                    val message = errorResp.message
                    if (!message.isNullOrBlank()) {
                        MaterialDialog(this).notice(message, null)
                    }
                    // The failure label is reported whether or not an error dialog was shown.
                    ComUtils.onWorkAction(this, "输码验券-失败")
                }
            )
        }
    }
}
