package com.elrabex.caikerr;

/** The storage's callback after the video's multipart upload. */
class VideoMultipartCallbackParam extends UploadCallbackParam {
    VideoMultipartCallbackParam(ReleaseVideoActivity activity) {
        super(activity.uploadUrl);
    }
}
