/*
 * Helpers for one shared loading dialog, the soft keyboard and dp-to-pixel conversion. The dialog
 * and its binding live in two file-level variables used by every Activity and Fragment.
 * showLoadingExt reuses them while the same Activity calls it, and dismissLoading clears both for
 * the next show.
 */
package com.evvivex.tonyshop.ext

import android.app.Activity
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.evvivex.tonyshop.databinding.LayoutCustomProgressDialogViewBinding

//loading框，同一时间只有一个
private var loadingDialog: MaterialDialog? = null
private var loadingBinding: LayoutCustomProgressDialogViewBinding? = null

/**
 * 打开等待框
 */
fun Activity.showLoadingExt(message: String = "请求网络中") {
    if (isFinishing) return
    // !== is also true when no dialog exists, so a first call, or a call from another Activity,
    // dismisses any old dialog and builds a new one on this Activity.
    if (loadingDialog?.windowContext !== this) {
        loadingDialog?.dismiss()
        val binding = LayoutCustomProgressDialogViewBinding.inflate(layoutInflater)
        loadingBinding = binding
        loadingDialog = MaterialDialog(this)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .customView(view = binding.root)
    }
    // Runs on every call, so a reused dialog only has its text updated before show.
    loadingBinding?.loadingTips?.text = message
    loadingDialog?.show()
}

/**
 * Does nothing while the Fragment has no host Activity.
 */
fun Fragment.showLoadingExt(message: String = "请求网络中") {
    activity?.showLoadingExt(message)
}

/**
 * 关闭等待框
 */
fun Activity.dismissLoadingExt() = dismissLoading()

fun Fragment.dismissLoadingExt() = dismissLoading()

/**
 * The Activity and Fragment versions both land here, so either one closes whatever dialog is open,
 * even one opened by another screen.
 */
private fun dismissLoading() {
    loadingDialog?.dismiss()
    loadingDialog = null
    loadingBinding = null
}

//隐藏软键盘
fun hideSoftKeyboard(activity: Activity?) {
    activity?.currentFocus?.let {
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Renamed on the JVM because this extension would compile to the same static signature as
 * hideSoftKeyboard(Activity?).
 */
@JvmName("hideSoftKeyboardOf")
fun Activity.hideSoftKeyboard() = hideSoftKeyboard(this)

//dp 转 px，四舍五入
fun dp2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Renamed for the same JVM clash with dp2px(Float). Adding 0.5 before toInt rounds halves up; for
 * example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
@JvmName("dp2pxOf")
fun Float.dp2px(): Int = dp2px(this)
