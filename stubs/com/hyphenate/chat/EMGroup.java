// Stand-in for the Easemob (Hyphenate) group (com.hyphenate.chat.EMGroup): a chat group's name.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupName;

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
