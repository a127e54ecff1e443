/*
 * Declares the two results ApiClient delivers for each posted call, both run on the main thread.
 */
package com.elrabex.caikerr;

/**
 * The answer to an API call, on the main thread: the whole response when re_st is "success",
 * else the server's message. api is the path that was called.
 */
public interface ApiCallback {
    void onSuccess(String api, String response);

    void onFailure(String api, String message);
}
