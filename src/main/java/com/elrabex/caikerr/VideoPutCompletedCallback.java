package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/** The end of the video's single put; a failed put goes on as a resumable upload. */
class VideoPutCompletedCallback extends UploadCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ReleaseVideoActivity activity;
    final PutObjectRequest put;

    VideoPutCompletedCallback(ReleaseVideoActivity activity, PutObjectRequest put) {
        super(activity, activity.loadingDialog);
        this.activity = activity;
        this.put = put;
    }

    @Override
    void retry(PutObjectRequest request) {
        activity.resumeUpload(put.getUploadFilePath());
    }
}
