/*
 * d and i print to logcat only when AppSetting.DEBUG is set, while e always prints. writeFile,
 * used by the track and named-log helpers, logs through i and then appends a timestamped line to a
 * file per name, under a class-wide lock. cleanTrack deletes the track file. When Utils.getApp has
 * no Application, nothing is written to any file.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.telneria.gwyc.sdk.AppSetting;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logcat output in DEBUG, plus log files under the app's files dir (gwyc_log/NAME.log) for the
 * trip log ("track") and other named logs.
 */
public class LogUtil {

    private static final String TRACK = "track";

    public static void d(String tag, String msg) {
        if (AppSetting.DEBUG) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (AppSetting.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void writeTrack(String msg) {
        writeFile(TRACK, msg);
    }

    public static void cleanTrack() {
        File file = logFile(TRACK);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static void writeDefaultLog(String name, String msg) {
        writeFile(name, msg);
    }

    public static synchronized void writeFile(String name, String msg) {
        i(name, msg);
        File file = logFile(name);
        if (file == null) {
            return;
        }
        // Creates the gwyc_log folder on first write; the FileWriter below then creates the file
        // itself.
        file.getParentFile().mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Append mode keeps earlier lines. A failed write is only printed, never thrown to the
        // caller.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static File logFile(String name) {
        Application application = Utils.getApp();
        // Example: the name track maps to files/gwyc_log/track.log.
        return application == null ? null : new File(new File(application.getFilesDir(), "gwyc_log"), name + ".log");
    }
}
