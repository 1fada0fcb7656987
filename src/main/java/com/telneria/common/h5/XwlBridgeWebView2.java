/*
 * Hosts a web page in a bridge-enabled WebView and answers its JavaScript calls with native
 * features. These features are phone dialing, signature and face capture, ID card photos, file
 * download and preview, video playback, map navigation and file choosing. After one of the init
 * methods, handlers registered under string names receive JSON from the page and either act
 * directly or forward to a PlatformJSBridgePulginCallback. Work that needs another activity is
 * started through startActivityForResult_2, and its result must come back into onActivityResult.
 * There it is routed by request code and pushed to the page through pending callbacks or
 * callHandler. The chrome client stores the page's file-chooser callbacks in shared fields. It
 * also shows and hides full-screen video through the custom-view methods.
 */
package com.telneria.common.h5;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telneria.common.utils.LogUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback;
import com.platform.h5.pulgin.dialog.LoadingDialog;
import com.platform.h5.pulgin.ui.FaceLivingActivity;
import com.platform.h5.pulgin.ui.SignPadActivity;
import com.platform.h5.pulgin.ui.camera.InvoiceCameraActivity;
import com.platform.h5.pulgin.ui.officefile.FileDisplayActivity;
import com.platform.h5.pulgin.utils.CompressImageUtils;
import com.platform.h5.pulgin.utils.FileSizeUtil;
import com.platform.h5.pulgin.utils.FileUtils;
import com.platform.h5.pulgin.utils.ImageUtil;
import com.platform.h5.pulgin.utils.JSLocation;
import com.platform.h5.pulgin.utils.MapUtil;
import com.platform.h5.pulgin.utils.PlatformDialogUtil;
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions;
import com.platform.h5.pulgin.utils.picture.PictureTool;
import com.platform.h5.pulgin.view.ProgressView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.wildma.idcardcamera.camera.IDCardCamera;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 项目主要封装的webView基类
 */

public class XwlBridgeWebView2 extends BridgeWebView {

    /**
     * One shared, static MATCH_PARENT layout used both when placing the full-screen view inside
     * its holder and when placing the holder inside the window's decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public static final String TAG = XwlBridgeWebView2.class.getSimpleName();
    /**
     * Request codes that onActivityResult dispatches on. They must stay distinct from each other
     * and from QUEST_CODE_FACELING and SIGN_PAD_CODE, or one result would be handled as another.
     */
    public final static int FILE_CHOOSER_RESULT_CODE = 3;
    public final static int PICTURE_CHOOSER_RESULT_CODE = 4;
    public final static int INVOICE_CUSTABLUM_REQUESTCODE = 5;

    /**
     * 刷脸处理标识
     */
    public final static int QUEST_CODE_FACELING = 4002;

    /**
     * Pending single-Uri callback from the older openFileChooser path. It is filled by the chrome
     * client and set back to null as soon as it has been answered, so each request gets one reply.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser. It follows the same one-reply rule, and
     * any path that answers it must also null it.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public ProgressView progressView;
    /**
     * Set only by init(Fragment). When present, results are started from the fragment, and
     * platformPop and platformBack no longer finish the activity.
     */
    private Fragment fragment;
    /**
     * Static, so the limit is shared by every instance of this view. openAblum refuses to open the
     * album when it is 0 or below.
     */
    public static int CHOICE_PICTURE_NUM = 9;
    /**
     * 签名板
     */
    CallBackFunction ztMySignPadFunction;
    public final static int SIGN_PAD_CODE = 500;

    /**
     * Full-screen video state: the holder added to the decor view, the engine's callback to notify
     * on hide, and the video view itself. A non-null customView means full screen is active.
     */
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    /**
     * Set only by init(Activity). Full-screen video and orientation changes do nothing while it is
     * null.
     */
    private Activity mActivity;

    private XqccWebChromeClientListener mXqccWebChromeClientListener;

    /**
     * The single progress dialog shown during downloads. showDialog creates it on the first call
     * and updates it afterwards, and dismissProgressView resets it to null.
     */
    LoadingDialog mLoadingDialog;

    public XwlBridgeWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XwlBridgeWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XwlBridgeWebView2(Context context) {
        super(context);
    }

    /**
     * Fragment hosts use this overload, so activity results go through the fragment. mActivity
     * stays null, which leaves full-screen video disabled for this host.
     */
    public void init(Fragment fragment) {
        this.fragment = fragment;
        init();
    }

    /**
     * Activity hosts use this overload. It is the only way mActivity is set, so it is needed for
     * onShowCustomView to do anything.
     */
    public void init(Activity activity) {
        this.mActivity = activity;

        init();
    }

    @Override
    public void init() {
        super.init();
        // Appends a version tag to the engine's default user agent, so the page can detect that it
        // runs inside this app.
        String ua = this.getSettings().getUserAgentString() + String.format(" XQCVersion/%s", "5.14.23");
        this.getSettings().setUserAgentString(ua);

        WebSettings settings = this.getSettings();
        this.getSettings().setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // App cache is capped and stored in the app's private cache directory. Pages themselves
        // are loaded with LOAD_NO_CACHE.
        settings.setAppCacheMaxSize(8388608L);
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        this.getSettings().setAllowFileAccess(true);
        this.getSettings().setAppCacheEnabled(true);
        this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.getSettings().setTextZoom(100);
        // The mixed-content setting only exists from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容只允许图片等被动内容，禁止不安全的脚本
            this.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Base handlers are registered before the chrome client is set. initImpPulgin adds the
        // host-specific handlers separately, because it needs a callback object.
        initBaseHandlers();
        setWebChromeClient(new XqccWebChromeClient());

        if (this.getX5WebViewExtension() != null) {// 可能返回空
            LogUtil.e("getX5WebViewExtension", "可以全屏");
            // Asks the extension for standard full-screen video without the small floating window.
            // The result is shown through onShowCustomView.
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 初始化所需的js方法
     */
    public void initImpPulgin(final PlatformJSBridgePulginCallback callback) {
        // Nothing is registered when callback is null. Each handler below forwards the page's raw
        // JSON string and reply function to the matching callback method, without parsing it here.
        if (callback != null) {
            /**
             * 支持js打电话 传参
             * {phoneNum: "123"}
             */
            this.registerHandler("platformCallPhone", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Parses the payload as a string map. When phoneNum is missing or empty, no
                    // call is made and function is never answered.
                    Map<String, String> dataModel = new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (dataModel != null && (!TextUtils.isEmpty(dataModel.get("phoneNum")))) {
                        go2Call(dataModel.get("phoneNum"));
                    }
                }
            });
            /**
             * 供js调用，动态修改页面title
             */
            this.registerHandler("setNativeTitle", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    callback.IChangeH5Title(data, function);
                }
            });

            /**
             * 供js调用，app将此h5转发给第三方用户
             * data可以直接进行转发，解析sourceUrl 修改j为需要的sourceId
             * 此sourceId，即用户可以在客户端访问 h5 标识
             * {sourceUrl: "xxx", title: "xxx", cover: "xxx", desc: "xxx", sourceId: "xxx"}
             */
            this.registerHandler("platformTransmitMsg", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    callback.IPlatformTransmitMsg(data, function);
                }
            });

            /**
             * 供js调用，进入群聊，传递的是多个群id 或 人id
             * data可以直接进行转发，解析
             * {"empId": [...], "groupId": [...]}
             */
            this.registerHandler("platformEnterGroupChat", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    callback.IEnterGroupChat(data, function);
                }
            });
            /**
             * 供js调用，跳入app其他webView
             */
            this.registerHandler("platformToCustomizeWebview", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    //以下代码解析出来，如果data中的对象有url字段，且URL==sphy，说明此时是调用在线会议，否则是调用普通模式
                    try {
                        Map<String, Object> dataModel = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (dataModel != null && (!TextUtils.isEmpty((String) dataModel.get("url")))) {
                            String url = (String) dataModel.get("url");
                            if ("sphy".equals(url)) {
                                callback.IOnlineMeeting(data, function);
                            } else {
                                callback.IPlatformToCustomizeWebview(data, function);
                            }
                        } else {
                            callback.IPlatformToCustomizeWebview(data, function);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.IPlatformToCustomizeWebview(data, function);
                    }
                }
            });
            // Location requests are passed through unchanged. Replying to the page is left to the
            // callback's ILocation.
            this.registerHandler("location", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    callback.ILocation(data, function);
                }
            });
        }
    }

    /**
     * -- 【 platformPop（js关闭页面处理） 】
     * -- 【platformSign 签署】
     * -- 【platformBack 内置退出】
     * -- 【backPic 身份证反面】
     * -- 【frontPic 身份证正面】
     * -- 【platformDownloadFile 下载文件】
     * -- 【platformFullScreenPlay 全屏播放】
     * -- 【platformOfficeOnline office online】
     */
    private void initBaseHandlers() {
        // All base handlers are registered only when the view's context is an Activity. `context`
        // is captured for the permission and camera calls below.
        if (getContext() instanceof Activity) {
            final Activity context = (Activity) getContext();
            this.registerHandler("platformPop", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Closes the whole activity only when no fragment host was given. Inside a
                    // fragment the call is ignored, so the activity is not closed by one embedded
                    // page.
                    if (getContext() != null && getContext() instanceof Activity && fragment == null) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
            //签名板
            this.registerHandler("platformSign", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction ztMySignPadFunction) {
                    if (getContext() != null && getContext() instanceof Activity) {
                        Activity context = (Activity) getContext();
                        XwlBridgeWebView2.this.ztMySignPadFunction = ztMySignPadFunction;
                        Intent intent = new Intent(context, SignPadActivity.class);
                        startActivityForResult_2(intent, SIGN_PAD_CODE);
                    }
                }
            });

            this.registerHandler("platformBack", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Steps back through page history first. The activity is finished only when
                    // there is no history left and no fragment host.
                    if (canGoBack()) {
                        goBack();
                    } else if (getContext() instanceof Activity && fragment == null) {
                        ((Activity) getContext()).finish();
                    }
                }
            });

            // Same behavior as platformBack, under the handler name written exactly as registered
            // here.
            this.registerHandler("goBack'", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    if (canGoBack()) {
                        goBack();
                    } else if (getContext() instanceof Activity && fragment == null) {
                        ((Activity) getContext()).finish();
                    }
                }
            });

            //身份证反面
            this.registerHandler("backPic", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Storage and camera must both be granted before the camera opens. The photo
                    // comes back through onActivityResult's resultCode 17 branch, which matches
                    // requestCode against the same IDCardCamera TYPE constants and pushes base64
                    // to the page under "backPic".
                    ZtRxPermissions permissions = new ZtRxPermissions(context);
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        IDCardCamera.create(context).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                                    }
                                }
                            });
                }
            });
            //身份证正面
            this.registerHandler("frontPic", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Front-side counterpart of backPic. Its result reaches the page through
                    // callHandler("frontPic") from onActivityResult.
                    ZtRxPermissions permissions = new ZtRxPermissions(context);
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        IDCardCamera.create(context).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                                    }
                                }
                            });
                }
            });
            //刷脸
            this.registerHandler("FaceLiving", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // After both permissions are granted, FaceLivingActivity is started with
                    // QUEST_CODE_FACELING. onActivityResult reads its "path" extra, sends the
                    // image as base64 under "FaceLiving", then deletes the file.
                    ZtRxPermissions permissions = new ZtRxPermissions(context);
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        Intent intent = new Intent(context, FaceLivingActivity.class);
                                        startActivityForResult_2(intent, QUEST_CODE_FACELING);
                                    }
                                }
                            });
                }
            });
            //下载文件
            this.registerHandler("platformDownloadFile", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Passes an empty file name, leaving FileUtils.getFileName to build the name
                    // from fileUrl alone. The reply gets the saved path, or null on any failure.
                    Map<String, Object> dataModel = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (dataModel != null) {
                        String fileUrl = (String) dataModel.get("fileUrl");
                        XwlBridgeWebView2.this.downloadFile("", fileUrl, function);
                    }
                }
            });

            this.registerHandler("platformFullScreenPlay", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Reads videoUrl and hands it to startPlay. The page gets no reply either way.
                    Map<String, Object> dataModel = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (dataModel != null) {
                        String videoUrl = (String) dataModel.get("videoUrl");
                        XwlBridgeWebView2.this.startPlay(videoUrl);
                    }
                }
            });

            /**
             * 文件视图预览插件
             * 传参：{url: “”, fileName:"xxxx"}
             */
            this.registerHandler("platformOfficeOnline", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    funPlatformOfficeOnline(data, function);
                }
            });

            // Answers at once with an empty string and reads nothing from data.
            this.registerHandler("queryUserInfo", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    function.onCallBack("");
                }
            });

            /**
             * 地图选择器
             */
            this.registerHandler("xclAlertMapSelector", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // The JSON is parsed into JSLocation, which carries both the user's and the
                    // target's coordinates. The picker dialog only opens when the context is a
                    // FragmentActivity.
                    JSLocation location = new Gson().fromJson(data, JSLocation.class);
                    if (getContext() instanceof FragmentActivity) {
                        PlatformDialogUtil.toNavigationSelect((FragmentActivity) getContext(), new PlatformDialogUtil.IDialogContract.toNavigationSelectBack() {
                            @Override
                            public void success(int select) {
                                try {
                                    // select 0 and 1 pick the two map apps. Any other value does
                                    // nothing. When the chosen app is missing, a toast is shown
                                    // and no app is launched.
                                    if (select == 0) {
                                        // 跳转百度地图
                                        if (!MapUtil.isBaiduMapInstalled()) {
                                            Toast.makeText(getContext(), "请先安装百度地图再使用此功能", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        // For this app both points pass through
                                        // MapUtil.gaoDeToBaidu before launch, while the other
                                        // branch sends the coordinates unchanged.
                                        double[] user = MapUtil.gaoDeToBaidu(location.getUserLatitude(), location.getUserLongitude());
                                        double[] remote = MapUtil.gaoDeToBaidu(location.getLatitude(), location.getLongitude());

                                        // Coordinates are turned into strings by concatenation. A
                                        // null name becomes the text "null".
                                        MapUtil.openBaiduMapUri(getContext(), user[0] + "", user[1] + "", "", remote[0] + "", remote[1] + "", location.getName() + "", "", "");
                                    } else if (select == 1) {

                                        if (!MapUtil.isGdMapInstalled()) {
                                            Toast.makeText(getContext(), "请先安装高德地图再使用此功能", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // 跳转高德地图
                                        MapUtil.openGdMapUri(getContext(), getContext().getPackageName() + "", location.getUserLatitude() + "", location.getUserLongitude() + "", "", location.getLatitude() + "", location.getLongitude() + "", location.getName() + "");

                                    }
                                } catch (Exception e) {
                                    // Any failure while launching a map app is only logged, so the
                                    // dialog callback never throws.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 打电话功能 android 6.0提醒
     *
     * @param phoneNum 需要拨打的电话
     */
    public void go2Call(final String phoneNum) {
        // 拨打电话
        if (getContext() instanceof FragmentActivity) {
            // Needs a FragmentActivity for the permission request. With any other context nothing
            // happens.
            ZtRxPermissions permissions = new ZtRxPermissions((FragmentActivity) getContext());
            permissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        getContext().startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "权限被拒绝", Toast.LENGTH_LONG).show();
                    }
                }
            });

        }
    }

    /**
     * 文件插件服务功能实现
     *
     * @param data     {url: “”, fileName:"xxxx"}
     * @param function 返回错误信息略
     */
    public void funPlatformOfficeOnline(String data, CallBackFunction function) {
        // Does nothing when url is missing or empty. Otherwise it downloads to the same folder as
        // platformDownloadFile, then opens the downloaded path with the given file name.
        Map<String, Object> dataModel = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (dataModel != null && (!TextUtils.isEmpty((String) dataModel.get("url")))) {
            final String url = (String) dataModel.get("url");
            final String fileName = (String) dataModel.get("fileName");
            downloadFile(fileName, url, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // data here is the path produced by downloadFile, or null when the download
                    // failed or permission was missing.
                    FileDisplayActivity.show(getContext(), data, fileName);
                }
            });
        }
    }


    /**
     * 文件下载功能实现
     *
     * @param fileName
     * @param url
     * @param function
     */
    private void downloadFile(String fileName, String url, final CallBackFunction function) {
        // 判断是否有权限
        boolean isPermissions = (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Without both storage permissions, it requests them with code 1, shows a toast and
        // replies null right away. The page has to call again once the user has granted them.
        if (!isPermissions && getContext() instanceof Activity) {
            PermissionChecker.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            Toast.makeText(getContext(), "请申请权限", Toast.LENGTH_LONG).show();

            if (function != null)
                function.onCallBack(null);
            return;
        }

        // Files go to a fixed folder in external storage, named by FileUtils.getFileName from
        // fileName and url.
        final String downloadFileRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/file_documents/";
        final String path = downloadFileRootDir + FileUtils.getFileName(fileName, url);

        // Only paths whose canonical form lies inside the download root are accepted. Anything
        // else gets a toast and a null reply, and no download starts.
        if (!isInsideDir(new File(downloadFileRootDir), new File(path))) {
            Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show();

            if (function != null)
                function.onCallBack(null);
            return;
        }

        try {
            File df = new File(downloadFileRootDir);
            // Creates the root folder, and any missing parents, before the downloader writes to
            // it.
            if (!df.exists())
                df.mkdirs();

            // The listener methods below report progress, completion and errors. Each ends in
            // exactly one reply to function: the path on success, or null.
            FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setListener(new FileDownloadListener() {

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            if (getContext() instanceof Activity) {
                                // Shows the dialog at 0% while the task waits to start.
                                showDialog(((Activity) getContext()), 0);
                            }
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Example: 512 of 2048 bytes gives 512/2048*100 = 25, shown as "25%".
                            // The float cast keeps the division from truncating to 0, and unknown
                            // totals (0 or below) skip the update.
                            if (totalBytes > 0 && soFarBytes > 0)
                                showDialog(((Activity) getContext()), (int) ((float) soFarBytes / totalBytes * 100));
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            if (getContext() instanceof Activity) {
                                dismissProgressView(((Activity) getContext()));
                            }
                            //update file in gallary
                            CompressImageUtils.scanPhoto(getContext(), path);

                            if (function != null) {
                                function.onCallBack(path);
                            }
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // The dialog is closed before the failure toast, and the page gets
                            // null.
                            if (getContext() instanceof Activity) {
                                dismissProgressView(((Activity) getContext()));
                            }
                            Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show();

                            if (function != null)
                                function.onCallBack(null);

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        } catch (Exception e) {
            // Failures while creating the folder or starting the task end the same way as a
            // download error.
            e.printStackTrace();

            Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show();

            if (function != null)
                function.onCallBack(null);
        }
    }

    private boolean isInsideDir(File dir, File file) {
        try {
            // The separator is appended so that a sibling with a longer name does not match. With
            // base "/sd/file_documents/", "/sd/file_documents2/a" fails while
            // "/sd/file_documents/a" passes. Canonical paths resolve "..", so
            // "/sd/file_documents/../x" fails too.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // When a path cannot be resolved, the file counts as outside.
            return false;
        }
    }

    public void showDialog(Activity activity, int progress) {
        // Only FragmentActivity hosts get a dialog, and none is added while the activity is
        // finishing.
        if (activity instanceof FragmentActivity) {
            if (activity.isFinishing()) {
                return;
            }
            if (mLoadingDialog == null) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // A dialog fragment left under the same tag, for example by an earlier instance,
                // is removed in the same transaction before the new one is added.
                Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("mLoadingDailog");
                if (fragment != null) {
                    transaction.remove(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("mLoadingDailog"));
                }
                // New dialogs start in status 0 with the progress text, and they cannot be
                // cancelled by the user.
                mLoadingDialog = new LoadingDialog().setStatus(0, progress + "%");
                mLoadingDialog.setCancelable(false);
                transaction.add(mLoadingDialog, "mLoadingDailog");
                transaction.show(mLoadingDialog);
                // Allowing state loss lets a download callback show the dialog after the activity
                // has saved its state, without throwing.
                transaction.commitAllowingStateLoss();
            } else {
                // Later progress calls only change the text of the existing dialog.
                mLoadingDialog.switchStatus(0, progress + "%");
            }
        }
    }

    public void dismissProgressView(Activity activity) {
        if (!activity.isFinishing() && mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
        }
        // Always nulled, even when the activity was finishing, so the next download builds a fresh
        // dialog.
        mLoadingDialog = null;
    }

    /**
     * 初始化进度条视图
     */
    protected void initProgressView() {
        // A 2dp-high bar across the full width, starting at 10, added as a child of this view.
        progressView = new ProgressView(getContext());
        progressView
                .setLayoutParams(
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(getContext(), 2)));
        progressView.setColor(Color.BLUE);
        progressView.setProgress(10);
        addView(progressView);
    }

    //dp转px
    private int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. Example: 2dp at density 3.0 gives 2*3+0.5 = 6.5, which
        // becomes 6.
        return (int) (dipValue * scale + 0.5f);
    }

    protected void takeVideo() {
        videoShoot(PICTURE_CHOOSER_RESULT_CODE);
    }

    protected void openAblum() {
        // At 0 or below no album opens and a toast is shown. uploadMessageAboveL is left pending
        // in that case.
        if (CHOICE_PICTURE_NUM <= 0) {
            Toast.makeText(getContext(), "最少需要上传一张图片", Toast.LENGTH_LONG).show();
            return;
        }

        if (getContext() instanceof Activity) {
            // Allows up to CHOICE_PICTURE_NUM picks. The result arrives with
            // PICTURE_CHOOSER_RESULT_CODE and goes to inputUploadH5.
            PictureTool.getInstance().getPictureToolCallback().MultipleCamera(((Activity) getContext()), CHOICE_PICTURE_NUM, PICTURE_CHOOSER_RESULT_CODE);
        }
    }

    protected void takePhoto() {
        takePhoto(PICTURE_CHOOSER_RESULT_CODE);
    }

    /**
     * The video and single-photo helpers use PICTURE_CHOOSER_RESULT_CODE, so their results take
     * the same inputUploadH5 path as the album.
     */
    private void videoShoot(int requestCode) {
        if (getContext() instanceof Activity) {
            PictureTool.getInstance().getPictureToolCallback().VideoRecording((Activity) getContext(), requestCode);
        }
    }

    private void takePhoto(int requestCode) {
        if (getContext() instanceof Activity) {
            PictureTool.getInstance().getPictureToolCallback().SingleCamera((Activity) getContext(), requestCode);
        }
    }

    private void openImageChooserActivity() {
        // A generic chooser for any openable file type. Its result is handled by uploadFile2H5
        // under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            startActivityForResult_2(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
        }
    }

    /**
     * 发票自定义相册获取图片
     *
     */
    private void go2InvoiceAblum() {
        // Opens the invoice picker. Its result is sorted by invoiceAblumResultLogic using the
        // extras it returns.
        Intent intent = new Intent(getContext(), InvoiceCameraActivity.class);
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            startActivityForResult_2(intent, INVOICE_CUSTABLUM_REQUESTCODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK and the special resultCode 17 do any work. Every other result answers the
        // pending chooser callbacks with null through resetUploadMessage.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICTURE_CHOOSER_RESULT_CODE) {
                // Both callbacks are passed in. Filling the pending one is left to the picture
                // tool.
                PictureTool.getInstance().getPictureToolCallback().inputUploadH5(intent, uploadMessage, uploadMessageAboveL);
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                uploadFile2H5(requestCode, resultCode, intent);
            } else if (requestCode == INVOICE_CUSTABLUM_REQUESTCODE) {
                // 从自定义获取相册返回的数据
                invoiceAblumResultLogic(intent);
            } else if (requestCode == QUEST_CODE_FACELING) {
                if (intent != null) {
                    String path = intent.getStringExtra("path");
                    // The image is encoded before it is deleted, because deleting first would
                    // leave nothing to encode. A null intent is skipped.
                    callHandler("FaceLiving", ImageUtil.imageToBase64(path), null);
                    deletFile(path);
                }
            } else if (requestCode == SIGN_PAD_CODE) {
                // Delivers the signature string to the page and clears the stored function, so it
                // is answered only once.
                String str = intent.getExtras().getString("strBase64");
                if (ztMySignPadFunction != null) {
                    ztMySignPadFunction.onCallBack(str);
                    ztMySignPadFunction = null;
                }
            }
            // Subclasses get every RESULT_OK after the built-in handling, including request codes
            // not handled above.
            onSubResultOK(requestCode, resultCode, intent);
        } else if (resultCode == 17) {
            // 身份证拍照返回
            String imagePath = IDCardCamera.getImagePath(intent);
            if (!TextUtils.isEmpty(imagePath)) {
                // The file size is only logged. The bitmap is passed through
                // ImageUtil.compressImage with 200 before encoding.
                double fileSize = FileSizeUtil.getFileOrFilesSize(imagePath, FileSizeUtil.SIZETYPE_MB);
                Log.i(TAG, "图片大小:" + fileSize);
                Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                bmp = ImageUtil.compressImage(bmp, 200);
                // 现将文件转成base64 后面在删除
                String imgBase64 = ImageUtil.bitmapToBase64(bmp);
                // The requestCode picks the page handler, front or back. Any other code only
                // deletes the file.
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    //正面
                    callHandler("frontPic", imgBase64, null);
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    //反面
                    callHandler("backPic", imgBase64, null);
                }
                // 获取到图片后删除
                deletFile(imagePath);
            }
        } else {
            // Replying null lets the page ask for a file again instead of staying blocked on the
            // earlier chooser.
            resetUploadMessage();
        }
    }

    private void deletFile(String path) {
        // Only an existing regular file is deleted. Directories and missing paths are left alone.
        File file = new File(path);
        // 文件存在则删除
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    private void uploadFile2H5(int requestCode, int resultCode, Intent intent) {
        // Returns when no chooser is pending. When both callbacks are set, the multi-Uri one is
        // preferred, and result is only used for the older single-Uri callback.
        if (uploadMessage == null && uploadMessageAboveL == null)
            return;

        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);

        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }

    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // && binds tighter than ||, so it returns when the code is neither chooser code, or when
        // no callback is pending.
        if (requestCode != FILE_CHOOSER_RESULT_CODE && requestCode != PICTURE_CHOOSER_RESULT_CODE
                || uploadMessageAboveL == null)
            return;

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                // Multiple picks arrive as ClipData, and each item's Uri is copied in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When the data string is also present, it replaces the clip list with that single
                // Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Non-OK results or a null intent deliver null. The callback is then cleared so it is
        // answered once.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private void invoiceAblumResultLogic(Intent intent) {
        // Extras are checked in order: album picture first, then file, and anything else is
        // treated as a taken photo whose path is in "take_photo_result_data".
        int dataType = intent.getIntExtra("ablum_result_data", -1);
        int dataFile = intent.getIntExtra("file_result_data", -1);
        if (dataType == PICTURE_CHOOSER_RESULT_CODE) {
            PictureTool.getInstance().getPictureToolCallback().inputUploadH5(intent, uploadMessage, uploadMessageAboveL);
        } else if (dataFile == FILE_CHOOSER_RESULT_CODE) {
            // 文件回调
            uploadFile2H5(FILE_CHOOSER_RESULT_CODE, Activity.RESULT_OK, intent);
        } else {
            // 拍照回调
            String path = intent.getStringExtra("take_photo_result_data");
            // The photo path is wrapped as a file Uri and delivered as a one-item array to the
            // multi-Uri callback.
            File file = new File(path);
            //将File转换成Uri
            Uri uri = Uri.fromFile(file);

            uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
            uploadMessageAboveL = null;
        }
    }

    /**
     * Answers any pending chooser with null and clears it. Both fields can be reset in one call.
     */
    protected void resetUploadMessage() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    /**
     * Stores file-chooser callbacks in the outer view's fields, then starts the matching picker.
     * It also forwards page progress to the listener and drives full-screen video.
     */
    public class XqccWebChromeClient extends WebChromeClient {

        /**
         * Older chooser entry points store the single-Uri callback and always open the generic
         * file chooser, ignoring acceptType.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            XwlBridgeWebView2.this.uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            XwlBridgeWebView2.this.uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            XwlBridgeWebView2.this.uploadMessageAboveL = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean isCapture = fileChooserParams.isCaptureEnabled();
            if (acceptTypes != null && acceptTypes.length > 0 && "image/*".equals(acceptTypes[0]) && isCapture) {
                //照相机
                takePhoto();
            } else if (acceptTypes != null && acceptTypes.length > 0 && "image/*".equals(acceptTypes[0]) && !isCapture) {
                openAblum();
            } else if (acceptTypes != null && acceptTypes.length > 0 && "video/*".equals(acceptTypes[0])) {
                //视屏
                takeVideo();
            } else if (acceptTypes != null && acceptTypes.length > 0 && "file/*".equals(acceptTypes[0])) {
                openImageChooserActivity();
            } else if (acceptTypes != null && acceptTypes.length > 0 && "invoicealbum/*".equals(acceptTypes[0])) {
                go2InvoiceAblum();
            } else {
                openAblum();
            }
            // Returning true tells the engine the callback will be answered later, from
            // onActivityResult or resetUploadMessage.
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the required size. Example: requiredStorage 4000 bytes gives a new
            // quota of 8000.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // The listener is optional and is set through setXqccWebChromeClientListener.
            if (mXqccWebChromeClientListener != null) {
                mXqccWebChromeClientListener.onProgressChanged(webView, newProgress);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            LogUtil.e("XwlBridgeWebView", "执行方法--->>>> onShowCustomView()");
            // Without mActivity the request is ignored here. Otherwise the view is shown full
            // screen and the activity is forced to landscape.
            if (mActivity != null) {
                showCustomView(view, callback);
                //设置当前Activity为横屏
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }
        }

        @Override
        public void onHideCustomView() {
            LogUtil.e("XwlBridgeWebView", "执行方法--->>>> onHideCustomView()");
            if (mActivity != null) {
                // The view is removed first, then the activity goes back to portrait.
                hideCustomView();
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public interface XqccWebChromeShowAndHideCustomView {
        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();
    }

    /**
     * 进度变化回调
     */
    public interface XqccWebChromeClientListener {
        /**
         * Receives every progress change from the chrome client, after the base class has handled
         * it.
         */
        void onProgressChanged(WebView webView, int newProgress);
    }

    public void setXqccWebChromeClientListener(XqccWebChromeClientListener XqccWebChromeClientListener) {
        // Replaces any earlier listener. Passing null stops the progress forwarding.
        this.mXqccWebChromeClientListener = XqccWebChromeClientListener;
    }

    private void startPlay(String mVideoPath) {
        // Uses the application context for the player check and launch. When the player cannot be
        // used, a toast is shown instead.
        if (TbsVideo.canUseTbsPlayer(getContext().getApplicationContext())) {
            TbsVideo.openVideo(getContext().getApplicationContext(), mVideoPath);
        } else {
            Toast.makeText(getContext(), "视频播放器未准备好", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        Log.i(TAG, "WebView is destroy!!!");
    }

    /**
     * Empty hook for subclasses, called on every RESULT_OK result.
     */
    protected void onSubResultOK(int requestCode, int resultCode, Intent intent) {

    }

    private void startActivityForResult_2(Intent intent, int requestCode) {
        // A fragment host takes priority, so the result lands in that fragment. Either way the
        // host has to forward it to this view's onActivityResult.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (getContext() != null && getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        /**
         * A black container for the full-screen video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }


    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        if (mActivity == null) {
            callback.onCustomViewHidden();
            return;
        }

        // Add the custom view to its container.
        FrameLayout parent = (FrameLayout) mActivity.getWindow().getDecorView();
        // The holder is added to the decor view so it covers the whole window, not just the
        // WebView's bounds.
        fullscreenContainer = new FullscreenHolder(mActivity);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        parent.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // The callback is stored last so hideCustomView can tell the engine when full screen ends.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing unless a full-screen view is active and an activity is known.
        if (customView == null) {
            return;
        }

        if (mActivity == null) {
            return;
        }

        // Restores the status bar and removes the holder. The state is then cleared and the engine
        // is told the view is hidden, in that order.
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) mActivity.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        setVisibility(View.VISIBLE);
    }

    /**
     * For hosts handling Back: returns true when it closed a full-screen view, and false when
     * there was none to close.
     */
    public Boolean isHideCustomView() {
        if (customView != null) {
            hideCustomView();
            return true;
        }

        return false;
    }

    private void setStatusBarVisibility(boolean visible) {
        if (mActivity == null) {
            return;
        }
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit. A flag of 0 clears it
        // and shows the status bar, and the flag itself sets it and hides the bar.
        mActivity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
