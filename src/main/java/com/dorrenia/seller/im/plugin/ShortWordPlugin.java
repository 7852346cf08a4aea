/*
 * Adds a short-word entry to the RongIM chat extension bar. Tapping it records the conversation,
 * looks up the target's cached user info and opens SellerChatEdtShortWordActivity for a result.
 * When that activity returns OK with a non-blank "msg" string, the plugin builds a TextMessage. It
 * attaches a JSON extra from the inner Extra class and any pending mention info, then sends the
 * message to the current conversation. The inner Extra reads the targetUserInfo captured in
 * onClick, so onClick must run before onActivityResult for the sender fields to be filled.
 */
package com.dorrenia.seller.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.JsonUtils;
import com.lqm.android.library.commonutils.LogUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.ui.activity.SellerChatEdtShortWordActivity;

import io.rong.common.RLog;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ShortWordPlugin implements IPluginModule {
    private RongExtension rongExtension;
    private Conversation.ConversationType conversationType;
    private UserInfo targetUserInfo;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(io.rong.imkit.R.string.rc_plugin_short_word);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        rongExtension = extension;
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Kept for the inner Extra class. It is null when the cache has no entry for targetId, and
        // then the sender fields of the extra stay unset.
        targetUserInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        Intent intent = new Intent(currentFragment.getActivity(), SellerChatEdtShortWordActivity.class);
        intent.putExtra("type","short_word");
        // The result comes back to this plugin's onActivityResult, which logs the request code but
        // does not check it.
        extension.startActivityForPluginResult(intent, 200, this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        LogUtils.logd("requestCode:" + i);

        // i1 is the result code. A cancelled result or a missing intent does nothing.
        if (i1 == Activity.RESULT_OK && intent!=null){
            String word = intent.getStringExtra("msg");
            // Rejects null, empty and whitespace-only text. For example, "  " trims to empty and
            // is logged instead of sent.
            if (!TextUtils.isEmpty(word) && !TextUtils.isEmpty(word.trim())) {
                TextMessage textMessage = null;
                    textMessage = TextMessage.obtain(word);
                    // Reads the logged-in seller stored in ACache under "seller_user_data". The
                    // numeric shop_id becomes a string by concatenation with "".
                    LoginBean userData = (LoginBean)ACache.get().getAsObject("seller_user_data");
                    textMessage.setExtra(JsonUtils.toJson(new Extra(userData.shop_id+"",userData.username,userData.face)));
                    // Returns the mention info gathered in the input, if any. Null means nothing
                    // is mentioned.
                    MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
                    if (mentionedInfo != null) {
                        textMessage.setMentionedInfo(mentionedInfo);
                    }

                Message message = Message.obtain(rongExtension.getTargetId(), rongExtension.getConversationType(), textMessage);
                // Sent with null push content, push data and callback, so the send outcome is not
                // observed here.
                RongIM.getInstance().sendMessage(message, (String)null, (String)null, (IRongCallback.ISendMessageCallback)null);
            } else {
                RLog.e("MConversationFragment", "text content must not be null");
            }
        }
    }

    /**
     * A non-static inner class, so it can read the outer targetUserInfo. Unlike the model Extra,
     * it checks for a null portrait URI before building sendAvatar from its scheme, host and path.
     */
    class Extra {
        String shopId;
        String targetName;
        String targetAvatar;
        String sendID;
        String sendName;
        String sendAvatar;

        public Extra(String shopId, String targetName, String targetAvatar) {
            this.shopId = shopId;
            this.targetName = targetName;
            this.targetAvatar = targetAvatar;
            if (targetUserInfo != null) {
                sendID = targetUserInfo.getUserId();
                sendName = targetUserInfo.getName();
                if (targetUserInfo.getPortraitUri() != null) {
                    sendAvatar = targetUserInfo.getPortraitUri().getScheme()+"://"+targetUserInfo.getPortraitUri().getHost()+targetUserInfo.getPortraitUri().getPath();
                }
            }
        }
    }
}
