/*
 * No retry is overridden here, so a failure is handled only by UploadCompletedCallback, which
 * holds the activity and its loadingDialog.
 */
package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

/** The end of the photo's resumable upload, the last try. */
class ReleaseResumableCompletedCallback extends UploadCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
    ReleaseResumableCompletedCallback(ReleaseActivity activity) {
        super(activity, activity.loadingDialog);
    }
}
