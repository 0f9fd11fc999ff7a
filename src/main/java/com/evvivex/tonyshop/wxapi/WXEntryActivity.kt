/*
 * Receives WeChat SDK callbacks for a sign-in request. It hands each intent to the shared IWXAPI,
 * and on a successful SendAuth response with a non-empty code passes that code to WeChatUtils'
 * sign-in callback. Both requests and responses close the activity.
 */
package com.evvivex.tonyshop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evvivex.tonyshop.util.wechat.WeChatUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信登录回调：授权成功时把 code 交给 WeChatUtils 的登录回调，然后关闭。
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see it, then handles it like a fresh
        // start.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        // When the SDK does not accept the intent, no callback follows, so the screen finishes at
        // once.
        if (!WeChatUtils.getInstance().wxapi.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
            WeChatUtils.getInstance().signInCallback?.onSignInSuccess(resp.code)
        }
        finish()
    }
}
