package com.evvivex.tonyshop.ui.activity.order

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5Bridge
import com.alipay.mobile.h5container.service.H5Service
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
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
import com.mpaas.framework.adapter.api.MPFramework
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The merchant's own purchase orders, order detail, refunds / returns and after-sales, from the mine side of the bargain tab. */
@Config(qualifiers = "w360dp-h2000dp")
class OrdersTest : AppTest() {
    @get:Rule val tmp = TemporaryFolder()
    private val me = Backend.DEMO_PHONE

    /** A photo in the gallery: a small real image. */
    private fun photo(): File = tmp.newFile().also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", it) }

    /** A picture of a parcel's Code 128 label carrying [text]. */
    private fun label(text: String): File = tmp.newFile().also { f ->
        val m = Code128Writer().encode(text, BarcodeFormat.CODE_128, 300, 80)
        val img = BufferedImage(m.width + 40, m.height + 40, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until img.width) for (y in 0 until img.height)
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

    private fun toast(): String = ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty()
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        if (v.visibility != View.VISIBLE) return out
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    /** The view of the tab the pager shows now (order list or after-sales). */
    private fun page(): View {
        val pager = host.view("view_pager") as ViewPager2
        return (host.top as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    /** Numbers (order or refund) the current tab lists, top first. */
    private fun listed(): List<String> = views(page()).filter { it is TextView && host.idName(it) == "tv_g_order" }
        .map { (it as TextView).text.toString().removePrefix("订单编号").removePrefix("售后单号") }

    private fun tab(title: String) {
        host.tap("tv_tab_title#" + (0..4).first { host.text("tv_tab_title#$it") == title }).settle(1500)
    }

    /** Taps, in the current tab's row of [no], the view showing [text] (the row itself when null). */
    private fun tapRow(no: String, text: String? = null) {
        var row = views(page()).first { it is TextView && it.text.toString().endsWith(no) }
        while (row.parent !is RecyclerView) row = row.parent as View
        var v: View? = if (text == null) row else views(row).first { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        if (v!!.isEnabled) v.performClick()
        host.settle(2000)
    }

    @Test
    fun orderListPaysConfirmsBuysAgainAndDeletes() {
        val unpaid = Backend.placeOrder(me, "2000101")
        val sent = Backend.placeOrder(me, "2000201")
        Backend.markPaid(sent); Backend.ship(sent)
        toShopMine()
        host.tap("rv_mine@0").settle(2000)
        assertTrue(host.isOn<OrderListActivity>())
        assertEquals(setOf(unpaid, sent), listed().toSet())

        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        tapRow(unpaid, "立即付款")
        assertTrue(Backend.order(unpaid)!!.prepaid)

        tapRow(sent, "确认收货")
        host.tap("tv_confirm").settle(2000)
        assertEquals("确认收货成功", toast())
        assertEquals(8, Backend.order(sent)!!.status)

        tapRow(sent, "再次购买")
        assertTrue(host.isOn<ShoppingDetailActivity>())
        assertEquals("负离子大功率电吹风", host.text("tv_name"))
        host.back().settle(1500)

        tapRow(sent, "删除订单")
        host.tap("tv_confirm").settle(1000)
        assertEquals("删除成功", toast())
        assertTrue(Backend.order(sent)!!.deleted)
        assertEquals(listOf(unpaid), listed())
    }

    @Test
    fun orderDetailCancelsWithReasonThenDeletes() {
        val unpaid = Backend.placeOrder(me, "2000101")
        val paid = Backend.placeOrder(me, "2000301", 2)
        Backend.markPaid(paid)
        toShopMine()
        host.tap("rv_mine@0").settle(2000)
        tab("待付款")
        assertEquals(listOf(unpaid), listed())
        tab("待发货")
        assertEquals(listOf(paid), listed())

        tab("待付款")
        tapRow(unpaid)
        assertTrue(host.isOn<OrderDetailActivity>())
        assertEquals("待付款", host.text("tv_status"))
        host.tap("tv_left_1").tap("text:信息填写错误").tap("tv_verify").settle(2000)
        assertEquals("取消订单成功", toast())
        assertEquals(9 to 2, Backend.order(unpaid)!!.let { it.status to it.cancelReason })
        assertTrue(host.isOn<OrderListActivity>())
        assertEquals(emptyList<String>(), listed())
        tab("全部")
        assertTrue(listed().containsAll(listOf(unpaid, paid)))

        tapRow(unpaid)
        assertEquals("交易关闭", host.text("tv_status"))
        host.tap("tv_left_1").tap("tv_right").settle(2000)
        assertTrue(Backend.order(unpaid)!!.deleted)
        assertTrue(host.isOn<OrderListActivity>())
        assertEquals(listOf(paid), listed())
    }

    @Test
    fun refundWithPhotoIsEditedFromItsPageAndCancelled() {
        val paid = Backend.placeOrder(me, "2000101")
        Backend.markPaid(paid)
        toShopMine()
        host.tap("rv_mine@0").settle(2000)
        tapRow(paid)
        host.tap("tv_tuikuan").settle(1500)
        assertTrue(host.isOn<ApplyRefundActivity>())
        host.tap("ll_reason").tap("text:我不想要了").type("et_content", "不想要了，请退款")
        host.tap("sort_photo@0").answerOutside(photo()).settle(2000)
        host.tap("tv_go_submit").settle(1500)
        val r = Backend.refundOf(paid)!!
        assertEquals(listOf(1, 2, 19900, 2, 1), listOf(r.status, r.type, r.price, r.reason, r.files.size))

        host.tap("tv_go_detail").settle(1500)
        assertTrue(host.isOn<CusH5Activity>())
        assertTrue(host.top!!.intent.getStringExtra("url")!!.contains("refundID=${r.id}"))
        val page = (MPFramework.getExternalService(H5Service::class.java.name) as H5Service).topH5Page
        H5Bridge.dispatch(page, "editRefund", JSONObject().apply { put("refundType", 2); put("refundID", r.id); put("isHaveReceived", false) })
        host.settle(2000)
        assertTrue(host.isOn<ApplyRefundActivity>())
        assertEquals("我不想要了", host.text("tv_reason"))
        host.tap("ll_reason").tap("text:缺货").tap("tv_go_submit").settle(1500)
        assertEquals(5, Backend.refundOf(paid)!!.reason)
        assertTrue(host.isOn<CusH5Activity>())
        assertEquals(true, H5Bridge.lastSent("refreshRefundInfo")?.get("success"))

        host.back().tap("rv_mine@2").settle(2000)
        assertTrue(host.isOn<AfterSaleActivity>())
        assertEquals(listOf(r.refundNo), listed())
        tapRow(r.refundNo, "取消申请")
        host.tap("tv_confirm").settle(1000)
        assertEquals(3, Backend.refundOf(paid)!!.status)
        assertEquals(emptyList<String>(), listed())
    }

    @Test
    fun returnGetsTrackingNumberScannedFromItsLabel() {
        val sent = Backend.placeOrder(me, "2000201")
        Backend.markPaid(sent); Backend.ship(sent)
        toShopMine()
        host.tap("rv_mine@0").settle(2000)
        tapRow(sent)
        host.tap("tv_shouhou").tap("ll_return_refund").settle(1500)
        host.tap("ll_reason").tap("text:质量问题").type("et_content", "刀口有缺")
        host.tap("sort_photo@0").answerOutside(photo()).settle(2000)
        host.tap("tv_go_submit").settle(1500)
        val r = Backend.refundOf(sent)!!
        assertEquals(listOf(1, 1, 1), listOf(r.status, r.type, r.files.size))

        host.tap("tv_go").settle(2000)
        assertTrue(host.isOn<AfterSaleActivity>())
        assertEquals(1, listed().size)
        assertEquals("待审核", host.text("tv_refund_status"))
        assertEquals(2, Backend.advanceRefund(r.id))
        host.back().tap("rv_mine@2").settle(2000)
        assertEquals("平台同意退货", host.text("tv_refund_status"))
        tapRow(listed()[0], "填写物流单号")
        assertTrue(host.isOn<ActivityInputDelivery>())

        host.type("et_delivery_no", "SF12").settle(1000).type("et_delivery_no", "").settle(1000)
        assertEquals("请选择快递公司" to "手动选择", host.text("tv_express_company") to host.text("tv_express_remind"))
        assertFalse(host.view("tv_submit").isEnabled)
        host.tap("tv_submit").tap("cl_choose_delivery")
        assertTrue(host.isOn<ActivityInputDelivery>())
        assertEquals(2, Backend.refundOf(sent)!!.status)

        host.tap("img_scan").tap("ll_photo").answerOutside(label("SF9876543210")).settle(2000)
        assertEquals("SF9876543210", host.text("et_delivery_no"))
        assertEquals("顺丰速运", host.text("tv_express_company"))
        host.tap("tv_submit").settle(1500)
        assertTrue(host.isOn<AfterSaleActivity>())
        assertEquals("待平台收货", host.text("tv_refund_status"))
        val after = Backend.refundOf(sent)!!
        assertEquals(listOf<Any>(4, "SF9876543210", "1"), listOf(after.status, after.logisticsNo, after.companyId))
    }
}
