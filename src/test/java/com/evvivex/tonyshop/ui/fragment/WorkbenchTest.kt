/*
 * Checks the workbench tab's figures and gating against state that the test backend sets up before
 * sign-in. The first test binds a card and settles bills, then reads the counts, the income and
 * the banner link. The second starts with reservations off. A workbench action then shows a dialog
 * leading to reservation settings. Once settings exist, it asks for a bank card instead. Only with
 * both does it open ShumyqActivity.
 */
package com.evvivex.tonyshop.ui.fragment

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.ShumyqActivity
import com.evvivex.tonyshop.ui.activity.UnbindBankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WorkbenchTest : AppTest() {
    @Test
    fun workbenchShowsTheMerchantsFiguresAndBannerOpensItsPage() {
        Backend.bindCard(Backend.DEMO_PHONE)
        Backend.settleBills(Backend.DEMO_PHONE)
        signIn()
        // Waiting on the total count means the figures have loaded before the plain reads below.
        assertTrue(host.waitFor { it.isOn<MainActivity>() && it.text("tv_chargeOff_total_count") == "1" })
        assertEquals("托你示例理发店", host.text("tv_store_name"))
        assertEquals("1", host.text("tv_reservation_count"))
        assertEquals("0", host.text("tv_chargeOff_count"))
        // one settled bill: 38.00 less the 6% service fee
        assertTrue(host.text("tv_income_total"), host.text("tv_income_total").endsWith("35.72"))
        host.tap("rv_banner@0")
        assertTrue(host.screen(), host.isOn<CusH5Activity>())
        assertTrue(host.top!!.intent.getStringExtra("url")!!.contains("article?id=1001"))
    }

    @Test
    fun actionsNeedReservationSettingsFirstThenABankCard() {
        Backend.setReservations(Backend.DEMO_PHONE, false, 0)
        signIn()
        host.waitFor { it.isOn<MainActivity>() && it.text("tv_chargeOff_total_count") == "1" }
        host.tap("tv_shumyq")
        // tv_content is the dialog's message, and tv_right is the button that leads on to the
        // required page.
        assertEquals("需先进行预约设置，才能使用该功能哦～", host.text("tv_content"))
        host.tap("tv_right")
        assertTrue(host.screen(), host.top!!.intent.getStringExtra("url")!!.contains("booking-management/setting/new"))

        // settings made; back on the workbench the figures reload, and a card is asked for next
        Backend.setReservations(Backend.DEMO_PHONE, true, 2)
        host.back()
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() && it.text("tv_reservation_count") == "2" })
        host.tap("tv_hexjl")
        assertEquals("请先绑定银行卡才能使用该功能哦～", host.text("tv_content"))
        host.tap("tv_right")
        assertTrue(host.screen(), host.isOn<UnbindBankActivity>())
        // The card page is opened with curStatus 1; the default of 0 makes a missing extra fail.
        assertEquals(1, host.top!!.intent.getIntExtra("curStatus", 0))

        Backend.bindCard(Backend.DEMO_PHONE)
        // The longer settle lets the workbench reload with the newly bound card before the action
        // is tapped again.
        host.back().settle(2000)
        host.tap("tv_shumyq")
        assertTrue(host.screen(), host.isOn<ShumyqActivity>())
    }
}
