/*
 * All progress handling comes from UploadProgressListener, typed here for PutObjectRequest.
 */
package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/** The progress of the photo's single put. */
class ReleaseProgressListener extends UploadProgressListener<PutObjectRequest> {
    ReleaseProgressListener(ReleaseActivity activity) {
    }
}
