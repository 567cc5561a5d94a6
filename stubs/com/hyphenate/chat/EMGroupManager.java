// Stand-in for the Easemob (Hyphenate) group manager (com.hyphenate.chat.EMGroupManager): this local replacement has no groups, as nothing creates or joins one.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /** Loads the signed-in user's local groups: there are none here. */
    public void loadAllGroups() {
    }

    /** The group with the id, or null: there are none here. */
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
