/*
 * Each call queries the table anew and builds a fresh map from user name to EaseUser, filling
 * nickname and avatar from the same row.
 */
package com.talnolio.mobile.android.data;

import android.content.Context;
import android.database.Cursor;

import com.hyphenate.easeui.domain.EaseUser;
import com.talnolio.mobile.android.database.DatabaseHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat contacts kept on this device (the local users table): user name, nickname and avatar.
 */
public class ContactCache {
    private final Context context;

    public ContactCache(Context context) {
        this.context = context;
    }

    public Map<String, EaseUser> getContacts() {
        Map<String, EaseUser> contacts = new HashMap<>();
        // try-with-resources closes the cursor when the loop ends or a read throws. The column
        // indices 0, 1 and 2 follow the order of the SELECT list, so changing that list means
        // changing the indices too.
        try (Cursor cursor = DatabaseHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT username, nick, avatar FROM uers", null)) {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(cursor.getString(0));
                // A null nick becomes an empty string, while a null avatar is passed on as null.
                user.setNickname(cursor.getString(1) == null ? "" : cursor.getString(1));
                user.setAvatar(cursor.getString(2));
                // If two rows share a user name, the later row replaces the earlier one.
                contacts.put(user.getUsername(), user);
            }
        }
        // An empty table gives an empty map, not null.
        return contacts;
    }
}
