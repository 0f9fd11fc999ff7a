package com.evvivex.tonyshop.util.wechat;

public interface IWeChatPayCallback {

    /**
     * Pay success.
     */
    void onPaySuccess();

    /**
     * WeChat pay failure.
     */
    void onPayFailure();

}
