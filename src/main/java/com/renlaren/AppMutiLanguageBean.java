/*
 * Holds one record in memory: a status string, a url string and a nested object that carries 171
 * more named string values. Each value is reached through its own getter and setter. Nothing is
 * computed: every accessor only reads or replaces one field, and every field starts as null until
 * a setter fills it. Both classes implement Serializable and keep the default no-argument
 * constructor, so an instance can be created empty and filled later, or written and read back with
 * Java serialization. The outer object holds the nested object by reference, and no copying,
 * validation or fallback text happens anywhere.
 */
package com.renlaren;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field or a non-private method changes that value, and a stream written
 * before the change then fails to read back with InvalidClassException. No constructor is declared
 * either, so the compiler supplies a public no-argument one. Declaring a constructor with
 * parameters would remove it unless a no-argument constructor is also written.
 */
public class AppMutiLanguageBean implements Serializable {

    /**
     * Kept as raw text: nothing in this class checks or parses it, so any value, including an
     * empty string or null, is stored exactly as given.
     */
    private String re_st;
    /**
     * Holds a reference to the nested bean, not a copy. After setRe_info(x), later calls to x's
     * setters are visible through getRe_info(). The field is null until set.
     */
    private ReInfoBean re_info;
    /**
     * Stored as plain text with no parsing or format check, so a malformed value is kept
     * unchanged.
     */
    private String url;

    /**
     * Bean introspection drops "get" and lowercases the first letter when the second letter is not
     * uppercase. For "Re_st" the second letter is lowercase, so this accessor maps to the property
     * "re_st", the same text as the field name.
     */
    public String getRe_st() {
        return re_st;
    }

    /**
     * Plain assignment: the last write wins, and passing null clears the stored value.
     */
    public void setRe_st(String re_st) {
        this.re_st = re_st;
    }

    /**
     * Returns null on a fresh instance. A chained call such as getRe_info().getLogin() therefore
     * throws NullPointerException unless re_info was set first, so callers need a null check
     * before reaching into the nested bean.
     */
    public ReInfoBean getRe_info() {
        return re_info;
    }

    /**
     * Stores the caller's object itself. If the same ReInfoBean is passed to two outer beans, an
     * edit made through either one is seen by both.
     */
    public void setRe_info(ReInfoBean re_info) {
        this.re_info = re_info;
    }

    /**
     * Returns exactly what was stored, including null. No default url is supplied here.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Overwrites any earlier value without comparing it to the old one. Setting the same string
     * twice has no other effect.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared static, so it holds no hidden link to an AppMutiLanguageBean and can be created
     * alone as new AppMutiLanguageBean.ReInfoBean(). An inner, non-static class would need an
     * outer instance to construct and would carry that outer object into its own serialized form.
     * It must stay Serializable because the outer class serializes re_info as an ordinary field. A
     * non-null value of a non-serializable type there would make writeObject fail with
     * NotSerializableException.
     */
    public static class ReInfoBean implements Serializable {

        /**
         * Every field from here through web_user_register is a private String with no initializer,
         * so each one starts as null. Java deserialization does not run this class's constructor
         * or field initializers. A default value added as an initializer would therefore be
         * missing on objects read back from a stream.
         */
        private String agree;
        private String app_android_version_prompt;
        private String app_camera;
        private String app_camera_fail_reoperate;
        private String app_camera_permiss_enable;
        private String app_cancel_download;
        private String app_check_storage_card;
        private String app_close;
        private String app_comment;
        private String app_complete;
        private String app_connect_error;
        private String app_del;
        private String app_detail_ablum;
        private String app_downloading;
        private String app_downloading_wait;
        private String app_enable_permiss_live;
        private String app_enable_permiss_photo;
        private String app_enable_publish_live;
        private String app_exit;
        private String app_file_large_reoperate;
        private String app_find_new_version;
        private String app_give_up;
        private String app_hide_app;
        private String app_ignore;
        private String app_input_comment_content;
        private String app_input_content;
        private String app_ios_version_prompt;
        private String app_latest_version_name;
        private String app_microphone_fail_reoperate;
        private String app_mirc;
        private String app_mirc_permiss_enable;
        private String app_month;
        private String app_network_fail_check_setting;
        private String app_network_fail_repeat;
        private String app_network_instability;
        private String app_not_enough_storage;
        private String app_not_found_face;
        /**
         * Although the name suggests a size, the type is String. Nothing here converts or
         * range-checks it, so any text, numeric or not, is accepted.
         */
        private String app_package_size;
        private String app_permiss_use;
        private String app_permiss_use_mirc;
        private String app_photo;
        private String app_photo_error;
        private String app_photo_permiss_enable;
        /**
         * Also a String, whatever its suffix suggests. A reader that needs a number has to parse
         * the text itself and handle null or non-numeric input.
         */
        private String app_picture_num;
        private String app_please_enable_permiss_photo;
        private String app_please_upload_photo;
        private String app_publish_blog;
        private String app_publish_success;
        private String app_publish_video;
        private String app_record_time_short;
        private String app_recorefile_fail_reoperate;
        private String app_refuse_no_install;
        private String app_report;
        private String app_report_msg;
        private String app_request_audio_permission;
        private String app_request_camera_permission;
        private String app_request_photo_permission;
        private String app_request_video_permission;
        private String app_resend;
        private String app_resolving_power_album;
        private String app_resolving_power_carmer;
        private String app_retry;
        private String app_save_to_ablum;
        private String app_send;
        private String app_share_current_mood;
        private String app_share_new_msg;
        private String app_shot;
        private String app_size_too_big;
        private String app_size_too_small;
        private String app_start_audio;
        private String app_start_camera_permiss;
        private String app_start_install;
        private String app_start_mirc_permiss;
        private String app_start_photo_permiss;
        private String app_start_record;
        private String app_start_video;
        private String app_storage_fail_repeat;
        private String app_storage_small_repeat;
        private String app_system_fail_reoperate;
        private String app_today;
        private String app_transcoding_error;
        private String app_update;
        private String app_update_content;
        private String app_upload_fail_replace_network;
        private String app_use_horizontal_ablum;
        private String app_use_horizontal_carmer;
        private String app_use_vertical_ablum;
        private String app_use_vertical_carmer;
        private String app_version_download_success;
        private String app_version_downloading;
        private String app_volume_large_environment;
        /**
         * From here on most names lack the app_ prefix. The prefix is only part of the name: it
         * changes nothing about how the value is stored, serialized or accessed.
         */
        private String input_mobile;
        private String lead_welcome;
        private String login;
        private String login_success;
        private String mobile;
        private String need_agreed;
        private String password;
        /**
         * This run of fields shares one long prefix but each is an independent String. Setting one
         * never touches the others, and nothing here checks that they are filled together.
         */
        private String public_audio_collection_being_tested;
        private String public_audio_collection_click_play_recording;
        private String public_audio_collection_click_recording;
        private String public_audio_collection_create_recording_file;
        private String public_audio_collection_next;
        private String public_audio_collection_noise;
        private String public_audio_collection_now_recording;
        private String public_audio_collection_play_recording;
        private String public_audio_collection_recording_start;
        private String public_audio_collection_recording_warning;
        private String public_audio_collection_retest;
        private String public_audio_collection_sencond_start_recording;
        private String public_audio_collection_start;
        private String public_audio_collection_stop_recording;
        private String public_cancle;
        private String public_captcha;
        private String public_choose_country;
        private String public_choose_photo;
        private String public_click_enter;
        private String public_confirm;
        private String public_find_name_psswd;
        private String public_foot_advisory;
        private String public_forget_passwd;
        private String public_get_smscode;
        private String public_header_release;
        private String public_incentive;
        private String public_input_captcha;
        private String public_input_confirm_new_passwd;
        private String public_input_confirm_passwd;
        private String public_input_new_passwd;
        private String public_input_passwd;
        private String public_input_register_mobile;
        private String public_input_smscode;
        private String public_length_of_interview;
        private String public_menu_find;
        private String public_menu_research;
        private String public_passwod_rule;
        /**
         * public_pj_status and the four fields after it are separate values. No code here links
         * the general status text to the _conduct, _end, _ready or _suspend entries, so each must
         * be set on its own.
         */
        private String public_pj_status;
        private String public_pj_status_conduct;
        private String public_pj_status_end;
        private String public_pj_status_ready;
        private String public_pj_status_suspend;
        private String public_project_list_caiker_user_identity_check;
        private String public_project_list_disease_type;
        private String public_project_list_mytask;
        private String public_project_list_not_target_person;
        private String public_project_list_pic_num;
        private String public_project_list_target_person;
        private String public_project_list_whole;
        private String public_regsiter;
        private String public_regsiter_success;
        private String public_reset_password;
        private String public_resolving_power_error;
        private String public_send_global_sms_forgot_password;
        private String public_send_global_sms_reg;
        private String public_sentence;
        private String public_show_password;
        private String public_smscode;
        private String public_start_camera;
        private String public_user_info_input_nickname;
        private String public_user_info_input_pwd_differ;
        private String public_user_info_nickname;
        private String public_user_type_blacklist;
        private String public_user_type_certification;
        private String public_user_type_info_error;
        private String public_user_type_success;
        private String start_now;
        /**
         * The digit suffix is kept as is by bean introspection: getSys_describe_1 maps to the
         * property "sys_describe_1", so the two numbered fields stay distinct keys.
         */
        private String sys_describe_1;
        private String sys_describe_2;
        private String user_treaty;
        private String web_personal_home_album;
        private String web_refuse_notice_content;
        private String web_user_register;

        /**
         * Every getter in this class follows this shape: it returns the field's current reference,
         * or null if nothing was stored. String is immutable, so a caller cannot change the stored
         * text through the returned value.
         */
        public String getAgree() {
            return agree;
        }

        /**
         * Every setter in this class is a bare assignment with no null check, trimming or length
         * limit. An empty string and null are stored as two different values and read back
         * unchanged.
         */
        public void setAgree(String agree) {
            this.agree = agree;
        }

        /**
         * Worked derivation of a property name: "getApp_android_version_prompt" loses "get" to
         * become "App_android_version_prompt". Its second letter is lowercase, so the first letter
         * is lowercased, giving "app_android_version_prompt", which matches the field.
         */
        public String getApp_android_version_prompt() {
            return app_android_version_prompt;
        }

        /**
         * The parameter has the same name as the field, which is why the assignment qualifies the
         * target with "this.". Without it the parameter would be assigned to itself and the field
         * would stay null.
         */
        public void setApp_android_version_prompt(String app_android_version_prompt) {
            this.app_android_version_prompt = app_android_version_prompt;
        }

        /**
         * The camera and photo entries are kept in separate fields, so setting app_camera leaves
         * app_photo and the other camera-named fields unchanged.
         */
        public String getApp_camera() {
            return app_camera;
        }

        public void setApp_camera(String app_camera) {
            this.app_camera = app_camera;
        }

        public String getApp_camera_fail_reoperate() {
            return app_camera_fail_reoperate;
        }

        public void setApp_camera_fail_reoperate(String app_camera_fail_reoperate) {
            this.app_camera_fail_reoperate = app_camera_fail_reoperate;
        }

        public String getApp_camera_permiss_enable() {
            return app_camera_permiss_enable;
        }

        public void setApp_camera_permiss_enable(String app_camera_permiss_enable) {
            this.app_camera_permiss_enable = app_camera_permiss_enable;
        }

        public String getApp_cancel_download() {
            return app_cancel_download;
        }

        public void setApp_cancel_download(String app_cancel_download) {
            this.app_cancel_download = app_cancel_download;
        }

        public String getApp_check_storage_card() {
            return app_check_storage_card;
        }

        public void setApp_check_storage_card(String app_check_storage_card) {
            this.app_check_storage_card = app_check_storage_card;
        }

        public String getApp_close() {
            return app_close;
        }

        public void setApp_close(String app_close) {
            this.app_close = app_close;
        }

        public String getApp_comment() {
            return app_comment;
        }

        public void setApp_comment(String app_comment) {
            this.app_comment = app_comment;
        }

        public String getApp_complete() {
            return app_complete;
        }

        public void setApp_complete(String app_complete) {
            this.app_complete = app_complete;
        }

        /**
         * The value is returned as stored. No formatting or placeholder substitution happens here,
         * so any markers inside the text reach the caller untouched.
         */
        public String getApp_connect_error() {
            return app_connect_error;
        }

        public void setApp_connect_error(String app_connect_error) {
            this.app_connect_error = app_connect_error;
        }

        public String getApp_del() {
            return app_del;
        }

        public void setApp_del(String app_del) {
            this.app_del = app_del;
        }

        public String getApp_detail_ablum() {
            return app_detail_ablum;
        }

        public void setApp_detail_ablum(String app_detail_ablum) {
            this.app_detail_ablum = app_detail_ablum;
        }

        public String getApp_downloading() {
            return app_downloading;
        }

        public void setApp_downloading(String app_downloading) {
            this.app_downloading = app_downloading;
        }

        public String getApp_downloading_wait() {
            return app_downloading_wait;
        }

        public void setApp_downloading_wait(String app_downloading_wait) {
            this.app_downloading_wait = app_downloading_wait;
        }

        public String getApp_enable_permiss_live() {
            return app_enable_permiss_live;
        }

        public void setApp_enable_permiss_live(String app_enable_permiss_live) {
            this.app_enable_permiss_live = app_enable_permiss_live;
        }

        public String getApp_enable_permiss_photo() {
            return app_enable_permiss_photo;
        }

        public void setApp_enable_permiss_photo(String app_enable_permiss_photo) {
            this.app_enable_permiss_photo = app_enable_permiss_photo;
        }

        public String getApp_enable_publish_live() {
            return app_enable_publish_live;
        }

        public void setApp_enable_publish_live(String app_enable_publish_live) {
            this.app_enable_publish_live = app_enable_publish_live;
        }

        public String getApp_exit() {
            return app_exit;
        }

        public void setApp_exit(String app_exit) {
            this.app_exit = app_exit;
        }

        public String getApp_file_large_reoperate() {
            return app_file_large_reoperate;
        }

        public void setApp_file_large_reoperate(String app_file_large_reoperate) {
            this.app_file_large_reoperate = app_file_large_reoperate;
        }

        public String getApp_find_new_version() {
            return app_find_new_version;
        }

        public void setApp_find_new_version(String app_find_new_version) {
            this.app_find_new_version = app_find_new_version;
        }

        public String getApp_give_up() {
            return app_give_up;
        }

        public void setApp_give_up(String app_give_up) {
            this.app_give_up = app_give_up;
        }

        public String getApp_hide_app() {
            return app_hide_app;
        }

        public void setApp_hide_app(String app_hide_app) {
            this.app_hide_app = app_hide_app;
        }

        public String getApp_ignore() {
            return app_ignore;
        }

        public void setApp_ignore(String app_ignore) {
            this.app_ignore = app_ignore;
        }

        public String getApp_input_comment_content() {
            return app_input_comment_content;
        }

        public void setApp_input_comment_content(String app_input_comment_content) {
            this.app_input_comment_content = app_input_comment_content;
        }

        public String getApp_input_content() {
            return app_input_content;
        }

        public void setApp_input_content(String app_input_content) {
            this.app_input_content = app_input_content;
        }

        /**
         * Stored separately from app_android_version_prompt. Nothing in this class chooses between
         * the two, so whichever code reads them decides which one applies.
         */
        public String getApp_ios_version_prompt() {
            return app_ios_version_prompt;
        }

        public void setApp_ios_version_prompt(String app_ios_version_prompt) {
            this.app_ios_version_prompt = app_ios_version_prompt;
        }

        public String getApp_latest_version_name() {
            return app_latest_version_name;
        }

        public void setApp_latest_version_name(String app_latest_version_name) {
            this.app_latest_version_name = app_latest_version_name;
        }

        public String getApp_microphone_fail_reoperate() {
            return app_microphone_fail_reoperate;
        }

        public void setApp_microphone_fail_reoperate(String app_microphone_fail_reoperate) {
            this.app_microphone_fail_reoperate = app_microphone_fail_reoperate;
        }

        public String getApp_mirc() {
            return app_mirc;
        }

        public void setApp_mirc(String app_mirc) {
            this.app_mirc = app_mirc;
        }

        public String getApp_mirc_permiss_enable() {
            return app_mirc_permiss_enable;
        }

        public void setApp_mirc_permiss_enable(String app_mirc_permiss_enable) {
            this.app_mirc_permiss_enable = app_mirc_permiss_enable;
        }

        public String getApp_month() {
            return app_month;
        }

        public void setApp_month(String app_month) {
            this.app_month = app_month;
        }

        public String getApp_network_fail_check_setting() {
            return app_network_fail_check_setting;
        }

        public void setApp_network_fail_check_setting(String app_network_fail_check_setting) {
            this.app_network_fail_check_setting = app_network_fail_check_setting;
        }

        public String getApp_network_fail_repeat() {
            return app_network_fail_repeat;
        }

        public void setApp_network_fail_repeat(String app_network_fail_repeat) {
            this.app_network_fail_repeat = app_network_fail_repeat;
        }

        public String getApp_network_instability() {
            return app_network_instability;
        }

        public void setApp_network_instability(String app_network_instability) {
            this.app_network_instability = app_network_instability;
        }

        public String getApp_not_enough_storage() {
            return app_not_enough_storage;
        }

        public void setApp_not_enough_storage(String app_not_enough_storage) {
            this.app_not_enough_storage = app_not_enough_storage;
        }

        public String getApp_not_found_face() {
            return app_not_found_face;
        }

        public void setApp_not_found_face(String app_not_found_face) {
            this.app_not_found_face = app_not_found_face;
        }

        /**
         * Returns text, not a number, so comparing or summing requires the caller to parse it
         * first and to cope with a null result.
         */
        public String getApp_package_size() {
            return app_package_size;
        }

        public void setApp_package_size(String app_package_size) {
            this.app_package_size = app_package_size;
        }

        public String getApp_permiss_use() {
            return app_permiss_use;
        }

        public void setApp_permiss_use(String app_permiss_use) {
            this.app_permiss_use = app_permiss_use;
        }

        public String getApp_permiss_use_mirc() {
            return app_permiss_use_mirc;
        }

        public void setApp_permiss_use_mirc(String app_permiss_use_mirc) {
            this.app_permiss_use_mirc = app_permiss_use_mirc;
        }

        public String getApp_photo() {
            return app_photo;
        }

        public void setApp_photo(String app_photo) {
            this.app_photo = app_photo;
        }

        public String getApp_photo_error() {
            return app_photo_error;
        }

        public void setApp_photo_error(String app_photo_error) {
            this.app_photo_error = app_photo_error;
        }

        public String getApp_photo_permiss_enable() {
            return app_photo_permiss_enable;
        }

        public void setApp_photo_permiss_enable(String app_photo_permiss_enable) {
            this.app_photo_permiss_enable = app_photo_permiss_enable;
        }

        /**
         * A caller that converts this with Integer.parseInt gets NumberFormatException for null,
         * empty or non-digit text, because no parsing or defaulting is done here.
         */
        public String getApp_picture_num() {
            return app_picture_num;
        }

        public void setApp_picture_num(String app_picture_num) {
            this.app_picture_num = app_picture_num;
        }

        public String getApp_please_enable_permiss_photo() {
            return app_please_enable_permiss_photo;
        }

        public void setApp_please_enable_permiss_photo(String app_please_enable_permiss_photo) {
            this.app_please_enable_permiss_photo = app_please_enable_permiss_photo;
        }

        public String getApp_please_upload_photo() {
            return app_please_upload_photo;
        }

        public void setApp_please_upload_photo(String app_please_upload_photo) {
            this.app_please_upload_photo = app_please_upload_photo;
        }

        public String getApp_publish_blog() {
            return app_publish_blog;
        }

        public void setApp_publish_blog(String app_publish_blog) {
            this.app_publish_blog = app_publish_blog;
        }

        public String getApp_publish_success() {
            return app_publish_success;
        }

        public void setApp_publish_success(String app_publish_success) {
            this.app_publish_success = app_publish_success;
        }

        public String getApp_publish_video() {
            return app_publish_video;
        }

        public void setApp_publish_video(String app_publish_video) {
            this.app_publish_video = app_publish_video;
        }

        /**
         * Read and written independently of every other field. There is no grouping object, so
         * related entries have to be fetched one getter at a time.
         */
        public String getApp_record_time_short() {
            return app_record_time_short;
        }

        public void setApp_record_time_short(String app_record_time_short) {
            this.app_record_time_short = app_record_time_short;
        }

        public String getApp_recorefile_fail_reoperate() {
            return app_recorefile_fail_reoperate;
        }

        public void setApp_recorefile_fail_reoperate(String app_recorefile_fail_reoperate) {
            this.app_recorefile_fail_reoperate = app_recorefile_fail_reoperate;
        }

        public String getApp_refuse_no_install() {
            return app_refuse_no_install;
        }

        public void setApp_refuse_no_install(String app_refuse_no_install) {
            this.app_refuse_no_install = app_refuse_no_install;
        }

        public String getApp_report() {
            return app_report;
        }

        public void setApp_report(String app_report) {
            this.app_report = app_report;
        }

        public String getApp_report_msg() {
            return app_report_msg;
        }

        public void setApp_report_msg(String app_report_msg) {
            this.app_report_msg = app_report_msg;
        }

        public String getApp_request_audio_permission() {
            return app_request_audio_permission;
        }

        public void setApp_request_audio_permission(String app_request_audio_permission) {
            this.app_request_audio_permission = app_request_audio_permission;
        }

        public String getApp_request_camera_permission() {
            return app_request_camera_permission;
        }

        public void setApp_request_camera_permission(String app_request_camera_permission) {
            this.app_request_camera_permission = app_request_camera_permission;
        }

        public String getApp_request_photo_permission() {
            return app_request_photo_permission;
        }

        public void setApp_request_photo_permission(String app_request_photo_permission) {
            this.app_request_photo_permission = app_request_photo_permission;
        }

        public String getApp_request_video_permission() {
            return app_request_video_permission;
        }

        public void setApp_request_video_permission(String app_request_video_permission) {
            this.app_request_video_permission = app_request_video_permission;
        }

        public String getApp_resend() {
            return app_resend;
        }

        public void setApp_resend(String app_resend) {
            this.app_resend = app_resend;
        }

        public String getApp_resolving_power_album() {
            return app_resolving_power_album;
        }

        public void setApp_resolving_power_album(String app_resolving_power_album) {
            this.app_resolving_power_album = app_resolving_power_album;
        }

        public String getApp_resolving_power_carmer() {
            return app_resolving_power_carmer;
        }

        public void setApp_resolving_power_carmer(String app_resolving_power_carmer) {
            this.app_resolving_power_carmer = app_resolving_power_carmer;
        }

        public String getApp_retry() {
            return app_retry;
        }

        /**
         * Replacing a value here does not notify anyone. Code that has already read the old string
         * keeps its own reference to it.
         */
        public void setApp_retry(String app_retry) {
            this.app_retry = app_retry;
        }

        public String getApp_save_to_ablum() {
            return app_save_to_ablum;
        }

        public void setApp_save_to_ablum(String app_save_to_ablum) {
            this.app_save_to_ablum = app_save_to_ablum;
        }

        public String getApp_send() {
            return app_send;
        }

        public void setApp_send(String app_send) {
            this.app_send = app_send;
        }

        public String getApp_share_current_mood() {
            return app_share_current_mood;
        }

        public void setApp_share_current_mood(String app_share_current_mood) {
            this.app_share_current_mood = app_share_current_mood;
        }

        public String getApp_share_new_msg() {
            return app_share_new_msg;
        }

        public void setApp_share_new_msg(String app_share_new_msg) {
            this.app_share_new_msg = app_share_new_msg;
        }

        public String getApp_shot() {
            return app_shot;
        }

        public void setApp_shot(String app_shot) {
            this.app_shot = app_shot;
        }

        public String getApp_size_too_big() {
            return app_size_too_big;
        }

        public void setApp_size_too_big(String app_size_too_big) {
            this.app_size_too_big = app_size_too_big;
        }

        public String getApp_size_too_small() {
            return app_size_too_small;
        }

        public void setApp_size_too_small(String app_size_too_small) {
            this.app_size_too_small = app_size_too_small;
        }

        public String getApp_start_audio() {
            return app_start_audio;
        }

        public void setApp_start_audio(String app_start_audio) {
            this.app_start_audio = app_start_audio;
        }

        public String getApp_start_camera_permiss() {
            return app_start_camera_permiss;
        }

        public void setApp_start_camera_permiss(String app_start_camera_permiss) {
            this.app_start_camera_permiss = app_start_camera_permiss;
        }

        public String getApp_start_install() {
            return app_start_install;
        }

        public void setApp_start_install(String app_start_install) {
            this.app_start_install = app_start_install;
        }

        public String getApp_start_mirc_permiss() {
            return app_start_mirc_permiss;
        }

        public void setApp_start_mirc_permiss(String app_start_mirc_permiss) {
            this.app_start_mirc_permiss = app_start_mirc_permiss;
        }

        public String getApp_start_photo_permiss() {
            return app_start_photo_permiss;
        }

        public void setApp_start_photo_permiss(String app_start_photo_permiss) {
            this.app_start_photo_permiss = app_start_photo_permiss;
        }

        public String getApp_start_record() {
            return app_start_record;
        }

        public void setApp_start_record(String app_start_record) {
            this.app_start_record = app_start_record;
        }

        public String getApp_start_video() {
            return app_start_video;
        }

        public void setApp_start_video(String app_start_video) {
            this.app_start_video = app_start_video;
        }

        public String getApp_storage_fail_repeat() {
            return app_storage_fail_repeat;
        }

        public void setApp_storage_fail_repeat(String app_storage_fail_repeat) {
            this.app_storage_fail_repeat = app_storage_fail_repeat;
        }

        public String getApp_storage_small_repeat() {
            return app_storage_small_repeat;
        }

        public void setApp_storage_small_repeat(String app_storage_small_repeat) {
            this.app_storage_small_repeat = app_storage_small_repeat;
        }

        public String getApp_system_fail_reoperate() {
            return app_system_fail_reoperate;
        }

        public void setApp_system_fail_reoperate(String app_system_fail_reoperate) {
            this.app_system_fail_reoperate = app_system_fail_reoperate;
        }

        public String getApp_today() {
            return app_today;
        }

        public void setApp_today(String app_today) {
            this.app_today = app_today;
        }

        public String getApp_transcoding_error() {
            return app_transcoding_error;
        }

        public void setApp_transcoding_error(String app_transcoding_error) {
            this.app_transcoding_error = app_transcoding_error;
        }

        public String getApp_update() {
            return app_update;
        }

        public void setApp_update(String app_update) {
            this.app_update = app_update;
        }

        public String getApp_update_content() {
            return app_update_content;
        }

        public void setApp_update_content(String app_update_content) {
            this.app_update_content = app_update_content;
        }

        public String getApp_upload_fail_replace_network() {
            return app_upload_fail_replace_network;
        }

        public void setApp_upload_fail_replace_network(String app_upload_fail_replace_network) {
            this.app_upload_fail_replace_network = app_upload_fail_replace_network;
        }

        public String getApp_use_horizontal_ablum() {
            return app_use_horizontal_ablum;
        }

        public void setApp_use_horizontal_ablum(String app_use_horizontal_ablum) {
            this.app_use_horizontal_ablum = app_use_horizontal_ablum;
        }

        public String getApp_use_horizontal_carmer() {
            return app_use_horizontal_carmer;
        }

        public void setApp_use_horizontal_carmer(String app_use_horizontal_carmer) {
            this.app_use_horizontal_carmer = app_use_horizontal_carmer;
        }

        public String getApp_use_vertical_ablum() {
            return app_use_vertical_ablum;
        }

        public void setApp_use_vertical_ablum(String app_use_vertical_ablum) {
            this.app_use_vertical_ablum = app_use_vertical_ablum;
        }

        public String getApp_use_vertical_carmer() {
            return app_use_vertical_carmer;
        }

        public void setApp_use_vertical_carmer(String app_use_vertical_carmer) {
            this.app_use_vertical_carmer = app_use_vertical_carmer;
        }

        /**
         * The accessor order here differs from the field order, where download_success comes
         * first. Neither order matters: introspection pairs methods by name, and
         * Class.getDeclaredFields and getDeclaredMethods return members in no particular order.
         */
        public String getApp_version_downloading() {
            return app_version_downloading;
        }

        public void setApp_version_downloading(String app_version_downloading) {
            this.app_version_downloading = app_version_downloading;
        }

        /**
         * Paired with setApp_version_download_success purely by the shared name after "get" and
         * "set". Renaming only one of the two would split them into a read-only property and a
         * write-only property.
         */
        public String getApp_version_download_success() {
            return app_version_download_success;
        }

        public void setApp_version_download_success(String app_version_download_success) {
            this.app_version_download_success = app_version_download_success;
        }

        public String getApp_volume_large_environment() {
            return app_volume_large_environment;
        }

        public void setApp_volume_large_environment(String app_volume_large_environment) {
            this.app_volume_large_environment = app_volume_large_environment;
        }

        public String getInput_mobile() {
            return input_mobile;
        }

        public void setInput_mobile(String input_mobile) {
            this.input_mobile = input_mobile;
        }

        public String getLead_welcome() {
            return lead_welcome;
        }

        public void setLead_welcome(String lead_welcome) {
            this.lead_welcome = lead_welcome;
        }

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public String getLogin_success() {
            return login_success;
        }

        public void setLogin_success(String login_success) {
            this.login_success = login_success;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNeed_agreed() {
            return need_agreed;
        }

        public void setNeed_agreed(String need_agreed) {
            this.need_agreed = need_agreed;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPublic_audio_collection_being_tested() {
            return public_audio_collection_being_tested;
        }

        public void setPublic_audio_collection_being_tested(String public_audio_collection_being_tested) {
            this.public_audio_collection_being_tested = public_audio_collection_being_tested;
        }

        public String getPublic_audio_collection_click_play_recording() {
            return public_audio_collection_click_play_recording;
        }

        /**
         * Even this long accessor follows the usual rule: after dropping "set" and lowercasing the
         * first letter, the property name is "public_audio_collection_click_play_recording",
         * identical to the field.
         */
        public void setPublic_audio_collection_click_play_recording(String public_audio_collection_click_play_recording) {
            this.public_audio_collection_click_play_recording = public_audio_collection_click_play_recording;
        }

        public String getPublic_audio_collection_click_recording() {
            return public_audio_collection_click_recording;
        }

        public void setPublic_audio_collection_click_recording(String public_audio_collection_click_recording) {
            this.public_audio_collection_click_recording = public_audio_collection_click_recording;
        }

        public String getPublic_audio_collection_create_recording_file() {
            return public_audio_collection_create_recording_file;
        }

        public void setPublic_audio_collection_create_recording_file(String public_audio_collection_create_recording_file) {
            this.public_audio_collection_create_recording_file = public_audio_collection_create_recording_file;
        }

        public String getPublic_audio_collection_next() {
            return public_audio_collection_next;
        }

        public void setPublic_audio_collection_next(String public_audio_collection_next) {
            this.public_audio_collection_next = public_audio_collection_next;
        }

        public String getPublic_audio_collection_noise() {
            return public_audio_collection_noise;
        }

        public void setPublic_audio_collection_noise(String public_audio_collection_noise) {
            this.public_audio_collection_noise = public_audio_collection_noise;
        }

        public String getPublic_audio_collection_now_recording() {
            return public_audio_collection_now_recording;
        }

        public void setPublic_audio_collection_now_recording(String public_audio_collection_now_recording) {
            this.public_audio_collection_now_recording = public_audio_collection_now_recording;
        }

        public String getPublic_audio_collection_play_recording() {
            return public_audio_collection_play_recording;
        }

        public void setPublic_audio_collection_play_recording(String public_audio_collection_play_recording) {
            this.public_audio_collection_play_recording = public_audio_collection_play_recording;
        }

        public String getPublic_audio_collection_recording_start() {
            return public_audio_collection_recording_start;
        }

        public void setPublic_audio_collection_recording_start(String public_audio_collection_recording_start) {
            this.public_audio_collection_recording_start = public_audio_collection_recording_start;
        }

        public String getPublic_audio_collection_recording_warning() {
            return public_audio_collection_recording_warning;
        }

        public void setPublic_audio_collection_recording_warning(String public_audio_collection_recording_warning) {
            this.public_audio_collection_recording_warning = public_audio_collection_recording_warning;
        }

        public String getPublic_audio_collection_retest() {
            return public_audio_collection_retest;
        }

        public void setPublic_audio_collection_retest(String public_audio_collection_retest) {
            this.public_audio_collection_retest = public_audio_collection_retest;
        }

        /**
         * The property name follows the accessor text letter for letter. This pair binds to
         * "public_audio_collection_sencond_start_recording", and changing any letter in the method
         * names would change the key they read and write.
         */
        public String getPublic_audio_collection_sencond_start_recording() {
            return public_audio_collection_sencond_start_recording;
        }

        public void setPublic_audio_collection_sencond_start_recording(String public_audio_collection_sencond_start_recording) {
            this.public_audio_collection_sencond_start_recording = public_audio_collection_sencond_start_recording;
        }

        public String getPublic_audio_collection_start() {
            return public_audio_collection_start;
        }

        public void setPublic_audio_collection_start(String public_audio_collection_start) {
            this.public_audio_collection_start = public_audio_collection_start;
        }

        public String getPublic_audio_collection_stop_recording() {
            return public_audio_collection_stop_recording;
        }

        public void setPublic_audio_collection_stop_recording(String public_audio_collection_stop_recording) {
            this.public_audio_collection_stop_recording = public_audio_collection_stop_recording;
        }

        /**
         * As with every accessor here, the key is taken verbatim from the method name,
         * "public_cancle". Keep the getter, the setter and the field name in step when editing.
         */
        public String getPublic_cancle() {
            return public_cancle;
        }

        public void setPublic_cancle(String public_cancle) {
            this.public_cancle = public_cancle;
        }

        public String getPublic_captcha() {
            return public_captcha;
        }

        public void setPublic_captcha(String public_captcha) {
            this.public_captcha = public_captcha;
        }

        public String getPublic_choose_country() {
            return public_choose_country;
        }

        public void setPublic_choose_country(String public_choose_country) {
            this.public_choose_country = public_choose_country;
        }

        public String getPublic_choose_photo() {
            return public_choose_photo;
        }

        public void setPublic_choose_photo(String public_choose_photo) {
            this.public_choose_photo = public_choose_photo;
        }

        public String getPublic_click_enter() {
            return public_click_enter;
        }

        public void setPublic_click_enter(String public_click_enter) {
            this.public_click_enter = public_click_enter;
        }

        public String getPublic_confirm() {
            return public_confirm;
        }

        public void setPublic_confirm(String public_confirm) {
            this.public_confirm = public_confirm;
        }

        public String getPublic_find_name_psswd() {
            return public_find_name_psswd;
        }

        public void setPublic_find_name_psswd(String public_find_name_psswd) {
            this.public_find_name_psswd = public_find_name_psswd;
        }

        public String getPublic_foot_advisory() {
            return public_foot_advisory;
        }

        public void setPublic_foot_advisory(String public_foot_advisory) {
            this.public_foot_advisory = public_foot_advisory;
        }

        public String getPublic_forget_passwd() {
            return public_forget_passwd;
        }

        public void setPublic_forget_passwd(String public_forget_passwd) {
            this.public_forget_passwd = public_forget_passwd;
        }

        public String getPublic_get_smscode() {
            return public_get_smscode;
        }

        public void setPublic_get_smscode(String public_get_smscode) {
            this.public_get_smscode = public_get_smscode;
        }

        public String getPublic_header_release() {
            return public_header_release;
        }

        public void setPublic_header_release(String public_header_release) {
            this.public_header_release = public_header_release;
        }

        public String getPublic_incentive() {
            return public_incentive;
        }

        public void setPublic_incentive(String public_incentive) {
            this.public_incentive = public_incentive;
        }

        public String getPublic_input_captcha() {
            return public_input_captcha;
        }

        public void setPublic_input_captcha(String public_input_captcha) {
            this.public_input_captcha = public_input_captcha;
        }

        public String getPublic_input_confirm_new_passwd() {
            return public_input_confirm_new_passwd;
        }

        public void setPublic_input_confirm_new_passwd(String public_input_confirm_new_passwd) {
            this.public_input_confirm_new_passwd = public_input_confirm_new_passwd;
        }

        public String getPublic_input_confirm_passwd() {
            return public_input_confirm_passwd;
        }

        public void setPublic_input_confirm_passwd(String public_input_confirm_passwd) {
            this.public_input_confirm_passwd = public_input_confirm_passwd;
        }

        public String getPublic_input_new_passwd() {
            return public_input_new_passwd;
        }

        public void setPublic_input_new_passwd(String public_input_new_passwd) {
            this.public_input_new_passwd = public_input_new_passwd;
        }

        public String getPublic_input_passwd() {
            return public_input_passwd;
        }

        public void setPublic_input_passwd(String public_input_passwd) {
            this.public_input_passwd = public_input_passwd;
        }

        public String getPublic_input_register_mobile() {
            return public_input_register_mobile;
        }

        public void setPublic_input_register_mobile(String public_input_register_mobile) {
            this.public_input_register_mobile = public_input_register_mobile;
        }

        public String getPublic_input_smscode() {
            return public_input_smscode;
        }

        public void setPublic_input_smscode(String public_input_smscode) {
            this.public_input_smscode = public_input_smscode;
        }

        public String getPublic_length_of_interview() {
            return public_length_of_interview;
        }

        public void setPublic_length_of_interview(String public_length_of_interview) {
            this.public_length_of_interview = public_length_of_interview;
        }

        public String getPublic_menu_find() {
            return public_menu_find;
        }

        public void setPublic_menu_find(String public_menu_find) {
            this.public_menu_find = public_menu_find;
        }

        public String getPublic_menu_research() {
            return public_menu_research;
        }

        public void setPublic_menu_research(String public_menu_research) {
            this.public_menu_research = public_menu_research;
        }

        public String getPublic_passwod_rule() {
            return public_passwod_rule;
        }

        public void setPublic_passwod_rule(String public_passwod_rule) {
            this.public_passwod_rule = public_passwod_rule;
        }

        /**
         * Returns only the general status text. The four _conduct, _end, _ready and _suspend
         * getters below each return their own field, and no method maps a status value to one of
         * them.
         */
        public String getPublic_pj_status() {
            return public_pj_status;
        }

        public void setPublic_pj_status(String public_pj_status) {
            this.public_pj_status = public_pj_status;
        }

        public String getPublic_pj_status_conduct() {
            return public_pj_status_conduct;
        }

        public void setPublic_pj_status_conduct(String public_pj_status_conduct) {
            this.public_pj_status_conduct = public_pj_status_conduct;
        }

        public String getPublic_pj_status_end() {
            return public_pj_status_end;
        }

        public void setPublic_pj_status_end(String public_pj_status_end) {
            this.public_pj_status_end = public_pj_status_end;
        }

        public String getPublic_pj_status_ready() {
            return public_pj_status_ready;
        }

        public void setPublic_pj_status_ready(String public_pj_status_ready) {
            this.public_pj_status_ready = public_pj_status_ready;
        }

        public String getPublic_pj_status_suspend() {
            return public_pj_status_suspend;
        }

        public void setPublic_pj_status_suspend(String public_pj_status_suspend) {
            this.public_pj_status_suspend = public_pj_status_suspend;
        }

        /**
         * The long name makes no difference to storage. The getter still just returns one String
         * field, null until its setter runs.
         */
        public String getPublic_project_list_caiker_user_identity_check() {
            return public_project_list_caiker_user_identity_check;
        }

        public void setPublic_project_list_caiker_user_identity_check(String public_project_list_caiker_user_identity_check) {
            this.public_project_list_caiker_user_identity_check = public_project_list_caiker_user_identity_check;
        }

        public String getPublic_project_list_disease_type() {
            return public_project_list_disease_type;
        }

        public void setPublic_project_list_disease_type(String public_project_list_disease_type) {
            this.public_project_list_disease_type = public_project_list_disease_type;
        }

        public String getPublic_project_list_mytask() {
            return public_project_list_mytask;
        }

        public void setPublic_project_list_mytask(String public_project_list_mytask) {
            this.public_project_list_mytask = public_project_list_mytask;
        }

        public String getPublic_project_list_not_target_person() {
            return public_project_list_not_target_person;
        }

        public void setPublic_project_list_not_target_person(String public_project_list_not_target_person) {
            this.public_project_list_not_target_person = public_project_list_not_target_person;
        }

        public String getPublic_project_list_pic_num() {
            return public_project_list_pic_num;
        }

        public void setPublic_project_list_pic_num(String public_project_list_pic_num) {
            this.public_project_list_pic_num = public_project_list_pic_num;
        }

        public String getPublic_project_list_target_person() {
            return public_project_list_target_person;
        }

        public void setPublic_project_list_target_person(String public_project_list_target_person) {
            this.public_project_list_target_person = public_project_list_target_person;
        }

        public String getPublic_project_list_whole() {
            return public_project_list_whole;
        }

        public void setPublic_project_list_whole(String public_project_list_whole) {
            this.public_project_list_whole = public_project_list_whole;
        }

        /**
         * The getter and setter text "Public_regsiter" fixes the property name as
         * "public_regsiter". Data keyed under any other spelling would not reach this field
         * through accessor-based binding.
         */
        public String getPublic_regsiter() {
            return public_regsiter;
        }

        public void setPublic_regsiter(String public_regsiter) {
            this.public_regsiter = public_regsiter;
        }

        public String getPublic_regsiter_success() {
            return public_regsiter_success;
        }

        public void setPublic_regsiter_success(String public_regsiter_success) {
            this.public_regsiter_success = public_regsiter_success;
        }

        public String getPublic_reset_password() {
            return public_reset_password;
        }

        public void setPublic_reset_password(String public_reset_password) {
            this.public_reset_password = public_reset_password;
        }

        public String getPublic_resolving_power_error() {
            return public_resolving_power_error;
        }

        public void setPublic_resolving_power_error(String public_resolving_power_error) {
            this.public_resolving_power_error = public_resolving_power_error;
        }

        /**
         * This entry and public_send_global_sms_reg below are two separate fields. Setting one
         * leaves the other null if it was never written.
         */
        public String getPublic_send_global_sms_forgot_password() {
            return public_send_global_sms_forgot_password;
        }

        public void setPublic_send_global_sms_forgot_password(String public_send_global_sms_forgot_password) {
            this.public_send_global_sms_forgot_password = public_send_global_sms_forgot_password;
        }

        public String getPublic_send_global_sms_reg() {
            return public_send_global_sms_reg;
        }

        public void setPublic_send_global_sms_reg(String public_send_global_sms_reg) {
            this.public_send_global_sms_reg = public_send_global_sms_reg;
        }

        public String getPublic_sentence() {
            return public_sentence;
        }

        public void setPublic_sentence(String public_sentence) {
            this.public_sentence = public_sentence;
        }

        public String getPublic_show_password() {
            return public_show_password;
        }

        public void setPublic_show_password(String public_show_password) {
            this.public_show_password = public_show_password;
        }

        public String getPublic_smscode() {
            return public_smscode;
        }

        public void setPublic_smscode(String public_smscode) {
            this.public_smscode = public_smscode;
        }

        public String getPublic_start_camera() {
            return public_start_camera;
        }

        public void setPublic_start_camera(String public_start_camera) {
            this.public_start_camera = public_start_camera;
        }

        public String getPublic_user_info_input_nickname() {
            return public_user_info_input_nickname;
        }

        public void setPublic_user_info_input_nickname(String public_user_info_input_nickname) {
            this.public_user_info_input_nickname = public_user_info_input_nickname;
        }

        /**
         * The stored text is returned as is. No comparison of passwords or other input happens in
         * this class, whatever the field name suggests.
         */
        public String getPublic_user_info_input_pwd_differ() {
            return public_user_info_input_pwd_differ;
        }

        public void setPublic_user_info_input_pwd_differ(String public_user_info_input_pwd_differ) {
            this.public_user_info_input_pwd_differ = public_user_info_input_pwd_differ;
        }

        public String getPublic_user_info_nickname() {
            return public_user_info_nickname;
        }

        public void setPublic_user_info_nickname(String public_user_info_nickname) {
            this.public_user_info_nickname = public_user_info_nickname;
        }

        public String getPublic_user_type_blacklist() {
            return public_user_type_blacklist;
        }

        public void setPublic_user_type_blacklist(String public_user_type_blacklist) {
            this.public_user_type_blacklist = public_user_type_blacklist;
        }

        public String getPublic_user_type_certification() {
            return public_user_type_certification;
        }

        public void setPublic_user_type_certification(String public_user_type_certification) {
            this.public_user_type_certification = public_user_type_certification;
        }

        public String getPublic_user_type_info_error() {
            return public_user_type_info_error;
        }

        public void setPublic_user_type_info_error(String public_user_type_info_error) {
            this.public_user_type_info_error = public_user_type_info_error;
        }

        public String getPublic_user_type_success() {
            return public_user_type_success;
        }

        public void setPublic_user_type_success(String public_user_type_success) {
            this.public_user_type_success = public_user_type_success;
        }

        public String getStart_now() {
            return start_now;
        }

        public void setStart_now(String start_now) {
            this.start_now = start_now;
        }

        /**
         * Introspection keeps digits and underscores in place: "Sys_describe_1" becomes
         * "sys_describe_1". Only the first letter changes case.
         */
        public String getSys_describe_1() {
            return sys_describe_1;
        }

        public void setSys_describe_1(String sys_describe_1) {
            this.sys_describe_1 = sys_describe_1;
        }

        public String getSys_describe_2() {
            return sys_describe_2;
        }

        public void setSys_describe_2(String sys_describe_2) {
            this.sys_describe_2 = sys_describe_2;
        }

        /**
         * Neither class overrides equals, hashCode or toString. Two beans holding identical
         * strings are unequal under equals, fall into different hash buckets, and print as class
         * name plus identity hash, so comparing content means comparing getters one by one.
         */
        public String getUser_treaty() {
            return user_treaty;
        }

        public void setUser_treaty(String user_treaty) {
            this.user_treaty = user_treaty;
        }

        /**
         * Returns the current value with no caching or lookup. Each call reads the field directly,
         * so a setter call between two reads changes the second result.
         */
        public String getWeb_personal_home_album() {
            return web_personal_home_album;
        }

        public void setWeb_personal_home_album(String web_personal_home_album) {
            this.web_personal_home_album = web_personal_home_album;
        }

        /**
         * Like every other entry, this may be null if the source data lacked it. Callers that
         * display or concatenate it must handle null themselves, because this class supplies no
         * fallback.
         */
        public String getWeb_refuse_notice_content() {
            return web_refuse_notice_content;
        }

        public void setWeb_refuse_notice_content(String web_refuse_notice_content) {
            this.web_refuse_notice_content = web_refuse_notice_content;
        }

        /**
         * Adding an entry takes three matching parts: a private field, a getter and a setter.
         * Without the getter, accessor-based binding cannot read the property. Without the setter,
         * it cannot fill it. Either way the field itself still serializes.
         */
        public String getWeb_user_register() {
            return web_user_register;
        }

        /**
         * The fields are plain instance fields with no volatile or synchronized access. A value
         * set on one thread is guaranteed to be visible to another only if the threads hand the
         * object over through some external synchronization.
         */
        public void setWeb_user_register(String web_user_register) {
            this.web_user_register = web_user_register;
        }
    }
}
