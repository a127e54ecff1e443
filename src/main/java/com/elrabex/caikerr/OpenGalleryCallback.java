package com.elrabex.caikerr;

class OpenGalleryCallback implements com.wangjl.lib.utils.j {
    final MainActivity activity;

    OpenGalleryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        com.wangjl.lib.widget.a.c.a(activity, null, new GalleryResultHandler(this));
    }
}
