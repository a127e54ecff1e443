package com.elrabex.caikerr;

/**
 * The page's answer to a finished upload: status, and the url and path of the file.
 */
public class UploadStatusInfoBean {
    public String status;
    public UploadInfoBean info;

    public static class UploadInfoBean {
        public String url;
        public String path;
    }
}
