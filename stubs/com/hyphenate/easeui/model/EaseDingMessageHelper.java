// Stand-in for the Easemob EaseUI ding (read receipt) store (com.hyphenate.easeui.model.EaseDingMessageHelper): the
// readers of group "ding" messages by message id, in memory; deleting a message or conversation drops its entries.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();
    /**
     * Nothing in this stub adds readers, so the deletes below always find this map empty, unlike
     * EaseUI, which records readers from ding acks.
     */
    private final Map<String, Map<String, Set<String>>> readers = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public void delete(EMMessage message) {
        Map<String, Set<String>> byMessage = readers.get(message.getTo());
        if (byMessage != null) {
            byMessage.remove(message.getMsgId());
        }
    }

    public void delete(EMConversation conversation) {
        readers.remove(conversation.conversationId());
    }
}
