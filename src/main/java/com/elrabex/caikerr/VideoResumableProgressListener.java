package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

/** The progress of the video's resumable upload. */
class VideoResumableProgressListener extends UploadProgressListener<ResumableUploadRequest> {
    VideoResumableProgressListener(ReleaseVideoActivity activity) {
    }
}
