/*
 * Runs the profile-completion screen end to end: it signs in, starts the screen from an intent,
 * sets each picker, uploads a generated image as the avatar, and then reads the account the
 * backend saved. Order matters here: the avatar upload has to reach the backend before the name is
 * typed and finish is tapped, because the saved account is read only once Main is back on top.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import javax.imageio.ImageIO

class PerfectionTest : AppTest() {
    /** Nothing opens it: started from its manifest entry after a login, it sends gender, birthday, city, name and an uploaded avatar. */
    @Test
    fun completesTheProfile() {
        // A blank 64x64 PNG in a temp file serves as the gallery's answer; deleteOnExit removes it
        // when the JVM exits.
        val png = File.createTempFile("avatar", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png)
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        host.start(Intent(host.app, PerfectionActivity::class.java))
        // The finish button starts disabled, before any field is set.
        assertFalse(host.view("tv_go_home").isEnabled)
        host.tap("cs_gender_parent")
        host.wheel("numberpicker_input", 1) // the wheel turned to 女
        host.tap("text:确定").tap("cs_birthday_parent").tap("text:确定").tap("cs_city_parent").tap("tv_verify")
        // The birthday picker is confirmed without turning, so the expected date is whatever it
        // opens on.
        assertEquals("2022-03-14", host.text("tv_birthday"))
        host.tap("iv_icon").tap("tv_select_gallery").answerOutside(png)
        assertTrue(host.waitFor { Backend.st.files.values.any { it.uploadType == "avatar" } })
        host.type("et_name", "托你新店主").tap("tv_go_home")
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        val a = Backend.st.byMobile(Backend.DEMO_PHONE)!!
        // The birthday is stored as a string of epoch millis for midnight in the JVM's default
        // zone, so the expected value is built the same way.
        val birthday = SimpleDateFormat("yyyy-MM-dd").parse("2022-03-14")!!.time.toString()
        // sex false goes with wheel entry 1 picked above; city and cityId come from the city
        // picker confirmed unturned.
        assertEquals(listOf("托你新店主", false, birthday, "上海市", "310100"), listOf(a.nickName, a.sex, a.birthday, a.city, a.cityId))
        assertTrue(a.avatarUrl, a.avatarUrl.contains("/files/"))
    }
}
