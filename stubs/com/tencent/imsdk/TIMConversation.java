/*
 * Stand-in for the Tencent IM SDK (runs only on a device with its native libraries and Tencent's
 * IM cloud): a conversation with one peer. A message is sent only when signed in and only when
 * each file it carries can be read; the IM cloud stand-in then keeps it.
 */
package com.tencent.imsdk;

import java.io.File;

public class TIMConversation {
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        int code = 0;
        String desc = null;
        if (ImCloud.signedIn() == null) {
            // These codes are TIMManager's own 1 to 3, not the error codes the SDK reports.
            code = TIMManager.ERR_NOT_SIGNED_IN;
            desc = "not signed in";
        }
        for (TIMElem elem : msg.elements) {
            if (code == 0 && elem instanceof TIMFileElem) {
                File file = new File(String.valueOf(((TIMFileElem) elem).getPath()));
                if (file.isFile() && file.canRead()) {
                    ((TIMFileElem) elem).setFileSize(file.length());
                } else {
                    code = TIMManager.ERR_FILE;
                    desc = "file can not be read: " + file;
                }
            }
        }
        if (code == 0) {
            ImCloud.deliver(peer, msg);
        }
        final int errorCode = code;
        final String errorDesc = desc;
        TIMManager.answer(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 0) {
                    callback.onSuccess(msg);
                } else {
                    callback.onError(errorCode, errorDesc);
                }
            }
        });
    }
}
