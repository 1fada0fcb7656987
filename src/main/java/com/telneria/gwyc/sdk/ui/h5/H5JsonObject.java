/*
 * Builds the JSON reply sent back to H5 pages: a status of "1" or "0", a msg text and an optional
 * data value. Factory methods pick the status and default message, then chain addData, addStatus
 * and addMsg onto a fresh object; toString renders and logs the result. Each add method catches
 * its own exception, so a value that fails to go in is left out while the chain continues.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.util.Log;

import com.telneria.gwyc.sdk.utils.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class H5JsonObject {
    public static final String TAG = "H5JsonObject";
    public static final String KEY_STATUS = "status";
    public static final String STATUS_SUCC = "1";
    public static final String STATUS_FAIL = "0";
    public static final String KEY_MSG = "msg";
    public static final String KEY_DATA = "data";
    private JSONObject jsonObject = new JSONObject();

    private H5JsonObject() {
    }

    /**
     * Also logs the reply through Log.i, and the toString call inside logs it once more through
     * LogUtil.
     */
    public static H5JsonObject getH5JsonObject4Succ(String data) {
        H5JsonObject h5JsonObject = getH5JsonObject(data, STATUS_SUCC, "成功");
        Log.i("H5Callback", h5JsonObject.toString());
        return h5JsonObject;
    }

    public static H5JsonObject getH5JsonObject4Succ(Object data) {
        return getH5JsonObject(data, STATUS_SUCC, "成功！");
    }

    public static H5JsonObject getH5JsonObject4Fail() {
        // The cast selects the String overload, and putting a null string removes the key, so the
        // reply carries only status "0" and msg "失败！".
        return getH5JsonObject((String) null, STATUS_FAIL, "失败！");
    }

    public static H5JsonObject getH5JsonObject4Fail(String errorMsg) {
        return getH5JsonObject((String) null, STATUS_FAIL, errorMsg);
    }

    public static H5JsonObject getH5JsonObject4Fail(String data, String errorMsg) {
        return getH5JsonObject(data, STATUS_FAIL, errorMsg);
    }

    public static H5JsonObject getH5JsonObject4Fail(Object data, String errorMsg) {
        return getH5JsonObject(data, STATUS_FAIL, errorMsg);
    }

    private static H5JsonObject getH5JsonObject(String data, String status, String msg) {
        H5JsonObject h5JsonObject = new H5JsonObject();
        return h5JsonObject.addData(data).addStatus(status).addMsg(msg);
    }

    private static H5JsonObject getH5JsonObject(Object data, String status, String msg) {
        H5JsonObject h5JsonObject = new H5JsonObject();
        return h5JsonObject.addData(data).addStatus(status).addMsg(msg);
    }

    public H5JsonObject addData(String data) {
        try {
            jsonObject.put(KEY_DATA, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Adds any extra string key beside status, msg and data; a repeated key replaces the earlier
     * value.
     */
    public H5JsonObject add(String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public H5JsonObject addData(Object data) {
        try {
            // A List becomes a JSON array. Anything else is put as the JSON value it serializes to
            // (object, array, string, number or boolean); a null leaves "data" out.
            if (data instanceof List) {
                JSONArray jsonArray = new JSONArray(new Gson().toJson(data));
                jsonObject.put(KEY_DATA, jsonArray);
            } else {
                // Example: a bean with field id = 3 serializes to {"id":3}, which the tokenizer
                // turns into a JSONObject, so the reply holds "data":{"id":3} rather than a quoted
                // string.
                Object value = new JSONTokener(new Gson().toJson(data)).nextValue();
                if (value != JSONObject.NULL) {
                    this.jsonObject.put(KEY_DATA, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public H5JsonObject addStatus(String status) {
        try {
            jsonObject.put(KEY_STATUS, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public H5JsonObject addMsg(String msg) {
        try {
            jsonObject.put(KEY_MSG, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String toString() {
        // Each call logs the JSON, then renders it again for the return value.
        LogUtil.i(TAG, jsonObject.toString());
        return jsonObject.toString();
    }
}
