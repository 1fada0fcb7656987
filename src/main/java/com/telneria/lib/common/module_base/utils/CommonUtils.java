package com.telneria.lib.common.module_base.utils;

import java.util.Collection;

public class CommonUtils {

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
