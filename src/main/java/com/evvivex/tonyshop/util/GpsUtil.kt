/*
 * Checks and changes the device's location settings: isOPen reads the GPS and network providers,
 * openGPS sends a broadcast to the system settings widget, and goLocationSetting opens a settings
 * screen and, on return, reports back through the LocationUtils listener only if location is then
 * usable.
 */
package com.evvivex.tonyshop.util

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import io.github.anotherjack.avoidonresult.AvoidOnResult

/**
 * GPS
 */
object GpsUtil {
    /**
     * 判断GPS是否开启
     */
    fun isOPen(context: Context?): Boolean {
        // The !! makes a null context throw NullPointerException here.
        val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 网络定位（WLAN或移动网络）
        val network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough, so GPS off with network location on still returns true.
        return gps || network
    }

    /**
     * 开启GPS
     */
    fun openGPS(context: Context) {
        val intent = Intent()
        intent.setClassName(
            "com.android.settings",
            "com.android.settings.widget.SettingsAppWidgetProvider"
        )
        intent.addCategory("android.intent.category.ALTERNATIVE")
        intent.setData(Uri.parse("custom:3"))
        try {
            // The intent is sent at once as a broadcast PendingIntent; a CanceledException is only
            // printed, so callers get no failure signal.
            PendingIntent.getBroadcast(context, 0, intent, 0).send()
        } catch (e: PendingIntent.CanceledException) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到定位设置页面，返回后检查定位是否已开启
     * @param context
     */
    fun goLocationSetting(context: Activity?, listener: LocationUtils.isEnableLocationListener, isWeb: Boolean) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        try {
            // The result code is ignored and location is re-checked instead; only true is ever
            // reported, so leaving location off produces no callback.
            AvoidOnResult(context).startForResult(intent) { resultCode, data ->
                Log.d("啊啊啊", "开启:" + LocationUtils.isOpenLocation(context))
                if (LocationUtils.isOpenLocation(context)) {
                    listener.isEnableLocation(true)
                }
            }
        } catch (e: ActivityNotFoundException) {
            // Reuses the same intent with the action replaced, so the return handling stays the
            // same.
            intent.setAction(Settings.ACTION_SETTINGS)
            try {
                // If the general settings screen cannot start either, the exception is swallowed
                // and the listener is never called.
                AvoidOnResult(context).startForResult(intent) { resultCode, data ->
                    Log.d("啊啊啊", "开启:" + LocationUtils.isOpenLocation(context))
                    if (LocationUtils.isOpenLocation(context)) {
                        listener.isEnableLocation(true)
                    }
                }
            } catch (e1: Exception) { // 若还是失败
            }
        }
    }
}
