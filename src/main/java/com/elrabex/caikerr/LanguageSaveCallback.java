/*
 * Bridges an ApiClient language call to a Handler and stores the data first, so the handler's code
 * can already read it from LanguageStore.
 */
package com.elrabex.caikerr;

import android.os.Handler;

import com.renlaren.LanguageStore;

/**
 * Keeps the language data that the server answered where LanguageStore reads it, and tells the
 * handler, if one is given: what 1 with the data, what 0 with the server's message.
 */
class LanguageSaveCallback implements ApiCallback {
    final Handler handler;

    LanguageSaveCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(String api, String response) {
        LanguageStore.saveLanguageJson(response);
        // A null handler is allowed; the data is still saved.
        if (handler != null) {
            handler.obtainMessage(1, response).sendToTarget();
        }
    }

    @Override
    public void onFailure(String api, String message) {
        if (handler != null) {
            handler.obtainMessage(0, message).sendToTarget();
        }
    }
}
