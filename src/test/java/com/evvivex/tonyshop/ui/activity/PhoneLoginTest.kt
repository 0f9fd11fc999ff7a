package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneLoginTest : AppTest() {
    @Test
    fun merchantWithStoreReachesMain() {
        signIn()
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
    }
}
