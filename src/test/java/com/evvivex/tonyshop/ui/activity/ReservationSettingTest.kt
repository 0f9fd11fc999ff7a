package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReservationSettingTest : AppTest() {
    /** The mini page open in front; [meanwhile] runs while it is open (what the page does), then back. */
    private fun openedPage(meanwhile: () -> Unit = {}): String? {
        assertTrue(host.screen(), host.waitFor { it.top is H5Activity })
        return host.top!!.intent.getStringExtra("page").also { meanwhile(); host.back() }
    }

    @Test
    fun reservationSettings() {
        // The workbench's mini pages: setup while none is configured, then (with a bank card) details and the board.
        Backend.setReservations(Backend.DEMO_PHONE, false, 0)
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        host.tap("tv_order_setting")
        assertEquals("pages-shopkeeper/booking-management/setting/new", openedPage { Backend.setReservations(Backend.DEMO_PHONE, true, 1) })
        host.tap("tv_order_setting")
        assertTrue(host.screen(), "请先绑定银行卡才能使用该功能哦～" in host.screen())
        host.tap("tv_left")
        Backend.bindCard(Backend.DEMO_PHONE)
        host.tap("rb_mine").tap("rb_haircut").settle()
        host.tap("tv_order_setting")
        assertEquals("pages-shopkeeper/booking-management/setting/detail", openedPage())
        host.tap("tv_order_table")
        assertEquals("pages-shopkeeper/booking-management/appointment/index", openedPage())

        // The native screens, started from their manifest entries.
        host.start(Intent(host.app, OrderSettingDetailActivity::class.java)).tap("tv_order_setting")
        assertTrue(host.screen(), host.isOn<OrderSettingActivity>())
        host.type("et_order_amount", "25")
        assertEquals("20", host.text("et_order_amount"))
        assertFalse(host.view("img_plus").isEnabled)
        host.tap("tv_add_order_time").tap("rv_weeks@0")
        assertTrue(host.screen(), "周一" in host.screen())
    }
}
