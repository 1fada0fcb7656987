/*
 * Builds log-ready strings that start with the current time and the caller's package, class,
 * method and line, taken from the first stack frame outside this class. getLocationMessage appends
 * a caller message to that prefix. getExceptionString appends the full printed stack trace of a
 * given throwable. Both methods share one SimpleDateFormat and reach it only through the
 * synchronized formatNow.
 */
package com.beltabex.sdk.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BeltaBexExceptionUtil {

    private static final String LOG_TAG = "BeltaBexExceptionUtil--->";
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so every use of this shared
     * instance goes through formatNow, which is synchronized on the class.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");

    private static synchronized String formatNow() {
        return dateFormat.format(new Date());
    }

    /**
     * 获取带调用位置的提示信息
     */
    public static String getLocationMessage(String msg) {

        String result = "";

        StackTraceElement[] elements = new Throwable().getStackTrace();

        for (StackTraceElement element : elements) {
            // 跳过对本类调用部分
            if (BeltaBexExceptionUtil.class.getName().equals(element.getClassName())) {
                continue;
            }
            int lastDotIndex = element.getClassName().lastIndexOf(".");
            String fileName = element.getClassName().substring(lastDotIndex + 1);
            String packName = element.getClassName().substring(0, lastDotIndex);

            StringBuffer sb = new StringBuffer();
            sb.append(formatNow()).append("/").append(packName).append(" ")
                    .append(fileName).append("->").append(element.getMethodName()).append("():").append(element.getLineNumber()).append("->").append(msg);
            result = sb.toString();
            break;
        }

        return result;
    }

    /**
     * 获取异常提示
     */
    public static String getExceptionString(Throwable e) {

        if (e == null) {
            BeltaBexLogUtil.logError(LOG_TAG, "Exception is not null!");
            return "Exception is not null!";
        }

        String exceptionString = "";

        // The caller lookup is the same as in getLocationMessage, but the header ends with "--->"
        // and the stack trace text is appended right after it, on the same line.
        StackTraceElement[] elements = new Throwable().getStackTrace();

        for (StackTraceElement element : elements) {
            // 跳过对本类调用部分
            if (BeltaBexExceptionUtil.class.getName().equals(element.getClassName())) {
                continue;
            }

            int lastDotIndex = element.getClassName().lastIndexOf(".");
            String fileName = element.getClassName().substring(lastDotIndex + 1);
            String packName = element.getClassName().substring(0, lastDotIndex);

            StringBuffer sb = new StringBuffer();
            sb.append(formatNow()).append("/").append(packName).append(" /")
                    .append(fileName).append(": ").append(element.getMethodName()).append("():")
                    .append(element.getLineNumber()).append("--->");

            exceptionString = sb.toString();
            break;
        }

        try {
            StringWriter writer = new StringWriter();
            // The autoflushing PrintWriter writes the trace into the StringWriter's buffer. If
            // printing fails, the failure is logged (only while logging is enabled) and the header
            // alone is returned.
            e.printStackTrace(new PrintWriter(writer, true));
            StringBuffer sb = writer.getBuffer();
            exceptionString += sb.toString();
        } catch (Exception e2) {
            BeltaBexLogUtil.logError(LOG_TAG, "error msg: " + e2.getMessage());
        }

        return exceptionString;
    }
}
