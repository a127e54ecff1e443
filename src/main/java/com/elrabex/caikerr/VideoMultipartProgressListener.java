package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/** The progress of the video's multipart upload. */
class VideoMultipartProgressListener extends UploadProgressListener<MultipartUploadRequest> {
    VideoMultipartProgressListener(ReleaseVideoActivity activity) {
    }
}
