/*
 * Runnable posted after a gallery pick; when run it sends empty message 1 to the owning activity's
 * handler.
 */
package com.elrabex.caikerr;

class DelayedStartMessage implements Runnable {
    final GalleryResultHandler owner;

    DelayedStartMessage(GalleryResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.handler.sendEmptyMessage(1);
    }
}
