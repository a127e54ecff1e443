package com.elrabex.caikerr;

/**
 * The page's recording settings, e.g. audio_code "16000hz-128000bps".
 */
public class StartRecordBean {
    private String audio_code;

    public String getAudio_code() {
        return audio_code;
    }
}
