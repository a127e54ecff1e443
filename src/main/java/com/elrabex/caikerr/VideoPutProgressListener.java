package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/** The progress of the video's single put. */
class VideoPutProgressListener extends UploadProgressListener<PutObjectRequest> {
    VideoPutProgressListener(ReleaseVideoActivity activity) {
    }
}
