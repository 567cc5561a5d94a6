// Stand-in for the Easemob (Hyphenate) chat room manager (com.hyphenate.chat.EMChatRoomManager): this local replacement has no chat rooms.
package com.hyphenate.chat;

public class EMChatRoomManager {
    EMChatRoomManager() {
    }

    /** The room with the id, or null: there are none here. */
    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }
}
