package com.elrabex.caikerr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts each API call to its path under AppConfig.h5BaseUrl, with the session's login token and
 * language, and hands the answer to the callback on the main thread.
 */
public class ApiClient {
    private static ApiClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiClient getApi() {
        return this;
    }

    /** Posts the fields given as name, value pairs. */
    void post(Context context, final String path, final ApiCallback callback, String... fields) {
        FormBody.Builder form = new FormBody.Builder()
                .add("login_token", AppConfig.loginToken)
                .add("accept_language", AppConfig.acceptLanguage);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(AppConfig.h5BaseUrl + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, path, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject json = new JSONObject(body);
                    boolean success = "success".equals(json.optString("re_st"));
                    answer(callback, path, success, success ? body : json.optString("re_info"));
                } catch (Exception e) {
                    answer(callback, path, false, response.code() + " " + response.message());
                }
            }
        });
    }

    private void answer(final ApiCallback callback, final String path, final boolean success, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(path, text);
                } else {
                    callback.onFailure(path, text);
                }
            }
        });
    }

    // Publishing (issue 4)

    public void addBlog(Context context, String content, int picNum, double longitude, double latitude, String city, String address, ApiCallback callback) {
        post(context, "/api_blogs/add_blogs", callback, "content", content, "pic_num", String.valueOf(picNum), "longitude", String.valueOf(longitude), "latitude", String.valueOf(latitude), "city", city, "address", address);
    }

    /** The upload keys (STS), fetched at once: the OSS SDK asks for them on its own thread and waits. */
    public String getOssToken() throws IOException {
        FormBody form = new FormBody.Builder().add("login_token", AppConfig.loginToken).add("accept_language", AppConfig.acceptLanguage).build();
        return client.newCall(new Request.Builder().url(AppConfig.h5BaseUrl + "/api_blogs/get_sts_token").post(form).build()).execute().body().string();
    }
}
