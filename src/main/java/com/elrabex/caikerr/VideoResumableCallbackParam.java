package com.elrabex.caikerr;

/** The storage's callback after the video's resumable upload. */
class VideoResumableCallbackParam extends UploadCallbackParam {
    VideoResumableCallbackParam(ReleaseVideoActivity activity) {
        super(activity.uploadUrl);
    }
}
