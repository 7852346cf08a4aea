// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM: set-up, the registered message types and item
// providers, connecting (see RongIMClient), sending into the in-memory store, the user-info cache and its
// provider, the connected user's unread count told to the observers kept until removed (when a user connects, a
// message is received or a conversation read), and starting a
// conversation, which sends the Intent rong://<package>/conversation/<type>?targetId=..&title=..
// that the app's manifest routes to its conversation screen (which hosts fragment.ConversationFragment).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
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
    /** Gives the info of a user the cache lacks: at once, or null and later through refreshUserInfoCache. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> messageProviders = new HashMap<>();
    private static final Map<String, IContainerItemProvider.ConversationProvider> conversationProviders = new HashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private UserInfo currentUserInfo;

    private RongIM() {
        // Another user connected (or none): the unread count is now that user's.
        RongIMClient.getInstance().setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                tellUnreadObservers();
            }
        });
        // A message reached the connected user: one more unread.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                tellUnreadObservers();
                return false;
            }
        });
    }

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

    /** The provider that the user-info cache asks for a user it lacks (see RongUserInfoManager). */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider);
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

    /** Caches the info; the lists showing users hear of it (an event on the IMKit EventBus) and redraw. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(userInfo);
    }

    /** Sends as the current user; pushContent/pushData only matter for an offline peer's push notice. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message.getContent() != null && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, callback);
    }

    /**
     * Keeps the observer until it is removed, and tells it the connected user's unread count in conversations of
     * these types: now, when another user connects, when a message is received and when a conversation is read.
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        tellUnreadObservers();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    /** The connected user has read the conversation (IMKit's conversation screen calls this when it shows). */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (conversation.getConversationType() == type && conversation.getTargetId().equals(targetId)) {
                conversation.setUnreadMessageCount(0);
            }
        }
        tellUnreadObservers();
    }

    private void tellUnreadObservers() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : new ArrayList<>(unreadObservers.entrySet())) {
            int count = 0;
            for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
                for (Conversation.ConversationType type : entry.getValue()) {
                    if (conversation.getConversationType() == type) {
                        count += conversation.getUnreadMessageCount();
                    }
                }
            }
            entry.getKey().onCountChanged(count);
        }
    }

    public void logout() {
        currentUserInfo = null;
        RongIMClient.getInstance().logout();
    }
}
