/*
 * Chainable builder for a single query on one entity table: setter calls fill the clause fields,
 * and query runs SQLiteDatabase.query with them. The rows are then turned into entities through
 * DaoUtils.cursorToList. Each BaseDaoSupport owns one instance, so clauses set but not yet run
 * carry over to whoever calls query next.
 */
package com.obrenex.slbase.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * 查询工具类
 */

public class QuerySupport<T> {
    public final SQLiteDatabase db;
    public final Class<T> entityClass;
    public final Map<String, Field> fieldMap;
    public final String tableName;

    /**
     * Null clause fields are left out of the SQL; query clears them all after each run, successful
     * or not.
     */
    public String[] columns;
    public String selection;
    public String[] selectionArgs;
    public String groupBy;
    public String having;
    public String orderBy;
    public String limit;

    //创建的时候应该初始化一个表名给这个类
    public QuerySupport(SQLiteDatabase db, Class<T> entityClass,String tableName,Map<String,Field> fieldMap) {
        this.entityClass = entityClass;
        this.db = db;
        this.tableName = tableName;
        this.fieldMap =  fieldMap;
    }

    public QuerySupport<T> columns(String... columns) {
        this.columns = columns;
        return this;
    }

    public QuerySupport<T> selection(String selection) {
        this.selection = selection;
        return this;
    }

    public QuerySupport<T> selectionArgs(String... selectionArgs) {
        this.selectionArgs = selectionArgs;
        return this;
    }

    public QuerySupport<T> groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public QuerySupport<T> having(String having) {
        this.having = having;
        return this;
    }

    public QuerySupport<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public List<T> query() {
        try {
            if (db == null)
                return null;
            // true and false args are rewritten to 1 and 0 in the array itself, matching how
            // booleans are stored.
            if (selectionArgs != null)
                for (int i = 0; i < selectionArgs.length; i++) {
                    if ("true".equals(selectionArgs[i]))
                        selectionArgs[i] = "1";
                    else if ("false".equals(selectionArgs[i]))
                        selectionArgs[i] = "0";
                }
            Cursor cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            // State is cleared before the rows are read, so the next chain starts clean.
            resetState();
            return DaoUtils.cursorToList(cursor, fieldMap, entityClass);
        } catch (Exception e) {
            // Any failure returns null rather than an empty list, as does a null db.
            resetState();
            return null;
        }
    }

    private void resetState() {
        this.columns = null;
        this.selection = null;
        this.selectionArgs = null;
        this.groupBy = null;
        this.having = null;
        this.orderBy = null;
        this.limit = null;
    }

    /**
     * Passed as SQLite LIMIT text, for example "10", or "20,10" to skip 20 rows and take 10.
     */
    public QuerySupport<T> limit(String limit) {
        this.limit = limit;
        return this;
    }
}
