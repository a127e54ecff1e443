/*
 * Holds a flat set of text values, each in its own String field, read or replaced through a
 * matching getter and setter that only store and return the reference. The outer class is just a
 * container for the static nested ReInfoBean, which carries all the state. Every value stays null
 * until its setter runs. No call order is required: any setter may run at any time and overwrites
 * the prior value. Field names, accessor names and the serialized form all share the same
 * underscore-separated keys, so those keys are the contract with whatever fills or reads the bean.
 */
package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * Declares no fields, constructors or methods of its own. Because ReInfoBean is static, its
 * instances are created without any MutiLanguageBean instance, so this outer class never needs to
 * be instantiated or serialized.
 */
public class MutiLanguageBean {

    /**
     * Implements Serializable with the default mechanism, so every field, null or not, is written
     * and restored by name; since each field is a String, nothing more is needed for the object to
     * serialize. The implicit public no-argument constructor leaves every field null, which lets
     * reflective tools create an empty instance and then fill it through the setters.
     */
    public static class ReInfoBean implements Serializable {
        /**
         * Each field pairs with a getter and setter whose suffix is the field name with its first
         * letter upper-cased, which makes the JavaBeans property name identical to the field name.
         * For example, getApp_retry loses its get prefix to give App_retry, and because only the
         * first character is upper case, decapitalizing yields app_retry again. Keep that pairing
         * when adding or renaming a field, or field-based and accessor-based access will see
         * different names.
         */
        private String app_android_version_prompt;
        private String app_camera_fail_reoperate;
        private String app_cancel_download;
        private String app_close;
        private String app_connect_error;
        private String app_downloading;
        private String app_downloading_wait;
        private String app_exit;
        private String app_file_large_reoperate;
        private String app_find_new_version;
        private String app_give_up;
        private String app_hide_app;
        private String app_ignore;
        private String app_ios_version_prompt;
        private String app_latest_version_name;
        private String app_microphone_fail_reoperate;
        private String app_network_fail_check_setting;
        private String app_network_fail_repeat;
        private String app_network_instability;
        private String app_not_found_face;

        /**
         * The blank line splits the app_-prefixed fields into two runs but changes no behavior,
         * since default serialization matches fields by name rather than by their order in the
         * source.
         */
        private String app_package_size;
        private String app_recorefile_fail_reoperate;
        private String app_refuse_no_install;
        private String app_request_audio_permission;
        private String app_request_camera_permission;
        private String app_request_photo_permission;
        private String app_request_video_permission;
        private String app_resolving_power_album;
        private String app_resolving_power_carmer;
        private String app_retry;
        private String app_size_too_big;
        private String app_size_too_small;
        private String app_start_audio;
        private String app_start_install;
        private String app_start_record;
        private String app_start_video;
        private String app_storage_fail_repeat;
        private String app_storage_small_repeat;
        private String app_system_fail_reoperate;
        private String app_update;
        private String app_update_content;
        private String app_upload_fail_replace_network;
        private String app_use_horizontal_ablum;
        private String app_use_horizontal_carmer;
        private String app_use_vertical_ablum;
        private String app_use_vertical_carmer;
        private String app_version_downloading;
        private String app_version_download_success;
        private String app_volume_large_environment;


        /**
         * Every member of this public_audio_collection_ group is a separate String, so setting one
         * never changes another, and a caller that needs several of them must set each one.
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

        /**
         * These general public_ keys accept any String, including an empty one or null, with no
         * checks, like every other field here.
         */
        private String public_cancle;
        private String public_click_enter;
        private String public_confirm;
        private String public_foot_advisory;
        private String public_header_release;
        private String public_incentive;
        private String public_length_of_interview;
        private String public_menu_find;
        private String public_menu_research;

        /**
         * The pj_status fields are plain text holders, not an enumeration. Nothing here ties a
         * value to a state, limits which of them are set, or keeps them mutually exclusive.
         */
        private String public_pj_status;
        private String public_pj_status_conduct;
        private String public_pj_status_end;
        private String public_pj_status_ready;
        private String public_pj_status_suspend;

        /**
         * The names in this group are used verbatim inside the accessor names, so the derived
         * property names are these same long strings.
         */
        private String public_project_list_caiker_user_identity_check;
        private String public_project_list_disease_type;
        private String public_project_list_mytask;
        private String public_project_list_not_target_person;
        private String public_project_list_pic_num;
        private String public_project_list_target_person;
        private String public_project_list_whole;
        private String public_send_global_sms_forgot_password;
        private String public_sentence;
        private String public_start_camera;
        private String public_user_info_input_nickname;
        private String public_user_info_input_pwd_differ;
        private String public_user_info_nickname;
        private String public_user_type_blacklist;
        private String public_user_type_certification;
        private String public_user_type_info_error;
        private String public_user_type_success;

        /**
         * The only field with the web_ prefix; it is stored and accessed exactly like the others.
         */
        private String web_personal_home_album;

        /**
         * Getters return the stored reference directly. Before the matching setter runs the result
         * is null, so any fallback text for a missing value has to come from the caller.
         */
        public String getApp_android_version_prompt() {
            return app_android_version_prompt;
        }

        /**
         * Setters assign the argument as given, with no trimming or null check; String is
         * immutable, so holding the caller's reference is enough. Passing null clears a value that
         * was set earlier, and a second call simply replaces the first.
         */
        public void setApp_android_version_prompt(String app_android_version_prompt) {
            this.app_android_version_prompt = app_android_version_prompt;
        }

        public String getApp_camera_fail_reoperate() {
            return app_camera_fail_reoperate;
        }

        public void setApp_camera_fail_reoperate(String app_camera_fail_reoperate) {
            this.app_camera_fail_reoperate = app_camera_fail_reoperate;
        }

        public String getApp_cancel_download() {
            return app_cancel_download;
        }

        public void setApp_cancel_download(String app_cancel_download) {
            this.app_cancel_download = app_cancel_download;
        }

        public String getApp_close() {
            return app_close;
        }

        public void setApp_close(String app_close) {
            this.app_close = app_close;
        }

        public String getApp_connect_error() {
            return app_connect_error;
        }

        public void setApp_connect_error(String app_connect_error) {
            this.app_connect_error = app_connect_error;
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

        /**
         * The find-new-version, latest-version-name and update-related fields are independent of
         * each other: setting one neither fills nor checks the others.
         */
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

        /**
         * The android and ios version-prompt fields are two separate values; nothing here selects
         * between them by platform.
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

        public String getApp_not_found_face() {
            return app_not_found_face;
        }

        public void setApp_not_found_face(String app_not_found_face) {
            this.app_not_found_face = app_not_found_face;
        }

        /**
         * Sizes are kept as text, not numbers. Nothing here parses or formats them, so the field
         * holds exactly the text that was set.
         */
        public String getApp_package_size() {
            return app_package_size;
        }

        public void setApp_package_size(String app_package_size) {
            this.app_package_size = app_package_size;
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

        /**
         * The audio, camera, photo and video permission fields are four independent values; none
         * is derived from another.
         */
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

        public void setApp_retry(String app_retry) {
            this.app_retry = app_retry;
        }

        /**
         * The too-big and too-small size values are separate fields. No threshold or comparison is
         * stored here, only the text.
         */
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

        public String getApp_start_install() {
            return app_start_install;
        }

        public void setApp_start_install(String app_start_install) {
            this.app_start_install = app_start_install;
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

        /**
         * The update and update-content pair can be set separately, so one can be non-null while
         * the other is still null.
         */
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

        /**
         * The horizontal and vertical variants, for both the ablum and carmer names, are four
         * distinct properties whose accessor names repeat the field names exactly. A rename must
         * touch the field, getter and setter together.
         */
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

        public String getApp_version_downloading() {
            return app_version_downloading;
        }

        public void setApp_version_downloading(String app_version_downloading) {
            this.app_version_downloading = app_version_downloading;
        }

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

        /**
         * Accessors in the public_audio_collection_ group follow the same rule: only the leading p
         * is upper-cased. So getPublic_audio_collection_next maps back to the property
         * public_audio_collection_next.
         */
        public String getPublic_audio_collection_being_tested() {
            return public_audio_collection_being_tested;
        }

        public void setPublic_audio_collection_being_tested(String public_audio_collection_being_tested) {
            this.public_audio_collection_being_tested = public_audio_collection_being_tested;
        }

        public String getPublic_audio_collection_click_play_recording() {
            return public_audio_collection_click_play_recording;
        }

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
         * The accessor suffix copies the field name letter for letter, including sencond, so the
         * property name derived from the getter matches the field.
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
         * The cancle and confirm values are stored independently; nothing pairs them or requires
         * both to be present.
         */
        public String getPublic_cancle() {
            return public_cancle;
        }

        public void setPublic_cancle(String public_cancle) {
            this.public_cancle = public_cancle;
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

        public String getPublic_foot_advisory() {
            return public_foot_advisory;
        }

        public void setPublic_foot_advisory(String public_foot_advisory) {
            this.public_foot_advisory = public_foot_advisory;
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

        /**
         * The pj_status accessors return whatever text was set. Nothing in this class compares
         * these values with a state or chooses among them.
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
         * The getter name embeds the full field name after the first letter, so the derived
         * property is public_project_list_caiker_user_identity_check unchanged.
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
         * Like every setter here, this one stores any text, including an empty String, without
         * checking its length or format.
         */
        public String getPublic_send_global_sms_forgot_password() {
            return public_send_global_sms_forgot_password;
        }

        public void setPublic_send_global_sms_forgot_password(String public_send_global_sms_forgot_password) {
            this.public_send_global_sms_forgot_password = public_send_global_sms_forgot_password;
        }

        public String getPublic_sentence() {
            return public_sentence;
        }

        public void setPublic_sentence(String public_sentence) {
            this.public_sentence = public_sentence;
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

        /**
         * The user_type values (blacklist, certification, info_error, success) are four unrelated
         * text fields, not a status code; setting one leaves the others as they were.
         */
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

        /**
         * This is the last accessor pair. Because the class overrides none of equals, hashCode or
         * toString, two instances holding identical text are equal only if they are the same
         * object, and printing one gives the default Object form.
         */
        public String getWeb_personal_home_album() {
            return web_personal_home_album;
        }

        /**
         * A null argument is stored as is, and a later call to the getter returns null again.
         */
        public void setWeb_personal_home_album(String web_personal_home_album) {
            this.web_personal_home_album = web_personal_home_album;
        }
    }
}
