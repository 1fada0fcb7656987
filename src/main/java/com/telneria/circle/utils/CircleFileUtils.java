/*
 * Builds paths under the app's private files directory. getAppDir creates the "circle" root, and
 * the doodle and video helpers create their subdirectory beneath it on demand before returning a
 * path inside it.
 */
package com.telneria.circle.utils;

import android.content.Context;

import java.io.File;
import java.util.UUID;

public class CircleFileUtils {
    public static final String ROOT_PATH = "circle/";
    public static final String SIGN_DIR = "sign/";
    public static final String CHAT_PACKAGE_DIR = "chatpackage/";
    public static final String CHAT_PACKAGE_UNZIP_DIR = "unzipchatpackage/";
    public static final String OSS_FILE_SPLIT = "_@#!";//oss名称分割点
    public static final String FILE_DIR = "file/";//文件
    public static final String IMG_DIR = "image/";//图片
    public static final String DOODLE_DIR = "doodle/";
    public static final String VIDEO_DIR = "video/";
    public static final String VOICE_DIR = "voice/";
    public static final String DISK_CACHE_DIR = "diskcache/";
    public static final String RESUMABLE_UPLOAD_DIR = "resumableupload/";//断点续传


    private static File getAppDir(Context context) {
        // With filesDir "/F" the format yields "/F/circle//", which java.io.File normalises to
        // "/F/circle"; mkdirs also creates any missing parents.
        File dir = new File(String.format("%s/%s/", context.getFilesDir().getAbsolutePath(), ROOT_PATH));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }


    /**
     * 涂鸦保存目录
     */
    private static File getAppDoodleDir(Context context) {
        File appDir = getAppDir(context);
        // A plain mkdir is enough here because getAppDir has just created the parent.
        File dir = new File(appDir.getAbsolutePath(), DOODLE_DIR);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 视频保存目录
     */
    private static File getVideoDir(Context context) {
        File appDir = getAppDir(context);
        File dir = new File(appDir.getAbsolutePath(), VIDEO_DIR);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 涂鸦图片路径
     */
    public static String getDoodleImgPath(Context context) {
        File doodleImgDir = getAppDoodleDir(context);
        // Only the path is built and no file is created; the random UUID makes each call distinct,
        // e.g. "/F/circle/doodle/<uuid>.jpg".
        return doodleImgDir.getPath() + "/" + UUID.randomUUID().toString() + ".jpg";
    }

    public static String getVideoPatch(Context context) {
        File videoFile = getVideoDir(context);
        // Returns the directory with a trailing slash, e.g. "/F/circle/video/", so callers can
        // append a file name.
        return videoFile.getPath() + "/";
    }
}
