/*
 * Downloads archived chat-history packages when the last message fetch time is zero or at least
 * seven days old, then unzips them one at a time. start stores a listener and runs the time and
 * storage-permission checks. requestZipDownloadUrl asks the API for the package list through
 * RxJava. requestZip then handles that list from its last element to its first, and each OkHttp
 * callback recurses on the remaining prefix. Progress goes out through LiveEventBus and the
 * listener, failures through sticky BusUtils events, and the no-data, success and failure endings
 * call onStopService.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.Manifest;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.telneria.xinyou.uikit.download.UuDownloader;
import com.telneria.xinyou.uikit.download.listener.DownloadListener;
import com.telneria.xinyou.uikit.download.task.DownloadTask;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.HistoryChatMonthPackage;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;
import com.telneria.xinyoulib.service.bean.Triple;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

/**
 * 离线聊天记录压缩包的下载与解压工具类
 *
 */
public class ZipHelper {

    /**
     * 用于服务和ZipHelper之间的回调
     */
    public interface ZipHelperListener{
        /**
         * Receives the same progress text that is posted to LiveEventBus, once before each
         * download and once before each unzip.
         */
        void showNotification(String content);
        /**
         * Called when the job ends: when no fetch is needed, when the list is empty, after all
         * packages are done, or on a request or unzip failure.
         */
        void onStopService();
    }
    private static ZipHelper mInstance;
    /**
     * Replaced on each start call, so only the most recent caller receives callbacks.
     */
    private ZipHelperListener mListener;

    /**
     * Lazily creates the single instance, checking for null both outside and inside the class
     * lock.
     */
    public static ZipHelper getInstance() {

        if (mInstance == null) {
            synchronized (ZipHelper.class) {
                if (mInstance == null) {
                    mInstance = new ZipHelper();
                }
            }
        }
        return mInstance;
    }

    private ZipHelper() {

    }

    private String TAG = "ZipHelper";

    /**
     * Used by requestZip for the parse endpoint; the one-minute read and write timeouts apply to
     * each package download.
     */
    private OkHttpClient client = new OkHttpClient
            .Builder().readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).build();

    public void start(ZipHelperListener listener) {
        mListener = listener;
        startGetHistoryChatPackage();
    }

    /**
     * Decides whether offline packages are needed. For example, with a last fetch three days ago,
     * diffDay is 3 and the else branch ends the service at once.
     */
    private void startGetHistoryChatPackage() {
        long endTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        // 时间间隔以天为单位
        long diffDay = TimeUtils.getTimeSpan(System.currentTimeMillis(), endTime, 86400000);
        XYLogUtils.d(TAG, "最后一次获取消息的时间:" + endTime);
        // A zero last-fetch time is treated the same as a span of seven days or more.
        if (endTime == 0 || (diffDay >= 7)) {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestZipDownloadUrl(endTime);
            } else {
                // Without both storage permissions only a toast is shown, since packages are
                // written to and unzipped in storage directories.
                ToastUtils.showShort("您关闭了读写sd卡权限，暂不支持下载离线消息包功能！");
            }
        } else {
            XYLogUtils.d(TAG, "不需要获取离线数据");
            // 通知ui层及时改变页面状态
            LiveEventBus.get("获取7天数据").post(null);
            if (mListener != null) {
                mListener.onStopService();
            }
        }
    }

    /**
     * endTime is sent as beginTime in a JSON body; the response is observed on the main thread.
     */
    private void requestZipDownloadUrl(long endTime) {
        XYLogUtils.d(TAG, "请求获取离线数据zip包下载地址列表开始~");
        Map<String, Object> map= new HashMap<>(1);
        map.put("beginTime", endTime);
        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .getHistoryChatPackage(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<HistoryChatMonthPackage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracks the subscription so that destroy can clear it.
                        addDispose(d);

                    }
                    @Override
                    public void doSuccess(List<HistoryChatMonthPackage> packages) {
                        // A null or empty list counts as nothing to fetch and ends the same way as
                        // the no-fetch branch.
                        if (packages != null && !packages.isEmpty()) {
                            XYLogUtils.d(TAG, "获取离线包接口成功回调! size:" + packages.size());
                            requestZip(packages);
                        } else {
                            XYLogUtils.d(TAG, "请求获取离线数据zip包下载列表为空~~");
                            // 通知ui层及时改变页面状态
                            LiveEventBus.get("获取7天数据").post(null);
                            if (mListener != null) {
                                mListener.onStopService();
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException apiException) {
                        XYLogUtils.d(TAG, "请求获取离线数据zip包下载地址列表失败~");
                        // Sticky, so a subscriber that registers later still receives the failure
                        // message.
                        BusUtils.postSticky("获取离线包地址失败", "请求获取离线数据zip包下载地址列表失败~\n出错原因为：" + apiException.message);
                        if (mListener != null) {
                            mListener.onStopService();
                        }
                    }
                });

    }

    /**
     * Processes the package at the last index, then calls itself with packages.subList(0, index)
     * from the OkHttp callback. With three packages it handles index 2, then 1, then 0, and the
     * fourth call gets an empty list.
     */
    private void requestZip(List<HistoryChatMonthPackage> packages){
        int sum = packages.size();
        final int finalSum = sum;
        int index = sum - 1;
        // Only reached with an empty list, which happens after the final package has been
        // unzipped.
        if (index < 0){
            long count = XYMessageRepository.getInstance().count();
            XYLogUtils.d(TAG, "全部成功,此时数据库数量:" + count);
            File appChatPackageDir = XYFileUtils.getAppChatPackageDir();
            File appUnZipChatPackageDir = XYFileUtils.getAppUnZipChatPackageDir();
            // Both the downloaded zips and their unzipped contents are removed once every package
            // has been handled.
            boolean zipDirDeleted = FileUtils.delete(appChatPackageDir);
            boolean unZipDirDeleted = FileUtils.delete(appUnZipChatPackageDir);
            XYLogUtils.d(TAG, "删除zip包目录状态：" + zipDirDeleted + "删除unzip包目录状态：" + unZipDirDeleted);
            // 通知ui层及时改变页面状态
            LiveEventBus.get("获取7天数据").post("");
            if (mListener != null) {
                mListener.onStopService();
            }
            return;
        }

        HistoryChatMonthPackage chatMonthPackage = packages.get(index);
        String fileName = chatMonthPackage.getFileName();
        final int finalIndex = index;
        // The server-side location is filePath followed by fileName, with no separator added, so
        // filePath must already end with one.
        String resultUrl = chatMonthPackage.getFilePath() + fileName;
        XYLogUtils.d(TAG,"正在下载" + fileName +"离线包数据,请稍等哦!");
        // Shows the zero-based index, so with three packages the first message reads package 2 of
        // 3.
        String content = String.format("正在下载第%s个数据包，共%s个数据包", index, finalSum);
        LiveEventBus.get("通知下载数据包的进度", Triple.class).post(new Triple(true, content));
        if (mListener != null){
            mListener.showNotification(content);
        }
        // The package location goes in the form field "url"; the middle-stage parse endpoint
        // returns the file bytes in its response body.
        FormBody formBody = new FormBody.Builder().add("url", resultUrl).build();
        String url = XYGlobalVariables.share().obtainMiddlestageIp() + "/im-control/search-api/chatBack/parse";
        // The access token is read for each call, so a token refreshed between packages is picked
        // up.
        String token = "Bearer " + XYGlobalVariables.share().obtainAccessToken();
        Request request = new Request.Builder()
                .post(formBody)
                .addHeader("Authorization", token)
                .url(url)
                .build();
        // Asynchronous, so each recursive requestZip call and the file I/O run on OkHttp's
        // callback thread rather than the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure stops the whole chain; the remaining, lower-indexed packages
                // are not tried.
                BusUtils.postSticky("解压失败", String.format("下载%s报错，出错原因为：%s", finalIndex, e.getMessage()));
                if (mListener != null) {
                    mListener.onStopService();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try{
                    ResponseBody body = response.body();
                    if (body != null) {
                        // Rejects a fileName whose canonical path would resolve outside the
                        // package directory, for example one containing "../", before anything is
                        // written.
                        if (!isInsideDir(XYFileUtils.getAppChatPackageDir(), new File(XYFileUtils.getAppChatPackageDir(), fileName))) {
                            throw new IOException("invalid file name: " + fileName);
                        }
                        InputStream is = body.byteStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        // Copies in 2 KB chunks; the flush after each write pushes buffered bytes
                        // to the file each time.
                        byte[] b = new byte[2 * 1024];
                        int len = 0;
                        FileOutputStream fos = new FileOutputStream(XYFileUtils.getAppChatPackageDir() + "/" +fileName);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        try {
                            while ((len = bis.read(b)) != -1) {
                                bos.write(b, 0, len);
                                bos.flush();
                            }
                        } finally {
                            // Closing in finally releases the output file even when a read or
                            // write throws.
                            bos.close();
                        }
                        bis.close();

                        XYLogUtils.d(TAG, fileName + "已经生成压缩包，准备解压缩");

                        String contentUnZip = String.format("正在解压缩第%s个数据包，共%s个数据包", finalIndex, finalSum);
                        LiveEventBus.get("通知下载数据包的进度", Triple.class).post(new Triple(true, contentUnZip));
                        if (mListener != null){
                            mListener.showNotification(contentUnZip);
                        }
                        List<File> unzipFiles = new ArrayList<>();
                        // Each zip is unpacked into its own directory derived from the zip's file
                        // name, so packages do not overwrite one another.
                        String finalPath = XYFileUtils.getUnZipChatPackagePath(XYFileUtils.getFilePathFileName(XYFileUtils.getAppChatPackageDir() + "/" + fileName));
                        ZipUtils.unzipFile(XYFileUtils.getAppChatPackageDir() + "/" + fileName, finalPath);
                        // Recursing only after the unzip succeeds keeps packages strictly
                        // sequential; an unzip exception skips this and falls into the catch
                        // below.
                        requestZip(packages.subList(0, finalIndex));
                        // Returning here still runs the finally block, which closes the response
                        // body.
                        return;
                    }
                } catch (Exception e){
                    // Covers the invalid-name check, stream copying and unzipping; any of these
                    // stops the chain like a network failure.
                    XYLogUtils.d(TAG, "下载或解压" + fileName + "失败:" + e.getMessage());
                    BusUtils.postSticky("解压失败", String.format("下载%s报错，出错原因为：%s", finalIndex, e.getMessage()));
                    if (mListener != null) {
                        mListener.onStopService();
                    }
                } finally {
                    // Closes the body on every path through onResponse.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }


            }
        });
    }

    private void downloadZip(List<HistoryChatMonthPackage> packages) {
        List<DownloadTask> tasks = new ArrayList<>();
        String url = XYGlobalVariables.share().obtainMiddlestageIp() + "/im-control/search-api/chatBack/parse";
        String token = "Bearer " + XYGlobalVariables.share().obtainAccessToken();
        String fileParent = XYFileUtils.getAppChatPackageDir().getName();
        int startIndex = packages.size() - 1;
        for (int index = startIndex; index >= 0; index--) {
            HistoryChatMonthPackage chatMonthPackage = packages.get(index);
            String resultUrl = chatMonthPackage.getFilePath() + chatMonthPackage.getFileName();
            DownloadTask build = new DownloadTask.Builder()
                    .url(url)
                    .requestKey(resultUrl)
                    .fileParent(fileParent)
                    .fileName(chatMonthPackage.getFileName())
                    .token(token)
                    .build();
            tasks.add(build);
        }
        UuDownloader.with().start(tasks.get(0), new DownloadListener() {
            @Override
            public void success(String path) {
                LogUtils.dTag(TAG, "下载成功");
            }

            @Override
            public void progress(int progress) {
                LogUtils.dTag(TAG, "progress :" + progress);
            }

            @Override
            public void failed(String error) {
                LogUtils.dTag(TAG, "下载失败");
            }
        });
    }

    /**
     * Compares canonical paths, so "." and ".." parts are resolved first. The appended separator
     * stops a sibling such as "dir2" from matching "dir".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Created on the first addDispose call and reused after that.
     */
    private CompositeDisposable compositeDisposable;

    private void addDispose(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * clear disposes the held subscriptions but leaves the container usable for a later start.
     */
    private void unDispose() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Cancels only the RxJava request for the package list; an OkHttp download already queued is
     * not cancelled here.
     */
    public void destroy() {
        unDispose();
    }


}
