package com.talnolio.mobile.android.im;

/**
 * Chat settings of this device: voice/video calls offered in chats (on), "typing" notices (off).
 */
public class ChatSettings {
    /**
     * There are no setters, so these values stay as initialized for the life of the object.
     */
    private boolean callEnabled = true;
    private boolean typingEnabled = false;

    public boolean isCallEnabled() {
        return callEnabled;
    }

    public boolean isTypingEnabled() {
        return typingEnabled;
    }
}
