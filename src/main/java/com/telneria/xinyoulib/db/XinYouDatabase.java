/*
 * Holds one process-wide database helper for the signed-in user's chat data. The file name carries
 * the user's id, so each user gets a separate file. getInstance creates the helper lazily.
 * releaseDatabase closes it and clears the instance, so the next getInstance opens the file of
 * whoever is signed in then. The static methods synchronize on the class, so creation, checking
 * and release never interleave. The open callback creates the message table and the search-history
 * table.
 */
package com.telneria.xinyoulib.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;

/**
 * The signed-in user's chat database, one file per user: the messages, keyed by message id, with
 * the whole message kept as JSON beside the columns it is looked up by; the chat searches made. Opened at chat start
 * ({@link #getInstance()}), closed at logout ({@link #releaseDatabase()}).
 */
public class XinYouDatabase {

    public static final String TABLE_MESSAGE = "xy_chat_message";
    public static final String TABLE_SEARCH_HISTORY = "xy_search_history";

    private static XinYouDatabase instance;

    private final SupportSQLiteOpenHelper openHelper;

    private XinYouDatabase(String name) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(XinFriend.getApplicationContext())
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(2) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // msid as primary key allows one row per message id. json holds the whole
                        // message; the other columns are copies used for lookups.
                        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGE + " (msid INTEGER PRIMARY KEY NOT NULL,"
                                + " fid TEXT, to_id TEXT, scene INTEGER NOT NULL, update_time INTEGER NOT NULL, json TEXT)");
                        // The search text is the key, giving one row per distinct search, the same
                        // identity XYSearchHistory's equals uses.
                        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SEARCH_HISTORY + " (search_content TEXT PRIMARY KEY NOT NULL, create_time INTEGER NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        // Because both statements use IF NOT EXISTS, an upgrade only adds missing
                        // tables; existing tables keep their columns and rows.
                        onCreate(db);
                    }
                })
                .build();
        openHelper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    public static synchronized XinYouDatabase getInstance() {
        if (instance == null) {
            // Example: user id 42 gives the file xinyou_42.db. A null user id would give
            // xinyou_null.db.
            instance = new XinYouDatabase("xinyou_" + XYGlobalVariables.share().obtainUserInfo().getUserId() + ".db");
        }
        return instance;
    }

    public static synchronized boolean isCreateDb() {
        return instance != null;
    }

    public static synchronized void releaseDatabase() {
        if (instance != null) {
            // Closing before clearing the field releases the file of the user who is logging out;
            // the next getInstance builds a new helper.
            instance.openHelper.close();
            instance = null;
        }
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }
}
