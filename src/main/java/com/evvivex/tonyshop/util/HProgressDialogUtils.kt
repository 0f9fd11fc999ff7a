/*
 * Keeps at most one horizontal progress dialog in a static field: show replaces any earlier
 * dialog, setProgress updates it, and cancel dismisses and forgets it.
 */
package com.evvivex.tonyshop.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

/**
 * 下载进度框（横向进度条，0～100）
 */
@Suppress("DEPRECATION")
object HProgressDialogUtils {

    private var progressDialog: ProgressDialog? = null

    fun showHorizontalProgressDialog(context: Context, title: String, isCancelable: Boolean) {
        // The old dialog is dismissed first so two never stack; for a finishing Activity none is
        // created, leaving the field null so setProgress does nothing.
        cancel()
        if (context is Activity && context.isFinishing) return
        progressDialog = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setTitle(title)
            max = 100
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun setProgress(progress: Int) {
        progressDialog?.progress = progress
    }

    fun cancel() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
