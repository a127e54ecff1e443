/*
 * Builds a dialog that cannot be cancelled and holds one spinner; only create makes one.
 */
package com.elrabex.caikerr;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small spinner shown while a call runs.
 */
public class LoadingDialog extends Dialog {
    private LoadingDialog(Context context) {
        super(context);
        // The back key and outside taps cannot close it, so the caller must dismiss it.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
