package com.lansavio.base.systembar.util;

public class LangHelper {

    /** The text, or "" for null. */
    public static String getValueIfEmpty(String value) {
        return value == null ? "" : value;
    }
}
