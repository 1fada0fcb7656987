/*
 * Wraps android.util.Log with five levels, each in two forms, and every call is gated on
 * BeltaBexHttpConfig's enabled flag. The tagged form keeps the caller's tag and builds a message
 * carrying the time, package, level letter, class, method and line of the first stack frame
 * outside this class. The untagged form derives the tag itself from the level letter and the
 * simple class name, and its message repeats that tag followed by method, line and text.
 * getLevelName maps the private level constants to those letters.
 */
package com.beltabex.sdk.utils;

import android.util.Log;

import com.beltabex.sdk.net.BeltaBexHttpConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志相关
 */
public class BeltaBexLogUtil {
    /**
     * log日志等级,用来显示不同的样式
     */
    private static final int LEVEL_VERBOSE = 0;
    /**
     * These levels only pick the letter that getLevelName shows; no level is filtered out here.
     */
    private static final int LEVEL_INFO = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_WARN = 3;
    private static final int LEVEL_ERROR = 4;

    /**
     * verbose顺序提示
     */
    public static void logVerbose(String tag, String msg) {
        // Every log method does nothing unless BeltaBexHttpConfig reports enabled.
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            Log.v(tag, buildLogMessage(msg, LEVEL_VERBOSE));
        }
    }

    public static void logVerbose(String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            String[] tagMessage = buildLogPrefix(msg, LEVEL_VERBOSE);
            Log.v(tagMessage[0], tagMessage[1]);
        }
    }

    /**
     * error顺序提示
     */
    public static void logError(String tag, String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            Log.e(tag, buildLogMessage(msg, LEVEL_ERROR));
        }
    }

    public static void logError(String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            String[] tagMessage = buildLogPrefix(msg, LEVEL_ERROR);
            Log.e(tagMessage[0], tagMessage[1]);
        }
    }

    /**
     * info顺序提示
     */
    public static void logInfo(String tag, String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            Log.i(tag, buildLogMessage(msg, LEVEL_INFO));
        }
    }

    public static void logInfo(String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            String[] sArray = buildLogPrefix(msg, LEVEL_INFO);
            Log.i(sArray[0], sArray[1]);
        }
    }

    /**
     * debug顺序提示
     */
    public static void logDebug(String tag, String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            Log.d(tag, buildLogMessage(msg, LEVEL_DEBUG));
        }
    }

    public static void logDebug(String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            String[] tagMsgArray = buildLogPrefix(msg, LEVEL_DEBUG);
            Log.d(tagMsgArray[0], tagMsgArray[1]);
        }
    }

    /**
     * warning顺序提示
     */
    public static void logWarn(String tag, String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            Log.w(tag, buildLogMessage(msg, LEVEL_WARN));
        }
    }

    public static void logWarn(String msg) {
        if (BeltaBexHttpConfig.getInstance().getEnabled()) {
            String[] sArray = buildLogPrefix(msg, LEVEL_WARN);
            Log.w(sArray[0], sArray[1]);
        }
    }

    /**
     * Walks a fresh stack trace and skips frames of this class, so the caller's frame is used.
     * Index 0 of the result is the tag and index 1 the message. If no outside frame is found, both
     * entries stay null.
     */
    private static String[] buildLogPrefix(String msg, int level) {
        String levelName = getLevelName(level);
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();

        String[] sArray = new String[2];
        for (StackTraceElement element : stackTraceElements) {
            // 跳过对本类调用部分
            if (BeltaBexLogUtil.class.getName().equals(element.getClassName())) {
                continue;
            }

            int lastDotIndex = element.getClassName().lastIndexOf(".");
            String fileName = element.getClassName().substring(lastDotIndex + 1);
            sArray[0] = levelName + ":" + fileName;

            StringBuffer sb = new StringBuffer();
            sb.append(sArray[0])
                    .append("->")
                    .append(element.getMethodName())
                    .append("():")
                    .append(element.getLineNumber())
                    .append("->")
                    .append(msg);

            sArray[1] = sb.toString();
            break;
        }
        return sArray;
    }

    private static String buildLogMessage(String msg, int level) {
        // A new formatter is created per call, so no SimpleDateFormat is shared and no locking is
        // needed here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");
        String levelName = getLevelName(level);
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();

        for (StackTraceElement element : stackTraceElements) {
            // 跳过对本类调用部分
            if (BeltaBexLogUtil.class.getName().equals(element.getClassName())) {
                continue;
            }

            int lastDotIndex = element.getClassName().lastIndexOf(".");
            String fileName = element.getClassName().substring(lastDotIndex + 1);
            String packName = element.getClassName().substring(0, lastDotIndex);

            StringBuffer sb = new StringBuffer();
            sb.append(dateFormat.format(new Date())).append("/").append(packName).append(" ")
                    .append(levelName).append("/").append(fileName).append("->")
                    .append(element.getMethodName()).append("():")
                    .append(element.getLineNumber()).append("->")
                    .append(msg);

            return sb.toString();
        }
        // Reached only when every frame belongs to this class.
        return "";
    }

    private static String getLevelName(int level) {
        // Level values outside the five constants fall through the switch and keep the default
        // "V".
        String levelName = "V";
        switch (level) {
            case LEVEL_VERBOSE:
                levelName = "V";
                break;
            case LEVEL_INFO:
                levelName = "I";
                break;
            case LEVEL_DEBUG:
                levelName = "D";
                break;
            case LEVEL_WARN:
                levelName = "W";
                break;
            case LEVEL_ERROR:
                levelName = "E";
                break;
        }
        return levelName;
    }

}
