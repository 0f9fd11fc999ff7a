package com.evvivex.tonyshop.util.wechat;

public interface IWeChatSignInCallback {
    /**
     * WeChat sign in.
     *
     * @param code code
     */
    void onSignInSuccess(final String code);
}
