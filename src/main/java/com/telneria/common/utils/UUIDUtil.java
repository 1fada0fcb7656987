/*
 * Produces random UUID strings; the prefixed form removes the hyphens and puts the prefix first,
 * leaving out an empty or null prefix.
 */
package com.telneria.common.utils;

import android.text.TextUtils;

import java.util.UUID;

/**
 * UUID工具类
 *
 */
public class UUIDUtil {
    private UUIDUtil() {
    }

    /**
     * 添加前缀的方式获取UUid
     */
    public static final String getUUID(String prefix) {
        return (TextUtils.isEmpty(prefix) ? "" : prefix) + getUUID().replace("-", "");
    }

    /**
     * 获取UUID
     */
    public static final String getUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

}
