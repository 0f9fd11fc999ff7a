/*
 * Opens the bargain tab of a signed-in merchant and checks the deal list, a deal's detail and its
 * product page against the backend's seeded deals. The paging test relies on the seed holding
 * three deals. Ten added deals then fill a first page, and the other three arrive with the second.
 */
package com.evvivex.tonyshop.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DealsTest : AppTest() {
    /**
     * Counts the adapter's items, including any that are not laid out on screen.
     */
    private fun shown() = (host.view("rv_shop") as RecyclerView).adapter!!.itemCount

    private fun openDeals() {
        assertTrue(host.screen(), signIn().waitFor { it.isOn<MainActivity>() })
        host.tap("rb_shopping")
        assertTrue(host.screen(), host.waitFor { it.find("rv_shop@0") != null })
    }

    @Test
    fun browsesDeals() {
        openDeals()
        assertEquals(listOf("专业美发剪刀套装", "负离子大功率电吹风", "一次性无纺布围布"), (0..2).map { host.text("rv_shop@$it/tv_name") })
        // The third seeded deal has not started yet: its time reads as a countdown to the start,
        // and its buy button is found disabled later.
        assertTrue(host.text("rv_shop@2/tv_time").endsWith("后开始"))
        assertTrue((host.view("banner") as Banner<*, *>).adapter.getData(0).toString().endsWith("/files/mall-banner.png"))
        host.tap("rv_shop@0")
        assertTrue(host.screen(), host.waitFor { it.isOn<GroupingDetailActivity>() && it.find("tv_count_info") != null })
        assertEquals("美发剪刀套装限时特惠", host.text("tv_a_name"))
        assertEquals("2家店铺已参与，已购买3件", host.text("tv_count_info"))
        assertTrue(host.view("tv_go_shop").isEnabled)
        host.tap("ll_skip_item")
        assertTrue(host.screen(), host.waitFor { it.isOn<ShoppingDetailActivity>() && it.find("text:专业美发剪刀套装") != null })
        host.back().back().tap("rv_shop@2")
        assertTrue(host.screen(), host.waitFor { it.isOn<GroupingDetailActivity>() && it.text("tv_go_shop") == "活动未开始" })
        assertFalse(host.view("tv_go_shop").isEnabled)
    }

    @Test
    fun dealsListPagesByTen() {
        Backend.addDeals(10)
        openDeals()
        assertEquals(10, shown())
        host.settle(1000)
        val srl = host.view("srl") as SmartRefreshLayout
        // autoLoadMore returns whether a load began; once the second page has loaded there is no
        // more data, so the later call returns false.
        assertTrue(srl.autoLoadMore())
        assertTrue(host.screen(), host.waitFor { shown() == 13 })
        host.settle(1000)
        assertFalse("no more pages", srl.autoLoadMore())
    }
}
