/*
 * Builds a small JSON envelope with a status string, an optional data value and a message, and
 * renders it as JSON text through toString. The static factories choose status "1" for success or
 * "0" for failure, then chain addData, addStatus and addMsg on a fresh instance. Each add method
 * writes one key into the shared JSONObject and returns the same instance. Exceptions inside an
 * add method are printed and swallowed, so the chain still completes and the key it was writing
 * may be missing.
 */
package com.telneria.xxf.webView.entry;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class H5JsonObject implements Serializable {

    public final static String KEY_STATUS = "status";
    public final static String KEY_DATA = "data";
    public final static String KEY_MSG = "msg";
    public final static String STATUS_SUCC = "1";
    public final static String STATUS_FAIL = "0";
    public final static String TAG = "H5JsonObject";
    private JSONObject jsonObject = new JSONObject();

    /**
     * Private, so outside code gets instances only through the static factories.
     */
    private H5JsonObject() {
    }

    public static H5JsonObject getH5JsonObject4Succ(final String data) {
        return getH5JsonObject(data, STATUS_SUCC, "成功");
    }

    /**
     * 用Gson序列化object
     */
    public static H5JsonObject getH5JsonObject4Succ(final Object obj) {
        return getH5JsonObject(obj, STATUS_SUCC, "成功！");
    }

    public static H5JsonObject getH5JsonObject4Fail() {
        // The cast selects the String overload. Putting a null value into a JSONObject removes the
        // key, so the result holds only status and msg.
        return getH5JsonObject((String) null, STATUS_FAIL, "失败！");
    }

    public static H5JsonObject getH5JsonObject4Fail(final String msg) {
        return getH5JsonObject((String) null, STATUS_FAIL, msg);
    }

    public static H5JsonObject getH5JsonObject4Fail(final String data, final String msg) {
        return getH5JsonObject(data, STATUS_FAIL, msg);
    }

    public static H5JsonObject getH5JsonObject4Fail(final Object obj, final String msg) {
        return getH5JsonObject(obj, STATUS_FAIL, msg);
    }


    /**
     * Arguments whose compile-time type is String land here, and the text is stored as a JSON
     * string without being parsed. For example, {"a":1} passed as a String stays one quoted string
     * value.
     */
    private static H5JsonObject getH5JsonObject(final String data, final String status, final String msg) {
        return new H5JsonObject().addData(data).addStatus(status).addMsg(msg);
    }

    private static H5JsonObject getH5JsonObject(final Object obj, final String status, final String msg) {
        return new H5JsonObject().addData(obj).addStatus(status).addMsg(msg);
    }

    public H5JsonObject addData(String data){
        try {
            jsonObject.put(KEY_DATA, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 用Gson序列化object
     */
    public H5JsonObject addData(Object obj) {
        try {
            // Lists become a JSON array and everything else is parsed as whatever JSON value Gson
            // produced (object, array, number, boolean or string). A null value leaves "data" unset.
            if (obj instanceof List) {
                JSONArray jsonArray = new JSONArray(new Gson().toJson(obj));
                jsonObject.put(KEY_DATA, jsonArray);
            }else {
                // Example: the Integer 5 serializes to "5" and is tokenized back into the number
                // 5. A plain bean serializes to an object and becomes a nested JSONObject.
                Object value = new JSONTokener(new Gson().toJson(obj)).nextValue();
                jsonObject.put(KEY_DATA, value == JSONObject.NULL ? null : value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    public H5JsonObject addStatus(String status){
        try {

            // Stored as a string, "1" or "0" from the factories, not as a number.
            jsonObject.put(KEY_STATUS, status);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    public H5JsonObject addMsg(String msg){

        try {
            jsonObject.put(KEY_MSG, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String toString() {
        // Serializes the contents at the moment of the call, so keys added after one toString
        // appear in the next.
        return jsonObject.toString();
    }
}
