/*
 * Holds one application context, set by init, that every resource, display and inflate helper
 * reads, plus a main-looper handler made on first use for runOnMainThread. init must run before
 * those helpers, which otherwise fail on a null context.
 */
package com.draredex.baselibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/** Resource and main-thread helpers over the application context set by init. */
public class UIUtils {

    private static Context sContext;
    private static Handler sHandler;

    public static void init(Context context) {
        // The application context is kept so that a passed Activity is not held by the static
        // field; the given context is used only when it has none.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static String getString(int resId) {
        return sContext.getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return sContext.getResources().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return sContext.getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(sContext, resId);
    }

    /** A colour written as "#RRGGBB" or "#AARRGGBB". */
    public static int getColor(String color) {
        // parseColor throws IllegalArgumentException for a string it cannot read.
        return android.graphics.Color.parseColor(color);
    }

    public static int getDimension(int resId) {
        return sContext.getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(sContext, resId);
    }

    public static boolean getBoolean(int resId) {
        return sContext.getResources().getBoolean(resId);
    }

    public static int getDisplayWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return sContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static View inflate(int layoutId) {
        // With no parent, the layout's root LayoutParams are dropped, and the application context
        // carries no activity theme.
        return LayoutInflater.from(sContext).inflate(layoutId, null);
    }

    /** Inflated with parent's layout params, not attached. */
    public static View inflate(int layoutId, ViewGroup parent) {
        // The parent's context is used when one is given, so its theme applies to the inflated
        // view.
        return LayoutInflater.from(parent != null ? parent.getContext() : sContext).inflate(layoutId, parent, false);
    }

    public static boolean isRunInMainThread() {
        // A thread with no looper gets null here and so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs r now when called on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable r) {
        // On the main thread, r finishes before this returns. From another thread it runs later,
        // so the caller cannot rely on its effects yet.
        if (isRunInMainThread()) {
            r.run();
        } else {
            getHandler().post(r);
        }
    }
}
