/*
 * Hosts the React Native screen "customerServerHrm" and relays native results to it. On creation
 * it registers itself with ImagePickerModule and as CircleManager's preload activity, shows the
 * root view, and sends the launch parameters from the Intent extras to JavaScript as
 * "InitServerHrmParams". If the React context is not ready yet, it waits for it before sending.
 * Back presses and permission results go through the shared ReactInstanceManager and the stored
 * PermissionListener. Results from the file picker (request 100), the PictureSelector gallery and
 * the camera (request 101) become maps of uri, size, dimensions and type, sent to JavaScript as
 * events.
 */
package com.telneria.circle.customerServer;

import android.annotation.SuppressLint;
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

public class CustomerHrmServerActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler{
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    /**
     * Set by destroy_2 so that CircleManager.onDestroy runs at most once, although both onPause
     * (when finishing) and onDestroy call destroy_2.
     */
    private boolean isDestroyed = false;
    /**
     * Listener handed over by React in requestPermissions; onRequestPermissionsResult forwards
     * results to it, and each new request replaces the previous one.
     */
    private PermissionListener permissionListener;
    public Context context;
    private ReactRootView mReactRootView;
    private Handler handler;
    private final String TAG = "客服-CustomerActivity";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 and switches the status bar icons to
        // a dark style.
        if (Build.VERSION.SDK_INT >= 23){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registered before the view is built so that modules acting on the preload activity, such
        // as CustomerModule's pickers and camera, launch from this instance and deliver their
        // results here.
        ImagePickerModule.saveActivity(this);
        CircleManager.setPreloadActivity(this);
        loadCache();
    }

    /**
     * 加载RN根视图并向RN端推送初始化参数
     */
    private void loadCache() {
        // The root view for component "customerServerHrm" is shown first; the init event is sent
        // only after the view is set.
        setContentView(CircleManager.getReactRootView(this,null,"customerServerHrm"));
        pushInitParams2JS();
        CircleManager.setPreloadActivity(this);

    }

    /**
     * Copies every key of the bundle with getSerializable; a null bundle yields an empty map
     * rather than null.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();

        if (extras == null) {
            return map;
        }

        Iterator<String> ite = extras.keySet().iterator();
        while (ite.hasNext()) {
            String key = ite.next();
            map.put(key, extras.getSerializable(key));
        }

        return map;
    }

    /******
     *函数描述: 初始化发送至rn端参数
     */
    private void pushInitParams2JS() {
        WritableMap params = Arguments.createMap();
        // env falls back to 2 when the Intent lacks it; string extras that are absent are sent as
        // null.
        params.putInt("env", getIntent().getIntExtra("env", 2));
        params.putString("ticket", getIntent().getStringExtra("ticket"));
        params.putString("userPhone", getIntent().getStringExtra("userPhone"));
        params.putString("sid", getIntent().getStringExtra("sid"));
        params.putString("token", getIntent().getStringExtra("token"));
        params.putString("companyId", getIntent().getStringExtra("companyId"));
        params.putString("serverid", getIntent().getStringExtra("serverid"));
        params.putString("servername", getIntent().getStringExtra("servername"));
        params.putString("serveravatar", getIntent().getStringExtra("serveravatar"));
        // An empty device id is replaced with the literal "CustomerServer", so deviceInfo is never
        // empty.
        String imei = DeviceUtils.getUniqueDeviceId();
        params.putString("deviceInfo", "".equals(imei)?"CustomerServer":imei);
        // With no React context yet the event would have no receiver, so a one-shot listener sends
        // it once the context is initialized and removes itself so that later context
        // initializations do not send it again.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    CircleManager.sendEvent(context, "InitServerHrmParams", params);
                }
            });
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitServerHrmParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        destroy_2();
        super.onDestroy();
    }
    /**
     * React Native calls this when JavaScript does not handle the back press; it falls through to
     * the platform default, which finishes the activity.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    //防止onPause和onDestroy都调用destroy()条件判断放在了这个函数中
    private void destroy_2() {
        if (!isDestroyed) {
            CircleManager.onDestroy("customerServerHrm");
            isDestroyed = true;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Teardown runs only when the activity is finishing, 200 ms after the pause; the
        // isDestroyed flag stops the later onDestroy from repeating it.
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
        // The back press goes to React first, which calls invokeDefaultOnBackPressed if JavaScript
        // does not consume it.
        ReactInstanceManager reactInstanceMgr = CircleManager.getReactInstanceManager();
        if (reactInstanceMgr != null) {
            reactInstanceMgr.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void requestPermissions(String[] strings, int i, PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        // Delegates to the platform Activity.requestPermissions; the result comes back through
        // onRequestPermissionsResult below.
        requestPermissions(strings, i);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Returns the byte count as a decimal string, taken from FileInputStream.available(), which is
     * an int. A missing file, or one that cannot be opened, yields "0".
     */
    public String getSize(String imgPath) {
        File file = new File(imgPath);//图片路径
        int mFileSize= 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                mFileSize = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return String.valueOf(mFileSize);
    }

    /**
     * Width and height come from EXIF tags as strings and stay null when the tags are absent or
     * the file cannot be read. The type is always "image/jpeg", and fileName holds the full path.
     */
    public WritableNativeMap getImageInfo(String path){
        String size = getSize(path);
        ExifInterface exifInterface = null;
        String imageHeight = null;
        String imageWidth = null;
        try {
            exifInterface = new ExifInterface(path);
            imageWidth = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            imageHeight = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);

        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableNativeMap mediaInfo = new WritableNativeMap();
        mediaInfo.putString("uri", "file://"+path);
        mediaInfo.putString("width",imageWidth);
        mediaInfo.putString("height",imageHeight);
        mediaInfo.putString("fileSize", size);
        mediaInfo.putString("type",  "image/jpeg");
        mediaInfo.putString("fileName", path);
        return  mediaInfo;
    }

    /**
     * Height, width and duration (milliseconds) are parsed in that order. The first failure, such
     * as parseInt(null) for a missing key, leaves that value and the later ones at 0. For example,
     * a file lacking width metadata keeps its height but reports width 0 and duration 0. The type
     * is always "video/mp4".
     */
    public WritableNativeMap getVideoInfo(String filePath) {
        String fileSize = getSize(filePath);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        int width = 0;
        int height = 0;
        int duration = 0;
        try {
            media.setDataSource(filePath);
            height = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            width = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            duration = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            // Keep the values read so far.
        } finally {
            try {
                media.release();
            } catch ( Exception ex ) {
                // Ignore failures while cleaning up.
            }
        }
        WritableNativeMap mediaInfo = new WritableNativeMap();
        mediaInfo.putString("uri", "file://"+filePath);
        mediaInfo.putInt("width",width);
        mediaInfo.putInt("height",height);
        mediaInfo.putInt("duration", duration);
        mediaInfo.putString("fileSize", fileSize);
        mediaInfo.putString("type",  "video/mp4");
        mediaInfo.putString("fileName", filePath);
        return  mediaInfo;
    }

    /**
     * Wraps the maps in an array under "files" and sends the event "CutomerEventFiles" to the
     * current React context; the JavaScript listener must use exactly this name.
     */
    private void pushSelectFilesJs(List<WritableNativeMap> files) {
        WritableMap map = Arguments.createMap();
        Arguments.createArray();
        WritableNativeArray filesArray = new WritableNativeArray();
        for (WritableNativeMap writableNativeMap : files) {
            filesArray.pushMap(writableNativeMap);
        }
        map.putArray("files",filesArray);
        CircleManager
                .sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(),"CutomerEventFiles",map);

    }

    /**
     * Same shape as pushSelectFilesJs but under key "images" with event "CutomerEventImages"; both
     * gallery and camera results use it.
     */
    private void pushImagesPathsJs(List<WritableNativeMap> files) {
        WritableMap map = Arguments.createMap();
        WritableNativeArray filesArray = new WritableNativeArray();
        for (WritableNativeMap writableNativeMap : files) {
            filesArray.pushMap(writableNativeMap);
        }
        map.putArray("images",filesArray);
        CircleManager
                .sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(),"CutomerEventImages",map);

    }

    /**
     * Sends the same "CustomerHrmGetSelectStatus" event as customerGetSelectStatus, without
     * seekerId and clientPhone; note that the parameter order here is tag, isFavorite,
     * isChangePhone, the reverse of that method.
     */
    public void CustomerHrmSwitchTabsResult(int tag,int isFavorite, int isChangePhone) {
        WritableMap map = Arguments.createMap();
        map.putInt("isChangePhone",isChangePhone);
        map.putInt("isFavorite",isFavorite);
        map.putInt("tag",tag);
        CircleManager
                .sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(),"CustomerHrmGetSelectStatus",map);
    }

    public void customerGetSelectStatus(int isChangePhone, int isFavorite, int tag, String seekerId, String clientPhone) {
        WritableMap map = Arguments.createMap();
        map.putInt("isChangePhone",isChangePhone);
        map.putInt("isFavorite",isFavorite);
        map.putInt("tag",tag);
        map.putString("seekerId",seekerId);
        map.putString("clientPhone",clientPhone);
        CircleManager
                .sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(),"CustomerHrmGetSelectStatus",map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 is handled whatever the resultCode. A null Intent returns from the whole
        // method, so the later branches and _onActivityResult are skipped.
        if(requestCode == 100) {
            if(data == null) return;
            List<FileUploadItem> dataList = data.getParcelableArrayListExtra("selectUploadFiles");
            List<WritableNativeMap> fileList = new ArrayList<WritableNativeMap>();
            for (FileUploadItem item : dataList) {
                String filePath = item.filePath;
                item.file = new File(item.filePath);
                // File.length() gives 0 for a missing file; "type" carries the item's suffix, not
                // a MIME type.
                long size = item.file.length();
                WritableNativeMap fileObj = new WritableNativeMap();
                fileObj.putString("size", String.valueOf(size));
                fileObj.putString("uri", "file://"+filePath);
                fileObj.putString("type", item.suffix);
                fileObj.putString("name", item.fileName);
                fileList.add(fileObj);
                Log.e("WZF",filePath);
            }
            pushSelectFilesJs(fileList);
        }
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){

            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<WritableNativeMap> filesArray = new ArrayList<WritableNativeMap>();
            for (LocalMedia localMedia : selectList) {
                String path = localMedia.getPath();
                // Above API 28, the path used for the uri and for the metadata is the one returned
                // by MiPictureHelper.getAbPath. The bounds decode below reads the same path.
                if (Build.VERSION.SDK_INT > 28 ) {
                    path =    MiPictureHelper.getAbPath(this.getContext(),path);
                }
                int height = 0;
                int width = 0;
                int duration = 0;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                // With inJustDecodeBounds, decodeFile returns null even on success and only fills
                // opts.outWidth and outHeight, which are -1 when the file cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
                if(bitmap == null){
                    Log.e("xg", "通过options获取到的bitmap为空 ===");
                }
                // Any path containing ".mp4" anywhere is measured as a video; every other path
                // takes its size from the bounds decode above.
                if(path.indexOf(".mp4")!=-1){
                    WritableNativeMap info = getVideoInfo(path);
                   height = info.getInt("height");
                   width = info.getInt("width");
                   duration = info.getInt("duration");
                }else{
                   getImageInfo(path);
                    height = opts.outHeight;
                    width = opts.outWidth;
                }

                WritableMap dataMap = new WritableNativeMap();
                dataMap.putString("uri","file://"+path);
                dataMap.putInt("width",width);
                dataMap.putInt("height",height);
                dataMap.putInt("duration", duration);
                dataMap.putString("originalPath", localMedia.getOriginalPath());
                // LocalMedia's size is cast to int here, unlike the string sizes in the other
                // result maps.
                dataMap.putInt("fileSize", (int) localMedia.getSize());
                dataMap.putString("fileName", localMedia.getFileName());
                dataMap.putString("type", localMedia.getMimeType());
                filesArray.add((WritableNativeMap) dataMap);
            }
            pushImagesPathsJs(filesArray);
        }
        // Request 101 reads the path list under "CAMERA_PATH" and sends only its first entry. A
        // missing or empty list returns early, which skips _onActivityResult.
        if (resultCode == RESULT_OK && data!=null && requestCode == 101 ){
            ArrayList<String> list = (ArrayList<String>) data.getExtras().get("CAMERA_PATH");
            if(list == null || list.size() == 0) return;
            String path = list.get(0);
            List<WritableNativeMap> filesArray = new ArrayList<WritableNativeMap>();
            if(path.indexOf(".mp4")!=-1){
                    WritableNativeMap info = getVideoInfo(path);
                filesArray.add(info);
                }else{
                WritableNativeMap info = getImageInfo(path);
                filesArray.add(info);
            }
            pushImagesPathsJs(filesArray);
        }
        // Hook for subclasses, reached unless an earlier branch returned; the base version does
        // nothing.
        _onActivityResult(requestCode, resultCode, data);
    }

    public void _onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public Context getContext() {
        return this;
    }

    public void setRnView() {

    }
}
