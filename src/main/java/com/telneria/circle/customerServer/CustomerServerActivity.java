/*
 * Hosts a React Native screen for the "customerServer" module and carries data between the intent,
 * the React Native side and the platform pickers. On create it registers itself with CircleManager
 * and ImagePickerModule, so module calls from JS launch pickers on this activity. It then sends
 * the intent's start-up values to JS as soon as a React context exists. Results from the file
 * picker, the gallery and the camera are turned into lists of per-file maps and sent back as
 * events. Teardown runs through a flag-guarded method, so CircleManager.onDestroy runs at most
 * once whether finishing triggers it from onPause or from onDestroy.
 */
package com.telneria.circle.customerServer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.telneria.circle.CircleManager;
import com.telneria.circle.utils.MiPictureHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.imagepicker.ImagePickerModule;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.platform.h5.pulgin.entity.FileUploadItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements PermissionAwareActivity so React Native modules can request permissions through this
 * activity, and DefaultHardwareBackBtnHandler so JS can hand an unhandled back press back to the
 * platform.
 */
public class CustomerServerActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {
    private ReactRootView mReactRootView;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context field is set before any other setup so later code in this instance can use
        // it.
        context = this;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registering this instance lets CustomerServerModule and the image picker launch their
        // pickers against this activity, so their results come back through onActivityResult here.
        ImagePickerModule.saveActivity(this);
        CircleManager.setPreloadActivity(this);
        loadCache();
    }

    private void loadCache() {
        // The root view is requested under the module name "customerServer"; the start-up values
        // are pushed right after, so JS receives them for this screen.
        setContentView(CircleManager.getReactRootView(this, null, "customerServer"));
        pushInitParams2JS();
        CircleManager.setPreloadActivity(this);
    }

    /**
     * Copies each extra through getSerializable into a new map; a null bundle gives an empty map
     * instead of throwing.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        if (extras == null) return map;
        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.getSerializable(key));
        }
        return map;
    }
    private final String TAG = "客服-CustomerActivity";
    public Context context;

    /**
     * Builds the start-up values from the intent: env defaults to 2 when absent, and ticket, token
     * and companyId are null if their extras are missing.
     */
    private void pushInitParams2JS() {
        final WritableMap params = Arguments.createMap();
        params.putInt("env", getIntent().getIntExtra("env", 2));
        params.putString("ticket", getIntent().getStringExtra("ticket"));
        params.putString("token", getIntent().getStringExtra("token"));
        params.putString("companyId", getIntent().getStringExtra("companyId"));
        String deviceInfo = DeviceUtils.getUniqueDeviceId();
        // An empty device id is replaced by the literal "CustomerServer", so JS always gets a
        // non-empty deviceInfo.
        params.putString("deviceInfo", "".equals(deviceInfo) ? "CustomerServer" : deviceInfo);
        // If React is still starting, the event is deferred until its context is initialised;
        // otherwise it is sent at once to the current context.
        if (null == CircleManager.getReactInstanceManager().getCurrentReactContext()) {
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // The listener removes itself before sending, so the values go out once even
                    // if the React context is created again later.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    CircleManager.sendEvent(context, "InitCustomerServerParams", params);
                }
            });
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitCustomerServerParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        destroy_2();
        super.onDestroy();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shared by both teardown paths below, so CircleManager.onDestroy("customerServer") runs only
     * on the first call to destroy_2.
     */
    private boolean isDestroyed = false;

    private void destroy_2() {
        if (!isDestroyed) {
            CircleManager.onDestroy("customerServer");
            isDestroyed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            // When finishing, React Native cleanup is delayed 200 ms; if onDestroy arrives first,
            // the flag turns this later call into a no-op.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟清理RN环境
                    destroy_2();
                }
            }, 200);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to React Native first so JS can handle them; if JS does not, it calls
        // invokeDefaultOnBackPressed, which falls through to the normal activity behaviour.
        ReactInstanceManager mReactInstanceManager = CircleManager.getReactInstanceManager();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Only the most recent listener is kept; a second request before the first result replaces
        // it.
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    private PermissionListener permissionListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only when a listener was stored; otherwise they are dropped
        // without reaching the superclass.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns the byte count reported by the stream's available() as a string, or "0" when the
     * file is missing or cannot be opened.
     */
    public String getSize(String filePth) {
        int len = 0;
        File f = new File(filePth);
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                len = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(len);

    }

    /**
     * Width and height come from the EXIF tags as strings and stay null if a tag is absent or the
     * EXIF read fails. The type is always reported as "image/jpeg" and fileName holds the full
     * path.
     */
    public WritableNativeMap getImageInfo(String path) {
        String fileSize = getSize(path);
        String imgHeight = null;
        String imgWidth = null;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
            imgWidth = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            imgHeight = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableNativeMap recorder = new WritableNativeMap();
        recorder.putString("uri", "file://" + path);
        recorder.putString("width", imgWidth);
        recorder.putString("height", imgHeight);
        recorder.putString("fileSize", fileSize);
        recorder.putString("type", "image/jpeg");
        recorder.putString("fileName", path);
        return recorder;
    }
    /**
     * Width, height and duration stay 0 if the metadata cannot be read. Duration is in
     * milliseconds. Release is always attempted, and its failure is ignored.
     */
    public WritableNativeMap getVideoInfo(String path) {
        String fileSize = getSize(path);
        long duration = 0;
        int height = 0;
        int width = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            // A missing key makes Integer.parseInt(null) throw a NumberFormatException, which the
            // RuntimeException catch absorbs. The reads run height, width, duration, so if width
            // is missing, height keeps its value while width and duration stay 0.
            height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            duration = Integer.parseInt(mmr.extractMetadata((MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (RuntimeException var9) {
        } finally {
            try {
                mmr.release();
            } catch (Exception var8) {
            }
        }
        WritableNativeMap recorder = new WritableNativeMap();
        recorder.putString("uri", "file://" + path);
        recorder.putInt("width", width);
        recorder.putInt("height", height);
        recorder.putInt("duration", (int) duration);
        recorder.putString("fileSize", fileSize);
        recorder.putString("type", "video/mp4");
        recorder.putString("fileName", path);
        return recorder;
    }

    /**
     * Wraps the maps in a "files" array and emits CutomerEventFiles to the current React context;
     * used only for the file picker result.
     */
    private void pushSelectFilesJs(List<WritableNativeMap> paths) {
        WritableMap paramsMap = Arguments.createMap();
        WritableArray files = Arguments.createArray();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap writableMap : paths) {
            array.pushMap(writableMap);
        }
        paramsMap.putArray("files", array);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "CutomerEventFiles", paramsMap);
    }

    /**
     * Emits the maps under "images" as CutomerEventImages; both the gallery and the camera
     * branches report through this one event.
     */
    private void pushImagesPathsJs(List<WritableNativeMap> paths) {
        WritableMap paramsMap = Arguments.createMap();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap writableMap : paths) {
            array.pushMap(writableMap);
        }
        paramsMap.putArray("images", array);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "CutomerEventImages", paramsMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 文件选择
         */
        if (requestCode == 100) {
            // This branch does not check resultCode, only that data is present; returning here
            // also skips the _onActivityResult hook at the end.
            if (data == null) {
                return;
            }
            List<WritableNativeMap> paths = new ArrayList<>();
            List<FileUploadItem> list = data.getParcelableArrayListExtra("selectUploadFiles");
            for (FileUploadItem item : list) {
                String path = item.filePath;
                item.file = new File(item.filePath);
                // File.length() gives the size in bytes, or 0 if the path does not exist; "type"
                // carries the item's suffix rather than a MIME type.
                long fileSize = item.file.length();//单位是字节
                WritableNativeMap map = new WritableNativeMap();
                map.putString("size", String.valueOf(fileSize));
                map.putString("uri", "file://" + path);
                map.putString("type", item.suffix);
                map.putString("name", item.fileName);
                paths.add(map);
                Log.e("WZF", path);
            }
            pushSelectFilesJs(paths);
        }
        /**
         *      图库
         */
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<WritableNativeMap> paths = new ArrayList<>();
            int height = 0;
            int width = 0;
            int duration = 0;
            for (LocalMedia localMedia : selectList) {
                String path = localMedia.getPath();
                // On API levels above 28 the picker's path is replaced by the one
                // MiPictureHelper.getAbPath returns before any decoding.
                if (Build.VERSION.SDK_INT > 28) {
                    path = MiPictureHelper.getAbPath(getContext(), path);
                }
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile fill only opt.outWidth and opt.outHeight,
                // which the image branch uses below; it returns no pixel data.
                opt.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
                if (bitmap == null) {
                    Log.e("xg", "通过options获取到的bitmap为空 ===");
                }
                // A path counts as video whenever it contains ".mp4" anywhere, e.g.
                // "/dcim/clip.mp4"; anything else takes the image branch with duration 0.
                if (path.indexOf(".mp4") != -1) {
                    WritableNativeMap metaData = getVideoInfo(path);
                    height = metaData.getInt("height");
                    width = metaData.getInt("width");
                    duration = metaData.getInt("duration");
                } else {
                    getImageInfo(path);
                    height = opt.outHeight;
                    width = opt.outWidth;
                    duration = 0;
                }

                WritableNativeMap recorder = new WritableNativeMap();
                recorder.putString("uri", "file://" + path);
                recorder.putInt("width", width);
                recorder.putInt("height", height);
                recorder.putInt("duration", duration);
                recorder.putString("originalPath", localMedia.getOriginalPath());
                // Unlike getImageInfo, this map carries fileSize as an int from LocalMedia, cast
                // from its long size.
                recorder.putInt("fileSize", (int) localMedia.getSize());
                recorder.putString("fileName", localMedia.getFileName());
                recorder.putString("type", localMedia.getMimeType());
                paths.add(recorder);
            }
            pushImagesPathsJs(paths);
        }
        /**
         *      相机返回
         */
        if (resultCode == RESULT_OK && data != null) {
            // Only the first entry of CAMERA_PATH is reported; a missing or empty list returns
            // early and skips _onActivityResult.
            if (requestCode == 101) {
                Bundle bundle = data.getExtras();
                ArrayList<String> stringArrayList = (ArrayList<String>) bundle.get("CAMERA_PATH");
                if (stringArrayList == null || stringArrayList.size() == 0) {
                    return;
                }
                String path = stringArrayList.get(0);
                List<WritableNativeMap> paths = new ArrayList<>();
                if (path.indexOf(".mp4") != -1) {
                    WritableNativeMap recorder = getVideoInfo(path);
                    paths.add(recorder);
                } else {
                    WritableNativeMap recorder = getImageInfo(path);
                    paths.add(recorder);
                }
                pushImagesPathsJs(paths);
            }

        }
        // Subclasses get every result with the same arguments, after the built-in handling, unless
        // one of the early returns above was taken.
        _onActivityResult(requestCode, resultCode, data);
    }

    public Context getContext() {
        return this;
    }

    /**
     * 用于重写
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void _onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void setRnView() {

    }

}
