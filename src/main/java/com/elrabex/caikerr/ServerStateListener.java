/*
 * AndServer listener that only prints start, stop and error events, so none of them changes app
 * state or reaches the page.
 */
package com.elrabex.caikerr;

class ServerStateListener implements com.yanzhenjie.andserver.Server.Listener {
    final MainActivity activity;

    ServerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        // 服务启动成功
        System.out.println("服务其启动成功");

    }

    @Override
    public void onStopped() {
        //  服务停止。
        System.out.println("服务其停止");
    }

    @Override
    public void onError(Exception e) {
        // 服务异常。
        System.out.println("服务异常" + e.getMessage());
    }
}
