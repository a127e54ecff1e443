package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

/** The end of the video's resumable upload, the last try. */
class VideoResumableCompletedCallback extends UploadCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
    VideoResumableCompletedCallback(ReleaseVideoActivity activity) {
        super(activity, activity.loadingDialog);
    }
}
