/*
 * Null-tolerant emptiness checks: a null collection or map counts as empty, as does one without
 * entries.
 */
package com.drasafen.android.util;

import java.util.Collection;
import java.util.Map;

public class CheckEmptyUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
