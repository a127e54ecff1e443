package com.elrabex.caikerr;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.wangjl.lib.utils.JsonUtils;

import java.io.IOException;

/**
 * Signs a post's uploads with the short-lived keys (STS) that the API server hands the signed-in
 * user; the SDK asks again when they expire. keep receives the whole answer.
 */
abstract class StsCredentialProvider extends OSSFederationCredentialProvider {
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        OssUpdateBean answer;
        try {
            answer = JsonUtils.fromJson(OssUpdateBean.class, ApiClient.getInstance().getApi().getOssToken());
        } catch (IOException e) {
            throw new ClientException(e);
        }
        if (answer == null || !"success".equals(answer.getRe_st()) || answer.getRe_info() == null) {
            throw new ClientException("no upload credentials");
        }
        keep(answer);
        OssUpdateBean.ReInfoBean.CredentialsBean credentials = answer.getRe_info().getCredentials();
        return new OSSFederationToken(credentials.getAccessKeyId(), credentials.getAccessKeySecret(),
                credentials.getSecurityToken(), credentials.getExpiration());
    }

    abstract void keep(OssUpdateBean answer);
}
