/*
 * Extends the bridge web view with chat-specific behaviour. init() adds a version tag to the user
 * agent, registers two JS bridge handlers (open a file preview once storage permission is granted,
 * and play video full screen), and installs ImWebChromeClient. While isCoverSuper is true, the
 * page's photo, video and album requests go to the in-app camera and the EasyPhotos album instead
 * of the parent's pickers. The chrome client stores the page's file-chooser callback in the
 * inherited uploadMessageAboveL. onSubResultOK later turns the returned paths into file URIs,
 * passes them to that callback and clears it. Page titles are forwarded to an optional listener.
 */
package com.telneria.xinyou.uikit.ui.im.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.constant.Type;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.AwardSendHelp;
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.permissions.RxPermissions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils;
import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Map;

public class XYImWebView extends XwlBridgeWebView {
    /**
     * Picks this class's camera and album flow (true) or the parent's (false). Only the
     * two-argument constructor reads the XML attribute; the other constructors keep true unless
     * setCoverSuper changes it.
     */
    private boolean isCoverSuper = true;
    private AwardSendHelp mAwardSendHelp;
    private OnImWebChromeClientCallback mOnImWebChromeClientCallback;

    public XYImWebView(Context context) {
        super(context);
    }

    public XYImWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes the default of true stands.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XY_IM_Webview);
        isCoverSuper = typedArray.getBoolean(R.styleable.XY_IM_Webview_xy_isCoverSuper, true);
        // The TypedArray must be recycled after reading.
        typedArray.recycle();
    }

    public XYImWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void init() {
        super.init();
        getSettings().setCacheMode(0);
        String startUserAgent = getSettings().getUserAgentString();
        // The leading space keeps the tag apart from the stock user agent, which is extended
        // rather than replaced.
        String userAgent = String.format(" XQCVersion/%s", XinFriend.HOST_VERSION_NAME);
        getSettings().setUserAgentString(startUserAgent + userAgent);
        // Assigned only here, so onActivityResult null-checks it for results that arrive before
        // init().
        mAwardSendHelp = AwardSendHelp.newInstance(this);
        displayImVideoPlayer();
        displayImFile();
        // Set after super.init(), so this client replaces any the parent installed and receives
        // file-chooser and title events.
        setWebChromeClient(new ImWebChromeClient());
    }

    private void displayImFile() {
        // The page sends JSON with "url" and optionally "fileName"; nothing is sent back through
        // function.
        registerHandler("platformOfficeOnline", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Values are cast to String below, so "url" and "fileName" must be JSON strings.
                Map<String, Object> params = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
                }.getType());
                // getContext() must be an Activity for this cast and for the permission request.
                new RxPermissions((Activity) getContext()).request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // A missing or empty url does nothing, and no message is shown.
                            if (params != null && !TextUtils.isEmpty((CharSequence) params.get("url"))) {
                                String url = (String) params.get("url");
                                XYImFileDisplayActivity.show(getContext(), url, (String) params.get("fileName"));
                            }
                        } else {
                            Toast.makeText(getContext(), "权限被拒绝", Toast.LENGTH_LONG).show();
                        }

                    }
                });

            }
        });
    }

    private void displayImVideoPlayer() {
        registerHandler("platformFullScreenPlay", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // JSON fields map onto XYImVideoEntity; a null result, such as from null or empty
                // data, is ignored.
                XYImVideoEntity params = new Gson().fromJson(data, new TypeToken<XYImVideoEntity>() {
                }.getType());
                if (params == null) {
                    return;
                }
                ImVideoActivity.go2ImVideoActivity(getContext(), params);
            }
        });
    }

    @Override
    protected void takePhoto() {
        // With isCoverSuper set, photo and video requests both open the same camera screen.
        if (isCoverSuper) {
            takeVideoPhoto();
        } else {
            super.takePhoto();
        }
    }

    private void takeVideoPhoto() {
        final MediaPickerConfig mediaPickerConfig = new MediaPickerConfig();
        mediaPickerConfig.setMaxVideoLength(30000);
        CameraUtils.startCamera(((FragmentActivity) getContext()), mediaPickerConfig,
                new CameraUtils.CameraPermissionsCallback() {
                    @Override
                    public void refuse() {
                        // On permission refusal the inherited resetUploadMessage() is called for
                        // the chooser request that is still pending.
                        resetUploadMessage();
                    }

                    @Override
                    public void grant() {

                    }
                }
        );
    }

    @Override
    protected void takeVideo() {
        if (isCoverSuper) {
            takeVideoPhoto();
        } else {
            super.takeVideo();
        }
    }

    @Override
    protected void openAblum() {
        if (isCoverSuper) {
            // Allows up to 9 items, shows the original-image option, hides the puzzle menu and
            // compresses with Luban. There is no type filter, so videos can be chosen, unlike in
            // sieveOutVideoAblum.
            EasyPhotos.createAlbum((FragmentActivity) getContext(), false, GlideEngine.getInstance())
                    .setCount(9)
                    .setOriginalMenu(true, true, null)
                    .setPuzzleMenu(false)
                    .isCompress(true)
                    .setCompressEngine(LubanCompressEngine.getInstance())
                    .createSettingParams();
            // Request code 1637 is the same value onSubResultOK matches to read the album result.
            EasyPhotosActivity.start((FragmentActivity) getContext(), 1637);
        } else {
            super.openAblum();
        }
    }

    @Override
    protected void onSubResultOK(int requestCode, int resultCode, Intent data) {
        // The parent handles the result first. Then code 101 reads camera paths from "CAMERA_PATH"
        // and 1637 reads album paths, and both go through transferFileDatas2Webview.
        super.onSubResultOK(requestCode, resultCode, data);
        if (requestCode == 101) {
            List<String> cameraPath = data.getStringArrayListExtra("CAMERA_PATH");
            transferFileDatas2Webview(cameraPath);
        } else if (requestCode == 1637) {
            List<String> resultPaths = data
                    .getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            transferFileDatas2Webview(resultPaths);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also forwarded to mAwardSendHelp once it
        // exists.
        if (null != mAwardSendHelp) mAwardSendHelp.onActivityResult(requestCode, resultCode, data);
    }

    private void transferFileDatas2Webview(List<String> photos) {
        // With no pending chooser callback the paths are dropped.
        if (null == uploadMessageAboveL) return;
        try {
            // A null or empty list leaves uris null, and the callback then receives null, as it
            // would for a cancelled chooser.
            Uri[] uris = null;
            if (photos != null && !photos.isEmpty()) {
                uris = new Uri[photos.size()];
                for (int i = 0; i < photos.size(); i++) {
                    String fileUrl = photos.get(i);
                    File file = new File(fileUrl);
                    uris[i] = Uri.fromFile(file);
                }
            }
            uploadMessageAboveL.onReceiveValue(uris);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even after an exception, so each stored callback receives at most one
            // delivery.
            uploadMessageAboveL = null;
        }
    }

    /**
     * Takes effect on the next takePhoto, takeVideo or openAblum call.
     */
    public void setCoverSuper(boolean coverSuper) {
        isCoverSuper = coverSuper;
    }

    /**
     * 筛除视频，相册只显示图片
     */
    private void sieveOutVideoAblum() {
        // Same settings as openAblum plus Type.image(), so only images can be chosen. The result
        // comes back under the same code 1637.
        EasyPhotos.createAlbum((FragmentActivity) getContext(), false, GlideEngine.getInstance())
                .setCount(9)
                .setOriginalMenu(true, true, null)
                .setPuzzleMenu(false)
                .isCompress(true)
                .setCompressEngine(LubanCompressEngine.getInstance())
                .filter(Type.image())
                .createSettingParams();
        EasyPhotosActivity.start((FragmentActivity) getContext(), 1637);
    }

    public void setOnImWebChromeClientCallback(OnImWebChromeClientCallback onImWebChromeClientCallback) {
        mOnImWebChromeClientCallback = onImWebChromeClientCallback;
    }

    /**
     * Lets the host screen react to page titles, for example to show them in a toolbar.
     */
    public interface OnImWebChromeClientCallback{
        void onReceivedTitle(WebView webView, String title);
    }

    public class ImWebChromeClient extends XqccWebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored before branching, so both the image-only album and the parent's chooser
            // deliver through the same field.
            uploadMessageAboveL = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0 && "sieveoutvideoablum/*".equals(acceptTypes[0])) {
                sieveOutVideoAblum();
                return true;
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // The parent's handling runs first; the listener is then called only if one is set.
            super.onReceivedTitle(webView, s);
            if (mOnImWebChromeClientCallback != null){
                mOnImWebChromeClientCallback.onReceivedTitle(webView, s);
            }
        }
    }
}
