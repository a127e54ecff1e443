/*
 * Holds one album page parsed from an answer whose keys match the field names. Every post value is
 * a String, including pic_num and create_time, so callers format or parse them.
 */
package com.elrabex.caikerr;

import java.util.List;

/**
 * The album answer: one page of a user's posts, newest first.
 */
public class MyPhotosBean {
    private List<ReInfoBean> re_info;

    public List<ReInfoBean> getRe_info() {
        return re_info;
    }

    /**
     * One post in the album: its text, kind (0 photos, 1 video), time (unix seconds) and the
     * addresses of its files.
     */
    public static class ReInfoBean {
        private String id;
        private String content;
        private String type;
        /**
         * Kept as text; MyPhotosAdapter passes it straight into a format string.
         */
        private String pic_num;
        private String create_time;
        /**
         * May be null or empty, and the adapter then shows no picture for the post.
         */
        private List<String> path;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getPic_num() {
            return pic_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getPath() {
            return path;
        }
    }
}
