package com.talnolio.mobile.android.database;

import android.content.Context;

/**
 * Local chat records kept beside the conversations (the invitation messages table).
 */
public class ChatController {
    private final Context context;

    public ChatController(Context context) {
        this.context = context;
    }

    /**
     * Drops the invitation messages of the conversation with username.
     */
    public void removeConversation(String username) {
        // Deletes every row with this username. No matching row is not an error, and the deleted
        // count is ignored.
        DatabaseHelper.getInstance(context).getWritableDatabase()
                .delete("new_friends_msgs", "username = ?", new String[]{username});
    }
}
