/*
 * When a push notification is opened, the receiver parses its extra JSON into a string map. It
 * then packs the title, the summary and that map into a PushNotice and starts
 * PopupPushNoticeActivity with the notice as the "pushNotice" extra.
 */
package com.velnofen.zzqf.mvvm.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.zzqf.mvvm.push.manager.PushNotice;
import com.velnofen.zzqf.mvvm.push.view.PopupPushNoticeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里云推送消息接收：用户点开通知后交给 PopupPushNoticeActivity 处理
 */
public class PushMessageReceiver extends MessageReceiver {

    /**
     * extraMap 为 JSON 字符串，如 {"target":"com.velnofen.zzqf.mvvm.message.view.MessageActivity"}
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Map<String, String> extMap = GsonUtils.fromJson(extraMap, GsonUtils.getMapType(String.class, String.class));
        // If parsing gives a null map, the notice's map stays null; otherwise the map is copied
        // into a new HashMap.
        PushNotice pushNotice = PushNotice.builder()
                .title(title)
                .content(summary)
                .extMap(extMap == null ? null : new HashMap<>(extMap))
                .build();
        Intent intent = new Intent(context, PopupPushNoticeActivity.class);
        intent.putExtra("pushNotice", pushNotice);
        // NEW_TASK is required here because the receiver's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
