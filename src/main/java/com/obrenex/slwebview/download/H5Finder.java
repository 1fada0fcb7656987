/*
 * Keeps local copies of H5 web packages in an "h5" folder under the app files directory. Copies
 * come from zip files bundled in assets and are refreshed from a server, with one database row per
 * package tracking version, origin and whether extraction finished. The chained setters configure
 * the instance, and url() must be called before any preload task runs. unzipAssertPackage reads
 * version.txt, then on a background pool records and extracts each bundled zip, counting down
 * unzipLatch. preload queues a PreloadTask on a single-thread pool; it waits on that latch, asks
 * preloadUrl for the newest packages and, per package, reuses, re-extracts or downloads, reporting
 * through PreloadCallback. HtmlRender shows a package's index.html in a BaseWebView and reloads it
 * when a matching preload finishes.
 */
package com.obrenex.slwebview.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.db.DaoSupportFactory;
import com.obrenex.slbase.db.QuerySupport;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallback;
import com.obrenex.slbase.http.request.DownloadFileRequest;
import com.obrenex.slutils.FileUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.StringUtils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slwebview.view.BaseWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * 客户端H5资源管理器
 * <ul>
 * <li>1,通过接口拉取所有可用的，有效的{@link H5Resource.H5Package}，下载后缓存到/files/h5/目录下，
 * 文件命名：{@link H5Resource.H5Package#packageName} + .zip
 * <li>2, 如果本地assets中有预置包，则解压预置包至/files/h5/目录下，
 * 同时预先生成{@link H5Resource.H5Package#unzipState}为0（待解压）的记录至数据库，等后续从网络拉取新的包后更新该记录
 * <li>3,如果下载的包解压失败，则从assets中重新解压预置包
 * </ul>
 */
public class H5Finder {
    /**
     * Filled by getInstance from the first Context it receives; later calls ignore their argument.
     */
    public static H5Finder instance;
    public Context context;
    /**
     * Set by url(); PreloadTask.run throws while it is still null.
     */
    public String preloadUrl;
    public String logTag = "H5Finder";
    /**
     * Maps package name to the version of its bundled zip; getAssertVersion falls back to 1.0.0
     * when this is null or lacks the key.
     */
    public JSONObject versionJson; //内置静态资源版本号
    /**
     * Each package is extracted into unzipDir/packageName, and a downloaded zip is saved beside it
     * as unzipDir/packageName.zip.
     */
    public File unzipDir;
    /**
     * Zip file names, suffix included, as they appear in the assets folder.
     */
    public List<String> assertPackets;
    /**
     * Assets subfolder holding the zips and version.txt; null means the assets root.
     */
    public String assertDirectory;
    /**
     * Sent to the server as appId, and used to drop packages whose non-empty appId differs from
     * it.
     */
    public String channel;
    /**
     * Counts one per bundled zip still being processed; PreloadTask waits on it and then clears
     * it.
     */
    public CountDownLatch unzipLatch;

    public H5Finder(Context context) {
        if (this.context == null) this.context = context;
        // The folder is resolved once here, and every other method builds its paths from it.
        unzipDir = FileUtils.getFilesDir(this.context, "h5", true);
    }

    /**
     * Double-checked locking, so concurrent first calls still create only one instance from this
     * method.
     */
    public static H5Finder getInstance(Context context) {
        if (instance == null) {
            synchronized (H5Finder.class) {
                if (instance == null) {
                    instance = new H5Finder(context);
                }
            }
        }
        return instance;
    }

    /**
     * 指定assets中静态资源目录，并收集其中的预置zip包
     */
    public H5Finder setAssertDirectory(String assertDirectory) {
        // Must run before unzipAssertPackage, which reads the list collected here.
        try {
            this.assertDirectory = assertDirectory;
            String[] list = context.getAssets().list(assertDirectory);
            if (list != null) {
                for (String fileName : list) {
                    // Only zips whose names start with the default package name are collected, so
                    // other zips in the folder are ignored.
                    if (fileName.endsWith(".zip")
                            && fileName.startsWith("com.telneria.h5.xxf")
                    ) {
                        addAssertPackets(fileName);
                    }
                }
            }
        } catch (Exception e) {
            // A failed listing is only printed; assertDirectory stays set and nothing is added.
            e.printStackTrace();
        }
        return this;
    }

    public H5Finder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Appends without removing duplicates; a repeated name raises the latch count and is processed
     * twice.
     */
    public H5Finder addAssertPackets(String... packets) {
        if (assertPackets == null) assertPackets = new ArrayList<>();
        assertPackets.addAll(Arrays.asList(packets));
        return this;
    }

    public H5Finder setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    public H5Finder unzipAssertPackage() {
        // The folder may have been removed since construction, so it is created again before
        // anything is written to it.
        if (!unzipDir.exists()) unzipDir.mkdirs();
        String versionPath = assertDirectory == null ? "version.txt" : assertDirectory + "/" + "version.txt";
        // Uses the same assets folder as the zips, so setAssertDirectory must be called first for
        // the path to match.
        String jsonString = FileUtils.readAssertText(context, versionPath, "");
        try {
            // If the text is not valid JSON, the exception is printed and versionJson keeps its
            // previous value, so bundled versions resolve to 1.0.0.
            versionJson = new JSONObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (assertPackets != null && !assertPackets.isEmpty()) {
            // Created before the task is submitted, so a preload queued after this call finds the
            // latch and waits for extraction.
            unzipLatch = new CountDownLatch(assertPackets.size());
            ThreadUtils.getDefaultThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // The record is written before extraction. A first install thus has a state 0
                    // row with the bundled version, which makes copyFromAssertIfNecessary extract.
                    // If the process dies mid-extraction, that state 0 row makes the next launch
                    // extract again.
                    for (String packet : assertPackets) {
                        preInsertRecord(packet);
                        copyFromAssertIfNecessary(packet);
                        // Counted down even when extraction fails, because
                        // copyFromAssertIfNecessary catches its own exceptions.
                        unzipLatch.countDown();
                    }
                }
            });
        }
        return this;
    }

    /**
     * One server query plus local sync for a set of package names, run on the single-thread pool
     * from preload.
     */
    public class PreloadTask implements Runnable {
        public PreloadCallback callback;
        public String[] packageNames;

        public PreloadTask(PreloadCallback callback, String[] packageNames) {
            this.callback = callback;
            this.packageNames = packageNames;
            // A null or empty array falls back to the one default package name also used by
            // preload(callback).
            if (packageNames == null || packageNames.length == 0) {
                this.packageNames = new String[]{"com.telneria.h5.xxf"};
            }
        }

        @Override
        public void run() {
            // Thrown on the worker thread, so the caller of preload only sees it as a failed task,
            // and the callback is never called.
            if (preloadUrl == null) throw new RuntimeException("preloadUrl must not be null,you should call url() first");
            LogUtils.e(logTag, "[h5] preload packageName=" + Arrays.toString(packageNames) + " mPreloadUrl:" + preloadUrl + " baseUrl:" + HttpManager.getBaseUrl());
            // Recreated here as well, since downloads and extraction below write into it.
            if (!unzipDir.exists()) unzipDir.mkdirs();
            //同步解压assert资源包
            //如果assert包正在解压，则先等待解压完成，否则直接使用
            if (unzipLatch != null) {
                try {
                    // Blocks the only preload worker until every bundled zip is handled, so later
                    // queued tasks also wait. Clearing the field lets the next task skip the wait.
                    unzipLatch.await();
                    unzipLatch = null;
                } catch (InterruptedException e) {
                    // On interrupt the latch stays set and the task carries on without extraction
                    // having finished.
                    e.printStackTrace();
                }
            }
            //从服务端获取指定包名的最新H5包信息
            HttpManager.getInstance().postJson(preloadUrl)
                    .addParam("platform", "1")
                    .addParam("appId", channel)
                    .addParam("packageNames", packageNames)
                    .execute(new ResponseCallback<H5Resource>() {
                        @Override
                        public void onError(HttpResponse<H5Resource> response) {
                            // A null package name means a listener that filters by package, such
                            // as HtmlRender, ignores this failure.
                            LogUtils.e(logTag, "[h5] preload onError:" + response.message);
                            PreloadCallback local = callback;
                            if (local != null) local.onFinished(null, false);
                        }

                        @Override
                        public void onSuccess(HttpResponse<H5Resource> response) {
                            // A valid response needs transport success, a body, body status 200
                            // and a non-null list.
                            if (isResponseValid(response)) {
                                List<H5Resource.H5Package> h5PackageList = response.body.data;
                                //appId为空的包排在前面，保证先解压下载
                                Collections.sort(h5PackageList, new Comparator<H5Resource.H5Package>() {
                                    @Override
                                    public int compare(H5Resource.H5Package h5Package, H5Resource.H5Package t1) {
                                        boolean firstEmpty = TextUtils.isEmpty(h5Package.appId);
                                        boolean secondEmpty = TextUtils.isEmpty(t1.appId);
                                        if (firstEmpty || secondEmpty)
                                            return Boolean.compare(!firstEmpty, !secondEmpty);
                                        return h5Package.appId.compareTo(t1.appId);
                                    }
                                });
                                for (H5Resource.H5Package h5Package : h5PackageList) {
                                    // The filter applies only when both values are non-empty. With
                                    // channel x, appId y is skipped while an empty appId is kept,
                                    // and an empty channel keeps everything.
                                    if (!TextUtils.isEmpty(h5Package.appId) && !TextUtils.isEmpty(channel)) {
                                        if (!TextUtils.equals(channel, h5Package.appId)) {
                                            LogUtils.e(logTag, "[h5] exclude the other channel:online.appId= "
                                                    + h5Package.appId
                                                    + " ,current channel:" + channel
                                                    + ",packageName:" + h5Package.packageName);
                                            continue;
                                        }
                                    }

                                    // Packages for any other platform are skipped without calling
                                    // the callback.
                                    if (h5Package.platform == 0 || h5Package.platform == 1) { //只处理通用包(0)及android包(1)
                                        String packageName = h5Package.packageName;
                                        // The database row, not the folder, decides between the
                                        // branches below.
                                        H5Resource.H5Package localPackage = queryPackage(packageName);

                                        // No row yet, so nothing local is trusted and the package
                                        // is fetched.
                                        if (localPackage == null) {
                                            LogUtils.e(logTag, "[h5] preload noCache packageName =" + packageName + " online h5Version=" + h5Package.h5Version);
                                            downloadAndUnzip(h5Package, callback);
                                        } else {
                                            // Checks that the extracted folder for this package is
                                            // present in unzipDir.
                                            boolean inSdCard = FileUtils.checkInSdCard(unzipDir, packageName, true);
                                            LogUtils.e(logTag, "[h5] preload hasCache packageName =" + packageName
                                                    + " cache h5Version=" + localPackage.h5Version
                                                    + " online h5Version=" + h5Package.h5Version
                                                    + " inSdcard=" + inSdCard
                                                    + " fromAssert:" + localPackage.fromAssert
                                                    + " unzipState:" + localPackage.unzipState
                                            );
                                            //数据库有记录
                                            if (inSdCard) {
                                                //本地版本低于线上版本时重新下载
                                                if (StringUtils.compareVersion(localPackage.h5Version, h5Package.h5Version) < 0) {
                                                    downloadAndUnzip(h5Package, callback);
                                                } else {
                                                    // Already current: result false, so HtmlRender
                                                    // reloads the page without clearing the WebView
                                                    // cache.
                                                    PreloadCallback local = callback;
                                                    if (local != null) local.onFinished(packageName, false);
                                                }
                                            } else {
                                                // A row from a bundled zip whose extraction never
                                                // finished can be repaired from assets before any
                                                // download is tried.
                                                if (localPackage.unzipState == 0 && localPackage.fromAssert) {
                                                    try {
                                                        LogUtils.e(logTag, "[h5] preload hasCache,reUnzip packageName =" + packageName);
                                                        unzipFromAssert(packageName + ".zip");
                                                        // After re-extraction, a download is still needed if
                                                        // the folder is missing or the bundled version is
                                                        // older than the online one.
                                                        if (!FileUtils.checkInSdCard(unzipDir, packageName, true)
                                                                || StringUtils.compareVersion(getAssertVersion(packageName), h5Package.h5Version) < 0) {
                                                            downloadAndUnzip(h5Package, callback);
                                                        } else {
                                                            PreloadCallback local = callback;
                                                            // True because files were just rewritten, which
                                                            // makes HtmlRender clear the cache and reload.
                                                            if (local != null) local.onFinished(packageName, true);
                                                        }
                                                    } catch (IOException ioException) {
                                                        // Extraction failed, so the network copy is the
                                                        // fallback.
                                                        downloadAndUnzip(h5Package, callback);
                                                    }
                                                } else {
                                                    // The row exists but its files are gone and cannot
                                                    // come from assets, so the package is downloaded.
                                                    downloadAndUnzip(h5Package, callback);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Invalid response: same null report as onError.
                                PreloadCallback local = callback;
                                if (local != null) local.onFinished(null, false);
                            }
                        }
                    });
        }
    }

    /**
     * Strips the zip suffix to get the database key. It writes a state 0 bundled row only when
     * none exists, or when the stored version is older than the bundled one. Example: stored 1.0.0
     * and bundled 1.0.2 gives a new 1.0.2 row with state 0. A stored, downloaded 1.1.0 is left
     * alone.
     */
    private void preInsertRecord(String packet) {
        if (packet.endsWith(".zip")) {
            packet = packet.replaceAll(".zip", "");
        }
        String packageName = packet;
        H5Resource.H5Package h5Package = queryPackage(packageName);
        String h5Version = getAssertVersion(packageName);
        if (h5Package == null) {
            h5Package = new H5Resource.H5Package();
            h5Package.h5Version = h5Version;
            h5Package.packageName = packageName;
            h5Package.fromAssert = true;
            h5Package.unzipState = 0; //表示解压未完成
            LogUtils.e(logTag, "[h5] preInsertRecord packageName=" + packageName
                    + " h5Version=" + h5Version + " unzipState=" + h5Package.unzipState);
            saveCache(h5Package, null);
        } else {
            //新版本预置，仅更新数据库
            if (StringUtils.compareVersion(h5Package.h5Version, h5Version) < 0) {
                // A fresh object, so only version, name, origin and state are set on what is
                // handed to insertOrUpdate.
                h5Package = new H5Resource.H5Package();
                h5Package.h5Version = h5Version;
                h5Package.packageName = packageName;
                h5Package.fromAssert = true;
                h5Package.unzipState = 0; //表示解压未完成
                LogUtils.e(logTag, "[h5] preInsertRecord packageName=" + packageName
                        + " h5Version=" + h5Version + " unzipState=" + h5Package.unzipState);
                saveCache(h5Package, null);
            }
        }
    }

    /**
     * Wipes and refills unzipDir/packageName from the bundled zip. It then records the bundled
     * version with state 1, but only if the folder ended up with entries. IOExceptions reach the
     * caller: PreloadTask downloads instead, and copyFromAssertIfNecessary logs.
     */
    private void unzipFromAssert(String zipFileName) throws IOException {
        String packageName = zipFileName.replace(".zip", "");
        File targetDirectory = new File(unzipDir, packageName);
        // Deleting first keeps files from an older version out of the new extraction.
        FileUtils.deleteDir(targetDirectory);
        if (!targetDirectory.exists()) targetDirectory.mkdirs();
        String zipAssertPath = assertDirectory != null ? assertDirectory + "/" + zipFileName : zipFileName;
        FileUtils.unZipAssertFile(context, targetDirectory, zipAssertPath);
        // listFiles returning null makes requireNonNull throw NullPointerException, which also
        // reaches the caller.
        if (targetDirectory.length() > 0 && Objects.requireNonNull(targetDirectory.listFiles()).length > 0) {
            String h5Version = getAssertVersion(packageName);
            H5Resource.H5Package h5Package = new H5Resource.H5Package();
            h5Package.h5Version = h5Version;
            h5Package.packageName = packageName;
            h5Package.fromAssert = true;
            h5Package.unzipState = 1; //表示解压完成
            LogUtils.e(logTag, "[h5] unZipAssertAndSaveRecord packageName=" + packageName
                    + " h5Version=" + h5Version + " unzipState=" + h5Package.unzipState);
            saveCache(h5Package, null);
        }
    }

    /**
     * Downloads synchronously on the calling thread and saves the body as
     * unzipDir/packageName.zip, then replaces the extracted folder. Only a successful unzip saves
     * the server entry with state 1 and reports true; every other path ends in one false report.
     */
    private void downloadAndUnzip(H5Resource.H5Package h5Package, PreloadCallback callback) {
        String packageName = h5Package.packageName;
        String h5Link = h5Package.h5Link;
        LogUtils.e(logTag, "[h5] download packageName=" + h5Package.packageName + " h5Version=" + h5Package.h5Version);
        DownloadFileRequest downloadTask = HttpManager.getInstance().downloadFile(h5Link).useBaseUrl(false);
        HttpResponse response = downloadTask.responseType(InputStream.class).execute();
        if (response.success && response.body != null) {
            InputStream inputStream = (InputStream) response.body;
            // This name is also what the asset fallback below looks for among the bundled zips.
            File zipFile = new File(unzipDir, packageName + ".zip");
            try {
                FileUtils.saveFile(zipFile, inputStream);
                if (zipFile.length() > 0) {
                    // The old folder is removed before unzipping. If unzip then fails, the asset
                    // re-extract is the only step that puts files back.
                    FileUtils.deleteDir(new File(unzipDir, packageName));
                    boolean result = FileUtils.unZip(zipFile, true);
                    if (result) {
                        //解压成功
                        h5Package.unzipState = 1;
                        saveCache(h5Package, callback);
                        // Returning here skips the false report below, since saveCache has already
                        // reported true.
                        return;
                    } else {
                        //解压失败，改为从assert重新解压
                        LogUtils.e(logTag, "[h5] 下载成功, 解压失败:" + packageName);
                        // May throw IOException when no such bundled zip exists; the catch logs it
                        // and the method still reports false.
                        unzipFromAssert(packageName + ".zip");
                    }
                } else {
                    LogUtils.e(logTag, "[h5] 下载失败:" + packageName);
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(logTag, "[h5] 下载失败:" + e.getMessage());
            }
        }
        PreloadCallback local = callback;
        if (local != null) local.onFinished(packageName, false);
    }

    /**
     * Passes the new entry and the current row to insertOrUpdate, then reports true. Internal
     * bookkeeping passes a null callback, so it reports nothing.
     */
    private void saveCache(H5Resource.H5Package h5Package, PreloadCallback callback) {
        H5Resource.H5Package localPackage = queryPackage(h5Package.packageName);
        DaoSupportFactory.getInstance().getBaseDaoSupport(H5Resource.H5Package.class).insertOrUpdate(h5Package, localPackage);
        PreloadCallback local = callback;
        if (local != null) local.onFinished(h5Package.packageName, true);
        LogUtils.e(logTag, "[h5] saveCache packageName=" + h5Package.packageName + " h5Version=" + h5Package.h5Version
                + " fromAssert=" + h5Package.fromAssert + " unzipState:" + h5Package.unzipState);
    }

    /**
     * A null name skips the query and returns null; when several rows match, only the first is
     * used.
     */
    private H5Resource.H5Package queryPackage(String packageName) {
        QuerySupport querySupport = DaoSupportFactory.getInstance().getBaseDaoSupport(H5Resource.H5Package.class).querySupport();
        List<H5Resource.H5Package> data = null;
        if (packageName != null) {
            data = querySupport.selection("packageName=?").selectionArgs(packageName).query();
        }
        return data == null || data.isEmpty() ? null : data.get(0);
    }

    //判断响应数据是否有效
    private boolean isResponseValid(HttpResponse<H5Resource> response) {
        return response.success && response.body != null && response.body.status == 200 && response.body.data != null;
    }

    /**
     * 如果SD卡中无资源、数据库记录版本低于assert版本或上次assert解压未完成，则解压assert中的静态资源
     *
     * @param zipFileName assert中包含后缀zip
     * @return 是否执行了解压
     */
    private boolean copyFromAssertIfNecessary(String zipFileName) {
        boolean success = false;
        if (zipFileName != null && zipFileName.endsWith(".zip")) {
            // The lookup uses assertDirectory, so setAssertDirectory should already have been
            // called.
            boolean inAssert = FileUtils.checkInAssert(context, assertDirectory, zipFileName);
            String packageName = zipFileName.replace(".zip", "");
            // At this point the row usually comes from preInsertRecord, which ran just before for
            // the same package.
            H5Resource.H5Package localPackage = queryPackage(packageName); //数据库中查找
            if (!unzipDir.exists()) unzipDir.mkdirs();
            boolean inSdCard = FileUtils.checkInSdCard(unzipDir, packageName, true); //SDcard查找
            try {
                if (localPackage == null) {
                    if (inAssert && !inSdCard) {
                        unzipFromAssert(zipFileName);
                        success = true;
                    } else {
                        LogUtils.e(logTag, "[h5] copyFromAssertIfNecessary 无需解压 zipFileName:" + zipFileName + " inAssert=" + inAssert + " inSdcard=" + inSdCard);
                    }
                } else {
                    //数据库中有记录时，SD卡无资源、版本落后或上次解压未完成则重新解压
                    String assetVersion = getAssertVersion(packageName);
                    // A bundled row of equal version with state 0 means an earlier extraction was
                    // interrupted.
                    boolean hasRecord = localPackage.fromAssert && StringUtils.compareVersion(localPackage.h5Version, assetVersion) == 0 && localPackage.unzipState == 0;
                    boolean update = StringUtils.compareVersion(localPackage.h5Version, assetVersion) < 0;
                    if (inAssert && (!inSdCard || update || hasRecord)) {
                        unzipFromAssert(zipFileName);
                        success = true;
                    } else {
                        LogUtils.e(logTag, "[h5] copyFromAssertIfNecessary 无需解压 zipFileName:" + zipFileName + " inAssert=" + inAssert + " inSdcard=" + inSdCard);
                    }
                }
            } catch (Exception e) {
                // Any failure is logged and reported as false rather than thrown, so the latch
                // loop keeps going.
                e.printStackTrace();
                LogUtils.e(logTag, "[h5] copyFromAssertIfNecessary 解压assert资源失败:" + e.getMessage() + " zipFileName:" + zipFileName);
            }
        }
        return success;
    }

    /**
     * Both a missing versionJson and a missing key yield 1.0.0.
     */
    public String getAssertVersion(String packageName) {
        if (versionJson != null) {
            return versionJson.optString(packageName, "1.0.0");
        }
        return "1.0.0";
    }

    /**
     * HtmlRender builds its index paths from this folder.
     */
    public File getUnZipDir() {
        return unzipDir;
    }

    /**
     * HtmlRender is an inner class, so each render is tied to this finder's folder, log tag and
     * preload queue.
     */
    public HtmlRender newRender(LifecycleOwner owner) {
        return new HtmlRender(owner);
    }

    /**
     * Holds one package's index page and fragment, and is used as load(name) followed by
     * into(webView).
     */
    public class HtmlRender {
        /**
         * Written by lifecycle events and read from whichever thread delivers PreloadCallback, so
         * it is volatile.
         */
        public volatile boolean active;
        public String packageName;
        public File indexFile;
        public String fragment;

        public HtmlRender(LifecycleOwner owner) {
            // Uses the lifecycle of the owner passed to newRender; the observer is what keeps
            // active up to date.
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // False until the first event arrives, true after any event except ON_DESTROY,
                    // including stop events.
                    active = event != Lifecycle.Event.ON_DESTROY;
                }
            });
        }

        /**
         * Splits off an anchor: pkg#/home gives package pkg and fragment #/home, and the page is
         * unzipDir/pkg/index.html. A name without # gives an empty fragment.
         */
        public HtmlRender load(String packageName) {
            String anchorPart = "";
            if (packageName.contains("#")) {
                String temp = packageName.substring(0, packageName.indexOf("#"));
                anchorPart = packageName.substring(packageName.indexOf("#"));
                packageName = temp;
            }
            // Joined by hand because the package name becomes a folder inside the unzip directory.
            indexFile = new File(getUnZipDir() + File.separator + packageName, "index.html");
            fragment = anchorPart;
            this.packageName = packageName;
            return this;
        }

        public void into(BaseWebView webView) {
            // The fragment is appended after the absolute path, so it survives into the file URL.
            final String indexPath = indexFile.getAbsolutePath() + fragment;

            if (indexFile.exists()) {
                // A local copy is shown at once with result false, before any network check.
                loadUrlOnUi(webView, indexPath, false);
                LogUtils.e(logTag, "[h5] load index=" + indexPath + " 本地已有");
            } else {
                //本地没有，先去获取包
                LogUtils.e(logTag, "[h5] load index=" + indexPath + " 本地不存在");
            }

            //无论本地是否已经存在可用页面，均再去获取最新包，下载后刷新WebView
            PreloadCallback webViewCallback = new PreloadCallback() {
                @Override
                public void onFinished(String packageName, boolean result) {
                    LogUtils.e(logTag, "[h5] load index=>>>>>>>>>>>>>>>>    " + packageName);
                    // Only reports for this render's own package name apply, so null failure
                    // reports and other packages never reload the view.
                    if (active && packageName != null && packageName.equals(HtmlRender.this.packageName)) {
                        LogUtils.e(logTag, "[h5] load index=>>>>>>>>>>>>>>>>    " + indexPath);
                        loadUrlOnUi(webView, indexPath, result);
                    }
                }
            };
            // Always starts a preload, so a page shown from disk may be reloaded once the server
            // check finishes.
            preload(webViewCallback, packageName);
        }

        /**
         * Posts to the UI thread because callbacks arrive on background threads. When result is
         * true, the cache is cleared before loading and the page reloaded after, so updated files
         * replace cached ones.
         */
        private void loadUrlOnUi(BaseWebView webView, String indexPath, boolean result) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //如果更新了文件，则需删除所有缓存
                    LogUtils.e(logTag, "[h5] load index=>>>>>>>>>>>>>>>>  deleteCache  " + result);
                    if (result) webView.deleteAllCache();
                    webView.loadUrl("file://" + indexPath);
                    //重新刷新
                    if (result) webView.reload();
                }
            });
        }
    }

    /**
     * Shortcut for the default package name.
     */
    public void preload(PreloadCallback callback) {
        preload(callback, "com.telneria.h5.xxf");
    }

    public void preload(PreloadCallback callback, String... packageName) {
        // The single-thread pool runs tasks one at a time, so preloads never overlap and all of
        // them wait behind the asset latch.
        ThreadUtils.getSingleThreadPool().execute(new PreloadTask(callback, packageName));
    }

    /**
     * Must be called before preload; the task reads this field when it runs.
     */
    public H5Finder url(String url) {
        this.preloadUrl = url;
        return this;
    }
}
