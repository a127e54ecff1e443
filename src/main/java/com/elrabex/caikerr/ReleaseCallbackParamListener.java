/*
 * Passes ReleaseActivity's uploadUrl to UploadCallbackParam as the callback address.
 */
package com.elrabex.caikerr;

/** The storage's callback after the photo's single put. */
class ReleaseCallbackParamListener extends UploadCallbackParam {
    ReleaseCallbackParamListener(ReleaseActivity activity) {
        super(activity.uploadUrl);
    }
}
