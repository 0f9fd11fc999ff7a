package com.evvivex.tonyshop.util.wechat;

import com.evvivex.tonyshop.MiniApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtils {
    private WeChatUtils() {
        WXAPI.registerApp(WX_APP_ID);
    }

    /**
     * App id here.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * WeChat sign in callback.
     */
    private IWeChatSignInCallback mSignInCallback = null;
    /**
     * WeChat pay callback.
     */
    private IWeChatPayCallback mPayCallback = null;
    /**
     * IWXAPI.
     */
    private final IWXAPI WXAPI = WXAPIFactory.createWXAPI(MiniApplication.context, WX_APP_ID, true);


    /**
     * Instance inner class .
     */
    private static final class Holder {
        private static final WeChatUtils INSTANCE = new WeChatUtils();
    }

    /**
     * Get instance.
     *
     * @return instance
     */
    public static WeChatUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Get IWXAPI.
     *
     * @return IWXAPI
     */
    public final IWXAPI getWXAPI() {
        return WXAPI;
    }

    /**
     * Set WeChat sign in callback.
     *
     * @param callback Callback
     * @return Instance self
     */
    public WeChatUtils onSignSuccess(final IWeChatSignInCallback callback) {
        mSignInCallback = callback;
        return this;
    }

    /**
     * @param callback Callback
     * @return Instance self
     */
    public WeChatUtils onPaySuccess(final IWeChatPayCallback callback) {
        mPayCallback = callback;
        return this;
    }

    /**
     * Get WeChat sign in callback.
     *
     * @return WeChat sign in callback
     */
    public IWeChatSignInCallback getSignInCallback() {
        return mSignInCallback;
    }

    public IWeChatPayCallback getWechatPayCallback() {
        return mPayCallback;
    }

    /**
     * Sign in.
     */
    public final void signIn() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "random_state";
        WXAPI.sendReq(req);
    }

    /**
     * Pay.
     *
     * @param payReq Pay req
     */
    public final void pay(final PayReq payReq) {
        WXAPI.sendReq(payReq);
    }

    /**
     * Build transaction.
     *
     * @param type Transaction
     * @return Transaction
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }
}
