/*
 * Opens xsz.db once for the process, on the application context, and hands out its single
 * floating-card DAO. getInstance is synchronized, so concurrent first calls still build one
 * manager and one helper. The floating table is created only when the database file is new, at
 * version 1.
 */
package com.telneria.lib.common.module_base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telneria.lib.common.module_base.base.XszBaseApplication;

/** The xsz database (xsz.db): the cards kept on the floating window. */
public class XszDBManager {

    private static XszDBManager instance;
    private final XszDBFloatingDao floatingDao;

    private XszDBManager(Context context) {
        // The helper opens nothing yet; the file is opened, and onCreate run, when the DAO first
        // asks for a database.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "xsz.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // All four columns are plain text with no key or unique constraint, so nothing
                // stops the same message code from being stored twice.
                db.execSQL("CREATE TABLE floating (user_code TEXT, company_code TEXT, message_code TEXT, data_detail TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        floatingDao = new XszDBFloatingDao(helper);
    }

    public static synchronized XszDBManager getInstance() {
        if (instance == null) {
            instance = new XszDBManager(XszBaseApplication.getContext());
        }
        return instance;
    }

    public XszDBFloatingDao getFloatingDao() {
        return floatingDao;
    }
}
