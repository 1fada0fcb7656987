/*
 * Downloads the next few videos of a playlist into a private folder so they can be played from
 * disk, and prunes that folder by age. preload schedules a PreloadTask, which cancels pending
 * downloads at or before the current index and submits DownloadTask jobs for the following ones to
 * a bounded pool. futuresByPosition and tasksByFuture pair each playlist index with its future and
 * task, and removeTask drops both once a download ends. A file counts as valid only when its
 * length equals the expected size in preloadSizes, so getLocalVideo returns nothing until preload
 * has run.
 */
package com.obrenex.slvideo.exoplayer;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.obrenex.slbase.db.DaoSupportFactory;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.FileUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.MD5Utils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slvideo.model.VideoCache;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PreloadVideoManager {

    public static final int CORE_POOL_SIZE = 3; // 核心线程数
    public static final int MAX_CACHE_DAYS = 30; // 最大缓存天数
    /**
     * 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in int; cleanOldCaches
     * compares the folder size against it.
     */
    public static final int MAX_CACHE_SIZE = 1024 * 1024 * 1024;
    /**
     * Maps an index in the preload list to the future submitted for it; concurrent because the
     * preload task, the download threads and callers all touch it.
     */
    public Map<Integer,Future<?>> futuresByPosition = new ConcurrentHashMap<>();
    /**
     * Reverse link from a future to its task, so the file of a cancelled future can be found and
     * checked.
     */
    public Map<Future<?>,DownloadTask> tasksByFuture = new ConcurrentHashMap<>();
    public ThreadPoolExecutor downloadExecutor;
    public File cacheDir;
    public PreloadTask preloadTask;
    /**
     * The url-to-expected-size map of the latest preload call, kept in list order; it stays null
     * until preload runs.
     */
    public LinkedHashMap<String, Double> preloadSizes;

    public static PreloadVideoManager INSTANCE = new PreloadVideoManager();

    public PreloadVideoManager() {
        cacheDir = FileUtils.getFilesDir("preload");
        ensureCacheDir();
        // At most 5 threads, 3 kept and the extras idling out after 5 minutes, plus 10 queued
        // jobs; when both are full, submit throws RejectedExecutionException under AbortPolicy.
        downloadExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,5,
                5,
                TimeUnit.MINUTES,
                new LinkedBlockingQueue<Runnable>(10), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        // Pruning runs on a pool thread, so building the singleton does not wait on disk or
        // database work.
        cleanOldCaches();
    }

    public static PreloadVideoManager getInstance() {
        return INSTANCE;
    }

    /**
     * 删除错误的文件
     */
    public boolean deleteErrorFile(String url) {
        // Files are named by the MD5 of the url, the same name DownloadTask writes, so each url
        // maps to one file.
        File localFile = new File(cacheDir, MD5Utils.getMD5(url));
        if (localFile.exists()) {
            return localFile.delete();
        }else {
            // The preload file was just found missing, so getLocalVideo normally returns null and
            // the ExoPlayer cache key comes from the parsed url; this branch returns false even
            // when a cache entry was removed.
            Uri localVideo = getLocalVideo(url);
            if (localVideo == null) localVideo = Uri.parse(url);
            CacheUtil.remove(PagePlayerManager.getCache(), CacheUtil.generateKey(localVideo));
        }
        return false;
    }

    /**
     * 检测是否存在已经下载好的本地视频
     */
    public Uri getLocalVideo(String url) {
        File localFile = new File(cacheDir, MD5Utils.getMD5(url));
        if (localFile.exists() && preloadSizes != null) {
            // A url absent from the map gives 0, so any existing file of positive length counts as
            // incomplete. Example: expected 2,048,000 bytes and a file of 1,500,000 bytes means
            // the file is deleted and null is returned.
            double videoSize = preloadSizes.get(url) == null ? 0 : preloadSizes.get(url);
            if (localFile.length() <=0 || localFile.length() != videoSize) {
                localFile.delete();
                LogUtils.e("cys", "视频缓存不完整或没有缓存：url="+url+" videoSize="+videoSize+" fileSize="+localFile.length());
                return null;
            }
            // Above API 24 a content URI is used. The authority, package name +
            // ".com.obrenex.slvideo", must match the FileProvider declared for the app.
            Uri uri = Build.VERSION.SDK_INT > 24 ? FileProvider.getUriForFile(AppGlobals.getApplication(), AppGlobals.getApplication().getPackageName()+".com.obrenex.slvideo",localFile) : Uri.fromFile(localFile);
            LogUtils.e("cys", "视频缓存ok：url="+url+" videoSize="+videoSize+" fileSize="+localFile.length());
            return uri;
        }else {
            LogUtils.e("cys", "视频缓存不存在：url="+url);
        }
        return null;
    }

    /**
     * 判断当前cache是否已经超过指定大小
     */
    public void isOverSize(final long startTime, final long maxSize, final OverSizeCallback callback) {
        ThreadUtils.getSingleThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // With no callback nothing is computed.
                if (callback == null) return;
                File[] files = cacheDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        // Empty files are excluded, so they never add to the total or get
                        // reported.
                        return file.length() > 0;
                    }
                });
                if (files == null || files.length == 0){
                    callback.onCallback(0);
                    return;
                }
                List<File> fileList = new ArrayList<>(Arrays.asList(files));
                // Sorts oldest first by modification time. The long difference is reduced to -1, 0
                // or 1 instead of being cast to int, because a cast would overflow for gaps over
                // about 24.8 days.
                Collections.sort(fileList ,new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {
                        long diff = f1.lastModified() - f2.lastModified();
                        return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
                    }
                });

                long totalSize = 0;
                File overFile = null;
                // Only files modified after startTime add to the total, and the first file at
                // which it passes maxSize is reported. Example: startTime 0, maxSize 100 and sizes
                // 40, 50, 30, oldest first, give totals 40, 90, 120, so the third file's time is
                // returned.
                for (File file : fileList) {
                    if (file.lastModified() > startTime) {
                        totalSize += file.length();
                    }
                    if (totalSize > maxSize) {
                        overFile = file;
                        break;
                    }
                }
                if (overFile != null) {
                    LogUtils.e("cys", "isOverSize>>overFile name:"+overFile.getName());
                }else {
                    LogUtils.e("cys", "isOverSize>> 未找到overFile");
                }
                // 0 means the limit was not passed; the callback runs on the single-thread pool,
                // not on the UI thread.
                callback.onCallback(overFile == null ? 0 : overFile.lastModified());
            }
        });

    }

    /**
     * 预缓存视频
     */
    public void preload(int currentPosition, Map<String, Double> urlSizes, boolean includeCurrent, long delay) {
        LogUtils.e("cys", "preload>>>>>>threadName:" + Thread.currentThread().getName());
        // The old task only stops if it has not started yet, because run checks the flag once at
        // its start.
        if (preloadTask != null) {
            preloadTask.setShouldFinish(true);
        }
        ensureCacheDir();
        // The map is copied, and the copy also becomes preloadSizes, so later lookups check sizes
        // against this latest list.
        preloadTask = new PreloadTask(currentPosition, preloadSizes = new LinkedHashMap<>(urlSizes), includeCurrent);
        // delay is in seconds; when calls come quickly, each new call stops the earlier task that
        // is still waiting.
        ThreadUtils.getScheduledExecutor().schedule(preloadTask, delay, TimeUnit.SECONDS);
    }


    public class PreloadTask implements Runnable {


        public int position;

        public LinkedHashMap<String, Double> urlSizes;
        public boolean shouldFinish;
        public boolean includeCurrent;

        public PreloadTask(int position, LinkedHashMap<String, Double> urlSizes, boolean includeCurrent) {
            this.position = position;
            this.urlSizes = urlSizes;
            this.includeCurrent = includeCurrent;
        }


        @Override
        public void run() {
            if (shouldFinish) {
                LogUtils.e("cys", "PreloadRunnable shouldFinish:" + Thread.currentThread().getName());
                return;
            }
            // Pending work for the current index and those before it is cancelled first, so pool
            // slots go to the videos ahead.
            cancelTasksUpTo(position);
            List<String> list = new ArrayList<>(urlSizes.keySet());
            int range = CORE_POOL_SIZE; // 缓存后面几个视频
            // Example without includeCurrent: position 5 in a list of 8 gives start 6 and end
            // min(9, 8) = 8, so indices 6 and 7 are fetched; with includeCurrent the range is 5 to
            // 7. An empty list gives start 0 and end 0, so nothing runs. At the last index, start
            // is clamped to size - 1, so that index is queued.
            int end = Math.min(position + range + (includeCurrent ? 0 : 1), list.size());
            int start =  Math.max(0, Math.min(includeCurrent ? position : position + 1 , list.size() - 1));
            for (int i = start; i < end; i++) {
                // Entries are keyed by index only, so an unfinished future at index i keeps i from
                // being resubmitted, whatever url now sits there; a finished one is replaced.
                Future<?> existing = futuresByPosition.get(i);
                if (existing == null || existing.isDone()) {
                    if (existing != null) tasksByFuture.remove(existing);
                    String url = list.get(i);
                    double videoSize = urlSizes.get(url);
                    DownloadTask task = new DownloadTask(i, url, videoSize);
                    Future<?> future = downloadExecutor.submit(task);
                    futuresByPosition.put(i,future);
                    tasksByFuture.put(future, task);
                }
            }
        }

        public void setShouldFinish(boolean shouldFinish) {
            this.shouldFinish = shouldFinish;
        }
    }

    public class DownloadTask implements Runnable {
        public final int position;
        public final String url;
        public final double videoSize;

        /**
         * Set only when run starts, so checkAndDelErrorFile does nothing for a task that never
         * ran.
         */
        public File file;
        public DownloadTask(int position, String url, double videoSize) {
            this.position = position;
            this.url = url;
            this.videoSize = videoSize;
        }

        public void checkAndDelErrorFile() {
            // Only an empty file is removed; a partly written one is left in place.
            if (file != null && file.exists() && file.length() == 0) {
                file.delete();
            }
        }

        @Override
        public void run() {
            LogUtils.e("cys", "[位置:"+ position+" ]当前正在下载==============>" + url);
            file = new File(cacheDir, MD5Utils.getMD5(url));
            // An existing file whose length already equals the expected size is reused; because a
            // long is compared with a double, a fractional size never matches.
            if (file.exists() && file.length() == videoSize) {
                LogUtils.e("cys", "[位置: "+position+" ]文件已存在，无需下载:" +  url);
                removeTask(position);
                return;
            }
            try {
                HttpResponse<InputStream> response =
                        HttpManager.getInstance().downloadFile(url).useBaseUrl(false).responseType(InputStream.class).execute();
                if (response != null && response.success) {
                    InputStream is = response.body;
                    // The body is written to the MD5-named file, then saveCacheRecord stores a
                    // database row only if the written length equals videoSize.
                    FileUtils.saveFile(file, is);
                    LogUtils.e("cys", "[位置: "+position+" ]下载成功!!!!!!!!!!!!!!!" + url);
                    saveCacheRecord(url,file,videoSize);
                } else {
                    LogUtils.e("cys", "[位置: "+position+" ]下载失败!!!!!!!!!!!!!!!" + url + " msg=" + response.message);
                    // On a failed response, any file of the wrong length is deleted so no partial
                    // download stays behind.
                    if (file.exists() && file.length() != videoSize) {
                        file.delete();
                        LogUtils.e("cys", "[位置: "+position+" ]删除异常文件");
                    }
                }
            } catch (Exception e) {
                LogUtils.e("cys", "[位置: "+position+" ]下载异常:" + e.getMessage());
                if (file.exists() && file.length() != videoSize) {
                    file.delete();
                    LogUtils.e("cys", "[位置: "+position+" ]删除异常文件");
                }
            }finally {
                // Runs on success, failure and exception alike, so the index is freed for the next
                // preload pass.
                removeTask(position);
            }
        }
    }

    /**
     * Drops both map entries for a position; a key missing from either map is skipped.
     */
    private void removeTask(int position) {
        if (futuresByPosition.containsKey(position)) {
            Future<?> future = futuresByPosition.remove(position);
            if (tasksByFuture.containsKey(future)) {
                DownloadTask task = tasksByFuture.remove(future); // 从集合中中删除任务
                LogUtils.e("cys", "[移除位置:"+position+"已经完的任务] url:"+task.url + " mRunningTask:"+tasksByFuture.size() + " mRunningFuture:"+futuresByPosition.size());
            }
        }
    }

    private void cleanOldCaches() {
        ThreadUtils.getDefaultThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                long totalSize = FileUtils.getFolderSize(cacheDir);
                List<VideoCache> caches;
                long current = System.currentTimeMillis();
                // Over 1 GiB, files cached 15 days ago or earlier are deleted: 30 / 2 * 86,400,000
                // = 1,296,000,000 ms, which stays within int. Otherwise files cached MAX_CACHE_DAYS
                // days ago or earlier are deleted.
                if (totalSize > MAX_CACHE_SIZE) {
                    long expire = current - (MAX_CACHE_DAYS / 2 * 24 * 60 * 60 * 1000);
                    caches = queryCachesBefore(expire);
                    deleteCaches(caches);
                }else {
                    // 24L makes the product long, since 30 days is 2,592,000,000 ms, more than int
                    // holds.
                    caches = queryCachesBefore(current - MAX_CACHE_DAYS * 24L * 60 * 60 * 1000);
                    deleteCaches(caches);
                }
            }
        });

    }

    private List<VideoCache> queryCachesBefore(long time) {
        // Returns VideoCache rows whose cacheTime is at or before time, passed as a string
        // argument.
        List<VideoCache> caches = DaoSupportFactory.getInstance().getBaseDaoSupport(VideoCache.class)
                .querySupport()
                .selection("cacheTime <= ?")
                .selectionArgs(String.valueOf(time))
                .query();
       return caches;
    }

    private void deleteCaches(List<VideoCache> caches) {
        if (caches != null) {
            // A null list or null entries are skipped; each file that exists at a record's path is
            // deleted.
            for (VideoCache cache : caches) {
                if (cache == null) continue;
                File localFile = new File(cache.path);
                if (localFile.exists()) {
                    localFile.delete();
                    LogUtils.e("cys", "[缓存过期删除] url:"+cache.url);
                }
            }
        }
    }

    private void ensureCacheDir() {
        // Also called on each preload, so a folder removed while the app runs is recreated before
        // downloads start.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }


    public void preload(int currentPosition, Map<String, Double> urlSizes) {
        // Skips the current video and waits 1 second before starting.
        preload(currentPosition,urlSizes,false, 1);
    }

    /**
     * 取消指定位置之前未下载的任务
     */
    private void cancelTasksUpTo(int position) {
        // Covers indices 0 through position inclusive; each mapping found is removed, including
        // those of finished futures.
        for (int i = 0; i <= position; i++) {
            if (futuresByPosition.containsKey(i)) {
                Future<?> future = futuresByPosition.remove(i);
                if (!future.isDone() && !future.isCancelled()) {
                    LogUtils.e("cys", "cancel before queue size:"+downloadExecutor.getQueue().size());
                    // cancel(true) interrupts a running download, and a queued one will not start.
                    future.cancel(true);
                    if (tasksByFuture.containsKey(future)) {
                        DownloadTask task = tasksByFuture.remove(future);
                        task.checkAndDelErrorFile();
                        LogUtils.e("cys", "remove before queue size:"+downloadExecutor.getQueue().size());
                        // submit queues the returned future itself, so removing it frees one of
                        // the 10 queue slots at once.
                        downloadExecutor.getQueue().remove(future);
                        LogUtils.e("cys", "[需要取消位置:" + i + "的任务] queue size:" + downloadExecutor.getQueue().size());
                    }
                }
            }
        }
        LogUtils.e("cys", " queue size:" + downloadExecutor.getQueue().size());
    }

    private void saveCacheRecord(String url, File file, double videoSize) {
        // Only complete files get a record. The expiry is now plus 30 days, and 30L keeps
        // 2,592,000,000 ms in long range; cleanOldCaches selects rows by cacheTime.
        if (videoSize == file.length()) {
            String path = file.getAbsolutePath();
            String fName = MD5Utils.getMD5(url);
            long current = System.currentTimeMillis();
            VideoCache cache = new VideoCache(url,fName,path,videoSize,current,current+30L*24*60*60*1000);
            DaoSupportFactory.getInstance().getBaseDaoSupport(VideoCache.class).insert(cache);
            LogUtils.e("cys", "[缓存记录保存成功] url:"+url);
        }else {
            LogUtils.e("cys", "[无效的缓存文件，不予保存] url:"+url+" fileSize="+file.length()+" videoSize:"+videoSize);
        }
    }

    /**
     * 判断当前cache是否已经超过指定大小回调
     */
    public interface OverSizeCallback {

        /**
         * @param startTime 起始时间
         */
        void onCallback(long startTime);

    }

}
