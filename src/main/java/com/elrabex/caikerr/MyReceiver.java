/*
 * Broadcast receiver that prints one fixed log line for each broadcast it gets and ignores the
 * intent.
 */
package com.elrabex.caikerr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("是否收到推送消息：");
    }
}
