// Stand-in for mPaaS logging: PrivacyListener2, the interface of an app's own privacy prompt.
package com.alipay.mobile.common.logging.api.utils;

import android.app.Activity;
import android.content.Context;

public interface PrivacyListener2 {
    void showPrivacy(Activity activity, PrivacyResultCallback callback);

    /** Whether a refusal forgets a stored consent. */
    boolean shouldClear(Context context);
}
