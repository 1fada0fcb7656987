/*
 * Flattens a JSONObject into a HashMap of string values; SLH5Script uses it to turn the page's
 * payment JSON into the map that PayUtil reads.
 */
package ccom.telneria.shop;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommontUtils {


    //解析一个json，返回一个hashmap,只负责转map
    public static HashMap<String, String> getJsonHashMap(JSONObject jsonObject) {
        // Keys with empty names are dropped, and if getString throws, the loop stops and the
        // entries gathered so far are returned.
        Iterator<String> keys = jsonObject.keys();
        HashMap<String, String> map = new HashMap<>();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
                if (!TextUtils.isEmpty(key)) {
                    map.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

}
