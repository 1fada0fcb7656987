package com.lansavio.base.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

/** Empty checks for text, lists and maps (null counts as empty). */
public class CheckEmptyUtil {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
