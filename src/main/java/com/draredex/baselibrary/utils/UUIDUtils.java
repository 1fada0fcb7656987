package com.draredex.baselibrary.utils;

import java.util.UUID;

public class UUIDUtils {

    /** A random UUID without dashes. */
    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
