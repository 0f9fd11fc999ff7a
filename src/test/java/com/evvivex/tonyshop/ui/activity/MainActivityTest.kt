/*
 * Signs the demo merchant in and checks that the IM SDK logs in as the store's shopkeeper. It then
 * taps each bottom tab in turn and checks which fragment is shown.
 */
package com.evvivex.tonyshop.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.ui.fragment.HairCutFragment
import com.evvivex.tonyshop.ui.fragment.MessageFragment
import com.evvivex.tonyshop.ui.fragment.MineFragment
import com.evvivex.tonyshop.ui.fragment.ShoppingFragment
import com.tencent.imsdk.v2.V2TIMManagerImpl
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {
    @Test
    fun tabsSwitchPagesAndTheShopkeeperLogsIntoIm() {
        // Logging out first means that a non-null login user later can only come from this
        // sign-in.
        V2TIMManagerImpl.getInstance().logout(null)
        signIn()
        // the workbench caches the store, then the IM login uses its shopkeeper id and the user sig
        assertTrue(host.waitFor { it.isOn<MainActivity>() && V2TIMManagerImpl.getInstance().loginUser != null })
        // Reads the shopkeeper id out of the store JSON cached in MMKV by matching that one field
        // with a regex.
        val shopkeeper = Regex("\"shopkeeper\":\"(\\w+)\"").find(MMKV.defaultMMKV().decodeString("storeInfo")!!)!!.groupValues[1]
        assertEquals(shopkeeper, V2TIMManagerImpl.getInstance().loginUser)

        val pager = host.view("mainViewpager") as ViewPager2
        // FragmentStateAdapter tags each fragment "f" followed by its item id, which by default
        // equals the position, so this finds the page now shown.
        fun shown() = (host.top as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pager.currentItem}")
        assertTrue(shown() is HairCutFragment)
        host.tap("rb_shopping"); assertTrue(shown() is ShoppingFragment)
        host.tap("rb_message"); assertTrue(shown() is MessageFragment)
        host.tap("rb_mine"); assertTrue(shown() is MineFragment)
        host.tap("rb_haircut"); assertTrue(shown() is HairCutFragment)
    }
}
