/*
 * Passes ReleaseActivity's uploadUrl to UploadCallbackParam, reading it once at construction.
 */
package com.elrabex.caikerr;

/** The storage's callback after the photo's multipart upload. */
class ReleaseMultipartCallbackParam extends UploadCallbackParam {
    ReleaseMultipartCallbackParam(ReleaseActivity activity) {
        super(activity.uploadUrl);
    }
}
