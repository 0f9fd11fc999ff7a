package com.evvivex.tonyshop.host

// The README's start command: runs the app under Robolectric (its host here) from the manifest's
// launcher, against the backend stand-in, and prints what each screen shows.
//   mvn -B -q test -Dtest=StartApp [-Dtaps="step,step,..."] [-Dbackend.log=true]
// Steps (AppHost.step): a view id to tap ("tv_skip", "id#2" for the third match, "text:同意",
// "list_id@0" for a list item, "list_id@0/child_id"), "id=text" to type, "back", "wait:ms",
// "pick:/path/file.jpg" or "cancel" to answer a picker, "link:《…》" to tap a link in a text,
// "swipe:id" to swipe a pager to its next page, "restart" to start the app again,
// "wechat:<code>" for WeChat to answer the app's login request with that auth code (with such a step
// WeChat is installed on the device; the same code is the same user);
// "{sms}" in a step is the SMS code last sent to the phone number typed before it.

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("app.log") == "true") ShadowLog.stream = System.out
        Backend.verbose = System.getProperty("backend.log") == "true"
        Backend.start(System.getProperty("backend.port")?.toIntOrNull() ?: 0)
        System.setProperty("tonyshop.backend", Backend.url)
        println("backend stand-in at ${Backend.url}")
        val steps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        var host = AppHost()
        if (steps.any { it.startsWith("wechat:") }) WeChat.install(host)
        host.launch()
        println(host.screen())
        var phone = ""
        for (step in steps) {
            // "{sms}" stands for the SMS code last sent to the phone number typed before it.
            val s = step.replace("{sms}", Backend.lastSmsCode(phone).orEmpty())
            if (s.startsWith("et_phone=")) phone = s.substringAfter('=')
            println("> $s")
            if (s == "restart") { host.close(); host = AppHost().launch() }
            else if (s.startsWith("wechat:")) WeChat.authorize(host, s.substring(7))
            else host.step(s)
            println(host.screen())
        }
        host.close()
        Backend.stop()
    }
}
