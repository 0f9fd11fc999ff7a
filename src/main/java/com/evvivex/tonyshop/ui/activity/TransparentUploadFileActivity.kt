/*
 * Lets an embedded mini program obtain one image from the camera or gallery, upload it, and
 * receive the outcome as a JSON message. A caller sets the companion fields through start, and the
 * activity then shows a bottom sheet. After the user picks a source, it checks the matching
 * permission and runs the picker. It can reject images that are not landscape, then compresses and
 * uploads the file. Upload and album-authorization results arrive through two LiveData observers,
 * so the activity has to stay alive until they fire. Every report goes through
 * finishUploadPageAndSend2MPaas with an uploadStates entry and the caller's type.
 */
package com.evvivex.tonyshop.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.github.gzuliyujiang.imagepicker.ActivityBuilder
import com.github.gzuliyujiang.imagepicker.CropImageView
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.repository.request.AlbumAuthorizedBody
import com.evvivex.tonyshop.databinding.ActivityTransparentUploadFileBinding
import com.evvivex.tonyshop.mini.Native2MiniUtils
import com.evvivex.tonyshop.mini.UpLoadImageConstants.uploadStates
import com.evvivex.tonyshop.ui.popup.FullRemindPopup
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLoginInfoViewModel
import com.evvivex.tonyshop.util.FileUtil
import com.evvivex.tonyshop.util.ImageCompressor
import com.evvivex.tonyshop.util.KToastUtil
import java.io.File
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class TransparentUploadFileActivity : BaseActivity1<BaseViewModel, ActivityTransparentUploadFileBinding>() {

    /**
     * Scoped to this activity by viewModels(), so results of a pending request are not observed
     * once the activity is finished.
     */
    private val requestLoginInfoViewModel: RequestLoginInfoViewModel by viewModels()
    /**
     * Launch parameters live in static fields rather than Intent extras, so every instance shares
     * them and they keep the values of the last start call until the next call overwrites them.
     */
    companion object {
        private var h5Context: H5BridgeContext? = null
        var uploadType = ""
        private var chooseImageLandscape = false
        var type: Int = 0
        private var gatewayType = ""
        // Writes all five fields before launching the activity, because nothing else in this class
        // assigns them.
        fun start(
            h5Context: H5BridgeContext,
            uploadType: String,
            chooseImageLandscape: Boolean,
            type: Int,
            gatewayType: String
        ) {
            this.h5Context = h5Context
            this.uploadType = uploadType
            this.chooseImageLandscape = chooseImageLandscape
            this.type = type
            this.gatewayType = gatewayType
            ActivityUtils.startActivity(TransparentUploadFileActivity::class.java)
        }
    }

    /**
     * The chooser sheet opens as soon as the view is created, and every later step is driven from
     * its buttons.
     */
    override fun initView(savedInstanceState: Bundle?) {
        showPhoto()
    }

    override fun createObserver() {
        //监听上传文件成功失败状态
        requestLoginInfoViewModel.uploadState.observe(this) { resultState ->
            parseState(resultState, {
                // For the album upload type, no reply is sent yet: a second request first
                // registers the uploaded url and id. Other types report straight away with the
                // returned id and url, then finish.
                if (UPLOAD_TYPE_ALBUM == uploadType) {
                    //相册文件上传成功后需要请求相册授权更新接口
                    requestLoginInfoViewModel.albumAuthorized(
                        AlbumAuthorizedBody(
                            arrayListOf(
                                AlbumAuthorizedBody.File(
                                    it.url,
                                    it.id,
                                )
                            )
                        )
                    )
                } else {
                    val map = JSONObject().apply {
                        put("uploadState", uploadStates[2])
                        put("id", it.id)
                        put("url", it.url)
                        put("type", type)
                    }
                    finishUploadPageAndSend2MPaas(map, true)
                }
            }, {
                // An upload failure reports the entry at index 3 with only the type and finishes.
                val map = JSONObject().apply {
                    put("uploadState", uploadStates[3])
                    put("type", type)
                }
                finishUploadPageAndSend2MPaas(map, true)
            })
        }

        //监听相册授权状态
        requestLoginInfoViewModel.albumAuthorizedResponse.observe(this) { resultState ->
            parseState(resultState, {
                // Only the first album entry is read, since the request above sends exactly one
                // file.
                val fileBean = it.albums[0]
                val map = JSONObject().apply {
                    // Example: success true picks index 2 and false picks index 4, the same index
                    // that the request failure below reports.
                    put(
                        "uploadState",
                        uploadStates[if (fileBean.success) 2 else 4]
                    )
                    put("id", fileBean.fileId)
                    put("url", fileBean.url)
                    put("type", type)
                }
                finishUploadPageAndSend2MPaas(map, true)
            }, {
                val map = JSONObject().apply {
                    put("uploadState", uploadStates[4])
                    put("type", type)
                }
                finishUploadPageAndSend2MPaas(map, true)
            })
        }
    }


    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private fun showPhoto() {

        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null)

        //相机 拍摄
        view.findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
            // Each button dismisses the sheet first. Dismissing does not trigger the cancel
            // listener, so the activity stays open for the permission check and the picker.
            bottomSheetDialog!!.dismiss()
            checkCameraPermission()
        }

        //相册 选择
        view.findViewById<TextView>(R.id.tv_select_gallery).setOnClickListener {
            bottomSheetDialog!!.dismiss()
            checkFilePermission()
        }
        // 取消
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Cancel closes the screen without sending any message to the mini program.
            bottomSheetDialog!!.dismiss()
            finish()
        }


        bottomSheetDialog!!.apply {
            // Outside taps are ignored, but a back press still cancels the sheet, and the cancel
            // listener then closes the screen.
            setCanceledOnTouchOutside(false)
            setOnCancelListener {
                finish()
            }
            setContentView(view)
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Takes a photo and has it cropped before it reaches onPickImage: square aspect 1 by 1, oval
     * crop shape, requested size 400 by 400.
     */
    private fun onCamera() {
        ImagePicker.getInstance().startCamera(
            this,
            false,
            object : PickCallback() {
                override fun onPermissionDenied(perms: Array<out String>?, message: String?) {
                    KToastUtil.showShort(message)
                }

                override fun cropConfig(builder: ActivityBuilder) {
                    builder
                        .setMultiTouchEnabled(true)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setRequestedSize(400, 400)
                        .setFixAspectRatio(true)
                        .setAspectRatio(1, 1)
                }

                override fun onPickImage(imageUri: Uri?) {
                    uploadImageCheck(imageUri)
                }

                // Leaving the picker without a result finishes the screen without notifying the
                // mini program.
                override fun onCanceled() {
                    super.onCanceled()
                    finish()
                }
            })
    }

    /**
     * Unlike onCamera, this callback does not override cropConfig.
     */
    private fun onGallery() {
        ImagePicker.getInstance().startGallery(
            this,
            false,
            object : PickCallback() {
                override fun onPermissionDenied(perms: Array<out String>?, message: String?) {
                    KToastUtil.showShort(message)
                }

                override fun onPickImage(imageUri: Uri?) {
                    uploadImageCheck(imageUri)
                }

                override fun onCanceled() {
                    super.onCanceled()
                    finish()
                }
            })
    }

    private fun uploadImageCheck(imageUri: Uri?) {
        // A null Uri ends the flow without a message and leaves the screen open.
        imageUri?.run {
            val file = UriUtils.uri2File(imageUri)
            if (chooseImageLandscape) {
                //如果要求上传横向图片，判断是否为横向
                val arr = ImageUtils.getSize(file)
                // The width must be strictly greater than the height. A 1920 by 1080 image
                // uploads, while 1080 by 1080 or 1080 by 1920 reports index 0 and finishes.
                if (arr[0] > arr[1]) {
                    upload(imageUri)
                } else {
                    val map = JSONObject().apply {
                        put("uploadState", uploadStates[0])
                        put("type", type)
                    }
                    finishUploadPageAndSend2MPaas(map, true)
                }
            } else {
                upload(imageUri)
            }
        }
    }

    private fun upload(imageUri: Uri) {

        // The picked Uri is resolved to a file path and compressed first; only the compressed file
        // is uploaded.
        ImageCompressor.compress(
            this,
            File(FileUtil.getFilePathByUri(this, imageUri)),
            object : ImageCompressor.CompressResult {
                override fun onSuccess(file: File) {
                    // The gateway decides which view-model upload call runs, and both receive the
                    // compressed file's absolute path.
                    if (gatewayType == "mimo2b") {
                        requestLoginInfoViewModel.shopUpload(
                            uploadType,
                            file.absolutePath
                        )
                    } else {

                        requestLoginInfoViewModel.upload(uploadType, file.absolutePath)
                    }
                    // Index 1 is sent without finishing, because the observers in createObserver
                    // must still receive the upload result and send the final state.
                    val map = JSONObject().apply {
                        put("uploadState", uploadStates[1])
                        put("type", type)
                    }
                    finishUploadPageAndSend2MPaas(map, false)

                }

                // A compression failure reports index 3, the same state as an upload failure, and
                // finishes.
                override fun onError(e: Throwable) {
                    val map = JSONObject().apply {
                        put("uploadState", uploadStates[3])
                        put("type", type)
                    }
                    finishUploadPageAndSend2MPaas(map, true)
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // ImagePicker gets permission results only through this forwarding, which lets its own
        // requests reach the PickCallback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.getInstance().onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker receives camera, gallery and crop results only through this forwarding, so
        // without it onPickImage would never run.
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.getInstance().onActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Compared with uploadType in the upload observer to choose the album-authorization path.
     */
    val UPLOAD_TYPE_ALBUM = "album"
    /**
     * Logs the JSON, then sends it under the name nativeToTiny with an empty callback. When
     * isFinish is true, it finishes every open instance of this activity class, not only this one.
     */
    internal fun finishUploadPageAndSend2MPaas(map: JSONObject, isFinish: Boolean) {

        LogUtils.d("uploadFile2Mini_$map")

        Native2MiniUtils.nativeToMini(
            "nativeToTiny",
            map
        ) {
        }

        if (isFinish) {
            ActivityUtils.finishActivity(TransparentUploadFileActivity::class.java)
        }
    }

    override fun onDestroy() {
        // Dismissing a sheet that is still showing before the activity is destroyed keeps its
        // window from outliving the activity.
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
        }
        super.onDestroy()
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {
        // When camera permission is already granted, no request is made and the camera opens
        // directly.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)){
            PermissionUtils.permission(Manifest.permission.CAMERA).callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    onCamera()
                }
                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // A permanent denial can only be undone in system settings, so the popup
                    // offers to open them. Either choice finishes the screen without a message to
                    // the mini program. A temporary denial calls this method again, repeating the
                    // request until the user grants or permanently denies it.
                    if (permissionsDeniedForever.isNotEmpty()){
                        FullRemindPopup(
                            this@TransparentUploadFileActivity,
                            getString(R.string.permission_camera_open_title),
                            getString(R.string.permission_camera_open_remind_content),
                            "去开启","拒绝",
                            {
                                PermissionUtils.launchAppDetailsSettings()
                                finish()
                            },{finish()}).showPop()
                    }else {
                        //拒绝授权后再次调用授权
                        checkCameraPermission()
                    }
                }
            }).request()
        }else{
            onCamera()
        }
    }

    /**
     * 检查相册权限
     */
    private fun checkFilePermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested when
        // it is missing.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    onGallery()
                }
                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // The handling matches the camera check: permanent denial offers the settings
                    // screen and then finishes, while temporary denial recursively requests again.
                    if (permissionsDeniedForever.isNotEmpty()){
                        FullRemindPopup(
                            this@TransparentUploadFileActivity,
                            getString(R.string.permission_image_open_title),
                            getString(R.string.permission_image_open_remind_content),
                            "去开启","拒绝",
                            {
                                PermissionUtils.launchAppDetailsSettings()
                                finish()
                            },{finish()}).showPop()
                    }else {
                        //拒绝授权后再次调用授权
                        checkFilePermission()
                    }
                }
            }).request()
        }else{
            onGallery()
        }
    }

}
