/*
 * Supplies the row view for private conversations in the Rong IM conversation list, registered
 * through the annotation with portraitPosition 1. newView inflates a custom layout, caches its
 * child views in a holder and stores that holder as the view's tag. bindView lets the parent class
 * fill the row from that holder, then rewrites the title from the conversation's target id. The
 * summary, title and portrait lookups all pass straight through to the parent.
 */
package com.dorrenia.seller.im.message.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class CustomPrivateConversationProvider extends io.rong.imkit.widget.provider.PrivateConversationProvider {

    @Override
    public View newView(Context context, ViewGroup parent) {
        // Inflated with a null parent, so the layout params on the XML root are not resolved
        // against any parent at this point.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_private_conversation, null);
        // The holder subclasses the parent's ViewHolder, so the cast to the parent's holder type
        // in bindView succeeds on views made here.
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) contentView.findViewById(R.id.rc_conversation_title);
        holder.time = (TextView) contentView.findViewById(R.id.rc_conversation_time);
        holder.content = (TextView) contentView.findViewById(R.id.rc_conversation_content);
        holder.notificationBlockImage = (ImageView) contentView.findViewById(R.id.rc_conversation_msg_block);
        holder.readStatus = (ImageView) contentView.findViewById(R.id.rc_conversation_status);
        //增加一个自定义的view
        holder.customView = contentView.findViewById(cn.jzvd.R.id.custom);
        // bindView reads the holder back from this tag, so a view tagged with anything else would
        // fail the cast there.
        contentView.setTag(holder);
        return contentView;
    }

    @Override
    public void bindView(View convertView, int position, UIConversation data) {

        LogUtil.d("bindView");
        // The parent binds first, so the title set below replaces whatever title it wrote.
        super.bindView(convertView, position, data);
        PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) convertView.getTag();
        // With null data the parent's binding is left as it is.
        if (data != null) {
            holder.title.setText(getTitle(data.getConversationTargetId()));
        }
    }

    @Override
    public Spannable getSummary(UIConversation data) {
        return super.getSummary(data);
    }

    @Override
    public String getTitle(String userId) {

        return super.getTitle(userId);
    }

    @Override
    public Uri getPortraitUri(String userId) {
        return super.getPortraitUri(userId);
    }

    class ViewHolder extends PrivateConversationProvider.ViewHolder{

        //自定义的view控件
        View customView;
    }


}
