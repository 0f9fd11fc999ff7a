// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TalkingDataSDK): no analytics service
// here, so init is accepted and every event and login is written to the log (tag TalkingData).
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TalkingDataSDK {
    private static final String TAG = "TalkingData";

    private TalkingDataSDK() {
    }

    public static void init(Context context, String appId, String channelId, String custom) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }

    public static void onLogin(String profileId, Object profile, Map<String, Object> params) {
        Log.i(TAG, "login " + profileId);
    }
}
