// Stand-in for mPaaS QuinoxlessPrivacyUtil: keeps the user's privacy consent (shared preferences)
// and asks the registered PrivacyListener2 for it.
package com.alipay.mobile.framework.quinoxless;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.utils.PrivacyListener2;

public class QuinoxlessPrivacyUtil {
    /** Broadcast (to this app only) once the user agreed. */
    public static final String ACTION_PRIVACY_AGREED = "com.alipay.mobile.framework.quinoxless.PRIVACY_AGREED";
    private static final String KEY = "user_agreed";
    private static PrivacyListener2 listener;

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

    public static void setPrivacyListener(PrivacyListener2 privacyListener) {
        listener = privacyListener;
    }

    /** Without stored consent, asks the listener; agreeing stores it and broadcasts. */
    public static void showPrivacyIfNeeded(Activity activity) {
        PrivacyListener2 l = listener;
        if (l == null || isUserAgreed(activity)) {
            return;
        }
        Context app = activity.getApplicationContext();
        l.showPrivacy(activity, agreed -> {
            if (agreed) {
                setUserAgreedState(app, true);
                sendPrivacyAgreedBroadcast(app);
            } else if (l.shouldClear(app)) {
                prefs(app).edit().remove(KEY).apply();
            }
        });
    }
}
