/*
 * Writes the language fields on the activity before the call; the answer reaches the activity's
 * handler later, on the main thread.
 */
package com.elrabex.caikerr;

import java.util.Locale;

/**
 * Takes the device's language and loads the language data from the server; the screen's handler
 * shows the result.
 */
class LanguageTestRunnable implements Runnable {
    final TestLanguageActivity activity;

    LanguageTestRunnable(TestLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Locale locale = Locale.getDefault();
        // Codes look like "en"; getDisplayLanguage gives the language's name in the device's own
        // language.
        activity.languageCode = locale.getLanguage();
        activity.languageName = locale.getDisplayLanguage();
        ApiClient.getInstance().getApi().getLanguage(activity, new LanguageSaveCallback(activity.handler));
    }
}
