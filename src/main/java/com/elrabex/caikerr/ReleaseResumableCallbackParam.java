/*
 * Passes ReleaseActivity's uploadUrl to UploadCallbackParam, reading it once at construction.
 */
package com.elrabex.caikerr;

/** The storage's callback after the photo's resumable upload. */
class ReleaseResumableCallbackParam extends UploadCallbackParam {
    ReleaseResumableCallbackParam(ReleaseActivity activity) {
        super(activity.uploadUrl);
    }
}
