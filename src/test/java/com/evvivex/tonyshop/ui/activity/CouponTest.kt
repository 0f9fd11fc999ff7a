package com.evvivex.tonyshop.ui.activity

import android.view.ViewGroup
import android.widget.TextView
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.Backend.DEMO_PHONE
import com.evvivex.tonyshop.host.qrPicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Signs the demo merchant in with a bank card on file; ends on the workbench with its data loaded. */
fun AppTest.workbench(): AppHost {
    Backend.bindCard(DEMO_PHONE, "6222020200112233446")
    signIn()
    assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() && (it.find("tv_chargeOff_total_count") as? TextView)?.text?.isNotEmpty() == true })
    return host.settle(1000)
}

class CouponTest : AppTest() {
    /** The text of the last toast (utilcodex shows it in a view of its own). */
    private fun lastToast() = (ShadowToast.getLatestToast()?.view as? ViewGroup)
        ?.let { g -> (0 until g.childCount).mapNotNull { (g.getChildAt(it) as? TextView)?.text }.joinToString() }
    private fun unused(n: Int) = Backend.coupons(DEMO_PHONE).filter { !it.used && it.city == "上海市" }[n]
    private fun used(code: String) = Backend.coupons(DEMO_PHONE).first { it.code == code }.used
    private fun AppHost.shows(text: String) = waitFor(5000) { it.find("text:$text") != null }

    /** Checks the coupon in the popup and confirms it; ends on the success panel. */
    private fun AppHost.confirmCoupon(name: String) {
        assertTrue(screen(), waitFor { it.find("tv_quan_name") != null })
        assertEquals(name, text("tv_quan_name"))
        tap("tv_verify")
        assertTrue(screen(), waitFor { it.find("ll_check_success") != null })
    }

    @Test
    fun scannedCouponIsVerified() {
        workbench().tap("tv_saomyq")
        assertTrue(host.screen(), host.isOn<ScanQuanActivity>())
        // No camera here: the scanner reports it, the picture route remains.
        assertEquals("相机打开失败", lastToast())
        val c = unused(0)
        host.tap("ll_photo").answerOutside(qrPicture(c.code))
        host.confirmCoupon(c.couponName)
        assertTrue(used(c.code))
        // The same code again: the server's refusal shows its message.
        host.tap("tv_continue").tap("ll_photo").answerOutside(qrPicture(c.code))
        assertTrue(host.screen(), host.shows("此券码已核销过了"))
    }

    @Test
    fun typedCouponIsVerifiedAndAUsedOneRefused() {
        workbench().tap("tv_shumyq")
        val c = unused(1)
        host.type("et_input", c.code).tap("tv_check").confirmCoupon(c.couponName)
        assertTrue(used(c.code))
        // The seeded coupon charged off yesterday: the server's refusal shows its message.
        val old = Backend.coupons(DEMO_PHONE).first { it.used && it.code != c.code }
        host.tap("tv_continue").type("et_input", old.code).tap("tv_check")
        assertTrue(host.screen(), host.shows("此券码已核销过了"))
    }

    @Test
    fun couponRefusals() {
        workbench().tap("tv_shumyq")
        // Empty or short: the check button stays disabled, nothing is sent.
        host.type("et_input", "").tap("tv_check")
        assertTrue(host.find("tv_quan_name") == null && !host.view("tv_check").isEnabled)
        host.type("et_input", "80000000000").tap("tv_check")
        assertFalse(host.view("tv_check").isEnabled)
        host.type("et_input", "800000000000").tap("tv_check")
        assertTrue(host.screen(), host.shows("此券码不存在，请向用户获取正确的券码"))
        host.tap("tv_know")
        val other = Backend.coupons(DEMO_PHONE).first { it.city != "上海市" }
        host.type("et_input", other.code).tap("tv_check")
        assertTrue(host.screen(), host.shows("该服务券不支持当前城市使用"))
        assertFalse(used(other.code))
        // A picture without a code.
        host.tap("tv_know").back().tap("tv_saomyq").tap("ll_photo").answerOutside(qrPicture(null))
        assertTrue(host.screen(), host.shows("此券码不存在，请向用户获取正确的券码"))
    }
}
