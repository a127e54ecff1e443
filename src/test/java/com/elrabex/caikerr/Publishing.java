/*
 * Seeds a signed-in session and the area dictionary from the StandIn server into AppConfig and
 * SessionPrefs, writes repeatable files under external storage, and fetches URLs with a fresh
 * OkHttpClient for each call.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.os.Environment;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the publishing tests need: a signed-in session, the stored dictionary, device files. */
class Publishing {
    /** Signs a new user up on the stand-in and keeps the session as the login screen does. */
    static JSONObject signIn(StandIn standIn, Context context) throws Exception {
        JSONObject user = standIn.server.addUser("13800138000", "secret1");
        // The session goes both into the static AppConfig fields and into SessionPrefs, so screens
        // that read either one see the same user.
        AppConfig.loginToken = user.getString("login_token");
        AppConfig.userId = user.getString("id");
        SessionPrefs.saveUserInfo(context, user.toString());
        SessionPrefs.saveLoginToken(context, AppConfig.loginToken);
        SessionPrefs.saveUserId(context, AppConfig.userId);
        return user;
    }

    /** Keeps the stand-in's dictionary answer as the area screen does. */
    static void storeArea(StandIn standIn, Context context) throws Exception {
        SessionPrefs.saveAreaJson(context, new String(fetch(standIn.server.url() + "/api_comm/get_dictionary", true)));
    }

    /** A file of the given size on the device's storage. */
    static File file(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        // Seeding with the size makes the bytes repeatable, so two files of equal size get the
        // same content; Files.write replaces an existing file of the same name.
        new Random(size).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        return file;
    }

    static byte[] fetch(String url, boolean post) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (post) {
            // An empty form body is what turns the request into a POST; the body is then read
            // whatever the status code.
            request.post(new FormBody.Builder().build());
        }
        return new OkHttpClient().newCall(request.build()).execute().body().bytes();
    }
}
