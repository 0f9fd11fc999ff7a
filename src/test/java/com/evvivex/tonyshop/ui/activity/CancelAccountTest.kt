/*
 * Walks the account cancellation flow from the mine tab and checks the outcome screen, the
 * backend's store and the local login state kept in MMKV. cancelFromMine is shared by the first
 * two tests and ends on the status screen. What that screen shows depends on what each test seeded
 * before calling it. The third test starts the agreement and SMS screens directly by intent.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.Order
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView

class CancelAccountTest : AppTest() {
    private val phone = Backend.DEMO_PHONE

    /** Mine → 关于我们 → 注销账号 (confirm) → a reason → 提交 → tick the agreement → 确认注销. */
    private fun cancelFromMine() {
        signIn()
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        // rv_about@5 is the sixth row of the about list, and tv_confirm accepts the dialog it
        // opens. The submit button stays disabled until a reason row is picked.
        host.tap("rb_mine").tap("text:关于我们").tap("rv_about@5").tap("tv_confirm")
        assertFalse(host.view("tv_sub").isEnabled)
        host.tap("rv_logout@1").tap("tv_sub")
        assertTrue(host.screen(), host.isOn<OkLogoutActivity>())
        assertFalse(host.view("tv_go_cancel").isEnabled)
        host.tap("iv_check").tap("tv_go_cancel")
        assertTrue(host.screen(), host.waitFor { it.isOn<LogoutStatusActivity>() })
    }

    @Test
    fun merchantWithoutPendingIncomeIsCancelled() {
        Backend.setReservations(phone, true, 0)
        cancelFromMine()
        assertEquals("注销成功", host.text("tv_title"))
        assertFalse(Backend.hasStore(phone))
        // A successful cancel also signs out locally: the login flag reads false and no token is
        // left.
        assertFalse(MMKV.defaultMMKV().decodeBool("loginState"))
        assertNull(MMKV.defaultMMKV().decodeParcelable("login_token", LoginResponseBean::class.java))
        host.tap("tv_continue")
        assertTrue(host.screen(), host.isOn<LoginActivity>())
    }

    /** Refused: each reason opens the screen its code names (1024 income, 1025 bookings, 1026 home). */
    @Test
    fun refusalReasonsRouteByCode() {
        Backend.addCoupons(phone, 1, used = true) // pending income; the demo store also has an open booking
        // This order, together with the pending income and the open booking, produces the three
        // refusal rows counted below.
        Backend.st.byMobile(phone)!!.apply { orders += Order("o1", "NO1", this, emptyList(), emptyMap(), "", null) }
        cancelFromMine()
        assertEquals("注销失败", host.text("tv_title"))
        assertEquals(3, (host.view("rv_reason") as RecyclerView).adapter!!.itemCount)
        assertTrue(host.text("rv_reason@0/tv_name").contains("收益"))
        assertTrue(Backend.hasStore(phone))
        // The rows are tapped in list order, coming back each time. The second opens an H5 page
        // whose URL ends in the booking path, and the third goes to the main screen.
        host.tap("rv_reason@0")
        assertTrue(host.screen(), host.isOn<ShouyjlActivity>())
        host.back().tap("rv_reason@1")
        assertTrue(host.screen(), host.waitFor { it.isOn<H5Activity>() })
        assertTrue((host.top as H5Activity).h5Page.url.endsWith("#/pages-shopkeeper/booking-management/appointment/index"))
        host.back().tap("rv_reason@2")
        assertTrue(host.screen(), host.isOn<MainActivity>())
    }

    /** The agreement link opens its page; LogOutActivity (from its manifest entry) enables 确认注销 at 6 digits. */
    @Test
    fun agreementPageAndSmsForm() {
        host.start(Intent(host.app, OkLogoutActivity::class.java).putExtra("reason", "其他"))
        val link = host.view("altv_content") as TextView
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        host.settle()
        assertTrue(host.screen(), host.isOn<WebviewActivity>())
        val web = host.top!!.findViewById<WebView>(com.evvivex.tonyshop.R.id.wb_basic)
        // The timestamp joins the query, ahead of the page's fragment.
        assertTrue(Regex("https://shop-portal\\.example/\\?timestamp=\\d+#/protocol/account-cancellation").matches(shadowOf(web).lastLoadedUrl))
        host.start(Intent(host.app, LogOutActivity::class.java))
        // Five digits leave the confirm button off; the sixth digit turns it on.
        host.type("et_code", "12345")
        assertFalse(host.view("tv_check").isEnabled)
        host.type("et_code", "123456")
        assertTrue(host.view("tv_check").isEnabled)
        host.tap("tv_code")
        // After a code is requested, the button text becomes a countdown of digits followed by "
        // s".
        assertTrue(host.text("tv_code").matches(Regex("\\d+ s")))
    }
}
