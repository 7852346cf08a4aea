// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient. There is no IM server here: connect accepts
// any non-empty token (the user id is the part before the first '@', as the stand-in server issues
// them) and reports TOKEN_INCORRECT for an empty one; conversations and messages live in memory per user, and a
// private message sent while connected also lands, received and unread, in the target user's conversation with the sender.
// sendFromAnotherDevice (the stand-in's own API) is a message another user sends from elsewhere, as the IM server delivers
// it: when its target is the user connected here, the receive listeners hear of it at once.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

public class RongIMClient {
    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID
        }

        void onChanged(ConnectionStatus status);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), RC_NET_UNAVAILABLE(30002, "not connected"), PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    /** user id -> conversation key -> messages, oldest first */
    private final Map<String, Map<String, List<Message>>> store = new HashMap<>();
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
        return INSTANCE;
    }

    /**
     * Each call adds one more listener, and all of them hear every change, while RongCloud's
     * client keeps only the listener set last.
     */
    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    /**
     * As with the status listeners, each call adds a listener that is told of every message, where
     * RongCloud's client replaces the one set before.
     */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListeners.add(listener);
    }

    /**
     * The stand-in's own API: a private message that another user sends from another device (a buyer's web mall). It is
     * stored as that user sent it and reaches its target unread; a target connected here receives it at once.
     */
    public void sendFromAnotherDevice(String senderId, Message message) {
        // RongCloud's client has no such method. sendMessage takes the sender from currentUserId
        // and mirrors a private message to its target only while status is CONNECTED. So both
        // fields are switched to the sender for that call and then restored. They are set
        // directly, not through setStatus, so the status listeners never hear of the switch.
        String connectedUserId = currentUserId;
        ConnectionStatusListener.ConnectionStatus connectedStatus = status;
        currentUserId = senderId;
        status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        sendMessage(message, null);
        currentUserId = connectedUserId;
        status = connectedStatus;
        if (message.getTargetId().equals(connectedUserId)) {
            List<Message> received = messages(connectedUserId, message.getConversationType(), senderId);
            final Message last = received.get(received.size() - 1);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnReceiveMessageListener l : receiveListeners) {
                        l.onReceived(last, 0);
                    }
                }
            });
        }
    }

    private void doConnect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return;
        }
        int at = token.indexOf('@');
        final String userId = at >= 0 ? token.substring(0, at) : token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                currentUserId = userId;
                setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        for (ConnectionStatusListener l : statusListeners) {
            l.onChanged(newStatus);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** A message type must carry its @MessageTag (its object name and flags). */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        // The annotation is only checked and nothing is recorded, so sendMessage accepts any
        // content class that carries @MessageTag, registered or not, while RongCloud's client
        // keeps the registered types to encode and decode their messages.
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
    }

    /** Stores the message in its conversation and reports the result on the main thread. */
    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        final boolean connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED && currentUserId != null;
        if (tag == null || TextUtils.isEmpty(message.getTargetId()) || message.getConversationType() == null) {
            post(callback, message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        message.setObjectName(tag.value());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (currentUserId != null && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
            message.setMessageId(nextMessageId++);
            messages(currentUserId, message.getConversationType(), message.getTargetId()).add(message);
            conversation(currentUserId, message.getConversationType(), message.getTargetId()).setLatestMessage(message);
            if (connected && message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                Message received = Message.obtain(currentUserId, Conversation.ConversationType.PRIVATE, message.getContent());
                received.setMessageId(nextMessageId++);
                received.setObjectName(tag.value());
                received.setMessageDirection(Message.MessageDirection.RECEIVE);
                received.setSenderUserId(currentUserId);
                received.setSentTime(message.getSentTime());
                received.setSentStatus(Message.SentStatus.RECEIVED);
                messages(message.getTargetId(), Conversation.ConversationType.PRIVATE, currentUserId).add(received);
                Conversation target = conversation(message.getTargetId(), Conversation.ConversationType.PRIVATE, currentUserId);
                target.setLatestMessage(received);
                target.setUnreadMessageCount(target.getUnreadMessageCount() + 1);
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        post(callback, message, connected ? null : ErrorCode.RC_NET_UNAVAILABLE);
    }

    private void post(final IRongCallback.ISendMessageCallback callback, final Message message, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    /** The current user's messages with the target, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(messages(currentUserId, type, targetId));
    }

    /** The current user's conversations, latest first. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (currentUserId != null && conversations.containsKey(currentUserId)) {
            list.addAll(conversations.get(currentUserId).values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                // Only the sent time orders the list here, while RongCloud's list also puts pinned
                // conversations ahead of the rest.
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    private List<Message> messages(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, List<Message>> byConversation = store.get(userId);
        if (byConversation == null) {
            byConversation = new HashMap<>();
            store.put(userId, byConversation);
        }
        String key = type.getName() + "/" + targetId;
        List<Message> list = byConversation.get(key);
        if (list == null) {
            list = new ArrayList<>();
            byConversation.put(key, list);
        }
        return list;
    }

    private Conversation conversation(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> map = conversations.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userId, map);
        }
        String key = type.getName() + "/" + targetId;
        Conversation c = map.get(key);
        if (c == null) {
            c = new Conversation(type, targetId);
            map.put(key, c);
        }
        return c;
    }
}
