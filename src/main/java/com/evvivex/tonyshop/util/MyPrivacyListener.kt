/*
 * Asks the user for privacy consent on behalf of the Alipay logging library through a dialog that
 * cannot be dismissed by back or outside taps, and reports the choice through the library's
 * PrivacyResultCallback. Refusing also finishes the calling activity, and shouldClear answers true
 * for every context.
 */
package com.evvivex.tonyshop.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.alipay.mobile.common.logging.api.utils.PrivacyListener2
import com.alipay.mobile.common.logging.api.utils.PrivacyResultCallback

/**
 * 隐私授权弹框：同意则回调 true；不同意则回调 false 并关闭当前页面；无页面时直接回调 false。
 */
class MyPrivacyListener : PrivacyListener2 {
    override fun showPrivacy(activity: Activity?, privacyResultCallback: PrivacyResultCallback?) {
        // With no callback there is nowhere to report a choice, so no dialog is built.
        if (privacyResultCallback == null) {
            return
        }
        if (activity != null) {
            AlertDialog.Builder(activity)
                    .setTitle("隐私许可弹框")
                    .setMessage("主体内容")
                    .setPositiveButton("同意继续使用", DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.cancel()
                        privacyResultCallback.onResult(true)
                    })
                    .setNegativeButton("不同意并退出", DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.cancel()
                        privacyResultCallback.onResult(false)
                        // The activity is finished after the callback runs, so the refusal is
                        // delivered before the page closes.
                        activity.finish()
                    })
                    .setCancelable(false)
                    .create()
                    .show()
        } else {
            // Without an activity no dialog can be built, so consent is reported as refused.
            privacyResultCallback.onResult(false)
        }
    }

    override fun shouldClear(context: Context?): Boolean {
        return true
    }
}
