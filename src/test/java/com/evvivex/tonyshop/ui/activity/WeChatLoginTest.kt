package com.evvivex.tonyshop.ui.activity

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.evvivex.tonyshop.AppTest
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class WeChatLoginTest : AppTest() {
    @Test
    fun explore() {
        ShadowLog.stream = System.out
        val sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            signatures = arrayOf(Signature(sig))
        })
        startToLogin().tap("iv_check").tap("fl_wx")
        println(host.screen())
        println("outside: " + host.outside)
        val resp = SendAuth.Resp().apply { code = "wx-code-1"; state = "random_state"; errCode = 0 }
        val wx = object : ContextWrapper(host.app) { override fun getPackageName() = "com.tencent.mm" }
        val ok = MMessageActV2.send(wx, MMessageActV2.Args().apply {
            targetPkgName = host.app.packageName
            targetClassName = "com.evvivex.tonyshop.wxapi.WXEntryActivity"
            bundle = android.os.Bundle().also { resp.toBundle(it); it.putString(com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_KEY, com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_VALUE_MSG) }
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        })
        println("sent $ok")
        host.settle(3000)
        println(host.screen())
    }
}
