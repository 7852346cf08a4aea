/*
 * Carries a product card through RongCloud messaging. encode turns the ContentResult into JSON
 * bytes for sending, the byte-array constructor rebuilds it from such bytes, and the Parcel
 * methods carry it between Android components.
 */
package com.dorrenia.seller.im.message;

import android.os.Parcel;

import com.google.gson.Gson;
import com.newland.yirongshe.mvp.model.entity.ContentResult;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

/**
 * A product card in a customer-service chat (title, image, price, link), drawn by
 * ProductMessageProvider. Encoded as the JSON of its ContentResult.
 */
@MessageTag(value = "app:ProductMsg", flag = MessageTag.ISCOUNTED)
public class ProductMessage extends MessageContent {
    private final ContentResult content;

    public ProductMessage(ContentResult content) {
        this.content = content;
    }

    /**
     * The inverse of encode: Gson fills a new ContentResult from the JSON text in the bytes.
     */
    public ProductMessage(byte[] data) {
        this.content = new Gson().fromJson(new String(data), ContentResult.class);
    }

    public ContentResult getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return new Gson().toJson(content).getBytes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This needs ContentResult to be Parcelable, and createFromParcel reads it back using
        // ContentResult's own class loader.
        dest.writeParcelable(content, flags);
    }

    public static final Creator<ProductMessage> CREATOR = new Creator<ProductMessage>() {
        @Override
        public ProductMessage createFromParcel(Parcel in) {
            return new ProductMessage((ContentResult) in.readParcelable(ContentResult.class.getClassLoader()));
        }

        @Override
        public ProductMessage[] newArray(int size) {
            return new ProductMessage[size];
        }
    };
}
