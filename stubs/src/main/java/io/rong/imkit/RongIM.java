// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM: set-up, the registered message types and item
// providers, connecting (see RongIMClient), sending into the in-memory store, the user-info cache, and
// starting a conversation, which sends the Intent rong://<package>/conversation/<type>?targetId=..&title=..
// that the app's manifest routes to its conversation screen (which hosts fragment.ConversationFragment).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> messageProviders = new HashMap<>();
    private static final Map<String, IContainerItemProvider.ConversationProvider> conversationProviders = new HashMap<>();
    private UserInfo currentUserInfo;

    public static void init(Context context) {
        INSTANCE.registerConversationTemplate(new PrivateConversationProvider());
        registerMessageTemplate(new TextMessageItemProvider());
    }

    /** The navigation and file servers of a private cloud: there is no server to reach here, so nothing to set. */
    public static void setServerInfo(String naviServer, String fileServer) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        messageProviders.put(tag.messageContent(), provider);
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ConversationProviderTag");
        }
        conversationProviders.put(tag.conversationType(), provider);
    }

    /** The provider registered for this message type, or null. */
    public static IContainerItemProvider.MessageProvider getMessageProvider(Class<? extends MessageContent> type) {
        return messageProviders.get(type);
    }

    /** The provider registered for this conversation type ("private", ...), or null. */
    public static IContainerItemProvider.ConversationProvider getConversationProvider(Conversation.ConversationType type) {
        return conversationProviders.get(type.getName());
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    /** Sends as the current user; pushContent/pushData only matter for an offline peer's push notice. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message.getContent() != null && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, callback);
    }

    public void logout() {
        currentUserInfo = null;
        RongIMClient.getInstance().logout();
    }
}
