package com.elrabex.caikerr;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.wangjl.lib.utils.ToastUtils;

/**
 * The end of a post's upload, heard on the SDK's thread. Once the file is stored (and so tied to
 * the post) the publishing screen closes. A failed upload goes on as retry says: by default the
 * user is told.
 */
class UploadCompletedCallback<Q extends OSSRequest, T extends OSSResult> implements OSSCompletedCallback<Q, T> {
    final Activity activity;
    final LoadingDialog dialog;

    UploadCompletedCallback(Activity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Q request, T result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                activity.finish();
            }
        });
    }

    @Override
    public void onFailure(Q request, ClientException clientException, ServiceException serviceException) {
        Log.e("upload", "failed: " + (serviceException != null ? serviceException : clientException), clientException);
        retry(request);
    }

    void retry(Q request) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                ToastUtils.show(activity, activity.getString(R.string.release_upload_failed));
            }
        });
    }
}
