/*
 * Builds file locations for camera and crop images and for saved downloads, and pulls extensions
 * out of URLs and file names. The media helpers pick the external cache when storage is mounted
 * and the internal cache otherwise. They create only the folders, not the file itself. The suffix
 * helpers never throw: any failure inside them yields an empty string.
 */
package com.telneria.xqy.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    public static final String APP_NAME = "ImageSelector";                         //根目录名
    public static final String CAMERA_PATH = "/ImageSelector/CameraImage/";        //拍照路径
    public static final String CROP_PATH = "/ImageSelector/CropImage/";            //裁剪路径
    public static final String POSTFIX = ".jpg";                                   //文件后缀


    /**
     * 相机路径
     *
     * @param context context
     * @return file
     */
    public static File createCameraFile(Context context) {
        return createMediaFile(context, CAMERA_PATH);
    }

    /**
     * 裁剪路径
     *
     * @param context context
     * @return file
     */
    public static File createCropFile(Context context) {
        return createMediaFile(context, CROP_PATH);
    }

    /**
     * 生成图像文件，如果sdcard有，则返回sdcard路径，否则返回缓存路径
     *
     * @param context context
     * @param path    路径
     * @return file
     */
    public static File createMediaFile(Context context, String path) {
        // Names have one-second resolution (ImageSelector_yyyyMMdd_HHmmss.jpg), so two calls
        // within the same second get the same file.
        String fileName = APP_NAME + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return createMediaFile(context, path, fileName + POSTFIX);
    }

    /**
     * 生成图像文件，如果sdcard有，则返回sdcard路径，否则返回缓存路径
     *
     * @param context  context
     * @param path     路径
     * @param fileName file name
     * @return file
     */
    public static File createMediaFile(Context context, String path, String fileName) {
        File file = null;

        File dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = context.getExternalCacheDir();
        } else {
            dir = null;
        }

        // This also covers a mounted volume whose external cache dir is null.
        if (dir == null) {
            dir = context.getCacheDir();
        }

        if (dir == null) {
            return null;
        }

        // The path is appended as raw text, so it needs a leading "/" to become a subfolder;
        // CAMERA_PATH gives <cache>/ImageSelector/CameraImage/.
        dir = new File(dir.getAbsolutePath() + path);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, fileName);
        return file;
    }

    public static String getNewName(File file, String newName) {
        try {
            String oldname = file.getName();
            // A missing file or an empty new name gives just the current time in milliseconds,
            // with no extension.
            if (!file.exists() || TextUtils.isEmpty(newName)) {
                return System.currentTimeMillis() + "";
            } else {
                // Keeps the old name's last dot segment: "scan.v2.png" with "id" gives "id.png". A
                // name without a dot is reused whole, so "scan" gives "id.scan".
                String[] filesource = oldname.split("\\.");
                String name_type = filesource[filesource.length - 1];
                return newName + "." + name_type;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return file.getName();
        }
    }

    public static String getUrlSuffix(String url) {
        String suffix = "";
        try {
            Pattern p = Pattern.compile("\\S*[?]\\S*");
            Matcher m = p.matcher(url);

            String[] split = url.split("/");
            String sourceName = split[split.length - 1];
            // find() succeeds whenever a "?" appears. With a query, the part before "?" is split
            // and its second dot piece is taken, so "doc.pdf?t=1" gives "pdf"; a name with no dot
            // throws and yields "". Without a query the last dot piece is used, so "a.b.pdf" gives
            // "pdf" and "download" gives "download".
            if (m.find()) {
                String[] source = sourceName.split("\\?");
                String[] suffixs = source[0].split("\\.");
                suffix = suffixs[1];
            } else {
                String[] suffixs = sourceName.split("\\.");
                suffix = suffixs[suffixs.length - 1];
            }

        } catch (Exception e) {
            suffix = "";
        }
        return suffix;
    }

    /**
     * Applies the same rules as getUrlSuffix to a name or path.
     */
    public static String getNameSuffix(String name) {
        String suffix = "";
        try {
            Pattern p = Pattern.compile("\\S*[?]\\S*");
            Matcher m = p.matcher(name);

            String[] split = name.split("/");
            String sourceName = split[split.length - 1];
            if (m.find()) {
                String[] source = sourceName.split("\\?");
                String[] suffixs = source[0].split("\\.");
                suffix = suffixs[1];
            } else {
                String[] suffixs = sourceName.split("\\.");
                suffix = suffixs[suffixs.length - 1];
            }

        } catch (Exception e) {
            suffix = "";
        }
        return suffix;
    }

    /**
     * 获取文件路径
     */
    public static String getSavePath(Context context, String url) {
        try {
            File file;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = Environment.getExternalStorageDirectory();
            } else {
                file = context.getFilesDir();
            }
            // The url argument is used as a relative folder name under the external storage root
            // or the internal files dir, and that folder is created.
            File pdfFile = new File(file, url);
            if (!pdfFile.exists()) {
                pdfFile.mkdirs();
            }
            return pdfFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a fixed path string without touching the file system.
            return "/sdcard/" + url;
        }
    }

}
