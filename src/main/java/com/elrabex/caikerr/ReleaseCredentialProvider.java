/*
 * keep stores each credential answer it receives on ReleaseActivity.ossUpdateBean, replacing the
 * earlier one.
 */
package com.elrabex.caikerr;

/** The upload keys of a photo post. */
class ReleaseCredentialProvider extends StsCredentialProvider {
    final ReleaseActivity activity;

    ReleaseCredentialProvider(ReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    void keep(OssUpdateBean answer) {
        activity.ossUpdateBean = answer;
    }
}
