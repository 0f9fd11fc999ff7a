package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class VersionCheckTest : AppTest() {
    /** The downloaded package, in the app's external cache or (not mounted) its cache. */
    private fun updateFile() = listOfNotNull(host.app.externalCacheDir, host.app.cacheDir)
        .map { File(it, "tonyshop-update.apk") }.firstOrNull { it.length() > 0 }

    private fun asksToUpdate() = host.screen().contains("发现新版本")

    /** An optional update on the login screen: 去更新 downloads the package into the app's cache and hands it to the installer. */
    @Test
    fun optionalUpdateDownloadsIntoTheCache() {
        Backend.updateForce = "0"
        startToLogin()
        assertEquals("发现新版本，版本号：2.0.0", host.text("tv_title"))
        host.tap("tv_confirm")
        assertTrue(host.waitFor { updateFile() != null && it.outside.isNotEmpty() })
        assertEquals("application/vnd.android.package-archive", host.outside.last().type)
        assertFalse(asksToUpdate())
    }

    /** Forced: no cancel, and the dialog stays after 去更新. Optional, declined: Main doesn't ask again. None: no dialog. */
    @Test
    fun forcedDeclinedAndNoUpdate() {
        Backend.updateForce = "1"
        startToLogin()
        assertNull(host.screen(), host.find("tv_cancel"))
        host.tap("tv_confirm")
        assertEquals("去更新", host.text("tv_confirm"))
        host.close(); host = AppHost()
        Backend.updateForce = "0"
        host.launch().tap("tv_skip").settle(2500).tap("tv_cancel")
        host.tap("fl_phone").tap("tv_agree").type("et_phone", Backend.DEMO_PHONE).tap("tv_get_code")
        host.type("et_code", Backend.lastSmsCode(Backend.DEMO_PHONE)!!)
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        host.settle(2000)
        assertFalse(host.screen(), asksToUpdate())
        host.close(); host = AppHost()
        Backend.updateForce = "2"
        host.launch().settle(2500)
        assertTrue(host.isOn<MainActivity>())
        assertFalse(host.screen(), asksToUpdate())
    }
}
