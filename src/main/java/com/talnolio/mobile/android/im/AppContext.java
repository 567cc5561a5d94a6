package com.talnolio.mobile.android.im;

import android.content.Context;
import android.database.Cursor;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.domain.RobotUser;
import com.talnolio.mobile.android.database.DatabaseHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's IM helper: the chat user of this session (the phone number), its profile and the
 * local keeping of the work messages that the screens send.
 */
public class AppContext {
    /**
     * Created lazily in getInstance. The synchronized method keeps two threads from creating two
     * instances.
     */
    private static AppContext instance;

    private Context appContext;
    private String currentUserName;
    private UserProfileManager userProfileManager = new UserProfileManager();
    private final ChatSettings settings = new ChatSettings();
    private Map<String, RobotUser> robotUsers;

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
        // Keeps the application context, not the one passed in, so an Activity given here is not
        // held. Until init runs, getRobotUsers returns null.
        appContext = context.getApplicationContext();
    }

    /** A new user name starts a new profile; null ends the session's user. */
    public void setCurrentUserName(String userName) {
        // Null-safe change check. "a" to "a" keeps the profile, while "a" to "b" or "a" to null
        // replaces it.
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

    /** The chat robots known on this device by user name (the local robots table). */
    public Map<String, RobotUser> getRobotUsers() {
        // Loaded once and cached, so rows added to the robots table later are not seen. For a
        // duplicate username, the later row wins.
        if (robotUsers == null && appContext != null) {
            robotUsers = new HashMap<>();
            try (Cursor cursor = DatabaseHelper.getInstance(appContext).getReadableDatabase()
                    .rawQuery("SELECT username, nick FROM robots", null)) {
                while (cursor.moveToNext()) {
                    RobotUser robot = new RobotUser(cursor.getString(0));
                    robot.setNickname(cursor.getString(1));
                    robotUsers.put(robot.getUsername(), robot);
                }
            }
        }
        return robotUsers;
    }

    public ChatSettings getSettings() {
        return settings;
    }

    /** Keeps a sent message in the local conversation with its receiver. */
    public void saveMessage(EMMessage message) {
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
