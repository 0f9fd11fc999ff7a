package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.WeChat
import com.evvivex.tonyshop.ui.activity.login.ReplaceWxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BindPhoneTest : AppTest() {
    private fun weChatToBindPhone(code: String, phone: String) {
        host.tap("fl_wx")
        WeChat.authorize(host, code)
        assertTrue(host.screen(), host.waitFor { it.isOn<PhoneLoginActivity>() })
        host.type("et_phone", phone).tap("tv_get_code")
        host.type("et_code", Backend.lastSmsCode(phone)!!)
    }

    /** A new WeChat user binds a phone already tied to another WeChat: the switch screen asks, confirming moves the account over. */
    @Test
    fun bindsPhoneAndSwitchesTheBoundWeChat() {
        Backend.bindWeChat("wx-old", Backend.DEMO_PHONE)
        WeChat.install(host)
        startToLogin().tap("iv_check")
        weChatToBindPhone("wx-new", Backend.DEMO_PHONE)
        assertTrue(host.screen(), host.waitFor { it.isOn<ReplaceWxActivity>() })
        assertTrue(host.screen(), host.text("tv_content").startsWith("托你账号已绑定了微信号「微信用户"))
        host.tap("tv_confirm")
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        assertEquals("wx-new", Backend.weChatOf(Backend.DEMO_PHONE))
    }

    /** A phone of no other WeChat is bound at once; without a store the merchant goes on to create one. */
    @Test
    fun bindingAFreshPhoneGoesToCreateShop() {
        WeChat.install(host)
        startToLogin().tap("iv_check")
        weChatToBindPhone("wx-fresh", "13700001111")
        assertTrue(host.screen(), host.waitFor { it.isOn<CreateShopActivity>() })
        assertEquals("wx-fresh", Backend.weChatOf("13700001111"))
    }
}
