/*
 * Persists Serializable objects and strings as files in the app's private storage, each file named
 * by its key, through a Context captured by init. Access info and user center info have typed
 * setters and getters built on saveObject and readObject. When nothing can be read, those getters
 * return a fresh empty object. init must run before any other call, because every file operation
 * uses mContext. A version suffix on a key changes which file is used and leaves the old file in
 * place.
 */
package com.telneria.commonHrm.cache;

import android.content.Context;

import com.telneria.commonHrm.bean.DataAccessInfoResult;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;

public class ApplicationCache {
    /**
     * Set only by init to the application context, and null until then.
     */
    private static Context mContext;
    private static  String ACCESS_INFO = "accessInfo" ;
    //用户信息缓存
    private static  String USER_CENTER_INFO = "userCenterInfo" ;
    /** 切换公司  **/
    public static final String USER_COMPANY_LIST = "user_company_list";


    public static void init(Context context ){
        mContext = context.getApplicationContext();
    }
    public static void init(Context context ,String appVersion ){
        mContext = context.getApplicationContext();  //先执行
        // With appVersion "2" the key becomes "accessInfo_2", so a file saved under another
        // version is not found and getAccessInfo returns an empty object.
        ACCESS_INFO =  "accessInfo_"+appVersion;
    }


    /**
     * The access and user center getters and setters are synchronized on the class, so they never
     * overlap each other, but direct saveObject or readObject calls are not locked.
     */
    public synchronized static void setAccessInfo(DataAccessInfoResult.DataAccessInfo accessInfo){
        saveObject(ACCESS_INFO, accessInfo);
    }
    public synchronized static void removeAccessInfo(){
        if (isExistDataCache(ACCESS_INFO)) {
            mContext.deleteFile(ACCESS_INFO);
        }
    }

    /**
     * Never returns null: a missing or unreadable file yields an info whose fields are all null.
     */
    public synchronized static DataAccessInfoResult.DataAccessInfo getAccessInfo(){
        DataAccessInfoResult.DataAccessInfo info = (DataAccessInfoResult.DataAccessInfo) readObject(ACCESS_INFO);
        if (info != null) {
            return info;
        } else {
            return new DataAccessInfoResult.DataAccessInfo();
        }
    }


    /**==================用户中心信息===========================*/
    public static void setUserCenterInfoVersion(String version){
        // Not synchronized and changes only the key, so call it before the user center getters and
        // setters that should use the new file.
        USER_CENTER_INFO = "userCenterInfo_"+version;
    }
    public synchronized static void setUserCenterInfo(DataGetUserCenterInfo userCenterInfo){
        saveObject(USER_CENTER_INFO, userCenterInfo);
    }
    public synchronized static DataGetUserCenterInfo getUserCenterInfo(){
        DataGetUserCenterInfo info = (DataGetUserCenterInfo) readObject(USER_CENTER_INFO);
        if (info != null) {
            return info;
        } else {
            return new DataGetUserCenterInfo();
        }
    }
    /*================用户中心信息===============================*/

    public static Context getContext(){
        return mContext;
    }

    public static void saveObject(String key, Serializable ser){
        // The old file is removed first, so if the write then fails the previous value is gone
        // too.
        if(isExistDataCache(key)) {
            mContext.deleteFile(key);
        }
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // Mode 0 is private to the app and replaces any existing content.
            fos = mContext.openFileOutput(key, 0);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();

        } catch (Exception e) {
            // Errors are only printed, so the caller cannot tell that the save failed.
            e.printStackTrace();
        } finally {
            try {
                // The object stream is closed before the file stream it wraps.
                if (oos != null) {
                    oos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Serializable readObject(String key){
        // A missing file returns null without opening anything.
        if(!isExistDataCache(key)) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = mContext.openFileInput(key);
            ois = new ObjectInputStream(fis);
            return (Serializable)ois.readObject();
        } catch(Exception e) {
            // Only an InvalidClassException deletes the file; any other read error keeps it and
            // still returns null.
            e.printStackTrace();
            // the cached class changed, so the stale file is dropped
            if(e instanceof InvalidClassException) {
                File data = mContext.getFileStreamPath(key);
                if(data != null) data.delete();

            }
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only after a caught exception.
        return null;
    }

    public static boolean isExistDataCache(String cachefile) {
        boolean exist = false;
        // getFileStreamPath resolves the key inside the app's files directory, the same place
        // openFileOutput writes.
        File data = mContext.getFileStreamPath(cachefile);
        if(data != null && data.exists()) {
            exist = true;
        }
        return exist;
    }

    /**
     * Does the same check as isExistDataCache without the null test.
     */
    private static boolean isExistFunctionFile(String fileName) {
        boolean isExist = false;
        File data = mContext.getFileStreamPath(fileName);
        if(data.exists()) {
            isExist = true;
        }
        return isExist;
    }

    /**
     * Writes the text with the platform default charset and replaces any earlier content; it does
     * not delete the file first the way saveObject does.
     */
    public static void saveString(String key, String value) {
        FileOutputStream fos = null;
        PrintStream ps = null;
        try {
            fos = mContext.openFileOutput(key, 0);
            ps = new PrintStream(fos);
            ps.print(value);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if(ps!=null){
                    ps.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String readString(String key) {
        if (!isExistDataCache(key)) {
            return null;
        }

        try {
            // The path is built from getFilesDir, the directory that openFileOutput in saveString
            // writes to.
            FileInputStream bais = new FileInputStream(mContext.getFilesDir().getPath() + "/" + key);
            byte[] buf = new byte[1024];
            // bytes are collected first so multi-byte characters are not split between reads
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int len = 0;
            while ((len = bais.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            bais.close();
            // Decodes with the platform default charset, matching the PrintStream in saveString;
            // an empty file gives an empty string, not null.
            return new String(out.toByteArray());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned for a missing file or any read error.
        return null;
    }

}
