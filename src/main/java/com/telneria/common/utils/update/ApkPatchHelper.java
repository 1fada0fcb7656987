/*
 * Applies an incremental patch to an old APK file through ApkPatch, producing the new APK at the
 * output path. It logs every argument before the call and the returned code after it under the
 * "DownloadManager" tag.
 */
package com.telneria.common.utils.update;

import com.blankj.utilcode.util.LogUtils;
import com.github.zenrono.ApkPatch;

public class ApkPatchHelper {

    public static int patch(String oldApkPath, String patchFilePath, String outNewApkPath,
                           long maxUncompressMemory, String tempUncompressFilePath, int threadNum) {
        LogUtils.dTag("DownloadManager", "oldApkPath: " + oldApkPath + "\n" +
                "patchFilePath: " + patchFilePath + "\n" +
                "outNewApkPath: " + outNewApkPath + "\n" +
                "maxUncompressMemory: " + maxUncompressMemory + "\n" +
                "tempUncompressFilePath: " + tempUncompressFilePath + "\n" +
                "threadNum: " + threadNum);
        // The code from ApkPatch is returned unchanged; this helper neither checks nor maps it.
        int errorCode = ApkPatch.patch(oldApkPath, patchFilePath, outNewApkPath, maxUncompressMemory, tempUncompressFilePath, threadNum);
        LogUtils.dTag("DownloadManager", "合并增量包结果:" + errorCode);
        return errorCode;
    }
}
