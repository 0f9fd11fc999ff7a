/*
 * Buys the first bargain deal through the pay screen and drives WeChat payment through the WeChat
 * helper. Each test checks the screen reached and the status the backend keeps for the order. A
 * paid order ends at status 4 on the success screen, while a failed or cancelled one stays at
 * status 1 and opens its order detail. The second test also covers the refusals raised before any
 * order exists: no address, then WeChat not installed.
 */
package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.WeChat
import com.evvivex.tonyshop.ui.activity.order.OrderDetailActivity
import com.evvivex.tonyshop.ui.activity.order.PaySuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PayTest : AppTest() {
    /** Bargain tab → first deal → buy sheet (first spec, one piece) → PayActivity. */
    private fun toPay(): AppHost {
        // Signs in only when the main screen is not already showing, so a second call in the same
        // test keeps the session.
        if (!host.isOn<MainActivity>()) assertTrue(host.screen(), signIn().waitFor { it.isOn<MainActivity>() })
        host.tap("rb_shopping")
        assertTrue(host.screen(), host.waitFor { it.find("rv_shop@0") != null })
        host.tap("rv_shop@0")
        assertTrue(host.screen(), host.waitFor { it.find("text:立即购买") != null })
        host.tap("tv_go_shop").tap("tv_ok")
        assertTrue(host.screen(), host.waitFor { it.isOn<PayActivity>() && it.text("tv_real_pay_price").endsWith("199.00") })
        return host
    }

    /** On PayActivity: adds an address through the address list and chooses it. */
    private fun addAndChooseAddress() {
        host.tap("cl_address_add").tap("fl_add")
        host.type("et_name", "张三").type("et_mobile", "13912345678").type("et_address_detail", "中关村大街1号").tap("tv_save")
        assertTrue(host.screen(), host.waitFor { it.find("rv_address@0") != null })
        host.tap("rv_address@0")
        assertTrue(host.screen(), host.waitFor { it.isOn<PayActivity>() && it.text("tv_address").endsWith("中关村大街1号") })
    }

    /** Taps pay; WeChat answers with [errCode] (after its server has told the backend, when paid). Returns the order no. */
    private fun payWith(errCode: Int): String {
        // Cleared before the tap, so the outside requests recorded from an earlier payment are
        // gone.
        host.outside.clear()
        host.tap("tv_pay")
        assertTrue(host.screen(), host.waitFor { WeChat.lastPayReq(it) != null })
        val req = WeChat.lastPayReq(host)!!
        if (errCode == 0) assertTrue(Backend.markPaid(req.prepayId))
        WeChat.answerPay(host, req.prepayId, errCode)
        // The newest order number is taken as the one this payment created.
        return Backend.orderNos(Backend.DEMO_PHONE).last()
    }

    @Test
    fun buysDealWithWeChatPay() {
        toPay()
        addAndChooseAddress()
        WeChat.install(host)
        val paid = payWith(0)
        assertTrue(host.screen(), host.waitFor { it.isOn<PaySuccessActivity>() })
        assertTrue(host.text("tv_pay_price").endsWith("199.00"))
        assertEquals(4, Backend.order(paid)!!.status)
        host.tap("tv_order_detail")
        assertTrue(host.screen(), host.waitFor { it.isOn<OrderDetailActivity>() && it.text("tv_order_no") == paid })

        host.back()
        toPay()
        val failed = payWith(-1)
        assertTrue(host.screen(), host.waitFor { it.isOn<OrderDetailActivity>() && it.text("tv_order_no") == failed })
        assertEquals(1, Backend.order(failed)!!.status)
    }

    @Test
    fun payOutcomes() {
        toPay().tap("tv_pay")
        assertEquals("请先填写收货地址！", host.text("tv_content"))
        host.tap("tv_know")
        addAndChooseAddress()
        host.tap("tv_pay")
        assertEquals("未安装微信，无法使用微信支付", host.text("tv_content"))
        host.tap("tv_know")
        // Neither refusal created an order.
        assertTrue(Backend.orderNos(Backend.DEMO_PHONE).isEmpty())
        WeChat.install(host)
        val cancelled = payWith(-2)
        assertTrue(host.screen(), host.waitFor { it.isOn<OrderDetailActivity>() && it.text("tv_order_no") == cancelled })
        assertFalse(host.find("text:支付成功") != null)
        assertEquals(1, Backend.order(cancelled)!!.status)
    }
}
