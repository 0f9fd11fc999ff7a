// Stand-in for mPaaS logging: PrivacyResultCallback, the user's answer to the privacy prompt.
package com.alipay.mobile.common.logging.api.utils;

public interface PrivacyResultCallback {
    void onResult(boolean agreed);
}
