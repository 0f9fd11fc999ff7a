// Stand-in for mPaaS QuinoxlessPrivacyUtil: keeps the user's privacy consent (shared preferences)
// and announces the agreement.
package com.alipay.mobile.framework.quinoxless;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class QuinoxlessPrivacyUtil {
    /** Broadcast (to this app only) once the user agreed. */
    public static final String ACTION_PRIVACY_AGREED = "com.alipay.mobile.framework.quinoxless.PRIVACY_AGREED";
    private static final String KEY = "user_agreed";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mpaas_privacy", Context.MODE_PRIVATE);
    }

    public static void setUserAgreedState(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY, agreed).apply();
    }

    public static boolean isUserAgreed(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    public static void sendPrivacyAgreedBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_PRIVACY_AGREED).setPackage(context.getPackageName()));
    }
}
