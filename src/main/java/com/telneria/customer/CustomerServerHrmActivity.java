/*
 * Hosts the "customerServerHrm" React Native screen from CustomerManager, sends the launch
 * intent's extras to JavaScript as one "InitServerHrmParams" event, and later reports native
 * results back as events. In onCreate the root view is set and the init event is sent, and sending
 * waits for the React context when it is not ready yet. onActivityResult turns picked files,
 * gallery media and camera output into maps, using getImageInfo and getVideoInfo, and emits them
 * as "CutomerServerEventFiles" or "CutomerServerEventImages". Permission requests and back presses
 * are bridged to React Native. The RN instance is torn down once through destroy, from either
 * onPause or onDestroy.
 */
package com.telneria.customer;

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

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.telneria.customer.utils.MiPictureHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.imagepicker.ImagePickerPackage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.platform.h5.pulgin.entity.FileUploadItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServerHrmActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;
    /**
     * Set to this activity in onCreate. It is returned by getContext and passed to MiPictureHelper
     * when gallery paths are converted.
     */
    private Context context;
    /**
     * Guards destroy so CustomerManager.onDestroy runs at most once, although both the delayed
     * task from onPause and onDestroy call it.
     */
    private boolean isDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Android6.0及以上状态栏深色字体
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registers this activity with CustomerManager before the root view is requested in
        // loadCache.
        CustomerManager.setPreloadActivity(this);
        loadCache();
        handler = new Handler();
    }

    private void loadCache() {
        // The module name here matches the name destroy passes to CustomerManager.onDestroy, so
        // both calls refer to the same screen.
        setContentView(CustomerManager.getReactRootView(this, null, "customerServerHrm"));
        pushInitParams2JS();

    }

    /**
     * bundle统一转map
     */
    public static Map<String, Serializable> bundleToMap(Bundle bundle) {
        // A null bundle gives an empty map rather than null. Every key is copied, with its value
        // read through getSerializable.
        Map<String, Serializable> map = new HashMap<>();

        if (bundle == null) return map;

        for (String key : bundle.keySet()) {
            map.put(key, bundle.getSerializable(key));
        }
        return map;
    }

    private void pushInitParams2JS() {
        WritableMap params = Arguments.createMap();
        // When the "env" extra is absent, JavaScript receives 2, while the log line below reads
        // the same extra with default 0 and prints 0.
        params.putInt("env", getIntent().getIntExtra("env", 2));
        params.putString("ticket", getIntent().getStringExtra("ticket"));
        params.putString("userPhone", getIntent().getStringExtra("userPhone"));
        params.putString("token", getIntent().getStringExtra("token"));
        params.putString("companyId", getIntent().getStringExtra("companyId"));
        params.putString("clientId", getIntent().getStringExtra("clientId"));

        params.putString("serverId", getIntent().getStringExtra("serverId"));
        params.putString("servername", getIntent().getStringExtra("servername"));
        params.putString("serveravatar", getIntent().getStringExtra("serveravatar"));
        String deviceInfo = DeviceUtils.getUniqueDeviceId();
        // An empty unique device id is replaced by the literal "CustomerServer". Any other value,
        // including null, is passed through as it is.
        params.putString("deviceInfo", "".equals(deviceInfo) ? "CustomerServer" : deviceInfo);
        Log.i("招聘端获取env参数如果没有env 则是打印为0", "" + getIntent().getIntExtra("env", 0));
        //模块可能未初始化完毕，所以需要等在下
        if (CustomerManager.getReactInstanceManager().getCurrentReactContext() == null) {
            // The listener removes itself on its first call, so the init event is sent only once,
            // on the first context that becomes ready. The captured params map is reused.
            CustomerManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    CustomerManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    CustomerManager.sendEvent(reactContext, "InitServerHrmParams", params);
                }
            });
        } else {
            // The context already exists, so the event is sent right away, with no listener.
            CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "InitServerHrmParams", params);
        }


    }

    private void pushSelectFilesJs(List<WritableNativeMap> files) {
        WritableMap params = Arguments.createMap();
        // This result is discarded. Only reArray below is sent.
        Arguments.createArray();
        WritableNativeArray reArray = new WritableNativeArray();
        // Keeps the caller's order. An empty list still sends an event with an empty "files"
        // array.
        for (WritableNativeMap item : files) {
            reArray.pushMap(item);
        }
        params.putArray("files", reArray);
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "CutomerServerEventFiles", params);
    }

    private void pushImagesPathsJs(List<WritableNativeMap> imagePaths) {
        WritableMap params = Arguments.createMap();
        WritableNativeArray array = new WritableNativeArray();
        // Keeps the caller's order. The camera branch of onActivityResult always passes exactly
        // one entry.
        for (WritableNativeMap item : imagePaths) {
            array.pushMap(item);
        }
        params.putArray("images", array);
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "CutomerServerEventImages", params);
    }

    /**
     * 主动去销毁RN实例
     */
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy. If the delayed task from onPause already ran, isDestroyed
        // makes this a no-op.
        destroy();
        super.onDestroy();
    }

    /**
     * RN未处理返回键时调用，执行系统默认的返回（关闭当前页面）
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * 安全的销毁RN实例
     */
    public void destroy() {
        if (!isDestroyed) {
            // Sets the flag after the manager call, so if that call throws, a later call will try
            // again.
            CustomerManager.onDestroy("customerServerHrm");
            isDestroyed = true;
        }
    }

    /**
     * 页面正在结束时，延迟200毫秒再销毁RN实例
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause that ends the activity schedules teardown. A pause from leaving the screen
        // keeps the RN instance.
        if (isFinishing()) {
            // The task is posted on the main thread's looper, and whichever of it and onDestroy
            // runs first does the teardown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            }, 200);
        }
    }

    // 返回键优先交给RN处理
    @Override
    public void onBackPressed() {
        ReactInstanceManager reactInstanceManager = CustomerManager.getReactInstanceManager();
        // With no manager, the back press goes straight to the default behaviour.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    private PermissionListener permissionListener;
    private Handler handler;

    public Context getContext() {
        return context;
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Only the latest listener is kept, so a second request before the first result overwrites
        // the first listener, and that listener is never called.
        permissionListener = listener;
        this.requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null) {
            // Results arrive only when a listener was stored through requestPermissions above.
            // Otherwise they are dropped.
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //外面切换后跳过来的tab
    public void CustomerHrmSwitchTabsResult(int tag, int isFavorite, int isChangePhone) {
        // The parameter order here (tag, isFavorite, isChangePhone) differs from
        // customerGetSelectStatus. seekerId and clientPhone come from the static fields in
        // CustomerHrmModule, which customerGetSelectStatus sets, so they hold whatever that method
        // stored last, or the module's own values if it was never called.
        WritableMap params = Arguments.createMap();
        params.putInt("isChangePhone", isChangePhone);
        params.putInt("isFavorite", isFavorite);
        params.putInt("tag", tag);
        params.putString("seekerId", CustomerHrmModule.seekerId);
        params.putString("clientPhone", CustomerHrmModule.userPhone);
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "CustomerHrmGetSelectStatus", params);
    }

    public void customerGetSelectStatus(int isChangePhone, int isFavorite, int tag, String seekerId, String clientPhone) {
        WritableMap params = Arguments.createMap();
        // These static fields are written before the event is sent, and
        // CustomerHrmSwitchTabsResult later reads them back.
        CustomerHrmModule.userPhone = clientPhone;
        CustomerHrmModule.seekerId = seekerId;
        params.putInt("isChangePhone", isChangePhone);
        params.putInt("isFavorite", isFavorite);
        params.putInt("tag", tag);
        params.putString("seekerId", seekerId);
        params.putString("clientPhone", clientPhone);
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "CustomerHrmGetSelectStatus", params);
    }

    public String getSize(String path) {
        int totalSize = 0;
        File file = new File(path);
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // A missing file or a read error leaves the size at 0, so the method returns "0".
                // available() returns an int count of bytes.
                totalSize = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(totalSize);
    }

    public WritableNativeMap getImageInfo(String path) {
        int totalSize = 0;
        File file = new File(path);
        String width = null;
        String height = null;
        String sizeTxt = "0";
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // Gives the same size text that getSize would compute, "0" when the file is
                // missing or cannot be opened.
                sizeTxt = String.valueOf(totalSize = fis.available());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Width and height come from EXIF tags as strings. If a tag is missing or the file
            // cannot be parsed, the value stays null and is put into the map as null.
            ExifInterface exifInterface = new ExifInterface(path);
            width = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            height = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableNativeMap fileInfo = new WritableNativeMap();
        fileInfo.putString("uri", "file://" + path);
        fileInfo.putString("width", width);
        fileInfo.putString("height", height);
        fileInfo.putString("fileSize", sizeTxt);
        // The type is "image/jpeg" whatever the file's real format. fileName is the full path, not
        // only the last segment.
        fileInfo.putString("type", "image/jpeg");
        fileInfo.putString("fileName", path);
        return fileInfo;
    }


    public WritableNativeMap getVideoInfo(String path) {
        String sizeTxt = getSize(path);
        int w = 0;
        int h = 0;
        int d = 0;

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Height is read first, then width, then duration. If a later read throws
        // a runtime exception, the values already read are kept and the rest stay 0.
        try {
            mmr.setDataSource(path);
            // extractMetadata may return null, and parseInt then throws NumberFormatException, a
            // RuntimeException that the catch below handles.
            h = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            w = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            // The duration key reports milliseconds, so a 3.5 second clip gives 3500.
            d = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException ignore) {
            // 读取失败的项保持为0
        } finally {
            try {
                // The retriever is released even when setDataSource or a parse step fails. Errors
                // from release itself are ignored.
                mmr.release();
            } catch (Exception ignore) {
            }
        }
        WritableNativeMap fileInfo = new WritableNativeMap();
        fileInfo.putString("uri", "file://" + path);
        fileInfo.putInt("width", w);
        fileInfo.putInt("height", h);
        fileInfo.putInt("duration", d);
        fileInfo.putString("fileSize", sizeTxt);
        fileInfo.putString("type", "video/mp4");
        fileInfo.putString("fileName", path);
        return fileInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        List<ReactPackage> packages = CustomerManager.getReactInstanceManager().getPackages();
        for (ReactPackage item : packages) {
            // Every registered ImagePickerPackage gets the result first, before the request codes
            // handled here are checked, whatever the request code is.
            if (item instanceof ImagePickerPackage) {
                ((ImagePickerPackage) item).mModule.onActivityResult(CustomerServerHrmActivity.this, requestCode, resultCode, intent);
            }
        }
        // This branch does not check resultCode. A null intent returns early, which also skips the
        // RESULT_OK branches below.
        if (requestCode == 100) {
            if (intent == null) return;
            List<FileUploadItem> files = intent.getParcelableArrayListExtra("selectUploadFiles");
            List<WritableNativeMap> fileJsList = new ArrayList<WritableNativeMap>();
            Log.e("WZF", "code=100");
            for (FileUploadItem item : files) {
                String path = item.filePath;
                item.file = new File(item.filePath);
                // Reads the length from the file on disk, not from the item's own fields. For
                // example, a 2048-byte file gives "2048", and a missing file gives "0".
                String size = String.valueOf(item.file.length());
                WritableNativeMap fileJs = new WritableNativeMap();
                fileJs.putString("size", size);
                fileJs.putString("uri", "file://" + path);
                fileJs.putString("type", item.suffix);
                fileJs.putString("name", item.fileName);
                Log.e("WZF", path + "");
                fileJsList.add(fileJs);
            }
            pushSelectFilesJs(fileJsList);
        }
        if (resultCode == RESULT_OK) {
            //图片选择
            if (requestCode == 188) {
                // Each selected entry becomes one map, and the whole list is sent in one event.
                List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(intent);
                List<WritableNativeMap> imagePaths = new ArrayList<>();
                for (LocalMedia selectPathItem : selectMedia) {
                    String path = selectPathItem.getPath();
                    // On API levels above 28 the path is converted with MiPictureHelper.getAbPath.
                    // The bounds decode below uses the converted path.
                    if (Build.VERSION.SDK_INT > 28) {
                        // MiPictureHelper.getAbPath is applied when the API level is 29 or higher.
                        // The uri sent to JavaScript is also built from the converted path.
                        path = MiPictureHelper.getAbPath(context, path);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the image bounds are decoded, which fills outWidth and outHeight
                    // without loading pixels. The non-video branch reads those two values.
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    if (bitmap == null) {
                        Log.e("xg", "通过options获取到的bitmap为空 ===");
                    }
                    int h = 0;
                    int w = 0;
                    int d = 0;
                    WritableNativeMap fileInfo = null;

                    // Any path containing ".mp4", in any position, is treated as video. Its size
                    // and duration come from the video metadata, and every other file takes its
                    // size from the bounds decode.
                    if (path.indexOf(".mp4") != -1) {
                        fileInfo = getVideoInfo(path);
                        h = fileInfo.getInt("height");
                        w = fileInfo.getInt("width");
                        d = fileInfo.getInt("duration");

                    } else {
                        // The map from getImageInfo is built here, but only the bounds from
                        // options go into the item.
                        fileInfo = getImageInfo(path);
                        h = options.outHeight;
                        w = options.outWidth;
                    }
                    WritableNativeMap item = new WritableNativeMap();
                    item.putString("uri", "file://" + path);
                    item.putInt("width", w);
                    item.putInt("height", h);
                    item.putInt("duration", d);
                    item.putString("originalPath", selectPathItem.getOriginalPath());
                    // The picker's long size is cast to int, so values above Integer.MAX_VALUE
                    // bytes wrap to a wrong number.
                    item.putInt("fileSize", (int) selectPathItem.getSize());
                    item.putString("fileName", selectPathItem.getFileName());
                    // Unlike the uri, these fields come from the picker entry itself, not from the
                    // converted path.
                    item.putString("type", selectPathItem.getMimeType());
                    imagePaths.add(item);
                }
                pushImagesPathsJs(imagePaths);
            }
            if (resultCode == RESULT_OK && intent != null && requestCode == 101) {
                //拍照
                Bundle bundle = intent.getExtras();
                // Only the first path in "CAMERA_PATH" is reported. A null or empty list ends the
                // method without sending anything.
                ArrayList<String> resultPaths = (ArrayList<String>) bundle.get("CAMERA_PATH");
                if (resultPaths == null || resultPaths.size() == 0) return;
                String cameraPath = resultPaths.get(0);
                List<WritableNativeMap> imagePaths = new ArrayList<>();
                // Uses the same ".mp4" substring test as the gallery branch. Here the whole map
                // from getVideoInfo or getImageInfo is sent as it is.
                if (cameraPath.indexOf(".mp4") != -1) {
                    imagePaths.add(getVideoInfo(cameraPath));
                } else {
                    imagePaths.add(getImageInfo(cameraPath));
                }
                pushImagesPathsJs(imagePaths);
            }
        }
    }
}
