/*
 * Keeps one ScanCallback in a process-wide singleton. notifyScanResult takes and clears it before
 * calling it, so each registered callback gets at most one result and calls made without one do
 * nothing.
 */
package com.evvivex.tonyshop.mini.scan

import android.content.Intent
import com.alipay.android.phone.scancode.export.ScanCallback

/**
 * 自定义扫码页把结果交回发起方：发起方设置 [scanCallback]，扫码页结束时调用 notifyScanResult，
 * 回调只用一次。
 */
class ScanHelper private constructor() {

    companion object {
        private val instance = ScanHelper()

        @JvmStatic
        fun getInstance() = instance
    }

    var scanCallback: ScanCallback? = null

    /** [processed]：是否识别到码；[intent]：结果（data 为码的内容），可为 null */
    fun notifyScanResult(processed: Boolean, intent: Intent?) {
        val callback = scanCallback ?: return
        scanCallback = null
        callback.onScanResult(processed, intent)
    }
}
