/*
 * Opens one SQLite file per signed-in user through a process-wide singleton helper. On first open
 * it creates four tables, and when it finds an older schema version it adds the missing tables or
 * columns step by step. getInstance builds the helper once from the application context.
 * closeDatabase closes the connection and clears the singleton, so the next getInstance opens the
 * file of whoever is then the current user.
 */
package com.talnolio.mobile.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnolio.mobile.android.im.AppContext;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, so each new schema
	 * change also needs a matching step there.
	 */
	private static final int DB_VERSION = 6;

	private static final String CREATE_USERS_TABLE = "CREATE TABLE uers (nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);";

	private static final String CREATE_NEW_FRIENDS_MSGS_TABLE = "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, unreadMsgCount INTEGER, time TEXT, groupinviter TEXT); ";

	private static final String CREATE_ROBOTS_TABLE = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";

	private static final String CREATE_PREF_TABLE = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";

	private static DatabaseHelper sInstance;

	private DatabaseHelper(Context context) {
		// The file name is fixed when the helper is built. For current user name U it is
		// "U_demo.db", so the singleton keeps using that user's file until closeDatabase clears it.
		super(context, getDbName(), null, DB_VERSION);
	}

	public static DatabaseHelper getInstance(Context context) {
		// Passing the application context means the long-lived singleton does not hold on to an
		// Activity.
		if (sInstance == null) {
			sInstance = new DatabaseHelper(context.getApplicationContext());
		}

		return sInstance;
	}

	private static String getDbName() {
		return AppContext.getInstance().getCurrentUserName() + "_demo.db";
	}

	public void closeDatabase() {
		if (sInstance != null) {
			try {
				// Any exception while opening or closing is only printed, and sInstance is still
				// cleared afterwards.
				SQLiteDatabase db = sInstance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			sInstance = null;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only for a brand-new file, which gets the full version 6 schema directly, so none
		// of the onUpgrade steps apply to it.
		db.execSQL(CREATE_USERS_TABLE);
		db.execSQL(CREATE_NEW_FRIENDS_MSGS_TABLE);
		db.execSQL(CREATE_PREF_TABLE);
		db.execSQL(CREATE_ROBOTS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The steps add up in order. For example, a file at version 3 runs the steps for versions
		// 4, 5 and 6, gaining robots, unreadMsgCount and groupinviter.
		if (oldVersion < 2) {
			String sql = "ALTER TABLE uers ADD COLUMN avatar TEXT ;";
			db.execSQL(sql);
		}
		if (oldVersion < 3) {
			db.execSQL(CREATE_PREF_TABLE);
		}
		if (oldVersion < 4) {
			db.execSQL(CREATE_ROBOTS_TABLE);
		}
        if (oldVersion < 5){
            String sql = "ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;";
            db.execSQL(sql);
        }
		if (oldVersion < 6) {
			String sql = "ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;";
			db.execSQL(sql);
		}
	}
}
