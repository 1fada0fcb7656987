/*
 * Records token-expiry events: putTokenInfo logs the message, then on a new thread builds a report
 * and writes it to a timestamped file under the app's external files directory. The report holds
 * the time, the package name, the message, the app version and the device model. A singleton keeps
 * the Context passed to init, and init has to run before anything else; until then putTokenInfo
 * returns without doing anything.
 */
package com.telneria.common.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.telneria.common.AppContext;
import com.telneria.common.utils.TimeUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class TokenLogHelper {

  // 持有外部的context
  private Context mContext;

  private TokenLogHelper() {

  }

  private static class TokenLogHelperHolder{
    private final static TokenLogHelper INSTANCE = new TokenLogHelper();
  }
  /**
   * The nested holder class creates the single instance the first time getInstance reaches it.
   */
  public static synchronized TokenLogHelper getInstance() {
    return TokenLogHelperHolder.INSTANCE;
  }

  /**
   * 初始化
   */
  public void init(Context context) {
    mContext = context;
  }

  /**
   * 收集设备信息
   */
  public  String collectDeviceInfo(String msg) {
    String timeInString = TimeUtils.getCurrentTimeInString();
    StringBuffer sb = new StringBuffer();
    PackageManager pm = mContext.getPackageManager();
    PackageInfo pi = null;
    try {
      // Version name and code come from this package info; if it cannot be read, the whole report
      // becomes null.
      pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

    sb.append("发生Token异常时间：").append(timeInString).append("\n");
    sb.append("url_host：").append("\n");
    sb.append(AppContext.INSTANCE.getPackageName()).append("\n");

    // A null or empty msg leaves the message section out entirely.
    if (msg != null && !TextUtils.isEmpty(msg)){
      sb.append("token返回信息：").append("\n");
      sb.append(msg).append("\n");
    }

    sb.append("应用版本：").append(pi.versionName).append("\n");
    sb.append("应用版本号：").append(pi.versionCode).append("\n");
    sb.append("android版本号：").append(Build.VERSION.RELEASE).append("\n");
    sb.append("android版本号API：").append(Build.VERSION.SDK_INT).append("\n");
    sb.append("手机制造商:").append(Build.MANUFACTURER).append("\n");
    sb.append("手机型号：").append(Build.MODEL).append("\n");

    return sb.toString();
  }

  /**
   * 保存Token日志
   */
  public String saveTokenInfo2File(String tokenMsg) {
    String infoString = collectDeviceInfo(tokenMsg);

    StringBuffer tokenMsgBuffer = new StringBuffer();
    if (!TextUtils.isEmpty(infoString)){
      tokenMsgBuffer.append(infoString);
      tokenMsgBuffer.append("\n");
    }
    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    printWriter.close();
    String result = writer.toString();
    tokenMsgBuffer.append(result);

    try {
      long timestamp = System.currentTimeMillis();
      String time = TimeUtils.getCurrentTimeInString();
      // With time string T and millis 12345, the name is token-T-12345.log.
      String fileName = "token" + "-" + time + "-" + timestamp + ".log";

      // Without mounted external storage nothing is written, yet the name is still returned.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        String path = mContext.getExternalFilesDir(null)+ File.separator +"galaxyTokenLog/";
        File dir = new File(path);
        if (!dir.exists()) {
          boolean flag = dir.mkdirs();
          Logger.d("文件夹创建结果： " + flag);
        }

        File mFile = new File(dir.getAbsolutePath(), fileName);
        FileOutputStream fos = new FileOutputStream(mFile);
        try {
          fos.write(tokenMsgBuffer.toString().getBytes());
        } finally {
          // Closing in finally releases the stream even when write throws.
          fos.close();
        }
      }
      return fileName;
    } catch (Exception e) {
      // A failure while creating the directory or writing the file returns null instead of a name.
      return null;
    }
  }

  public void putTokenInfo(final String msg) {
    // Before init there is no context, so the call stops here instead of failing in
    // collectDeviceInfo.
    if (mContext == null) {
      return;
    }
    Logger.d("token过期：" + msg);
    // Each call starts its own thread so the caller is not blocked; the returned file name is
    // discarded.
    new Thread(new Runnable() {
      @Override
      public void run() {
        saveTokenInfo2File(msg);
      }
    }).start();
  }
}
