package com.talnolio.mobile.android.im;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * The app's IM helper: the chat user of this session (the phone number), its profile and the
 * local keeping of the work messages that the screens send.
 */
public class AppContext {
    private static AppContext instance;

    private Context appContext;
    private String currentUserName;
    private UserProfileManager userProfileManager = new UserProfileManager();

    private AppContext() {
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** Called once the user agreed to the privacy terms, when the SDKs start. */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** A new user name starts a new profile; null ends the session's user. */
    public void setCurrentUserName(String userName) {
        if (currentUserName == null ? userName != null : !currentUserName.equals(userName)) {
            userProfileManager = new UserProfileManager();
        }
        currentUserName = userName;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** Keeps a sent message in the local conversation with its receiver. */
    public void saveMessage(EMMessage message) {
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
