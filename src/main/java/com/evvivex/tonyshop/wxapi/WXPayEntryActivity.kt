/*
 * Receives the WeChat SDK result of a payment and reports it to WeChatUtils' pay callback: success
 * for errCode 0, failure for any other code, including a user cancel. The activity closes after
 * any request or response.
 */
package com.evvivex.tonyshop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evvivex.tonyshop.util.wechat.WeChatUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付回调：errCode 为 0 时调用 WeChatUtils 支付回调的 onPaySuccess，否则 onPayFailure，然后关闭。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        // Finishes immediately when the SDK does not accept the intent.
        if (!WeChatUtils.getInstance().wxapi.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Responses of other types are ignored, and with no callback set the payment result is
        // dropped.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val callback = WeChatUtils.getInstance().wechatPayCallback
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) callback?.onPaySuccess() else callback?.onPayFailure()
        }
        finish()
    }
}
