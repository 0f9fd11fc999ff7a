// Stand-in for XUpdate's _XUpdate (com.xuexiang.xupdate): installing a downloaded apk, handed on to
// utilcodex's AppUtils.installApp (which shares the file through its UtilsFileProvider).
package com.xuexiang.xupdate;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public final class _XUpdate {
    private _XUpdate() {
    }

    public static boolean startInstallApk(Context context, File apkFile) {
        if (apkFile == null || !apkFile.exists()) return false;
        AppUtils.installApp(apkFile);
        return true;
    }
}
