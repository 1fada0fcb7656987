/*
 * Starts an activity given by its fully qualified class name and copies each entry of a JSON
 * object into the intent as a string extra. A null context or class name does nothing. An unknown
 * class is only logged, and any other failure from startActivity reaches the caller.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Opens a screen named by the server: the activity class name, with the JSON object's entries as
 * string extras.
 */
public class SkipUtil {

    public static void skip(Context context, String className, JSONObject params) {
        if (context == null || className == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, Class.forName(className));
            if (params != null) {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    intent.putExtra(key, params.optString(key));
                }
            }
            // Starting an activity from a context that is not an activity needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            LogUtil.e("SkipUtil", "no screen " + className);
        }
    }
}
