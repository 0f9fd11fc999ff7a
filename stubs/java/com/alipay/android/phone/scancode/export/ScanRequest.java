// Stand-in for mPaaS scan code: ScanRequest, the options of a standard-UI scan (the project sets none).
package com.alipay.android.phone.scancode.export;

public class ScanRequest {
}
