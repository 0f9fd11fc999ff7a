/*
 * Gets the device location from the Alipay LBS proxy once location permission is granted and a
 * provider is on. location checks permission with blankj PermissionUtils; locationInfo and
 * startLocation use XXPermissions, then GpsUtil to confirm or open location settings, reporting
 * through isEnableLocationListener. getLocationInfo starts updates on an LBSLocationListener, and
 * removeUpdates takes the same listener. After each XXPermissions result, every permission's
 * rationale flag is stored in MMKV under its name.
 */
package com.evvivex.tonyshop.util

import android.Manifest
import android.app.Activity
import android.content.Context
import com.alipay.mobile.common.lbs.LBSLocation
import com.alipay.mobile.common.lbs.LBSLocationListener
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import androidx.core.app.ActivityCompat
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

object LocationUtils {
    interface isEnableLocationListener {
        fun isEnableLocation(isLocation: Boolean)
    }

    /**
     * Fine and coarse location, requested and checked together by the XXPermissions calls and
     * getLocationisNever.
     */
    private var permission = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, // 获取定位
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 获取定位信息工具类
     */
    fun location(context: Context?, listener: LBSLocationListener) {
        // If both are already granted, no dialog appears and updates start straight away.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            getLocationInfo(context, listener)
            return
        }
        PermissionUtils.permission("LOCATION")
                .rationale(object : PermissionUtils.OnRationaleListener {
                    override fun rationale(activity: UtilsTransActivity,
                                           shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
                        // Always asks the system again rather than showing an explanation first.
                        shouldRequest.again(true)
                    }
                })
                .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    LocationUtils.getLocationInfo(context, listener)
                }
                override fun onDenied(permissionsDeniedForever: MutableList<String>,
                                      permissionsDenied: MutableList<String>) {
                    // A permanent denial opens this app's details page; an ordinary denial does
                    // nothing, so the listener never gets a location.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        PermissionUtils.launchAppDetailsSettings()
                        return
                    }
                }
            })
            .request()
    }

    /**
     * 获取定位信息工具类
     */
    fun locationInfo(context: Activity?, listener: LBSLocationListener) {
        // With permission and a provider both on, updates start directly; otherwise startLocation
        // asks and the callback decides.
        if (isOpenLocation(context)) {
            getLocationInfo(context, listener)
        } else {
            startLocation(context, object : isEnableLocationListener {
                override fun isEnableLocation(isLocation: Boolean) {
                    if (isLocation){
                        getLocationInfo(context, listener)
                    }else{
                        // A false result still produces one update, carrying fixed coordinates and
                        // a preset city instead of a real fix.
                        val lbsLocation = LBSLocation()
                        lbsLocation.longitude = 121.386344
                        lbsLocation.latitude = 31.30111
                        lbsLocation.city = "上海市"
                        listener.onLocationUpdate(lbsLocation)
                    }
                }
            })
        }
    }

    fun getLocationisNever(context: Activity?): Boolean {
        // The !! throws on a null context; only status code 2 from PermissionCurUtils returns
        // true.
        val data = PermissionCurUtils.getAuthorizeStaus(context!!, permission)
        if (data == 2) {
            return true
        } else {
            return false
        }
    }

    /**
     * isPop decides whether a permanent denial shows the confirm dialog; isWeb is only passed on
     * to goLocationSetting.
     */
    fun startLocation(context: Activity?,listener: isEnableLocationListener,isPop: Boolean=false,isWeb : Boolean= true) {
        XXPermissions.with(context)
            // 申请定位权限
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        // Even with both permissions, location must be on; if not, the settings
                        // screen opens and only a later true can follow.
                        if (GpsUtil.isOPen(context)) {
                            listener.isEnableLocation(true)
                        } else {
                            GpsUtil.goLocationSetting(context, listener,isWeb)
                        }
                    } else {
                        // A partial grant counts as failure: false plus a toast.
                        listener.isEnableLocation(false)
                        KToastUtil.showLong("获取部分权限成功，但部分权限未正常授予")
                    }
                    permissions.forEach {
                        // Runs after the listener in every branch; the !! throws if context is
                        // null.
                        val data = ActivityCompat.shouldShowRequestPermissionRationale(context!!, it)
                        MMKV.defaultMMKV().putBoolean(it, data)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // False is reported first, even if the settings page later grants and reports
                    // true as a second callback.
                    listener.isEnableLocation(false)
                    permissions.forEach {
                        val data = ActivityCompat.shouldShowRequestPermissionRationale(context!!, it)
                        MMKV.defaultMMKV().putBoolean(it, data)
                    }
                    // A permanent denial without isPop shows nothing; a plain denial shows the
                    // failure toast.
                    if (never) { // 如果是被永久拒绝就提示用户授权
                        if(isPop) {
                            ComUtils.showConfirm(context!!, "去开启位置权限",
                                    "需要开启后才能获取到精准位置帮助用户到店",
                                    "去开启",
                                    "拒绝", {
                                        // Opens the system permission page; a grant there reports
                                        // true without checking GpsUtil.isOPen, and a denial does
                                        // nothing.
                                        XXPermissions.startPermissionActivity(
                                                context,
                                                permissions,
                                                object : OnPermissionPageCallback {
                                                    override fun onGranted() {
                                                        listener.isEnableLocation(true)
                                                    }

                                                    override fun onDenied() {
                                                    }
                                                })
                                    })
                        }
                    } else {
                        KToastUtil.showLong("获取权限失败")
                    }
                }
            })
    }

    /**
     * 获取到了权限
     */
    fun getLocationInfo(context: Context?, listener: LBSLocationListener) {
        // Both durations are milliseconds: 30 s gives 30000 and 31 s gives 31000.
        LBSLocationManagerProxy.getInstance().doRequestLocationUpdates(context, false, listener, TimeUnit.SECONDS.toMillis(30), TimeUnit.SECONDS.toMillis(31), true, "test", false, "F")
    }

    /**
     * 开启定位
     */
    fun isOpenLocation(context: Context?): Boolean {
        // True only when both permissions are granted and GpsUtil finds GPS or network location
        // on.
        return XXPermissions.isGranted(context, permission) && GpsUtil.isOPen(context)
    }

    /** 移除定位回调*/
    fun removeUpdates(context: Context?,listener: LBSLocationListener){
        LBSLocationManagerProxy.getInstance().removeUpdates(context,listener)
    }

    /**
     * 获取最后一次列表拿到的缓存定位位置
     */
    fun getLastKnownLocation(context: Context?):LBSLocation?{
        // Null while no location has been cached yet.
        val lastKnownLocation =
                LBSLocationManagerProxy.getInstance().getLastKnownLocation(context)
        return lastKnownLocation
    }
}
