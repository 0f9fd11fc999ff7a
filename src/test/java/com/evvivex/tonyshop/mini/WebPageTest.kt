/*
 * Robolectric tests of the app's web screens and their JS bridge. Each test signs in or starts a
 * screen directly, calls bridge actions through host.h5 the way a page would, and checks the
 * answers, the messages sent back to the page, and which activity is on top. They cover token
 * handoff, gallery upload, logout, location, title, refund and bank navigation, token refresh for
 * a mini page, and screens launched by explicit intents.
 */
package com.evvivex.tonyshop.mini

import android.content.Intent
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.lbs.LBSLocation
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy
import com.alipay.mobile.h5container.api.H5Bridge
import com.alipay.mobile.h5container.service.H5Service
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.qrPicture
import com.evvivex.tonyshop.test.TestMiniScanActivity
import com.evvivex.tonyshop.ui.activity.ApplyRefundActivity
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.ui.activity.LoginActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.MyH5Activity
import com.evvivex.tonyshop.ui.activity.ReturnRefundActivity
import com.evvivex.tonyshop.ui.activity.UnbindBankActivity
import com.evvivex.tonyshop.ui.activity.WebviewActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class WebPageTest : AppTest() {
    /**
     * The topmost H5 page known to the mPaaS H5 service, read on each access so it follows
     * navigation.
     */
    private val page get() = H5Service.getInstance().topH5Page

    /** A page's call of the JS bridge; returns the answer it got. */
    private fun send(action: String, vararg p: Pair<String, Any>) = host.h5(action, JSONObject(mapOf(*p)))

    /**
     * The access token stored in MMKV under login_token, or null when none is stored.
     */
    private fun token() = MMKV.defaultMMKV().decodeParcelable("login_token", LoginResponseBean::class.java)?.accessToken

    @Test
    fun pageGetsTokenUploadsImageAndOpensLogin() {
        signIn()
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        // The first home banner opens the shop H5 screen whose bridge the following calls go
        // through.
        host.tap("rv_banner@0")
        assertTrue(host.screen(), host.isOn<CusH5Activity>())
        assertEquals(token(), send("getToken")!!["token"])
        // Remembers the last nativeToTiny message so the wait below can tell a new upload result
        // from an older one.
        val before = H5Bridge.lastSent("nativeToTiny")
        send("chooseImage", "uploadType" to "store", "type" to "1")
        host.tap("tv_select_gallery").answerOutside(qrPicture(null))
        // Waits for a new message object that carries a url, meaning the upload finished and the
        // page was told where the image is.
        assertTrue(host.waitFor { H5Bridge.lastSent("nativeToTiny").let { it !== before && it.getString("url") != null } })
        val url = H5Bridge.lastSent("nativeToTiny").getString("url")
        // The returned path must be served by the test backend with a non-empty body.
        assertTrue(url, url.startsWith("https://") && URL(Backend.url + URL(url).path).readBytes().isNotEmpty())
        assertTrue(host.screen(), host.isOn<CusH5Activity>())
        // goLoginPage leaves the H5 screen for login and clears the stored loginState flag.
        send("goLoginPage")
        assertTrue(host.screen(), host.isOn<LoginActivity>())
        assertFalse(MMKV.defaultMMKV().decodeBool("loginState"))
    }

    @Test
    fun eventBranches() {
        signIn()
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        host.tap("rv_banner@0")
        // The store id set by sendResult is read back through getTokenFromNative.
        send("sendResult", "storeID" to "S77")
        assertEquals("S77", send("getTokenFromNative")!!["storeId"])
        assertEquals(0, send("getLocation")!!["lat"]) // no position: 0, 0
        // Once a known location is set, getLocation reports its latitude instead of zero.
        LBSLocationManagerProxy.getInstance().setLastKnownLocation(LBSLocation().apply { latitude = 31.2; longitude = 121.4 })
        assertEquals(31.2, send("getLocation")!!["lat"])
        // The page title reaches the app through the WebChromeClient; h5PageReceivedTitle then
        // copies it into the native title bar.
        shadowOf(page.webView).webChromeClient.onReceivedTitle(page.webView, "店铺公告")
        send("h5PageReceivedTitle")
        assertEquals("店铺公告", host.text("tv_title"))
        // Per the assertions, refundType 2 opens ApplyRefundActivity and refundType 1 opens
        // ReturnRefundActivity; back returns to the H5 screen each time.
        send("editRefund", "refundType" to 2, "refundID" to "r1", "isHaveReceived" to false)
        assertTrue(host.screen(), host.isOn<ApplyRefundActivity>())
        host.back()
        send("editRefund", "refundType" to 1, "refundID" to "r1", "isHaveReceived" to true)
        assertTrue(host.screen(), host.isOn<ReturnRefundActivity>())
        host.back()
        send("bindBank")
        assertTrue(host.screen(), host.isOn<UnbindBankActivity>())
        host.back()
        // A mini page (mPaaS's own screen) asks for a fresh token: the screens below hand it on.
        host.tap("rb_mine").tap("text:店铺信息")
        assertTrue(host.screen(), host.waitFor { it.isOn<H5Activity>() })
        val old = token()
        send("refreshToken")
        // Passes only after the token sent to the mini page equals the one now stored; the next
        // line checks that it changed.
        assertTrue(host.waitFor { H5Bridge.lastSent("refreshNewTokenInfo")?.get("refreshedNewToken") == token() })
        assertNotEquals(old, token())
        val main = host.top
        send("closePage", "isShop" to "1")
        // closePage with isShop 1 ends on a MainActivity instance other than the one seen before
        // the call.
        assertTrue(host.screen(), host.isOn<MainActivity>() && host.top !== main)
    }

    @Test
    fun screensStartedFromManifest() {
        val served = Backend.url + "/pages/help"
        host.start(Intent(host.app, MyH5Activity::class.java).putExtra("url", served))
        assertEquals(served, page.url)
        // Nothing is signed in here, so getToken answers an empty string.
        assertEquals("", send("getToken")!!["token"])
        host.start(Intent(host.app, WebviewActivity::class.java).putExtra("url", served))
        // WebviewActivity loads the given url with a timestamp query appended.
        assertTrue(shadowOf(host.top!!.findViewById<WebView>(R.id.wb_basic)).lastLoadedUrl.startsWith("$served?timestamp="))
        // A web link (or redirect) loads in the WebView itself; a phone link goes to the app that dials.
        val web = host.top!!.findViewById<WebView>(R.id.wb_basic)
        // false means the WebView loads the url itself; true means the app handed it off, which
        // shows as the last outside intent.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, Backend.url + "/pages/about"))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "tel:4000000000"))
        assertEquals("tel:4000000000", host.settle().outside.last().dataString)
        // The IDE's QR code of a mini app, read from a picture on the scan screen.
        host.start(Intent(host.app, TestMiniScanActivity::class.java)).tap("standard_ui_btn").tap("text:相册")
            .answerOutside(qrPicture("https://ide.example/?appId=${MPaasMiniManager.APP_ID}&page=pages-my/create-shop/index"))
        // Choosing a gallery picture whose QR code names the mini app id and page opens mPaaS's
        // H5Activity on that page.
        assertTrue(host.screen(), host.waitFor { it.isOn<H5Activity>() })
        assertTrue(page.url, page.url.endsWith("${MPaasMiniManager.APP_ID}/#/pages-my/create-shop/index"))
    }
}
