/*
 * Handles the single photo picked from the gallery. It scales the photo into a timestamped JPEG
 * under DCIM/GalleryFinal and serves that folder over a local HTTP server on port 8099. Any server
 * left from an earlier pick is stopped first. The new URL is stored on the activity, and 100 ms
 * later message 1 tells the activity's handler to report the result.
 */
package com.elrabex.caikerr;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.toolsfinal.DateUtils;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.website.StorageWebsite;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

class GalleryResultHandler implements GalleryFinal.OnHanlderResultCallback {
    final OpenGalleryCallback owner;

    GalleryResultHandler(OpenGalleryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> list) {
        // A null or empty pick returns before the server or handler is touched, so no status is
        // reported for it.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        if (list != null && list.size() != 0) {
            BitmapFactory.decodeFile(Uri.parse("file:///" + list.get(0).getPhotoPath()).toString());
            File fileNew = new File(Environment.getExternalStorageDirectory(), "/DCIM/GalleryFinal/");
            // The yyyyMMddHHmmss pattern gives a 14-digit timestamp, so two picks in the same
            // second map to the same file name.
            String filename = "IMG" + DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".jpg";
            File scaledFile = new File(fileNew, filename);
            // 压缩文件
            owner.activity.scaleImage(list.get(0).getPhotoPath(), scaledFile.toString(), 3000, 2000, 10);
            File scaledPhoto = new File(scaledFile.toString());
            String fileName = owner.activity.getFileName(scaledFile.toString());
            // The scaled photo's directory becomes the root that the server exposes.
            String dirPath = new File(scaledPhoto.getParent(), "").getAbsolutePath();
            owner.activity.getAssets();
            // 映射文件目录
            StorageWebsite resources = new StorageWebsite(dirPath);

            // Only one server holds port 8099 at a time: the previous instance is stopped and
            // cleared before a new one is built.
            if (owner.activity.server != null) {
                owner.activity.server.stop();
                owner.activity.server = null;
            }
            // 设置端口，超时，监听，处理请求的handler
            owner.activity.server = new AndServer.Build()
                    .port(8099).timeout((int) TimeUnit.SECONDS.toMillis(3000))
                    .listener(owner.activity.serverListener)
                    .website(resources)
                    .build()
                    .createServer();
            owner.activity.server.start();
            // The URL path repeats the file's full absolute path after the host and port.
            owner.activity.photoUrl = "http://localhost:8099" + scaledFile.getAbsolutePath();
            // Posted with a delay rather than sent directly, so the isRunning check runs 100 ms
            // after start() returns.
            owner.activity.handler.postDelayed(new DelayedStartMessage(this), 100);//刷新主UI线程
        }
    }

    @Override
    public void onHanlderFailure(int reqeustCode, String errorMsg) {
    }
}
