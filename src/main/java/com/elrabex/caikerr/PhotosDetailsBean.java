/*
 * Mirrors the JSON of one post's details. re_info holds the post, and the praise list and comment
 * list inside it are nested bean types whose field names match the answer's keys. file_type and
 * is_praise arrive as ints, while times stay as strings. Only comment entries have setters, so
 * they are the only entries code can edit after parsing.
 */
package com.elrabex.caikerr;

import java.util.List;

/**
 * The post details answer: the post, whether the signed-in user praised it (1 yes, 2 no), who
 * praised it and its comments, newest first.
 */
public class PhotosDetailsBean {
    private ReInfoBean re_info;

    public ReInfoBean getRe_info() {
        return re_info;
    }

    public static class ReInfoBean {
        private String content;
        /**
         * The kind of the post's files, held as an int here, unlike the String type in
         * MyPhotosBean.
         */
        private int file_type;
        /**
         * Kept as the answer's text; no time format is applied in this class.
         */
        private String release_time;
        private int is_praise;
        /**
         * The post's file addresses, in the order of the answer.
         */
        private List<String> path;
        /**
         * Each praise entry carries only the praiser's avatar address.
         */
        private List<PraiseListBean> praise_list;
        private List<CriticismListBean> criticism_list;

        public String getContent() {
            return content;
        }

        public int getFile_type() {
            return file_type;
        }

        public String getRelease_time() {
            return release_time;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public List<String> getPath() {
            return path;
        }

        public List<PraiseListBean> getPraise_list() {
            return praise_list;
        }

        public List<CriticismListBean> getCriticism_list() {
            return criticism_list;
        }

        /**
         * Only the avatar is read; PraiseAdapter shows a null or empty one as the default avatar.
         */
        public static class PraiseListBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * One comment, with its author's name and avatar, its text and its time, all as strings.
         */
        public static class CriticismListBean {
            private String name;
            private String avatar;
            private String comment_info;
            private String comment_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getComment_info() {
                return comment_info;
            }

            public void setComment_info(String comment_info) {
                this.comment_info = comment_info;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }
        }
    }
}
