/*
 * Bridges a JavaScript-driven web page to native Android features. The class registers named
 * handlers on one web view for scrolling, refresh, navigation, cookies, location, image picking,
 * saving, tokens, publish results and sharing. Each handler parses the page's JSON text and either
 * answers at once through the supplied CallBackFunction or stores that callback in a field. The
 * host activity must later pass results back through onActivityResult (picked image) or
 * onSelectLocationCallBack (chosen place). getVideoUrlAndTime goes the other way and asks the page
 * for its playback state.
 */
package com.telneria.common.h5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.ISLLocationListener;
import com.telneria.circle.approval.ApprovalDetailsActivity;
import com.telneria.circle.report.ReportDetailActivity;
import com.telneria.common.BaseApplication;
import com.telneria.commonHrm.GlideEngine;
import com.telneria.common.h5.model.DynamicsAppSample;
import com.telneria.common.h5.model.H5CallbackModel;
import com.telneria.common.h5.model.Location;
import com.telneria.common.h5.model.LocationModel;
import com.telneria.common.model.H5ShareModel;
import com.telneria.common.model.ShareContentModel;
import com.telneria.common.router.ARouterLauncher;
import com.telneria.common.serveice.SC;
import com.telneria.common.utils.DialogUtil;
import com.telneria.common.utils.GalaxyBase64Util;
import com.telneria.common.utils.GxGpsUtils;
import com.telneria.common.utils.PermissionsUtils;
import com.telneria.common.utils.ShareUtil;
import com.telneria.common.utils.ToastUtils;
import com.telneria.export.mine.IUserService;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one activity and its web view, so the pending-callback fields below hold at
 * most one outstanding image request and one outstanding location request at a time.
 */
public class RegisterHandler {

    /**
     * Passed as the "env" extra to the report and approval detail screens. It stays null until
     * setEnvStr is called.
     */
    private String envStr;
    /**
     * Held weakly so this handler does not keep the web view alive. Every handler dereferences it
     * again when it runs rather than caching the view.
     */
    private WeakReference<BridgeWebView> webViewWeakReference;
    /**
     * Launch context for new screens, and the activity that the close and back handlers finish.
     * The location, permission and image features only work when it is also a FragmentActivity.
     */
    private Activity context;
    /**
     * Callback of the most recent platformCamera request. onActivityResult answers it and then
     * sets it to null.
     */
    private CallBackFunction mCallBackFunction;
    /**
     * Callback of the most recent location request. It is answered by onSelectLocationCallBack and
     * is not cleared there, so each later call reaches the same page callback.
     */
    private CallBackFunction mLocationCallBackFunction;

    /**
     * Call this before the page asks to open a report or approval detail, otherwise those screens
     * receive a null "env" extra.
     */
    public void setEnvStr(String envStr) {
        this.envStr = envStr;
    }

    /**
     * Only wraps the view. No handler exists until refisterHangler runs.
     */
    public RegisterHandler(Activity context, BridgeWebView webView) {
        this.context = context;
        this.webViewWeakReference = new WeakReference<>(webView);
    }

    /**
     * Registers every bridge handler on the current web view, so it needs a live web view at the
     * time of the call. Handlers that receive a CallBackFunction and never call it leave the
     * page's promise or callback unanswered.
     */
    public void refisterHangler(String... callBackName) {
        webViewWeakReference.get().registerHandler("disableNativeScroll", (data, function) -> {
            // Boolean.parseBoolean gives true only for the text "true", ignoring case, so any
            // other payload lets the parent intercept touches again.
            boolean isVerticalScroll = Boolean.parseBoolean(data);
            //父容器不拦截事件
            webViewWeakReference.get().getParent().requestDisallowInterceptTouchEvent(isVerticalScroll);
        });
        webViewWeakReference.get().registerHandler("platformRefresh", (data, function) -> {
            try {
                JSONObject object = new JSONObject(data);
                // A missing refreshStyle reads as 0 and falls through the switch untouched.
                int type = object.optInt("refreshStyle");
                // With refreshStyle 1, the value 1 is posted on the "h_fa_rs" bus and execution
                // then runs on into case 2, so the page also reloads. With 2 it only reloads.
                switch (type) {
                    case 1:
                        LiveEventBus.get("h_fa_rs").post(1);
                    case 2:
                        webViewWeakReference.get().reload();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A payload that is not a JSON object posts 0 on the same bus instead.
                LiveEventBus.get("h_fa_rs").post(0);
            }
        });

        //打开自定义的webview，或跳转到报告、审批详情
        webViewWeakReference.get().registerHandler("platformToCustomizeWebview", (data, function) -> {
            try {
                // Parsed with fastjson, so routerParams arrives as a fastjson JSONObject. The
                // (int) cast on "style" throws when the key is absent; the exception is caught
                // below and posts 0 on "h_fa_rs".
                Map map = (Map) JSON.parse(data);
                if (map != null) {
                    String url = (String) map.get("url");
                    String title = (String) map.get("title");
                    int style = (int) map.get("style");
                    com.alibaba.fastjson.JSONObject serializables = (com.alibaba.fastjson.JSONObject) map.get("routerParams");//扩展的字段
                    {
                        // Native detail screens are used only when routerParams exists and its
                        // routeToRN flag is true. Otherwise the url is opened in a generic web
                        // page.
                        boolean routeToRN = serializables != null && serializables.getBoolean("routeToRN");
                        if (routeToRN) {
                            int type = serializables.getInteger("type");
                            int subType = serializables.getInteger("subType");
                            String ticket = serializables.getString("ticket");
                            String procInstId = serializables.getString("procInstId");
                            // Only type 7 is handled: subType 2 opens the report detail and
                            // subType 1 opens the approval detail, which also gets procInstId. Any
                            // other combination does nothing and sends no reply.
                            if (subType == 2 && type == 7) {
                                Intent intent = new Intent(context, ReportDetailActivity.class);
                                intent.putExtra("env", envStr);
                                intent.putExtra("ticket", ticket);
                                context.startActivity(intent);
                            } else if (subType == 1 && type == 7) {
                                Intent intent = new Intent(context, ApprovalDetailsActivity.class);
                                intent.putExtra("env", envStr);
                                intent.putExtra("ticket", ticket);
                                intent.putExtra("procInstId", procInstId);
                                context.startActivity(intent);
                            }
                        } else {
                            DynamicsAppSample sample = new DynamicsAppSample.Builder()
                                    .setTitle(title)
                                    .setStyle(style)
                                    .setUrl(url)
                                    .builder();
                            // A style above 0 selects launch mode 1. Zero or a negative style
                            // selects 0.
                            ARouterLauncher.INSTANCE.launcherWebView(sample, style > 0 ? 1 : 0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LiveEventBus.get("h_fa_rs").post(0);
            }
        });
        webViewWeakReference.get().registerHandler("platformCallPhone",
                (data, function) -> {
                    // The payload must be a flat JSON object of strings. Malformed text makes Gson
                    // throw here, and nothing in this handler catches it.
                    Map<String, String> phoneMap = new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
                    }.getType());

                    // Dialing happens only when phoneNum is non-empty and the bridge view is an
                    // XwlBridgeWebView2. In every other case the request is silently ignored.
                    if (phoneMap != null && !TextUtils.isEmpty(phoneMap.get("phoneNum")) &&
                            webViewWeakReference.get() instanceof XwlBridgeWebView2) {
                        ((XwlBridgeWebView2) webViewWeakReference.get()).go2Call(phoneMap.get("phoneNum"));
                    }

                });

        //打开新的的H5页面
        webViewWeakReference.get().registerHandler("openGlaxyNewWebView", (data, function) -> {
            Log.d("打印", "openGlaxyNewWebView");
            try {
                JSONObject dataObject = new JSONObject(data);
                String title = dataObject.optString("title");
                int backBtn = dataObject.optInt("backBtn");
                String token = dataObject.optString("token");
                // The fallback 0 means a missing style opens the page in launch mode 0 below.
                int style = dataObject.optInt("style", 0);
                int loadType = dataObject.optInt("loadType");
                String url = dataObject.optString("url");
                //是不是galaxy的
                boolean isGalaxy = dataObject.optBoolean("isGalaxy");
                // Adds "channel=20" unless "channel" already appears anywhere in the url, then
                // always adds the token, even an empty one. For example, "h.com/p" with token "t"
                // becomes "h.com/p?&channel=20&token=t", and "h.com/p?a=1&channel=9" becomes
                // "h.com/p?a=1&channel=9&token=t".
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("?")) {
                        if (!url.contains("channel")) {
                            url = url + "&channel=20";
                        }
                        url = url + "&token=" + token;
                    } else {
                        url = url + "?";
                        if (!url.contains("channel")) {
                            url = url + "&channel=20";
                        }
                        url = url + "&token=" + token;
                    }
                }

                // Only a page flagged isGalaxy is opened and answered with status 1. When the flag
                // is false or missing, nothing opens and no reply is sent.
                if (isGalaxy) {
                    DynamicsAppSample appSample = new DynamicsAppSample.Builder()
                            .setTitle(title)
                            .setBackBtn(backBtn)
                            .setLoadType(loadType)
                            .setStyle(style)
                            .setUrl(url)
                            .builder();

                    ARouterLauncher.INSTANCE.launcherWebView(appSample, style > 0 ? 1 : 0);
                    function.onCallBack("{\"data\":\"已打开分享页\",\"status\":\"1\",\"msg\":\"成功\"}");
                }
            } catch (JSONException e) {
                // Only a JSON parse failure reaches here. It answers with status 0.
                function.onCallBack("{\"data\":\"已打开分享页\",\"status\":\"0\",\"msg\":\"打开失败\"}");
                e.printStackTrace();
            }
        });
        webViewWeakReference.get().registerHandler("openGlaxySaveCookies", (data, function) -> {
            Log.d("打印", "openGlaxySaveCookies");
            try {
                JSONObject dataObject = new JSONObject(data);
                String cookies = dataObject.optString("cookies");
                String url = dataObject.optString("url");
                // The store is keyed by the exact url string the page sends, so a later save for
                // the same url replaces the earlier cookies.
                BaseApplication.Companion.getContext().getCookiesMap().put(url, cookies);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        webViewWeakReference.get().registerHandler("openGlaxyGetCookies", (data, function) -> {
            Log.d("打印", "取cookies的url--->：" + data);
            try {
                String url = new JSONObject(data).optString("url");
                // An unknown url yields null data but still reports status 1, so the page must
                // check data rather than status.
                String cookie = BaseApplication.Companion.getContext().getCookiesMap().get(url);
                H5CallbackModel<String> model = new H5CallbackModel();
                model.setData(cookie);
                model.setMsg("取cookies成功");
                model.setStatus(1);
                function.onCallBack(GsonUtils.toJson(model));
            } catch (JSONException e) {
                e.printStackTrace();
                H5CallbackModel<String> model = new H5CallbackModel();
                model.setMsg("取cookies失败");
                model.setStatus(0);
                function.onCallBack(GsonUtils.toJson(model));
            }
        });
        webViewWeakReference.get().registerHandler("getUserLocationInfoCallback", (data, function) -> {
            Log.d("打印", "取cookies的url--->：" + data);
            // When the host is not a FragmentActivity, the request gets no reply at all.
            if (context instanceof FragmentActivity) {
                try {
                    // Asks for a single fix and waits up to 10000 ms. Exactly one of the
                    // listener's result methods below answers the page.
                    SLSDK.getInstance().slSingleLocation((FragmentActivity) context, 10000, false, new ISLLocationListener() {

                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            LocationModel model;
                            if (bdLocation != null) {
                                String city;
                                String address;
                                String province;
                                String latitude;
                                String longitude;
                                city = bdLocation.getCity();
                                // The district is sent in the model's address slot. Latitude and
                                // longitude are each passed twice as strings.
                                address = bdLocation.getDistrict();
                                province = bdLocation.getProvince();
                                latitude = String.valueOf(bdLocation.getLatitude());
                                longitude = String.valueOf(bdLocation.getLongitude());
                                model = new LocationModel(new Location(city, address,
                                        latitude, latitude,
                                        longitude, longitude,
                                        province), "成功", 1);
                            } else {
                                // A null location still answers, with every field "0" and status
                                // 0.
                                model = new LocationModel(new Location("0", "0",
                                        "0", "0",
                                        "0", "0",
                                        "0"), "失败", 0);
                            }
                            function.onCallBack(GsonUtils.toJson(model));
                        }

                        @Override
                        public void onGetLocationTimeOut(BDLocation bdLocation) {
                            LocationModel model;
                            // On timeout, any partial location is still reported with its fields
                            // filled in, but always with status 0.
                            if (bdLocation != null) {
                                String city;
                                String address;
                                String province;
                                String latitude;
                                String longitude;
                                city = bdLocation.getCity();
                                address = bdLocation.getDistrict();
                                province = bdLocation.getProvince();
                                latitude = String.valueOf(bdLocation.getLatitude());
                                longitude = String.valueOf(bdLocation.getLongitude());
                                model = new LocationModel(new Location(city, address,
                                        latitude, latitude,
                                        longitude, longitude,
                                        province), "失败", 0);
                            } else {
                                model = new LocationModel(new Location("0", "0",
                                        "0", "0",
                                        "0", "0",
                                        "0"), "失败", 0);
                            }
                            function.onCallBack(GsonUtils.toJson(model));
                        }

                        @Override
                        public void onLocationStart() {

                        }

                        @Override
                        public void onError(String msg) {
                            // Errors send a null location, which the page must expect instead of
                            // the zero-filled one.
                            LocationModel model = new LocationModel(null, "失败", 0);
                            function.onCallBack(GsonUtils.toJson(model));
                        }
                    });
                } catch (SLException e) {
                    e.printStackTrace();
                    // Covers failures thrown while starting the request, as opposed to errors
                    // reported through the listener.
                    function.onCallBack(GsonUtils.toJson(new LocationModel(null, "失败", 0)));
                }
            }
        });

        //保存base64
        webViewWeakReference.get().registerHandler(
                "platformSaveBase64",
                (data, callBackFunction) -> {
                    Map<String, Object> dataMap = new Gson().fromJson(data,
                            new TypeToken<Map<String, Object>>() {
                            }.getType());

                    if (dataMap != null) {
                        // A non-string "base64" value makes this cast throw. An empty or missing
                        // value sends no reply.
                        String base64PngData = (String) dataMap.get("base64");
                        if (!TextUtils.isEmpty(base64PngData)) {
                            // The current time in milliseconds becomes the file name.
                            // GalaxyBase64Util receives the callback and is responsible for
                            // answering the page.
                            GalaxyBase64Util.saveBase64(context, String.valueOf(System.currentTimeMillis()),
                                    base64PngData, callBackFunction);
                        }
                    }
                });

        ////退出当前页
        webViewWeakReference.get().registerHandler("platformPop",
                (data, callBackFunction) -> {
                    Log.e("seven", "platformPop is running ....................................");
                    // Closes the whole activity at once, whatever history the web view holds.
                    if (context instanceof Activity) {
                        String China = context.getLocalClassName();//获取当前页面的名称
                        context.finish();
                    }
                });

        //退到上一个H5页面，如果没有页面可退，就退出当前页面
        webViewWeakReference.get().registerHandler("platformBack",
                (data, callBackFunction) -> {
                    Log.e("seven", "platformBack is running ....................................");
                    // Steps back through the web view's history first and only closes the activity
                    // when there is no earlier page.
                    if (webViewWeakReference.get().canGoBack()) {
                        webViewWeakReference.get().goBack();
                    } else {
                        if (context instanceof Activity) {
                            context.finish();
                        }
                    }
                });

        //退到上一个H5页面，如果没有页面可退，就退出当前页面
        webViewWeakReference.get().registerHandler("gxBack",
                (data, callBackFunction) -> {
                    // Behaves the same as platformBack, just under a second handler name.
                    if (webViewWeakReference.get().canGoBack()) {
                        webViewWeakReference.get().goBack();
                    } else {
                        if (context instanceof Activity) {
                            context.finish();
                        }
                    }
                });

        //拿accesstoken
        webViewWeakReference.get().registerHandler("getAccessToken",
                (data, callBackFunction) -> {
                });

        //获取企业id
        webViewWeakReference.get().registerHandler("getCompanyId",
                (data, callBackFunction) -> {
                });

        //获取用户id
        webViewWeakReference.get().registerHandler("getUserId",
                (data, callBackFunction) -> {
                });


        //关闭当前h5 webview
        webViewWeakReference.get().registerHandler(
                "finish",
                (data, callBackFunction) -> {
                    // Closes the activity without consulting history and sends no reply.
                    if (context instanceof Activity) {
                        context.finish();
                    }
                });

        //选取图片
        webViewWeakReference.get().registerHandler("platformCamera",
                (data, mCallBackFunction) -> {
                    // 进入相册
                    PictureSelector.create(context)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)// 单选
                            .isCompress(true)// 是否压缩
                            .isEnableCrop(true)
                            .isCamera(false)      // 是否显示拍照按钮
                            .scaleEnabled(true)     //裁剪是否可放大缩小图片
                            .freeStyleCropEnabled(true)  //裁剪框是否可拖拽
                            .showCropFrame(false)     //是否显示裁剪边框。true显示。false隐藏
                            .rotateEnabled(false)    // 裁剪是否可旋转图片
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(188);
                    //结果回调onActivityResult code
                    this.mCallBackFunction = mCallBackFunction;
                });

        //获取User token
        webViewWeakReference.get().registerHandler("platformGetToken",
                (data, callBackFunction) -> {
                    // The token comes from the user manager at the moment of the request. An empty
                    // or null token gives status 0, and a present token gives status 1.
                    String userToken = SC.get(IUserService.class).getUserManager().getUserToken();
                    H5CallbackModel<String> model = new H5CallbackModel();
                    model.setData(userToken);
                    model.setMsg(TextUtils.isEmpty(userToken) ? "失败" : "成功");
                    model.setStatus(TextUtils.isEmpty(userToken) ? 0 : 1);
                    String strConfig = GsonUtils.toJson(model);
                    callBackFunction.onCallBack(strConfig);
                });


        // 发布结果的成功、失败回调
        webViewWeakReference.get().registerHandler("platformForResult",
                (data, callBackFunction) -> {
                    try {
                        JSONObject object = new JSONObject(data);
                        // A missing status reads as 0 and is treated as failure.
                        int status = object.optInt("status");
                        //成功时提示并关闭当前页
                        if (status == 1) {
                            ToastUtils.INSTANCE.shortToast("发布成功");
                            if (context != null) {
                                // On success the publish page closes itself after the toast.
                                context.finish();
                            }

                        } else {
                            ToastUtils.INSTANCE.shortToast("发布失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
        //获取经纬度和地址
        webViewWeakReference.get().registerHandler("platformGetLocation",
                (data, callBackFunction) -> {
                    // When GPS is off, GxGpsUtils handles the prompt and this request gets no
                    // reply.
                    if (new GxGpsUtils().isGpsOpenWithDialog(context)) {
                        // Runtime permissions exist from Android 6.0, so older devices skip the
                        // request and open the map picker directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestLocationPermission(callBackFunction);
                        } else {
                            ARouterLauncher.INSTANCE.launcherSelectLocationForMapActivity();
                            mLocationCallBackFunction = callBackFunction;
                        }
                    }
                });

        webViewWeakReference.get().registerHandler("openGlaxyShare",
                (data, callBackFunction) -> {
                    try {
                        // Any parse or mapping failure is caught below and sends no reply, since
                        // this handler never calls its callback.
                        H5ShareModel h5ShareModel = GsonUtils.fromJson(data,
                                new TypeToken<H5ShareModel>() {
                                }.getType());
                        ShareContentModel shareModel = new ShareContentModel();
                        shareModel.setTitle(h5ShareModel.getTitle());
                        shareModel.setDescription(h5ShareModel.getDescription());
                        shareModel.setIcon(h5ShareModel.getPicUrl());
                        shareModel.setWebUrl(h5ShareModel.getWebUrl());
                        shareModel.setMiniName(h5ShareModel.getMiniName());
                        shareModel.setMiniPath(h5ShareModel.getMiniPath());
                        // The mini-program variant is chosen only by miniPath being non-null. An
                        // empty string still counts as present.
                        shareModel.setMiniWeChat(h5ShareModel.getMiniPath() != null ? true : false);

                        // getShareType decides which share targets are listed before the dialog
                        // opens with the mapped content.
                        ShareUtil.Companion.getInstance()
                                .with(context).addDataToList(h5ShareModel.getShareType())
                                .showShareDialog(shareModel, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Does nothing unless the host is a FragmentActivity, because RxPermissions needs one. In that
     * case the page is never answered.
     */
    private void requestLocationPermission(CallBackFunction callBackFunction) {
        if (context instanceof FragmentActivity) {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            // requestEachCombined emits one Permission summarizing every location permission. It
            // is granted only when all of them are granted.
            rxPermissions.requestEachCombined(PermissionsUtils.INSTANCE.getLocationPermission()).
                    subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) { // 用户已经同意该权限
                                ARouterLauncher.INSTANCE.launcherSelectLocationForMapActivity();
                                // The callback is stored only after the map picker is launched,
                                // and the picker's result is delivered later through
                                // onSelectLocationCallBack.
                                mLocationCallBackFunction = callBackFunction;
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                ToastUtils.INSTANCE.shortToast("拒绝定位权限将无法获取位置");
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                DialogUtil dialogUtil = new DialogUtil();
                                // After a permanent denial, the system will no longer show the
                                // prompt, so the dialog offers a way into the app's system
                                // settings page.
                                dialogUtil.new Builder().showOKCancelDialog("需要定位权限",
                                        "请到设置->薪起程->定位应用权限中开启定位服务",
                                        "去设置",
                                        "暂不开启").callbackOnConfirm(() -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package" scheme Uri with this app's package name makes
                                    // the details screen open for this app.
                                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                    intent.setData(uri);
                                    ((FragmentActivity) context).startActivityForResult(intent, 333);
                                    return null;
                                }).showDialog();
                            }
                        }
                    });
        }
    }

    /**
     * The host calls this with the map picker's result. The text is forwarded unchanged, and
     * nothing happens when no location request is pending.
     */
    public void onSelectLocationCallBack(String data) {
        if (mLocationCallBackFunction != null) {
            mLocationCallBackFunction.onCallBack(data);
        }
    }

    /**
     * The host activity must forward every result here. Only RESULT_OK with request code 188 is
     * treated as an image pick.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A non-null first entry with a compressed path is required. When the pick is
                // missing any of these, the page receives null instead of an image.
                if (null != selectList && null != selectList.get(0) && null != selectList.get(0).getCompressPath()) {
                    String path = selectList.get(0).getCompressPath();
                    if (mCallBackFunction != null) {
                        // The compressed file is decoded into a bitmap and sent as Base64 text.
                        mCallBackFunction.onCallBack(GalaxyBase64Util.bitmapToBase64(BitmapFactory.decodeFile(path)));
                    }
                } else {
                    if (mCallBackFunction != null) {
                        mCallBackFunction.onCallBack(null);
                    }
                }
            }
        }
        // Cleared after every result, whatever its code or outcome, so a canceled pick leaves the
        // page with no reply at all.
        mCallBackFunction = null;
    }

    /**
     * Asks the page through its "platformTransmitMsg" handler with an empty payload. The callback
     * runs with whatever the page replies with.
     */
    public void getVideoUrlAndTime(VideoUrlAndTimeCallback callback) {
        webViewWeakReference.get().callHandler("platformTransmitMsg", "", data -> {
            try {
                JSONObject object = new JSONObject(data);
                JSONObject dataObject = object.optJSONObject("data");
                if (dataObject != null) {
                    // A missing videoUrl becomes an empty string, and a missing time or state
                    // becomes 0.
                    callback.callback(dataObject.optString("videoUrl"),
                            dataObject.optInt("currentTime"),
                            dataObject.optInt("playState"));
                } else {
                    // When the reply has no data object, or the text is not valid JSON, the
                    // callback gets null, 0, 0.
                    callback.callback(null, 0, 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                callback.callback(null, 0, 0);
            }
        });
    }
}
