package com.elrabex.caikerr;

/** The storage's callback after the video's single put. */
class VideoPutCallbackParam extends UploadCallbackParam {
    VideoPutCallbackParam(ReleaseVideoActivity activity) {
        super(activity.uploadUrl);
    }
}
