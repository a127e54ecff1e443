/*
 * Sends form-encoded POST calls to the server and reports each result through ApiCallback. Every
 * endpoint method builds its field pairs and passes them to post. post adds the session token and
 * language from AppConfig, queues the request on the shared OkHttp client, and decides success
 * from the re_st key of the JSON answer. answer then moves the result onto the main thread through
 * one Handler, so callers can touch views directly. getOssToken is the one synchronous call: it
 * blocks its thread and returns the raw body.
 */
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
    /**
     * Created lazily by getInstance; the synchronized method keeps two threads from creating two
     * clients.
     */
    private static ApiClient instance;
    /**
     * One OkHttp client serves every call, so its connection pool and dispatcher threads are
     * shared.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper whatever thread created the instance, so callbacks always run on
     * the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Returns the same instance; callers write getInstance().getApi() before each endpoint.
     */
    public ApiClient getApi() {
        return this;
    }

    /** Posts the fields given as name, value pairs. */
    void post(Context context, final String path, final ApiCallback callback, String... fields) {
        // Token and language are read from AppConfig on every call, so a call made after login
        // carries the new token.
        FormBody.Builder form = new FormBody.Builder()
                .add("login_token", AppConfig.loginToken)
                .add("accept_language", AppConfig.acceptLanguage);
        // fields must come as name, value pairs, for example "blog_id", "7" adds blog_id=7. An odd
        // count throws ArrayIndexOutOfBoundsException on the caller's thread before anything is
        // sent.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // path starts with a slash and is appended to the base address as is.
        Request request = new Request.Builder().url(AppConfig.h5BaseUrl + path).post(form.build()).build();
        // enqueue returns at once; the two callbacks below run on an OkHttp worker thread, not the
        // caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as no connection or a timeout end here; a null exception
                // message becomes the text "null".
                answer(callback, path, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success is judged only by the body; the HTTP status code is used only when the
                // body is not JSON.
                String body = response.body().string();
                try {
                    JSONObject json = new JSONObject(body);
                    // Only the exact string "success" passes; a missing re_st gives "" and so a
                    // failure. On failure the callback gets re_info, or "" if it is absent.
                    boolean success = "success".equals(json.optString("re_st"));
                    answer(callback, path, success, success ? body : json.optString("re_info"));
                } catch (Exception e) {
                    // A body that is not JSON, such as an HTML error page, reports the status
                    // instead, for example "502 Bad Gateway".
                    answer(callback, path, false, response.code() + " " + response.message());
                }
            }
        });
    }

    /**
     * Only queues the callback on the main thread, so an exception thrown by the callback is never
     * caught by onResponse's catch.
     */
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

    /** Keeps a record of a file sent over IM; its answer's re_info is the record's id. */
    public void saveTencentFile(Context context, String fileName, String filePath, ApiCallback callback) {
        // The id in re_info is what updateTencentFile later takes as id.
        post(context, "/api_tencent/save_tencent_file", callback, "file_name", fileName, "file_path", filePath);
    }

    /** Sets the size and the sending time (seconds) of a file record. */
    public void updateTencentFile(Context context, String id, int fileSize, int time, ApiCallback callback) {
        // Both numbers are sent as decimal text.
        post(context, "/api_tencent/update_tencent_file", callback, "id", id, "file_size", String.valueOf(fileSize), "time", String.valueOf(time));
    }

    /** A page (from 0) of a user's posts: type 1 the signed-in user's own, 3 another user's. */
    public void getBlogs(Context context, int type, String uid, String keyword, int page, ApiCallback callback) {
        // keyword and uid are sent even when empty; type and page go as decimal text, so page 0 is
        // sent as "0" for the first page.
        post(context, "/api_blogs/blogs", callback, "type", String.valueOf(type), "uid", uid, "keyword", keyword, "page", String.valueOf(page));
    }

    public void getBlogDetail(Context context, String blogId, ApiCallback callback) {
        post(context, "/api_blogs/blogs_detail", callback, "blog_id", blogId);
    }

    /** toUid names the user answered, "" for a comment on the post itself. */
    public void addBlogComment(Context context, String comment, String blogId, String toUid, ApiCallback callback) {
        post(context, "/api_blogs/add_blogs_comment", callback, "comment_info", comment, "blog_id", blogId, "to_uid", toUid);
    }

    public void praiseBlog(Context context, String blogId, ApiCallback callback) {
        post(context, "/api_blogs/praise", callback, "blog_id", blogId);
    }

    public void unpraiseBlog(Context context, String blogId, ApiCallback callback) {
        post(context, "/api_blogs/unpraise", callback, "blog_id", blogId);
    }

    /* Language, account screens and the area dictionary. */

    public void getLanguage(Context context, ApiCallback callback) {
        post(context, "/api_comm/get_language", callback);
    }

    public void login(Context context, String mobile, String password, ApiCallback callback) {
        post(context, "/api_comm/login", callback, "mobile", mobile, "password", password);
    }

    public void getCaptcha(Context context, ApiCallback callback) {
        // Without a type argument the field is left out entirely; the overload below sends it.
        post(context, "/api_comm/get_captcha", callback);
    }

    public void getCaptcha(Context context, String type, ApiCallback callback) {
        post(context, "/api_comm/get_captcha", callback, "type", type);
    }

    public void checkCaptcha(Context context, String captchaToken, ApiCallback callback) {
        post(context, "/api_comm/check_captcha", callback, "captcha_token", captchaToken);
    }

    public void getUserVerify(Context context, String mobile, String captcha, String countryId, int type, ApiCallback callback) {
        post(context, "/api_comm/get_user_verify", callback, "mobile", mobile, "captcha", captcha, "country_id", countryId, "type", String.valueOf(type));
    }

    public void register(Context context, String mobile, String password, String confirmPassword, String countryId, String smsCode, ApiCallback callback) {
        post(context, "/api_comm/register", callback, "mobile", mobile, "password", password, "confirm_password", confirmPassword, "country_id", countryId, "sms_code", smsCode);
    }

    public void forgotPassword(Context context, String mobile, String smsCode, String captcha, String captchaToken, ApiCallback callback) {
        // The answer's re_info holds forgot_uid and forgot_sign, read through ForgetPassBean,
        // which resetPassword sends back.
        post(context, "/api_comm/forgot_password", callback, "mobile", mobile, "sms_code", smsCode, "captcha", captcha, "captcha_token", captchaToken);
    }

    public void resetPassword(Context context, String forgotUid, String forgotSign, String password, String confirmPassword, ApiCallback callback) {
        post(context, "/api_comm/reset_password", callback, "forgot_uid", forgotUid, "forgot_sign", forgotSign, "password", password, "confirm_password", confirmPassword);
    }

    public void getDictionary(Context context, ApiCallback callback) {
        post(context, "/api_comm/get_dictionary", callback);
    }

    // Publishing

    public void addBlog(Context context, String content, int picNum, double longitude, double latitude, String city, String address, ApiCallback callback) {
        // Coordinates go as Java's double text, so a post without a place sends "0.0" for both,
        // the values LocationInfo leaves in place.
        post(context, "/api_blogs/add_blogs", callback, "content", content, "pic_num", String.valueOf(picNum), "longitude", String.valueOf(longitude), "latitude", String.valueOf(latitude), "city", city, "address", address);
    }

    /** The upload keys (STS), fetched at once: the OSS SDK asks for them on its own thread and waits. */
    public String getOssToken() throws IOException {
        // Adds the same two session fields as post, since this call does not go through post.
        FormBody form = new FormBody.Builder().add("login_token", AppConfig.loginToken).add("accept_language", AppConfig.acceptLanguage).build();
        // execute blocks the calling thread until the answer arrives, so this must run off the
        // main thread. A network failure surfaces as IOException, and the body is returned whole
        // without looking at re_st.
        return client.newCall(new Request.Builder().url(AppConfig.h5BaseUrl + "/api_blogs/get_sts_token").post(form).build()).execute().body().string();
    }
}
