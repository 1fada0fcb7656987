/*
 * Pretty-prints JSON text and writes it to Logcat, but only after isDebug(true) has set the static
 * flag, which starts out false. format walks the characters and inserts a newline plus indentation
 * around braces, brackets and commas, indenting 4 spaces per nesting level. print and print2
 * format the text and then log it whole, or in 2000-character pieces when needChunk is set.
 */
package com.telneria.core.utils;

import android.util.Log;

public class JSONFormat {
    private static boolean isDebug;

    public static void isDebug(boolean isDebug) {
        JSONFormat.isDebug = isDebug;

    }

    public static String format(String json) {
        if (json == null || json.equals(""))
            return null;
        StringBuilder sb = new StringBuilder(json);
        char last;
        int level = 0;
        int count = 0;
        // Example: {"a":1} becomes {, newline, four spaces, "a":1, newline, }. The brace at index
        // 0 inserts 5 chars, so the closing brace at index 6 sits at 11 in the builder. Quoted
        // text is not tracked, so commas or brackets inside string values also break lines.
        for (int i = 0; i < json.length(); i++) {
            last = json.charAt(i);
            if (last == '{' || last == '[') {
                level += 4;
                sb.insert(i + count + 1, "\n" + generateBlank(level));
            } else if (last == ',') {
                sb.insert(i + count + 1, "\n" + generateBlank(level));
            } else if (last == '}' || last == ']') {
                level -= 4;
                // A closing bracket takes its newline before itself, at the level already reduced,
                // so it lines up with its opening line.
                sb.insert(i + count, "\n" + generateBlank(level));
            } else {
                continue;
            }
            // offset of the original index inside the builder after the insertion
            count += level + 1;
        }
        return sb.toString();
    }

    public static void print(String json, boolean needChunk) {
        if (!isDebug) {
            return;
        }
        if (json == null)
            return;
        try {
            json = format(json);
            if (null == json) {
                return;
            }
            if (!needChunk) {
                Log.e("RxLog", json);
            } else {
                int length = json.length();
                int line = 0;
                final int limit = 2000;
                // Example: 4500 characters log as 0–2000, 2000–4000, then the remaining 500.
                // Exactly 2000 characters skip the loop and log once.
                while (length > limit) {
                    String temp = json.substring(line * limit, (++line) * limit);
                    Log.e("RxLog", temp);
                    length = length - limit;
                }
                String last = json.substring(line * limit);
                Log.e("RxLog", last);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns level spaces; a level of zero or less gives "".
     */
    private static String generateBlank(int level) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < level; i++) {
            result.append(" ");
        }
        return result.toString();
    }

    /**
     * Same as print, but logs at debug level with an empty tag and has no separate check for a
     * null result from format.
     */
    public static void print2(String json, boolean needChunk) {
        if (!isDebug) {
            return;
        }
        if (json == null)
            return;
        try {
            json = format(json);
            if (!needChunk) {
                Log.d("", json);
            } else {
                int length = json.length();
                int line = 0;
                final int limit = 2000;
                while (length > limit) {
                    String temp = json.substring(line * limit, (++line) * limit);
                    Log.d("", temp);
                    length = length - limit;
                }
                String last = json.substring(line * limit);
                Log.d("", last);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
