/*
 * Reads the floating table of xsz.db through the helper XszDBManager hands over, turning each row
 * of one user and company into a bean of its message code and JSON card.
 */
package com.telneria.lib.common.module_base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The floating cards of a user in a company. */
public class XszDBFloatingDao {

    private final SQLiteOpenHelper helper;

    /**
     * Package-private, so only code in this package, such as XszDBManager, builds it around the
     * shared helper.
     */
    XszDBFloatingDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public List<XszDBFloatingBean> findAll(String userCode, String companyCode) {
        List<XszDBFloatingBean> list = new ArrayList<>();
        // String.valueOf passes a null code on as the text "null" instead of null;
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT message_code, data_detail FROM floating WHERE user_code = ? AND company_code = ?",
                new String[]{String.valueOf(userCode), String.valueOf(companyCode)})) {
            while (cursor.moveToNext()) {
                XszDBFloatingBean bean = new XszDBFloatingBean();
                bean.messageCode = cursor.getString(0);
                bean.dataDetail = cursor.getString(1);
                list.add(bean);
            }
        }
        // An empty list, never null, when nothing matches.
        return list;
    }
}
