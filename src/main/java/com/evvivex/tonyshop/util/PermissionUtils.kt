/*
 * Requests either the storage group or the camera permission through XXPermissions and reports the
 * outcome to a Kotlin lambda. Like PermissionCurUtils.onRequestPermissionsResult, it writes each
 * permission's rationale flag into default MMKV, which PermissionCurUtils.getAuthorizeStaus reads
 * later. When the library reports a permanent denial and isPop is true, a confirm dialog offers
 * the system permission page. getIsNever reads the resulting status back.
 */
package com.evvivex.tonyshop.util

import android.app.Activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

import androidx.core.app.ActivityCompat

//权限获取工具
object PermissionUtils {
    interface isEnableListener {
        fun isEnable(isEnable: Boolean)
    }

    /**
     * context is force-unwrapped inside the callbacks, so it must be non-null. isStorage selects
     * the storage group; otherwise only the camera permission is requested.
     */
    fun startStorageOrCamera(
        context: Activity?,
        isEnableListener: (isEnable: Boolean) -> Unit,
        isPop: Boolean,
        isStorage: Boolean
    ) {
        XXPermissions.with(context)
            .permission(
                if (isStorage) Permission.Group.STORAGE else arrayOf(Permission.CAMERA)
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only part of the storage group was granted, so a partial
                    // grant reports not enabled.
                    isEnableListener(all)
                    permissions.forEach {
                        val isNever =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                context!!,
                                it
                            ) //是否总是拒绝 false总是拒绝
                        MMKV.defaultMMKV().putBoolean(it, isNever)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    isEnableListener(false)
                    permissions.forEach {
                        val isNever =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                context!!,
                                it
                            ) //是否总是拒绝 false总是拒绝
                        MMKV.defaultMMKV().putBoolean(it, isNever)
                    }
                    //不再提示
                    if (never) {
                        // A settings dialog appears only when the denial is permanent and isPop is
                        // true. A permanent denial with isPop false shows nothing.
                        if (isPop) {
                            ComUtils.showConfirm(
                                context!!,
                                if (isStorage) "去开启相册权限" else "去开启照相机权限",
                                if (isStorage) "方便上传店铺图片及券码图片，需要开启才可以提供服务" else "开启后才可以使用上传店铺照片等功能",
                                "去开启",
                                "拒绝",
                                {//确定
                                    // Opens the system permission page for the denied permissions.
                                    // A grant there reports true; a denial there reports nothing
                                    // further.
                                    XXPermissions.startPermissionActivity(
                                        context, permissions,
                                        object : OnPermissionPageCallback {
                                            override fun onGranted() {
                                                isEnableListener(true)
                                            }

                                            override fun onDenied() {
                                            }
                                        })
                                }
                            )
                        }
                    } else {

                        // A denial that can still be asked again only shows a toast.
                        KToastUtil.showLong("获取权限失败")
                    }
                }
            })
    }

    //是否总是拒绝
    fun getIsNever(context: Activity, isStorage: Boolean): Boolean {
        // True only for status 2: not all permissions are granted, at least one would show no
        // rationale, and MMKV already holds the first permission's key.
        return PermissionCurUtils.getAuthorizeStaus(
            context,
            if (isStorage) Permission.Group.STORAGE else arrayOf(
                Permission.CAMERA
            )
        ) == PermissionCurUtils.STATUS_REFUSE_PERMANENT
    }


}
