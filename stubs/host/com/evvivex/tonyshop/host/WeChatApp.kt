package com.evvivex.tonyshop.host

// Stand-in for the WeChat app on the device (the SDK itself is served and used as it is): the package
// com.tencent.mm signed with the certificate the SDK checks, and WeChat's answers to the app, sent through
// the SDK's own channel (MMessageActV2) the way WeChat sends them back.

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Shadows.shadowOf

object WeChatApp {
    const val PACKAGE = "com.tencent.mm"

    fun install(host: AppHost) {
        // WeChat's signing certificate, as the served SDK knows it.
        val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(cert))
        })
    }

    fun uninstall(host: AppHost) = shadowOf(host.app.packageManager).removePackage(PACKAGE)

    /** The user allows the app's login request in WeChat: WeChat answers its SendAuth.Req with [code]. */
    fun authorize(host: AppHost, code: String): AppHost {
        val sent = host.outside.lastOrNull { it.component?.packageName == PACKAGE } ?: error("no request was sent to WeChat")
        val req = SendAuth.Req().apply { fromBundle(sent.extras) }
        val resp = SendAuth.Resp().apply { this.code = code; state = req.state; errCode = BaseResp.ErrCode.ERR_OK }
        return answer(host, resp, "${host.app.packageName}.wxapi.WXEntryActivity")
    }

    /** WeChat sends [resp] to the app's [entry] activity. */
    fun answer(host: AppHost, resp: BaseResp, entry: String): AppHost {
        val weChat = object : ContextWrapper(host.app) { override fun getPackageName() = PACKAGE }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = host.app.packageName
            targetClassName = entry
            content = "weixin://sendresp"
            bundle = Bundle().also {
                resp.toBundle(it)
                it.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            }
        })
        return host.settle()
    }
}
