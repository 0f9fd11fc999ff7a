package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.WeChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WeChatLoginTest : AppTest() {
    /** Without the agreement ticked the code's prompt shows; agreeing there goes on to WeChat, whose answer signs a merchant with a store in. */
    @Test
    fun agreesThenSignsInThroughWeChat() {
        Backend.bindWeChat("wx-shop", Backend.DEMO_PHONE)
        WeChat.install(host)
        startToLogin().tap("fl_wx")
        assertTrue(host.screen(), host.text("altv_content").startsWith("登录前请阅读并同意"))
        host.tap("tv_agree")
        val sent = host.outside.last { it.component?.packageName == WeChat.PACKAGE }
        assertEquals("snsapi_userinfo", SendAuth.Req().apply { fromBundle(sent.extras) }.scope)
        WeChat.authorize(host, "wx-shop")
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
    }

    /** Routing by account state: a new WeChat user binds a phone, one bound to an account without a store creates one; no WeChat, the code's message. */
    @Test
    fun routesByAccountStateAndNeedsWeChat() {
        Backend.bindWeChat("wx-nostore", "13600001111")
        WeChat.install(host)
        startToLogin().tap("iv_check")
        WeChat.uninstall(host)
        host.tap("fl_wx")
        assertEquals("未安装微信，无法使用微信登录", host.text("tv_content"))
        host.tap("tv_know")
        WeChat.install(host)
        host.tap("fl_wx")
        WeChat.authorize(host, "wx-new")
        assertTrue(host.screen(), host.waitFor { it.isOn<PhoneLoginActivity>() })
        assertEquals(1, host.top!!.intent.getIntExtra("source", 0))
        host.back().tap("fl_wx")
        WeChat.authorize(host, "wx-nostore")
        assertTrue(host.screen(), host.waitFor { it.isOn<CreateShopActivity>() })
    }
}
