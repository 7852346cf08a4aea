// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.PrivateConversationProvider (the
// conversation-list row of a private conversation: the peer's name from the user-info cache, time, last message).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, group, false);
        ViewHolder holder = new ViewHolder();
        holder.title = view.findViewById(R.id.rc_conversation_title);
        holder.time = view.findViewById(R.id.rc_conversation_time);
        holder.content = view.findViewById(R.id.rc_conversation_content);
        holder.notificationBlockImage = view.findViewById(R.id.rc_conversation_msg_block);
        holder.readStatus = view.findViewById(R.id.rc_conversation_status);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(getTitle(data.getConversationTargetId()));
        holder.time.setText(data.getUIConversationTime() == 0 ? ""
                : DateFormat.format("MM-dd HH:mm", data.getUIConversationTime()));
        holder.content.setText(getSummary(data));
        // The block icon is always hidden in this stub, while RongCloud's provider shows it for a
        // conversation whose notifications are turned off.
        holder.notificationBlockImage.setVisibility(View.GONE);
        holder.readStatus.setVisibility(data.getUnReadMessageCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public Spannable getSummary(UIConversation data) {
        return data.getConversationContent();
    }

    @Override
    public String getTitle(String userId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
        return info != null && info.getName() != null ? info.getName() : userId;
    }

    @Override
    public Uri getPortraitUri(String userId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
        return info == null ? null : info.getPortraitUri();
    }
}
