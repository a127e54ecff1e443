package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/** The end of the video's multipart upload; a failed one goes on as a resumable upload. */
class VideoMultipartCompletedCallback extends UploadCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> {
    final ReleaseVideoActivity activity;

    VideoMultipartCompletedCallback(ReleaseVideoActivity activity) {
        super(activity, activity.loadingDialog);
        this.activity = activity;
    }

    @Override
    void retry(MultipartUploadRequest request) {
        activity.resumeUpload(request.getUploadFilePath());
    }
}
