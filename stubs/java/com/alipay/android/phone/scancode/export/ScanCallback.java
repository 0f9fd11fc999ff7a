// Stand-in for mPaaS scan code: ScanCallback, the answer of a standard-UI scan.
package com.alipay.android.phone.scancode.export;

import android.content.Intent;

public interface ScanCallback {
    /** isProcessed: a code was read; result: its text as the Intent's data, or null. */
    void onScanResult(boolean isProcessed, Intent result);
}
