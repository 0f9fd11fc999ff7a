/*
 * Shows one web page, taken from the "url" extra, in a WebView with JavaScript, DOM storage and
 * database enabled, file access off and caching disabled. The page title fills the title bar,
 * location requests ask the user through a dialog, and non-web links are handed to other apps.
 * Back, from the title bar icon or the system key, steps through the page history before closing.
 * The Activity's lifecycle is forwarded to the WebView, which is torn down on destroy.
 */
package com.evvivex.tonyshop.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityBasicWebviewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebviewActivity : BaseActivity1<BaseViewModel, ActivityBasicWebviewBinding>() {
    /**
     * Set in initView before initSetting reads it; reading it earlier would throw.
     */
    private lateinit var url:String

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // An empty extra falls back to a fixed default address.
        url = if (getStringIntent("url").isEmpty()){"http://www.baidu.com"}else{getStringIntent("url")}
        initSetting()
    }

    fun initSetting(){
        val webSettings: WebSettings = mViewBind.wbBasic.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = false
        webSettings.setSupportZoom(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        // Both clients are property initializers that run at construction, so they are already set
        // when initView reaches this line.
        mViewBind.wbBasic.webViewClient = webClient
        mViewBind.wbBasic.webChromeClient = webChromeClient
        // The timestamp parameter together with LOAD_NO_CACHE makes every open fetch fresh
        // content. It joins the address's own query, ahead of any fragment.
        mViewBind.wbBasic.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("timestamp", System.currentTimeMillis().toString()).build().toString())


        mViewBind.includeTitle.imgBack.setOnClickListener { goBack() }
    }

    /**
     * Shared by the title bar icon and the system back key. It moves one step back in the WebView
     * history and finishes only when there is no history left.
     */
    private fun goBack() {
        if (mViewBind.wbBasic != null) {
            if (mViewBind.wbBasic.canGoBack()) {
                mViewBind.wbBasic.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onResume() {
        super.onResume()
        // Forwarding onResume and onPause lets the WebView resume and pause its own processing
        // along with the Activity.
        if (mViewBind.wbBasic != null) {
            mViewBind.wbBasic.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mViewBind.wbBasic != null) {
            mViewBind.wbBasic.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mViewBind.wbBasic != null) {
            // Releases the WebView: drops its cache, stops any load, detaches the chrome client,
            // removes child views and destroys it.
            mViewBind.wbBasic.clearCache(true)
            mViewBind.wbBasic.stopLoading()
            mViewBind.wbBasic.webChromeClient = null
            mViewBind.wbBasic.removeAllViews()
            mViewBind.wbBasic.destroy()
        }
    }


    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Each page's title replaces the title bar text, so the bar follows navigation.
            mViewBind.includeTitle.tvTitle.text=title
        }


        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        /*
        * 定位
        * */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {

            // Both buttons pass retain = true, so WebView keeps the choice for this origin beyond
            // the current page.
            val builder = AlertDialog.Builder(this@WebviewActivity)
            builder.setTitle("位置信息")
                .setMessage(origin + "允许获取您的位置信息吗？")
                .setCancelable(true)
                .setPositiveButton("允许"
                ) { _, _ -> callback.invoke(origin, true, true) }
                .setNegativeButton("不允许"
                ) { _, _ -> callback.invoke(origin, false, true) }
                .create()
                .show()
        }

    }

    private val webClient = object : WebViewClient() {

        // Web navigations, redirects included, load in this WebView itself instead of an external
        // browser; other schemes (tel:, mailto: …) go to the app that handles them.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null || url.startsWith("http")) return false
            // runCatching absorbs the exception thrown when no app handles the scheme. True is
            // still returned, so the WebView does not try to load that address itself.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            return true
        }


    }
}
