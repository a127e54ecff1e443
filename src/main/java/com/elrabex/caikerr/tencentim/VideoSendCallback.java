/*
 * Passes the outcome of an IM send back to TestVideoActivity: on success, activity.uploadFile gets
 * the path of the message's first element, and on failure, activity.onFailure gets the SDK's
 * description.
 */
package com.elrabex.caikerr.tencentim;

import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/** Once the message is sent, its file is reported to the API server. */
class VideoSendCallback implements TIMValueCallBack<TIMMessage> {
    final TestVideoActivity activity;

    VideoSendCallback(TestVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        // Element 0 is the TIMFileElem that VideoItemClickListener adds as the message's only
        // element, so this cast holds for those messages.
        activity.uploadFile(((TIMFileElem) msg.getElement(0)).getPath());
    }

    @Override
    public void onError(int code, String desc) {
        activity.onFailure("sendMessage", desc);
    }
}
