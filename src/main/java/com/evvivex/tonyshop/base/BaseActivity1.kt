/*
 * Serves as the common base for view-binding activities. It pins font scaling in getResources,
 * runs a version check when the concrete screen is MainActivity or LoginActivity, and offers
 * helpers that build intents or open web pages. A private RequestLoginViewModel backs both the
 * version check and token refresh. The activity is subscribed to EventBus from onStart to
 * onDestroy, and invalid-token events in that span make it ask the view model to refresh with the
 * stored refresh token. expandTouchArea enlarges a view's touch target through its parent's
 * TouchDelegate.
 */
package com.evvivex.tonyshop.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import com.evvivex.tonyshop.event.InvalidTokenEvent
import com.evvivex.tonyshop.event.InvalidWebTokenEvent
import com.evvivex.tonyshop.event.MessageEvent
import com.evvivex.tonyshop.ext.dismissLoadingExt
import com.evvivex.tonyshop.ext.showLoadingExt
import com.evvivex.tonyshop.mini.CusTitleH5Provider
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.ui.activity.LoginActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLoginViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.mpaas.nebula.adapter.api.MPNebula
import com.tencent.mmkv.MMKV

import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.dp2px

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述　:基础Activity
 */
abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {
    /**
     * Scoped to this activity and separate from the generic VM. viewModels() creates it on first
     * access, so a screen that never checks versions or receives a token event never builds it.
     */
    private val viewModel: RequestLoginViewModel by viewModels()
    abstract override fun initView(savedInstanceState: Bundle?)
    override fun createObserver() {}
    override fun showLoading(message: String) {
        this.showLoadingExt(message)
    }

    override fun getResources(): Resources {
        // Each call builds a new context from the current configuration and edits that context's
        // resources before returning them.
        val newAssetManager =createConfigurationContext(super.getResources().configuration)
        val resources=newAssetManager.resources
        // 固定字体缩放，不跟随系统字体大小
        resources.configuration.fontScale = 1.0f
        // scaledDensity is set equal to density so sp converts like dp. With density 3.0, 14sp
        // becomes 42px whatever the system font size is.
        resources.displayMetrics.scaledDensity = resources.displayMetrics.density * resources.configuration.fontScale
        return resources
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the restored bundle, which is null on first creation and non-null when the activity
        // is recreated.
        Log.e("onCreate","savedInstanceState:${savedInstanceState}")
    }
    override fun initData() {
       // The check runs only when the concrete subclass is MainActivity or LoginActivity. An
       // updateForce of "2" never prompts, and other values prompt only while the stored
       // updateStatus flag is true. A value of "0" adds a 取消 button; otherwise the second label is
       // empty. Confirming downloads from downloadUrl. The second callback clears updateStatus so
       // later checks stay silent. The last argument is true only for "1".
       if(this is MainActivity){
           viewModel.updateVersion("3"){
               if(it.updateForce!="2"&&MMKV.defaultMMKV().decodeBool("updateStatus")){
                   ComUtils.showUpdate(this,"发现新版本，版本号：${it.ver}",it.content,"去更新", if(it.updateForce=="0") "取消" else "",{
                       ComUtils.useApkDownLoadFunction(this,it.downloadUrl)
                   },{
                       MMKV.defaultMMKV().encode("updateStatus",false)
                   },it.updateForce=="1")
               }
           }
       }
       // Same flow as the MainActivity branch, so a change to the prompt has to be made in both
       // branches.
       if(this is LoginActivity){
           viewModel.updateVersion("3"){
               if(it.updateForce!="2"&&MMKV.defaultMMKV().decodeBool("updateStatus")){
                   ComUtils.showUpdate(this,"发现新版本，版本号：${it.ver}",it.content,"去更新", if(it.updateForce=="0") "取消" else "",{
                       ComUtils.useApkDownLoadFunction(this,it.downloadUrl)
                   },{
                       MMKV.defaultMMKV().encode("updateStatus",false)
                   },it.updateForce=="1")
               }
           }
       }
    }
    override fun dismissLoading() {
        this.dismissLoadingExt()
    }
    /**
     * Both overloads are inline with a reified T so the target class can be named as a type
     * argument. This one uses the given context for setClass and adds only the url extra, but the
     * launch still goes through this activity.
     */
    inline fun <reified T> startActivity(context: Context, url: String = "") {
        val intent = Intent()
        intent.putExtra("url",url)
        intent.setClass(context, T::class.java)
        startActivity(intent)
    }
    fun startCommonWeb(url: String){
        // The provider is set before startUrl so it is in place when the page opens.
        MPNebula.setCustomViewProvider(CusTitleH5Provider(false))
        MPNebula.startUrl( url)
    }
    /**
     * Uses this activity as the context and also passes isCusStatus, which defaults to true.
     */
    inline fun <reified T> startActivity(url: String = "",isCusStatus:Boolean=true) {
        val intent = Intent()
        intent.putExtra("url",url)
        intent.putExtra("isCusStatus",isCusStatus)
        intent.setClass(this, T::class.java)
        startActivity(intent)
    }
    override fun onStart() {
        super.onStart()
        // Registered from onStart until onDestroy, so events posted from a screen on top (a mini
        // page's refreshToken) still arrive; the check avoids EventBus rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The guard mirrors onStart. Since only onDestroy unregisters, the activity keeps
        // receiving events while it is stopped in the back stack.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
    }
    /**
     * Every registered activity built on this class gets the event on the main thread, so one post
     * starts a refresh from each live instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenEventListener(invalidTokenEvent: InvalidTokenEvent) {
        viewModel.refreshToken(MMKV.defaultMMKV().decodeString("refreshToken", "").toString())
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenEventListener(aa: InvalidWebTokenEvent) {
        // Uses the same stored refresh token as the other listener, plus the context carried by
        // the event.
        viewModel.refreshTokenWeb(MMKV.defaultMMKV().decodeString("refreshToken", "").toString(),aa.context)
    }
    /**
     * 扩大点击区域，size 为 1、2 或 4 个以空格分隔的 dp 值
     */
    fun expandTouchArea(view: View, size: String) {
        // d keeps the activity as the receiver for dp2px inside the posted lambda.
        val d=this
        // Delayed 100 ms so the view is laid out and getHitRect returns its real bounds in parent
        // coordinates.
        view.postDelayed({
            val hitRect = Rect()
            view.getHitRect(hitRect)
            // Splits on single spaces, so "8  8" with two spaces yields three parts and falls to
            // the else branch, which sets no delegate. Any part that is not an integer counts as
            // 0.
            val fun1 =size.trim().split(" ")
            when(fun1.size){
                // With one value, every side grows by it; "10" adds 10dp on all four sides.
                1 -> {
                    val start = fun1[0].toIntOrNull() ?: 0
                    hitRect.left -=d.dp2px( start)
                    hitRect.top -= d.dp2px(start)
                    hitRect.right += d.dp2px(start)
                    hitRect.bottom += d.dp2px(start)
                }
                // With two values, the first is horizontal and the second vertical; "10 20" widens
                // left and right by 10dp and top and bottom by 20dp.
                2 -> {
                    val start1 = fun1[0].toIntOrNull() ?: 0
                    val end1 =fun1[1].toIntOrNull() ?: 0

                    hitRect.left -=d. dp2px(start1)
                    hitRect.top -= d. dp2px(end1)
                    hitRect.right += d. dp2px(start1)
                    hitRect.bottom += d. dp2px(end1)
                }
                // With four values, the order is left, top, right, bottom.
                4 -> {
                    val start1 = fun1[0].toIntOrNull() ?: 0
                    val end1 =fun1[1].toIntOrNull() ?: 0
                    val end2 =fun1[2].toIntOrNull() ?: 0
                    val end3 =fun1[3].toIntOrNull() ?: 0

                    hitRect.left -=d. dp2px(start1)
                    hitRect.top -= d. dp2px(end1)
                    hitRect.right += d. dp2px(end2)
                    hitRect.bottom += d. dp2px(end3)
                }
                else->{
                    return@postDelayed
                }
            }
            val touchDelegate = TouchDelegate(hitRect, view)
            // A ViewGroup holds a single TouchDelegate, so this replaces any earlier one and only
            // one child per parent keeps an enlarged area.
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).touchDelegate = touchDelegate
            }

        },100)
    }

    /**
     * Renamed for the JVM because this member extension compiles to the same (View, String)
     * signature as the function above.
     */
    @JvmName("expandTouchAreaOf")
    fun View.expandTouchArea(size: String) = expandTouchArea(this, size)

    /**
     * Does the same as startActivity<CusH5Activity>(url, isCusStatus).
     */
    fun startCusWeb(url: String,isCusStatus: Boolean=true) {
        val intent = Intent()
        intent.putExtra("url",url)
        intent.putExtra("isCusStatus",isCusStatus)
        intent.setClass(this, CusH5Activity::class.java)
        startActivity(intent)
    }

    fun getStringIntent(key:String):String{
        // The key must be present in the launching intent; a missing extra makes the !! throw
        // NullPointerException.
        return intent.getStringExtra(key)!!
    }
}
