package com.talnolio.mobile.android.im;

import com.hyphenate.chat.EMClient;

/**
 * The chat profile (nickname) of the current IM user.
 */
public class UserProfileManager {
    private String currentUserNick;

    public void updateCurrentUserNickName(String nickName) {
        currentUserNick = nickName;
    }

    /** The IM replacement keeps no profiles of its own, so the nick falls back to the signed-in user name. */
    public void asyncGetCurrentUserInfo() {
        // Fills the nick only when none is set, so a name from updateCurrentUserNickName is kept.
        // Runs on the caller's thread.
        if (currentUserNick == null) {
            currentUserNick = EMClient.getInstance().getCurrentUser();
        }
    }
}
