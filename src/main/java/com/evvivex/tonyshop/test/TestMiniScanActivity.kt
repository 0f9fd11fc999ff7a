/*
 * Opens the mPaaS scanner when the standard UI button is tapped and reacts to its callback. If the
 * scan was processed and returned data, that data is passed to MPTinyHelper's launchIdeQRCode on
 * the UI thread; otherwise a short failure toast asks the user to retry.
 */
package com.evvivex.tonyshop.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alipay.android.phone.scancode.export.ScanCallback
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityTestMiniScanBinding
import com.evvivex.tonyshop.ui.viewmodel.state.MainViewModel
import com.evvivex.tonyshop.util.KToastUtil
import com.mpaas.nebula.adapter.api.MPTinyHelper

class TestMiniScanActivity : BaseActivity1<MainViewModel, ActivityTestMiniScanBinding>() {

    /**
     * One request object is built with the activity and reused for every scan started from the
     * button.
     */
    private val scanRequest = ScanRequest()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.standardUiBtn.setOnClickListener {
            MPScan.startMPaasScanActivity(
                this as Activity,
                scanRequest,
                object : ScanCallback {

                    override fun onScanResult(isProcessed: Boolean, result: Intent?) {
                        // An unprocessed result is dropped, so neither the launch nor the toast
                        // happens.
                        if (!isProcessed) return

                        // The callback may not arrive on the main thread, so both the launch and
                        // the toast are posted to the UI thread.
                        this@TestMiniScanActivity.runOnUiThread {
                            // A null intent and an intent with no data URI both fall through to
                            // the failure toast.
                            if (result != null && result.data != null) {
                                MPTinyHelper.getInstance().launchIdeQRCode(
                                    result.data,
                                    Bundle()
                                )
                            } else KToastUtil.showShort("扫码失败，请重试！")
                        }
                    }

                })
        }
    }


}
