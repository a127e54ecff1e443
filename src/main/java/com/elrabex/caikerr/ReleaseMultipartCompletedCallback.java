/*
 * Hands the activity and its loadingDialog to UploadCompletedCallback, and overrides retry to pass
 * a failed request's file path on to ReleaseActivity.resumeUpload.
 */
package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/** The end of the photo's multipart upload; a failed one goes on as a resumable upload. */
class ReleaseMultipartCompletedCallback extends UploadCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> {
    final ReleaseActivity activity;

    ReleaseMultipartCompletedCallback(ReleaseActivity activity) {
        super(activity, activity.loadingDialog);
        this.activity = activity;
    }

    @Override
    void retry(MultipartUploadRequest request) {
        activity.resumeUpload(request.getUploadFilePath());
    }
}
