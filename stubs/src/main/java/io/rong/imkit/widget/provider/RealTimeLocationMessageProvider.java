// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.RealTimeLocationMessageProvider (shows a
// "location sharing started" message; there is no location-sharing service here to open on a click).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.RealTimeLocationStartMessage;

@ProviderTag(messageContent = RealTimeLocationStartMessage.class)
public class RealTimeLocationMessageProvider extends IContainerItemProvider.MessageProvider<RealTimeLocationStartMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new TextView(context);
    }

    @Override
    public void bindView(View v, int position, RealTimeLocationStartMessage content, UIMessage message) {
        ((TextView) v).setText(content.getMessage());
    }

    @Override
    public Spannable getContentSummary(RealTimeLocationStartMessage data) {
        return new SpannableString("[位置共享]");
    }

    @Override
    public void onItemClick(View view, int position, RealTimeLocationStartMessage content, UIMessage message) {
    }
}
