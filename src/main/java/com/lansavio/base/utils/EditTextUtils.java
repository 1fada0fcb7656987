package com.lansavio.base.utils;

public class EditTextUtils {

    /** The text without the given mark at its start and end ("12." with "." gives "12"). */
    public static String trimStartEndPointer(String text, String mark) {
        if (text == null || mark == null || mark.isEmpty()) {
            return text;
        }
        while (text.startsWith(mark)) {
            text = text.substring(mark.length());
        }
        while (text.endsWith(mark)) {
            text = text.substring(0, text.length() - mark.length());
        }
        return text;
    }
}
