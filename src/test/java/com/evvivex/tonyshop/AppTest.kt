package com.evvivex.tonyshop

import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.util.ButtonUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the app from its launcher against a fresh backend stand-in; the helpers drive it as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var host: AppHost

    @Before
    fun startHost() {
        if (Backend.url.isEmpty()) Backend.start()
        Backend.reset()
        Backend.verbose = System.getProperty("backend.log") == "true"
        System.setProperty("tonyshop.backend", Backend.url)
        // Each test is a new app process, whose statics start fresh; Robolectric keeps them across tests.
        ButtonUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        host = AppHost()
    }

    @After
    fun closeHost() = host.close()

    /** Launcher → guide (skip) → splash → privacy popup (agree) → LoginActivity. */
    fun startToLogin(): AppHost {
        host.launch().tap("tv_skip").settle(2500).tap("tv_agree")
        return host
    }

    /** From the start, logs in with phone + SMS code; ends where the app sends this merchant. */
    fun signIn(phone: String = Backend.DEMO_PHONE): AppHost {
        startToLogin().tap("fl_phone").tap("tv_agree").type("et_phone", phone).tap("tv_get_code")
        host.type("et_code", Backend.lastSmsCode(phone)!!)
        assertTrue(host.screen(), host.waitFor { it.top?.javaClass?.simpleName != "CodeActivity" })
        return host
    }

    inline fun <reified T> AppHost.isOn(): Boolean = top is T
}
