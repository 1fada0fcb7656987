/*
 * Creates folders under an "xinyou" root inside the app's internal files directory and hands out
 * fresh random paths in them for images, doodles, voice recordings and signatures. It also builds
 * and parses the file names used for OSS uploads. Every folder getter calls getAppDir first, so
 * the root exists before its single-level subfolder is made. Folders are created on demand, but
 * files never are. The OSS name builders put OSS_FILE_SPLIT between a generated prefix and the
 * original name, and getSplitFileName later cuts that name back out.
 */
package com.telneria.xinyoulib.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;

import java.io.File;
import java.util.UUID;

public class XYFileUtils {
    /**
     * 服务器上传到OSS的文件分隔符
     */
    public static final String OSS_FILE_SPLIT = "_@#!";

    /**
     * 单聊，群聊聊天历史包存放地址
     */
    public static final String CHAT_PACKAGE_DIR = "chatpackage/";

    /**
     * 解压聊天历史包的目录
     */
    public static final String CHAT_PACKAGE_UNZIP_DIR = "unzipchatpackage/";

    /**
     * 缓存到本地目录
     */
    public static final String DISK_CACHE_DIR = "diskcache/";

    /**
     * 涂鸦存放目录
     */
    public static final String DOODLE_DIR = "doodle/";

    /**
     * Subfolder names end in "/" and are resolved against the root with new File(parent, child).
     */
    public static final String IMG_DIR = "image/";
    /**
     * The root sits under Context.getFilesDir(), so every folder here is in the app's private
     * internal storage.
     */
    public static final String ROOT_PATH = "xinyou/";
    public static final String VOICE_DIR = "voice/";
    public static final String FILE_DIR = "file/";
    public static final String VIDEO_DIR = "video/";
    public static final String VIDEO_CACHE = "videocache/";
    public static final String SIGN_DIR = "sign/";
    public static final String RESUMABLE_UPLOAD_DIR = "resumableupload/";

    /**
     * Rebuilds the path from the application context on every call and uses mkdirs, which also
     * creates missing parent folders; the same File is returned whether or not creation succeeded.
     */
    private static File getAppDir() {
        String path = String.format("%s/%s/", XinFriend.getApplicationContext().getFilesDir().getAbsolutePath(), ROOT_PATH);
        File dir = new File(path);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
        }
        return dir;
    }

    /**
     * 单聊，群聊聊天历史包存放地址
     *
     * @return
     */
    public static File getAppChatPackageDir() {
        // mkdir creates only the last level, which is enough because getAppDir has just made the
        // root; the other folder getters below follow the same pattern.
        File dir = new File(getAppDir().getAbsolutePath(), CHAT_PACKAGE_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    /**
     * 解压聊天历史包的目录
     *
     * @return
     */
    public static File getAppUnZipChatPackageDir() {
        File dir = new File(getAppDir().getAbsolutePath(), CHAT_PACKAGE_UNZIP_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    public static File getAppVoiceDir() {
        File dir = new File(getAppDir().getAbsolutePath(), VOICE_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    public static File getAppFileDir() {
        File dir = new File(getAppDir().getAbsolutePath(), FILE_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    /**
     * 存放涂鸦图片
     *
     * @return
     */
    private static File getAppDoodleDir() {
        File dir = new File(getAppDir().getAbsolutePath(), DOODLE_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    /**
     * 视频缓存目录
     */
    public static File getAppVideoCacheDir() {
        File dir = new File(getAppDir().getAbsolutePath(), VIDEO_CACHE);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    /**
     * 删除视频缓存目录
     */
    public static void deleteFile() {
        // getAppVideoCacheDir creates the folder if it is absent, so after FileUtils.delete the
        // next call to it makes an empty folder again.
        File videoCacheDir = getAppVideoCacheDir();
        if (videoCacheDir.exists()) {
            FileUtils.delete(videoCacheDir);
        }
    }

    public static File getAppImgDir() {
        File dir = new File(getAppDir().getAbsolutePath(), IMG_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    public static File getAppVideoDir() {
        File dir = new File(getAppDir().getAbsolutePath(), VIDEO_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    /**
     * 缓存到本地目录
     *
     * @return
     */
    public static File getDiskCacheDir() {
        File dir = new File(getAppDir().getAbsolutePath(), DISK_CACHE_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    /**
     * 存放签名图片目录
     *
     * @return
     */
    public static File getSignDir() {
        File dir = new File(getAppDir().getAbsolutePath(), SIGN_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    /**
     * 断点续传记录文件存放目录
     *
     * @return
     */
    public static File getResumableUploadDir() {
        File dir = new File(getAppDir().getAbsolutePath(), RESUMABLE_UPLOAD_DIR);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdir();
        }
        return dir;
    }

    public static String getDoodleImgPath() {
        // Only a path is produced and no file is created; a random UUID keeps names apart between
        // calls, e.g. <files>/xinyou/doodle/<uuid>.jpg.
        return getAppDoodleDir().getPath() + "/" + UUID.randomUUID().toString() + ".jpg";
    }

    public static String getImgPath() {
        return getAppImgDir().getPath() + "/" + UUID.randomUUID().toString() + ".jpg";
    }

    public static String getRecordVoicePath() {
        return getAppVoiceDir().getPath() + "/" + UUID.randomUUID().toString() + ".aac";
    }

    /**
     * 文件路径
     *
     * @param fileName 文件名
     * @return
     */
    public static String getChatPackagePath(String fileName) {
        return getAppChatPackageDir().getPath() + "/" + fileName;
    }

    public static String getUnZipChatPackagePath(String fileName) {
        // Concatenating the File uses its toString, which is its path, so the result has the same
        // form as getChatPackagePath.
        return "" + getAppUnZipChatPackageDir() + "/" + fileName;
    }


    /**
     * 获取签名图片路径地址
     *
     * @return
     */
    public static String getSignPath() {
        return getSignDir().getPath() + "/" + UUID.randomUUID().toString() + ".png";
    }

    /**
     * 根据source生成OSS存储fileName，可使用 getSplitFileName 分隔
     *
     * @param source
     * @return
     */
    public static String getFileName(String source) {
        // Passing null makes the name part the text "null" with the source's suffix, e.g. source
        // "x/y.jpg" gives <hash>_@#!null.jpg.
        return getFileName(null, source);
    }

    /**
     * @param fileName
     * @param source
     * @return ${MD5(source)}_@#!${fileName}，fileName无后缀时追加source的后缀
     */
    public static String getFileName(String fileName, String source) {
        // With a suffix the name is kept, e.g. ("a.pdf", "y.doc") gives <hash>_@#!a.pdf; without
        // one the source's suffix is added, e.g. ("a", "y.doc") gives <hash>_@#!a.doc; if neither
        // has one, the result ends in ".".
        String fileNameMd5 = Md5Tool.hashKey(source) + OSS_FILE_SPLIT + fileName;
        return TextUtils.isEmpty(getFileType(fileName)) ? fileNameMd5 + "." + getFileType(source) : fileNameMd5;
    }

    /**
     * 存放OSS文件名规则 ${PREFIX}${TIME}_@#!${FINENAME}
     *
     * @param fileName
     * @return
     */
    public static String getUploadFile2OssName(String fileName) {
        String prefix = XYGlobalVariables.share().obtainOssFilePrefix();
        // The millisecond timestamp sits between the prefix and the separator, so getSplitFileName
        // recovers fileName from the result.
        return prefix + System.currentTimeMillis() + OSS_FILE_SPLIT + fileName;
    }

    /**
     * 根据OSS存储的fileName（hahhahhahafTa_@#!xxx.xx）分隔成xxx.xx】
     *
     * @param fileName
     * @return
     */
    public static String getSplitFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // split takes a regex, but the separator has no special characters. Only the part after
        // the first separator is returned, e.g. "abc_@#!x.pdf" gives "x.pdf". Trailing empty parts
        // are dropped, so "abc_@#!" splits to one part and is returned whole.
        String[] split = fileName.split(XYFileUtils.OSS_FILE_SPLIT);
        if (split.length > 1) {
            return split[1];
        } else {
            return fileName;
        }
    }

    /**
     * 获取文件后缀
     *
     * @param fileName
     * @return
     */
    public static String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // 46 is the char code of '.', so "a.tar.gz" gives "gz", "name." gives "" and "name" gives
        // "". The search runs over the whole string, so directory parts of a path are included.
        int suffixIndex = fileName.lastIndexOf(46);
        if (suffixIndex > -1) {
            suffixIndex++;
            return fileName.substring(suffixIndex);
        } else {
            return "";
        }
    }

    /**
     * 去除文件后缀
     *
     * @param fileName
     * @return
     */
    public static String getFilePathRemoveSuffix4FullPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // Everything before the last '.' is kept, e.g. "/x/photo.jpg" gives "/x/photo" and
        // "archive.tar.gz" gives "archive.tar".
        int suffixIndex = fileName.lastIndexOf(46);
        if (suffixIndex > -1) {
            return fileName.substring(0, suffixIndex);
        } else {
            return fileName;
        }
    }

    /**
     * 获取路径文件名
     *
     * @param filePath
     * @return
     */
    public static String getFilePathFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // The directory part is cut at the last "/" before the suffix is removed, so a '.' in a
        // folder name is not touched, e.g. "/a/b/c.jpg" gives "c". With no "/", the index is -1 +
        // 1 = 0 and the whole string is used.
        return getFilePathRemoveSuffix4FullPath(filePath.substring(filePath.lastIndexOf("/") + 1));
    }


}
