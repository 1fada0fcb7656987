/*
 * Downloads archived chat history when the service starts and stores it in the local message
 * database. onCreate raises a foreground notification and, after a 200 ms delay on the main
 * thread, asks the server for the packages from the last recorded fetch time on. Packages are then
 * handled one at a time: the package URL is posted to a server endpoint, the response body is
 * written to disk as a zip and unpacked, and each entry is Base64-decoded and DES-decrypted into
 * messages. The save callback for one package starts the next. Progress goes out through
 * LiveEventBus and the notification, failures go out as sticky BusUtils events, and each outcome
 * that ends the run calls stopSelf.
 */
package com.telneria.xinyoulib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.callback.MessageProcessingCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.HistoryChatMonthPackage;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;
import com.telneria.xinyoulib.service.bean.Triple;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class XYGetHistoryChatPackageService extends Service {
    private static final String TAG = "GetHistoryChatPackageService";
    /**
     * 1-based number of the package being handled, raised once per download start and used only in
     * progress texts; for three packages it reads 1, 2, 3.
     */
    private int currentPos = 0;// 用于记录当前正在处理到了第几个包
    /**
     * Set from the server list size before the first download and kept while the list shrinks, so
     * the texts read "package n of totalSize".
     */
    private int totalSize;//全部的数据包个数
    /**
     * A read or write stalling longer than one minute fails the call, which ends the run through
     * onFailure or the catch in onResponse.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build();
    /**
     * Both are created on the first showNotification call and then reused, so later calls only
     * change the text of the same foreground notification.
     */
    private NotificationChannel notificationChannel;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * The UTF-8 bytes of this string serve as the DES key for every unpacked entry in
     * obtainDayHistoricalMessageList.
     */
    private byte[] decryptKeyByteArray = ConvertUtils.string2Bytes("chat.package", "utf-8");
    private final String CHANNEL = "XYChannel";
    /**
     * Holds the delayed start task, so setDisposable can cancel it if the service is destroyed
     * before the 200 ms pass.
     */
    private Disposable disposable = null;
    /**
     * Tracks the package-list request so onDestroy can cancel it if it is still running; it must
     * exist before the request subscribes.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "@@...加载远程zip包服务");
        mCompositeDisposable = new CompositeDisposable();
        BusUtils.register(this);
        // Clearing the three outcome tags means a subscriber that registers during this run is not
        // handed a sticky result from an earlier run.
        BusUtils.postSticky("初始化开始");
        BusUtils.removeSticky("初始化结束");
        BusUtils.removeSticky("获取离线包地址失败");
        BusUtils.removeSticky("解压失败");
        // On API 26 and above this puts the service in the foreground right away.
        showNotification("开始获取数据包");
        // Cancels any start task still pending before a new one is scheduled.
        setDisposable();

        // The delay runs on the main thread; the request is issued from there and executes on an
        // io thread.
        disposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                startGetHistoryChatPackage();
            }
        }, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Disposes and drops the start task if it has not yet run or been disposed, and does nothing
     * when none exists; it is called before scheduling and again in onDestroy.
     */
    private void setDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 获取最近的消息更新时间，并且传递给服务器
     */
    private void startGetHistoryChatPackage() {
        // The stored time is passed unchanged as the request's beginTime.
        long lastFetchMessageTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        XYLogUtils.d(TAG, "lastFetchMessageTime: " + lastFetchMessageTime);
        getHistoryChatPackage(lastFetchMessageTime);
    }

    /**
     * 获取历史聊天数据包地址
     */
    private void getHistoryChatPackage(long currentMessageTime) {
        XYLogUtils.d(TAG, "请求获取离线数据zip包下载地址列表开始~");
        // The body is JSON of the form {"beginTime": <time>}.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("beginTime", currentMessageTime);
        String jsonBody = GsonUtils.toJson(hashMap);
        XYRetrofitApi.getXYApiService().getHistoryChatPackage(
                OkHttpHelper.getJsonRequestBody(jsonBody)
        ).map(new Function<BaseRes<List<HistoryChatMonthPackage>>, BaseRes<List<HistoryChatMonthPackage>>>() {
                    @Override
                    public BaseRes<List<HistoryChatMonthPackage>> apply(BaseRes<List<HistoryChatMonthPackage>> listBaseRes) throws Exception {
                        // A null, unsuccessful or empty response takes the else branch, where
                        // 获取7天数据 receives null rather than the empty string sent after a full run,
                        // and the service stops.
                        if (listBaseRes != null && listBaseRes.isSuccess() && listBaseRes.getData() != null && !listBaseRes.getData().isEmpty()) {
                            List<HistoryChatMonthPackage> listBaseResData = listBaseRes.getData();
                            if (mHistoryChatMonthPackageList == null) {
                                mHistoryChatMonthPackageList = new ArrayList<>(listBaseResData);
                            } else {
                                // The list is replaced rather than appended to, so a repeated
                                // response never duplicates packages.
                                mHistoryChatMonthPackageList.clear();
                                mHistoryChatMonthPackageList.addAll(listBaseResData);
                            }
                            XYLogUtils.d(TAG, "获取离线包接口成功回调!" + listBaseResData.toString());
                            totalSize = mHistoryChatMonthPackageList.size();
                            downloadAndSaveMonthHistoryMessage();
                        } else {
                            XYLogUtils.d(TAG, "请求获取离线数据zip包下载列表为空~~");
                            LiveEventBus.get("获取7天数据").post(null);
                            stopSelf();
                        }
                        return listBaseRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<HistoryChatMonthPackage>>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is kept in the composite so onDestroy can cancel an
                        // unfinished request; doSuccess and doError remove it once the request
                        // ends.
                        this.disposable = d;
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void doSuccess(List<HistoryChatMonthPackage> historyChatMonthPackages) {
                        mCompositeDisposable.remove(disposable);
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(disposable);
                        XYLogUtils.d(TAG, "请求获取离线数据zip包下载地址列表失败~");
                        // The failure is posted sticky, so a screen that subscribes later still
                        // gets the failure text with the API message.
                        BusUtils.postSticky("获取离线包地址失败", "请求获取离线数据zip包下载地址列表失败~\n出错原因为：" + e.message);
                        stopSelf();
                    }
                });
    }

    //遍历历史聊天数据包列表
    private List<HistoryChatMonthPackage> mHistoryChatMonthPackageList = new ArrayList<>();

    /**
     * Handles one package per call, working from the end of the list. With three packages it takes
     * index 2, then 1, then 0, and on the fourth call finds the list empty and finishes. Each
     * following call comes from the save callback, so downloads never overlap.
     */
    private void downloadAndSaveMonthHistoryMessage() {
        int curPos = mHistoryChatMonthPackageList.size() - 1;
        // An empty list means every package was saved. Both working directories are then deleted,
        // and 获取7天数据 receives an empty string as the success signal.
        if (curPos < 0) {
            XYLogUtils.d(TAG, "全部成功,此时数据库数量:" + XYMessageRepository.getInstance().count());
            File appChatPackageDir = XYFileUtils.getAppChatPackageDir();
            File appUnZipChatPackageDir = XYFileUtils.getAppUnZipChatPackageDir();
            XYLogUtils.d(TAG, "删除zip包目录状态：" + FileUtils.delete(appChatPackageDir) + "删除unzip包目录状态：" + FileUtils.delete(appUnZipChatPackageDir));
            LiveEventBus.get("获取7天数据").post("");
            stopSelf();
            return;
        }
        HistoryChatMonthPackage hcmp = mHistoryChatMonthPackageList.get(curPos);
        final String fileName = hcmp.getFileName();//获取聊天包文件名字
        // The stored path is a prefix; appending the file name gives the full package URL sent to
        // the server.
        final String filePath = hcmp.getFilePath() + fileName;
        XYLogUtils.d(TAG, "正在下载" + fileName + "离线包数据,请稍等哦!");
        // The pre-increment makes the count 1-based for both this event and the notification
        // below.
        LiveEventBus.get("通知下载数据包的进度", Triple.class).post(new Triple(true, "正在下载第" + (++currentPos) + "个数据包，共" + totalSize + "个数据包"));
        showNotification("正在下载第" + currentPos + "个数据包，共" + totalSize + "个数据包");
        FormBody body = new FormBody.Builder().add("url", filePath).build();
        // The package is fetched through this endpoint with the stored bearer token, and its
        // response body is taken as the zip.
        final String path = XYGlobalVariables.share().obtainMiddlestageIp() + "/im-control/search-api/chatBack/parse";
        Request request = new Request.Builder()
                .post(body)
                .addHeader("Authorization", "Bearer " + XYGlobalVariables.share().obtainAccessToken())
                .url(path)
                .build();
        Call call = client.newCall(request);
        // Callbacks run on an OkHttp worker thread, so the file write, unzip and decryption happen
        // off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure stops the whole run, and packages still in the list are not
                // attempted.
                BusUtils.postSticky("解压失败", "下载" + mHistoryChatMonthPackageList.get(curPos) + "报错，出错原因为：" + e.getMessage());
                stopSelf();
            }

            @Override
            public void onResponse(Call call,
                                   Response response) throws IOException {
                // Try-with-resources closes the body even when writing, unzipping or decrypting
                // throws.
                try (ResponseBody body = response.body()) {
                    if (body != null) {
                        //开始保存zip包文件个到本地
                        byte[] buffer = new byte[2048];
                        try (InputStream is = body.byteStream();
                             BufferedInputStream bis = new BufferedInputStream(is);
                             FileOutputStream fileOutputStream = new FileOutputStream(XYFileUtils.getAppChatPackageDir() + "/" + fileName);
                             BufferedOutputStream bufStr = new BufferedOutputStream(fileOutputStream)) {
                            int read;
                            while ((read = bis.read(buffer)) != -1) {
                                bufStr.write(buffer, 0, read);
                                bufStr.flush();
                            }
                        }
                        XYLogUtils.d(TAG, fileName + "已经生成压缩包，准备解压缩");
                        LiveEventBus.get("通知下载数据包的进度", Triple.class).post(new Triple(true, "正在解压缩第" + currentPos + "个数据包，共" + totalSize + "个数据包"));

                        showNotification("正在解压缩第" + currentPos + "个数据包，共" + totalSize + "个数据包");
                        List<XYChatMessage> objectList = new ArrayList<>();
                        //开始执行解压缩文件
                        String unZipChatPackagePath = XYFileUtils.getUnZipChatPackagePath(XYFileUtils.getFilePathFileName(XYFileUtils.getAppChatPackageDir() + "/" + fileName));
                        List<File> zipList = ZipUtils.unzipFile(XYFileUtils.getAppChatPackageDir() + "/" + fileName, unZipChatPackagePath);
                        // Every unpacked file is treated as one encrypted JSON message list; an
                        // entry that fails to decrypt or parse adds nothing.
                        for (File f : zipList) {
                            List<XYChatMessage> chatMessageList = obtainDayHistoricalMessageList(decryptKeyByteArray, f);
                            objectList.addAll(chatMessageList);
                        }
                        XYLogUtils.d(TAG, "路径：" + unZipChatPackagePath + "解压成功!~此zip包消息数量为：" + objectList.size());

                        // The package is removed and the next one started only after the
                        // repository reports the batch stored.
                        XYMessageRepository.getInstance().saveMessageData(objectList, new MessageProcessingCallback() {
                            @Override
                            public void onComplete() {
                                mHistoryChatMonthPackageList.remove(curPos);
                                XYLogUtils.d(TAG, fileName + "数据存储成功!");
                                downloadAndSaveMonthHistoryMessage();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception while writing, unzipping or handing off the messages posts a
                    // sticky error naming the package and stops the service.
                    BusUtils.postSticky("解压失败", "下载" + mHistoryChatMonthPackageList.get(curPos) + "报错，出错原因为：" + e.getMessage());
                    XYLogUtils.d(TAG, "下载" + mHistoryChatMonthPackageList.get(curPos) + "报错，出错原因为：" + e.getMessage());
                    stopSelf();
                }
            }
        });
    }

    //解密单个json文件
    private List<XYChatMessage> obtainDayHistoricalMessageList(byte[] decryptKeyByteArray, File f) {
        List<XYChatMessage> monthChatMessageList = null;
        try {
            byte[] fileBytes = FileIOUtils.readFile2BytesByChannel(f);
            byte[] decryptBaseDES = EncryptUtils.decryptBase64DES(fileBytes, decryptKeyByteArray, "DES/ECB/PKCS5Padding", null);
            InputStream stream = ConvertUtils.bytes2InputStream(decryptBaseDES);
            Type TypeToken = new TypeToken<List<XYChatMessage>>() {
            }.getType();
            monthChatMessageList = com.blankj.utilcode.util.GsonUtils.fromJson(new InputStreamReader(stream), TypeToken);

        } catch (Exception e) {
            e.printStackTrace();
            // Replaces the sticky start event with the end event.
            BusUtils.removeSticky("初始化开始");
            BusUtils.postSticky("初始化结束");
            // The day's messages are lost, so the failure is reported; the package's other days are
            // still stored and the start goes on.
            XYLogUtils.d(TAG, "解析" + f.getName() + "报错，出错原因为：" + e.getMessage());
            BusUtils.postSticky("解压失败", "解析" + f.getName() + "报错，出错原因为：" + e.getMessage());
        }

        // The null check also covers JSON that parses to null, such as the literal null.
        return monthChatMessageList == null ? new ArrayList<XYChatMessage>() : monthChatMessageList;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only by starting it; a bind request gets no interface.
        return null;
    }

    /**
     * On API 26 and above it creates the channel once, then reposts foreground notification 4321
     * with the new text, so repeated calls update that one notification instead of adding more.
     * Below API 26 it does nothing, and the service runs without a foreground notification.
     */
    public void showNotification(String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(CHANNEL, "4321", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setLightColor(Color.WHITE);
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
            }
            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL);
            }
            try {
                // The cast fails for app icons that are not bitmaps, such as adaptive icons, and
                // the large icon is then left unset.
                BitmapDrawable drawable = (BitmapDrawable) getPackageManager().getApplicationIcon(getPackageName());
                notificationBuilder.setLargeIcon(drawable.getBitmap());
            } catch (Exception e) {

            }
            notificationBuilder.setContentText(message)
                    .setContentTitle("下载数据包服务")
                    .setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_ALL);
            // The small icon comes from the host app through XYGetProjectIconSingleton, and none
            // is set if no callback was registered.
            XYGetProjectIconCallback projectIconCallback = XYGetProjectIconSingleton.getInstance().getCallback();
            if (projectIconCallback != null) {
                int projectIcon = projectIconCallback.getProjectIcon();
                notificationBuilder.setSmallIcon(projectIcon);
            }
            startForeground(4321, notificationBuilder.build());
        }
    }

    public void stopNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification.
            stopForeground(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending start task and the list request, and unregisters from BusUtils.
        stopNotification();
        setDisposable();
        BusUtils.unregister(this);
        mCompositeDisposable.clear();
        Log.e(TAG, "onDestroy: GetHistoryChatPackageService destroy");
    }
}
