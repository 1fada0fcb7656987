/*
 * Base activity for the report screens: it lets the shared React instance handle Back and
 * permission requests, and turns picker results into JS events. onActivityResult first forwards
 * every result to the ImagePickerPackage module. Request code 100 is then converted into file
 * maps, and code 188 with RESULT_OK into image maps. pushSelectFilesJs and pushImagesPathsJs wrap
 * these maps in an array and send them to the current React context as "EventFilesSelectReport"
 * and "EventImagesReport". A permission request stores its listener so the next permission result
 * reaches it.
 */
package com.telneria.circle.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.circle.CircleManager;
import com.telneria.circle.utils.MiPictureHelper;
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
import java.util.ArrayList;
import java.util.List;

/**
 * base汇报
 */
public class ReportBaseActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private final String TAG = "Base-Activity";
    private Context context;
    /**
     * Set to true by destroy, either from onDestroy or 200 ms after a finishing pause; it is never
     * reset.
     */
    private boolean isDestroyed = false;

    /**
     * Holds only the latest listener; a second request made before the first result replaces it.
     */
    private PermissionListener permissionListener;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private ReactRootView mReactRootView;
    private Handler handler;

    /**
     * Hook for subclasses; it does nothing here.
     */
    public void setRnView() {}

    /**
     * Wraps the per-file maps under "files"; an empty list still sends an event, with an empty
     * array.
     */
    private void pushSelectFilesJs(List<WritableNativeMap> maps) {
        WritableMap map = Arguments.createMap();
        Arguments.createArray();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap mapa : maps) {
            array.pushMap(mapa);
        }
        map.putArray("files", array);
        // Sent to whatever context is current at this moment, with no wait for initialization as
        // the subclasses use for their start parameters.
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventFilesSelectReport", map);
    }

    private void pushImagesPathsJs(List<WritableNativeMap> maps) {
        WritableMap map = Arguments.createMap();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap mapa : maps) {
            array.pushMap(mapa);
        }
        map.putArray("images", array);
        // Prints the whole image list, paths included, to standard output.
        System.out.println("图片回调");
        System.out.println(map.toString());
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventImagesReport", map);
    }

    @Override
    protected void onDestroy() {
        // destroy only flips the flag once, so this call and the delayed one from onPause can both
        // run.
        this.destroy();
        super.onDestroy();
    }

    /**
     * React Native calls this when JS does not consume a Back press; calling super skips the
     * override below, which would hand the press back to React.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    public Context getContext() {
        return this;
    }

    public void destroy() {
        if (!isDestroyed) {
            isDestroyed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            // When the activity is finishing, the flag is set 200 ms later on the current thread's
            // looper; if onDestroy has already set it, this does nothing.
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
        ReactInstanceManager reactInstanceManager = CircleManager.getReactInstanceManager();
        if (reactInstanceManager != null) {
            // React gets the press first; if JS does not handle it, invokeDefaultOnBackPressed
            // above runs the framework behaviour.
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        // Uses the framework's two-argument request; the result comes back through
        // onRequestPermissionsResult below.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without a stored listener the result is dropped.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its code, is offered to the image picker module first, so its own
        // requests are completed before the code checks below.
        for (ReactPackage rp : CircleManager.getReactInstanceManager().getPackages()) {
            if (rp instanceof ImagePickerPackage) {
                ((ImagePickerPackage)rp).mModule.onActivityResult(this, requestCode, resultCode, data);
            }
        }

        /**
         * 文件选择处理
         */
        if (requestCode == 100) {
            // Code 100 is handled whenever data is present, even when resultCode is not RESULT_OK.
            if (data != null) {
                List<FileUploadItem> list = data.getParcelableArrayListExtra("selectUploadFiles");
                String filePath = "";
                long size = 0;

                List<WritableNativeMap> callObjects = new ArrayList<>();

                // Each file's size is read from disk through its path and sent as a string; a
                // 2048-byte file becomes "2048", and File.length gives 0 for a missing file.
                for (FileUploadItem item : list) {
                    filePath = item.filePath;
                    item.file = new File(item.filePath);
                    size = item.file.length();
                    WritableNativeMap writableNativeMap = new WritableNativeMap();
                    writableNativeMap.putString("size", String.valueOf(size));
                    writableNativeMap.putString("uri", filePath);
                    writableNativeMap.putString("type", item.suffix);
                    writableNativeMap.putString("name", item.fileName);

                    callObjects.add(writableNativeMap);
                }
                pushSelectFilesJs(callObjects);
            }
        }

        /**
         * 图片选择处理
         */
        if(resultCode == RESULT_OK && requestCode== 188) {
            // PictureSelector extracts the chosen media list from the result intent.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<WritableNativeMap> callObjects = new ArrayList<>();
            for(LocalMedia media : selectList) {
                String imagePath = media.getPath();

                // Above API 28 the picker's path is converted. Both the uri sent to JS and the
                // width and height below use the converted path.
                if(Build.VERSION.SDK_INT > 28) {
                    imagePath = MiPictureHelper.getAbPath(getContext(), imagePath);
                }

                // In bounds-only mode decodeFile returns no bitmap and only fills outWidth and
                // outHeight; when the file cannot be decoded, those are set to -1.
                BitmapFactory.Options options=new BitmapFactory.Options();
                options.inJustDecodeBounds=true;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                if(bitmap == null) {
                    Log.e("xg", "通过options获取到的bitmap为空 ===");
                }
                int imgH = options.outHeight;
                int imgW = options.outWidth;

                WritableNativeMap writableNativeMap = new WritableNativeMap();
                writableNativeMap.putString("uri", imagePath);
                writableNativeMap.putInt("width", imgW);
                writableNativeMap.putInt("height", imgH);
                writableNativeMap.putString("originalPath", media.getOriginalPath());
                // getSize is a long narrowed to int, so sizes of 2^31 bytes or more wrap around to
                // negative values.
                writableNativeMap.putInt("fileSize", (int)media.getSize());
                writableNativeMap.putString("fileName", media.getFileName());
                writableNativeMap.putString("type", media.getMimeType());

                callObjects.add(writableNativeMap);
            }
            pushImagesPathsJs(callObjects);
        }
    }
}
