// Stand-in for mPaaS scan code: MPScan, the standard scan screen (MPScanActivity). There is no
// camera here, so that screen reads the code from a picture (decoded with MPScanner).
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;

public class MPScan {
    static ScanCallback pending;

    public static void startMPaasScanActivity(Activity activity, ScanRequest request, ScanCallback callback) {
        pending = callback;
        activity.startActivity(new Intent(activity, MPScanActivity.class));
    }
}
