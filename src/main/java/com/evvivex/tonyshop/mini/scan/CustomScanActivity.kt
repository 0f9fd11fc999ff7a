/*
 * Scans QR, bar, DataMatrix and PDF417 codes from the camera or from a gallery image, and both
 * paths end in onScanResult. The scanner listener sets the preview view, sets the recognition
 * region from the overlay when scanning starts, and beeps before passing a hit on. isScanning and
 * isPaused keep the camera open only while the page is resumed and camera permission is granted. A
 * result goes to ScanHelper, to the mini program when type is 1, and back through setResult before
 * finish; backing out reports failure with no data.
 */
package com.evvivex.tonyshop.mini.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.alipay.android.phone.scancode.export.adapter.MPRecognizeType
import com.alipay.android.phone.scancode.export.adapter.MPScanError
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.alipay.android.phone.scancode.export.listener.MPScanListener
import com.blankj.utilcode.util.PermissionUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityCustomScanBinding
import com.evvivex.tonyshop.mini.Native2MiniUtils
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 通用扫码页。intent 的 "type"：1 由小程序 scan 事件打开，结果以 "scan" 事件发回小程序页面；
 * 2 由填写物流单号页打开，结果以 "code" 放进返回的 Intent。也可从相册选图识别。
 */
class CustomScanActivity : BaseActivity1<BaseViewModel, ActivityCustomScanBinding>() {

    companion object {
        private const val REQUEST_CODE_PHOTO = 0x2
    }

    private lateinit var mpScanner: MPScanner
    private var isPaused = false
    private var isScanning = false
    private var type = 1

    override fun initView(savedInstanceState: Bundle?) {
        // Any type other than 1 skips the mini-program event, but every type still gets the result
        // Intent.
        type = intent.getIntExtra("type", 1)
        mViewBind.includeTitle.tvTitle.text = "扫码"
        mViewBind.includeTitle.imgBack.setOnClickListener { onBackPressed() }
        mViewBind.llPhoto.setOnClickListener { checkFilePermission() }

        mpScanner = MPScanner(this)
        mpScanner.setRecognizeType(
            MPRecognizeType.QR_CODE, MPRecognizeType.BAR_CODE,
            MPRecognizeType.DM_CODE, MPRecognizeType.PDF417_CODE
        )
        mpScanner.setMPScanListener(object : MPScanListener {
            override fun onConfiguration() {
                mpScanner.setDisplayView(mViewBind.surfaceView)
            }

            override fun onStart() {
                // View work is posted to the UI thread, and it is skipped when the page is paused
                // or finishing.
                if (!isPaused) runOnUiThread {
                    if (!isFinishing) {
                        // The region is the overlay's finder frame mapped into preview-frame
                        // coordinates, using the surface view's current size.
                        mpScanner.setScanRegion(
                            mViewBind.scanView.getScanRect(
                                mpScanner.getCamera(), mViewBind.surfaceView.width, mViewBind.surfaceView.height
                            )
                        )
                        mViewBind.scanView.onStartScan()
                    }
                }
            }

            override fun onSuccess(result: MPScanResult) {
                mpScanner.beep()
                onScanResult(result)
            }

            override fun onError(error: MPScanError) {
                isScanning = false
                if (!isPaused) runOnUiThread { KToastUtil.showShort(getString(R.string.camera_open_error)) }
            }
        })
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) startScan()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // If initView already started scanning, isScanning is true and no second open happens.
        if (!isScanning && PermissionUtils.isGranted(Manifest.permission.CAMERA)) startScan()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // isPaused is set first so that late start or error callbacks skip their UI work.
        if (isScanning) stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        mpScanner.release()
    }

    private fun startScan() {
        try {
            // The flag is set before opening and reset if the open throws, so onResume can retry a
            // failed start.
            isScanning = true
            mpScanner.openCameraAndStartScan()
        } catch (e: Exception) {
            isScanning = false
        }
    }

    private fun stopScan() {
        mpScanner.closeCameraAndStopScan()
        mViewBind.scanView.onStopScan()
        isScanning = false
    }

    override fun onBackPressed() {
        // 通知发起方：未识别、无数据
        ScanHelper.getInstance().notifyScanResult(false, null)
        super.onBackPressed()
    }

    private fun checkFilePermission() {
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // The picked image comes back in onActivityResult under REQUEST_CODE_PHOTO.
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PHOTO)
                }

                override fun onDenied() {
                    KToastUtil.showShort(getString(R.string.permission_image_open_title))
                }
            })
            .request()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. A null data Intent is ignored, and a null Uri inside it ends
        // as the read-failure toast in scanFromUri.
        if (requestCode == REQUEST_CODE_PHOTO && data != null) scanFromUri(data.data)
    }

    /** 解码选中的图片 */
    private fun scanFromUri(uri: Uri?) {
        val bitmap = Utils.uri2Bitmap(this, uri)
        if (bitmap == null) {
            KToastUtil.showShort("图片读取失败")
            return
        }
        // Decoding runs on its own thread; onScanResult moves back to the UI thread, and a null
        // result ends in the not-recognised toast.
        Thread({ onScanResult(mpScanner.scanFromBitmap(bitmap)) }, "scanFromUri").start()
    }

    private fun onScanResult(result: MPScanResult?) {
        runOnUiThread {
            val text = result?.text
            // Blank or missing text keeps the page open so the user can try again.
            if (text.isNullOrBlank()) {
                KToastUtil.showShort("未识别到二维码/条码")
                return@runOnUiThread
            }
            if (isScanning) stopScan()
            // The raw text is both the Intent data, parsed as a Uri, and the "code" extra;
            // scanning 12345 gives data 12345 and code "12345".
            val data = Intent().setData(Uri.parse(text)).putExtra("code", text)
            // ScanHelper clears its callback here, so any later notify, such as one from
            // onBackPressed, does nothing.
            ScanHelper.getInstance().notifyScanResult(true, data)
            if (type == 1) {
                Native2MiniUtils.nativeToMini("scan", JSONObject().apply {
                    put("success", true)
                    put("code", text)
                })
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
