/*
 * Builds Android log lines that start with a clickable "(File:line)method():" location and are
 * padded or split by length, and pretty-prints JSON strings. Every public method checks the
 * IS_DEBUG flag first, and because it is false as set, each one returns before doing anything.
 * When enabled, a level method calls logLocation, which uses getLogStackTrace to find a stack
 * frame. It then prepends that location to the message, passes the result through logContent and
 * hands it to android.util.Log. The static lastLogMethod is shared by all calls, so a location
 * prefix is dropped when it matches the previous one.
 */
package com.telneria.core.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LALog {

    /**
     * Default tag used by the overloads that take no tag, and by logContent for its split-off
     * chunks whatever tag the caller passed.
     */
    private static final String TAG = "lgc";

    /**
     * Number of chars per chunk when logContent splits a long message.
     */
    private static final int LOG_MAXLENGTH = 2048;

    /**
     * Marker placed before the location text.
     */
    private static String jumpKeyWord = "   ---------☞ ";// 标识--可跳转

    /**
     * Holds the last location prefix emitted, across all levels and tags, so that logLocation can
     * suppress an identical repeat.
     */
    private static String lastLogMethod = "";

    private LALog() {}

    // Log开关控制 true:打开,false:关闭
    private static final boolean IS_DEBUG = false;

    /**
     * Each level method follows the same steps: check the flag, build a location prefix from stack
     * offset 1, then pad or split the text with logContent and log it at that level.
     */
    public static void v(String msg) {
        if (!IS_DEBUG)
            return;
        Log.v(TAG, logContent(logLocation(1).toString() + msg));
    }

    public static void v(String tag, String msg) {
        if (!IS_DEBUG)
            return;
        Log.v(tag, logContent(logLocation(1).toString() + msg));
    }

    public static void w(String msg) {
        if (!IS_DEBUG)
            return;
        Log.w(TAG, logContent(logLocation(1).toString() + msg));
    }

    public static void w(String tag, String msg) {
        if (!IS_DEBUG)
            return;
        Log.w(tag, logContent(logLocation(1).toString() + msg));
    }

    public static void d(String msg) {
        if (!IS_DEBUG)
            return;
        Log.d(TAG, logContent(logLocation(1).toString() + msg));
    }

    public static void d(String tag, String msg) {
        if (!IS_DEBUG)
            return;
        Log.d(tag, logContent(logLocation(1).toString() + msg));
    }

    public static void i(String msg) {
        if (!IS_DEBUG)
            return;
        Log.i(TAG, logContent(logLocation(1).toString() + msg));
    }

    public static void i(String tag, String msg) {
        if (!IS_DEBUG)
            return;
        Log.i(tag, logContent(logLocation(1).toString() + msg));
    }

    public static void e(String msg) {
        if (!IS_DEBUG)
            return;
        Log.e(TAG, logContent(logLocation(1).toString() + msg));
    }

    public static void e(String tag, String msg) {
        if (!IS_DEBUG)
            return;
        Log.e(tag, logContent(logLocation(1).toString() + msg));
    }

    /**
     * Logs only the exception's toString, with no location prefix, no stack trace and no
     * logContent processing.
     */
    public static void e(String tag, Exception ee) {
        if (!IS_DEBUG)
            return;
        Log.e(tag, ee.toString());
    }

    /**
     * JSON output is always logged at error level and skips the location prefix.
     */
    public static void json(String result) {
        if (!IS_DEBUG)
            return;
        Log.e(TAG, fomatJson(result));
    }

    public static void json(String tag, String result) {
        if (!IS_DEBUG)
            return;
        Log.e(tag, fomatJson(result));
    }

    /**
     * 格式JSON 串
     */
    private static String fomatJson(String jsonStr) {
        try {
            // The input is trimmed so leading whitespace does not hide the opening bracket; a null
            // input would throw here before the try can help.
            jsonStr = jsonStr.trim();
            if (jsonStr.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Indent of 2 spaces per nesting level.
                jsonStr = jsonObject.toString(2);// 最重要的方法，就这一行就行了。toString(2)变为缩进的格式。
                return jsonStr;
            }
            else if (jsonStr.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                jsonStr = jsonArray.toString(2);// 最重要的方法，就这一行就行了。toString(2)变为缩进的格式。
                return jsonStr;
            }
        }
        catch (JSONException e) {
            Log.e("xx", e.toString());
        }
        // Reached for any text that starts with neither "{" nor "[" and after a parse failure, and
        // returns the prefix plus the trimmed input.
        return "Json格式有误: " + jsonStr;

    }

    /**
     * 内容对齐,长度超过LOG_MAXLENGTH部分分行显示
     *
     * @param str 内容
     * @return 日志内容
     */
    private static String logContent(String str) {
        String res = "";
        // Short text is right-padded with spaces to 50 chars; for example "abc" (3) gets 47
        // spaces.
        if (str.length() < 50) {
            int a = 50 - str.length();
            if (a > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < a; i++) {
                    sb.append(" ");
                }
                res = str + sb.toString();
            }
        }else{
            //换行
            if(str.length() > LOG_MAXLENGTH){
                // Example: 5000 chars gives count 2, so chars 0–2047 and 2048–4095 go out as
                // separate info lines under TAG, and the 904-char tail is returned with the
                // marker. With an exact multiple of 2048, the tail is empty.
                long count = str.length() / LOG_MAXLENGTH;
                for (int i = 0; i < count; i++) {
                    Log.i(TAG, str.substring(i * LOG_MAXLENGTH, (i + 1) * LOG_MAXLENGTH));
                }
                res = "接上条↑" + str.substring((int)(count * LOG_MAXLENGTH), str.length());
            }else {
                // Lengths from 50 to 2048 pass through unchanged.
                res = str;
            }
        }
        return res;
    }

    /**
     * log上面一行记录执行位置，方便跳转
     *
     * @param stackIndex 当前方法栈
     * @return 日志内容
     */
    private static StringBuilder logLocation(int stackIndex) {
        StringBuilder buffer = new StringBuilder();
        // The stack is walked once here and again below, so the frame is looked up twice.
        if(null == getLogStackTrace(stackIndex)){
            return buffer;
        }else {
            try {
                StackTraceElement targetElement = getLogStackTrace(stackIndex);
                if(null == targetElement){
                    return buffer;
                }
                buffer.append(jumpKeyWord);
                buffer.append(" (");
                buffer.append(targetElement.getFileName());// 文件名
                buffer.append(":");
                buffer.append(targetElement.getLineNumber() + ")");// 行数
                buffer.append(targetElement.getMethodName());//方法名
                buffer.append("():");
                // If the same file, line and method produced the previous prefix, an empty builder
                // is returned so repeated logs from one spot omit it.
                if(buffer.toString().equals(lastLogMethod))
                {
                    buffer = new StringBuilder("");
                }else {
                    lastLogMethod = buffer.toString();
                }

            }catch (Exception e){
                Log.e("xx", e.toString());
            }

        }
        return buffer;
    }

    /**
     * 获取栈轨迹
     *
     * @param stackIndex 当前方法栈
     * @return 栈轨迹
     */
    private static StackTraceElement getLogStackTrace(int stackIndex) {
        // If no frame belongs to this class, element 0 of the stack is returned.
        int logStackIndex = 0;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement targetElement = stackTraceElements[0];
        int i = 0;
        while (i < stackTraceElements.length) {
            StackTraceElement stackTraceElement = stackTraceElements[i];
            String name = stackTraceElement.getClassName();
            if (name.equals(LALog.class.getName())) {
                // The first frame of this class found is used as a base, and the target is 3 +
                // stackIndex frames past it.
                logStackIndex = i + 3;
                targetElement = stackTraceElements[logStackIndex + stackIndex];
                break;
            }
            i++;
        }
        return targetElement;
    }

}
