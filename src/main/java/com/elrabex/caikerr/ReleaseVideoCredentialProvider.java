/*
 * keep stores each answer on ReleaseVideoActivity.ossUpdateBean, the same way
 * ReleaseCredentialProvider does for photo posts.
 */
package com.elrabex.caikerr;

/** The upload keys of a video post. */
class ReleaseVideoCredentialProvider extends StsCredentialProvider {
    final ReleaseVideoActivity activity;

    ReleaseVideoCredentialProvider(ReleaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    void keep(OssUpdateBean answer) {
        activity.ossUpdateBean = answer;
    }
}
