/*
 * Keeps the PutObjectRequest it was built for. On retry it sends that request's file path to
 * ReleaseActivity.resumeUpload, with the activity's loadingDialog given to
 * UploadCompletedCallback.
 */
package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/** The end of the photo's single put; a failed put goes on as a resumable upload. */
class ReleasePutCompletedCallback extends UploadCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ReleaseActivity activity;
    /**
     * The put this callback was made for; retry reads the path from this field, not from its
     * argument.
     */
    final PutObjectRequest put;

    ReleasePutCompletedCallback(ReleaseActivity activity, PutObjectRequest put) {
        super(activity, activity.loadingDialog);
        this.activity = activity;
        this.put = put;
    }

    @Override
    void retry(PutObjectRequest request) {
        activity.resumeUpload(put.getUploadFilePath());
    }
}
