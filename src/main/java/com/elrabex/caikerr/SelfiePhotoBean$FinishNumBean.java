package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * Stored inside SelfiePhotoBean, so it must stay Serializable too.
 */
public class SelfiePhotoBean$FinishNumBean implements Serializable{

    private String pj_status_awaiting_trial;

    public String getPj_status_awaiting_trial() {
        return pj_status_awaiting_trial;
    }

    public void setPj_status_awaiting_trial(String pj_status_awaiting_trial) {
        this.pj_status_awaiting_trial = pj_status_awaiting_trial;
    }
}
