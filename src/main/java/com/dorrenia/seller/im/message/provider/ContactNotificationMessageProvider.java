/*
 * Tells RongCloud's chat list how to show a ContactNotificationMessage. newView builds a centred
 * grey TextView, bindView puts the notification text into it for each row, and getContentSummary
 * supplies the text that conversation lists show for the message.
 */
package com.dorrenia.seller.im.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ContactNotificationMessage;

/**
 * Draws a contact notification (e.g. a friend request) as a grey line of text.
 */
@ProviderTag(messageContent = ContactNotificationMessage.class, centerInHorizontal = true)
public class ContactNotificationMessageProvider extends IContainerItemProvider.MessageProvider<ContactNotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Only the styling is set here; the text is set in bindView, because the same view can be
        // bound to different messages.
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        return view;
    }

    @Override
    public void bindView(View view, int position, ContactNotificationMessage content, UIMessage message) {
        ((TextView) view).setText(content.getMessage());
    }

    @Override
    public Spannable getContentSummary(ContactNotificationMessage data) {
        // A null message or a message with no text gives a null summary instead of throwing.
        return data == null || data.getMessage() == null ? null : new SpannableString(data.getMessage());
    }

    /**
     * Taps on the notification are ignored.
     */
    @Override
    public void onItemClick(View view, int position, ContactNotificationMessage content, UIMessage message) {
    }
}
