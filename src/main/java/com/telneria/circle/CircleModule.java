/*
 * Exposes native actions to JS as the CircleModule bridge module: closing the hosting screen,
 * opening image and video pickers, showing a styled toast, updating a badge count, and previewing
 * images or video. The pickers and the image preview use the activity stored in CircleManager as
 * their context, so picker results arrive in that activity's onActivityResult under the request
 * codes given here. An image saved from the preview is reported back to JS through
 * CircleManager.sendEvent.
 */
package com.telneria.circle;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image.DownloadCallback;
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.telneria.commonHrm.GlideEngine;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CircleModule extends ReactContextBaseJavaModule {
    public CircleModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "CircleModule";
    }

    /**
     * 退出
     */
    @ReactMethod
    public void back() {
        // Closes otherActivity if one is registered, otherwise the preload activity; errors are
        // printed rather than passed to JS.
        try {
            Log.i("调用返回：", "id：圈子");
            CircleManager.finishPreloadActivity();
        } catch (Exception e) {
            System.out.println("失败" + e);
        }
    }

    /**
     * 选择相册
     */
    @ReactMethod
    public void pictureSelector(int maxSelectNum) {
        // Images only, up to maxSelectNum; the result reaches the preload activity under request
        // code 188.
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .forResult(188); // 结果回调onActivityResult code
    }

    /**
     * 选择相册
     */
    @ReactMethod
    public void pictureSelector1(int maxSelectNum) {
        // Shares request code 188 with pictureSelector, so the receiving activity handles both the
        // same way; this variant adds a camera entry, allows one video of up to 180 seconds (3 *
        // 60) and caps recording at 60 seconds.
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .maxSelectNum(maxSelectNum)
                .maxVideoSelectNum(1)
                .videoMaxSecond(3 * 60)
                .recordVideoSecond(1 * 60)
                .forResult(188); // 结果回调onActivityResult code
    }

    /**
     * 选择视频
     */
    @ReactMethod
    public void videoSelector() {
        // One video of up to 300 seconds, recording up to 60 seconds, returned under request code
        // 166 so it can be told apart from image picks.
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .videoMaxSecond(5 * 60)
                .recordVideoSecond(1 * 60)
                .videoQuality(1)
                .forResult(166); // 结果回调onActivityResult code
    }

    /**
     * @param type 1：拍照  2:视频
     */
    @ReactMethod
    public void openCamera(int type) {
        // Any type other than 1 opens the video gallery; recording is capped at 15 seconds, and
        // the result uses its own request code, distinct from 188 and 166.
        PictureSelector.create(CircleManager.getPreloadActivity()).openGallery(type == 1 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .recordVideoSecond(1 * 15)
                .forResult(0x38D);
    }

    /**
     * 提示信息
     */
    @ReactMethod
    public void show(String str) {
        // getView can return null on newer Android versions, and then the toast shows with default
        // styling; otherwise the background is tinted solid black and the text is set to white.
        Toast toast = Toast.makeText(getReactApplicationContext(), str, Toast.LENGTH_SHORT);
        View toastView = toast.getView();
        if (toastView != null) {
            toastView.getBackground().setColorFilter(0xff000000, PorterDuff.Mode.SRC_IN);
            TextView message = toastView.findViewById(android.R.id.message);
            message.setTextColor(0xffffffff);
        }
        toast.show();
    }

    /**
     * 圈子红点
     *
     * @param count 红点数
     */
    @ReactMethod
    public void handleRedHot(int count) {
        Log.i("圈子红点", count + "");
        // Looks the class up by name at run time, so this module builds without it; the method
        // must be static because invoke gets a null target, and a missing class or method is
        // caught and logged.
        try {
            String name = "com.telneria.xwl.util.BadgerUtils";
            Class clazz = Class.forName(name);
            Method method = clazz.getMethod("setCircleRedNum", int.class);
            method.invoke(null, count);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("圈子红点", "找不到路径");
        }
    }

    @ReactMethod
    public void prevBigImg(ReadableArray data, int position) {
        if (data == null || data.size() == 0) {
            return;
        }

        // 打开预览
        List<ImageInfo> mImageInfoList = new ArrayList<>();
        // Each element must be a map whose originUrl holds a string; the cast fails for any other
        // value.
        int len = data.size();
        for (int i = 0; i < len; i++) {
            String text = (String) data.getMap(i).toHashMap().get("originUrl");
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(text);
            mImageInfoList.add(imageInfo);
        }

        ImagePreview
                .getInstance()
                // 上下文
                .setContext(CircleManager.getPreloadActivity())
                .setImageInfoList(mImageInfoList)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                // 下载保存的文件夹名字
                .setFolderName("im/image")
                // 缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                // 是否启用拖拽关闭
                .setEnableDragClose(true)
                // 是否启用上拉/下拉关闭
                .setEnableUpDragClose(true)
                .setErrorPlaceHolder(R.drawable.xy_load_failed)
                // 是否显示下载原图按钮
                .setShowDownButton(false)

                .setDownloadCallback(new DownloadCallback() {
            @Override
            public void onSuccess(String filepath) {
                // Runs when the preview saves an image; JS receives the file path as a
                // CirclePrevImagePath event.
                Log.i("薪圈原图路径", filepath);
                WritableMap orgPathWritableMap = Arguments.createMap();
                orgPathWritableMap.putString("path", filepath);
                CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "CirclePrevImagePath", orgPathWritableMap);
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("薪圈原图路径错误", errorMsg);
            }
        })
                .start();
    }

    @ReactMethod
    public void prevVideoJs(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.length() > 6) {
            String substring = url.substring(0, 6);
            if (substring.contains("file")) {
                url = url.substring(7, url.length());
                Log.i("fyyy", "裁剪路径" + url);
                //本地文件
                File file = new File(url);
                // Both branches open the player with hideMore set to 1, from the current activity
                // rather than the preload one.
                XYImVideoEntity videoImEntity = new XYImVideoEntity();
                videoImEntity.videoUrl = file.getPath();
                videoImEntity.hideMore = 1;
                //去视频详情
                ImVideoActivity.go2ImVideoActivity(getCurrentActivity(), videoImEntity);
            } else {
                XYImVideoEntity videoImEntity = new XYImVideoEntity();
                videoImEntity.videoUrl = url;
                videoImEntity.hideMore = 1;
                //去视频详情
                ImVideoActivity.go2ImVideoActivity(getCurrentActivity(), videoImEntity);
            }
        }
    }

}
