/*
 * Hosts an mPaaS Nebula H5 page inside the activity and gives that page native services over the
 * JS bridge. initView styles the status bar, registers a layout listener that records the first
 * visible window height as a baseline, and adds the H5 view; keyboard show and hide events then go
 * to the top H5 page as getKeyboardState messages carrying state and height. showPhoto, onCamera
 * and onGallery turn a picked image into Base64 and return it through the given H5BridgeContext.
 * savePhoto asks for storage permission, decodes Base64 into an image and saves it, reporting code
 * 200 or 404. ImagePicker only works because this activity forwards permission and activity
 * results to it.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Page
import com.alipay.mobile.h5container.service.H5Service
import com.github.gzuliyujiang.imagepicker.ActivityBuilder
import com.github.gzuliyujiang.imagepicker.CropImageView
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityH5Binding
import com.evvivex.tonyshop.mini.CommonWebPlugin
import com.evvivex.tonyshop.mini.WebConst
import com.evvivex.tonyshop.ui.view.KeyboardStateObserver
import com.evvivex.tonyshop.util.Base64Util
import com.evvivex.tonyshop.util.ImageUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.mpaas.framework.adapter.api.MPFramework
import com.mpaas.nebula.adapter.api.MPNebula
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.io.File

class MyH5Activity: BaseActivity1<BaseViewModel, ActivityH5Binding>() {
    /**
     * Replaced by a new dialog on each showPhoto call; the click listeners dismiss whichever
     * dialog this field holds at click time.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Zero means no baseline yet. It is set once, on the first layout pass, and never reset, so
     * later heights are always compared to that first measurement.
     */
    var mWindowHeight = 0

    /**
     * Runs on every layout pass of the decor view. It only logs the keyboard height; the value
     * sent to the page is computed again in onKeyboardShow.
     */
    private val mGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {

            val r = Rect()

            //r will be populated with the coordinates of your view that area still visible.

            window.decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff: Int = r.height()//当前可见区域的高度

            if (mWindowHeight == 0) { // 一般情况下，这是原始的窗口高度
                mWindowHeight = heightDiff
            } else {
                // For example, a baseline of 2000 and a visible height of 1200 logs 800.
                if (mWindowHeight != heightDiff) { //此时软键盘已经弹了出来
                    val h = mWindowHeight - heightDiff
                    println("SoftKeyboard height = $h")//这个参数就是 软键盘的高度
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // None of these settings apply until init() is called.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar() //透明状态栏
        immersionBar.navigationBarColor(R.color.gray) //  设置导航栏颜色
        immersionBar.statusBarDarkFont(true) // 状态栏字体是深色
        immersionBar.init()
        // Registered before the H5 view is added, so the baseline comes from an early layout pass.
        // onDestroy removes it.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        mViewBind.includeTitle.imgBack.setOnClickListener{ finish()}
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) //   解决页面Input表单获取焦点时，输入框被弹起的键盘遮挡(不让软件盘影响窗口高度，窗口高度不变)

        initEmbeddedWebView()

        //监听键盘状态
        val h5Service = MPFramework.getExternalService(H5Service::class.java.name) as H5Service
        // Read once, right after the H5 view is added. Every later keyboard event targets this
        // captured page; if it was null, events are only logged.
        val topH5Page: H5Page? = h5Service.topH5Page
        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    if (topH5Page != null) {
                        val jsonObject = JSONObject()
                        jsonObject["state"] = true
                        // The height field carries the shrink in visible height relative to the
                        // stored baseline, as computed in the layout listener.
                        val r = Rect()
                        window.decorView.getWindowVisibleDisplayFrame(r)
                        // With a baseline of 2000 and a visible height of 1150, the page receives
                        // 850.
                        jsonObject["height"] = mWindowHeight - r.height()
                        topH5Page.bridge.sendDataWarpToWeb("getKeyboardState", jsonObject, null)
                    }
                    Log.e("tag", "键盘已收起")
                }

                override fun onKeyboardHide() {
                    if (topH5Page != null) {
                        val jsonObject = JSONObject()
                        jsonObject["state"] = false
                        // Hide always reports 0 and does not measure the window.
                        jsonObject["height"] = 0
                        topH5Page.bridge.sendDataWarpToWeb("getKeyboardState", jsonObject, null)
                    }
                    Log.e("tag", "键盘已弹出")

                }
            })
    }

    //  初始化小程序浏览器
    private fun initEmbeddedWebView() { // 注册嵌入式窗口应用相关JSAPI插件。
        // Must run before getH5View so the page can use the JSAPI events listed in
        // WebConst.jsEvents under the "page" scope.
        MPNebula.registerH5Plugin(CommonWebPlugin::class.java.name, null, "page", WebConst.jsEvents)
        val param = Bundle()
        // Taken from the launching intent's "url" extra; if that extra is missing, null is stored.
        param.putString(
            "url",
            intent.extras?.getString("url")
        ) // 此为内嵌H5或小程序地址

        /**插入小程序*/
        val layoutParamsWeb = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The H5 view fills flParent, below whatever flParent already holds.
        mViewBind.flParent.addView(MPNebula.getH5View(this, param), layoutParamsWeb)
    }

    fun showPhoto(context: H5BridgeContext){
        // A fresh dialog with a new layout is built on each call; the options pass the same bridge
        // context on to the camera or gallery flow.
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null)
        inflate.findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
            bottomSheetDialog!!.dismiss()
            onCamera(null, context)
        }
        inflate.findViewById<TextView>(R.id.tv_select_gallery).setOnClickListener {
            bottomSheetDialog!!.dismiss()
            onGallery(null, context)
        }
        inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener{
            bottomSheetDialog!!.dismiss()
        }
        bottomSheetDialog!!.setContentView(inflate)
        // Stops show() from being called on a dialog that is already visible.
        if (!bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.show()
        }
    }

    fun onCamera(view: View?, context: H5BridgeContext) {
        //相机拍照
        ImagePicker.getInstance().startCamera(this, false, object : PickCallback() {
            override fun cropConfig(builder: ActivityBuilder) {
                // Asks for a square, oval-shaped crop of 400 by 400 that the user can adjust with
                // touch.
                builder.setMultiTouchEnabled(true)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(400, 400)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1)
            }

            override fun onPickImage(imageUri: Uri?) {
                // Reads the file at the URI's path and encodes its raw bytes, with no re-encoding
                // as a bitmap.
                val base64 = Base64Util.fileToBase64(
                    File(imageUri?.path).path
                ) // 获取原始图片Base64
                val data = JSONObject()
                data["imageBase64"] = base64
                // The callback stays open, so the same context can send further results, such as a
                // later pick.
                context.sendBridgeResultWithCallbackKept(data)
            }

            override fun onPermissionDenied(permissions: Array<String>?, message: String?) {
                KToastUtil.showShort(message)
            }
        })
    }

    fun onGallery(view: View?, context: H5BridgeContext) { //相册选图
        ImagePicker.getInstance().startGallery(this, false, object : PickCallback() {
            override fun onPickImage(imageUri: Uri?) {
                Log.e("tag", imageUri.toString())
                // Gallery URIs are read through the ContentResolver, not as file paths. The
                // finally block closes the stream even if decoding throws.
                val input = if (imageUri != null) contentResolver.openInputStream(imageUri) else null
                val imageToBase64 = try {
                    // Unlike the camera path, this decodes to a Bitmap first and then encodes that
                    // bitmap to Base64.
                    Base64Util.bitmapToBase64(
                        BitmapFactory.decodeStream(input)
                    )
                } finally {
                    input?.close()
                }
                Log.e("tag", imageToBase64)
                //向h5回调用base64数据
                val data = JSONObject()
                data["imageBase64"] = imageToBase64
                context.sendBridgeResultWithCallbackKept(data)
            }

            override fun onPermissionDenied(permissions: Array<String>?, message: String?) {
                KToastUtil.showShort(message)
            }
        })
    }

    //h5保存图片到手机相册
    fun savePhoto(context: H5BridgeContext, base64: String) {
        // The callback runs after the system dialog, or at once if the permissions are already
        // held.
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A save is attempted only when every requested permission is granted. A
                    // partial grant shows a toast and reports code 404 to the page.
                    if (all) { //全部授权成功,回调h5
                        val data = JSONObject()
                        try {
                            // Any exception from decoding, the cast or saving is caught below and
                            // turned into a 404 result.
                            val bitmap = Base64Util.base64ToBitmap(base64) as Bitmap
                            ImageUtils.saveImage(this@MyH5Activity,bitmap)
                            // The page tells success from failure by code: 200 means saved, 404
                            // means any failure, with its text in msg.
                            data["code"] = 200
                            context.sendBridgeResult(data)
                        } catch (e: Exception) {
                            data["code"] = 404
                            data["msg"] = e.toString()
                            context.sendBridgeResult(data)
                            Log.e("tag", "保存失败,Exception$e")
                        }
                    } else {
                        KToastUtil.showLong("获取部分权限成功，但部分权限未正常授予")
                        val data = JSONObject()
                        data["code"] = 404
                        data["msg"] = "获取部分权限成功，但部分权限未正常授予"
                        context.sendBridgeResult(data)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When never is true, the permission settings screen is opened. Both denied
                    // branches report code 404 to the page.
                    if (never) {
                        // The 404 below is sent at once, before the user returns from the settings
                        // screen.
                        XXPermissions.startPermissionActivity(this@MyH5Activity, permissions)
                    } else {
                        KToastUtil.showLong("获取权限失败")
                    }
                    val data = JSONObject()
                    data["code"] = 404
                    data["msg"] = "获取权限失败"
                    context.sendBridgeResult(data)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the add in initView, so the listener is not called after the activity is
        // destroyed.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so ImagePicker can go on with a camera or gallery request once its permission
        // dialog closes.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so ImagePicker can handle results of the picker, camera and crop activities it
        // started.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

}
