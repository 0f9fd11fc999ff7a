package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneLoginTest : AppTest() {
    /** A merchant with a store reaches Main, and the login is kept: the next start goes straight to Main. */
    @Test
    fun merchantWithStoreReachesMainAndStaysLoggedIn() {
        signIn()
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        host.close(); host = AppHost()
        host.launch().settle(2500)
        assertTrue(host.screen(), host.isOn<MainActivity>())
    }

    /** Bad numbers, or a cleared field, typed after a good one turn the get-code button off; a wrong code shows the server's message; resend after the countdown; a new merchant goes on to create a shop. */
    @Test
    fun newMerchantAfterBadNumberWrongCodeAndResend() {
        val phone = "13912345678"
        startToLogin().tap("fl_phone").tap("tv_agree")
        for (bad in listOf("12912345678", "1391234567", "139123456789", "")) {
            host.type("et_phone", phone).type("et_phone", bad).tap("tv_get_code")
            assertTrue(bad, host.isOn<PhoneLoginActivity>())
        }
        host.type("et_phone", "139 1234 5678").tap("tv_get_code")
        assertTrue(host.isOn<CodeActivity>())
        val first = Backend.lastSmsCode(phone)!!
        host.type("et_code", if (first == "000000") "111111" else "000000")
        assertTrue(host.waitFor { it.toast() == "验证码错误，请重新输入" })
        host.tap("tv_timer_hint")
        assertEquals(first, Backend.lastSmsCode(phone))
        host.settle(60_000)
        assertEquals("重新获取验证码", host.text("tv_timer_hint"))
        host.tap("tv_timer_hint").settle(1000)
        assertTrue(host.text("tv_timer_hint").endsWith("秒后重新发送验证码"))
        host.type("et_code", Backend.lastSmsCode(phone)!!)
        assertTrue(host.screen(), host.waitFor { it.isOn<CreateShopActivity>() })
    }
}
