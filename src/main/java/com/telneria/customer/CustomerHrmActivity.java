/*
 * Hosts the shared React Native root view for the "hrmApp" module and passes native results back
 * to its JavaScript. On create it registers itself with CustomerManager as the preload activity
 * and sets the cached root view as its content. It then emits "InitClientHrmParams", built from
 * intent extras. onActivityResult turns results from the file selector (request 100), the gallery
 * picker (188) and the camera (101) into maps with uri, size and dimension fields, and emits them
 * as "CutomerEventFiles" or "CutomerEventImages". Back presses and permission requests are routed
 * through React Native, and teardown detaches the root view once, guarded by isDestroyed.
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
import com.facebook.react.bridge.Callback;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements PermissionAwareActivity so React Native modules can request permissions through this
 * activity, and DefaultHardwareBackBtnHandler so React can fall back to the platform back action.
 */
public class CustomerHrmActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {


    private Context context;
    private Handler handler;
    /**
     * Becomes true after destroy_2 first runs. Both the delayed call from onPause and onDestroy
     * reach destroy_2, and this flag makes the detach happen only once.
     */
    private boolean isDestroyed = false;
    private final String TAG = "客服-CustomerActivity";

    private ReactRootView mReactRootView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registered before the view is built, so bridge methods that look up the preload activity
        // (camera, gallery, file selector, resume details) resolve to this instance.
        CustomerManager.setPreloadActivity(this);

        loadCache();
        handler = new Handler();
    }

    private void loadCache() {
        // On the first call, getReactRootView builds the shared manager and starts both cached
        // root views; later launches reuse the same hrmApp view. setContentView adds it as a
        // child, which requires that it has no other parent, and destroy_2 ensures that by
        // detaching it.
        setContentView(CustomerManager.getReactRootView(this, null, "hrmApp"));
        // Needs the manager's React context to exist already, because sendEvent dereferences the
        // context it is given.
        pushInitParams2JS();
    }

    /**
     * Copies each extra by reading its key with getSerializable. A null bundle gives an empty map,
     * and an extra that is not Serializable comes back as a null value.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();

        if (extras == null) {
            return map;
        }
        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Serializable value = extras.getSerializable(key);
            map.put(key, value);
        }
        return map;
    }

    public void setRnView() {

    }

    /**
     * 向RN推送初始化参数
     */
    private void pushInitParams2JS() {

        WritableMap writableMap = Arguments.createMap();

        // env falls back to 2 when the caller passed none.
        int env = getIntent().getIntExtra("env",2);
        writableMap.putInt("env",env);
        String ticket = getIntent().getStringExtra("ticket");
        writableMap.putString("ticket",ticket);
        String token = getIntent().getStringExtra("token");
        writableMap.putString("token",token);
        String userPhone = getIntent().getStringExtra("userPhone");
        writableMap.putString("userPhone",userPhone);
        String companyId = getIntent().getStringExtra("companyId");
        writableMap.putString("companyId",companyId);
        // channelNo is fixed to "hrm" and is never read from the intent.
        String channelNo = "hrm";
        writableMap.putString("channelNo",channelNo);
        String clientId = getIntent().getStringExtra("clientId");
        writableMap.putString("clientId",clientId);
        String serverId = getIntent().getStringExtra("serverId");
        writableMap.putString("serverId",serverId);
        String servername = getIntent().getStringExtra("servername");
        writableMap.putString("servername",servername);
        String serveravatar = getIntent().getStringExtra("serveravatar");
        writableMap.putString("serveravatar",serveravatar);
        String deviceInfo = DeviceUtils.getUniqueDeviceId();
        // An empty id is replaced by the literal "Customer". Any other value, including null, is
        // passed through unchanged.
        writableMap.putString("deviceInfo","".equals(deviceInfo) ? "Customer" : deviceInfo);


        // Reads env with a default of 0, not 2, so when the extra is absent this logs 0 while the
        // map sent to JS holds 2.
        Log.i("求职端获取env参数如果没有env 则是打印为0",getIntent().getIntExtra("env", 0)+"");
        // Emitted through RCTDeviceEventEmitter on the current React context; JS receives the map
        // under this event name.
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "InitClientHrmParams", writableMap);
    }


    /**
     * rn选择文件
     *
     * @param files
     */
    private void pushSelectFilesJs(List<WritableNativeMap> files) {
        WritableMap writableMap = Arguments.createMap();
        Arguments.createArray();

        // Collects the per-file maps into one payload of the form { files: [...] }. An empty list
        // still emits the event, with an empty array.
        WritableNativeArray writableNativeArray = new WritableNativeArray();
        for (WritableNativeMap file : files) {
            writableNativeArray.pushMap(file);
        }
        writableMap.putArray("files", writableNativeArray);
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "CutomerEventFiles", writableMap);
    }

    /**
     * Same shape as the file event, under the key "images"; the gallery and camera branches of
     * onActivityResult both send through here.
     */
    private void pushImagesPathsJs(List<WritableNativeMap> images) {
        WritableMap writableMap = Arguments.createMap();

        WritableNativeArray writableNativeArray = new WritableNativeArray();

        for (WritableNativeMap image : images) {
            writableNativeArray.pushMap(image);
        }
        writableMap.putArray("images", writableNativeArray);
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "CutomerEventImages", writableMap);
    }


    @Override
    protected void onDestroy() {
        // If the delayed call posted by onPause has already run, the flag turns this into a no-op.
        destroy_2();
        super.onDestroy();
    }
    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly rather than this class's onBackPressed, which would hand the press
        // back to React Native again.
        super.onBackPressed();
    }
    /**
     * Only removes the cached hrmApp root view from its parent; the view and the React instance
     * stay cached for the next launch.
     */
    private void destroy_2() {
        if (!isDestroyed) {
            CustomerManager.onDestroy("hrmApp");
            isDestroyed = true;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // When finishing, the detach is posted 200 ms later on a new Handler bound to the main
        // looper. Whichever of this and onDestroy runs first does the work, and the other finds
        // isDestroyed set.
        if (isFinishing()) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroy_2();
                }
            }, 200);

        }
    }
    @Override
    public void onBackPressed() {

        // The press goes to React Native, which lets JS handle it or calls back into
        // invokeDefaultOnBackPressed.
        ReactInstanceManager instanceManager = CustomerManager.getReactInstanceManager();
        if (instanceManager != null) {
            instanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    public Context getContext() {
        return context;
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Only the latest listener is kept. If two requests overlap, both results are delivered to
        // the one that asked last.
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results reach the stored listener only; when none is stored they are dropped.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    private PermissionListener mPermissionListener;
    private PermissionListener permissionListener;
    private Callback mPermissionsCallback;

    /**
     * Sends {code, msg} to JS as "CutomerEventCallRN" through the current React context.
     */
    public void exchangePhone(String msg, int code) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("code", code);
        writableMap.putString("msg", msg);
        Log.e("customer test", writableMap.toString());
        CustomerManager.sendEvent(CustomerManager.getReactInstanceManager().getCurrentReactContext(), "CutomerEventCallRN", writableMap);

    }

    /**
     * Returns the count reported by FileInputStream.available as a decimal string. A missing file,
     * or an exception while opening or reading, gives "0".
     */
    public String getSize(String path) {
        File file = new File(path);
        int size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        return String.valueOf(size);
    }

    /**
     * Width and height are EXIF tag strings and stay null when the tags are missing or the file
     * cannot be parsed. type is fixed to image/jpeg whatever the file holds.
     */
    public WritableNativeMap getImageInfo(String path) {
        String width = null;
        String height = null;
        String size = getSize(path);
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
            width = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            height = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("uri", path);
        writableNativeMap.putString("width", width);
        writableNativeMap.putString("height", height);
        writableNativeMap.putString("fileSize", size);
        writableNativeMap.putString("type", "image/jpeg");
        // fileName carries the full path, the same value as uri.
        writableNativeMap.putString("fileName", path);

        return writableNativeMap;
    }

    /**
     * Height, width and duration (milliseconds) are parsed in that order. A runtime exception
     * leaves the remaining values at 0, and the retriever is released in every case.
     */
    public WritableNativeMap getVideoInfo(String path) {
        String size = getSize(path);
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        int height = 0;
        int width = 0;
        int duration = 0;

        try {
            retr.setDataSource(path);
            // extractMetadata returns null for a missing key, and Integer.parseInt(null) throws
            // NumberFormatException, which the RuntimeException catch absorbs.
            height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

            duration = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

        } catch (RuntimeException ex) {

        } finally {
            try {
                retr.release();
            } catch (Exception ex) {
            }
        }
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("uri", path);
        // Dimensions and duration are put as ints here, while getImageInfo puts strings.
        writableNativeMap.putInt("width", width);
        writableNativeMap.putInt("height", height);
        writableNativeMap.putInt("duration", duration);
        writableNativeMap.putString("fileSize", size);
        writableNativeMap.putString("type", "video/mp4");
        writableNativeMap.putString("fileName", path);

        return writableNativeMap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to the module inside each ImagePickerPackage, then matched
        // by request code below. getReactInstanceManager throws if no manager has been built.
        List<ReactPackage> packages = CustomerManager.getReactInstanceManager().getPackages();
        for (ReactPackage rnPackage : packages) {
            if (rnPackage instanceof ImagePickerPackage) {
                ((ImagePickerPackage) rnPackage).mModule.onActivityResult(this, requestCode, resultCode, data);
            }
        }
        //上传选择文件
        if (requestCode == 100) {
            if (data == null) {
                // No data means nothing was returned. This return also ends the whole method,
                // which is harmless because the other branches need different request codes.
                return;
            } else {
                // When data is present the loop iterates this extra directly, so the extra has to
                // be there.
                List<FileUploadItem> selectResult = data.getParcelableArrayListExtra(
                        "selectUploadFiles");
                List<WritableNativeMap> files = new ArrayList<>();
                Log.e("WZF", "code=100");
                for (FileUploadItem fileUploadItem : selectResult) {
                    String filePath = fileUploadItem.filePath;
                    fileUploadItem.file = new File(fileUploadItem.filePath);
                    //获取文件大小
                    long fileSize = fileUploadItem.file.length();

                    WritableNativeMap writableNativeMap = new WritableNativeMap();
                    writableNativeMap.putString("size", String.valueOf(fileSize));
                    writableNativeMap.putString("uri", filePath);
                    // type carries the item's suffix as the selector supplied it, not a MIME type.
                    writableNativeMap.putString("type", fileUploadItem.suffix);
                    writableNativeMap.putString("name", fileUploadItem.fileName);
                    files.add(writableNativeMap);
                    Log.e("WZF", filePath);
                }

                pushSelectFilesJs(files);
            }


        }

        //选择图片
        if (resultCode == RESULT_OK) {
            // 188 is the request code that CustomerModule.CutomerCallSelectImages passes to the
            // gallery picker.
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                List<WritableNativeMap> images = new ArrayList<>();
                for (LocalMedia media : list) {
                    String path = media.getPath();
                    // Above API 28 the picker's path is replaced by MiPictureHelper.getAbPath.
                    // That replaced path is then decoded, measured and sent as uri; below API 29
                    // the path is used as given.
                    if (Build.VERSION.SDK_INT > 28) {
                        path = MiPictureHelper.getAbPath(context, path);
                    }

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // With inJustDecodeBounds, decodeFile only fills outWidth/outHeight and
                    // returns null, so the log below fires on every item. Bounds are read from the
                    // replaced path and stay -1 if it cannot be decoded.
                    opts.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
                    if (bitmap == null) {
                        Log.e("xg", "通过options获取到的bitmap为空 ===");
                    }
                    int height = 0;
                    int width = 0;
                    int duration = 0;
                    // Any path containing ".mp4" is measured as video; all others use the decoded
                    // bounds and keep duration 0. For example, "/d/clip.mp4" takes the video
                    // branch, while "/d/clip.MP4" takes the image branch because the match is
                    // case-sensitive.
                    if (path.indexOf(".mp4") != -1) {
                        WritableNativeMap map = getVideoInfo(path);
                        height = map.getInt("height");
                        width = map.getInt("width");
                        duration = map.getInt("duration");
                    } else {
                        getImageInfo(path);
                        height = opts.outHeight;
                        width = opts.outWidth;
                    }

                    WritableNativeMap image = new WritableNativeMap();
                    image.putString("uri", path);
                    image.putInt("width", width);
                    image.putInt("height", height);
                    image.putInt("duration", duration);
                    // originalPath is the picker's own value, sent alongside the possibly
                    // rewritten uri.
                    image.putString("originalPath", media.getOriginalPath());
                    // The long size is narrowed to int, so a file over 2,147,483,647 bytes would
                    // wrap to a negative number.
                    image.putInt("fileSize", (int) media.getSize());
                    image.putString("fileName", media.getFileName());
                    image.putString("type", media.getMimeType());
                    images.add(image);
                }
                pushImagesPathsJs(images);
            }


            //拍摄照片
            if (resultCode == RESULT_OK && data != null && requestCode == 101) {
                ArrayList<String> cameraPath = (ArrayList) data.getExtras().get("CAMERA_PATH");
                if (cameraPath == null || cameraPath.size() == 0) {
                    return;
                }
                String path = cameraPath.get(0);
                List<WritableNativeMap> images = new ArrayList<>();

                // The same case-sensitive ".mp4" test picks between the video and image
                // measurements.
                if (path.indexOf(".mp4") != -1) {
                    WritableNativeMap image = getVideoInfo(path);
                    images.add(image);
                } else {
                    WritableNativeMap image = getImageInfo(path);
                    images.add(image);
                }

                pushImagesPathsJs(images);
            }
        }

    }


}
