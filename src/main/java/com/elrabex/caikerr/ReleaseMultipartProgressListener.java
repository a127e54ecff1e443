/*
 * All progress handling comes from UploadProgressListener, specialized here to
 * MultipartUploadRequest.
 */
package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/** The progress of the photo's multipart upload. */
class ReleaseMultipartProgressListener extends UploadProgressListener<MultipartUploadRequest> {
    ReleaseMultipartProgressListener(ReleaseActivity activity) {
    }
}
