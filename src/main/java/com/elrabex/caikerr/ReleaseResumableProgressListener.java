/*
 * All progress handling comes from UploadProgressListener, specialized here to
 * ResumableUploadRequest.
 */
package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

/** The progress of the photo's resumable upload. */
class ReleaseResumableProgressListener extends UploadProgressListener<ResumableUploadRequest> {
    ReleaseResumableProgressListener(ReleaseActivity activity) {
    }
}
