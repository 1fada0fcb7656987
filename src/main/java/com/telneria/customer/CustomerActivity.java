/*
 * Hosts the customer React Native screen and relays native results into it. onCreate registers the
 * activity with CustomerManager as the preload activity, mounts the shared root view for the "app"
 * component and pushes launch extras to JS as an InitParams event. Pickers that CommModule opens
 * on this activity report back through onActivityResult. That method turns file, gallery and
 * camera results into maps and emits them as CutomerEventFiles or CutomerEventImages events. Back
 * presses and permission results are routed through React, and teardown of the "app" instance runs
 * once, shortly after a finishing pause or in onDestroy.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.telneria.customer.utils.MiPictureHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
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

public class CustomerActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    /**
     * Guards destroy_2 so that CustomerManager.onDestroy("app") runs once, whichever of the
     * delayed onPause task or onDestroy reaches it first.
     */
    private boolean isDestroyed = false;
    private ReactRootView mReactRootView;
    private final String TAG = "客服-" + CustomerActivity.class.getSimpleName();

    /**
     * Set to this in onCreate; getContext returns it, and MiPictureHelper uses it to convert
     * gallery paths.
     */
    private Context context;
    private Handler handler;

    //运行时权限
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    /**
     * Holds the listener from the latest requestPermissions call, so a later request replaces an
     * earlier one before its result arrives.
     */
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This status bar flag exists only from API 23, hence the M check around it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // This must come before loadCache, because CommModule fetches this activity through
        // getPreloadActivity to launch pickers whose results return here.
        CustomerManager.setPreloadActivity(this);
        loadCache();
        handler = new Handler();
    }
    private void loadCache(){
        // The root view for the "app" component comes from CustomerManager rather than being built
        // here, and InitParams is sent right after it is attached.
        setContentView(CustomerManager.getReactRootView(this,null,"app"));
        pushInitParams2JS();
    }
    public void setRnView(){
    }
    /**
     * Copies every key of the bundle through getSerializable; a null bundle gives an empty map
     * rather than null.
     */
    public static Map<String, Serializable> bundleToMap(Bundle bundle) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        if (bundle == null) return map;
        Iterator<String> its = bundle.keySet().iterator();
        while (its.hasNext()) {
            String key = its.next();
            map.put(key, bundle.getSerializable(key));
        }
        return map;
    }

    /**
     * 基础参数传递
     */
    private void pushInitParams2JS() {
        ReactContext context = CustomerManager.getReactInstanceManager().getCurrentReactContext();
        WritableMap writableMap = Arguments.createMap();
        // env falls back to 2 when the launch intent has no env extra.
        writableMap.putInt("env", getIntent().getIntExtra("env",2));
        writableMap.putString("ticket", getIntent().getStringExtra("ticket"));
        writableMap.putString("token", getIntent().getStringExtra("token"));
        writableMap.putString("companyId", getIntent().getStringExtra("companyId"));
        writableMap.putString("channelNo", getIntent().getStringExtra("channelNo"));
        String deviceInfo = DeviceUtils.getUniqueDeviceId();
        // An empty device id is replaced by the literal "Customer", so JS never receives an empty
        // deviceInfo.
        if ("".equals(deviceInfo)) {
            deviceInfo = "Customer";
        }
        writableMap.putString("deviceInfo",deviceInfo);
        // cardInfo is added only when the intent carries that bundle. Its conentent field becomes
        // an empty string when absent, and each string of desc is copied into a JS array.
        if(getIntent().getBundleExtra("cardInfo")!=null){
            Bundle bundle = getIntent().getBundleExtra("cardInfo");
            WritableMap cardInfo = Arguments.createMap();
            cardInfo.putString("url", bundle.getString("url"));
            cardInfo.putString("pic", bundle.getString("pic"));
            cardInfo.putString("conentent",bundle.getString("conentent")!=null?bundle.getString("conentent"):"");
            WritableArray array = Arguments.createArray();
            for (String str : bundle.getStringArray("desc")) {
                array.pushString(str.toString());
            }
            cardInfo.putArray("desc", array);

            writableMap.putMap("cardInfo", cardInfo);
        }
        // Emitted as the InitParams event through the context of the React instance that is
        // current at this moment.
        CustomerManager.sendEvent(context, "InitParams", writableMap);
    }

    /**
     * 发送事件给JS，告诉选择的文件地址
     */
    private void pushSelectFilesJs(List<WritableNativeMap> fileNativeMaps){
        ReactContext context = CustomerManager.getReactInstanceManager().getCurrentReactContext();
        WritableMap writableMap = Arguments.createMap();
        WritableArray array = Arguments.createArray();
        WritableNativeArray writableArray = new WritableNativeArray();
        // Each per-file map goes into a native array under the key files, which is emitted as
        // CutomerEventFiles.
        for (WritableNativeMap map:fileNativeMaps) {
            writableArray.pushMap(map);
        }
        writableMap.putArray("files",writableArray);
        CustomerManager.sendEvent(context, "CutomerEventFiles", writableMap);
    }

    /**
     * 发送事件给JS，发送图片路径
     */
    private void pushImagesPathsJs(List<WritableNativeMap> imagesPaths){
        ReactContext context = CustomerManager.getReactInstanceManager().getCurrentReactContext();
        WritableMap writableMap = Arguments.createMap();
        WritableNativeArray writableArray = new WritableNativeArray();
        // Both gallery and camera results end up here: the maps go under images and are emitted as
        // CutomerEventImages.
        for (WritableNativeMap path:imagesPaths) {
            writableArray.pushMap(path);
        }
        writableMap.putArray("images",writableArray);
        CustomerManager.sendEvent(context, "CutomerEventImages", writableMap);
    }
    /**
     * 销毁页面生命周期
     */
    @Override
    protected void onDestroy() {
       // This is the same guarded teardown the delayed task in onPause runs; whichever of the two
       // comes second does nothing.
       destroy_2();
       super.onDestroy();
    }
    @Override
    public void invokeDefaultOnBackPressed(){
        // React calls this when JS leaves a back press unhandled. super bypasses the override
        // below, which would otherwise hand the press back to React again.
        super.onBackPressed();
    }
    private void destroy_2() {
        if (!isDestroyed) {
            CustomerManager.onDestroy("app");
            isDestroyed = true;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // 页面即将结束时，延时200毫秒执行销毁
        if (isFinishing()) {
            // Scheduled only when the activity is really finishing, so it can run before
            // onDestroy; isDestroyed keeps the teardown from running twice.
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
        // When a React instance exists, JS sees the back press first; only without one does the
        // default behaviour run.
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
    /**
     * 运行时权限申请
     */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Stores the listener for onRequestPermissionsResult, then calls the two-argument
        // framework overload, not this method.
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to the listener of the latest request; when none is stored, they are
        // dropped.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * 根据文件路径获取大小
     */
    public String getSize(String path){
        File file = new File(path);
        long fileS = 0;
        int size = 0;
        // Returns the count from FileInputStream.available() as a decimal string, so a 2048-byte
        // file gives "2048". A missing file or a failure to open it yields "0".
        if (file.exists()){
            try (FileInputStream fileStream = new FileInputStream(file)) {
                fileS = fileStream.available();
                size =(int) fileS;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(size);
    }
    /**
     * 根据文件路径获取图片信息
     */
    public WritableNativeMap getImageInfo(String path){
        String size = getSize(path);
        String width = null;
        String height = null;
        // Width and height are the EXIF tag strings and stay null when the file can't be read or
        // lacks those tags. type is always image/jpeg, and fileName holds the full path.
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            width = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            height = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableNativeMap nativeMap = new WritableNativeMap();
        nativeMap.putString("uri", path);
        nativeMap.putString("width", width);
        nativeMap.putString("height", height);
        nativeMap.putString("fileSize", size);
        nativeMap.putString("type", "image/jpeg");
        nativeMap.putString("fileName", path);

        return nativeMap;
    }
    /**
     * 根据文件路径获取视频信息
     */
    public WritableNativeMap getVideoInfo(String path){
        String size = getSize(path);
        int width = 0;
        int height = 0;
        int duration = 0;
        MediaMetadataRetriever mr = new MediaMetadataRetriever();
        try
        {
            mr.setDataSource(path);
            String heightStr = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String widthStr = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String durationStr = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Height, width and duration are parsed in that order. A missing key gives null,
            // parseInt throws, and the catch swallows it, so every value not yet parsed stays 0.
            // Duration is in milliseconds.
            height = Integer.parseInt(heightStr);
            width = Integer.parseInt(widthStr);
            duration= Integer.parseInt(durationStr);
        }
        catch (RuntimeException e)
        {
        }
        finally
        {
            try
            {
                // Runs in finally, so the retriever is freed even when setDataSource fails; any
                // error from release is ignored.
                mr.release();
            }
            catch (Exception ex)
            {
            }
        }
        WritableNativeMap nativeMap = new WritableNativeMap();
        nativeMap.putString("uri", path);
        nativeMap.putInt("width", width);
        nativeMap.putInt("height", height);
        nativeMap.putInt("duration", duration);
        nativeMap.putString("fileSize", size);
        nativeMap.putString("type", "video/mp4");
        nativeMap.putString("fileName", path);

        return nativeMap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to the module of each ImagePickerPackage, whatever its request
        // code, before the cases below run.
        List<ReactPackage> packages = CustomerManager.getReactInstanceManager().getPackages();
        for(ReactPackage reactPackage:packages){
            if(reactPackage instanceof ImagePickerPackage){
                ((ImagePickerPackage) reactPackage).mModule.onActivityResult(this,requestCode, resultCode, data);
            }
        }

        // 选择文件
        if (requestCode == 100) {

            // A code-100 result without data ends handling here; the later branches test other
            // request codes, so they lose nothing.
            if(data == null) return;
            List<FileUploadItem> items = data.getParcelableArrayListExtra("selectUploadFiles");
            /**
             * fileList要发送给JS的LIST
             */
            List<WritableNativeMap> fileList = new ArrayList<>();
            Log.e("WZF","code=100");
            // Each item reports File.length() of its path as size, the path as uri, the suffix as
            // type and its file name. item.file is rebuilt from filePath before the length is
            // read.
            for(FileUploadItem item:items){
                String path = item.filePath;
                //重置
                item.file = new File(item.filePath);
                long fileSize = item.file.length();
                WritableNativeMap writableNativeMap = new WritableNativeMap();
                writableNativeMap.putString("size",String.valueOf(fileSize));
                writableNativeMap.putString("uri",path);
                writableNativeMap.putString("type",item.suffix);
                writableNativeMap.putString("name",item.fileName);
                fileList.add(writableNativeMap);
                Log.e("WZF",path);
            }
            pushSelectFilesJs(fileList);
        }
        //图片选择控件返回
        if(resultCode == RESULT_OK){
            // 188 is the request code that CommModule.callSelectImages passes to PictureSelector.
            if(requestCode == 188){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<WritableNativeMap> localMaps = new ArrayList<>();
                for(LocalMedia media:selectList){
                    int videoWidth=0,videoHight=0,duration=0;
                    String imagePath = media.getPath();
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                        //Android 10 以上适配 另一种写法
                        imagePath = MiPictureHelper.getAbPath(context,imagePath);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                    // and returns no bitmap. The converted path is the one decoded.
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                    if (bitmap == null) {
                        Log.e("xg", "通过options获取到的bitmap为空 ===");
                    }
                    // A path that contains ".mp4" anywhere is treated as video and measured by
                    // getVideoInfo. Anything else takes the decoded bounds, which BitmapFactory
                    // sets to -1 when the file can't be decoded.
                    if(imagePath.indexOf(".mp4")!=-1){
                        WritableNativeMap videoMap = getVideoInfo(imagePath);
                        videoHight = videoMap.getInt("height");
                        videoWidth = videoMap.getInt("width");
                        duration = videoMap.getInt("duration");
                    }else{
                        getImageInfo(imagePath);
                        videoHight = options.outHeight;
                        videoWidth = options.outWidth;
                    }
                    WritableNativeMap localMap = new WritableNativeMap();
                    localMap.putString("uri",imagePath);
                    localMap.putInt("width",videoWidth);
                    localMap.putInt("height",videoHight);
                    localMap.putInt("duration", duration);
                    localMap.putString("originalPath", media.getOriginalPath());
                    // fileSize is the size the picker reports, cast to int; duration stays 0 for
                    // images.
                    localMap.putInt("fileSize", (int) media.getSize());
                    localMap.putString("fileName",media.getFileName());
                    localMap.putString("type",media.getMimeType());
                    localMaps.add(localMap);
                }
                pushImagesPathsJs(localMaps);
            }
        }
        //相机
        if (resultCode == RESULT_OK && data != null) {
            // Camera results need RESULT_OK and data, and only the first path in CAMERA_PATH is
            // used. An absent or empty list ends handling.
            if (requestCode == 101) {
                Bundle bundle = data.getExtras();
                ArrayList<String> buffer = (ArrayList<String>) bundle.get("CAMERA_PATH");
                if (buffer == null || buffer.size() == 0) return;
                String path = buffer.get(0);
                List<WritableNativeMap> localMaps = new ArrayList<>();
                // The same ".mp4" substring test as the gallery branch chooses between video info
                // and image info.
                if(path.indexOf(".mp4")!=-1){
                    WritableNativeMap videoMap = getVideoInfo(path);
                    localMaps.add(videoMap);
                }else{
                    WritableNativeMap writableNativeMap = getImageInfo(path);
                    localMaps.add(writableNativeMap);
                }
                pushImagesPathsJs(localMaps);
            }
        }

    }

}
