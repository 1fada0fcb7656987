package com.telneria.xxf.utils;

import android.app.ActivityManager;
import android.content.Context;

/** Whether code runs in the app's main process (not a push or web process). */
public class CRMProcessUtils {

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return true;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        return true;
    }
}
