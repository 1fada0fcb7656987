/*
 * Hosts a React Native approval screen and hands native picker results back to JavaScript as
 * events. onActivityResult first forwards every result to the ImagePickerPackage module found in
 * CircleManager's shared ReactInstanceManager. It then turns request codes 100 (file chooser), 188
 * (gallery) and 500 (signature) into lists of WritableNativeMap and emits them through
 * CircleManager.sendEvent. Back presses go to the React instance when one exists. Permission
 * results go to the listener saved by the most recent requestPermissions call. Subclasses inherit
 * this handling and override setRnView.
 */
package com.telneria.circle.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.circle.CircleManager;
import com.telneria.circle.utils.MiPictureHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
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
import java.util.ArrayList;
import java.util.List;

public class ApprovalBaseActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {



    private ReactRootView mReactRootView;


    private Handler handler;

    /**
     * Flipped to true once by destroy(); nothing here resets it.
     */
    private boolean isDestroyed = false;

    private final String TAG = "抄送我的-Activity";

    private Context context;

    /**
     * 推送选择文件信息给js
     *
     * @param files
     */
    private void pushSelectFilesJs(List<WritableNativeMap> files) {
        // Wraps the maps as {files: [...]} in list order and emits EventFilesSelectApproval to the
        // shared manager's current React context; an empty list still sends an empty array.
        WritableMap params = Arguments.createMap();
        WritableArray paramsArray = Arguments.createArray();
        WritableArray fileList = new WritableNativeArray();

        for (WritableNativeMap map : files) {
            fileList.pushMap(map);
        }

        params.putArray("files", fileList);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventFilesSelectApproval", params);
    }

    /**
     * 推送上传的图片地址给js
     */
    private void pushImagesPathsJs(List<WritableNativeMap> images) {
        // Same shape as the file event but under the "images" key, emitted as EventImagesApproval
        // for gallery picks.
        WritableMap params = Arguments.createMap();
        WritableArray paramsArray = new WritableNativeArray();
        for (WritableNativeMap map : images) {
            paramsArray.pushMap(map);
        }
        params.putArray("images", paramsArray);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventImagesApproval", params);
    }

    /**
     * 推送签名图片地址给js
     */
    private void pushSingImagesPathJs(List<WritableNativeMap> images) {
        // Uses the same "images" key as gallery picks; JS tells the two apart only by the event
        // name EventSignImage.
        WritableMap params = Arguments.createMap();
        WritableArray paramsArray = new WritableNativeArray();
        for (WritableNativeMap map : images) {
            paramsArray.pushMap(map);
        }
        params.putArray("images", paramsArray);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventSignImage", params);
    }

    /**
     * Returns the activity itself; onActivityResult uses it to resolve gallery paths through
     * MiPictureHelper.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Empty hook that each subclass overrides.
     */
    public void setRnView() {
    }


    @Override
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Idempotent: it runs from both onDestroy and the delayed callback in onPause, and a second
     * call changes nothing.
     */
    public void destroy() {
        if (!isDestroyed) {
            isDestroyed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when the activity is really finishing, destroy() is scheduled 200 ms later, so the
        // flag can be set before onDestroy arrives.
        if (isFinishing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            }, 200);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets JS handle the press first; React can hand it back through
        // invokeDefaultOnBackPressed, which falls through to the default behaviour.
        ReactInstanceManager mReactInstanceManager = CircleManager.getReactInstanceManager();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    private PermissionListener permissionListener;

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Only one listener is kept, so a second request before the first answer replaces the
        // earlier listener.
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that arrive with no saved listener are dropped.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(
                    requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its code, is first offered to the image picker module, so pickers
        // started through it also get their results; the codes below are then checked
        // independently.
        if(CircleManager.getReactInstanceManager()!=null){
          List<ReactPackage> list =   CircleManager.getReactInstanceManager().getPackages();
            for (ReactPackage reactPackage:list){
                if(reactPackage!=null&&reactPackage instanceof ImagePickerPackage){
                    ((ImagePickerPackage)reactPackage).mModule.onActivityResult(this,requestCode,resultCode,data);
                }
            }

        }
        // Code 100 is handled without checking resultCode; a null Intent returns early, which also
        // skips the 188 and 500 branches.
        if (requestCode == 100) {
            if (data == null) return;
            List<FileUploadItem> selectUploadFiles = data.getParcelableArrayListExtra("selectUploadFiles");
            List<WritableNativeMap> files = new ArrayList<>();
            for (FileUploadItem fileUploadItem : selectUploadFiles) {
                String filePath = fileUploadItem.filePath;
                // Also stores a File on the item. File.length() gives 0 for a missing file, so a
                // 2048-byte file yields size "2048" and a missing one "0".
                fileUploadItem.file = new File(fileUploadItem.filePath);
                long fileSize = fileUploadItem.file.length();
                WritableNativeMap map = new WritableNativeMap();
                map.putString("size", String.valueOf(fileSize));
                map.putString("uri", filePath);
                map.putString("type", fileUploadItem.suffix);
                map.putString("name", fileUploadItem.fileName);
                files.add(map);
            }
            pushSelectFilesJs(files);
        }

        // Code 188 is the gallery multi-select started by ApprovalCustomerModule.callSelectImages
        // with the same number.
        if (resultCode == RESULT_OK && 188 == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<WritableNativeMap> imagePaths = new ArrayList<>();
            for (LocalMedia media : selectList) {
                String path = media.getPath();
                // Above Android 9 the "uri" value goes through MiPictureHelper.getAbPath; the
                // bounds below are read from the same path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    path = MiPictureHelper.getAbPath(getContext(), path);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding reads just the image header, so no pixel memory is
                // allocated; outWidth and outHeight stay -1 when the file can't be read.
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap == null)
                    Log.e("xg", "通过options获取到的bitmap为空 ===");
                int imgHeight = options.outHeight;
                int imgWidth = options.outWidth;
                WritableNativeMap imgMap = new WritableNativeMap();
                imgMap.putString("uri", path);
                imgMap.putInt("width", imgWidth);
                imgMap.putInt("height", imgHeight);
                imgMap.putString("originalPath", media.getOriginalPath());
                // The long size is cast to int, so sizes above 2,147,483,647 bytes wrap to a wrong
                // value.
                imgMap.putInt("fileSize", (int) media.getSize());
                imgMap.putString("fileName", media.getFileName());
                imgMap.putString("type", media.getMimeType());
                imagePaths.add(imgMap);
            }

            pushImagesPathsJs(imagePaths);

        }
        // Code 500 carries one signature path in the "imageFilePath" extra; an empty or missing
        // path sends no event.
        if (resultCode == RESULT_OK && 500 == requestCode) {
            Bundle bundle = data.getExtras();
            String imageFilePath = bundle.getString("imageFilePath");
            if (!TextUtils.isEmpty(imageFilePath)) {
                List<WritableNativeMap> imagePaths = new ArrayList<>();
                WritableNativeMap path1Map = new WritableNativeMap();
                path1Map.putString("uri", imageFilePath);
                imagePaths.add(path1Map);
                pushSingImagesPathJs(imagePaths);
            }


        }
    }

}
