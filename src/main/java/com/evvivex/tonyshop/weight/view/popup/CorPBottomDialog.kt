/*
 * Bottom sheet offering either taking a photo or picking from the gallery. Either choice closes
 * the sheet and requests camera and storage permissions through XXPermissions. The matching
 * ChooseListener method is called with a null view only when every permission is granted. Partial
 * grants and denials show a long toast instead, with a separate message for permanent denial.
 * Cancel just closes the sheet.
 */
package com.evvivex.tonyshop.weight.view.popup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.util.KToastUtil

class CorPBottomDialog(context: Context, private val listener: ChooseListener) : BottomSheetDialog(context) {

    interface ChooseListener {
        fun cameraListener(view: View?)
        fun galleryListener(view: View?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views must be looked up after the content is set; otherwise the safe calls find
        // nothing and no click handler is bound.
        setContentView(R.layout.dialog_photo)
        findViewById<TextView?>(R.id.tv_take_photo)
            ?.setOnClickListener {
                // The sheet is closed before the request starts, whatever the permission result
                // turns out to be.
                if (isShowing) dismiss()
                XXPermissions.with(context)
                    .permission(Permission.CAMERA)
                    .permission(Permission.Group.STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // all is false when only some of the requested permissions were
                            // granted, and then the camera callback is not invoked.
                            if (all){
                                // The view argument is always null here, so listeners cannot rely
                                // on it.
                                listener.cameraListener(null)
                            }else{
                                KToastUtil.showLong("获取部分权限成功，但部分权限未正常授予")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // never marks a permanent denial, which the toast tells the user to
                            // lift manually.
                            if (never) {
                                KToastUtil.showLong("被永久拒绝授权，请手动授予拍照和存储权限")
                            } else {
                                KToastUtil.showLong("获取权限失败")
                            }
                        }
                    })
            }

        findViewById<TextView?>(R.id.tv_select_gallery)
            ?.setOnClickListener{
                if (isShowing) dismiss()
                // The gallery option asks for the same camera and storage set, so the gallery
                // callback also needs camera permission.
                XXPermissions.with(context)
                    .permission(Permission.CAMERA)
                    .permission(Permission.Group.STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all){
                                listener.galleryListener(null)
                            }else{
                                KToastUtil.showLong("获取部分权限成功，但部分权限未正常授予")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if (never) {
                                KToastUtil.showLong("被永久拒绝授权，请手动授予拍照和存储权限")
                            } else {
                                KToastUtil.showLong("获取权限失败")
                            }
                        }
                    })
            }

        findViewById<TextView?>(R.id.tv_cancel)
            ?.setOnClickListener{
                // No listener method is called on cancel.
                if (isShowing) dismiss()
            }
    }
}
