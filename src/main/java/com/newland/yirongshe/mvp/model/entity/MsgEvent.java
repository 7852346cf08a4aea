/*
 * Carries an event type string and an optional payload; the four constants give ready-made type
 * values.
 */
package com.newland.yirongshe.mvp.model.entity;

public class MsgEvent {
    public String eventType;
    /**
     * content is untyped, so receivers must cast it to whatever the sender put in.
     */
    public Object content;
    public static final String GET_STATUS = "get_status";
    public static final String UNREAD_COUNT = "unread_count";
    public static final String TUIKIT_UNREAD_COUNT = "tuikit_unread_count";
    public static final String REFRESH_MINE = "refresh_mine";

    /**
     * Leaves content null; handlers must not assume a payload for events built this way.
     */
    public MsgEvent(String eventType) {
        this.eventType = eventType;
    }

    public MsgEvent(String eventType, Object content) {
        this.eventType = eventType;
        this.content = content;
    }

    @Override
    public String toString() {
        return "MsgEvent{" +
                "eventType='" + eventType + '\'' +
                ", content=" + content +
                '}';
    }
}
