package com.evvivex.tonyshop.ui.activity

import android.os.Looper
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.host.Backend
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

class SessionTest : AppTest() {
    private fun token() = MMKV.defaultMMKV().decodeParcelable("login_token", LoginResponseBean::class.java)!!.accessToken

    /** TokenService's 3-hour timer asks for a refresh; BaseActivity1 renews through passport/refresh and keeps the new token. */
    @Test
    fun timerRefreshesTheToken() {
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        val old = token()
        // The last refresh was four hours ago; three hours of the app's clock pass.
        MMKV.defaultMMKV().encode("refreshTokenTime", (System.currentTimeMillis() - 4 * 3_600_000L).toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3))
        assertTrue(host.waitFor { token() != old })
        // A day and an hour since the last refresh count as 25 hours, not one.
        val renewed = token()
        MMKV.defaultMMKV().encode("refreshTokenTime", (System.currentTimeMillis() - 25 * 3_600_000L).toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3))
        assertTrue(host.waitFor { token() != renewed })
        host.tap("rb_mine")
        assertTrue(host.screen(), host.waitFor { it.screen().contains("托你示例理发店") })
        assertTrue(host.isOn<MainActivity>())
    }

    /** An expired access token is renewed on the refused call; once the refresh token is refused too, back to login. */
    @Test
    fun refusedRefreshLeadsBackToLogin() {
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        val old = token()
        Backend.expireTokens()
        host.tap("rb_mine")
        assertTrue(host.waitFor { token() != old })
        assertTrue(host.isOn<MainActivity>())
        Backend.expireTokens(refreshToo = true)
        host.tap("rb_haircut")
        assertTrue(host.screen(), host.waitFor { it.isOn<LoginActivity>() })
        assertFalse(MMKV.defaultMMKV().decodeBool("loginState"))
    }

    /** The same merchant logs in on another device: this one's session is replaced (11002) and it goes back to login. */
    @Test
    fun loginElsewhereLeadsBackToLogin() {
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        val http = HttpClient.newHttpClient()
        fun call(r: HttpRequest.Builder) = http.send(r.header("Content-Type", "application/json").build(), HttpResponse.BodyHandlers.ofString())
        call(HttpRequest.newBuilder(URI("${Backend.url}/passport/sms/${Backend.DEMO_PHONE}")))
        val code = Backend.lastSmsCode(Backend.DEMO_PHONE)
        call(HttpRequest.newBuilder(URI("${Backend.url}/passport/login/sms"))
            .POST(HttpRequest.BodyPublishers.ofString("""{"mobile":"${Backend.DEMO_PHONE}","captcha":"$code"}""")))
        host.tap("rb_mine")
        assertTrue(host.screen(), host.waitFor { it.isOn<LoginActivity>() })
        assertFalse(MMKV.defaultMMKV().decodeBool("loginState"))
    }
}
