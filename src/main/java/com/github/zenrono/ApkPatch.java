/*
 * Loads the native library "apkpatch" once, when the class is first used, logging the outcome, and
 * exposes a native static patch call that takes the old file, patch file paths, a memory cache
 * size, an output file name and a continue flag, and returns an int.
 */
package com.github.zenrono;

import android.util.Log;

public class ApkPatch {

    static {
        try{
            System.loadLibrary("apkpatch");
            Log.d("DownloadManager", "loadLibrary成功");
        }catch (Exception e){
            Log.d("DownloadManager", "loadLibrary Exception" + e.getMessage());
        }

    }

    public native static int patch(String oldFileName, String patchTmpFileName, String patchFileName, long hpatchMemCacheSize, String newFileName, int continueData);
}
