/*
 * Stand-in for the Tencent IM SDK (runs only on a device with its native libraries and Tencent's
 * IM cloud): the answer to a call that gives no value.
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
