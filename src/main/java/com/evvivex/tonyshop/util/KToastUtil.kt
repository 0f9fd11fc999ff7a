/*
 * Shows short or long toasts through the blankj ToastUtils library, dropping empty messages, the
 * text "null" and the invalid-token message, and shows the rest centred in white text on a
 * background drawable.
 */
package com.evvivex.tonyshop.util

import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.evvivex.tonyshop.R

/**
 * Toast
 */
object KToastUtil {
    private const val TOKEN_INVALID = "token无效"

    fun showShort(message: String?) {
        // The checks ignore case, so "NULL" is dropped too; a null message returns at the first
        // branch.
        when {
            message.isNullOrBlank() -> return
            message.equals("null", ignoreCase = true) -> return
            message.equals(TOKEN_INVALID, ignoreCase = true) -> return
        }

        //显示Toast
        with(ToastUtils.getDefaultMaker()) {
            // The style goes on the library's shared default maker, which the show call below then
            // uses.
            setGravity(Gravity.CENTER, 0, 0)
            setTextColor(Color.WHITE)
            setBgResource(R.drawable.shape_bg_toast)
        }
        ToastUtils.showShort(message)
    }

    fun showLong(message: String?){
        when {
            message.isNullOrBlank() -> return
            message.equals("null", ignoreCase = true) -> return
            message.equals(TOKEN_INVALID, ignoreCase = true) -> return
        }

        //显示Toast
        with(ToastUtils.getDefaultMaker()) {
            setGravity(Gravity.CENTER, 0, 0)
            setTextColor(Color.WHITE)
            setBgResource(R.drawable.shape_bg_toast)
        }
        ToastUtils.showLong(message)
    }
}
