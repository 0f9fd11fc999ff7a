/*
 * Drives the merchant's own purchase orders against the backend: orders are seeded through
 * Backend, reached from the mine screen, and acted on through list rows, the detail page and the
 * refund form. Each result is checked both on screen and on the backend's stored order or refund.
 * Helpers find rows by walking the visible views of the pager's current fragment, read the latest
 * toast, and draw gallery images, among them a Code 128 label for the scan path. The class runs on
 * a tall screen so that lists show many rows; the paging test swaps in a short one so that it has
 * to scroll.
 */
package com.evvivex.tonyshop.ui.activity.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5Bridge
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.WeChat
import com.evvivex.tonyshop.ui.activity.AfterSaleActivity
import com.evvivex.tonyshop.ui.activity.ApplyRefundActivity
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.OrderListActivity
import com.evvivex.tonyshop.ui.activity.ShopMineActivity
import com.evvivex.tonyshop.ui.activity.ShoppingDetailActivity
import com.evvivex.tonyshop.ui.activity.shop.ActivityInputDelivery
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The merchant's own purchase orders, order detail, refunds / returns and after-sales, from the mine side of the bargain tab. */
@Config(qualifiers = "w360dp-h2000dp")
class OrdersTest : AppTest() {
    /**
     * Gives each test a fresh folder for its gallery images, removed afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val me = Backend.DEMO_PHONE

    /** A photo in the gallery: a small real image. */
    private fun photo(): File = tmp.newFile().also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", it) }

    /** A picture of a parcel's Code 128 label carrying [text]. */
    private fun label(text: String): File = tmp.newFile().also { f ->
        val m = Code128Writer().encode(text, BarcodeFormat.CODE_128, 300, 80)
        // Adds a 20 px margin on every side of the bar matrix, so a matrix w wide gives an image
        // w+40 wide.
        val img = BufferedImage(m.width + 40, m.height + 40, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until img.width) for (y in 0 until img.height)
            // Shifted by the 20 px margin, a pixel is black (0) when it falls inside the matrix on
            // a set bar and white (0xFFFFFF) otherwise.
            img.setRGB(x, y, if (x - 20 in 0 until m.width && y - 20 in 0 until m.height && m[x - 20, y - 20]) 0 else 0xFFFFFF)
        ImageIO.write(img, "png", f)
    }

    /** Logged in → bargain tab → mine. */
    private fun toShopMine() {
        signIn()
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        host.tap("rb_shopping").tap("iv_shop_mine")
        assertTrue(host.isOn<ShopMineActivity>())
    }

    /**
     * Gives "" when no toast has been shown yet; otherwise it joins the text of every TextView in
     * the toast's view.
     */
    private fun toast(): String = ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty()
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * Collects only views that are visible; returning before the children means a hidden view
     * hides its whole subtree.
     */
    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        if (v.visibility != View.VISIBLE) return out
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    /** The view of the tab the pager shows now (order list or after-sales). */
    private fun page(): View {
        val pager = host.view("viewPager") as ViewPager2
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id; this lookup
        // takes that id to be the pager position.
        return (host.top as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    /** Numbers (order or refund) the current tab lists, top first. */
    private fun listed(): List<String> = views(page()).filter { it is TextView && host.idName(it) == "tv_g_order" }
        .map { (it as TextView).text.toString().removePrefix("订单编号").removePrefix("售后单号") }

    /** Waits (letting the app and the stand-in work) until [cond] holds. */
    private fun until(cond: () -> Boolean) = assertTrue(host.screen(), host.waitFor { cond() })

    private fun tab(title: String) {
        // Finds the one of five tab titles that matches; first throws if none does. The settle
        // gives the new tab's list time to load.
        host.tap("tv_tab_title#" + (0..4).first { host.text("tv_tab_title#$it") == title }).settle(1500)
    }

    /** Taps, in the current tab's row of [no], the view showing [text] (the row itself when null). */
    private fun tapRow(no: String, text: String? = null) {
        // The match is by suffix because the label puts a prefix before the number.
        var row = views(page()).first { it is TextView && it.text.toString().endsWith(no) }
        // Climbs up to the RecyclerView's direct child, which is the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        var v: View? = if (text == null) row else views(row).first { it is TextView && it.text.toString() == text }
        // The matched text may not take clicks itself, so this climbs to its nearest clickable
        // ancestor; v!! throws if there is none.
        while (v != null && !v.isClickable) v = v.parent as? View
        // A disabled target is left untapped, so tests can check that nothing happened.
        if (v!!.isEnabled) v.performClick()
        host.settle()
    }

    /** A paid and shipped order of the merchant, opened from the order list on its detail; returns its number. */
    private fun openShippedOrder(): String {
        // placeOrder returns the order number, which is what listed() and tapRow() compare
        // against.
        val sent = Backend.placeOrder(me, "2000201")
        Backend.markPaid(sent); Backend.ship(sent)
        toShopMine()
        host.tap("rv_mine@0")
        until { listed() == listOf(sent) }
        tapRow(sent)
        // tv_shouhou showing means the detail page has loaded.
        until { host.find("tv_shouhou") != null }
        return sent
    }

    @Test
    fun orderListPaysConfirmsBuysAgainAndDeletes() {
        val unpaid = Backend.placeOrder(me, "2000101")
        val sent = Backend.placeOrder(me, "2000201")
        Backend.markPaid(sent); Backend.ship(sent)
        toShopMine()
        host.tap("rv_mine@0")
        assertTrue(host.isOn<OrderListActivity>())
        until { listed().toSet() == setOf(unpaid, sent) }

        // Paying needs WeChat installed; the wait below ends once the backend marks the order
        // prepaid.
        WeChat.install(host)
        tapRow(unpaid, "立即付款")
        until { Backend.order(unpaid)!!.prepaid }

        tapRow(sent, "确认收货")
        host.tap("tv_confirm")
        until { toast() == "确认收货成功" }
        // Confirming receipt leaves the order at status 8.
        assertEquals(8, Backend.order(sent)!!.status)

        // Waits for the row to redraw in its received state before its next buttons are tapped.
        until { views(page()).any { it is TextView && it.text == "删除订单" } }
        tapRow(sent, "再次购买")
        assertTrue(host.isOn<ShoppingDetailActivity>())
        until { host.find("tv_name")?.let { (it as TextView).text == "负离子大功率电吹风" } == true }
        host.back()

        tapRow(sent, "删除订单")
        host.tap("tv_confirm")
        until { toast() == "删除成功" }
        // The delete sets the backend flag and takes the order off the list.
        assertTrue(Backend.order(sent)!!.deleted)
        assertEquals(listOf(unpaid), listed())
    }

    @Test
    fun orderDetailCancelsWithReasonThenDeletes() {
        val unpaid = Backend.placeOrder(me, "2000101")
        val paid = Backend.placeOrder(me, "2000301", 2)
        Backend.markPaid(paid)
        toShopMine()
        host.tap("rv_mine@0")
        tab("待付款")
        until { listed() == listOf(unpaid) }
        tab("待发货")
        until { listed() == listOf(paid) }

        tab("待付款")
        tapRow(unpaid)
        assertTrue(host.isOn<OrderDetailActivity>())
        until { host.text("tv_status") == "待付款" }
        host.tap("tv_left_1").tap("text:信息填写错误").tap("tv_verify")
        until { host.isOn<OrderListActivity>() }
        assertEquals("取消订单成功", toast())
        // The cancel is saved as status 9 together with the picked reason's code.
        assertEquals(9 to 2, Backend.order(unpaid)!!.let { it.status to it.cancelReason })
        until { listed().isEmpty() }
        tab("全部")
        until { listed().toSet() == setOf(unpaid, paid) }

        tapRow(unpaid)
        until { host.text("tv_status") == "交易关闭" }
        // On a closed order the same left button deletes, and tv_right confirms.
        host.tap("tv_left_1").tap("tv_right")
        until { host.isOn<OrderListActivity>() }
        assertTrue(Backend.order(unpaid)!!.deleted)
        until { listed() == listOf(paid) }
    }

    @Test
    fun refundWithPhotoIsEditedFromItsPageAndCancelled() {
        val paid = Backend.placeOrder(me, "2000101")
        Backend.markPaid(paid)
        toShopMine()
        host.tap("rv_mine@0")
        until { listed() == listOf(paid) }
        tapRow(paid)
        until { host.find("tv_tuikuan") != null }
        host.tap("tv_tuikuan")
        assertTrue(host.isOn<ApplyRefundActivity>())
        host.tap("ll_reason").tap("text:我不想要了").type("et_content", "不想要了，请退款")
        // A photo deleted while its upload is under way isn't sent.
        Backend.busy { host.tap("sort_photo@0").answerOutside(photo()).tap("text:×").tap("sort_photo@0").answerOutside(photo()) }.settle()
        // A second slot showing means one photo is in place and the add slot has moved on.
        until { host.find("sort_photo@1") != null }
        host.tap("tv_go_submit")
        until { host.find("tv_go_detail") != null }
        val r = Backend.refundOf(paid)!!
        // In order: status, type, price, reason code and the count of files sent.
        assertEquals(listOf(1, 2, 19900, 2, 1), listOf(r.status, r.type, r.price, r.reason, r.files.size))

        host.tap("tv_go_detail")
        assertTrue(host.isOn<CusH5Activity>())
        assertTrue(host.top!!.intent.getStringExtra("url")!!.contains("refundID=${r.id}"))
        // The page's editRefund call reopens the form for this refund, with type 2 and goods not
        // received.
        host.h5("editRefund", JSONObject().apply { put("refundType", 2); put("refundID", r.id); put("isHaveReceived", false) })
        assertTrue(host.isOn<ApplyRefundActivity>())
        until { host.text("tv_reason") == "我不想要了" }
        host.tap("ll_reason").tap("text:缺货").tap("tv_go_submit")
        until { host.isOn<CusH5Activity>() }
        assertEquals(5, Backend.refundOf(paid)!!.reason)
        assertEquals(r.files, Backend.refundOf(paid)!!.files) // the uploaded photo is kept on edit
        // The app answers the page with a refreshRefundInfo message whose success is true.
        assertEquals(true, H5Bridge.lastSent("refreshRefundInfo")?.get("success"))

        // Item 2 of the mine list opens after-sales.
        host.back().tap("rv_mine@2")
        assertTrue(host.isOn<AfterSaleActivity>())
        until { listed() == listOf(r.refundNo) }
        tapRow(r.refundNo, "取消申请")
        host.tap("tv_confirm")
        until { listed().isEmpty() }
        // Cancelling leaves the refund at status 3 and takes it off the list.
        assertEquals(3, Backend.refundOf(paid)!!.status)
    }

    @Test
    fun returnGetsTrackingNumberScannedFromItsLabel() {
        val sent = openShippedOrder()
        host.tap("tv_shouhou").tap("ll_return_refund")
        // A space typed after a word stays.
        assertEquals("刀口 ", host.type("et_content", "刀口 ").text("et_content"))
        host.tap("ll_reason").tap("text:质量问题").type("et_content", "刀口有缺")
        Backend.busy { host.tap("sort_photo@0").answerOutside(photo()).tap("text:×").tap("sort_photo@0").answerOutside(photo()) }.settle()
        until { host.find("sort_photo@1") != null }
        host.tap("tv_go_submit")
        until { host.find("tv_go") != null }
        val r = Backend.refundOf(sent)!!
        assertEquals(listOf(1, 1, 1), listOf(r.status, r.type, r.files.size))

        host.tap("tv_go")
        assertTrue(host.isOn<AfterSaleActivity>())
        until { listed() == listOf(r.refundNo) && host.text("tv_refund_status") == "待审核" }
        // advanceRefund returns the refund's new status; 2 shows on the list as approval of the
        // return.
        assertEquals(2, Backend.advanceRefund(r.id))
        host.back().tap("rv_mine@2")
        until { listed() == listOf(r.refundNo) && host.text("tv_refund_status") == "平台同意退货" }
        tapRow(r.refundNo, "填写物流单号")
        assertTrue(host.isOn<ActivityInputDelivery>())

        // A number with a known prefix picks its courier by itself; clearing the field goes back
        // to manual choice and disables submit.
        host.type("et_delivery_no", "SF12")
        until { host.text("tv_express_company") == "顺丰速运" }
        host.type("et_delivery_no", "")
        until { host.text("tv_express_company") == "请选择快递公司" && host.text("tv_express_remind") == "手动选择" }
        assertFalse(host.view("tv_submit").isEnabled)
        // With no number, neither submit nor the courier chooser does anything: no search field
        // opens, and the status stays 2.
        host.tap("tv_submit").tap("cl_choose_delivery").settle()
        assertTrue(host.isOn<ActivityInputDelivery>())
        assertEquals(null, host.find("et_search"))
        assertEquals(2, Backend.refundOf(sent)!!.status)

        // A number with no known prefix leaves the courier to be picked by hand through the
        // search.
        host.type("et_delivery_no", "12345678")
        until { host.text("tv_express_remind") == "手动选择" }
        host.tap("cl_choose_delivery").type("et_search", "中通").tap("text:中通快递")
        assertEquals("中通快递", host.text("tv_express_company"))
        assertTrue(host.view("tv_submit").isEnabled)

        // The scan path reads the label picked from the gallery into the number field and detects
        // the courier again.
        host.tap("img_scan").tap("ll_photo").answerOutside(label("SF9876543210"))
        until { host.text("tv_express_company") == "顺丰速运" }
        assertEquals("SF9876543210", host.text("et_delivery_no"))
        host.tap("tv_submit")
        until { host.isOn<AfterSaleActivity>() && host.text("tv_refund_status") == "待平台收货" }
        val after = Backend.refundOf(sent)!!
        // Submitting records status 4, the scanned number and the detected courier's id.
        assertEquals(listOf<Any>(4, "SF9876543210", "1"), listOf(after.status, after.logisticsNo, after.companyId))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun tabsFilterByStatusAndPage() {
        // 13 orders in all on the short screen, so the listing only fills up through scrolling and
        // the later pages.
        val unpaid = (1..11).map { Backend.placeOrder(me, "2000301") }
        val paid = Backend.placeOrder(me, "2000101")
        val sent = Backend.placeOrder(me, "2000201")
        Backend.markPaid(paid); Backend.markPaid(sent); Backend.ship(sent)
        toShopMine()
        host.tap("rv_mine@0")
        // Scrolls 300 px at a time and collects every listed number; it stops only when the list
        // can't scroll further and a step brought nothing new, so a page that loads at the bottom
        // is still picked up.
        fun scrolledThrough(): Set<String> {
            until { listed().isNotEmpty() }
            val seen = LinkedHashSet(listed())
            // Looked up from the current page on each call, rather than kept.
            val list = { page().findViewById<RecyclerView>(com.evvivex.tonyshop.R.id.rv_order) }
            do {
                val before = seen.size
                list().smoothScrollBy(0, 300)
                host.settle(1000)
                seen += listed()
            } while (list().canScrollVertically(1) || seen.size > before)
            return seen
        }
        assertEquals((unpaid + paid + sent).toSet(), scrolledThrough())
        tab("待付款")
        assertEquals(unpaid.toSet(), scrolledThrough())
        tab("待发货")
        until { listed() == listOf(paid) }
        tab("待收货")
        until { listed() == listOf(sent) }
        tab("已完成")
        // None of the seeded orders is finished.
        until { listed().isEmpty() }
    }

    @Test
    fun refundRules() {
        val sent = openShippedOrder()
        // A shipped order offers after-sales on its detail page but not the plain refund button.
        assertEquals(null, host.find("tv_tuikuan"))
        host.tap("tv_shouhou").tap("ll_return_only")
        assertTrue(host.isOn<ApplyRefundActivity>())
        host.tap("tv_go_submit")
        // The description is the first thing checked.
        assertEquals("请填写问题描述原因", toast())
        host.type("et_content", "少了配件").tap("ll_reason").tap("text:缺货")
        // Submit stays disabled until the received state is chosen; tapping it anyway creates no
        // refund.
        assertFalse(host.view("tv_go_submit").isEnabled)
        host.tap("tv_go_submit").settle()
        assertEquals(null, Backend.refundOf(sent))
        host.tap("ll_goods").tap("text:已收到货")
        assertTrue(host.view("tv_go_submit").isEnabled)
        host.tap("tv_go_submit")
        until { host.find("tv_go") != null }
        val r = Backend.refundOf(sent)!!
        // Reason 5 is the same code the stock-out reason gave in the edit test.
        assertEquals(listOf(1, 2, 5), listOf(r.status, r.type, r.reason))

        host.tap("tv_go")
        until { listed() == listOf(r.refundNo) }
        // A pending refund offers only the cancel action.
        assertEquals("取消申请", host.text("tv_operate1"))
        assertEquals(null, host.find("tv_operate2"))
        // At status 6 the row shows refund in progress and has no action left.
        assertEquals(6, Backend.advanceRefund(r.id))
        host.back().tap("rv_mine@2")
        until { listed() == listOf(r.refundNo) && host.text("tv_refund_status") == "退款中" }
        assertEquals(null, host.find("tv_operate1"))

        host.back().tap("rv_mine@0")
        until { listed() == listOf(sent) }
        tapRow(sent)
        // The detail's after-sales button now shows the refund in progress and opens that refund's
        // web page.
        until { host.find("tv_shouhou")?.let { (it as TextView).text == "退款中" } == true }
        host.tap("tv_shouhou")
        assertTrue(host.isOn<CusH5Activity>())
        assertTrue(host.top!!.intent.getStringExtra("url")!!.contains("refundID=${r.id}"))
    }
}
