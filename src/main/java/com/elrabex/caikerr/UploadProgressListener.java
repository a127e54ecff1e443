package com.elrabex.caikerr;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/** Logs how much of a post's file has gone up. */
class UploadProgressListener<T> implements OSSProgressCallback<T> {
    @Override
    public void onProgress(T request, long currentSize, long totalSize) {
        Log.d("upload", currentSize + "/" + totalSize);
    }
}
