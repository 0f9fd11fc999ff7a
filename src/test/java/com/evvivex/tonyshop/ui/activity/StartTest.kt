package com.evvivex.tonyshop.ui.activity

import androidx.viewpager2.widget.ViewPager2
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    /** Guide pages swiped past the last one, splash, privacy popup (its link opens the agreement), agree: login. */
    @Test
    fun firstRunSwipesGuideAndAgreesToLogin() {
        host.launch()
        assertTrue(host.isOn<Splash1Activity>())
        repeat(3) { host.swipe("vp") }
        assertEquals(3, (host.view("vp") as ViewPager2).currentItem)
        host.swipe("vp").settle(2500)
        assertTrue(host.screen(), host.isOn<SplashActivity>())
        host.tapLink("《托你商家版隐私政策》")
        assertTrue(host.isOn<WebviewActivity>())
        assertEquals("https://shop-docs.example/#/protocol/merchant-privacy", host.top!!.intent.getStringExtra("url"))
        host.back().tap("tv_agree")
        assertTrue(host.screen(), host.isOn<LoginActivity>())
    }

    /** Declining twice quits; the next start asks again; agreeing there is kept, so a third start skips the popup. */
    @Test
    fun declineTwiceQuitsAndConsentIsKept() {
        host.launch().tap("tv_skip").settle(2500).tap("tv_disagree")
        assertEquals("退出应用", host.text("tv_disagree"))
        host.tap("tv_disagree")
        assertNull(host.screen(), host.top)
        host.close(); host = AppHost()
        host.launch().tap("tv_skip").settle(2500).tap("tv_disagree").tap("tv_agree")
        assertTrue(host.screen(), host.isOn<LoginActivity>())
        host.close(); host = AppHost()
        host.launch().tap("tv_skip").settle(2500)
        assertTrue(host.screen(), host.isOn<LoginActivity>())
    }
}
