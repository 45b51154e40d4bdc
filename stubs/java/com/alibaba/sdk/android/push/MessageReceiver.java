// Stand-in for Aliyun push's MessageReceiver (com.alibaba.sdk.android.push): the app's receiver of
// push events. The push service telling the app that the user opened a notice = a broadcast with
// action "com.alibaba.push2.action.NOTIFICATION_OPENED" and string extras "title", "summary" and
// "ext" (a JSON object of strings), handed to onNotificationOpened. Only that event is delivered.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("ext"));
        }
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }
}
