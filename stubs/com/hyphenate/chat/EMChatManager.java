// Stand-in for the Easemob (Hyphenate) chat manager (com.hyphenate.chat.EMChatManager): each user's conversations are kept in memory, for the length of the process.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    /** Error code of a recall that is not allowed. */
    private static final int ERROR_RECALL = 504;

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
        // Only the sender's store gets the message here. The named receiver never sees it, unlike
        // the Easemob server, which delivers it.
        saveMessage(message);
    }

    /** Keeps the message in the signed-in user's conversation with its other party, once (command messages are not kept). */
    public void saveMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || message.getType() == EMMessage.Type.CMD) {
            return;
        }
        String peer = user.equals(message.getTo()) ? message.getFrom() : message.getTo();
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer, EMConversation.EMConversationType.Chat);
            conversations.put(peer, conversation);
        }
        conversation.insertMessage(message);
    }

    /** The signed-in user's conversations by id (empty when no one is signed in). */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new HashMap<>() : new HashMap<>(conversationsOf(user));
    }

    /** The signed-in user's conversation with id; made when createIfNotExists, else null when there is none. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Drops the signed-in user's conversation with id (its messages go with it). */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        return user != null && conversationsOf(user).remove(id) != null;
    }

    /** Takes a sent message back out of its conversation; only the sender's own sent messages can be recalled. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null || message.direct() != EMMessage.Direct.SEND || message.status() != EMMessage.Status.SUCCESS) {
            throw new HyphenateException(ERROR_RECALL, "message can't be recalled");
        }
        // Only the sender's copy is removed here; the other party's stored copy stays, and no time
        // limit applies.
        EMConversation conversation = conversationsOf(user).get(message.getTo());
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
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
