/*
 * Static logging helper that writes messages to the Android log under one tag, prefixed with the
 * caller's class, method and line. Nothing is logged unless Log_Open is true, and both switches
 * start false. Error-level messages are also appended to a per-day file under external storage
 * when Save_Log is true as well.
 */
package com.telneria.xfete;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log封装类
 */
public class XFeteLogUtil {
    // 日志查看的Tag标签
    public static final String Tag = "XFeteLogUtil";

    // 本地日志信息的开关状态
    public static Boolean Log_Open = Boolean.valueOf(false);
    /**
     * Only read by e(), and only after Log_Open has passed.
     */
    public static Boolean Save_Log = Boolean.valueOf(false);

    // 本地日志文件存储根目录
    public static final String Log_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "My_Log";

    public static Boolean getLog_Open() {
        return Log_Open;
    }

    // 本地输出的日志文件标题
    public static SimpleDateFormat out_log_title=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The file name uses only the date, so all errors from one day go into the same file.
     */
    public static SimpleDateFormat log_file_title=new SimpleDateFormat("yyyy-MM-dd");

    public static String getCallerInfo() {
        final StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        // Frame 0 is this method, 1 is formatMsg and 2 is the level method, so index 3 is the code
        // that called the logger.
        for (int i = 3; i < stackTrace.length; i++) {
            if (!stackTrace[i].getClass().equals(XFeteLogUtil.class)) {
                String callingClass = stackTrace[i].getClassName();
                String mCallingMethod = stackTrace[i].getMethodName();
                int mCallingLine = stackTrace[i].getLineNumber();
                // Keeps the simple class name; "com.telneria.xfete.XFeteHomeFragment" becomes
                // "XFeteHomeFragment".
                callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);

                return String.format(Locale.CHINA, "%s.%s(Line:%d)>>>:  ",callingClass,mCallingMethod, mCallingLine);
            }
        }

        return TextUtils.isEmpty("%s.%s(Line:%d)>>>:")?"NULL":"%s.%s(Line:%d)>>>:  ";
    }

    public static String formatMsg(String msg){
        return getCallerInfo() +msg;
    }

    /**
     * verbose等级的日志信息
     */
    public static void v(String msg) {
        if (Log_Open) {
            Log.v(Tag, formatMsg(msg));
        }
    }

    /**
     * debug等级的日志信息
     */
    public static void d(String msg) {
        if (Log_Open) {
            Log.d(Tag, formatMsg(msg));
        }
    }

    /**
     * info等级的日志信息
     */
    public static void i(String msg) {
        if (Log_Open) {
            Log.i(Tag, formatMsg(msg));
        }
    }

    /**
     * warn等级的日志信息
     */
    public static void w(String msg) {
        if (Log_Open) {
            Log.w(Tag, formatMsg(msg));
        }
    }

    /**
     * error等级的日志信息
     */
    public static void e(String msg) {
        if (Log_Open) {
            Log.e(Tag, formatMsg(msg));
            if (Save_Log) {
                writeToFile(msg);
            }
        }
    }

    /**
     * 本地日志信息文件存储
     */
    public static synchronized void writeToFile(String msg) {
        // 本地文件存储的存储内容
        Date date = new Date();
        // Synchronized so that concurrent callers append whole entries; each entry is a timestamp,
        // a colon, a newline, the message and a final newline.
        String out_file_title=log_file_title.format(date) + "_error.log";// 根据具体的日期来新建日志文件
        String out_log_msg = out_log_title.format(date) + ":\n" + msg;

        // 文件路径信息
        String filePath = Log_Path + File.separator + out_file_title;

        try {
            // 根目录下的日志路径是否存在
            File fileDir = new File(Log_Path);
            if (!fileDir.exists()) {
                // 新建日志根目录
                fileDir.mkdirs();
            }

            // 文件路径下的日志文件是否存在？不存在则创建
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            // Opened in append mode, so earlier entries from the same day are kept.
            FileWriter fw = new FileWriter(file, true);
            BufferedWriter bw = new BufferedWriter(fw);
            try {
                bw.write(out_log_msg);
                bw.newLine();
            } finally {
                // The nested finally closes the FileWriter even when closing the BufferedWriter
                // throws.
                try {
                    bw.close();
                } finally {
                    fw.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
