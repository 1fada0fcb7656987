/*
 * Hosts the React Native "circle" screen that CircleManager builds, and bridges native features to
 * its JavaScript. On create, the root view is built on an IO thread. On success, the launch extras
 * are sent as the CircleInitParams event and the view is attached. Picker results come back
 * through onActivityResult. Images are measured, and a large video is compressed on a worker
 * thread to half size and a quarter of its bitrate. Each batch is then emitted as CircleEventAlbum
 * with type 1 for images or 2 for videos. Back presses, permission results and teardown are routed
 * to the React side, and teardown runs only once.
 */
package com.telneria.circle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.album.utils.media.DurationUtils;
import com.telneria.circle.utils.CircleFileSizeUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.hw.videoprocessor.VideoProcessor;
import com.imagepicker.ImagePickerModule;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CircleActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {
    private ReactRootView mReactRootView;
    /**
     * Set by destroy_2 so that CircleManager.onDestroy("circle") runs only once, whichever of the
     * delayed onPause call and onDestroy comes first.
     */
    private boolean isDestroyed = false;
    private Context context;

    private final String TAG = "社交圈";

    /**
     * Modal progress dialog that the user cannot cancel, shown while a picked video is processed;
     * every branch that runs after it is shown dismisses it.
     */
    private ProgressDialog progressDialog;

    private PermissionListener mPermissionListener;
    /**
     * Holds the listener from the latest requestPermissions call; a new request replaces it, and
     * onRequestPermissionsResult forwards results to whatever listener is held at that moment.
     */
    private PermissionListener permissionListener;
    private Callback mPermissionsCallback;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;


        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The activity is registered with the image picker module and CircleManager before the
        // React view exists, so both can reach it while the view is still being built.
        ImagePickerModule.saveActivity(this);
        CircleManager.setPreloadActivity(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在压缩中......");

        handler = new Handler();
        // Building the React root view can be slow, so it runs on an IO thread; ThreadUtils calls
        // onSuccess on the main thread, which is required for setContentView.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ReactRootView>() {
            @Override
            public ReactRootView doInBackground() throws Throwable {
                return CircleManager.getReactRootView(CircleActivity.this, null, "circle");
            }

            @Override
            public void onSuccess(ReactRootView result) {
                // The init params are emitted before the view is attached, using values read from
                // the intent that launched this activity.
                pushInitParams2JS();
                CircleManager.setPreloadActivity(CircleActivity.this);
                setContentView(result);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, in attachBaseContext, so secondary dex classes are
        // loadable before onCreate runs.
        MultiDex.install(this);
    }


    /**
     * Copies each key of the bundle into a new HashMap through getSerializable. A null bundle
     * yields an empty map rather than null.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();

        Set<String> ks;
        if (extras == null) {
            return map;
        }
        ks = extras.keySet();

        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.getSerializable(key));
        }
        return map;
    }

    /**
     * Sends the launch extras env, token, userId, userName, avatar and blocId to JavaScript. When
     * a userInfo bundle is present, its ten string fields are added as a nested userInfo map. A
     * missing extra is put as a null string. The map is emitted as CircleInitParams through the
     * React context that CircleManager currently holds.
     */
    private void pushInitParams2JS() {
        WritableMap map = Arguments.createMap();
        map.putString("env", getIntent().getStringExtra("env"));
        map.putString("token", getIntent().getStringExtra("token"));
        map.putString("userId", getIntent().getStringExtra("userId"));
        map.putString("userName", getIntent().getStringExtra("userName"));
        map.putString("avatar", getIntent().getStringExtra("avatar"));
        map.putString("blocId", getIntent().getStringExtra("blocId"));
        if (getIntent().getBundleExtra("userInfo") != null) {
            Bundle bundle = getIntent().getBundleExtra("userInfo");
            WritableMap userInfoMap = Arguments.createMap();
            userInfoMap.putString("userId", bundle.getString("userId"));
            userInfoMap.putString("userName", bundle.getString("userName"));
            userInfoMap.putString("staffId", bundle.getString("staffId"));
            userInfoMap.putString("companyId", bundle.getString("companyId"));
            userInfoMap.putString("avatar", bundle.getString("avatar"));
            userInfoMap.putString("companyOpenId", bundle.getString("companyOpenId"));
            userInfoMap.putString("departmentName", bundle.getString("departmentName"));
            userInfoMap.putString("positionName", bundle.getString("positionName"));
            userInfoMap.putString("openId", bundle.getString("openId"));
            userInfoMap.putString("platformOpenId", bundle.getString("platformOpenId"));
            map.putMap("userInfo", userInfoMap);
        }
        ReactInstanceManager reactInstanceManager = CircleManager.getReactInstanceManager();
        CircleManager.sendEvent(reactInstanceManager.getCurrentReactContext(), "CircleInitParams", map);
    }

    @Override
    protected void onDestroy() {
        // Teardown of the React instance happens before super.onDestroy, while this activity is
        // still valid.
        destroy_2();
        super.onDestroy();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Guarded by isDestroyed because both onPause (when finishing) and onDestroy call it.
     */
    private void destroy_2() {
        if (!this.isDestroyed) {
            CircleManager.onDestroy("circle");
            this.isDestroyed = true;
        }

    }

    /**
     * When the activity is finishing, teardown is scheduled 200 ms later instead of waiting for
     * onDestroy; the isDestroyed flag makes whichever call comes second do nothing.
     */
    protected void onPause() {
        super.onPause();
        if (this.isFinishing()) {
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    CircleActivity.this.destroy_2();
                }
            }, 200L);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the React instance first so JavaScript can handle them; the framework
        // default is reached only through invokeDefaultOnBackPressed, or here directly when no
        // manager exists yet.
        ReactInstanceManager reactInstanceManager = CircleManager.getReactInstanceManager();
        if (reactInstanceManager != null) {
            Log.i("圈子", "onBackPressed-manager不为null");
            reactInstanceManager.onBackPressed();
        } else {
            Log.i("圈子", "onBackPressed-manager为null");
            super.onBackPressed();
        }

    }

    public Context getContext() {
        return context;
    }

    //权限回调
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // The listener is stored before the platform request starts, so the result callback below
        // can find it.
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The field is copied to a local before the null check, so the same listener is checked
        // and called.
        PermissionListener listener = permissionListener;
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picks are handled; a canceled picker or any other result code is ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Image selection. Each item is measured by decoding bounds only, so no pixel data
                // is loaded. It is reported as a file URL with width and height, and the whole
                // list is sent as type 1.
                case 188:
                    List<LocalMedia> selectListes = PictureSelector.obtainMultipleResult(data);
                    List<WritableNativeMap> results = new ArrayList<>();
                    for (LocalMedia media : selectListes) {
                        Log.i("圈子", "压缩::" + media.getCompressPath());
                        Log.i("圈子", "原图::" + media.getPath());
                        Log.i("圈子", "裁剪::" + media.getCutPath());
                        Log.i("圈子", "是否开启原图::" + media.isOriginal());
                        Log.i("圈子", "原图路径::" + media.getOriginalPath());
                        Log.i("圈子", "Android Q 特有Path::" + media.getAndroidQToPath());
                        // The Android Q copy path is preferred when present, otherwise the plain
                        // path; the same rule picks the file in every branch below.
                        String filePath = media.getAndroidQToPath() == null ? media.getPath() : media.getAndroidQToPath();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;//只读取图片尺寸
                        // On a decode error the platform leaves outWidth and outHeight at -1, so
                        // the error is only logged and those values are still sent.
                        if (BitmapFactory.decodeFile(media.getAndroidQToPath() == null ? media.getPath() : media.getAndroidQToPath(), opts) == null) {
                            Log.e("xg", "通过options获取到的bitmap为空 ===");
                        }

                        int imageHeight = opts.outHeight;
                        int imageWidth = opts.outWidth;

                        WritableNativeMap map = new WritableNativeMap();
                        map.putString("url", "file://" + filePath);
                        map.putInt("width", imageWidth);
                        map.putInt("height", imageHeight);
                        results.add(map);

                    }
                    pushAlbumPathsJs(results, 1);
                    break;
                // Video selection. Only the first picked item decides the size check and is
                // compressed; the uncompressed paths report every item.
                case 166:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<WritableNativeMap> videoresults = new ArrayList<>();
                    File temp = getTempMovieDir();

                    if (!selectList.isEmpty()) {
                        progressDialog.show();
                        LocalMedia media = selectList.get(0);
                        int num = 0;
                        // Picks the first free name in the cache movie directory: if
                        // circle_video.mp4 and circle_video1.mp4 exist, the loop settles on
                        // circle_video2.mp4.
                        File dstFile = new File(temp, "circle_video" + ".mp4");
                        while (dstFile.exists()) {
                            dstFile = new File(temp, "circle_video" + (++num) + ".mp4");
                        }
                        String destFilePath = dstFile.getAbsolutePath();

                        File file = new File(media.getAndroidQToPath() == null ? media.getPath() : media.getAndroidQToPath());
                        Uri videoUri = Uri.fromFile(file);
                        // Files whose size value, measured with unit argument 3, exceeds 5 are
                        // compressed on a new thread; smaller files are reported with the picker's
                        // own metadata.
                        if (CircleFileSizeUtils.getFileOrFilesSize(file.getPath(), 3) > 5) {

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // retCode becomes 1 only after process() returns; any
                                    // exception, including parseInt on missing metadata, leaves it
                                    // 0 and leads to the failure branch.
                                    int retCode = 0;
                                    try {

                                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                                        int width;
                                        int height;
                                        int bitrate;
                                        try {
                                            media.setDataSource(CircleManager.getApplicationContext(), videoUri);
                                            width = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                            height = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                            bitrate = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                                        } finally {
                                            // The retriever is released in finally, so it is freed
                                            // even when a metadata value fails to parse.
                                            media.release();
                                        }
                                        // Output is half the source size at a quarter of the
                                        // bitrate: 1920x1080 at 8,000,000 bps becomes 960x540 at
                                        // 2,000,000 bps.
                                        int outWidth = width / 2;
                                        int outHeight = height / 2;
                                        // 在此改变输出分辨率之后，为了防止文件太小，也会按照比例缩小视频码率


                                        VideoProcessor
                                                .processor(CircleManager.getApplicationContext())
                                                .input(videoUri)
                                                .output(destFilePath)
                                                .outWidth(outWidth)
                                                .outHeight(outHeight)
                                                .bitrate(bitrate / 4)
                                                .process();
                                        retCode = 1;
                                    } catch (Exception e) {
                                        retCode = 0;
                                        e.printStackTrace();
                                        // The dialog is dismissed here for the failure case; the
                                        // branch below then shows a toast and sends the originals.
                                        progressDialog.dismiss();

                                    }


                                    if (retCode == 1) {
                                        File videoFile = new File(destFilePath);
                                        int imageHeight = 0;
                                        int imageWidth = 0;
                                        try {
                                            // Dimensions are read again from the compressed file.
                                            // If that throws, the BitmapFactory bounds decode
                                            // below supplies the width and height instead.
                                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                            try {
                                                retriever.setDataSource(videoFile.getAbsolutePath());
                                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                                                imageWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                                imageHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                            } finally {
                                                retriever.release();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            BitmapFactory.Options opts = new BitmapFactory.Options();
                                            opts.inJustDecodeBounds = true;//只读取图片尺寸
                                            BitmapFactory.decodeFile(videoFile.getAbsolutePath(), opts);
                                            String mimeType = opts.outMimeType;
                                            imageWidth = opts.outWidth;
                                            imageHeight = opts.outHeight;
                                        }

                                        WritableNativeMap map2 = new WritableNativeMap();
                                        map2.putString("url", "file://" + destFilePath);
                                        map2.putInt("width", imageWidth);
                                        map2.putInt("height", imageHeight);
                                        // Compressed output always carries orientation -1; size is
                                        // the output file length in bytes, and duration comes from
                                        // DurationUtils on the new file.
                                        map2.putInt("orientation", -1);
                                        map2.putDouble("size", videoFile.length());
                                        map2.putDouble("duration", DurationUtils.getDuration(videoFile.getAbsolutePath()));
                                        videoresults.add(map2);

                                        // Only the single compressed video is sent, as type 2,
                                        // before the result is logged and the dialog is dismissed.
                                        pushAlbumPathsJs(videoresults, 2);

                                        Log.i("fyyy", "压缩成功路径" + destFilePath);
                                        String size = CircleFileSizeUtils.getAutoFileOrFilesSize(videoFile.getPath());

                                        Log.i("fyyy", "压缩后的文件大小" + size);
                                        progressDialog.dismiss();
                                    } else {
                                        ToastUtils.showShort("压缩失败");
                                        // On failure every picked item is sent uncompressed with
                                        // the picker's own width, height, orientation, size and
                                        // duration, as in the small-file branch.
                                        for (LocalMedia media : selectList) {
                                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                                            try {
                                                // A setDataSource failure is only logged; the item
                                                // is still reported.
                                                retriever.setDataSource(media.getAndroidQToPath() == null ? media.getPath() : media.getAndroidQToPath());
                                            } catch (RuntimeException ex) {
                                                Log.i("圈子-视频获取方向错误", ex + "");
                                            }
                                            try {
                                                retriever.release();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            WritableNativeMap map2 = new WritableNativeMap();

                                            map2.putString("url", "file://" + (media.getAndroidQToPath() == null ? media.getPath() : media.getAndroidQToPath()));
                                            map2.putInt("width", media.getWidth());
                                            map2.putInt("height", media.getHeight());
                                            map2.putInt("orientation", media.getOrientation());
                                            map2.putDouble("size", media.getSize());
                                            map2.putDouble("duration", media.getDuration());

                                            videoresults.add(map2);
                                        }
                                        pushAlbumPathsJs(videoresults, 2);
                                    }
                                }
                            }).start();
                        } else {

                            // No compression is done here; each item is described from the
                            // picker's metadata and the list is sent as type 2 after the dialog is
                            // dismissed.
                            for (LocalMedia media1 : selectList) {
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                                try {
                                    retriever.setDataSource(media1.getAndroidQToPath() == null ? media1.getPath() : media1.getAndroidQToPath());
                                } catch (RuntimeException ex) {
                                    Log.i("圈子-视频获取方向错误", ex + "");
                                }
                                try {
                                    retriever.release();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                WritableNativeMap map2 = new WritableNativeMap();


                                map2.putString("url", "file://" + (media1.getAndroidQToPath() == null ? media1.getPath() : media1.getAndroidQToPath()));
                                map2.putInt("width", media1.getWidth());
                                map2.putInt("height", media1.getHeight());
                                map2.putInt("orientation", media1.getOrientation());
                                map2.putDouble("size", media1.getSize());
                                map2.putDouble("duration", media1.getDuration());

                                videoresults.add(map2);
                            }
                            progressDialog.dismiss();
                            pushAlbumPathsJs(videoresults, 2);
                        }


                    } else {
                        ToastUtils.showShort("你还未选择视频");
                    }
                    break;

            }
        }
    }


    /**
     * Wraps the given maps in a "paths" array with an integer type (1 for images, 2 for videos as
     * called here) and emits them as CircleEventAlbum through the current React context.
     */
    private void pushAlbumPathsJs(List<WritableNativeMap> map, int type) {

        WritableMap params = Arguments.createMap();

        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap path : map) {
            array.pushMap(path);
        }

        params.putArray("paths", array);
        params.putInt("type", type);
        ReactInstanceManager reactInstanceManager = CircleManager.getReactInstanceManager();
        CircleManager.sendEvent(reactInstanceManager.getCurrentReactContext(), "CircleEventAlbum", params);
    }


    /**
     * Prepares a MediaPlayer synchronously and returns its duration in whole seconds by integer
     * division: 12,345 ms gives 12. An IOException yields 0, and the player is released in finally
     * on every path.
     */
    public static long getPathLoang(String path) {
        MediaPlayer player = new MediaPlayer();
        long duration = 0;
        try {
            player.setDataSource(path);
            player.prepare();
            duration = player.getDuration() / 1000;
            return duration;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return duration;
    }

    /**
     * 获取用于存放压缩视频的临时目录
     */
    private File getTempMovieDir() {
        // The movie subdirectory of the app cache is created if absent; mkdirs returning false for
        // an existing directory is harmless here.
        File tempMovie = new File(getCacheDir(), "movie");
        tempMovie.mkdirs();
        return tempMovie;
    }
}
