/*
 * Exposes native Android features to pages in a JsBridge web view by registering named handlers
 * that the page calls with JSON strings and, for most names, answers through a CallBackFunction.
 * The host must call refisterHangler once with the web view attached, forward onActivityResult for
 * image picking, and forward onSelectLocationCallBack when the map picker returns. Two fields hold
 * pending page callbacks between a launched screen and its result, so those forwards must reach
 * this same instance. unRefisterHangler removes the same fifteen handler names that
 * refisterHangler adds.
 */
package com.telneria.common.h5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.ISLLocationListener;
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
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRegisterHandler {
    /**
     * Set to true by refisterHangler and back to false by unRefisterHangler, so the host can tell
     * whether the handlers are currently attached.
     */
    private boolean isRegister=false;

    /**
     * Page callback waiting for the image picker result; set by platformCamera and cleared at the
     * end of every onActivityResult call.
     */
    private CallBackFunction mCallBackFunction;
    /**
     * Page callback waiting for the map location screen; set when that screen is launched and
     * invoked by onSelectLocationCallBack.
     */
    private CallBackFunction mLocationCallBackFunction;
    /**
     * Strong reference to the hosting activity, used for dialogs, permission requests, launching
     * pickers and finishing the page.
     */
    private Activity context;
    /**
     * Held weakly so this handler object does not keep the web view alive; each handler re-reads
     * it at call time instead of capturing the view.
     */
    private WeakReference<BridgeWebView> webViewWeakReference;

    /**
     * Keeps the activity as given and wraps the web view in a weak reference.
     */
    public FragmentRegisterHandler(Activity context,
                                   BridgeWebView webView) {
        this.context=context;
        webViewWeakReference=new WeakReference<BridgeWebView>(webView);
    }

    /**
     * Registers every bridge handler on the current web view; channelName is captured by
     * openGlaxyNewWebView to decide whether page styling is allowed.
     */
    public void refisterHangler(String channelName) {
        BridgeWebView webView=webViewWeakReference.get();
        webView.registerHandler("disableNativeScroll", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Boolean.parseBoolean yields true only for "true" in any case, so null or any
                // other text re-enables native interception.
                boolean disabled=Boolean.parseBoolean(data);
                BridgeWebView view=webViewWeakReference.get();
                // Asking the parent not to intercept touches lets the page keep drag gestures that
                // a scrolling container would otherwise take over.
                view.getParent().requestDisallowInterceptTouchEvent(disabled);
            }
        });
        // The flag is set after only the first handler is registered; the rest follow in the same
        // call.
        isRegister=true;
        webView.registerHandler("platformCallPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson=new Gson();
                Map<String,String> map=gson.fromJson(data,new TypeToken<Map<String,String>>(){}.getType());
                // Dialing happens only when the view is an XwlBridgeWebView2 and phoneNum is
                // non-empty; otherwise nothing happens and no callback is sent.
                if(map!=null&&!TextUtils.isEmpty(map.get("phoneNum"))&&webViewWeakReference.get() instanceof XwlBridgeWebView2){
                    ((XwlBridgeWebView2)webViewWeakReference.get()).go2Call(map.get("phoneNum"));
                }
            }
        });
        webView.registerHandler("openGlaxyGetCookies", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                 Log.d("打印","取cookies的url--->："+data);
                String url=null;
                try {
                    JSONObject jsonObject=new JSONObject(data);
                     url=jsonObject.optString("url");
                     // Cookies are looked up by the exact url string in an application-wide map
                     // filled by openGlaxySaveCookies, so the lookup succeeds only when the same
                     // url text was saved before.
                     String cookies= BaseApplication.Companion.getContext().getCookiesMap().get(url);
                     H5CallbackModel model=new H5CallbackModel();
                     model.setData(cookies);
                     model.setMsg("取cookies成功");
                     model.setStatus(1);
                     function.onCallBack(GsonUtils.toJson(model));
                } catch (JSONException e) {
                    e.printStackTrace();
                    H5CallbackModel model=new H5CallbackModel();
                    model.setMsg("取cookies失败");
                    model.setStatus(0);
                    function.onCallBack(GsonUtils.toJson(model));
                }
            }
        });

        // Stores cookies for a url in the shared application map and sends no callback, even on
        // failure.
        webView.registerHandler("openGlaxySaveCookies", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("打印","data："+data);
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    String cookies=jsonObject.optString("cookies");
                    String url=jsonObject.optString("url");
                    // A second save for the same url replaces the previous cookie string.
                    BaseApplication.Companion.getContext().getCookiesMap().put(url,cookies);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        webView.registerHandler("getUserLocationInfoCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("打印","取cookies的url--->："+data);
                // Nothing is answered when the host is not a FragmentActivity, so the page
                // callback never fires in that case.
                if (context instanceof FragmentActivity){
                    try {
                        // Requests a single location, passing 10000 and false to the SDK; exactly
                        // one of the listener methods below is expected to answer the page.
                        SLSDK.getInstance().slSingleLocation((FragmentActivity) context, 10000, false, new ISLLocationListener() {
                            @Override
                            public void onLocationStart() {

                            }

                            @Override
                            public void onReceiveLocation(BDLocation bdLocation) {
                                // A non-null location is reported with status 1, using the city,
                                // district and province text plus the latitude and longitude as
                                // strings.
                                if(bdLocation!=null){
                                 String city=  bdLocation.getCity();
                                 String region  =  bdLocation.getDistrict();
                                 String state  =  bdLocation.getProvince();

                                    String latitude;
                                    String longitude;
                                        //先拿到经纬度信息
                                        double lat = bdLocation.getLatitude();
                                        double lon =bdLocation.getLongitude();
                                        latitude=String.valueOf(lat);
                                        longitude=String.valueOf(lon);
                                        //将定位拿到的经纬度信息封装到位置模型中
                                        Location location = new Location(city, region, latitude, latitude, longitude, longitude,state);
                                        LocationModel model = new LocationModel(location, "成功",1);
                                        function.onCallBack(GsonUtils.toJson(model));
                                }else {
                                    // A null location is answered with every field set to "0" and
                                    // status 0.
                                    Location location = new Location("0", "0", "0", "0", "0", "0","0");
                                    LocationModel model = new LocationModel(location, "失败",0);
                                    function.onCallBack(GsonUtils.toJson(model));
                                }
                            }

                            @Override
                            public void onGetLocationTimeOut(BDLocation bdLocation) {
                                // The timeout path sends whatever location it received but always
                                // with status 0 and a failure message.
                                if(bdLocation!=null){

                                    String city=  bdLocation.getCity();
                                    String region  =  bdLocation.getDistrict();
                                    String state  =  bdLocation.getProvince();

                                    String latitude;
                                    String longitude;
                                        //先拿到经纬度信息
                                        double lat = bdLocation.getLatitude();
                                        double lon =bdLocation.getLongitude();
                                        latitude=String.valueOf(lat);
                                        longitude=String.valueOf(lon);
                                        //将定位拿到的经纬度信息封装到位置模型中
                                        Location location = new Location(city, region, latitude, latitude, longitude, longitude,state);
                                        LocationModel model = new LocationModel(location, "失败",0);
                                        function.onCallBack(GsonUtils.toJson(model));
                                }else {
                                    Location location = new Location("0", "0", "0", "0", "0", "0","0");
                                    LocationModel model = new LocationModel(location, "失败",0);
                                    function.onCallBack(GsonUtils.toJson(model));
                                }
                            }

                            @Override
                            public void onError(String s) {
                                // SDK errors and the thrown SLException below both answer with a
                                // null location and status 0.
                                LocationModel model = new LocationModel(null, "失败",0);
                                function.onCallBack(GsonUtils.toJson(model));
                            }
                        });
                    } catch (SLException e) {
                        e.printStackTrace();
                        LocationModel model = new LocationModel(null, "失败",0);
                        function.onCallBack(GsonUtils.toJson(model));
                    }
                }
            }
        });
        // Opens a page in a new native web view screen, after adding channel and token query
        // parameters to the url.
        webView.registerHandler("openGlaxyNewWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("打印","data："+data);
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    String title=jsonObject.optString("title");
                    // optInt returns 0 for a missing key, so backBtn, loadType and style all
                    // default to 0.
                    int backBtn=jsonObject.optInt("backBtn");
                    String token= jsonObject.optString("token");
                    int  style=jsonObject.optInt("style",0);
                    int  loadType=jsonObject.optInt("loadType");
                    String url=jsonObject.optString("url");
                    // Query building: "page.html" with token "abc" becomes
                    // "page.html?channel=20&token=abc", and "page.html?a=1" becomes
                    // "page.html?a=1&channel=20&token=abc"; channel is skipped whenever "channel"
                    // appears anywhere in the url.
                    if(!TextUtils.isEmpty(url)){
                        if(url.contains("?")){
                            if(!url.contains("channel")){
                                url+="&channel=20";
                            }
                            if(!TextUtils.isEmpty(token)){
                                url+="&token="+token;
                            }
                        }else {
                            // When the url already contains "channel", it ends with a bare "?" and
                            // the token, if any, is appended as "&token=".
                            url+="?";
                            if(!url.contains("channel")){
                                url+="channel=20";
                            }
                            if(!TextUtils.isEmpty(token)){
                                url+="&token="+token;
                            }

                        }
                    }
                    //汇报类页面不使用样式
                    if (channelName != null && channelName.contains("汇报")) {
                        style = 0;
                    }
                    // The second argument is 1 only when style is positive after the report-page
                    // override above, otherwise 0.
                    ARouterLauncher.INSTANCE.launcherWebView(new DynamicsAppSample.Builder()
                            .setTitle(title).setBackBtn(backBtn).setLoadType(loadType)
                            .setStyle(style).setUrl(url).builder(), style > 0 ? 1 : 0);
                    // The success reply is a fixed JSON string sent right after launching; it does
                    // not wait for the new screen.
                    function.onCallBack("{\"data\":\"已打开分享页\",\"status\":\"1\",\"msg\":\"成功\"}");
                } catch (JSONException e) {
                    function.onCallBack("{\"data\":\"已打开分享页\",\"status\":\"0\",\"msg\":\"打开失败\"}");
                    e.printStackTrace();
                }
            }
        });
        // Saves a base64 image under a name made from the current time in milliseconds; the page
        // callback is passed on so the util answers it.
        webView.registerHandler("platformSaveBase64", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson=new Gson();
                Map<String,Object> map=gson.fromJson(data,new TypeToken<Map<String,Object>>(){}.getType());
                if(map!=null){
                    String base64=(String)map.get("base64");
                    if(!TextUtils.isEmpty(base64)){
                        // Nothing is answered when the JSON is empty or has no base64 value.
                        GalaxyBase64Util.saveBase64(context,String.valueOf(System.currentTimeMillis()),base64,function);
                    }
                }
            }
        });
        // platformPop, platformBack and finish all behave the same: go back in the web view
        // history if possible, otherwise do nothing, and never answer the page.
        webView.registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(webViewWeakReference.get().canGoBack()){
                    webViewWeakReference.get().goBack();
                }
            }
        });
        webView.registerHandler("platformBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(webViewWeakReference.get().canGoBack()){
                    webViewWeakReference.get().goBack();
                }
            }
        });
        webView.registerHandler("finish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(webViewWeakReference.get().canGoBack()){
                    webViewWeakReference.get().goBack();
                }
            }
        });
        // Opens a single-image gallery picker with compression and cropping, and camera capture
        // hidden; the picked image comes back through onActivityResult with request code 188.
        webView.registerHandler("platformCamera", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                PictureSelector.create(context)
                        .openGallery (PictureMimeType.ofImage ())
                        .selectionMode(PictureConfig.SINGLE)  //单选
                        .isCompress(true)// 是否压缩
                        .isEnableCrop(true) //是否裁切
                        .isCamera(false)// 是否显示拍照按钮
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .freeStyleCropEnabled (true)// 裁剪框是否可拖拽
                        .showCropFrame (false)// 是否显示剪裁框
                        .rotateEnabled(false)//是否可以旋转
                        .imageEngine(GlideEngine.createGlideEngine ())//图片加载框架
                        .forResult(188);//设置返回码
                // The callback is kept after launching the picker so onActivityResult can answer
                // it; a second call before the result replaces the first page callback.
                mCallBackFunction = function;
            }
        });
        // Returns the current user token with status 1, or status 0 when the token is null or
        // empty.
        webView.registerHandler("platformGetToken", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                String token = SC.get(IUserService.class).getUserManager().getUserToken();
                H5CallbackModel callbackModel = new H5CallbackModel();
                callbackModel.setData(token);
                callbackModel.setMsg(TextUtils.isEmpty(token) ? "失败" : "成功");
                callbackModel.setStatus(TextUtils.isEmpty(token) ? 0 : 1);
                callBackFunction.onCallBack(GsonUtils.toJson(callbackModel));
            }
        });
        // Handles the page's publish result: status 1 shows a success toast and closes the
        // activity, any other value shows a failure toast; the page is never answered.
        webView.registerHandler("platformForResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        ToastUtils.INSTANCE.shortToast("发布成功");
                        if (context != null) {
                            context.finish();
                        }
                    } else {
                        ToastUtils.INSTANCE.shortToast("发布失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Launches the map location picker once GPS is on and permission is granted; the chosen
        // location reaches the page later through onSelectLocationCallBack.
        webView.registerHandler("platformGetLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                GxGpsUtils gxGpsUtils = new GxGpsUtils();
                // When this check returns false nothing else happens and the page callback stays
                // unanswered.
                boolean gpsOpenWithDialog = gxGpsUtils.isGpsOpenWithDialog(context);
                if (gpsOpenWithDialog) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Runtime permissions exist from Android M on; older versions launch the
                        // picker directly.
                        requestLocationPermission(function);
                    } else {
                        ARouterLauncher.INSTANCE.launcherSelectLocationForMapActivity();
                        mLocationCallBackFunction = function;
                    }
                }
            }
        });
        // Maps the page's share JSON onto the share dialog model; any parse or display failure is
        // only logged, and the page is never answered.
        webView.registerHandler("openGlaxyShare", (data, function) -> {
            try {
                Type type = new TypeToken<H5ShareModel>() {
                }.getType();
                H5ShareModel shareModel = GsonUtils.fromJson(data, type);
                ShareContentModel shareContentModel = new ShareContentModel();
                shareContentModel.setTitle(shareModel.getTitle());
                shareContentModel.setDescription(shareModel.getDescription());
                shareContentModel.setIcon(shareModel.getPicUrl());
                shareContentModel.setWebUrl(shareModel.getWebUrl());
                shareContentModel.setMiniName(shareModel.getMiniName());
                shareContentModel.setMiniPath(shareModel.getMiniPath());
                // The mini-program share flag is true whenever a mini path is present, even an
                // empty one.
                shareContentModel.setMiniWeChat(shareModel.getMiniPath() != null);
                ShareUtil.Companion.getInstance().with(context)
                        .addDataToList(shareModel.getShareType())
                        .showShareDialog(shareContentModel, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Requests all location permissions as one combined result and launches the map picker only
     * when every one is granted.
     */
    private void requestLocationPermission(CallBackFunction function) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            RxPermissions permissions = new RxPermissions(activity);
            permissions
                    .requestEachCombined(PermissionsUtils.INSTANCE.getLocationPermission())
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // On grant, the callback is stored only after the launch call, so the
                            // map picker's result must be delivered later through
                            // onSelectLocationCallBack.
                            if (permission.granted) {
                                ARouterLauncher.INSTANCE.launcherSelectLocationForMapActivity();
                                mLocationCallBackFunction = function;
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』，那么下次再次启动时，还会提示请求权限的对话框
                                ToastUtils.INSTANCE.shortToast("拒绝定位权限将无法获取位置");
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』，提醒用户手动打开权限
                                DialogUtil dialogUtil=new DialogUtil();
                                // With permission permanently denied, confirming the dialog opens
                                // this app's system settings page so the user can enable location
                                // by hand.
                                dialogUtil.new Builder().showOKCancelDialog("需要定位权限",
                                        "请到设置->薪起程->定位应用权限中开启定位服务",
                                        "去设置","暂不开启").callbackOnConfirm(() -> {
                                    Intent  intent=new Intent();
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                    intent.setData(uri);
                                    // Started with request code 333, whose result is not handled
                                    // here apart from clearing mCallBackFunction in
                                    // onActivityResult.
                                    activity.startActivityForResult(intent, 333);
                                    return null;
                                }).showDialog();
                            }
                        }
                    });
        }

    }

    /**
     * Forwards the map picker's result string unchanged to the page callback stored by the
     * location flow; with no pending callback the data is dropped.
     */
    public void onSelectLocationCallBack(String data) {
         //地址选择的回调
        if (mLocationCallBackFunction != null) {
           //通知页面
            mLocationCallBackFunction.onCallBack(data);
        }
    }

    /**
     * Reports whether refisterHangler has run since the last unregister.
     */
    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }
    /**
     * Clears the flag first, then removes each handler name added by refisterHangler, so the page
     * can no longer reach them.
     */
    public void unRefisterHangler(){
        isRegister=false;
        BridgeWebView webView=webViewWeakReference.get();
        webView.unregisterHandler("platformCallPhone");
        webView.unregisterHandler("openGlaxyGetCookies");
        webView.unregisterHandler("openGlaxySaveCookies");
        webView.unregisterHandler("openGlaxyNewWebView");
        webView.unregisterHandler("platformSaveBase64");
        webView.unregisterHandler("platformPop");
        webView.unregisterHandler("platformBack");
        webView.unregisterHandler("finish");
        webView.unregisterHandler("platformCamera");
        webView.unregisterHandler("disableNativeScroll");
        webView.unregisterHandler("getUserLocationInfoCallback");
        webView.unregisterHandler("platformGetToken");
        webView.unregisterHandler("platformForResult");
        webView.unregisterHandler("platformGetLocation");
        webView.unregisterHandler("openGlaxyShare");
    }


    /**
     * Must be forwarded from the host activity; only a successful result with request code 188
     * answers the pending camera callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or unrelated results skip straight to clearing the callback, so the page gets
        // no answer for a cancelled pick.
        if(resultCode==Activity.RESULT_OK&&requestCode==188){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            //优先使用压缩后的图片，其次使用裁剪后的图片
            if(selectList==null||selectList.get(0)==null){
                mCallBackFunction=null;
                return;
            }
            // The compressed file is preferred over the cropped one; the chosen file is decoded to
            // a bitmap and sent as base64, and null is sent when neither path exists.
            if(selectList.get(0).getCompressPath()!=null){
                String path  = selectList.get(0).getCompressPath();
                if(mCallBackFunction!=null){
                    mCallBackFunction.onCallBack(GalaxyBase64Util.bitmapToBase64(BitmapFactory.decodeFile(path)));
                }
            }else if(selectList.get(0).getCutPath()!=null){
                String path  = selectList.get(0).getCutPath();
                if(mCallBackFunction!=null){
                    mCallBackFunction.onCallBack(GalaxyBase64Util.bitmapToBase64(BitmapFactory.decodeFile(path)));
                }
            }else {
                if(mCallBackFunction!=null){
                    mCallBackFunction.onCallBack(null);
                }
            }
        }
        // Runs for every result, including other request codes such as 333, so any forwarded
        // result ends the wait for a picked image.
        mCallBackFunction=null;
    }

}
