/*
 * Signs in and walks the mine tab's actions in order on one activity stack. It checks the store
 * details against the storeInfo MMKV entry, the support number dialled through an intent that
 * leaves the app, and the about page's privacy link. It then logs out, which must land on
 * LoginActivity with loginState cleared.
 */
package com.evvivex.tonyshop.ui.fragment

import android.content.Intent
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.ui.activity.AboutActivity
import com.evvivex.tonyshop.ui.activity.LoginActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.WebviewActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MineTest : AppTest() {
    @Test
    fun mineShowsTheStoreCallsSupportOpensAboutAndLogsOut() {
        signIn()
        host.waitFor { it.isOn<MainActivity>() }
        host.tap("rb_mine")
        assertTrue(host.waitFor { it.text("tv_store_no").startsWith("店铺编号：TN") })
        assertEquals("托你示例理发店", host.text("tv_store_name#1"))
        // The store number after the full-width colon must appear in the stored storeInfo text.
        assertTrue(MMKV.defaultMMKV().decodeString("storeInfo")!!.contains(host.text("tv_store_no").substringAfter('：')))

        host.tap("text:联系客服").tap("text:400-0000-000")
        // AppHost puts intents that resolve outside the app's package into outside, newest last,
        // so the dial intent is the last entry.
        val call = host.outside.last()
        assertTrue(call.action == Intent.ACTION_DIAL || call.action == Intent.ACTION_CALL)
        assertEquals("tel:4000000000", call.dataString)

        host.tap("text:关于我们")
        assertTrue(host.screen(), host.isOn<AboutActivity>())
        host.tap("rv_about@1")
        assertTrue(host.screen(), host.isOn<WebviewActivity>())
        assertTrue(host.top!!.intent.getStringExtra("url")!!.endsWith("/protocol/merchant-privacy"))
        // The first back closes the web page and the second closes the about page, returning to
        // the mine tab for log-out.
        host.back().back()

        host.tap("iv_out").tap("text:确定")
        assertTrue(host.screen(), host.waitFor { it.isOn<LoginActivity>() })
        assertFalse(MMKV.defaultMMKV().decodeBool("loginState"))
    }
}
