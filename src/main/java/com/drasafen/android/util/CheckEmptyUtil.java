package com.drasafen.android.util;

import java.util.Collection;

public class CheckEmptyUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
