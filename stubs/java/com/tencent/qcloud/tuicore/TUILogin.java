// Stand-in for TUICore's TUILogin (com.tencent.qcloud.tuicore): init, login and logout of the in-memory
// IM (see com.tencent.imsdk.v2.V2TIMManagerImpl), and the app context it was started with.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class TUILogin {
    private static Context appContext;

    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return V2TIMManagerImpl.getInstance().initSDK(appContext, sdkAppId, config, listener);
    }

    public static void unInit() {
        V2TIMManagerImpl.getInstance().unInitSDK();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManagerImpl.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManagerImpl.getInstance().logout(callback);
    }
}
