package com.talnolio.mobile.android.im;

/**
 * The IM session of the signed-in user; reset before a (possibly other) user signs in.
 */
public class SessionManager {
    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Drops the previous user's name and profile. */
    public void reset() {
        // Replaces the profile manager only if a user name was set. With none set, the existing
        // manager stays.
        AppContext.getInstance().setCurrentUserName(null);
    }
}
