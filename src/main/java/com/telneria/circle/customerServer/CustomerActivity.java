/*
 * Hosts the React Native "customer" screen and moves data between the launch intent, picker
 * results and JS events. onCreate sets a light status bar, then loadCache installs the root view
 * that CircleManager provides and pushes the launch parameters to JS as "InitParams", waiting for
 * the React context if it does not exist yet. onActivityResult turns the results of request codes
 * 100 (file selection), 188 (picture selector) and 101 (camera) into maps with uri, size and
 * dimensions, and emits them as "CutomerEventFiles" or "CutomerEventImages". Teardown goes through
 * destroy_2, which the isDestroyed flag limits to a single run.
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

public class CustomerActivity extends AppCompatActivity  implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {


    private Handler handler;
    private Callback mPermissionsCallback;
    private ReactRootView mReactRootView;
    /**
     * Both onDestroy and the delayed runnable in onPause call destroy_2, and this flag makes
     * CircleManager.onDestroy("customer") run only the first time.
     */
    private boolean isDestroyed = false;
    private final String TAG = "客服-CustomerActivity";



    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registering the activity here lets other code reach it through
        // CircleManager.getPreloadActivity; CustomerHrmModule uses it as the Context for the
        // resume jump.
        CircleManager.setPreloadActivity(this);

        //RN加载缓存
        loadCache();
    }

    private void loadCache() {
        setContentView(CircleManager.getReactRootView(this,null,"customer"));//创建视图
        pushInitParams2JS();
        CircleManager.setPreloadActivity(this);
    }

    /**
     * Each key is read with getSerializable and stored under the same name. A null bundle yields
     * an empty map rather than null.
     */
    public static Map<String, Serializable> bundleToMap(Bundle bundle) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        if (bundle == null) {
            return map;
        }
        Set<String> keySet = bundle.keySet();
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = bundle.getSerializable(key);
            map.put(key, (Serializable) value);
        }
        return map;
    }

    /**
     * 把启动参数（环境、ticket、token、卡片信息等）推送给 JS
     */
    private void pushInitParams2JS() {
        WritableMap params = Arguments.createMap();
        // 环境参数 env
        int env = getIntent().getIntExtra("env",2);
        // When the intent has no "env" extra, 2 is sent.
        params.putInt("env",env);
        // 环境参数 ticket
        params.putString("ticket",getIntent().getStringExtra("ticket"));
        // 环境参数 token
        params.putString("token",getIntent().getStringExtra("token"));
        // 环境参数 companyId
        params.putString("companyId",getIntent().getStringExtra("companyId"));
        // 环境参数 channelNo
        params.putString("channelNo",getIntent().getStringExtra("channelNo"));
        // 环境参数 deviceInfo
        String deviceId = DeviceUtils.getUniqueDeviceId();
        // An empty device id is replaced with "Customer", so JS never receives an empty
        // deviceInfo.
        params.putString("deviceInfo","".equals(deviceId)?"Customer":deviceId);


        Log.i("cardInfo", getIntent().getBundleExtra("cardInfo")+"");
        // The card block is sent only when the intent carries a "cardInfo" bundle. The key
        // "conentent" is read and written with that exact spelling, and a missing value becomes
        // "". Each entry of "desc" is pushed into a JS array in order.
        if (getIntent().getBundleExtra("cardInfo") != null){
            Bundle  cardInfo = getIntent().getBundleExtra("cardInfo");
            WritableMap   map  = Arguments.createMap();
            map.putString("url",cardInfo.getString("url"));
            map.putString("pic",cardInfo.getString("pic"));
            map.putString("conentent",cardInfo.getString("conentent") != null ? cardInfo.getString("conentent")  : "");
            WritableArray  array = Arguments.createArray();
            String[] desc = cardInfo.getStringArray("desc");
            for (String str : desc ){
                array.pushString(str.toString());
            }
            map.putArray("desc",array);
            params.putMap("cardInfo",map);
        }

        // If JS is not running yet, an event sent now would have no context to go to. The listener
        // waits for initialization, removes itself so it fires only once, and then sends the same
        // params.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null){
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    CircleManager.sendEvent(context, "InitParams", params);
                }
            });
        }else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitParams", params);
        }
        
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy_2();
    }

    private void destroy_2() {
        if (!isDestroyed) {
            CircleManager.onDestroy("customer");
            isDestroyed = true;
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React calls this when JS does not handle back, and it falls through to the default
        // behavior, which finishes the activity.
        super.onBackPressed();
    }




    @Override
    protected void onPause() {
        super.onPause();
        if(isFinishing()) {
            // When the activity is finishing, teardown is scheduled 200 ms after pause, so it does
            // not wait for onDestroy. The isDestroyed flag stops the later onDestroy from
            // repeating it.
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
        ReactInstanceManager reactInstanceManager = CircleManager.getReactInstanceManager();
        // Back is routed to React first so JS can handle it. Only when no instance manager exists
        // does the default back run.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        }else {
            super.onBackPressed();
        }
    }

    private PermissionListener permissionListener;
    private PermissionListener mPermissionListener;
    @Override
    public void requestPermissions( String[] permissions,  int requestCode,  PermissionListener listener) {
        // Only the most recent listener is kept, and onRequestPermissionsResult forwards every
        // result to it whatever the request code.
        permissionListener = listener;
        this.requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null)
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch does not check resultCode. A null data returns at once, which also skips
        // _onActivityResult at the end.
        if (requestCode == 100){
            if (data == null){
                return;
            }

            List<FileUploadItem> lists = data.getParcelableArrayListExtra("selectUploadFiles");
            List<WritableNativeMap> listwm = new ArrayList<>();
            for (FileUploadItem item : lists){
                String filePath = item.filePath;
                item.file = new File(item.filePath);
                long fileSize = item.file.length();
                WritableNativeMap map2 = new WritableNativeMap();
                map2.putString("size",String.valueOf(fileSize));
                map2.putString("uri","file://" + filePath);
                map2.putString("type",item.suffix);
                map2.putString("name",item.fileName);
                listwm.add(map2);
                Log.e("WZF", filePath);
            }
                pushSelectFilesJs(listwm);
        }

        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            List<WritableNativeMap> mediaInfos = new ArrayList<>();

            for (LocalMedia media : selectList) {
                String realPath = media.getPath();

                // On API levels above P, the selector path is converted with
                // MiPictureHelper.getAbPath before it is decoded or measured.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    realPath = MiPictureHelper.getAbPath(this.getContext(), realPath);
                }

                BitmapFactory.Options opt = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
                // outHeight, so the null log below is expected. The bounds come from
                // realPath.
                opt.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(realPath, opt);//此时返回bitmap为空
                if (bitmap == null){
                    Log.e("xg","通过options获取到的bitmap为空 ===");
                }
                int imgH = 0;
                int imgW = 0;
                int duration = 0;
                // Any path containing ".mp4" is treated as video, for example "/x/a.mp4.jpg".
                // Images take their size from the bounds decoded above, and the map returned by
                // getImageInfo is discarded here.
                if (realPath.indexOf(".mp4") != -1){
                    WritableNativeMap videoData = getVideoInfo(realPath);
                    imgH = videoData.getInt("height");
                    imgW = videoData.getInt("width");
                    duration = videoData.getInt("duration");
                } else {
                    // 图片 获取宽高
                    /**
                     *    获取图片的宽、高
                     *    上面将 options.inJustDecodeBounds 设为 true 时，BitmapFactory 只会解析图片的原始宽高信息，并不会去真正的加载图片
                     */
                    getImageInfo(realPath);
                    imgH = opt.outHeight;
                    imgW = opt.outWidth;
                }

                // In this map width, height, duration and fileSize are ints, while getImageInfo
                // and getVideoInfo send fileSize as a string, and getImageInfo also sends width
                // and height as strings.
                WritableNativeMap localMediaJs = new WritableNativeMap();
                localMediaJs.putString("uri","file://" + realPath); // 加上file//：协议
                localMediaJs.putInt("width",imgW);
                localMediaJs.putInt("height",imgH);
                localMediaJs.putInt("duration",duration);
                localMediaJs.putString("originalPath",media.getOriginalPath());
                localMediaJs.putInt("fileSize",(int) media.getSize());
                localMediaJs.putString("fileName",media.getFileName());
                localMediaJs.putString("type",media.getMimeType());
                mediaInfos.add(localMediaJs);
            }
            pushImagesPathsJs(mediaInfos);
        }

        if (requestCode == 101 &&
                resultCode == RESULT_OK &&
                data != null) {
            Bundle b = data.getExtras();
            // Only the first path in CAMERA_PATH is used. An empty or missing list returns early
            // and skips _onActivityResult.
            ArrayList<String> mImageList = (ArrayList<String>)b.get("CAMERA_PATH");
            if (mImageList == null ||
                    mImageList.size() == 0) {
                return;
            }
            String mPath = mImageList.get(0);

            List<WritableNativeMap> mediaList = new ArrayList<>();
            if (mPath.indexOf(".mp4") != -1){
                //视频
                WritableNativeMap videoData = getVideoInfo(mPath);
                mediaList.add(videoData);
            } else {
                // 图片
                WritableNativeMap imageInfo = getImageInfo(mPath);
                mediaList.add(imageInfo);
            }

            pushImagesPathsJs(mediaList);

        }

        //交给可被外面重写的 _onActivityResult
        _onActivityResult(requestCode, resultCode, data);
    }

    /*获取视频的信息*/
    public WritableNativeMap getVideoInfo(String mPath){
        // The returned map always has type "video/mp4", fileName set to the full path, and
        // fileSize as the string from getSize.
        String size = getSize(mPath);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        int imgH = 0;
        int imgW = 0;
        int duration = 0;
        // Metadata keys 19, 18 and 9 are parsed into height, width and duration. Runtime
        // exceptions are caught, and on them all three stay 0.
        try {
            media.setDataSource(mPath);
            imgH = Integer.parseInt(media.extractMetadata(19));
            imgW = Integer.parseInt(media.extractMetadata(18));
            duration = Integer.parseInt(media.extractMetadata(9));
        } catch (RuntimeException e) {

        } finally {
            // The retriever is always released, and any exception from release is
            // swallowed.
            try {
                media.release();
            } catch (Exception ex) {
            }
        }
        WritableNativeMap localMediaJs = new WritableNativeMap();
        localMediaJs.putString("uri","file://" + mPath); // 加上file//：协议
        localMediaJs.putInt("width",imgW);
        localMediaJs.putInt("height",imgH);
        localMediaJs.putInt("duration",duration);
        localMediaJs.putString("fileSize",size);
        localMediaJs.putString("type","video/mp4");
        localMediaJs.putString("fileName",mPath);
        return localMediaJs;
    }
    /*获取文件的大小*/
    public String getSize(String path){
        File file = new File(path);
        //如果file 存在
        int fileSize = 0;
        if (file.exists()){
            // The size is read through FileInputStream.available(), and "0" is returned when the
            // file is missing or cannot be opened.
            try (FileInputStream fis = new FileInputStream(file)) {
                fileSize = fis.available();  //获取文件大小

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return String.valueOf(fileSize);
    }
    /*获取图片的信息*/
    public WritableNativeMap getImageInfo(String mPath){
        String size = getSize(mPath);
        // 通过 Exif 获取图片宽高
        String imgH = null;
        String imgW = null;
        // The width and length are taken as Exif strings. They stay null when a tag is absent or
        // an IOException is thrown, and the type is always reported as "image/jpeg".
        try {
            ExifInterface exif = new ExifInterface(mPath);
            String width = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String length = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            imgW = width;
            imgH = length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableNativeMap localMediaJs = new WritableNativeMap();
        localMediaJs.putString("uri","file://" + mPath); // 加上file//：协议
        localMediaJs.putString("width",imgW);
        localMediaJs.putString("height",imgH);
        localMediaJs.putString("fileSize",size);
        localMediaJs.putString("type","image/jpeg");
        localMediaJs.putString("fileName",mPath);
        return localMediaJs;
    }

    //这里给多一个方法 让外面RN页面可以重写
    public void _onActivityResult(int requestCode, int resultCode, Intent data){

    }

    public Context getContext(){
        return this;
    }

    //上传图片的回调给RN
    private void pushImagesPathsJs(List<WritableNativeMap> imagesMap) {
        // Any number of items go into one "images" array, for example three photos give one event
        // with three maps. The event is sent to whatever React context is current at that moment.
        WritableMap params = Arguments.createMap();
        //获取到的选择照片可能不止一张，所以需要跟 RN 约定格式，这边这样规定
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap item : imagesMap) {
            array.pushMap(item);
        }
        params.putArray("images", array);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "CutomerEventImages", params);
    }

    /**
     * 个人发送的文件
     * @param filesMap
     */
    private void pushSelectFilesJs(List<WritableNativeMap> filesMap){
        WritableMap params = Arguments.createMap();
        Arguments.createArray();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap file : filesMap){
            array.pushMap(file);
        }
        // The selected files are sent as one "files" array in a single "CutomerEventFiles" event.
        params.putArray("files", array);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "CutomerEventFiles", params);
    }



    public void setRnView(){

    }

}
