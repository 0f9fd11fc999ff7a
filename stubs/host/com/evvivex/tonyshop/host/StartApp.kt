package com.evvivex.tonyshop.host

// The README's start command: runs the app under Robolectric (its host here) from the manifest's
// launcher, against the backend stand-in, and prints what each screen shows.
//   mvn -B -q test -Dtest=StartApp [-Dtaps="step,step,..."] [-Dbackend.log=true]
// Steps (AppHost.step): a view id to tap ("tv_skip", "id#2" for the third match, "text:同意",
// "list_id@0" for a list item, "list_id@0/child_id"), "id=text" to type, "back", "wait:ms",
// "pick:/path/file.jpg", "pick:qr:<text>" (a QR picture) or "cancel" to answer a picker,
// "link:《…》" to tap a link in a text, "swipe:id" to swipe a pager to its next page,
// "wheel:<id>:<n>" to turn a wheel by n items, "day:2026-12-15" to tap a day of the date popup,
// "h5:<action>[:<json>]" for the page on screen to send that event (its answer is printed;
// "h5:editStoreMap" sends the store, as the store page does), "restart" to start the app again,
// "wechat:<code>" for WeChat to answer the app's login request with that auth code, "wechat" to have
// WeChat on the device (with either, WeChat is installed; the same code is the same user; a pay
// request is answered unpaid, as when the user backs out), "im:order|booking|platform" for the
// platform to send the logged-in merchant a message (Backend.sendIm).
// "{sms}" in a step is the SMS code last sent to the phone number typed before it, "{coupon:N}" the
// N-th coupon code issued to that merchant's store (the seeded merchant's before a number is typed).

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
        System.setProperty("mpaas.mini.baseUrl", Backend.url + "/pages/")
        // Steps are split at commas outside braces (a step's JSON keeps its own).
        val steps = Regex("(?:\\{[^}]*(?:\\{[^}]*}[^}]*)*}|[^,{])+").findAll(System.getProperty("taps").orEmpty())
            .map { it.value.trim() }.filter { it.isNotEmpty() }.toList()
        var host = AppHost()
        if (steps.any { it == "wechat" || it.startsWith("wechat:") }) WeChat.install(host)
        host.launch()
        println(host.screen())
        var phone = Backend.DEMO_PHONE
        var pays = 0
        for (step in steps) {
            // "{sms}" stands for the SMS code last sent to the phone number typed before it.
            var s = step.replace("{sms}", Backend.lastSmsCode(phone).orEmpty())
                .replace(Regex("\\{coupon:(\\d+)}")) { Backend.coupons(phone)[it.groupValues[1].toInt()].code }
            if (s.startsWith("et_phone=")) phone = s.substringAfter('=')
            if (s == "h5:editStoreMap") s += ":{\"result\":${Backend.store(phone)}}"
            println("> $s")
            if (s == "restart") { host.close(); host = AppHost().launch() }
            else if (s.startsWith("wechat:")) WeChat.authorize(host, s.substring(7))
            else if (s.startsWith("im:")) { Backend.sendIm(s.substring(3)); host.settle() }
            else if (s != "wechat") host.step(s)
            // WeChat answers a new pay request unpaid: the user backs out (only a test's own call pays).
            val payReqs = host.outside.count { it.component?.className == WeChat.PAY_ENTRY }
            if (payReqs > pays) WeChat.answerPay(host, WeChat.lastPayReq(host)!!.prepayId, -2)
            pays = payReqs
            println(host.screen())
        }
        host.close()
        Backend.stop()
    }
}
