/*
 * Saves bitmaps as PNG files in one upload folder under Const.FILE_PATH, and reads or clears that
 * folder again. Both save methods create the folder if it is missing and name each file from the
 * current time plus a random part. getFiles is the shared reader: getPath, getBase64s and
 * deleteAllFile all work on the plain entries it lists.
 */
package com.telneria.gwyc.sdk.utils.file;

import android.graphics.Bitmap;

import com.telneria.gwyc.sdk.config.Const;
import com.telneria.gwyc.sdk.utils.Base64Util;
import com.telneria.gwyc.sdk.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileManager {

    public static final String TAG = "FileManager";

    /**
     * Ends with a slash so a file name can be appended straight on.
     */
    public static final String FILE_PATH = Const.FILE_PATH + "/uploadfile/";

    //把bitmap存为png文件
    public static void saveMyBitmap(Bitmap img) throws IOException {
        if (img == null)
            return;

        File file = new File(FILE_PATH);
        //判断文件夹是否存在
        if (!file.exists()) {
            //不存在则创建
            file.mkdirs();
        }
        LogUtil.i(TAG, FILE_PATH);
        File file1 = new File(FILE_PATH + getFileName() + ".png");
        // Any IOException from creating the file reaches the caller, as the method declares; if
        // the file already exists, createNewFile returns false and the stream overwrites it.
        file1.createNewFile();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so Android ignores the quality value of 100.
        img.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //把bitmap存为png文件并返回该文件
    public static File getSaveMyBitmap(Bitmap img) throws IOException {
        // Unlike saveMyBitmap, a null bitmap gives a null result here, so callers must check for
        // it.
        if (img == null)
            return null;
        File file = new File(FILE_PATH);
        //判断文件夹是否存在
        if (!file.exists()) {
            //不存在则创建
            file.mkdirs();
        }
        LogUtil.i(TAG, FILE_PATH);
        File file1 = new File(FILE_PATH + getFileName() + ".png");
        file1.createNewFile();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        img.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The returned File is the saved PNG, named as getFileName builds it.
        return file1;
    }

    //生成文件名
    private static String getFileName() {
        //把大于０小于１的double类型的随机数乘以１０００再加上当前时间毫秒数，一般情况下，就可以区分随机数
        double d = Math.random() * 1000;
        double currentTimeMillis = System.currentTimeMillis();
        // Large doubles print in E notation: 1000000000000 ms plus 250.5 gives
        // "1.0000000002505E12", so the saved file is "1.0000000002505E12.png".
        return "" + (currentTimeMillis + d);
    }

    //删除文件夹下所有文件
    public static void deleteAllFile(){
        List<File> files = getFiles();
        if (files==null||files.size()==0){
            return;
        }
        for (File file:files){
            file.delete();
        }
    }

    public static List<File> getFiles() {
        File file = new File(FILE_PATH);
        // listFiles gives null when the folder is absent or is not a directory, which becomes an
        // empty list.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            LogUtil.i(TAG, "空目录");
            return new ArrayList<>();
        }
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to it
        // or remove from it.
        return Arrays.asList(listFiles);
    }

    /**
     * Returns one path string per entry, in the order listFiles gave, and an empty list when the
     * folder is empty or absent.
     */
    public static List<String> getPath(){
        List<File> fileList = getFiles();
        if (fileList == null) {
            LogUtil.i(TAG, "空目录");
            return new ArrayList<>();
        }
        List<String> stringList = new ArrayList<>();
        for (File file : fileList){
            stringList.add(file.getPath());
        }
        return stringList;
    }

    public static List<String> getBase64s(){
        List<String> stringList = new ArrayList<>();
        List<File> fileList = getFiles();
        if (fileList==null || fileList.size()==0){
            // An empty or absent folder gives an empty list, not null.
            return new ArrayList<>();
        }
        try {
            for (File file : fileList){
                stringList.add(Base64Util.fileToBase64(file.getPath()));
            }
        }catch (Exception e){
            e.printStackTrace();
            // The first failing file drops the whole result, so callers get null rather than a
            // partial list and must handle null as well as empty.
            return null;
        }
        return stringList;
    }

}
