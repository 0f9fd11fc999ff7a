/*
 * Scans coupon codes with the camera through MPScanner or decodes one from a gallery image, checks
 * each code with RequestCouponViewModel and charges it off once the user confirms. initView builds
 * the scanner and checks the camera permission, and a grant starts scanning. A decoded result goes
 * to onScanSuccess, which stores the cleaned text in code and calls couponCheck. The check
 * observer shows a confirmation dialog whose callback calls couponChargeOff(code), and a
 * successful charge-off swaps the scan frame for a success panel. The flags isPaused, isScanning,
 * isPermissionGranted and isFirstStart are shared between the lifecycle callbacks and
 * startScan/stopScan.
 */
package com.evvivex.tonyshop.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.android.phone.scancode.export.adapter.MPRecognizeType
import com.alipay.android.phone.scancode.export.adapter.MPScanError
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.alipay.android.phone.scancode.export.listener.MPScanListener
import com.blankj.utilcode.util.PermissionUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityScanQuanBinding
import com.evvivex.tonyshop.mini.scan.APTextureView
import com.evvivex.tonyshop.mini.scan.ScanHelper
import com.evvivex.tonyshop.mini.scan.ScanView
import com.evvivex.tonyshop.mini.scan.Utils
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.popup.FullRemindPopup
import com.evvivex.tonyshop.ui.popup.SimpleCallBack
import com.evvivex.tonyshop.ui.popup.checkQ
import com.evvivex.tonyshop.ui.popup.notice
import com.evvivex.tonyshop.ui.viewmodel.request.RequestCouponViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class ScanQuanActivity : BaseActivity1<BaseViewModel, ActivityScanQuanBinding>() {
    companion object {
        /**
         * Request code matched in onRequestPermissionsResult for the camera permission request.
         */
        private const val REQUEST_CODE_PERMISSION = 0x1

        /**
         * Request code matched in onActivityResult for the gallery picker.
         */
        private const val REQUEST_CODE_PHOTO = 0x2

    }

    /**
     * Set in onPause and cleared in onResume; scanner callbacks read it to skip UI work while the
     * screen is paused.
     */
    private var isPaused: Boolean = false

    /**
     * True only when openCameraAndStartScan returned without throwing; onPause uses it to decide
     * whether the camera must be closed.
     */
    private var isScanning: Boolean = false

    private var isPermissionGranted: Boolean = false

    private lateinit var mpScanner: MPScanner

    private lateinit var mTextureView: APTextureView

    private lateinit var mScanView: ScanView

    /**
     * Computed on the first onStart callback and reused for every later scan.
     */
    private var scanRect: Rect? = null

    /**
     * Last cleaned scan text, kept so the confirmation callback charges off the same code that was
     * checked.
     */
    var code = ""

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.includeTitle.tvTitle.text = "扫码验券"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        // These views must be assigned before scanning starts, because the listener's
        // onConfiguration and onStart read them.
        mTextureView = findViewById(R.id.surface_view)
        mScanView = findViewById(R.id.scan_view)
        mViewBind.llPhoto.setOnClickListener {
            checkFilePermission()
        }

        // After a successful charge-off, stopScan has closed the camera, so this restores the scan
        // frame, hides the success panel and reopens the camera.
        mViewBind.tvContinue.setOnClickListener {
            mViewBind.flScan.visibility = View.VISIBLE
            mViewBind.llCheckSuccess.visibility = View.GONE
            startScan()
        }

        // The scanner must exist before the permission check, because an already granted
        // permission starts scanning at once.
        initMPScanner()
        checkCameraPermission()

    }

    override fun createObserver() {
        // On success, confirming the checkQ dialog charges off the stored code, and dismissing it
        // restarts scanning.
        requestCouponViewModel.couponCheckResponse.observe(this) { resultState ->
            parseState(resultState, {
                val dialog = MaterialDialog(this, FullDialog)
                dialog.checkQ(it, object :SimpleCallBack{
                    override fun back() {
                        requestCouponViewModel.couponChargeOff(code)
                    }
                })
                dialog.setOnDismissListener {
                    startScan()
                }

            }, {
                // Maps server error codes to messages; 12013 and 12018 share one text, and 999
                // shows the server's own message.
                val erro = when (it.errCode) {
                    12013 -> {
                        "此券码不存在，请向用户获取正确的券码"
                    }
                    12019 -> {
                        "该服务券不支持当前城市使用"
                    }
                    999 -> {
                        it.message.toString()
                    }
                    12015 -> {
                        "此券码已核销过了"
                    }
                    12018 -> {
                        "此券码不存在，请向用户获取正确的券码"
                    }
                    else -> {
                        ""
                    }
                }
                // Unmapped error codes give a blank text. No dialog is shown then, and scanning
                // is restarted directly.
                if (erro.isNotBlank()) {
                    val dialog = MaterialDialog(this)
                    dialog.notice(erro, object : SimpleCallBack {
                        override fun back() {
                            startScan()
                        }
                    })
                    dialog.setOnDismissListener {
                        startScan()
                    }
                } else {
                    startScan()
                }
            })
        }
        // On success the camera is closed, the success panel is shown and the action is logged. On
        // failure a non-blank message is shown in a dialog that restarts scanning; a blank message
        // shows nothing. The failure is logged either way.
        requestCouponViewModel.couponChargeOffResponse.observe(this) { resultState ->
            parseState(resultState, {
                stopScan()
                mViewBind.flScan.visibility = View.GONE
                mViewBind.llCheckSuccess.visibility = View.VISIBLE
                ComUtils.onWorkAction(this,"扫码验券-成功")
            }, {
                if (!it.message.isNullOrBlank()) {
                    val dialog = MaterialDialog(this)
                    dialog.notice(it.message.toString(), object : SimpleCallBack {
                        override fun back() {
                            startScan()
                        }
                    })
                    dialog.setOnDismissListener {
                        startScan()
                    }
                }
                ComUtils.onWorkAction(this,"扫码验券-失败")
            })
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        if (isScanning) {
            stopScan()
        }
    }

    private val requestCouponViewModel: RequestCouponViewModel by viewModels()

    /**
     * Cleared by the first stopScan. The first onResume follows initView, which may already have
     * started scanning, so onResume skips it. After a pause has called stopScan, later resumes
     * reopen the camera.
     */
    private var isFirstStart: Boolean = true

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (!isFirstStart) {
            // The visibility check keeps the camera closed while the success panel is showing.
            if (isPermissionGranted && mViewBind.flScan.visibility == View.VISIBLE) {
                startScan()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the scanner built in initMPScanner.
        mpScanner.release()
    }

    private fun checkCameraPermission() {
        val permission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE_PERMISSION
            )
        } else {
            onPermissionGranted()
        }
    }


    /**
     * Loops only up to the shorter array so mismatched lengths cannot index out of range. It stops
     * at the first CAMERA entry. A denial shows a toast and leaves isPermissionGranted false, so
     * onResume will not start the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            val numsPermission = Math.min(permissions.size, grantResults.size)
            for (i in 0 until numsPermission) {
                val permission = permissions[i]
                when (permission) {
                    Manifest.permission.CAMERA -> {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            KToastUtil.showShort(getString(R.string.camera_no_permission))
                            return
                        } else {
                            onPermissionGranted()
                            return
                        }
                    }
                }
            }
        }
    }

    private fun onPermissionGranted() {
        isPermissionGranted = true
        startScan()
    }

    private fun initMPScanner() {
        mpScanner = MPScanner(this)
        // 设置识别的码类型
        mpScanner.setRecognizeType(
            MPRecognizeType.QR_CODE, MPRecognizeType.BAR_CODE,
            MPRecognizeType.DM_CODE, MPRecognizeType.PDF417_CODE
        )
        mpScanner.setMPScanListener(object : MPScanListener {

            // The preview target is attached when the scanner asks for its configuration.
            override fun onConfiguration() {
                // 设置预览
                mpScanner.setDisplayView(mTextureView)
            }

            // The work is posted to the UI thread and skipped when paused or finishing, since the
            // views are touched here.
            override fun onStart() {
                if (!isPaused) {
                    runOnUiThread {
                        if (!this@ScanQuanActivity.isFinishing) {
                            initScanRect()
                            mScanView.onStartScan()
                        }
                    }
                }
            }

            // The beep plays here, while onScanSuccess moves the result handling to the UI thread.
            override fun onSuccess(result: MPScanResult) {
                mpScanner.beep() // 扫码提示
                // 处理扫码结果
                onScanSuccess(result)

            }

            // Open errors are reported only while in the foreground.
            override fun onError(error: MPScanError) {
                if (!isPaused) {
                    runOnUiThread {
                        KToastUtil.showShort(getString(R.string.camera_open_error))
                    }
                }
            }
        })
    }

    /**
     * A failure to open the camera is swallowed; only isScanning records it.
     */
    fun startScan() {
        try {
            // 打开相机并开始扫码
            mpScanner.openCameraAndStartScan()
            isScanning = true
        } catch (e: Exception) {
            isScanning = false
        }
    }

    /**
     * Also clears isFirstStart, which lets onResume restart scanning from then on.
     */
    fun stopScan() {
        mpScanner.closeCameraAndStopScan()
        mScanView.onStopScan()
        isScanning = false
        if (isFirstStart) {
            isFirstStart = false
        }
    }

    /**
     * On the first call, the scan rectangle comes from the camera and the preview size. If
     * ScanView reports a positive crop width, the preview is zoomed about the screen centre by
     * screenWidth / cropWidth, clamped to 1..1.5. For example, 1080/800 gives 1.35, 1080/600 = 1.8
     * becomes 1.5, and 1080/1200 = 0.9 becomes 1. The region is passed to the scanner on every
     * call.
     */
    private fun initScanRect() {
        if (scanRect == null) {
            val camera = mpScanner.getCamera()
            val previewWidth = mTextureView.getWidth()
            val previewHeight = mTextureView.getHeight()
            scanRect = mScanView.getScanRect(camera, previewWidth, previewHeight)
            // 处理扫全码
            val cropWidth = mScanView.getCropWidth()
            if (cropWidth > 0) {
                val wm = getSystemService(WINDOW_SERVICE) as WindowManager
                val screenWidth = wm.defaultDisplay.width.toFloat()
                val screenHeight = wm.defaultDisplay.height.toFloat()
                var scale = screenWidth / cropWidth
                scale = if (scale < 1f) {
                    1f
                } else if (scale > 1.5f) {
                    1.5f
                } else {
                    scale
                }
                val matrix = Matrix()
                matrix.setScale(scale, scale, screenWidth / 2f, screenHeight / 2f)
                mTextureView.setTransform(matrix)
            }
        }
        // 指定识别区域
        mpScanner.setScanRegion(scanRect)
    }

    private fun notifyScanResult(
        processedResultFromParent: Boolean,
        intentFromParent: Intent?
    ) {
        // Passes the outcome to the ScanHelper singleton.
        ScanHelper.getInstance().notifyScanResult(processedResultFromParent, intentFromParent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // 通知调用侧返回：未处理、无返回数据
        notifyScanResult(false, null)
    }

    /**
     * A result with no data, such as a cancelled picker, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_PHOTO -> {
                scanFromUri(data.data)
            }
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    /**
     * 解码图片，获取结果
     */
    private fun scanFromUri(uri: Uri?) {
        val bitmap: Bitmap? = Utils.uri2Bitmap(this, uri)
        // A decode failure is reported as handled with no data, and the screen closes.
        if (bitmap == null) {
            // 扫描失败，无扫描结果，已处理，返回空数据
            notifyScanResult(true, null)
            finish()
        } else {
            // Decoding runs off the UI thread; onScanSuccess posts its work back to it, and a null
            // result is handled there.
            val recognizeThread = Thread({
                val result = mpScanner.scanFromBitmap(bitmap)
                mpScanner.beep() // 扫码提示
                // 处理扫码结果
                onScanSuccess(result)
            }, "scanFromUri")
            // 启动扫码线程
            recognizeThread.start()
        }
    }

    /**
     * Null results and blank text both show the not-found dialog, whose button restarts scanning.
     */
    private fun onScanSuccess(result: MPScanResult?) {
        runOnUiThread {
            if (result == null) {
                MaterialDialog(this).notice(
                    "此券码不存在，请向用户获取正确的券码",
                    object : SimpleCallBack {
                        override fun back() {
                            startScan()
                        }
                    })
            } else {
                // 处理扫描结果
                val text = result.text
                if (text.isNullOrBlank()) {
                    MaterialDialog(this).notice(
                        "此券码不存在，请向用户获取正确的券码",
                        object : SimpleCallBack {
                            override fun back() {
                                startScan()
                            }
                        })
                } else {
                    // Keeps only ASCII letters and digits, so "AB-12 34" becomes "AB1234" before
                    // the check request.
                    val erro = "[^a-zA-Z0-9]".toRegex()
                    code = text.replace(erro, "")
                    requestCouponViewModel.couponCheck(code)
                }

            }
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is tested, but both storage permissions are requested. A grant
     * opens the picker. A permanent denial shows a popup whose buttons open app settings or close
     * the screen, and both close this activity. A plain denial asks again.
     */
    private fun checkFilePermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(grantedList: List<String>) {
                        pickImageFromGallery()
                    }

                    override fun onDenied(deniedForeverList: List<String>, deniedList: List<String>) {
                        if (deniedForeverList.isNotEmpty()) {
                            FullRemindPopup(
                                this@ScanQuanActivity, this@ScanQuanActivity.getString(R.string.permission_image_open_title),
                                this@ScanQuanActivity.getString(R.string.permission_image_open_remind_content),
                                "去开启",
                                "拒绝",
                                { PermissionUtils.launchAppDetailsSettings(); finish() },
                                { finish() }).showPop()
                        } else {
                            checkFilePermission()
                        }
                    }
                })
                .request()
        } else {
            pickImageFromGallery()
        }
    }

}
