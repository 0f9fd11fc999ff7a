// Stand-in for mPaaS scan code: MPScanError, why a scan could not run.
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanError {
    /** The device has no camera the scanner can open. */
    public static final int ERROR_NO_CAMERA = 1;

    private final int code;
    private final String msg;

    public MPScanError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MPScanError(" + code + ", " + msg + ")";
    }
}
