/*
 * Wraps the Luban compression builder in two static helpers, one for a single path and one for a
 * list, which share the same settings. Files under 100 KB are not compressed, output goes to the
 * application's cache directory, and empty paths, GIFs and missing files are filtered out. Results
 * go to the caller's listener. The target directory comes from AppHolder rather than the context
 * argument, so AppHolder must already hold a context before either helper runs.
 */
package com.telneria.gwyc.sdk.utils.luban;

import android.content.Context;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.utils.luban.core.CompressionPredicate;
import com.telneria.gwyc.sdk.utils.luban.core.Luban;
import com.telneria.gwyc.sdk.utils.luban.core.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LubanUtils {
    public List<String> list=new ArrayList<>();


    /**
     * 压缩单张图片
     * @param context
     * @param path
     * @param compressListener
     */
    public static void compressImage(Context context,String path, OnCompressListener compressListener) {
        Luban.with(context)
                .load(path)                                   // 传人要压缩的图片
                .ignoreBy(100)                                  // 小于100KB的图片不压缩
                .setTargetDir(AppHolder.getContext().getCacheDir().getPath())                        // 设置压缩后文件存储位置
                .filter((String path1) -> {
                    if (TextUtils.isEmpty(path1)) {
                        return false;
                    }
                    // Lowercasing first means "photo.GIF" is rejected just like "photo.gif";
                    // because of the &&, the file-system existence check runs only for non-GIF
                    // paths.
                    return !path1.toLowerCase().endsWith(".gif") && new File(path1).exists();
                })                             // 跳过gif和不存在的文件
                .setCompressListener(compressListener)                              // 设置回调
                .launch();
    }

    /**
     * 压缩多张图片
     * @param context
     * @param path
     * @param compressListener
     */
    public static void compressImages(Context context, List<String> path, OnCompressListener compressListener) {
        // Same chain as compressImage except that load receives the whole list, so the predicate
        // is applied to each path in it.
        Luban.with(context)
                .load(path)                                   // 传人要压缩的图片
                .ignoreBy(100)                                  // 小于100KB的图片不压缩
                .setTargetDir(AppHolder.getContext().getCacheDir().getPath())                        // 设置压缩后文件存储位置
                .filter((String path1) -> {
                    if (TextUtils.isEmpty(path1)) {
                        return false;
                    }
                    return !path1.toLowerCase().endsWith(".gif") && new File(path1).exists();

                })                             // 跳过gif和不存在的文件
                .setCompressListener(compressListener)                              // 设置回调
                .launch();
    }

}
