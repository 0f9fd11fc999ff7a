/*
 * Drives the signed-in app with messages that the test backend pushes into the IM SDK. It checks
 * the system notifications they post, the rows and unread badges on the messages page, and the
 * screen each row or notification opens. Every test starts with signInToIm, which resets the IM
 * login and clears both merchant conversations' unread counts, so counts begin at zero. The badge
 * helpers reach a view from a known id's parent, because tv_notice_red is found both in the bottom
 * bar and on the messages page.
 */
package com.evvivex.tonyshop.ui.fragment

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.TransparentNoticeMessageActivity
import com.evvivex.tonyshop.ui.activity.TransparentReservationActivity
import com.evvivex.tonyshop.ui.activity.order.OrderDetailActivity
import com.tencent.imsdk.v2.V2TIMManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MessagesTest : AppTest() {
    private val im get() = V2TIMManagerImpl.getInstance()
    /**
     * Read again on each access, so a condition inside waitFor sees notifications posted since the
     * last check.
     */
    private val notifications get() = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * All platform messages carry the same notice URL, which the first test expects CusH5Activity
     * to receive when its row is tapped.
     */
    private fun platform(title: String) = Backend.sendPlatform(title, "https://h5.shop.example/#/notice/1")
    /** The unread mark on the messages tab of the bottom bar. */
    private fun AppHost.mainBadge(): View = (top!!.findViewById<View>(R.id.rg_menu).parent as View).findViewById(R.id.tv_notice_red)
    /** The unread marks on the notice and platform tabs of the messages page. */
    private fun AppHost.tabBadge(notice: Boolean): View = top!!.findViewById<View>(R.id.tv_platform_red)
        .let { if (notice) (it.parent as View).findViewById(R.id.tv_notice_red) else it }
    /**
     * Null when the view is missing or not a TextView, so a waitFor condition stays false while
     * the row isn't shown yet, instead of throwing.
     */
    private fun AppHost.shown(spec: String) = (find(spec) as? TextView)?.text?.toString()

    /** Logged in and in the IM, with no unread messages left from earlier runs. */
    private fun signInToIm() {
        // Logging out first means loginUser is set again only by this sign-in, which the wait
        // below depends on.
        im.logout(null)
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() && im.loginUser != null })
        // Marks both merchant conversations read, so badge checks don't count messages sent by
        // earlier tests.
        for (id in listOf("account_merchant_notification", "account_merchant_platform"))
            V2TIMManagerImpl.getMessageManager().markC2CMessageAsRead(id, null)
        host.settle(500)
    }

    @Test
    fun imMessagesShowInTheListsRaiseTheBadgeAndOpenTheirTargets() {
        signInToIm()
        Backend.sendNotice(7, mapOf("orderNo" to "T20240001", "content" to "您的订单已发货"))
        host.settle()
        // single() also fails unless exactly one notification has been posted.
        assertEquals("发货提示", notifications.single().extras.getString("android.title"))
        // the notification opens the messages tab, where the notice heads the list
        host.start(shadowOf(notifications.single().contentIntent).savedIntent)
        // host.screen() is the assertion message, so a timeout prints what the screen showed.
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() && it.shown("rv_list@0/tv_order_no") == "T20240001" })
        host.tap("rv_list@0")
        assertTrue(host.screen(), host.isOn<OrderDetailActivity>())
        assertEquals("T20240001", host.top!!.intent.getStringExtra("orderNo"))
        host.back()

        // A real-time pause; settle only advances the app's clock in 100 ms steps with short real
        // sleeps.
        Thread.sleep(2100)
        platform("平台公告")
        // The bottom-bar badge can lag behind the notification, hence waitFor rather than a single
        // check.
        assertTrue(host.waitFor { notifications.size == 2 && it.mainBadge().visibility == View.VISIBLE })
        // Leaves and reopens the messages tab before its platform tab badge is checked.
        host.tap("rb_haircut").tap("rb_message")
        assertEquals(View.VISIBLE, host.tabBadge(false).visibility)
        host.tap("text:平台消息")
        // rv_list#1 is the second shown view with that id, the platform tab's list.
        assertTrue(host.screen(), host.waitFor { it.shown("rv_list#1@0/tv_title") == "平台公告" })
        assertEquals(View.GONE, host.tabBadge(false).visibility)
        // Opening the platform tab hides its own badge at once; the bottom-bar badge is polled
        // because it may update later.
        assertTrue(host.waitFor { it.mainBadge().visibility != View.VISIBLE })
        host.tap("rv_list#1@0")
        assertTrue(host.screen(), host.isOn<CusH5Activity>())
        assertEquals("https://h5.shop.example/#/notice/1", host.top!!.intent.getStringExtra("url"))
    }

    @Test
    fun notificationsOpenTheBookingOrTheMessagesByKind() {
        signInToIm()
        Backend.sendNotice(1, mapOf("reservationId" to "R88", "bookingTime" to "2024年05月01日 10:30", "bookingBy" to "李先生"))
        host.settle()
        val booking = notifications.single()
        assertEquals("您有新的一条预约通知，请查看！！", booking.extras.getString("android.title"))
        // The target is read from the pending intent before it is started, so the check doesn't
        // depend on the activity opening.
        assertEquals(TransparentReservationActivity::class.java.name, shadowOf(booking.contentIntent).savedIntent.component!!.className)
        host.start(shadowOf(booking.contentIntent).savedIntent)
        // The opened screen receives a URL that carries the booking's reservationId.
        assertTrue(host.screen(), host.top!!.intent.getStringExtra("url")!!.contains("reservationId=R88"))
        host.back()

        Thread.sleep(2100)
        Backend.sendNotice(2, mapOf("reservationId" to "R88", "cancelReason" to "临时有事"))
        host.settle()
        // Chosen by title, because the booking notification may still be listed; single() also
        // fails on zero or several matches.
        val cancel = notifications.single { it.extras.getString("android.title") == "您有新的一条用户取消通知，请查看！！" }
        assertEquals(TransparentNoticeMessageActivity::class.java.name, shadowOf(cancel.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun unreadCountsDriveTheBadges() {
        signInToIm()
        Backend.sendNotice(7, mapOf("orderNo" to "T1", "content" to "已发货"))
        // 100 unread platform messages, enough that the tab badge must show the capped text 99+.
        repeat(100) { platform("公告$it") }
        // Going to the mine tab first makes the tap on rb_message a real tab change.
        host.tap("rb_mine").tap("rb_message")
        // notices are read once the tab opens; platform messages stay unread until their tab opens
        assertEquals(View.GONE, host.tabBadge(true).visibility)
        assertEquals("99+", (host.tabBadge(false) as TextView).text.toString())
        assertEquals(View.VISIBLE, host.mainBadge().visibility)
        host.tap("text:平台消息")
        assertTrue(host.waitFor { it.tabBadge(false).visibility == View.GONE && it.mainBadge().visibility != View.VISIBLE })
    }
}
