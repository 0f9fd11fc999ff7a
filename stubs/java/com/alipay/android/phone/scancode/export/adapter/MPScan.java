// Stand-in for mPaaS scan code: MPScan, the standard scan screen. There is no camera here, so the
// scan ends at once unprocessed (isProcessed false, no data); a picture is decoded with MPScanner.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.util.Log;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;

public class MPScan {
    public static void startMPaasScanActivity(Activity activity, ScanRequest request, ScanCallback callback) {
        Log.w("MPScan", new MPScanError(MPScanError.ERROR_NO_CAMERA, "no camera").toString());
        if (callback != null) {
            callback.onScanResult(false, null);
        }
    }
}
