/*
 * Turns a column-to-value map into a parameterised SQL where clause plus its arguments for
 * SQLiteDatabase calls.
 */
package com.obrenex.slbase.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Condition {
    //where 条件
    public String whereClause;
    public String[] whereArgs;

    /**
     * 得到whereCaluse和whereArgs
     *
     * @param whereCasue Map<name,zhangsan,password,444>
     *                   whereClause: "name=? and password=?"
     *                   whereArgs: ("zhangsan","444");
     */
    public Condition(Map<String, String> whereCasue) {
        // An empty map leaves both fields null, which the caller's query, update or delete reads
        // as no filter.
        if (whereCasue.isEmpty()) return;

        List list = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // Starting with 1=1 lets each term be appended as " and col=?" without a first-term check.
        sb.append("1=1");

        Set<String> keys = whereCasue.keySet();

        //需要遍历map
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();

            String value = whereCasue.get(key);
            // Null values add no term; clause terms and args come from the same pass, so the nth ?
            // matches the nth argument.
            if (value != null) {
                sb.append(" and ").append(key).append("=?");
                // 当为1=1 and name=? 这样泛型的参数
                list.add(value);
            }
        }
        this.whereClause = sb.toString();

        this.whereArgs = (String[]) list.toArray(new String[list.size()]);
    }
}
