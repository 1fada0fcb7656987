/*
 * Maps one entity class to one SQLite table through reflection and runs query-by-example reads and
 * writes on it. attach must come first: on the first call it creates the table from the class's
 * declared fields, reads back the table's real column names to build fieldMap, and builds the
 * QuerySupport that shares that map. Every CRUD method flattens an entity with
 * DaoUtils.toStringValues. Writes pass that map as ContentValues, while query, delete and update's
 * where argument pass it through Condition as an AND of equality tests.
 */
package com.obrenex.slbase.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrenex.slbase.db.annotation.DbTable;
import com.obrenex.slutils.LogUtils;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dao层父类具体的操作
 */

public class BaseDaoSupport<T> implements IDaoSupport<T> {

    public SQLiteDatabase db;
    public Class<T> entityClass;
    /**
     * Holds only columns that both exist in the table and match a declared field, so every later
     * read and write is limited to these columns.
     */
    public Map<String, Field> fieldMap;

    //数据库中表名
    public String tableName;

    //Querysupport
    public QuerySupport<T> querySupport;

    //是否初始化
    public boolean initialized = false;

    /**
     * 初始化操作
     *
     * @param db
     * @param clazz
     */

    public void attach(SQLiteDatabase db, Class<T> clazz) {
        this.db = db;
        this.entityClass = clazz;
        // Only the first attach builds tableName, fieldMap and querySupport; a later call swaps db
        // and entityClass but keeps those three.
        if (!initialized) {
            createTable();

            initialized = true;
        }
    }

    // 创建表操作 t_user 反射获取对象的属性变量名更作为表字段
    private void createTable() {
        this.tableName = resolveTableName();

         // IF NOT EXISTS leaves an existing table unchanged, so a field added to the class later
         // gets no column and loadFieldMap then leaves it out.
         this.db.execSQL(buildCreateTableSql());
        // Runs after the CREATE because it reads the column names from the table itself.
        fieldMap = loadFieldMap();
        this.querySupport = new QuerySupport<T>(db, entityClass, tableName, fieldMap);

    }

    /***
     * 生成建表sql
     *
     * @return
     */
    private String buildCreateTableSql() {
        StringBuffer sb = new StringBuffer();
        // Example: fields int id marked AUTOINCREMENT and String name on class User give CREATE
        // TABLE IF NOT EXISTS User(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT);
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append("(");
        Map<String, String> tableColumnMap = DaoUtils.getTableColumns(entityClass);
        for (String key : tableColumnMap.keySet()) {

            String value = tableColumnMap.get(key);
            sb.append(key).append(" ").append(value).append(",");
        }

        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }

        sb.append(");");
        LogUtils.e("cys","createTableSql:"+sb.toString());
        return sb.toString();
    }

    private String resolveTableName() {
        if (entityClass.getAnnotation(DbTable.class) != null) {
            return entityClass.getAnnotation(DbTable.class).value();
        }

        return entityClass.getSimpleName();
    }

    @Override
    public long insert(T obj) {
        if (obj == null) {
            return -1;
        }
        Map<String, String> stringMap = DaoUtils.toStringValues(fieldMap, obj);
        ContentValues contentValues = DaoUtils.toContentValues(stringMap);
        return db.insert(tableName, null, contentValues);
    }

    @Override
    public int delete(T where) {
        if (where == null) {
            return 0;
        }
        // Primitive fields always carry a value, and null Integer, Double, Float or Boolean fields
        // become "0", so all of them join the condition. If the map ends up empty, Condition
        // leaves whereClause null and every row is deleted.
        Map<String, String> valueMap = DaoUtils.toStringValues(fieldMap, where);
        Condition condition = new Condition(valueMap);
        return db.delete(tableName, condition.whereClause, condition.whereArgs);
    }

    @Override
    public long insertOrUpdate(T obj, T where) {
        List<T> list = query(where);
        // Returns the new row id when no row matches where, otherwise the count of updated rows.
        if (list.isEmpty()) {
            return insert(obj);
        } else {
            return update(obj, where);
        }
    }

    @Override
    public List<T> query(T where) {
        if (where == null) {
            // A null where gives an empty list, unlike queryAll, which reads every row.
            return Collections.emptyList();
        }

        Map<String, String> valueMap = DaoUtils.toStringValues(fieldMap, where);
        Condition condition = new Condition(valueMap);

        Cursor cursor = this.db.query(tableName, null, condition.whereClause, condition.whereArgs, null, null, null);

        return DaoUtils.cursorToList(cursor, fieldMap, entityClass);
    }

    @Override
    public List<T> queryAll() {
        Cursor cursor = this.db.query(tableName, null, null, null, null, null, null, null);
        return DaoUtils.cursorToList(cursor, fieldMap, entityClass);
    }

    @Override
    public QuerySupport<T> querySupport() {
        return querySupport;
    }

    @Override
    public long update(T obj, T where) {
        // Stays 0, with no database call, when either argument is null.
        int result = 0;
        if (where != null && obj != null) {
            Map<String, String> objStingValue = DaoUtils.toStringValues(fieldMap, obj);
            ContentValues contentValues = DaoUtils.toContentValues(objStingValue);
            // 1.Map<String,String>
            Map<String, String> whereConditionMap = DaoUtils.toStringValues(fieldMap, where);
            Condition condition = new Condition(whereConditionMap);
            result = db.update(tableName, contentValues, condition.whereClause, condition.whereArgs);
        }
        return result;
    }

    @Override
    public void insert(List<T> dataList) {
        // All inserts commit as one transaction; a null element just returns -1 inside the loop.
        db.beginTransaction();
        for (T t : dataList) {
            insert(t);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    private Map<String, Field> loadFieldMap() {
        Map<String, Field> map = new HashMap<>();
        //本地库里的列名
        String[] columnNames = DaoUtils.getColumnNames(tableName, db);

        Field[] fields = entityClass.getDeclaredFields();

        // Columns drive the loop, so a column with no matching field is dropped and a field with
        // no column never enters the map.
        for (String columnName : columnNames) {
            Field columnField = DaoUtils.findFieldByColumn(columnName, fields);
            if (columnField != null) {
                map.put(columnName, columnField);
            }
        }
        return map;
    }
}
