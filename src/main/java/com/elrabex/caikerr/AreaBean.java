/*
 * Mirrors the dictionary answer's JSON: the field names equal its keys (re_info, country,
 * video_setting), and the beans expose only getters.
 */
package com.elrabex.caikerr;

import java.util.List;

/**
 * The dictionary answer: the countries to register from, and the video settings (seconds) that
 * the capture screens use.
 */
public class AreaBean {
    private ReInfoBean re_info;

    public ReInfoBean getRe_info() {
        return re_info;
    }

    public static class ReInfoBean {
        private List<CountryBean> country;
        /**
         * The minimum and maximum are kept as text, so whoever uses them must convert them to
         * numbers.
         */
        private List<VideoSettingBean> video_setting;

        public List<CountryBean> getCountry() {
            return country;
        }

        public List<VideoSettingBean> getVideo_setting() {
            return video_setting;
        }
    }

    public static class CountryBean {
        private String id;
        private String name;
        /**
         * Shown as is by AreaAdapter and returned as is by AreaItemClickListener.
         */
        private String telephone_code;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone_code() {
            return telephone_code;
        }
    }

    public static class VideoSettingBean {
        private String video_min;
        private String video_max;

        public String getVideo_min() {
            return video_min;
        }

        public String getVideo_max() {
            return video_max;
        }
    }
}
