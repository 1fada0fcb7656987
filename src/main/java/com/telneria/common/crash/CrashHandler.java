/*
 * A process-wide singleton that, once init has run, handles uncaught exceptions. For each one it
 * appends the thread name, the time in milliseconds and the stack trace to a file. It then passes
 * the exception to the default handler that was installed earlier.
 */
package com.telneria.common.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to the app's cache (crash.log), then hands the
 * exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler previous;
    private File logFile;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        logFile = new File(context.getCacheDir(), "crash.log");
        // The earlier handler is captured before this one replaces it, so the system's own
        // handling still runs after the log is written.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Append mode keeps earlier crashes. If init never ran, logFile is null and the failed
        // write lands in the catch below.
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println("Thread " + thread.getName() + " at " + System.currentTimeMillis());
            throwable.printStackTrace(out);
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        // With no earlier handler, nothing more happens once the log is written.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
