/*
 * String constants for boolean text and numeric flags, an analysis cycle value, and the default
 * unknown-error code and message.
 */
package com.telneria.gwyc.sdk.net;

public class Constants {

    public static final String TRUE_TEXT = "true";
    public static final String FALSE_TEXT = "false";
    public static final String TRUE_VALUE = "1";
    public static final String FALSE_VALUE = "0";

    public static final String LIKE_ME_HISTORY_USER_LIST_ANALYSIS_CYCLE = "WEEK";

    public static class Error {
        public static final String CODE_UNKNOWN = "-1";
        public static final String MSG_UNKNOWN = "未知错误";
    }
}
