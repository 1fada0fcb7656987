package com.telneria.xqy.util;

/**
 * Checks on typed text.
 */
public class PwdCheckUtil {

    /**
     * true when the text holds an emoji or other symbol outside the Basic Multilingual Plane
     * (surrogate pairs), or a symbol from the dingbat and miscellaneous-symbol blocks.
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }
}
