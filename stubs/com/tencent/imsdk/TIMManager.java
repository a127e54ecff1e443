/*
 * Stand-in for the Tencent IM SDK (runs only on a device with its native libraries and Tencent's
 * IM cloud): signs in to the IM cloud stand-in (ImCloud) and gives conversations. Answers come on
 * the main thread, after the call has returned.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {
    /** Error codes of the stand-in. */
    static final int ERR_SIGNATURE = 1;
    static final int ERR_NOT_SIGNED_IN = 2;
    static final int ERR_FILE = 3;

    private static final TIMManager instance = new TIMManager();

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Signs in with no earlier init call, unlike the SDK, whose TIMManager must be initialised
     * with the app's settings before login.
     */
    public void login(final String identifier, final String userSig, final TIMCallBack callback) {
        final boolean signedIn = ImCloud.signIn(identifier, userSig);
        answer(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    callback.onSuccess();
                } else {
                    callback.onError(ERR_SIGNATURE, "identifier or user signature not valid: " + identifier);
                }
            }
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(peer);
    }

    /** Runs the answer on the main thread. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
