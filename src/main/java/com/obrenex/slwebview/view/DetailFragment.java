/*
 * Hosts an H5 page in a bridge-enabled web view and links it to native features such as payment,
 * location, file download, video upload, maps and login. initIntent reads the newInstance
 * arguments, and initView wires the web view, its client, the script object and every bridge
 * handler. loadData then chooses between a fresh load, a ticket request and a reload. Network URLs
 * load directly, wait for a business ticket from an event, or wait for a ticket fetched over HTTP
 * when clientIdSign is set; other URLs render locally. Results from other screens arrive in
 * onActivityResult, which routes them to the script object, the stored bridge callbacks and a
 * broadcast event.
 */
package com.obrenex.slwebview.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.baidu.location.BDLocation;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.listener.IH5ScriptListener;
import com.obrenex.slSdk.listener.ISLLocationListener;
import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.event.Observer;
import com.obrenex.slbase.event.ResultCallback;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slui.view.EmptyView;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.AppUtils;
import ccom.telneria.shop.CommontUtils;
import com.obrenex.slutils.FileUtils;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.NetworkUtils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slutils.UrlUtil;
import com.obrenex.slutils.VideoUtils;
import com.obrenex.slwebview.R;
import com.obrenex.slwebview.bridge.BridgeManager;
import com.obrenex.slwebview.download.H5Finder;
import com.obrenex.slwebview.inject.WebViewInject;
import com.telneria.module_xy.CallBackModel;
import com.obrenex.slwebview.model.H5SDKDataBean;
import com.obrenex.slwebview.model.ServiceLocationBean;
import com.obrenex.slwebview.model.TicketRequestBean;
import com.obrenex.slwebview.model.TicketResponseBean;
import com.obrenex.slwebview.model.ZTWebDataBean;
import com.obrenex.slwebview.pay.PayUtil;
import com.beltabex.sdk.BeltaBexBigDataSDK;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.platform.h5.pulgin.utils.CompressImageUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 内嵌h5页面
 */
public class DetailFragment extends BaseFragment {
    /**
     * Package names checked with isAppInstalled before a map URL is handed to an app; gotoAmap
     * also pins its intent to AMAP_PACKAGE, so only that package receives it.
     */
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    /**
     * Extra clients told of every page event by DetailWebViewClient. loadUrl adds one
     * CustomWebViewClient here, and the first client returning true from shouldOverrideUrlLoading
     * stops the rest, in the set's unspecified iteration order.
     */
    public Set<BaseWebViewClient> baseWebViewClients = new HashSet<>();
    public String url;
    public BaseWebView webView;
    public EmptyView emptyView;
    /**
     * loadLocalUrl, loadNetworkUrl and reload reset loading to false; onReceivedError and a
     * main-frame 404 or 500 set it. pageFinished is false from onPageStarted until onPageFinished
     * has notified every extra client.
     */
    public boolean loading, pageFinished;//loading: 加载出错时为true，页面加载完成后据此显示空页面
    public String businessType;
    public CustomWebViewClient customWebViewClient;
    /**
     * Recorded by loadData after the first loadUrl. While it matches url, loadData refreshes
     * instead of loading anew, and onFragmentResume takes null to mean nothing has been loaded
     * yet.
     */
    public String lastLoadedUrl;
    private boolean lazyLoad;
    public SLScript slScript;
    /**
     * Kept by the goNativeLoginCallback handler until onActivityResult receives request code 301,
     * which answers it once and clears it.
     */
    public CallBackFunction nativeLoginCallback;
    /**
     * Set by the toPayCallback handler, then answered and cleared in onActivityResult for request
     * codes 1010, 1013 and 1014. The handler clears it first, so a malformed request leaves no
     * stale callback behind.
     */
    public CallBackFunction payCallback;
    /**
     * URL prefixes that make goBack finish the activity instead of returning to the first history
     * entry; initView adds one prefix and addNeedJumpUrls adds more.
     */
    public List<String> needJumpUrls = new ArrayList<>();
    /**
     * Passed to dispatchEvent in initScript so an event handler can send its result back. Type
     * 1015 hands key_ticket to slScript inside an Intent extra named ticket; any other type runs
     * key_script in the page.
     */
    public Observer h5ScriptObserver = new Observer() {
        @Override
        public void notify(Bundle data) {
            int type = data.getInt("key_type");
            if (type == 1015) {
                String ticket = data.getString("key_ticket");
                Intent intent = new Intent();
                intent.putExtra("ticket", ticket);
                slScript.handlerGetTicket(intent);
            } else {
                String scripts = data.getString("key_script");
                runJavascript(scripts);
            }
        }
    };
    /**
     * Slots around the web view, looked up in initView and filled by the add methods, which do
     * nothing when a slot is null.
     */
    public ViewGroup fixedTopContainer;
    public ViewGroup fixedBottomContainer;
    public ViewGroup flowTopContainer;
    public ViewGroup flowBottomContainer;
    /**
     * cookie is never read from the arguments. It is set through setCookie and written to the
     * cookie store by syncCookie.
     */
    public String cookie, clientIdSign, token, userId, companyId;//使用账户相关信息去请求ticket

    public DetailFragment() {
    }

    /**
     * Only the URL is set, so loadUrl takes the plain network path with no ticket.
     */
    public static DetailFragment newInstance(String url) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("key_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty businessType makes loadNetworkUrl obtain a ticket through an event before it
     * loads anything.
     */
    public static DetailFragment newInstance(String url, String businessType) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("key_business_type", businessType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty clientIdSign sends network URLs through loadUrlWithTicket, whose HTTP ticket
     * request uses the token, userId and companyId stored here.
     */
    public static DetailFragment newInstance(String url, String clientIdSign, String token, String userId, String companyId) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("key_client_id_sign", clientIdSign);
        args.putString("key_token", token);
        args.putString("key_user_id", userId);
        args.putString("key_company_id", companyId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Deletes the app's internal cache directory, and the external cache directory only when
     * external storage is mounted; the clearStorage bridge handler calls it.
     */
    public static void clearAllCache() {
        FileUtils.deleteDir(AppGlobals.getApplication().getCacheDir());
        if (android.os.Environment.getExternalStorageState().
                equals(android.os.Environment.MEDIA_MOUNTED)) {
            FileUtils.deleteDir(AppGlobals.getApplication().getExternalCacheDir());
        }
    }

    /**
     * Inflates getLayoutId without attaching to the container. A layout from an overriding
     * getLayoutId must still hold the view ids that initView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public int getLayoutId() {
        return R.layout.layout_fragment_detail;
    }

    /**
     * Copies the newInstance arguments into fields. Keys the chosen factory did not set stay null,
     * and the TextUtils.isEmpty checks later treat null as empty.
     */
    @Override
    public void initIntent() {
        super.initIntent();
        if (getArguments() != null) {
            url = getArguments().getString("key_url");
            clientIdSign = getArguments().getString("key_client_id_sign");
            token = getArguments().getString("key_token");
            userId = getArguments().getString("key_user_id");
            companyId = getArguments().getString("key_company_id");
            businessType = getArguments().getString("key_business_type");
        }
    }

    /**
     * Does nothing while emptyView is null; the retry action calls reload, which clears the error
     * flag and the web view cache first.
     */
    @Override
    public void initListener() {
        if (emptyView != null) {
            emptyView.setActionClick("页面消失了,重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        webView = findViewById(R.id.webView);
        // The web view's own progress bar is hidden and removed from its children, so only the
        // chrome listener below follows progress.
        if (webView != null && webView.progressView != null) {
            webView.progressView.setVisibility(View.GONE);
            webView.removeView(webView.progressView);
        }
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        fixedTopContainer = findViewById(R.id.fl_fixed_top);
        fixedBottomContainer = findViewById(R.id.fl_fixed_bottom);
        flowTopContainer = findViewById(R.id.fl_top);
        flowBottomContainer = findViewById(R.id.fl_bottom);

        // Full progress calls onPageLoaded with the fragment's url field, not the view's current
        // URL. onPageFinished also calls onPageLoaded, so an override can run twice for one load.
        webView.setXqccWebChromeClientListener(new XwlBridgeWebView.XqccWebChromeClientListener() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    onPageLoaded(view, url);
                }
                LogUtils.e("cys", "onProgressChanged:" + newProgress);
            }

        });
        // Prefix checked by goBack: with two history entries, a first entry starting with it makes
        // back finish the activity.
        needJumpUrls.add("https://entu.ele.me/?org=");
        WebViewInject.getInstance().with(this).inject(webView);
        // DetailWebViewClient reads baseWebViewClients on each event, so the CustomWebViewClient
        // that loadUrl adds later still receives events.
        webView.setWebViewClient(new DetailWebViewClient(webView));
        initScript();
        registerBridgeHandlers();
    }

    /**
     * 注册各类js方法，原生中实现js方法
     */
    private void registerBridgeHandlers() {
        // Expects JSON with a color key. Values shorter than six characters are ignored, and a
        // missing hash is added, so ff6600 becomes #ff6600 while #fff is dropped. A bad JSON
        // string or color is caught and the bar stays unchanged; no reply goes back through
        // function.
        webView.registerHandler("platformStatusColor", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {

                    JSONObject jsonObject = new JSONObject(data);

                    final String colors = jsonObject.optString("color");

                    if (TextUtils.isEmpty(colors) || colors.length() < 6) {
                        return;
                    }
                    int colorParse;
                    if (colors.startsWith("#")) {
                        colorParse = Color.parseColor(colors);
                    } else {
                        colorParse = Color.parseColor("#" + colors);
                    }

                    LogUtils.e("bridge", "platformStatusColor  data    " + jsonObject.optString("color"));
                    UIUtils.setStatusBarColor(getActivity(), colorParse);
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Hands the JSON fields as a string map to PayUtil. isUnionPay is true for every feeType
        // except 1008, including a missing one. Malformed JSON is answered at once with status 0.
        webView.registerHandler("toPayCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                payCallback = null;

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    CallBackModel model = new CallBackModel(0, "h5参数格式不对", "");
                    function.onCallBack(new Gson().toJson(model));
                } else {
                    LogUtils.e("toPayCallback>>>>>>>>jsonObject:" + jsonObject);
                    payCallback = function;
                    HashMap<String, String> params = CommontUtils.getJsonHashMap(jsonObject);
                    boolean isUnionPay = !TextUtils.equals("1008", params.get("feeType"));
                    PayUtil.getInstance().pay(getActivity(),
                            params, false, isUnionPay, function);
                }
            }
        });

        // Closes the host activity; does nothing once the fragment is detached.
        webView.registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Stores the callback and asks the host through an event to start native login; the answer
        // returns in onActivityResult under request code 301.
        webView.registerHandler("goNativeLoginCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                nativeLoginCallback = function;
                EventManager.getInstance().dispatchEvent(getActivity(), "event_type_go_native_login");
            }
        });
        // Wipes the cache directories and sends no reply to the page.
        webView.registerHandler("clearStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                clearAllCache();
            }
        });
        // 打开新的页面
        webView.registerHandler("openWebWindowCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    CallBackModel model = new CallBackModel(1, "打开新的h5页面", data);
                    function.onCallBack(new Gson().toJson(model));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String title = jsonObject.optString("title");
                    String url = jsonObject.optString("url");
                    int style = jsonObject.optInt("style");
                    int loadType = jsonObject.optInt("loadType");
                    String packageName = jsonObject.optString("packageName");
                    String route = jsonObject.optString("route");
                    // Map-app URLs are handed out only when loadType is 3. Any other URL,
                    // including a map URL with another loadType, opens in a new BrowserActivity.
                    if (loadType == 3 && !TextUtils.isEmpty(url) && (url.startsWith("baidumap") || url.startsWith("androidamap"))) {
                        if (!TextUtils.isEmpty(url) && url.startsWith("baidumap")) {
                            openBaiduMap(url);
                        } else if (!TextUtils.isEmpty(url) && url.startsWith("androidamap")) {
                            gotoAmap(url);
                        }
                    } else {
                        BrowserActivity.Builder builder = new BrowserActivity.Builder();
                        builder.setUrl(url).setLoadType(loadType).setTitle(title).setTitleStatus(style)
                                .setPackageName(packageName).setRouteParams(route)
                                .launch(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens this app's system settings page. Request code 200 has no branch of its own in
        // onActivityResult and only reaches the broadcast event there.
        webView.registerHandler("go2settings", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 200);
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        });
        // Both storage permissions are needed. Without them, a one-shot observer is registered on
        // filePermission before the request with code 300 is made, and onRequestPermissionsResult
        // posts the outcome there. The observer removes itself on the first value it sees.
        webView.registerHandler("platformDownloadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                Type typeToken = new TypeToken<Map<String, Object>>() {
                }.getType();
                // data must be a JSON object. fileUrl is read as a String, and because filePath is
                // empty the file name is taken from the URL.
                Map<String, Object> params = gson.fromJson(data, typeToken);

                if (hasSdcardPermission(getContext())) {
                    if (params != null) {
                        String fileUrl = (String) params.get("fileUrl");
                        downloadFile("", fileUrl, function);
                    }
                } else {
                    LiveDataBus.get().with("filePermission").observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            LiveDataBus.get().with("filePermission").removeObserver(this);
                            if (aBoolean) {
                                if (params != null) {
                                    String fileUrl = (String) params.get("fileUrl");
                                    downloadFile("", fileUrl, function);
                                }
                            } else {
                                ToastUtils.showShort("使用该功能请打开相关权限！");
                            }
                        }
                    });
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 300);
                }
            }
        });
        // Boolean.parseBoolean gives true only for the text true, in any case. Any other value,
        // null included, lets the parent intercept touches again.
        webView.registerHandler("disableNativeScroll", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                boolean disable = Boolean.parseBoolean(data);
                LogUtils.e("cys", "disableNativeScroll=====disable:" + disable);
                webView.getParent().requestDisallowInterceptTouchEvent(disable);
            }
        });
        // A loading value of 1 shows the shared loading dialog. Any other value, or a missing key
        // read as 0, dismisses it.
        webView.registerHandler("startOrEndAnimationCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int loading = jsonObject.optInt("loading");
                    showLoadingDialog(loading == 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Uploads a local mp4 video. maxDuration is in milliseconds, since the message divides it
        // by 1000 to show seconds, so the default 30000 shows 30.0. A video as long as the limit
        // or longer is refused. The Authorization header uses the token from the request JSON, not
        // the token field.
        webView.registerHandler("getFileUrlByPath", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String path = jsonObject.optString("path");
                    if (!path.endsWith(".mp4")) {
                        ToastUtils.showShort("仅支持mp4格式的视频");
                        return;
                    }
                    long maxDuration = jsonObject.optLong("maxDuration", 30000);
                    String token = jsonObject.optString("token");

                    // A client derived from the shared one, with 30 second timeouts, is built only
                    // for this upload.
                    OkHttpClient client = HttpManager.getOkHttpClient().newBuilder().readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();


                    VideoUtils.getVideoInfo(path, new VideoUtils.VideoInfoCallback() {
                        @Override
                        public void onResult(float width, float height, float duration, Bitmap bitmap) {
                            if (duration < maxDuration) {
                                HttpManager.getInstance()
                                        .uploadFile(client, "/bnd-admin/v1/file/upload")
                                        .addFile("file", new File(path))
                                        .addHeader("Authorization", token)
                                        .execute(new ResponseCallbackOnUiThread<JSONObject>(getActivity()) {
                                            @Override
                                            public void onFailure(HttpResponse<JSONObject> response) {
                                                function.onCallBack(new Gson().toJson(new CallBackModel(0, "失败", "")));
                                            }

                                            @Override
                                            public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                                                // A success with no body goes through onFailure, so
                                                // the page gets status 0.
                                                if (response.body != null) {
                                                    function.onCallBack(new Gson().toJson(new CallBackModel(1, "成功", response.body.toString())));
                                                } else {
                                                    onFailure(response);
                                                }
                                            }
                                        });
                            } else {
                                function.onCallBack(new Gson().toJson(new CallBackModel(0, "视频时长超过" + maxDuration / 1000F + "秒", "")));
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Passes the raw data to the host through an event and sends no reply.
        webView.registerHandler("jumpToApprovalDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Bundle paramBundle = new Bundle();
                paramBundle.putString("rn_approval", data);
                EventManager.getInstance().dispatchEvent(getActivity(), "event_type_rn_approval", paramBundle, null);
            }
        });

        // BridgeManager adds its handlers after the ones registered above.
        BridgeManager.getInstance()
                .inject(webView);
    }

    /**
     * Adds a prefix for goBack; a duplicate is stored again.
     */
    public void addNeedJumpUrls(String jumpUrl) {
        needJumpUrls.add(jumpUrl);
    }

    /**
     * Saves url under file_documents on external storage and shows a progress dialog through
     * webView. downCallBack then gets the saved path on success, or null on any failure.
     * isInsideFolder checks the target before the download starts.
     */
    private void downloadFile(final String filePath, final String url, final CallBackFunction downCallBack) {
        final String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/file_documents/";

        final String path = folder + com.platform.h5.pulgin.utils.FileUtils.getFileName(filePath, url);
        // A name that resolves outside folder, for example one containing ../ segments, is
        // rejected with the same toast and null reply as a failed download.
        if (!isInsideFolder(folder, path)) {
            ToastUtils.showShort("下载失败");
            if (downCallBack != null)
                downCallBack.onCallBack(null);
            return;
        }

        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                webView.showDialog(getActivity(), 0);
            }


            @Override
            public void progress(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Progress is shown only when both sizes are positive, which also avoids dividing
                // by zero; 512 of 2048 bytes shows 25.
                if (totalBytes > 0 && soFarBytes > 0) {
                    float progress = soFarBytes / (float) totalBytes;
                    webView.showDialog(getActivity(), (int) (progress * 100));
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                webView.dismissProgressView(getActivity());
                // The saved file is passed to the media scan helper before its path is reported.
                CompressImageUtils.scanPhoto(getActivity(), path);
                if (downCallBack != null) {
                    downCallBack.onCallBack(path);
                }
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                webView.dismissProgressView(getActivity());
                ToastUtils.showShort("下载失败");
                if (downCallBack != null)
                    downCallBack.onCallBack(null);
            }


            @Override
            public void warn(BaseDownloadTask task) {

            }
        }).start();
    }

    /**
     * Compares canonical paths, which resolves .. segments. The trailing separator stops a sibling
     * such as file_documents2 from passing. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An empty package name is never reported as installed.
     */
    private boolean isAppInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        return ApkUtils.checkApkExist(getActivity(), pkgName);
    }

    /**
     * Builds its intent from the URL alone, without pinning a package the way gotoAmap does.
     */
    private void openBaiduMap(String url) {
        if (isAppInstalled("com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
        } else {
            ToastUtils.showShort("手机未安装百度地图");
        }
    }

    public void gotoAmap(String url) {
        if (isAppInstalled(AMAP_PACKAGE)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(AMAP_PACKAGE);
            getActivity().startActivity(intent);
        } else {
            ToastUtils.showShort("手机未安装高德地图");
        }
    }

    /**
     * Only request code 300 is relayed, and only the first grant result is checked. An empty
     * result array, as happens when the request is cancelled, posts false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 300) {
            boolean permission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            LiveDataBus.get()
                    .with("filePermission")
                    .postValue(permission);
        }
    }

    /**
     * Returns true only when every listed permission is granted.
     */
    public boolean hasSdcardPermission(Context context) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Answers function once, with a JSON location, an empty string on timeout or a missing city,
     * or the raw error text, so the page must tell these apart. An SLException while starting the
     * request is only logged, and the page gets no reply.
     */
    private void requestLocation(final CallBackFunction function) {

        try {
            SLSDK.getInstance().slSingleLocation(getActivity(), 3000,
                    true, new ISLLocationListener() {
                        @Override
                        public void onLocationStart() {

                        }

                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            // A location without a city is handled like a timeout.
                            if (location == null || location.getCity() == null) {
                                onGetLocationTimeOut(location);
                                return;
                            }
                            ServiceLocationBean.DataBean locationBean = new ServiceLocationBean.DataBean();

                            locationBean.setAddress(location.getAddress().address);
                            locationBean.setLatitude(location.getLatitude() + "");
                            locationBean.setLongitude(location.getLongitude() + "");
                            locationBean.setCity(location.getCity());
                            locationBean.setDistrict(location.getDistrict());
                            locationBean.setProvince(location.getProvince());
                            // The converted coordinates fill the GD fields. If conversion throws,
                            // those fields stay unset and the rest is still sent.
                            try {
                                // 百度坐标转换为高德坐标
                                CoordinateConverter converter = new CoordinateConverter(AppGlobals.getApplication());

                                converter.from(CoordinateConverter.CoordType.BAIDU);

                                converter.coord(new LatLng(location.getLatitude(), location.getLongitude()));

                                LatLng desLatLng = converter.convert();
                                locationBean.setLatitudeGD(String.valueOf(desLatLng.latitude));
                                locationBean.setLongitudeGD(String.valueOf(desLatLng.longitude));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            function.onCallBack(new Gson().toJson(locationBean));
                        }

                        @Override
                        public void onGetLocationTimeOut(BDLocation bdLocation) {
                            function.onCallBack("");
                        }

                        @Override
                        public void onError(String msg) {
                            function.onCallBack(msg);
                        }
                    });
        } catch (SLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread. Exactly API level 19 runs the script as a javascript: URL; every
     * other level uses evaluateJavascript with no result callback.
     */
    private void runJavascript(final String scripts) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    webView.loadUrl("javascript:" + scripts);
                } else {
                    webView.evaluateJavascript(scripts, null);
                }
            }
        });
    }

    /**
     * Creates the script object, which reports through onH5Success and onH5Fail, exposes it to the
     * page as SLScript, and registers the plugin callbacks.
     */
    private void initScript() {
        slScript = new SLScript(getActivity(), new IH5ScriptListener() {
            @Override
            public void onH5Success(int type, String scripts) {

                LogUtils.e("cys", "onH5Success====type:" + type + "  scripts:" + scripts);
                // For type 1010 the payload describes a page to open. Map URLs go to the map apps;
                // other URLs open in BrowserActivity unless UrlUtil.isThirdUrl or openNewBrowser
                // claims them. A parse failure is only logged.
                if (type == 1010) {
                    try {
                        H5SDKDataBean bean = new Gson().fromJson(scripts, new TypeToken<H5SDKDataBean>() {
                        }.getType());
                        String url = bean.getUrl();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        if (url.startsWith("baidumap")) {
                            openBaiduMap(url);
                        } else if (url.startsWith("androidamap")) {
                            gotoAmap(url);
                        } else if (!UrlUtil.isThirdUrl(getActivity(),bean.getUrl()) && !openNewBrowser(scripts)) {
                            new BrowserActivity.Builder()
                                    .setUrl(bean.getUrl())
                                    .setLoadType(bean.getLoadType())
                                    .setTitle(bean.getTitle())
                                    .setTitleStatus(bean.getStyle())
                                    .launch(getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_script", scripts);
                    bundle.putInt("key_type", type);
                    // Other types go first to an event handler, with h5ScriptObserver as the way
                    // back. When dispatchEvent returns false, the script runs in the page
                    // directly.
                    if (!EventManager.getInstance().dispatchEvent(getActivity(), slScript, "event_type_h5_success_callback",
                            bundle, h5ScriptObserver)) {
                        runJavascript(scripts);
                    }
                }

            }

            @Override
            public void onH5Fail(String scripts) {
                runJavascript(scripts);
            }
        });
        webView.addJavascriptInterface(slScript, "SLScript");
        // Turns off password saving for this web view.
        webView.getSettings().setSavePassword(false);

        webView.initImpPulgin(new PlatformJSBridgePulginCallback() {
            @Override
            public void IOnlineMeeting(String data, CallBackFunction function) {

                Bundle paramBundle = new Bundle();
                paramBundle.putString("key_meeting_data", data);
                EventManager.getInstance().dispatchEvent(getActivity(), "event_type_im_meeting", paramBundle, null);
            }

            @Override
            public void IEnterGroupChat(String data, CallBackFunction function) {
                Bundle paramBundle = new Bundle();
                paramBundle.putString("key_meeting_data", data);
                EventManager.getInstance().dispatchEvent(getActivity(), "event_type_group_chat", paramBundle, null);
            }

            @Override
            public void ILocation(String data, CallBackFunction function) {
                requestLocation(function);
            }

            @Override
            public void IPlatformToCustomizeWebview(String data, CallBackFunction function) {
                ZTWebDataBean dataBean;
                if (!TextUtils.isEmpty(data)) {
                    dataBean = new Gson().fromJson(data, new TypeToken<ZTWebDataBean>() {
                    }.getType());
                    // Only an isOst of 0 launches a page. A bad statusColor throws inside the try,
                    // and no page opens.
                    if (dataBean.getIsOst() == 0) {
                        try {
                            BrowserActivity.Builder builder = new BrowserActivity.Builder();
                            builder.setTitleStatus(dataBean.getStyle())
                                    .setStatusColor(Color.parseColor(dataBean.getStatusColor()))
                                    .setTitle(dataBean.getTitle()).setUrl(dataBean.getUrl()).launch(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort("数据异常");
                    }

                }
                LogUtils.e("bridge", "platformToCustomizeWebview  data    " + data);
            }

            @Override
            public void IPlatformTransmitMsg(String data, CallBackFunction function) {

            }

            @Override
            public void IChangeH5Title(String title, CallBackFunction function) {
                // Only a BrowserActivity host gets its title changed; requireActivity throws once
                // the fragment is detached.
                if (requireActivity() instanceof BrowserActivity) {
                    requireActivity().setTitle(title);
                }
            }

            @Override
            public void IToPayCallback(String data, CallBackFunction function) {
            }
        });

        //大数据bridgeHandler
        BeltaBexBigDataSDK.registerHandler(getActivity(), webView, "slUploadDataCallback");
    }

    /**
     * Hook for type 1010 pages in initScript: returning true stops the BrowserActivity launch.
     * Here it returns false, so only UrlUtil.isThirdUrl can stop the launch.
     */
    public boolean openNewBrowser(String scripts) {
        return false;
    }

    /** With lazy load the page loads its url when it first comes into sight, not when its view is made. */
    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    /**
     * With lazy load, the first resume while nothing is loaded calls loadData. Later resumes do
     * not reload.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (lazyLoad && lastLoadedUrl == null) {
            loadData();
        }
    }

    /**
     * Loads url the first time, or when it changed since the last load, and records it. Called
     * again with the same url, it fetches a new ticket when clientIdSign is set, and otherwise
     * reloads with the cache cleared.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (lazyLoad && !isVisibleToUser()) {
            return;
        }
        // Trace: the first call finds lastLoadedUrl null and runs loadUrl. A second call with the
        // same url goes to loadUrlWithTicket or reload. After loadUrl is handed a different URL,
        // the mismatch triggers a full load again.
        if (TextUtils.isEmpty(lastLoadedUrl) || !Objects.equals(lastLoadedUrl, url)) {
            loadUrl(url);
            lastLoadedUrl = url;
        } else {
            if (!TextUtils.isEmpty(clientIdSign)) {
                loadUrlWithTicket(url);
            } else {
                reload();
            }
        }
    }

    /**
     * Calls a handler registered by the page; ignored while webView is null.
     */
    public void callH5MethodHandler(String methodName, String data, CallBackFunction function) {
        if (webView != null) {
            webView.callHandler(methodName, data, function);
        }
    }

    /**
     * Ignores empty input, trims the URL, and keeps one CustomWebViewClient whose URL follows each
     * call. Network and asset URLs take the ticket path or the network path; every other URL is
     * rendered by H5Finder.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url.trim();
        if (customWebViewClient == null) {
            customWebViewClient = new CustomWebViewClient(getActivity(), this.url);
            setBaseWebViewClient(customWebViewClient);
        } else {
            customWebViewClient.updateUrl(this.url);
        }
        if (URLUtil.isNetworkUrl(this.url) || URLUtil.isAssetUrl(this.url)) {
            if (!TextUtils.isEmpty(clientIdSign)) {
                loadUrlWithTicket(this.url);
            } else {
                loadNetworkUrl(this.url);
            }
        } else {
            loadLocalUrl(this.url);
        }
    }

    /**
     * Clears the error flag, then lets H5Finder render the URL into webView for this fragment.
     */
    private void loadLocalUrl(String url) {
        loading = false;
        H5Finder.getInstance(requireContext().getApplicationContext()).newRender(this)
                .load(url)
                .into(webView);
    }

    /**
     * The dialog is shared, so dismissing it here also closes one opened by a ticket request.
     */
    private void showLoadingDialog(boolean loading) {
        if (loading) {
            LoadingDialogUtils.getInstance().showDialog(getContext());
        } else {
            LoadingDialogUtils.getInstance().dismissDialog();
        }
    }

    /**
     * Adds an empty ticket parameter unless the URL already ends with ticket=, then requests the
     * value: /page becomes /page?ticket= and /page?a=1 becomes /page?a=1&ticket=.
     */
    private void loadUrlWithTicket(String url) {
        if (!url.endsWith("ticket=")) {
            if (url.contains("?")) {
                url += "&ticket=";
            } else {
                url += "?ticket=";
            }
        }
        requestTicket(getActivity(), url);
    }

    /**
     * Clears the error flag and writes the cookie before loading. With a businessType, an event
     * handler must return key_ticket before anything loads. On failure only a toast is shown, and
     * the page stays as it was.
     */
    private void loadNetworkUrl(final String url) {
        loading = false;
        syncCookie(url);
        if (TextUtils.isEmpty(businessType)) {
            webView.loadUrl(url);
        } else {
            Bundle paramBundle = new Bundle();
            paramBundle.putString("key_business_type", businessType);
            paramBundle.putString("key_url", url);
            EventManager.getInstance().dispatchEvent(getActivity(), null, "event_type_get_ticket_by_business", paramBundle, new ResultCallback() {
                @Override
                public void onSuccess(Bundle data) {
                    String ticket = data.getString("key_ticket");
                    String ticketUrl = appendTicket(url, ticket);
                    webView.loadUrl(ticketUrl);
                }

                @Override
                public void onFailure(String errorText) {
                    ToastUtils.showShort(errorText);
                }

            });
        }
    }

    /**
     * Uses the same suffix rule as loadUrlWithTicket, then appends the ticket: /page with ticket
     * abc gives /page?ticket=abc. A URL that already ends in ticket= only gets the value.
     */
    private String appendTicket(String url, String ticket) {
        if (!url.endsWith("ticket=")) {
            if (url.contains("?")) {
                url += "&ticket=";
            } else {
                url += "?ticket=";
            }
        }
        return url.concat(ticket);
    }

    /**
     * Posts the account fields with fixed channel, business index and supportApp values, with
     * token as Authorization. The loading dialog is dismissed on both outcomes. A failed request
     * loads nothing. A reply without success or data still loads the URL, with nothing after
     * ticket=.
     */
    private void requestTicket(Context context, String ticketUrl) {
        LoadingDialogUtils.getInstance().showDialog(context);

        TicketRequestBean bean = new TicketRequestBean();
        bean.setaUserId(userId);
        bean.setClientIdSign(clientIdSign);
        TicketRequestBean.Data data = new TicketRequestBean.Data();
        data.setChannel("xxf");
        data.setBusinessIndex("12");
        data.setCompanyId(companyId);
        data.setSupportApp("1");
        bean.setData(data);
        HttpManager.getInstance().postJson("/bnd-uaac/systemSkip/createTicket")
                .addHeader("Authorization", token)
                .addJsonStr(new Gson().toJson(bean))
                .execute(new ResponseCallbackOnUiThread<TicketResponseBean>((LifecycleOwner) context) {
                    @Override
                    public void onFailure(HttpResponse<TicketResponseBean> response) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        ToastUtils.showShort("获取ticket失败");
                    }

                    @Override
                    public void onSuccess(Object tag, HttpResponse<TicketResponseBean> response) {
                        LoadingDialogUtils.getInstance().dismissDialog();

                        TicketResponseBean body = response.body;

                        String ticket = "";
                        if (body != null && body.isSucceed() && body.getData() != null) {
                            ticket = body.getData().getTicket();
                        }

                        loadNetworkUrl(ticketUrl + ticket);

                    }
                });
    }

    /**
     * Clears the error flag and the web view cache before reloading; does nothing while webView is
     * null.
     */
    public void reload() {
        if (webView != null) {
            loading = false;
            webView.deleteAllCache();
            webView.reload();
        }
    }

    /**
     * Empty hook. The progress listener and onPageFinished can both call it for the same load.
     */
    public void onPageLoaded(WebView view, String url) {

    }

    public BaseWebView getBaseWebView() {
        return webView;
    }

    /**
     * Builds a call wrapped in try/catch that alerts any error. data goes in as raw script, so it
     * must be a valid expression such as JSON: function cb with data {"a":1} gives
     * try{(cb)({"a":1})}catch(err){alert(err)}. The names undefined and object route to
     * window.androidCallbackBridge instead.
     */
    public void invokeJsFunction(final String function, String data) {
        if (TextUtils.isEmpty(function)) {
            return;
        }
        String jsCallback;
        if ("undefined".equals(function) || "object".equals(function)) {
            jsCallback = String.format("try{window.androidCallbackBridge(%s)}catch(err){alert(err)}", data);
        } else {
            jsCallback = String.format("try{(%s)(%s)}catch(err){alert(err)}", function, data);
        }
        final String script = jsCallback;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    webView.loadUrl("javascript:" + script);
                } else {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /**
     * Adds to the set instead of replacing, so the same client is kept once and every added client
     * receives events.
     */
    public void setBaseWebViewClient(BaseWebViewClient baseWebViewClient) {
        this.baseWebViewClients.add(baseWebViewClient);
    }

    /**
     * Posted to the UI handler, so it can be called from any thread. It replaces the current
     * chrome client, which onActivityResult later checks for BaseWebChromeClient.
     */
    public void setBaseWebChromeClient(final BaseWebChromeClient chromeClient) {
        ThreadUtils.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                webView.setWebChromeClient(chromeClient);
            }
        });
    }

    /**
     * Wraps the bridge client so every page event also reaches baseWebViewClients and updates the
     * fragment's error, finish and image-loading state.
     */
    public class DetailWebViewClient extends BridgeWebViewClient {

        public DetailWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            for (BaseWebViewClient baseWebViewClient : baseWebViewClients) {
                if (baseWebViewClient.shouldOverrideUrlLoading(webView, url)) {
                    return true;
                }
            }
            // The login scheme is checked only after every extra client has declined the URL.
            if (handleQqLoginUrl(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            pageFinished = false;
            // Images stay blocked from page start until onPageFinished turns them back on.
            DetailFragment.this.webView.enableImageLoading(false);
            for (BaseWebViewClient baseWebViewClient : baseWebViewClients) {
                baseWebViewClient.onPageStarted(webView, url, bitmap);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            DetailFragment.this.webView.enableImageLoading(true);
            // Shows the empty view if an error was recorded since the last reset of loading, and
            // hides it otherwise.
            showEmptyView(loading);
            for (BaseWebViewClient baseWebViewClient : baseWebViewClients) {
                baseWebViewClient.onPageFinished(webView, url);
            }
            pageFinished = true;
            LogUtils.e("cys", "onPageFinished:" + url);
            DetailFragment.this.onPageLoaded(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String description, String s1) {
            loading = true;
            for (BaseWebViewClient baseWebViewClient : baseWebViewClients) {
                baseWebViewClient.onReceivedError(webView, i, description, s1);
            }
            // Every error sets the flag that onPageFinished reads, but only these four codes show
            // the empty view at once.
            if (i == -2 || i == -6 || i == -8 || i == -10) {
                showEmptyView(true);
            }
            super.onReceivedError(webView, i, description, s1);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            int statusCode = webResourceResponse.getStatusCode();
            // A failed favicon subrequest is ignored.
            if (!webResourceRequest.isForMainFrame() && webResourceRequest.getUrl().getPath().endsWith("/favicon.ico")) {
                return;
            }
            // Only a main-frame 404 or 500 while the network is available counts as a page
            // failure; the page handles other status codes itself.
            if (webResourceRequest.isForMainFrame() && NetworkUtils.isNetworkAvailable() &&
                    (404 == statusCode || 500 == statusCode)) { //加载失败，错误页面
                loading = true;
                showEmptyView(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every SSL error is cancelled, so a page with a certificate error does not load.
            sslErrorHandler.cancel();
        }

    }

    public void showEmptyView(boolean show) {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the login scheme in the external app when its package is installed. Otherwise it shows
     * a toast and returns false, so the default URL handling continues.
     */
    public boolean handleQqLoginUrl(String url) {
        if (url.startsWith("wtloginmqq://ptlogin/qlogin")) {
            if (!AppUtils.isInstalled("com.tencent.mobileqq")) {
                ToastUtils.showShort("您尚未安装QQ或QQ版本太低");
                return false;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    /**
     * Runs only when a cookie was set through setCookie. It removes every stored cookie, session
     * cookies included, writes the single cookie for url, then syncs.
     */
    public void syncCookie(String url) {
        if (!TextUtils.isEmpty(cookie)) {
            CookieSyncManager.createInstance(AppGlobals.getApplication());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, cookie);

            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Each add method keeps one view per slot: old children are removed, and the new view fills
     * the width at its own height.
     */
    public void addFlowTopView(View v) {
        if (flowTopContainer != null) {
            flowTopContainer.removeAllViews();
            flowTopContainer.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    public void addFlowBottomView(View v) {
        if (flowBottomContainer != null) {
            flowBottomContainer.removeAllViews();
            flowBottomContainer.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void addFixedTopView(View v) {
        if (fixedTopContainer != null) {
            fixedTopContainer.removeAllViews();
            fixedTopContainer.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void addFixedBottomView(View v) {
        if (fixedBottomContainer != null) {
            fixedBottomContainer.removeAllViews();
            fixedBottomContainer.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Must be called before a network load, because syncCookie reads the field only inside
     * loadNetworkUrl.
     */
    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Public entry to runJavascript; the script runs on the UI thread.
     */
    public void loadJs(final String script) {
        runJavascript(script);
    }

    /**
     * Returns true when it handled back, either by finishing the activity for a jump prefix or by
     * stepping back in history. With exactly two entries whose first starts with a needJumpUrls
     * prefix, the activity finishes instead of showing that first page. A step back happens only
     * when the current entry is a network, asset or file URL; otherwise false leaves back to the
     * caller.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            if (webBackForwardList.getCurrentIndex() == 0 && !URLUtil.isNetworkUrl(webBackForwardList.getItemAtIndex(0).getUrl())) {
                return false;
            }

            if (webBackForwardList.getSize() == 2) {
                String preUrl = webBackForwardList.getItemAtIndex(0).getUrl();
                if (needJumpUrls.size() > 0) {
                    for (int i = 0; i < needJumpUrls.size(); i++) {
                        if (!TextUtils.isEmpty(preUrl) && preUrl.startsWith(needJumpUrls.get(i))) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            return true;
                        }
                    }
                }

            }
            String nowUrl = webBackForwardList.getCurrentItem().getUrl();
            if (URLUtil.isNetworkUrl(nowUrl) || URLUtil.isAssetUrl(nowUrl) || URLUtil.isFileUrl(nowUrl)) {
                webView.goBack();
                return true;
            }
        }

        return false;
    }

    /**
     * Every result goes to the chrome client, the web view and the broadcast event. Selected
     * request codes also go to slScript or to the stored bridge callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebChromeClient webChromeClient = webView.getWebChromeClient();
        if (webChromeClient instanceof BaseWebChromeClient) {
            ((BaseWebChromeClient) webChromeClient).handleActivityResult(requestCode, resultCode, data);
        }

        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
        // Each code in this chain reaches one matching slScript handler; scan results are passed
        // on only when the result is OK.
        if (requestCode == 305) {
            slScript.handleGetContactsResult(data);
        } else if (requestCode == 274) {//选择图片
            slScript.handleSelectPhotos(resultCode, data);
        } else if (requestCode == 289 || requestCode == 290) {//扫码
            if (resultCode == Activity.RESULT_OK) {
                slScript.handleCodeScanResult(data);
            }
        } else if (requestCode == 276) {//选择视频
            slScript.handleChooseVideos(resultCode, data);
        } else if (requestCode == 306) {//获取ticket
            slScript.handlerGetTicket(data);
        } else if (requestCode == 307) {
            slScript.handlerLocation();
        } else if (requestCode == 301) {//原生登录回调
            // Answered once, with 1 and 成功 on RESULT_OK or 0 and 失败 otherwise, then cleared.
            if (nativeLoginCallback != null) {
                CallBackModel model = new CallBackModel(resultCode == Activity.RESULT_OK ? 1 : 0,
                        resultCode == Activity.RESULT_OK ? "成功" : "失败", "");
                nativeLoginCallback.onCallBack(new Gson().toJson(model));
                nativeLoginCallback = null;
            }
        }


        Bundle bundle = new Bundle();
        bundle.putInt("key_request_code", requestCode);
        bundle.putInt("key_result_code", resultCode);
        bundle.putParcelable("key_data", data);

        // Broadcast after the local handling, with no observer for replies.
        EventManager.getInstance().dispatchEvent(requireActivity(), webView, "event_type_h5_activity_result",
                bundle, (Observer) null);

        // Payment results. payState 1 gives msg 支付成功 and status 1, and an unlisted state gives an
        // empty msg. Any non-OK result reports status 0 with null data. Missing extras returns
        // before payCallback is answered.
        if (requestCode == 1010 || requestCode == 1014 || requestCode == 1013) {
            Map<String, Object> res = new HashMap<>();
            try {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras == null) return;
                    String payState = extras.getString("payState");
                    Map<String, Object> dataMap = new HashMap<>();

                    // 展开嵌套的 extras Bundle
                    for (String key : extras.keySet()) {
                        // Keys of a nested Bundle stored under extras are lifted one level into
                        // dataMap; all other keys are copied as they are.
                        if (TextUtils.equals(key, "extras")) {
                            Object o = extras.get(key);
                            if (o != null && o instanceof Bundle) {
                                for (String s : ((Bundle) o).keySet()) {
                                    dataMap.put(s, ((Bundle) o).get(s));
                                }
                            }
                        } else {
                            dataMap.put(key, extras.get(key));
                        }
                    }


                    LogUtils.d("========requestCode=" + requestCode + ", amount=" + dataMap.get("amount")
                            + "支付操作结果： " + extras.toString());

                    res.put("msg", payState.equals("0") ? "待支付" : payState.equals("1") ? "支付成功" : payState.equals("2") ? "支付失败" :
                            payState.equals("3") ? "已冲正" : payState.equals("4") ? "已撤销" : payState.equals("5") ? "已转入退款" :
                                    payState.equals("9") ? "交易关闭" : payState.equals("10") ? "取消交易" : "");
                    res.put("status", payState);
                    res.put("data", dataMap);
                } else {
                    LogUtils.d("======== 支付失败");
                    res.put("msg", "支付失败");
                    res.put("status", "0");
                    res.put("data", null);
                }
            } catch (Exception e) {
                LogUtils.d("====== bnd pay error: " + e.getMessage());
            }

            try {
                // Only 1013 calls slScript's stored pay callback, and the finally block clears it
                // even if the call throws.
                if (requestCode == 1013) {
                    invokeJsFunction(slScript.getToPayCallback(), new Gson().toJson(res));
                }
            } catch (Exception e) {
                LogUtils.d("====== js脚本执行异常，异常信息: " + e.getMessage());
            } finally {
                if (requestCode == 1013) {
                    slScript.setToPayCallback(null);
                }
            }

            // Answered for all three codes, then cleared, so it fires once per payment.
            if (this.payCallback != null) {
                this.payCallback.onCallBack(new Gson().toJson(res));
                LogUtils.d("========回调给h5," + "payFunction=" + payCallback + " 参数:" + new Gson().toJson(res));
                this.payCallback = null;
            }

        }

    }

    /**
     * Resume and pause are forwarded so the web view follows the fragment's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Detaches the web view from its parent before stopping and destroying it, turns JavaScript
     * off, and dismisses the shared loading dialog that a ticket request or the page may have left
     * open.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
        }
        LoadingDialogUtils.getInstance().dismissDialog();
        super.onDestroy();
    }
}
