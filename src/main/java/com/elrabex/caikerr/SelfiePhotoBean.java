/*
 * Holds one record's settings as plain serializable data: string and int fields plus one nested
 * FinishNumBean, each reached through a matching getter and setter. No member computes or checks
 * anything, so every value reads back exactly as it was last set, and unset fields read as 0 or
 * null. The class implements Serializable and declares no serialVersionUID, so the runtime derives
 * that id from the class shape. Adding, removing or retyping a field therefore makes copies
 * serialized before the change fail to deserialize.
 */
package com.elrabex.caikerr;

import java.io.Serializable;

public class SelfiePhotoBean implements Serializable {

    /**
     * Field names use snake_case, and the accessors keep the same spelling after get or set; a
     * mapper that matches keys by field or property name would read each field under exactly this
     * name, so renaming one changes the key it reads.
     */
    private int pjid;
    private String pro_code;
    private int sentence_id;
    private int sentence_num;
    private String sample;
    private String instructions;
    private String path;
    /**
     * length is a String rather than a number, so a caller doing arithmetic with it must parse it
     * first and handle null or non-numeric text.
     */
    private String length;
    /**
     * Stays null until setFinish_num is called, so getFinish_num().getPj_status_awaiting_trial()
     * throws NullPointerException on a fresh instance.
     */
    private FinishNumBean finish_num;
    private String pro_invalid_reason;
    private String thumb_img;
    /**
     * Flags such as is_get_camera, is_need_de_noising, is_need_cancel_aftersound and is_people are
     * ints, not booleans, so any int is accepted and callers must compare against the specific
     * values they expect.
     */
    private int is_get_camera;
    private int track;
    private String audio_code;
    private int seconds_left_after_empty;
    private String record_page_notice;
    private int is_need_de_noising;
    private int is_need_cancel_aftersound;
    private String notice;
    private int is_people;
    private int file_format;
    private int w_mb_resolving_power;
    private int h_mb_resolving_power;
    /**
     * setFile_min and setFile_max store their values independently; nothing here keeps file_min no
     * greater than file_max.
     */
    private int file_min;
    private int file_max;
    private int photograph_mode;
    private int tag_content_min_length;
    private String upload_url;
    /**
     * next and prev are plain ints defaulting to 0; the class never relates them to each other or
     * to sentence_num.
     */
    private int next;
    private int prev;
    private String act;

    public int getPjid() {
        return pjid;
    }

    public void setPjid(int pjid) {
        this.pjid = pjid;
    }

    public String getPro_code() {
        return pro_code;
    }

    public void setPro_code(String pro_code) {
        this.pro_code = pro_code;
    }

    public int getSentence_id() {
        return sentence_id;
    }

    public void setSentence_id(int sentence_id) {
        this.sentence_id = sentence_id;
    }

    public int getSentence_num() {
        return sentence_num;
    }

    public void setSentence_num(int sentence_num) {
        this.sentence_num = sentence_num;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public FinishNumBean getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(FinishNumBean finish_num) {
        this.finish_num = finish_num;
    }

    public String getPro_invalid_reason() {
        return pro_invalid_reason;
    }

    public void setPro_invalid_reason(String pro_invalid_reason) {
        this.pro_invalid_reason = pro_invalid_reason;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public int getIs_get_camera() {
        return is_get_camera;
    }

    public void setIs_get_camera(int is_get_camera) {
        this.is_get_camera = is_get_camera;
    }

    public int getTrack() {
        return track;
    }

    public void setTrack(int track) {
        this.track = track;
    }

    public String getAudio_code() {
        return audio_code;
    }

    public void setAudio_code(String audio_code) {
        this.audio_code = audio_code;
    }

    public int getSeconds_left_after_empty() {
        return seconds_left_after_empty;
    }

    public void setSeconds_left_after_empty(int seconds_left_after_empty) {
        this.seconds_left_after_empty = seconds_left_after_empty;
    }

    public String getRecord_page_notice() {
        return record_page_notice;
    }

    public void setRecord_page_notice(String record_page_notice) {
        this.record_page_notice = record_page_notice;
    }

    public int getIs_need_de_noising() {
        return is_need_de_noising;
    }

    public void setIs_need_de_noising(int is_need_de_noising) {
        this.is_need_de_noising = is_need_de_noising;
    }

    public int getIs_need_cancel_aftersound() {
        return is_need_cancel_aftersound;
    }

    public void setIs_need_cancel_aftersound(int is_need_cancel_aftersound) {
        this.is_need_cancel_aftersound = is_need_cancel_aftersound;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getIs_people() {
        return is_people;
    }

    public void setIs_people(int is_people) {
        this.is_people = is_people;
    }

    public int getFile_format() {
        return file_format;
    }

    public void setFile_format(int file_format) {
        this.file_format = file_format;
    }

    public int getW_mb_resolving_power() {
        return w_mb_resolving_power;
    }

    public void setW_mb_resolving_power(int w_mb_resolving_power) {
        this.w_mb_resolving_power = w_mb_resolving_power;
    }

    public int getH_mb_resolving_power() {
        return h_mb_resolving_power;
    }

    public void setH_mb_resolving_power(int h_mb_resolving_power) {
        this.h_mb_resolving_power = h_mb_resolving_power;
    }

    public int getFile_min() {
        return file_min;
    }

    public void setFile_min(int file_min) {
        this.file_min = file_min;
    }

    public int getFile_max() {
        return file_max;
    }

    public void setFile_max(int file_max) {
        this.file_max = file_max;
    }

    public int getPhotograph_mode() {
        return photograph_mode;
    }

    public void setPhotograph_mode(int photograph_mode) {
        this.photograph_mode = photograph_mode;
    }

    public int getTag_content_min_length() {
        return tag_content_min_length;
    }

    public void setTag_content_min_length(int tag_content_min_length) {
        this.tag_content_min_length = tag_content_min_length;
    }

    public String getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getPrev() {
        return prev;
    }

    public void setPrev(int prev) {
        this.prev = prev;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    /**
     * Being static, it carries no reference to an outer instance; it must implement Serializable
     * itself, otherwise serializing a SelfiePhotoBean whose finish_num is non-null throws
     * NotSerializableException.
     */
    public static class FinishNumBean implements Serializable{

        /**
         * Held as a String, so whatever text was set, including null, comes back unchanged.
         */
        private String pj_status_awaiting_trial;

        public String getPj_status_awaiting_trial() {
            return pj_status_awaiting_trial;
        }

        public void setPj_status_awaiting_trial(String pj_status_awaiting_trial) {
            this.pj_status_awaiting_trial = pj_status_awaiting_trial;
        }
    }
}
