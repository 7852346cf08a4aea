// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMMessage: a text message and its sender (set when it is sent).
package com.tencent.imsdk;

public class TIMMessage {
    String sender = "";
    private final String text;

    public TIMMessage(String text) {
        this.text = text;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }
}
