/*
 * Shows TaskListActivity a toast for the outcome of the IM login, built from its string resources.
 */
package com.elrabex.caikerr.tencentim;

import com.elrabex.caikerr.R;
import com.tencent.imsdk.TIMCallBack;
import com.wangjl.lib.utils.ToastUtils;

/** Tells the user whether the IM sign-in went through. */
class LoginCallback implements TIMCallBack {
    final TaskListActivity activity;

    LoginCallback(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, activity.getString(R.string.im_login_success));
    }

    @Override
    public void onError(int code, String desc) {
        // The SDK's description becomes the format argument of im_login_failed; the numeric code
        // is not shown.
        ToastUtils.show(activity, activity.getString(R.string.im_login_failed, desc));
    }
}
