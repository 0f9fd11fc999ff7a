/*
 * Hosts an embedded H5 page under a custom title bar, reading the url and an "isCusStatus" flag
 * from the launching intent. initView colours the title and status bars from that flag, then
 * registers CommonWebPlugin and adds the H5 view into flParent. The back icon and back presses
 * both go through canBack, which steps back in the top page's web history before it finishes the
 * activity. On each TitleChangeEvent, getInfo reads the top page's title through getH5Title and
 * recolours the bars, and onDestroy destroys that page's WebView.
 */
package com.evvivex.tonyshop.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import com.alipay.mobile.h5container.service.H5Service
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityH5Binding
import com.evvivex.tonyshop.event.TitleChangeEvent
import com.evvivex.tonyshop.ext.getBooleanExtra
import com.evvivex.tonyshop.mini.CommonWebPlugin
import com.evvivex.tonyshop.mini.WebConst
import com.evvivex.tonyshop.util.StatusBarUtil
import com.mpaas.framework.adapter.api.MPFramework
import com.mpaas.nebula.adapter.api.MPNebula
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CusH5Activity: BaseActivity1<BaseViewModel, ActivityH5Binding>() {
    /**
     * Overwritten in initView from the intent extra, and read again in getInfo, so later
     * title-based recolouring still depends on how the activity was launched.
     */
    private var isCusStatus: Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        isCusStatus = getBooleanExtra("isCusStatus")
        mViewBind.includeTitle.llTitle.setBackgroundColor(if(isCusStatus) Color.parseColor("#F1C50E") else Color.parseColor("#FFFFFF"))
        mViewBind.includeTitle.imgBack.setOnClickListener {
            canBack()
        }
        // With the flag, the status bar takes the title bar's #F1C50E colour; without it,
        // darkMode(true) is applied over the white bar.
        if (isCusStatus) {
            StatusBarUtil.immersive(this, Color.parseColor("#F1C50E"))
        } else {
            StatusBarUtil.darkMode(this, true)
        }
        mViewBind.includeTitle.llTitle.setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        initEmbeddedWebView()
    }

    private fun initEmbeddedWebView() {
        // Registered before getH5View creates the page, with "page" scope and the events in
        // WebConst.jsEvents, so the page is created with CommonWebPlugin already handling those
        // events.
        MPNebula.registerH5Plugin(
            CommonWebPlugin::class.java.name, null,
            "page", WebConst.jsEvents
        )
        val bundle = Bundle()
        bundle.putString("url", intent.extras?.getString("url"))
        // "YES" asks the container to use the system WebView for this page.
        bundle.putString("useSysWebView","YES")
        val params = FrameLayout.LayoutParams(
            //控制h5页面宽度
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mViewBind.flParent.addView(MPNebula.getH5View(this, bundle), params)
    }

    /**
     * Goes straight to canBack without super, so the activity finishes only when canBack finds no
     * web history.
     */
    override fun onBackPressed() {
        canBack()
    }

    /**
     * 判断是否可以返回上一个页面
     */
    fun canBack() {
        // Set only when web history was consumed; on the first loaded page canGoBack is false, so
        // the activity finishes.
        var cookieBack = false
        val h5Service = MPFramework.getExternalService(H5Service::class.java.name) as H5Service?
        if (h5Service != null) {
            if (h5Service.topH5Page.webView.canGoBack()) {
                h5Service.topH5Page.webView.goBack()
                cookieBack = true
            }
        }
        if (!cookieBack) {
            finish()
        }
    }

    /**
     * 获取H5页面的title
     */
    fun getH5Title(): String {
        var title = ""
        val h5Service = MPFramework.getExternalService(H5Service::class.java.name) as H5Service?
        if (h5Service != null) {
            title = h5Service.topH5Page.title ?: ""
            // A title containing "http" is taken to be a url shown in place of a real title, so it
            // becomes empty; for example "  Orders  " yields "Orders".
            if (title.isNullOrBlank() || title.contains("http")) { //如果获取的是url
                title = ""
            } else {
                title = title.trim()
            }
        }
        return title
    }


    /**
     * The event's contents are never read; it only triggers a fresh read of the top page's title
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInfo(event: TitleChangeEvent) {
        val h5Title = getH5Title()
        // A blank title leaves the previous title text and colours unchanged.
        if (!h5Title.isNullOrBlank()) {
            //修改title
            mViewBind.includeTitle.tvTitle.text = h5Title
            var isUseCus = false
            // Even when launched with the flag, a page titled "进度详情" gets the white bar, and
            // without the flag every title gets white.
            if (isCusStatus && h5Title != "进度详情") {
                isUseCus = true
            }
            //修改状态栏颜色
            mViewBind.includeTitle.llTitle.setBackgroundColor(if(isUseCus) Color.parseColor("#F1C50E") else Color.parseColor("#FFFFFF"))
            if (isUseCus) {
                StatusBarUtil.immersive(this, Color.parseColor("#F1C50E"))
            } else {
                // Unlike initView, the non-flag case here uses immersive with white rather than
                // darkMode.
                StatusBarUtil.immersive(this, Color.parseColor("#FFFFFF"))
            }
        }
    }

    override fun onDestroy() {
        // The null checks on the service, page and webView skip the destroy call when any of them
        // is absent.
        val h5Service = MPFramework.getExternalService(H5Service::class.java.name) as H5Service?
        if (h5Service != null) {
            h5Service.topH5Page?.let {
                it.webView?.destroy()
            }
        }
        super.onDestroy()
    }
}
