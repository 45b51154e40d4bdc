/*
 * Static wrappers over EventBus's default instance, so every caller shares one bus.
 */
package com.velnofen.zzqf.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: subscribers receive EventMessage in onMessageEvent.
 */
public class EventManager {

    public static void register(Object subscriber) {
        // The check avoids the exception EventBus throws on a second registration, so register may
        // safely be called repeatedly, e.g. on each resume.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendMessage(EventMessage eventMessage) {
        EventBus.getDefault().post(eventMessage);
    }
}
