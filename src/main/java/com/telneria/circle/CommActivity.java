/*
 * Turns the results of file, gallery and camera pickers into maps of path, size and dimensions and
 * sends them to JavaScript as React Native events. onActivityResult is the single entry point.
 * Request code 100 builds file entries from FileUploadItem extras. Codes 188 (gallery) and 101
 * (camera) run only on RESULT_OK and read video metadata through getVideoInfo, or image size
 * through BitmapFactory or getImageInfo, with getSize supplying byte counts. Events go out through
 * CircleManager to the current React context, and subclasses then get the raw result through
 * _onActivityResult.
 */
package com.telneria.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.circle.utils.MiPictureHelper;
import com.facebook.react.bridge.Arguments;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Base activity for screens hosting React Native: it serves as the back-button handler and
 * permission-aware activity React expects, and it converts results for request codes 100, 101 and
 * 188.
 */
public class CommActivity extends AppCompatActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {
    public Context context;

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JavaScript leaves a back press unhandled; calling super
        // here bypasses any onBackPressed override in subclasses.
        super.onBackPressed();
    }

    /**
     * Permission requests routed here by React Native are not passed on, and the listener receives
     * no result.
     */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) { }

    /**
     * Returns the file's byte count as a decimal string, read from FileInputStream.available() on
     * a freshly opened stream; a missing file or any open or read failure yields "0". Example: a
     * 2048-byte photo gives "2048".
     */
    public String getSize(String path){
        File file = new File(path);
        int fileS = 0;
        if (file.exists()){
            FileInputStream fis;
            try {
                fis = new FileInputStream(file);
                fileS = fis.available();
                fis.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        //转换文件大小
        String size = String.valueOf(fileS);
        return size;
    }

    /**
     * Reads height, width and duration (milliseconds) of the video at fie with
     * MediaMetadataRetriever and packs them, with getSize's byte string, into a map. The reads run
     * in that order, so if the height key is missing its parse fails and width and duration stay 0
     * too, while a missing duration alone leaves the first two set.
     */
    public WritableNativeMap getVideoInfo(String fie){
        try{
            int width = 0;
            int height = 0;
            int duration = 0;
            String size = this.getSize(fie);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // IllegalStateException and IllegalArgumentException (including NumberFormatException
            // from a missing key) are swallowed, leaving the unread values 0; release() in finally
            // still runs.
            try{
                mediaMetadataRetriever.setDataSource(fie);    //解析视频
                height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));   //视频高度
                width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));     //视频宽度
                duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));  //获取视频时长
            }catch(IllegalStateException | IllegalArgumentException e){
            } finally{
                try{
                    mediaMetadataRetriever.release();
                }catch (Exception e) { }
            }
            WritableNativeMap fileObj = new WritableNativeMap();
            // 文件类型
            fileObj.putString("uri", "file://" + fie);
            fileObj.putInt("width", width);
            fileObj.putInt("height", height);
            fileObj.putInt("duration", duration);
            fileObj.putString("fileSize",size);
            fileObj.putString("type", "video/mp4");
            fileObj.putString("fileName", fie); //文件名称
            return fileObj;
        }catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Image counterpart of getVideoInfo: width and height come from the EXIF width and length tags
     * as strings, so JavaScript receives strings here but numbers from getVideoInfo. Either value
     * is null when the tag is absent or the EXIF read throws IOException, and type is always
     * image/jpeg whatever the file's actual format.
     */
    public WritableNativeMap getImageInfo(String fie){
        String size = this.getSize(fie);
        String width = null;
        String height = null;
        try {
            ExifInterface exifInterface = new ExifInterface(fie);
            width = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            height = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);

        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableNativeMap fileObc = new WritableNativeMap();
        fileObc.putString("uri", "file://" + fie);
        // 纯粹的宽度高度
        fileObc.putString("width", width);
        fileObc.putString("height", height);
        //文件大小
        fileObc.putString("fileSize",size);
        //类型
        fileObc.putString("type", "image/jpeg");
        fileObc.putString("fileName", fie); //文件名称
        return fileObc;
    }

    /**
     * Wraps the maps in {"files": [...]} and emits it as the CommSelectFiles event; its only
     * caller is the request-code-100 branch.
     */
    private void pushSelectFilesJs (List<WritableNativeMap> fileMaps){
        WritableMap params = Arguments.createMap();
        Arguments.createArray();
        WritableNativeArray fileObcs = new WritableNativeArray();
        for (WritableNativeMap obj: fileMaps) {
            fileObcs.pushMap(obj);
        }
        params.putArray("files",fileObcs);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "CommSelectFiles", params);
    }

    /**
     * Emits {"images": [...]} as CommEventImages; gallery (188) and camera (101) results both go
     * through here, so listeners receive both on one event name.
     */
    private void pushImagesPathsJs (List<WritableNativeMap> fileMaps){
        WritableMap params = Arguments.createMap();
        WritableNativeArray fileObcs = new WritableNativeArray();
        for (WritableNativeMap obj: fileMaps) {
            fileObcs.pushMap(obj);
        }
        params.putArray("images",fileObcs);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "CommEventImages", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the FragmentActivity base can route results to fragments that
        // started the request.
        super.onActivityResult(requestCode, resultCode, data);
        // request code
        switch (requestCode){
            case 100 :
                // Code 100 is handled for any resultCode; a null Intent returns at once, skipping
                // the RESULT_OK branch and _onActivityResult.
                if(data == null) {
                    return;
                }

                ArrayList<FileUploadItem>    fileObj = data.getParcelableArrayListExtra("selectUploadFiles");
                List<WritableNativeMap> fileMaps = new ArrayList<>();

                // Each FileUploadItem gets its file field set from filePath as a side effect; size
                // is File.length(), which is 0 for a missing file, and type carries the item's
                // suffix field as is.
                for (FileUploadItem eachObj:fileObj) {
                    String path = eachObj.filePath;
                    eachObj.file = new File(eachObj.filePath);
                    long fileSize = eachObj.file.length();
                    WritableNativeMap fileObc = new WritableNativeMap();
                    // 文件大小
                    fileObc.putString("size", String.valueOf(fileSize));
                    // 路径
                    fileObc.putString("uri", "file://" + path);
                    // 文件类型
                    fileObc.putString("type", eachObj.suffix);
                    // 文件名称
                    fileObc.putString("name", eachObj.fileName);
                    fileMaps.add(fileObc);
                    Log.e("WZF", path);
                }

                this.pushSelectFilesJs(fileMaps);
        }

        // result code
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 188 :   //相册的
                    // Entries from PictureSelector's result are converted one by one and sent
                    // together in a single event after the loop.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<WritableNativeMap> fileObcs = new ArrayList<>();

                    for (LocalMedia each: selectList) {
                        String path = each.getPath();  //获取图片路径
                        //沙盒的问题
                        if (Build.VERSION.SDK_INT > 28) {
                            path = MiPictureHelper.getAbPath(getContext(), each.getPath());
                        }
                        // 只读取图片尺寸
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, decodeFile only fills options.outWidth and
                        // outHeight without decoding pixels; those bounds become the image
                        // dimensions below.
                        options.inJustDecodeBounds = true;
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        if (bitmap == null){
                            Log.e("xg","通过options获取到的bitmap为空 ===");
                        }

                        //返回数据
                        int height = 0;
                        int width = 0;
                        int duration = 0;
                        // Video is detected by ".mp4" appearing anywhere in the path, not only as
                        // the extension; other files take the image branch and get the decoded
                        // bounds, which are -1 when decoding fails.
                        if(path.indexOf(".mp4") != -1) {
                            WritableNativeMap fileObj = this.getVideoInfo(path);
                            height = fileObj.getInt("height");
                            width = fileObj.getInt("width");
                            duration = fileObj.getInt("duration");

                        } else {
                            this.getImageInfo(path);

                            // For a 4000x3000 JPEG this gives width 4000 and height 3000, with
                            // duration left at 0.
                            height = options.outHeight;
                            width = options.outWidth;
                        }
                        // Unlike getImageInfo and getVideoInfo, this entry takes size, file name
                        // and MIME type from PictureSelector's LocalMedia, and it adds
                        // originalPath.
                        WritableNativeMap fileObc = new WritableNativeMap();
                        fileObc.putString("uri", "file://" + path); //沙盒
                        fileObc.putInt("width", width); //长宽等尺寸
                        fileObc.putInt("height", height);
                        fileObc.putInt("duration", duration);
                        fileObc.putString("originalPath", each.getOriginalPath()); //真实路径类似于  content://media/external/images/media/42964
                        fileObc.putInt("fileSize",(int) each.getSize());//长度
                        fileObc.putString("fileName", each.getFileName()); //文件名称
                        fileObc.putString("type", each.getMimeType());
                        fileObcs.add(fileObc);
                    }
                    this.pushImagesPathsJs(fileObcs);

                    break;

                case 101 :   //相机的
                    // Only the first path in the CAMERA_PATH list is used; a null or empty list
                    // returns early, skipping _onActivityResult.
                    if ((data != null)) {

                        Bundle bundle  = data.getExtras();

                        ArrayList<String> list = (ArrayList<String>)bundle.get("CAMERA_PATH");

                        if(list == null || list.size() == 0) {
                            return;
                        }

                        String fie = list.get(0);

                        List<WritableNativeMap> dicList = new ArrayList<>();

                        // Same .mp4 substring test as the gallery branch, but images here go
                        // through getImageInfo, so width and height are EXIF strings rather than
                        // decoded bounds.
                        if(fie.indexOf(".mp4") != -1) {
                            dicList.add(this.getVideoInfo(fie));
                        } else {
                            dicList.add(this.getImageInfo(fie));
                        }

                        this.pushImagesPathsJs(dicList);
                    }

                    break;

            }
        }

        // Reached for every request code unless one of the early returns above fired.
        _onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Empty by default; subclasses override it to handle further request codes, and it receives
     * the same arguments onActivityResult got.
     */
    public void _onActivityResult(int requestCode,
                                     int resultCode,
                                     Intent data) {
        //这个方法等着自己复写
    }

    /**
     * Returns the activity itself; used as the Context passed to MiPictureHelper.getAbPath.
     */
    public Context getContext()
    {
        return this;
    }
}
