package com.elrabex.caikerr;

import android.os.Handler;
import android.os.Looper;

/** Runs the album tab's preview updates on the main thread. */
class VideoHelper extends Handler {
    VideoHelper() {
        super(Looper.getMainLooper());
    }
}
