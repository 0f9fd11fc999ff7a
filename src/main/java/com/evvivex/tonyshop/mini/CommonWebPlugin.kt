/*
 * Connects an H5 page's JavaScript to native code. onPrepare registers every action name in
 * WebConst.jsEvents. interceptEvent then matches each incoming action by its position in that
 * list. Depending on the action it replies through sendBridgeResult, reads or writes keys in the
 * default MMKV store (such as "login_token", "store_id" and "is_create_shop"), starts or finishes
 * activities, or posts EventBus events. The location and camera-scan helpers answer
 * asynchronously, after interceptEvent has already returned.
 */
package com.evvivex.tonyshop.mini

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.lbs.LBSLocation
import com.alipay.mobile.common.lbs.LBSLocationListener
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.event.InvalidWebTokenEvent
import com.evvivex.tonyshop.event.TitleChangeEvent
import com.evvivex.tonyshop.mini.scan.CustomScanActivity
import com.evvivex.tonyshop.ui.activity.ApplyRefundActivity
import com.evvivex.tonyshop.ui.activity.CreateShopAddressActivity
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.ui.activity.LoginActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.ReturnRefundActivity
import com.evvivex.tonyshop.ui.activity.TransparentUploadFileActivity
import com.evvivex.tonyshop.ui.activity.UnbindBankActivity
import com.evvivex.tonyshop.ui.activity.shop.ActivityInputDelivery
import com.evvivex.tonyshop.ui.popup.FullRemindPopup
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.LocationUtils
import com.evvivex.tonyshop.util.StatusBarUtil
import com.evvivex.tonyshop.util.im.TUIUtils
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.putExtras
import org.greenrobot.eventbus.EventBus

class CommonWebPlugin : H5SimplePlugin() {

    /**
     * An action left out of the filter is never delivered to interceptEvent, so every name in
     * WebConst.jsEvents is added here.
     */
    override fun onPrepare(filter: H5EventFilter) {
        super.onPrepare(filter)
        // 监听以下指定事件，以便让该插件触发
        WebConst.jsEvents.forEach {
                filter.addAction(it)
            }
    }

    /**
     * The branches are tied to index order in WebConst.jsEvents, so reordering that list changes
     * which code handles an action. Branches that return true report the event as intercepted.
     * Matched branches without a return, and unmatched actions, fall through to false, even when
     * they have already sent a result.
     */
    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val action = event.action
        Log.e("tag","接收:$action")
        val param = event.param
        val jsEvents = WebConst.jsEvents
        if (action == jsEvents[0]) {// 获得安全区域
            val json = JSONObject()
            json["success"] = true
            // The status bar height is converted from pixels to dp; for example, 72 px at density
            // 3.0 is reported as 24.
            json["statusBarHeight"] =
                SizeUtils.px2dp(StatusBarUtil.getStatusBarHeight(context.activity).toFloat())
            context.sendBridgeResult(json)
            return true
        } else if (action == jsEvents[1]) {// 获取token
            val loginBean: LoginResponseBean? =
                MMKV.defaultMMKV().decodeParcelable("login_token", LoginResponseBean::class.java)
            // A missing bean or token becomes an empty string, so the page always receives a
            // string.
            val loginToken = loginBean?.accessToken ?: ""
            val json = JSONObject()
            json["success"] = true
            json["token"] = loginToken?.let {
                if (it.isNotEmpty()) it else ""
            } ?: ""
            context.sendBridgeResult(json)
            return true
        } else if (action == jsEvents[2]) {// 退出登录
            // NEW_TASK is needed because the start comes from the application context, and
            // CLEAR_TASK drops the existing back stack so login becomes the only screen.
            appContext.startActivity(
                Intent(appContext, LoginActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // Both branches wipe every key. When the fine-location key existed, it is written back
            // as false, so only its presence survives logout.
            if (!MMKV.defaultMMKV().containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
                MMKV.defaultMMKV().clearAll()
            } else {
                MMKV.defaultMMKV().clearAll()
                MMKV.defaultMMKV().encode(Manifest.permission.ACCESS_FINE_LOCATION, false)
            }
            // These flags are written after clearAll so the wipe does not erase them.
            MMKV.defaultMMKV().encode("canInit", true)
            MMKV.defaultMMKV().encode("splashState", true)
            NotificationUtils.cancelAll()
            TUIUtils.logout(null)
            return true
        } else if (action == jsEvents[4]) {
            sLocation(event, context)
        } else if (action == jsEvents[5]) {// 获取token、用户ID和商城ID
            val any = JSONObject()
            // Here a missing bean or value turns into the text "null" through toString, not into
            // an empty string as in the token-only branch.
            any["token"] = MMKV.defaultMMKV().decodeParcelable("login_token", LoginResponseBean::class.java)?.accessToken.toString()
            any["userId"] = MMKV.defaultMMKV().decodeString("memberId").toString()
            any["storeId"] = MMKV.defaultMMKV().decodeString("store_id").toString()
            context.sendBridgeResult(any)
        } else if (action == jsEvents[6]) {// 保存商城ID
            val json = JSON.parseObject(param.toJSONString())
            // If "storeID" is absent, toString on null stores the text "null" under "store_id".
            val store_id = json["storeID"].toString()
            MMKV.defaultMMKV().encode("store_id", store_id)
        } else if (action == jsEvents[7]) {
            //上传文件
            val landscape = if (param.containsKey("landscape")) {
                // landscape defaults to false and type defaults to 0; type arrives as a string and
                // is parsed to an int, so "2" becomes 2. uploadType has no default and must be
                // present as a string.
                param["landscape"] as Boolean
            } else {
                false
            }
            val position = if (param.containsKey("type")) {
                (param["type"] as String).toInt()
            } else {
                0
            }
            val gatewayType = if (param.containsKey("gatewayType")) {
                param["gatewayType"] as String
            } else ""
            val type = param["uploadType"] as String
            // Any open upload activity is finished first, so a second request does not stack a new
            // instance on top of the old one.
            ActivityUtils.finishActivity(TransparentUploadFileActivity::class.java)
            TransparentUploadFileActivity.start(context, type, landscape, position, gatewayType)
            return true
        } else if (action == jsEvents[8]) {
            // A missing or empty isShop closes the top activity; any non-empty value resets the
            // task to MainActivity instead.
            if (param["isShop"] == null) {
                ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
            } else {
                if (param["isShop"].toString().isNotEmpty()) {
                    goMainPage(event.activity)
                } else {
                    ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
                }
            }
            return true
        } else if (action == jsEvents[9]) {
            ActivityUtils.finishActivity(CusH5Activity::class.java)
            return true
        } else if (action == jsEvents[10]) {
            val storeInfo = param["result"].toString()
            event.activity.startActivity(
                Intent(event.activity, CreateShopAddressActivity::class.java).putExtras(
                    "storeInfo" to storeInfo
                )
            )
            return true
        } else if (action == jsEvents[11]) {
            Log.e("tag","接收:$param")
            // The create-shop flag is cleared before the bank screen opens. The screen's own
            // is_create_shop extra is true only when isShop is present and non-empty.
            MMKV.defaultMMKV().putBoolean("is_create_shop", false)
            ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
            val intent = Intent(context.activity, UnbindBankActivity::class.java)
            intent.putExtra("curStatus", 1)
            intent.putExtra("order_setting_bind_bank", true)
            intent.putExtra("is_create_shop",
                param["isShop"] != null && param["isShop"].toString().isNotEmpty())
            context.activity?.startActivity(intent)
            return true
        } else if (action == jsEvents[12]) {
            //扫码
            checkCameraPermission()
            return true
        } else if (action == jsEvents[13]) {
            //去退款页面
            Log.i("editRefund", param.toString())
            // refundType is compared with the Int 2: a value of 2 opens ApplyRefundActivity, while
            // any other value, or a missing one, opens ReturnRefundActivity. isHaveReceived counts
            // as true only when its text is exactly "true".
            val clazz =
                if (param["refundType"] == 2) ApplyRefundActivity::class else ReturnRefundActivity::class
            val isReceived = param["isHaveReceived"].toString() == "true"
            val orderNo = param["refundID"].toString()
            ActivityMessenger.startActivity(
                event.activity,
                clazz,
                "isWeb" to true,
                "gStatus" to isReceived,
                "orderNo" to orderNo,
            )
            // The same refundType test hands the bridge context to whichever activity class was
            // just started.
            if (param["refundType"] == 2) ApplyRefundActivity.setContext(context) else ReturnRefundActivity.setContext(
                context
            )
            return true

        } else if (action == jsEvents[14]) {
            val intent = Intent(context.activity, ActivityInputDelivery::class.java)
            // refundID must be a string here, because it is cast directly rather than converted
            // with toString.
            intent.putExtra("post_sale_id", param["refundID"] as String)
            context.activity?.startActivity(intent)
            return true
        } else if (action == jsEvents[15]) {
            //提示消息
            val msg = param["message"] as String
            KToastUtil.showShort(msg)
            return true
        } else if (action == jsEvents[16]) {
            // The whole parameter object, as JSON text, becomes the title payload for subscribers.
            EventBus.getDefault().post(TitleChangeEvent(param.toString()))
            Log.e("tag","接收:$param")
        } else if (action == jsEvents[17]) {
            // h5 获取小程序的host
            val jsonObject = JSONObject().apply {
                // The host value is always the fixed text "Release", whatever the parameters.
                put("tinyAppHost", "Release")
            }
            context.sendBridgeResult(jsonObject)
        }else if (action == jsEvents[18]) {
            // mino程序 web token 失效
            EventBus.getDefault().post(InvalidWebTokenEvent(context))
        }
        return false
    }

    /**
     * A null page name is forwarded as an empty string.
     */
    private fun onStayAction(context: Context, pageName: String?, seconds: Int) {
        ComUtils.onStayAction(context, pageName ?: "", seconds)
    }

    /**
     * One JSONObject is filled by whichever callback fires. success is set only on an update; a
     * failure sends lon and lat as 0 without a success key and leaves out the error code.
     */
    private fun sLocation(event: H5Event, context: H5BridgeContext) {
        val any = JSONObject()
        LocationUtils.locationInfo(event.activity, object : LBSLocationListener {
            override fun onLocationUpdate(lbsLocation: LBSLocation) {
                //数据在 lbsLocation 中
                any["success"] = true
                any["lon"] = lbsLocation.longitude
                any["lat"] = lbsLocation.latitude
                Log.d("getLocation", "获取成功")
                context.sendBridgeResult(any)
            }

            override fun onLocationFailed(i: Int) {
                // errorCode：错误码
                any["lon"] = 0
                any["lat"] = 0
                Log.d("getLocation", "获取失败")
                context.sendBridgeResult(any)
            }
        })

    }

    /**
     * Scanning starts at once when the camera permission is already granted; otherwise it starts
     * only from the onGranted callback.
     */
    private fun checkCameraPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        scan()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>
                    ) {
                        // A permanent denial can no longer be asked again, so a popup offers the
                        // app settings screen and its refuse action does nothing.
                        if (permissionsDeniedForever.isNotEmpty()) {
                            val cameraToast = FullRemindPopup(ActivityUtils.getTopActivity(),
                                StringUtils.getString(R.string.permission_camera_open_title),
                                StringUtils.getString(R.string.permission_camera_open_remind_content),
                                "去开启", "拒绝",
                                {
                                    PermissionUtils.launchAppDetailsSettings()
                                },
                                {
                                })
                            cameraToast.showPop()
                        } else {
                            // After an ordinary denial the request repeats, so the prompt returns
                            // until the user grants it or denies it permanently.
                            checkCameraPermission()
                        }
                    }
                }).request()
        } else {
            scan()
        }
    }

    private fun scan() {
        val bundle = Bundle()
        // The scan activity receives type 1 in its extras bundle.
        bundle.putInt("type", 1)
        ActivityUtils.startActivity(bundle, CustomScanActivity::class.java)
    }

    private fun goMainPage(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK makes MainActivity the only activity in its task, and
        // the create-shop flag is reset after it starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        MMKV.defaultMMKV().putBoolean("is_create_shop",false)
    }

}
