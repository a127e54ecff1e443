package com.elrabex.caikerr;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.yanzhenjie.andserver.a_2;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

class GalleryResultHandler implements cn.finalteam.galleryfinal.h {
    final OpenGalleryCallback owner;

    GalleryResultHandler(OpenGalleryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int reqeustCode, List<PhotoInfo> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        if (list != null && list.size() != 0) {
            BitmapFactory.decodeFile(Uri.parse("file:///" + list.get(0).getPhotoPath()).toString());
            File fileNew = new File(Environment.getExternalStorageDirectory(), "/DCIM/GalleryFinal/");
            String filename = null;
            filename = "IMG" + cn.finalteam.toolsfinal.b.a(new Date(), "yyyyMMddHHmmss") + ".jpg";
            File file1 = new File(fileNew, filename);
            // 压缩文件
            owner.activity.scaleImage(list.get(0).getPhotoPath(), file1.toString(), 3000, 2000, 10);
            File path = new File(file1.toString());
            String file = owner.activity.getFileName(file1.toString());
            String p = new File(path.getParent(), "").getAbsolutePath();
            owner.activity.getAssets();
            // 映射文件目录
            com.yanzhenjie.andserver.h.a resources = new com.yanzhenjie.andserver.h.a(p);

            if (owner.activity.server != null) {
                owner.activity.server.d();
                owner.activity.server = null;
            }
            // 设置端口，超时，监听，处理请求的handler
            owner.activity.server = a_2.a()
                    .a(8099).a(3000, TimeUnit.SECONDS)
                    .a(owner.activity.serverListener)
                    .a(resources)
                    .a(new com.yanzhenjie.andserver.b.b())
                    .a();
            owner.activity.server.c();
            owner.activity.cachedPath = "http://localhost:8099/" + file;
            owner.activity.handler.postDelayed(new DelayedStartMessage(this), 100);//刷新主UI线程
        }
    }

    @Override
    public void a(int reqeustCode, String errorMsg) {
    }
}
