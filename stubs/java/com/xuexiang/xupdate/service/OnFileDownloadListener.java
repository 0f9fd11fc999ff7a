// Stand-in for XUpdate's OnFileDownloadListener (com.xuexiang.xupdate.service): a download's progress,
// called on the main thread. onCompleted returns true to have the downloaded apk installed.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
