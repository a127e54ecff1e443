/*
 * Sends the tapped video as a one-element IM file message. The entry is selected through
 * MaterialSelector and its size is recorded. The send timer is then started with elapsedTime at 0,
 * and only after that is the message handed to activity.sendMessage.
 */
package com.elrabex.caikerr.tencentim;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.util.Timer;

/** The chosen video is sent as a file message. */
class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final TestVideoActivity activity;

    VideoItemClickListener(TestVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedMaterial = new MaterialSelector(activity.materials, position);
        String path = activity.selectedMaterial.material.getFilePath();
        TIMMessage msg = new TIMMessage();
        TIMFileElem fileElem = new TIMFileElem();
        fileElem.setPath(path);
        fileElem.setFileName(new File(path).getName());
        msg.addElement(fileElem);
        // Size in bytes; File.length gives 0 for a missing file.
        activity.fileSize = (int) new File(path).length();

        activity.timer = new Timer();
        activity.startTimer();
        // elapsedTime starts from 0 for this send, whatever the previous send left in it.
        activity.elapsedTime = 0;
        activity.sendMessage(msg);
    }
}
