/*
 * Reflection helpers that let BaseDaoSupport and QuerySupport map entity classes to SQLite tables.
 * Column schemas come from declared fields and their DbField, AUTOINCREMENT and NotNull
 * annotations. Entity objects are flattened into column-to-string maps for ContentValues and where
 * clauses, and cursor rows are read back into new entity instances by each field's Java type.
 * getSqlType and readCursorValue cover the same set of types, and booleans are stored as 1 and 0
 * in both directions.
 */
package com.obrenex.slbase.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obrenex.slbase.db.annotation.AUTOINCREMENT;
import com.obrenex.slbase.db.annotation.DbField;
import com.obrenex.slbase.db.annotation.NotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据库操作工具类
 */

public class DaoUtils {
    /**
     * 根据类型名称的到对应的sqlite数据类名
     */
    public static String getSqlType(Class type) {
        // Types outside this list, such as short, char or other object fields, return null, and
        // getTableColumns then creates no column for them. boolean maps to INTEGER because values
        // are written as 1 or 0.
        String value = null;
        if (type == String.class)
            value = "TEXT";
        else if (type == Integer.class || type == int.class)
            value = "INTEGER";
        else if (type == Long.class || type == long.class)
            value = "BIGINT";
        else if (type == Double.class || type == double.class)
            value = "DOUBLE";
        else if (type == Float.class || type == float.class)
            value = "FLOAT";
        else if (type == byte[].class)
            value = "BLOB";
        else if (type == Boolean.class || type == boolean.class)
            value = "INTEGER";
        return value;
    }

    // 获取表结构 返回Map<String,String> map 意思：
    //------------属性名称          类型   列数  100,110
    //      id                      int     1     null,not null,autoincrement
    //    status                    int     1    "                 "
    //   phone                      String  2    null,not null
    //  password                    String  3    "                "

    //  key 为name value 为string 等
    //    {"name":"string","password":"string"}
    public static Map<String, String> getTableColumns(Class<?> clazz) {
        // LinkedHashMap keeps columns in getDeclaredFields order, which sets the column order in
        // the CREATE statement.
        Map<String, String> map = new LinkedHashMap<>();

        //列如
        // id int autoincrement not null
        // status int not null
        // name string default
        // password string not null;
        Field[] files = clazz.getDeclaredFields();

        for (Field field : files) {
            // Static fields are skipped, so constants never become columns.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);

            Class<?> type = field.getType();
            String columName = null;

            // 获取属性的名称
            DbField fieldAnnotation = field.getAnnotation(DbField.class);
            columName = fieldAnnotation == null ? field.getName() : fieldAnnotation.value();

            // 根据类型名称的到对应的sqlite数据类名
            String columType = getSqlType(type);

            if (fieldAnnotation != null) {
                // A non-empty DbField.sqlType replaces the type from getSqlType, and also lets a
                // field of an unmapped Java type get a column.
                if (!TextUtils.isEmpty(fieldAnnotation.sqlType())) {
                    columType = fieldAnnotation.sqlType();
                }
            }
            // 根据类型名称的到对应的sqlite数据类名 后无法识别
            if (TextUtils.isEmpty(columType)) {
                continue;
            }

            // Example: AUTOINCREMENT on int id gives INTEGER PRIMARY KEY AUTOINCREMENT, and adding
            // NotNull appends NOT NULL.
            if (field.getAnnotation(AUTOINCREMENT.class) != null) {
                columType += " PRIMARY KEY AUTOINCREMENT";
            }

            if (field.getAnnotation(NotNull.class) != null) {
                columType += " NOT NULL";
            }

            map.put(columName, columType);
        }

        return map;
    }

    // 查找Field
    public static Field findFieldByColumn(String colum, Field[] declaredFields) {
        // Returns the first field whose DbField value, or else its name, equals colum; static
        // fields are checked too, and null means no match.
        for (Field field : declaredFields) {
            field.setAccessible(true);

            String resuteColum = null;

            DbField fieldAnnotation = field.getAnnotation(DbField.class);
            resuteColum = fieldAnnotation == null ? field.getName() : fieldAnnotation.value();

            // 寻找到后返回域
            if (resuteColum.equals(colum)) {
                return field;
            }
        }

        return null;
    }

    /**
     * 把当前的奥姆对象转换为map
     * fieldMap: 表字段 Map<String,Field> fieldMap  根据实体类 表结构中定义的字段
     * ColumnName Field
     * <p>
     * obj数据对象新增操作
     *
     * @param fieldMap 代表数据库表结构中定义的字段
     * @param obj      代表新增的数据对象
     * @param <T>
     * @return
     */
    public static <T> Map<String, String> toStringValues(Map<String, Field> fieldMap, T obj) {
        Map<String, String> map = new HashMap<>();
        if (obj == null) {
            return map;
        }

        // 拿到每个变量的值
        Set<Map.Entry<String, Field>> entrySet = fieldMap.entrySet();
        for (Map.Entry<String, Field> entry : entrySet) {
            try {
                String columName = entry.getKey();

                Field value = entry.getValue();
                value.setAccessible(true);
                Object o = value.get(obj);

                // A null Integer, Double, Float or Boolean becomes "0", so it is written and
                // matched as zero. A null String, Long, byte[] or other object is left out of the
                // map.
                if (o == null) {
                    Class<?> clazz = value.getType();
                    if (clazz == Integer.class ||
                            clazz == Double.class ||
                            clazz == Float.class ||
                            clazz == Boolean.class) {
                        o = "0";
                    } else {
                        continue;
                    }

                }
                String stringValue = o.toString();

                // 转成字符串的0和1
                if ("true".equals(stringValue)) {
                    stringValue = "1";
                } else if ("false".equals(stringValue)) {
                    stringValue = "0";
                }
                // Empty strings are dropped too, so an empty String field is neither written nor
                // used as a condition.
                if (!TextUtils.isEmpty(columName) && !TextUtils.isEmpty(stringValue)) {
                    map.put(columName, stringValue);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    public static ContentValues toContentValues(Map<String, String> map) {
        ContentValues contentValues = new ContentValues();
        Set<String> keys = map.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = map.get(key);
            // Every value goes in as a string; SQLite's column affinity then stores "5" in an
            // INTEGER column as the number 5.
            contentValues.put(key, value);
        }
        return contentValues;
    }

    // 获取列名
    public static String[] getColumnNames(String tableName, SQLiteDatabase db) {
        // LIMIT 0,1 reads at most one row, and the cursor still reports column names when the
        // table is empty.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0,1;", null);
        String[] columnNames = cursor.getColumnNames();
        cursor.close();
        return columnNames;
    }

    /**
     * cursor转换为List
     *
     * @param cursor
     * @param fieldMap
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> cursorToList(Cursor cursor, Map<String, Field> fieldMap, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                //生成一个对象
                try {

                    // Needs a no-argument constructor reachable by newInstance; if building or
                    // filling one row throws, that row is skipped and the loop goes on.
                    Object obj = clazz.newInstance();
                    Set<String> columnNames = fieldMap.keySet();
                    for (String columnName : columnNames) {

                        int index = cursor.getColumnIndex(columnName);
                        // Columns absent from the cursor, for example when QuerySupport.columns
                        // narrows the select, leave the field at its constructor default.
                        if (index == -1) continue;
                        Field field = fieldMap.get(columnName);
                        if (field == null) continue;
                        field.setAccessible(true);

                        Class type = field.getType();

                        Object value = readCursorValue(cursor, index, type);
                        // A null result leaves the field untouched. This happens for an SQL NULL
                        // read as String or byte[], and for an unsupported type.
                        if(value==null){
                            continue;
                        }
                        field.set(obj,value);
                    }
                    list.add((T) obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The cursor is closed here, so callers must not reuse it.
            cursor.close();
        }
        return list;
    }

    /***
     * 通过cursor和类型的到一个对象
     * @param cursor
     * @param key
     * @param type
     * @return
     */
    public static Object readCursorValue(Cursor cursor, int key, Class<?> type) {
        Object value = null;
        if (type == String.class) {
            value = cursor.getString(key);
        } else if (type == Integer.class || type == int.class) {
            value = cursor.getInt(key);
        } else if (type == Double.class || type == double.class) {
            value = cursor.getDouble(key);
        } else if (type == Boolean.class || type == boolean.class) {
            // Example: a stored 1 reads back as true, and 0 or any other number as false.
            value = cursor.getInt(key) == 1;
        } else if (type == Float.class || type == float.class) {
            value = cursor.getFloat(key);
        } else if (type == Long.class || type == long.class) {
            value = cursor.getLong(key);
        } else if (type == byte[].class) {
            value = cursor.getBlob(key);
        } else {
            return null;
        }
        return value;
    }
}
