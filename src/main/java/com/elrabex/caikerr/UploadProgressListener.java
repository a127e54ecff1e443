package com.elrabex.caikerr;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/** Logs each tenth of a post's file that has gone up. */
class UploadProgressListener<T> implements OSSProgressCallback<T> {
    private long loggedTenths = -1;

    @Override
    public void onProgress(T request, long currentSize, long totalSize) {
        long tenths = totalSize > 0 ? currentSize * 10 / totalSize : 0;
        if (tenths != loggedTenths) {
            loggedTenths = tenths;
            Log.d("upload", currentSize + "/" + totalSize);
        }
    }
}
