/*
 * Process-wide singleton that passes posted events on to the default org.simple EventBus.
 * getInstance uses double-checked locking on a volatile field, so only one instance is created
 * even when the first calls happen at the same time.
 */
package com.newland.yirongshe.app.eventbus;

import org.simple.eventbus.EventBus;

/**
 * Posts app events to the subscribers registered with org.simple EventBus (@Subscriber methods).
 */
public class EventBusManager {
    private static volatile EventBusManager sInstance;

    public static EventBusManager getInstance() {
        if (sInstance == null) {
            synchronized (EventBusManager.class) {
                if (sInstance == null) {
                    sInstance = new EventBusManager();
                }
            }
        }
        return sInstance;
    }

    private EventBusManager() {
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
