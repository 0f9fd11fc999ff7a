/*
 * Runs one single-permission request at a time and classifies the state of permissions.
 * requestPermission stores the listener and permission and asks the system only when the
 * permission is not yet granted. The activity must forward its results to
 * onRequestPermissionsResult, which stores each permission's rationale flag in default MMKV under
 * the permission name and then answers the listener. getAuthorizeStaus later combines the live
 * grant check, the rationale check and whether MMKV holds that key into a status code.
 */
package com.evvivex.tonyshop.util

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.tencent.mmkv.MMKV

/**
 * description: 获取授权。当前权限（单个授权）
 */
object PermissionCurUtils {
    private var listener: PermissionListener? = null

    private val REQUEST_CODE = 10000
    private lateinit var permissions: Array<String>
    fun isAuthorized(activity: Activity, authorize: String): Boolean {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, authorize)
        return ActivityCompat.checkSelfPermission(
            activity,
            authorize
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The rationale check comes first: it returns 1 whenever every permission would show
     * rationale, even before grants are checked. It returns 0 when all are granted, 3 when MMKV
     * has no key for the first permission, and otherwise 2. Example: on first use nothing is
     * granted, rationale is false and there is no key, so the result is 3. authorize must be
     * non-empty once the first two checks fail.
     */
    fun getAuthorizeStaus(activity: Activity, authorize: Array<String>): Int {//状态码
        val isAgreed = checkPermissionAllGranted(activity, authorize)//是否授权 true 授权
        val isNever =
            shouldShowRequestPermissionRationale(activity, authorize) //是否总是拒绝 false总是拒绝
        if (isNever) { //状态码1
            return 1
        }
        if (isAgreed) { //状态码0
            return 0
        }
        return if (!contains(authorize[0])) { //状态码 3
            3
        } else 2 //状态码 2
    }

    /**
     * 是否永远拒绝权限
     *
     * @param activity    上下文Activity
     * @param permissions 请求的权限
     * @return true  不是永远拒绝，false  永远拒绝
     */
    fun shouldShowRequestPermissionRationale(
        activity: Activity,
        permissions: Array<String>
    ): Boolean {
        // Below API 23 the loop is skipped and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permission
                    )
                ) {
                    // A single permission without rationale makes the whole result false. An empty
                    // array returns true.
                    return false
                }
            }
        }
        return true
    }

    /**
     * 检查请求的权限是否授权
     *
     * @param permissions 请求的权限
     * @return 所有权限都授权成功，true  否则，false
     */
    private fun checkPermissionAllGranted(activity: Activity, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        // An empty array counts as all granted.
        return true
    }

    /**
     * 检查权限
     */
    fun contains(key: String): Boolean {
        // Only the presence of the key is checked, not the boolean stored under it.
        return MMKV.defaultMMKV().contains(key)
    }


    fun requestPermission(
        activity: Activity,
        authorize: String,
        listener: PermissionListener
    ) {
        // Stored in object fields so onRequestPermissionsResult can answer later. A newer call
        // replaces them, so only the latest request is answered.
        PermissionCurUtils.listener = listener
        permissions = arrayOf(authorize)
        //做请求权限的判断
        if (ActivityCompat.checkSelfPermission(
                activity,
                authorize
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //当没有这个权限时时调用
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
        } else {
            // Already granted: the listener is answered at once and no system prompt is shown.
            PermissionCurUtils.listener?.requestResult(true)
        }
    }


    interface PermissionListener {
        fun requestResult(isFlog: Boolean);
    }

    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results with other request codes are ignored.
        if (requestCode == REQUEST_CODE) {
            for (permission in permissions) {
                val isNever =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permission
                    ) //是否总是拒绝 false总是拒绝
                // Writing this key is what moves later getAuthorizeStaus results away from 3.
                MMKV.defaultMMKV().putBoolean(permission, isNever)
            }

            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    listener?.requestResult(false)
                    return
                }
            }
            // If grantResults is empty, the listener receives false.
            listener?.requestResult(grantResults.isNotEmpty())
        }
    }

    const val STATUS_SUCCESS = 0 //成功
    const val STATUS_REFUSE = 1 //拒绝
    const val STATUS_REFUSE_PERMANENT = 2 //永久拒绝
    const val STATUS_DEFAULT = 3//首次获取权限
}
