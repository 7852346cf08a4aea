/*
 * Carries one text string as a custom RongCloud message. encode wraps the string in a JSON object
 * under the single key "content", the byte-array constructor reads that key back, and the Parcel
 * methods pass the plain string.
 */
package com.dorrenia.seller.im.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

/**
 * A custom text message ({"content": ...}), drawn by TestMessageProvider.
 */
@MessageTag(value = "app:TestMsg", flag = MessageTag.ISCOUNTED)
public class TestMessage extends MessageContent {
    private final String content;

    public TestMessage(String content) {
        this.content = content;
    }

    public TestMessage(byte[] data) {
        String value = null;
        try {
            // A missing key gives the null fallback, and malformed JSON is caught and also turned
            // into null, so decoding never throws here; for example, the bytes of {"x":1} give
            // null content.
            value = new JSONObject(new String(data)).optString("content", null);
        } catch (JSONException e) {
            value = null;
        }
        this.content = value;
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put drops the key when the value is null, so a null content encodes as
            // {}, and decoding that gives null again.
            json.put("content", content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<TestMessage> CREATOR = new Creator<TestMessage>() {
        @Override
        public TestMessage createFromParcel(Parcel in) {
            return new TestMessage(ParcelUtils.readFromParcel(in));
        }

        @Override
        public TestMessage[] newArray(int size) {
            return new TestMessage[size];
        }
    };
}
