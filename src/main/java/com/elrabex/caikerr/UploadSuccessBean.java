package com.elrabex.caikerr;

/**
 * The server's answer to /project/upaudio: st, msg, the file's url and its path in data.
 */
public class UploadSuccessBean {
    private String st;
    private String msg;
    private String url;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
