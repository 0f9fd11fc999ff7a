package com.evvivex.tonyshop.host

// Stand-in for the WeChat app on the device, for the served WeChat open SDK: installs a
// com.tencent.mm package the SDK accepts (WeChat's signing certificate, the pay entry in its
// meta-data), reads the login or pay request the app sent to it, and answers the app's
// wxapi.WXEntryActivity / WXPayEntryActivity through the SDK's own message channel, as WeChat does.

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Shadows.shadowOf

object WeChat {
    const val PACKAGE = "com.tencent.mm"
    const val PAY_ENTRY = "$PACKAGE.plugin.base.stub.WXPayEntryActivity"

    /** WeChat's signing certificate, as the SDK compares it (read from the SDK's own check). */
    private val certificate: String by lazy {
        val bytes = WeChat::class.java.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readBytes()
        Regex("308202[0-9a-f]{600,}").find(String(bytes, Charsets.ISO_8859_1))!!.value
    }

    /** Installs WeChat on the device. */
    fun install(host: AppHost) {
        val info = PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply {
                packageName = PACKAGE
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY) }
            }
        }
        shadowOf(host.app.packageManager).installPackage(info)
    }

    /** Removes WeChat from the device. */
    fun uninstall(host: AppHost) = shadowOf(host.app.packageManager).removePackage(PACKAGE)

    /** The user allows the app's login request (SendAuth) in WeChat: WeChat answers it with the auth [code]. */
    fun authorize(host: AppHost, code: String): AppHost {
        val sent = host.outside.lastOrNull { it.component?.className == "$PACKAGE.plugin.base.stub.WXEntryActivity" }
            ?: error("no login request was sent to WeChat")
        val req = SendAuth.Req().apply { fromBundle(sent.extras) }
        return answer(host, SendAuth.Resp().apply { this.code = code; state = req.state; errCode = 0 }, "WXEntryActivity")
    }

    /** The last pay request the app sent to WeChat, or null. */
    fun lastPayReq(host: AppHost): PayReq? = host.outside.lastOrNull { it.component?.className == PAY_ENTRY }
        ?.let { i -> PayReq().apply { fromBundle(i.extras) } }

    /** WeChat's answer to a pay request: errCode 0 paid, -1 failed, -2 cancelled by the user. */
    fun answerPay(host: AppHost, prepayId: String, errCode: Int): AppHost {
        val resp = PayResp().apply { this.prepayId = prepayId; this.errCode = errCode }
        return answer(host, resp, "WXPayEntryActivity")
    }

    private fun answer(host: AppHost, resp: BaseResp, entry: String): AppHost {
        val wx: Context = object : ContextWrapper(host.app) { override fun getPackageName() = PACKAGE }
        MMessageActV2.send(wx, MMessageActV2.Args().apply {
            targetPkgName = host.app.packageName
            targetClassName = "${host.app.packageName}.wxapi.$entry"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        return host.settle()
    }
}
