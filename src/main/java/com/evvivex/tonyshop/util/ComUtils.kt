/*
 * Collects shared app helpers in one stateless singleton: timestamp formatting, returning to the
 * main screen, enlarging a view's touch area, XPopup dialogs, page-title lookup, TalkingData event
 * reporting, trimming the activity stack, masking phone numbers, checking for an installed package
 * and downloading an APK. Most methods stand alone, but some depend on timing or on each other.
 * goHome sends an EventBus event 200 ms after starting MainActivity, and expandTouchArea waits 100
 * ms for layout. getLabel falls back to formatLabelName, and useApkDownLoadFunction drives
 * HProgressDialogUtils from download start to completion or error.
 */
package com.evvivex.tonyshop.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Handler
import android.util.Log
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.event.GoShopPageEvent
import com.evvivex.tonyshop.ext.dp2px
import com.evvivex.tonyshop.ui.activity.AfterSaleActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.ShopMineActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.tendcloud.tenddata.TalkingDataSDK
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xutil.app.PathUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

object ComUtils {

    /**
     * Treats a 10-character string as Unix seconds, such as "1700000000", and returns any other
     * length unchanged. A 10-character string that is not all digits, such as "12-34-5678", makes
     * toLong throw NumberFormatException, so it also comes back unchanged. The default formatter
     * is built on each call and uses the device's default locale and time zone.
     */
    fun getSimpleDateTime(createTime: String?, dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日HH:mm")): String {
        if (createTime.isNullOrEmpty()) {
            return ""
        }
        if (createTime.length != 10) {
            return createTime
        }
        return try {
            val time = createTime.toLong()
            // Date takes milliseconds, so seconds are multiplied by 1000; without this the result
            // would land near the epoch.
            val date = Date(time * 1000)
            dateFormat.format(date)
        } catch (e: NumberFormatException) {
            createTime
        }
    }

    /**
     * Unlike the String overload, this expects milliseconds and accepts only 13-digit values.
     * 1700000000000 is formatted, but the same moment in seconds (1700000000, 10 digits) returns
     * "" rather than a wrong date.
     */
    fun getSimpleDateTime(createTime: Long, dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日HH:mm")): String {
        if (createTime <= 0) {
            return ""
        }
        if (createTime.toString().length != 13) {
            return ""
        }
        return try {
            val date = Date(createTime)
            dateFormat.format(date)
        } catch (e: NumberFormatException) {
            ""
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so together
     * they drop every activity in the task and make MainActivity its new root. NEW_TASK also lets
     * a non-Activity context start it.
     */
    fun goHome(context: Context, isShop: Boolean = true) {
        context.startActivity(Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        if (isShop) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread. The 200 ms delay lets the new
            // MainActivity start before the event is posted, because a plain EventBus post reaches
            // only subscribers registered at that moment.
            Handler().postDelayed(Runnable {
                EventBus.getDefault().post(GoShopPageEvent())
            }, 200)
        }
    }

    /**
     * size holds space-separated dp values in CSS order. One value grows all four sides, two
     * values mean horizontal then vertical, and four values mean left, top, right, bottom. Any
     * other count leaves the view untouched, and a token that does not parse counts as 0. For
     * example, "10 20" widens the left and right edges by 10 dp each and the top and bottom by 20
     * dp each.
     */
    fun expandTouchArea(view: View, size: String) {
        // Before layout, getHitRect reports an empty rect, so the work is posted 100 ms later to
        // read the real bounds in the parent's coordinates.
        view.postDelayed({
            val rect = Rect()
            view.getHitRect(rect)

            // Splitting on a single space means doubled spaces create empty tokens. "10  20"
            // becomes three tokens, hits the else branch and installs nothing. An empty string
            // becomes one empty token, which yields 0 and a delegate covering just the view's own
            // bounds.
            val sizeDimens = size.trim().split(" ")
            when (sizeDimens.size) {
                1 -> {
                    val value = sizeDimens[0].toFloatOrNull()
                    val sizeAll = (value ?: 0f).dp2px()
                    with(rect) {
                        left -= sizeAll
                        top -= sizeAll
                        right += sizeAll
                        bottom += sizeAll
                    }
                }
                2 -> {
                    val sizeH = (sizeDimens[0].toFloatOrNull() ?: 0f).dp2px()
                    val sizeV = (sizeDimens[1].toFloatOrNull() ?: 0f).dp2px()
                    with(rect) {
                        left -= sizeH
                        top -= sizeV
                        right += sizeH
                        bottom += sizeV
                    }
                }
                4 -> {
                    val sizeLeft = (sizeDimens[0].toFloatOrNull() ?: 0f).dp2px()
                    val sizeTop = (sizeDimens[1].toFloatOrNull() ?: 0f).dp2px()
                    val sizeRight = (sizeDimens[2].toFloatOrNull() ?: 0f).dp2px()
                    val sizeBottom = (sizeDimens[3].toFloatOrNull() ?: 0f).dp2px()
                    with(rect) {
                        left -= sizeLeft.toInt()
                        top -= sizeTop.toInt()
                        right += sizeRight.toInt()
                        bottom += sizeBottom.toInt()
                    }
                }
                else -> {
                    return@postDelayed
                }
            }

            // A ViewGroup holds only one TouchDelegate, so this replaces any delegate the parent
            // already had. Expanding two siblings this way leaves only the last one enlarged. If
            // the parent is not a ViewGroup, nothing is set.
            val touchDelegate = TouchDelegate(rect, view)
            (view.parent as? ViewGroup)?.touchDelegate = touchDelegate
        }, 100)
    }

    /**
     * 二次确认
     */
    fun showConfirm(
        context: Context,
        title: String,
        content: String,
        confirmBtnText: String,
        cancelBtnText: String,
        confirmListener: OnConfirmListener?,
        isHideCancel: Boolean = false
    ) {
        // asConfirm takes the cancel text before the confirm text, which is why the arguments
        // appear swapped here. Cancel has no listener. isDestroyOnDismiss frees the popup once it
        // closes, so every call builds a fresh dialog.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, null, isHideCancel, R.layout.cuspopup_center_impl_confirm)
            .show()
    }

    fun showUpdate(
        context: Context,
        title: String,
        content: String,
        confirmBtnText: String,
        cancelBtnText: String,
        confirmListener: OnConfirmListener?,
        cancelListener: OnCancelListener?,
        isHideCancel: Boolean = false
    ) {
        // With isHideCancel true, the dialog cannot be closed by a button's auto-dismiss, the back
        // key or a tap outside, so the caller's listeners decide what happens next. With false,
        // all three ways of closing work normally.
        XPopup.Builder(context)
            .autoDismiss(!isHideCancel)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(!isHideCancel)
            .dismissOnTouchOutside(!isHideCancel)
            .asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, R.layout.cuspopup_center_impl_confirm1)
            .show()
    }

    /**
     * 二次确认
     */
    fun showConfirm1(
        context: Context,
        title: String,
        content: String,
        confirmBtnText: String,
        cancelBtnText: String,
        confirmListener: OnConfirmListener?,
        isHideCancel: Boolean = false
    ) {
        // Behaves like showConfirm but inflates the confirm1 layout, the same one showUpdate uses.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener,
                null, isHideCancel, R.layout.cuspopup_center_impl_confirm1)
            .show()
    }

    /**
     * 拨打客服电话
     */
    fun showCall(
        context: Context?
    ) {
        // The list shows one entry, the contact_tel number formatted by CallUtils.format344h, with
        // -1 meaning no item starts checked. The number actually dialed is the raw resource string
        // read through StringUtils.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asBottomList("联系客服",
                arrayOf(CallUtils.format344h(context!!.getString(R.string.contact_tel)).toString()),
                intArrayOf(R.mipmap.ic_shop_call),
                -1,
                object : OnSelectListener {
                    // Position and text are ignored because the list has only one entry, so any
                    // selection places the call.
                    override fun onSelect(
                        position: Int,
                        text: String
                    ) {
                        CallUtils.call(
                            StringUtils.getString(R.string.contact_tel),
                            context
                        )
                    }
                },
                R.layout.cuspopup_bottom_impl_list,
                R.layout.cuspopup_adapter_text_match)
            .show()
    }

    /**
     * 查看大图
     */
    fun showImageView(
        context: Context, srcView: ImageView?, url: Any?, imageLoader: XPopupImageLoader?
    ) {
        // The viewer is built directly instead of through XPopup.Builder, which would normally
        // supply popupInfo, so a default PopupInfo is set before show. Saving the image is turned
        // off.
        ImageViewerPopupView(context)
            .setSingleSrcView(srcView, url)
            .setXPopupImageLoader(imageLoader)
            .isShowSaveButton(false)
            .apply { popupInfo = PopupInfo() }
            .show()
    }

    /**
     * 获取页面标题
     */
    fun getLabel(context: Context, clsName: String, pkgName: String = context.packageName): String {
        // Returns the activity's labelRes string when it is set and the activity is exported;
        // otherwise it uses PackageManager.loadLabel. Any exception, including
        // NameNotFoundException for a class that is not declared, falls back to formatLabelName.
        // Every path logs the chosen title at warn level under the "Label" tag.
        try {
            context.packageManager.getActivityInfo(ComponentName(pkgName, clsName), PackageManager.MATCH_DEFAULT_ONLY).run {
                return if (labelRes > 0 && exported) {
                    val string = context.getString(labelRes)
                    Log.w("Label", string)
                    string
                } else {
                    Log.w("Label", loadLabel(context.packageManager).toString())
                    loadLabel(context.packageManager).toString()
                }
            }
        } catch (e: Exception) {
            Log.w("Label", "getLabel,Exception=" + e.message)
            Log.w("Label", formatLabelName(clsName))
            return formatLabelName(clsName)
        }
    }

    /**
     * 格式化页面标题
     */
    fun formatLabelName(clsName: String): String {
        // Maps a fully qualified activity name to a readable page title. Some entries match a
        // string literal instead of a class reference, so renaming those classes is not caught at
        // compile time. LogOutActivity and LogoutShopActivity share the same title.
        when (clsName) {
            com.evvivex.tonyshop.mini.scan.CustomScanActivity::class.java.name ->{
                return "扫码"
            }
            com.alipay.mobile.nebula.appcenter.apphandler.loadingview.H5LoadingActivity::class.java.name ->{
                return "小程序启动页"
            }
            com.alipay.mobile.nebulacore.ui.H5Activity::class.java.name ->{
                return "小程序页面"
            }
            "com.evvivex.tonyshop.ui.activity.TransparentUploadFileActivity" ->{
                return "小程序调用原生上传图片"
            }
            "com.evvivex.tonyshop.ui.activity.TransparentReservationActivity" ->{
                return "小程序预约详情"
            }
            "com.evvivex.tonyshop.test.TestMiniScanActivity" ->{
                return "小程序扫一扫"
            }
            "com.evvivex.tonyshop.FastStartActivity" ->{
                return "启动示例小程序"
            }
            com.evvivex.tonyshop.wxapi.WXEntryActivity::class.java.name ->{
                return "微信登录回调"
            }
            com.evvivex.tonyshop.wxapi.WXPayEntryActivity::class.java.name ->{
                return "微信支付回调"
            }
            com.evvivex.tonyshop.ui.activity.SplashActivity::class.java.name ->{
                return "启动页"
            }
            com.evvivex.tonyshop.ui.activity.Splash1Activity::class.java.name ->{
                return "引导页"
            }
            com.evvivex.tonyshop.ui.activity.MainActivity::class.java.name ->{
                return "首页"
            }
            com.evvivex.tonyshop.ui.activity.ShopMineActivity::class.java.name ->{
                return "实惠购我的"
            }
            com.evvivex.tonyshop.ui.activity.GroupingDetailActivity::class.java.name ->{
                return "实惠购"
            }
            com.evvivex.tonyshop.ui.activity.ShoppingDetailActivity::class.java.name ->{
                return "商品详情"
            }
            com.evvivex.tonyshop.ui.activity.PayActivity::class.java.name ->{
                return "结算"
            }
            "com.evvivex.tonyshop.ui.activity.order.PaySuccessActivity" ->{
                return "支付成功"
            }
            com.evvivex.tonyshop.ui.activity.order.OrderDetailActivity::class.java.name ->{
                return "订单详情"
            }
            com.evvivex.tonyshop.ui.activity.ApplyRefundActivity::class.java.name ->{
                return "申请退款"
            }
            com.evvivex.tonyshop.ui.activity.SelectSalesActivity::class.java.name ->{
                return "选择售后类型"
            }
            com.evvivex.tonyshop.ui.activity.shop.ActivityInputDelivery::class.java.name ->{
                return "填写物流单号"
            }
            com.evvivex.tonyshop.ui.activity.ReturnRefundActivity::class.java.name ->{
                return "退货退款"
            }
            com.evvivex.tonyshop.ui.activity.AfterSaleActivity::class.java.name ->{
                return "售后订单"
            }
            com.evvivex.tonyshop.ui.activity.ChooseMapActivity::class.java.name ->{
                return "地图选点"
            }
            com.evvivex.tonyshop.ui.activity.CreateShopActivity::class.java.name ->{
                return "创建店铺"
            }
            com.evvivex.tonyshop.ui.activity.CodeActivity::class.java.name ->{
                return "验证码"
            }
            com.evvivex.tonyshop.ui.activity.PhoneLoginActivity::class.java.name ->{
                return "手机登录"
            }
            com.evvivex.tonyshop.ui.activity.PerfectionActivity::class.java.name ->{
                return "信息完善"
            }
            com.evvivex.tonyshop.ui.activity.CreateShopAddressActivity::class.java.name ->{
                return "店铺地址"
            }
            com.evvivex.tonyshop.ui.activity.WebviewActivity::class.java.name ->{
                return "协议网页"
            }
            com.evvivex.tonyshop.ui.activity.LoginActivity::class.java.name ->{
                return "登录"
            }
            com.evvivex.tonyshop.ui.activity.ShumyqActivity::class.java.name ->{
                return "输码验券"
            }
            com.evvivex.tonyshop.ui.activity.ScanQuanActivity::class.java.name ->{
                return "扫码验券"
            }
            com.evvivex.tonyshop.ui.activity.ReceiveAddressActivity::class.java.name ->{
                return "收货地址"
            }
            com.evvivex.tonyshop.ui.activity.ReceiveAddressAddUpdateActivity::class.java.name ->{
                return "新增收货地址/编辑收货地址"
            }
            com.evvivex.tonyshop.ui.activity.OkLogoutActivity::class.java.name ->{
                return "确定注销账号"
            }
            com.evvivex.tonyshop.ui.activity.HexjlActivity::class.java.name ->{
                return "核销记录"
            }
            com.evvivex.tonyshop.ui.activity.IncomeRecordActivity::class.java.name ->{
                return "收益明细"
            }
            com.evvivex.tonyshop.ui.activity.BankActivity::class.java.name ->{
                return "银行卡"
            }
            com.evvivex.tonyshop.ui.activity.AboutActivity::class.java.name ->{
                return "关于我们"
            }
            com.evvivex.tonyshop.ui.activity.UnbindBankActivity::class.java.name ->{
                return "银行卡/绑定银行卡"
            }
            com.evvivex.tonyshop.ui.activity.ChangeBankActivity::class.java.name ->{
                return "重新绑定银行卡/换绑银行卡"
            }
            com.evvivex.tonyshop.ui.activity.LogoutStatusActivity::class.java.name ->{
                return "注销失败/注销成功"
            }
            com.evvivex.tonyshop.ui.activity.LogOutActivity::class.java.name ->{
                return "注销账号"
            }
            com.evvivex.tonyshop.ui.activity.LogoutShopActivity::class.java.name ->{
                return "注销账号"
            }
            com.evvivex.tonyshop.ui.activity.OrderListActivity::class.java.name ->{
                return "我的订单"
            }
            com.evvivex.tonyshop.ui.activity.ShouyjlActivity::class.java.name ->{
                return "收益记录"
            }
            com.evvivex.tonyshop.ui.activity.IncomeRecordDetailActivity::class.java.name ->{
                return "账单详情"
            }
            com.evvivex.tonyshop.ui.activity.OrderSettingActivity::class.java.name ->{
                return "预约设置"
            }
            com.evvivex.tonyshop.ui.activity.OrderSettingDetailActivity::class.java.name ->{
                return "预约设置详情"
            }
            cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity::class.java.name ->{
                return "图片预览"
            }
            com.evvivex.tonyshop.ui.activity.CusH5Activity::class.java.name ->{
                return "自定义网页"
            }
            "com.evvivex.tonyshop.ui.activity.login.ReplaceWxActivity" ->{
                return "微信换绑定"
            }
            com.evvivex.tonyshop.ui.activity.TransparentNoticeMessageActivity::class.java.name ->{
                return "订单消息"
            }
        }
        // An unknown class name comes back unchanged, so callers always get a non-empty title if
        // they pass a non-empty name.
        return clsName
    }

    /**
     * 页面事件
     */
    fun onAction(context: Context, pageType: String,pageName: String, action: String) {
        // The TalkingData event ID is pageType, and the attributes are the page name and action
        // type. The on...Action helpers below build the same two-key map but fix the event ID and
        // often the type as well.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", action)
        }
        TalkingDataSDK.onEvent(context, pageType, map)
    }

    /**
     * 页面停留时长
     */
    fun onStayAction(context: Context, pageName: String,duration:Int) {
        // Here the event ID is the page name itself, and the attributes carry the stay time in
        // seconds with a fixed stay-duration type.
        val map = HashMap<String, Any>().apply {
            put("时长（秒）", duration)
            put("事件类型", "停留时长")
        }
        TalkingDataSDK.onEvent(context, pageName, map)
    }


    /**
     * 登录主页
     */
    fun onLoginAction(context: Context, pageName: String) {
        // Reports a click under the fixed login home event ID; only the page name varies.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", "点击事件")
        }
        TalkingDataSDK.onEvent(context,"登录主页", map)
    }

    /**
     * 曝光事件
     */
    fun onCreateShopAction(context: Context) {
        // Takes no page argument: the page name and event ID are both fixed to shop creation, and
        // the type marks an exposure.
        val map = HashMap<String, Any>().apply {
            put("页面名称", "创建店铺")
            put("事件类型", "曝光事件")
        }
        TalkingDataSDK.onEvent(context,"创建店铺", map)
    }

    /**
     * 点击事件
     */
    fun onMineAction(context: Context, pageName: String) {
        // Reports a click under the fixed "mine" event ID.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", "点击事件")
        }
        TalkingDataSDK.onEvent(context,"我的", map)
    }

    /**
     * 点击事件
     * @param pageName 页面
     * @param type 操作
     */
    fun onSHShopAction(context: Context, pageName: String,type:String="点击事件") {
        // Reports under the fixed shop event ID. type defaults to a click, but callers may pass
        // another action name.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", type)
        }
        TalkingDataSDK.onEvent(context,"实惠购", map)
    }

    /**
     * 实惠购停留
     */
    fun onStaySHShopAction(context: Context, pageName: String,duration:Int) {
        // Sends the same payload as onStayAction; the event ID is pageName, not the shop event ID
        // used by onSHShopAction.
        val map = HashMap<String, Any>().apply {
            put("时长（秒）", duration)
            put("事件类型", "停留时长")
        }
        TalkingDataSDK.onEvent(context, pageName, map)
    }

    /**
     * 进入APP
     */
    fun onGoAppAction(context: Context, pageName: String) {
        // Reports a click under the fixed enter-app event ID.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", "点击事件")
        }
        TalkingDataSDK.onEvent(context,"进入APP", map)
    }

    /**
     * 工作台
     */
    fun onWorkAction(context: Context, pageName: String) {
        // Reports a click under the fixed workbench event ID.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", "点击事件")
        }
        TalkingDataSDK.onEvent(context,"工作台", map)
    }

    /**
     * 底部导航
     */
    fun onBottomNavigationAction(context: Context, pageName: String) {
        // Reports a click under the fixed bottom-navigation event ID.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", "点击事件")
        }
        TalkingDataSDK.onEvent(context,"底部导航", map)
    }

    /**
     * 消息
     */
    fun onMessageAction(context: Context, pageName: String) {
        // Reports a click under the fixed message event ID.
        val map = HashMap<String, Any>().apply {
            put("页面名称", pageName)
            put("事件类型", "点击事件")
        }
        TalkingDataSDK.onEvent(context,"消息", map)
    }

    /**
     * 关闭其他页面
     */
    fun finishExceptList(isDetail:Boolean=false) {
        // Finishes every activity that ActivityUtils tracks except MainActivity and
        // ShopMineActivity, matched by exact class name, so their subclasses are finished too.
        // Each is closed without a transition animation. Unless isDetail is true, the after-sale
        // list opens only after the loop, so it is not closed along with the others.
        val exceptClass = arrayListOf<String>(
            MainActivity::class.java.name,
            ShopMineActivity::class.java.name
        )
        ActivityUtils.getActivityList().forEach {
            if (!exceptClass.contains(it.javaClass.name)) {
                Log.d("finishExceptList", it.javaClass.name)
                ActivityUtils.finishActivity(it, false)
            }
        }
        // 是否进入售后列表
        if (!isDetail){
            ActivityUtils.startActivity(AfterSaleActivity::class.java)
        }

    }

    /**
     * 手机号脱敏
     */
    fun phoneMask(phone: String?): String {
        if(!StringUtils.isEmpty(phone)){
            // Replaces characters 3 through 6 with four asterisks, so "12345678901" becomes
            // "123****8901". A 5-character input becomes "123****" because the end index is
            // clipped. StringBuilder.replace throws if the start index 3 is past the end, so
            // inputs of 1 or 2 characters are not handled.
            return StringBuilder(phone!!).replace(3, 7, "****").toString()
        }
        return ""
    }

    /***
     * 判断手机是否安装指定应用（默认微信）
     * @param context   上下文对象
     * @param pkgName   包名
     * @return 存在则返回true，否则返回false
     */
    fun hasPackage(context: Context?, pkgName: String = "com.tencent.mm"): Boolean {
        // A null context means the package cannot be checked, so it counts as absent.
        if (context == null) {
            return false
        }
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not visible to the
            // app. GET_GIDS only adds group IDs to the result, and only the lack of an exception
            // is used.
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Downloads the APK into the app's external cache directory and shows a non-cancellable
     * horizontal progress dialog while it runs. Once the download finishes, the dialog closes and
     * installation starts; on error, the dialog closes and a toast appears.
     */
    fun useApkDownLoadFunction(context:Activity,url:String){
        XUpdate.newBuild(context)
            .apkCacheDir(PathUtils.getAppExtCachePath())
            .build()
            .download(url, object : OnFileDownloadListener{
                override fun onStart() {
                    HProgressDialogUtils.showHorizontalProgressDialog(context, "下载进度", false)
                }
                override fun onProgress(progress: Float, total: Long) {
                    // progress arrives as a fraction from 0 to 1 and is rounded to a whole
                    // percent; 0.456 becomes 46.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100))
                }
                override fun onCompleted(file: File): Boolean {
                    Log.d("aaa",file.path)
                    HProgressDialogUtils.cancel()
                    // The dialog is cancelled before the installer starts so it does not stay on
                    // screen over the install prompt.
                    _XUpdate.startInstallApk(context,file)
                    return false
                }
                override fun onError(throwable: Throwable) {
                    HProgressDialogUtils.cancel()
                    Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
