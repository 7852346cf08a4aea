// Not a class of the Tencent IM SDK: the IM server that the IM SDK stand-in talks to, kept in this process. It holds
// every account's conversations (the sender's copy of a message read, each receiver's unread until read), the groups
// and the profiles, and hands a message to TIMManager at once when its receiver is the signed-in user (a receiver who
// is not gets it at sign-in). Its public static methods are what the IM console and other users' devices do, for
// tests to use as they use the stand-in server's SellerTrade.placeOrder: import an account with a nick, make a group
// with a name and members, send a message as an account; clear() empties it, as a fresh server.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class IMServer {
    static final int ERR_GROUP_NOT_FOUND = 10010;
    private static IMServer instance = new IMServer();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    /** account -> "type/peer" -> the account's conversation */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private final Map<String, TIMGroupDetailInfoResult> groups = new LinkedHashMap<>();
    private final Map<String, List<String>> members = new HashMap<>();
    private long lastSeq;

    private IMServer() {
    }

    static IMServer get() {
        return instance;
    }

    /** Empties the server: no account, message, group or profile. */
    public static void clear() {
        instance = new IMServer();
    }

    /** An account as the console imports it, with its nick. */
    public static void importAccount(String identifier, String nick) {
        instance.profile(identifier).nickName = nick;
    }

    /** A group as the console makes it (type Private, Public or ChatRoom), its members in order; returns its id. */
    public static String createGroup(String type, String name, String... accounts) {
        String id = "@TGS#" + (instance.groups.size() + 1);
        instance.groups.put(id, new TIMGroupDetailInfoResult(id, name, type));
        instance.members.put(id, new ArrayList<>(Arrays.asList(accounts)));
        return id;
    }

    /** The group of this id, or null. */
    public static TIMGroupDetailInfoResult group(String groupId) {
        return instance.groups.get(groupId);
    }

    /** The members of the group, or null when there is no such group. */
    public static List<String> members(String groupId) {
        List<String> list = instance.members.get(groupId);
        return list == null ? null : new ArrayList<>(list);
    }

    /** A text message the account sends from its own device: to a user (C2C) or a group; 0, or the error code. */
    public static int sendMessage(String from, TIMConversationType type, String peer, String text) {
        return instance.send(from, type, peer, new TIMMessage(text));
    }

    TIMUserProfile profile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<>();
            conversations.put(owner, own);
        }
        TIMConversation conversation = own.get(type + "/" + peer);
        if (conversation == null) {
            conversation = new TIMConversation(owner, type, peer);
            own.put(type + "/" + peer, conversation);
        }
        return conversation;
    }

    /** The account's conversations that hold a message, latest first. */
    List<TIMConversation> conversations(String owner) {
        List<TIMConversation> list = new ArrayList<>();
        if (conversations.containsKey(owner)) {
            for (TIMConversation c : conversations.get(owner).values()) {
                if (c.seq > 0) {
                    list.add(c);
                }
            }
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(b.seq, a.seq);
            }
        });
        return list;
    }

    /** Stores the message in the sender's and each receiver's conversation; a group takes only its members' messages. */
    int send(String from, TIMConversationType type, String peer, TIMMessage message) {
        List<String> accounts = type == TIMConversationType.Group ? members.get(peer) : Arrays.asList(from, peer);
        if (accounts == null || !accounts.contains(from)) {
            return ERR_GROUP_NOT_FOUND;
        }
        message.sender = from;
        lastSeq++;
        for (String account : new LinkedHashSet<>(accounts)) {
            TIMConversation c = conversation(account, type, type == TIMConversationType.C2C && account.equals(peer) ? from : peer);
            c.messages.add(message);
            c.seq = lastSeq;
            if (!account.equals(from)) {
                c.unread++;
                TIMManager.getInstance().received(account, message);
            }
        }
        return 0;
    }
}
