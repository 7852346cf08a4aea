/*
 * Shows a TestMessage in RongCloud's chat list as a plain TextView with a chat bubble background.
 * It also gives the conversation list the message text as its summary, and ignores taps.
 */
package com.dorrenia.seller.im.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrenia.seller.im.message.TestMessage;
import com.newland.yirongshe.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Draws a TestMessage as a text bubble on the sender's side.
 */
@ProviderTag(messageContent = TestMessage.class, showReadState = true)
public class TestMessageProvider extends IContainerItemProvider.MessageProvider<TestMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new TextView(context);
    }

    @Override
    public void bindView(View view, int position, TestMessage content, UIMessage message) {
        // The background is set on every bind because one view can show both sent and received
        // rows: sent messages get the right-hand bubble and received messages get the left-hand
        // one.
        view.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        ((TextView) view).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TestMessage data) {
        // Only a null message gives a null summary; otherwise the summary is the message text.
        return data == null ? null : new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TestMessage content, UIMessage message) {
    }
}
