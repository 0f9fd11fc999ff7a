// Stand-in for Tencent IM's V2TIMSDKListener (com.tencent.imsdk.v2): connection and own-profile events.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
