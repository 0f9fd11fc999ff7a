// Stand-in for XUtil's PathUtils (com.xuexiang.xutil.app): hands on to utilcodex's PathUtils.
package com.xuexiang.xutil.app;

public final class PathUtils {
    private PathUtils() {
    }

    /** The app's external cache directory ("" when external storage is not mounted). */
    public static String getAppExtCachePath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppCachePath();
    }
}
