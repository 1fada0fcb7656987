/*
 * Builds random identifiers from java.util.UUID, either in standard dashed form or as 32 hex
 * characters behind an optional prefix.
 */
package com.telneria.xqy.util;

import android.text.TextUtils;

import java.util.UUID;

/**
 * UUID 生成工具
 */
public class UUIDUtil {
    private UUIDUtil(){ }

    public static final String getUUID(String prefix) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
        } else {
            sb.append("");
        }
        // "img" gives "img" followed by 32 hex characters; a null or empty prefix gives the 32
        // characters alone.
        sb.append(getUUID().replace("-", ""));
        return sb.toString();
    }

    public static final String getUUID() {
        UUID uuid = UUID.randomUUID();
        // Gives the 36-character dashed form of a random UUID.
        return uuid.toString();
    }
}
