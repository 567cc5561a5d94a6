// Stand-in for the Easemob (Hyphenate) chat manager (com.hyphenate.chat.EMChatManager): each user's conversations are kept in memory, for the length of the process.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    /** Conversations by owner user name, then by conversation id (the other party). */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    /** The signed-in user's conversations once loadAllConversations ran; null before. */
    private Map<String, EMConversation> loaded;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void loadAllConversations() {
        String user = client.getCurrentUser();
        loaded = user == null ? null : conversationsOf(user);
    }

    /** Sends from the signed-in user: the message ends in its conversation, or FAIL when no one is signed in. */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setFrom(user);
        message.setStatus(EMMessage.Status.SUCCESS);
        saveMessage(message);
    }

    /** Keeps the message in the signed-in user's conversation with its other party, once. */
    public void saveMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        String peer = user.equals(message.getTo()) ? message.getFrom() : message.getTo();
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        conversation.insertMessage(message);
    }

    void unloadConversations() {
        loaded = null;
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = store.get(user);
        if (conversations == null) {
            conversations = new HashMap<>();
            store.put(user, conversations);
        }
        return conversations;
    }
}
