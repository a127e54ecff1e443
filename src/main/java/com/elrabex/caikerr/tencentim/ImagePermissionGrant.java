package com.elrabex.caikerr.tencentim;

import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.wangjl.lib.utils.PermissionUtils;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;
import java.util.Timer;

/** With the permissions held, the user picks an image, which is sent as a file message. */
class ImagePermissionGrant implements PermissionUtils.PermissionGrant, GalleryFinal.OnHanlderResultCallback {
    final TestImageActivity activity;

    ImagePermissionGrant(TestImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        GalleryFinal.openGallerySingle(activity, this);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        activity.tempPath = resultList.get(0).getPhotoPath();
        TIMMessage msg = new TIMMessage();
        TIMFileElem fileElem = new TIMFileElem();
        fileElem.setPath(activity.tempPath);
        fileElem.setFileName(new File(activity.tempPath).getName());
        msg.addElement(fileElem);
        activity.fileSize = (int) new File(activity.tempPath).length();

        activity.timer = new Timer();
        activity.startTimer();
        activity.elapsedTime = 0;
        activity.sendMessage(msg);
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        activity.showMessage(errorMsg);
    }
}
