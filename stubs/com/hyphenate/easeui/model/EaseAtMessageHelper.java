// Stand-in for the Easemob EaseUI "@ me" tracker (com.hyphenate.easeui.model.EaseAtMessageHelper): the groups with an unread "@ me" message, in memory.
package com.hyphenate.easeui.model;

import java.util.HashSet;
import java.util.Set;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();
    private final Set<String> atMeGroups = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public boolean hasAtMeMsg(String groupId) {
        // Nothing adds groups in this stub, so this is always false; EaseUI fills the set from
        // received messages.
        return atMeGroups.contains(groupId);
    }

    public void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
