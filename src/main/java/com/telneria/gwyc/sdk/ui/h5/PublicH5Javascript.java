/*
 * Connects a BridgeWebView page to native screens. It registers named JS handlers that launch
 * activities, post a refresh event, open the dialer and run an invoice-binding flow, and it passes
 * image-selection results back to a web file chooser. The invoice flow spans two handlers and
 * shares static state: toInvoice stores the route id, the H5 flag and the JS callback, and
 * closeInvoice later sends the form with that route id and answers the stored callback. For file
 * upload, the chooser callbacks are stored, camera permission is checked, the image selector
 * starts with REQUEST_SELECT_IMG_CODE, and onActivityForResult hands the result to upload and then
 * to sendMessage. Callers construct the object with the web view and then call init.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.CarApplyForId;
import com.telneria.gwyc.sdk.entity.DataListCarIdle;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.JSBack;
import com.telneria.gwyc.sdk.entity.bean.GoTripApplyBean;
import com.telneria.gwyc.sdk.entity.bean.H5CallBean;
import com.telneria.gwyc.sdk.entity.bean.H5OrZtBean;
import com.telneria.gwyc.sdk.entity.bean.InvoicesRouteIdBean;
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.entity.request.InvoicesRequest;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicH5Javascript implements IActivityForResult {

    private BridgeWebView webView;
    /**
     * Last flag the page reported, through the isJSBack handler or the goBack reply; false until
     * the page sends one.
     */
    private boolean isJSBack = false;
    /**
     * Static, so a closeInvoice call on another instance can still answer the callback saved by
     * the most recent toInvoice request.
     */
    private static CallBackFunction invoicesFuntion;

    /**
     * Request code given to the image selector and matched in onActivityForResult.
     */
    public final static int REQUEST_SELECT_IMG_CODE = 10100;
    /**
     * Route id of the pending invoice binding; set by toInvoice and cleared by closeInvoice right
     * after it is copied into the request.
     */
    private static String routeId;
    private Activity activity;
    /**
     * Pending chooser callbacks; sendMessage answers whichever is set and nulls it, so each one is
     * answered at most once.
     */
    private ValueCallback<Uri> mUploadCallBack;
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Matched in onActivityForResult to repeat the permission check; no code here starts an
     * activity with it.
     */
    public final static int REQUEST_PERMISSION = 10101;
    /**
     * Stays true unless toInvoice is called with false; closeInvoice answers the stored JS
     * callback only while it is true.
     */
    private static boolean isFromH5=true;

    /**
     * activity stays null when the view's context is not an Activity, and the activity-guarded
     * handlers and showFileChooser then do nothing.
     */
    public PublicH5Javascript(BridgeWebView webView) {
        this.webView = webView;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
    }

    /**
     * Handlers exist only after this is called, so the page's bridge calls are ignored until init
     * runs.
     */
    public void init() {
        initRegist();
    }

    /**
     * Asks the page's goBack handler and takes isJSBack from its JSON reply; an empty reply keeps
     * the previous flag.
     */
    public void callBack() {

        webView.callHandler("goBack", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSBack jsBack = new Gson().fromJson(data, JSBack.class);
                if (jsBack != null) {
                    isJSBack = jsBack.isJSBack();
                }
            }
        });
    }

    /**
     * Forwards the text to the page's consoleLog handler; the reply is ignored.
     */
    private void log(String message) {

        webView.callHandler("consoleLog", message, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    private void initRegist() {
        webView.registerHandler("isJSBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The reply function is never called, so the page gets no answer for this handler.
                JSBack jsBack = new Gson().fromJson(data, JSBack.class);
                if (jsBack != null) {
                    isJSBack = jsBack.isJSBack();
                }
            }
        });

        webView.registerHandler("toInvoice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //web  请求发票         ---toInvoice
                invoicesFuntion = function;
                if (data == null) {
                    return;
                }

                InvoicesRouteIdBean bean = new Gson().fromJson(data, InvoicesRouteIdBean.class);

                // Passes true so that closeInvoice answers this request's callback.
                toInvoice(activity, bean.getRouteId(),true);
            }
        });

        webView.registerHandler("closeInvoice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //web  请求选择发票完了-----closeInvoice
                JsonObject parameter = new JsonParser().parse(data).getAsJsonObject();

                String id = UserHelper.getInstance().getStaffId();

                InvoicesRequest invoiceBody = new InvoicesRequest();
                invoiceBody.setEmployeeId(id);
                invoiceBody.setRouteId(routeId);
                invoiceBody.setParams(parameter);
                //表单数据
                routeId = null;
                new PublicModel().bindInvoicesH5CallBack(invoiceBody, new RxCallBack<BaseResult>() {

                    @Override
                    public void onSuccess(BaseResult baseResult) {

                        LogUtil.writeFile("invoice","url====="+ HttpConfig.RequestUrl.bindInvoicesH5CallBack());
                        LogUtil.writeFile("invoice","request====="+new Gson().toJson(invoiceBody));
                        LogUtil.writeFile("invoice","response======"+new Gson().toJson(baseResult));

                        log(new Gson().toJson(invoiceBody));
                        log(new Gson().toJson(baseResult));
                        // The page is answered only when the result is non-null, a callback was
                        // saved and the last toInvoice call passed true.
                        if (baseResult != null && invoicesFuntion != null&&isFromH5) {
                            invoicesFuntion.onCallBack(new Gson().toJson(baseResult));
                        }
                        // The hosting activity closes after any successful response, whether or
                        // not the page was answered.
                        if(activity!=null) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                        // On failure only a toast appears: the saved callback is not answered, the
                        // activity stays open and routeId is already cleared.
                        ToastUtils.showToast("数据异常，请联系客服！");

                    }
                });
            }
        });

        //cucApprovalStateChange：通知 app 刷新数据
        webView.registerHandler("cucApprovalStateChange", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Subscribers reload their route data; no reply goes to the page.
                EventBus.getDefault().post(new RouteInfoUpdateEvent());
            }
        });

        //cucJumpNativeApprovalCar：通知app公务用车
        //args:{
//                "id": "申请单id"
//            }
        webView.registerHandler("cucJumpNativeApprovalCar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The idle-car list is fetched first and then picks the screen. With getUseCarWay
                // true and a successful response, a list of 3 entries opens the car screen and an
                // empty list opens the no-car screen. With getUseCarWay false the no-car screen
                // opens whatever the list holds.
                new PublicModel().getCarinfoList(new RxCallBack<DataListCarIdle>() {
                    @Override
                    public void onSuccess(DataListCarIdle responseThrowable) {
                        CarApplyForId carApplyForId = null;
                        if (data != null) {
                            carApplyForId = new Gson().fromJson(data, CarApplyForId.class);
                        }
                        if (activity == null) {
                            return;
                        }
                        if(UserHelper.getInstance().getUseCarWay()){
                            if (responseThrowable.isSucc()) {
                                if (responseThrowable.getData().size() > 0) {
                                    ActivityLauncher.viewApplyForCarActivity(activity, carApplyForId.getId());
                                } else {
                                    ActivityLauncher.viewApplyForNoCarActivity(activity, carApplyForId.getId());
                                }
                            } else {
                                ToastUtils.showLocalToast(responseThrowable.getMessage());
                            }
                        }else {
                            ActivityLauncher.viewApplyForNoCarActivity(activity, carApplyForId.getId());
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                        ToastUtils.showLocalToast(responseThrowable.getMessage());
                    }
                });
            }
        });

        //通过type字段判断是否新开webview
        webView.registerHandler("openNewWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5OrZtBean bean = new Gson().fromJson(data, H5OrZtBean.class);
                if (bean == null) {
                    return;
                }

                //type 1 走ActivityLauncher.viewH5WebActivity
                //type 3 不处理，其它走ActivityLauncher.viewZtH5WebActivity
                if (bean.getType().equals("1")) {

                    PlatformToCustomizeWebview booking = new PlatformToCustomizeWebview();
                    try {
                        if(!TextUtils.isEmpty(bean.getStyle())) {
                            booking.setStyle(Integer.valueOf(bean.getStyle()));
                        }else  {
                            booking.setStyle(0);
                        }
                    }catch (Exception e) {
                        booking.setStyle(0);
                        e.printStackTrace();

                    }
                    booking.setTitle(bean.getTitle());
                    // Every page opened this way carries the fixed channel "gwyc".
                    booking.setChannel("gwyc");
                    ActivityLauncher.viewH5WebActivity(activity, bean.getLinkUrl(), booking);
                } else if (bean.getType().equals("3")) {
                    return;
                } else  {
                    ActivityLauncher.viewZtH5WebActivity(activity,bean.getLinkUrl());
                }

            }
        });

        //cucJumpNativeApprovalRoute：通知app 申请出行
        //args:{
//                    "hasRoute": false,  //是否需要跳转到行程
//                    "routeId": ""
//            }
        webView.registerHandler("cucJumpNativeApprovalRoute", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (activity == null) {
                    return;
                }
                GoTripApplyBean goTripApplyBean = new Gson().fromJson(data, GoTripApplyBean.class);
                // hasRoute and routeId from the payload pass through unchanged, together with a
                // fixed title.
                ActivityLauncher.viewApplyForActivity(activity,"申请出行",goTripApplyBean.getHasRoute(),goTripApplyBean.getRouteId());
            }
        });


        //phoneCall：通知app 拨打电话
        webView.registerHandler("phoneCall", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5CallBean h5CallBean = new Gson().fromJson(data, H5CallBean.class);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; NEW_TASK lets the intent start apart from the caller's task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+h5CallBean.getPhoneNumber()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMG_CODE || requestCode == REQUEST_PERMISSION) {
                sendMessage(null);
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_SELECT_IMG_CODE:
                onSelectImgResult(data);

                break;

            case REQUEST_PERMISSION:
                examinePermissions();
                break;
        }
    }

    /**
     * 兼容5.0以上的选择图片的方法.
     */
    private void initZtWeb() {
        // All four chooser entry points store their callback and start the permission check.
        // Returning true from onShowFileChooser means this client answers filePathCallback itself.
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadCallBack = uploadMsg;
                examinePermissions();
            }


            // Takes a raw ValueCallback; it is stored in the typed field as it is.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadCallBack = uploadMsg;
                examinePermissions();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadCallBack = uploadMsg;
                examinePermissions();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallBackAboveL = filePathCallback;
                examinePermissions();
                return true;
            }
        });

    }


    /**
     * A null uri gives the array callback null rather than an empty array, so the page treats the
     * chooser as cancelled.
     */
    private void sendMessage(Uri uri) {
        if (null != mUploadCallBack) {
            mUploadCallBack.onReceiveValue(uri);
            mUploadCallBack = null;
        }

        if (null != mUploadCallBackAboveL) {//大于等于5.0
            mUploadCallBackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mUploadCallBackAboveL = null;
        }
    }


    /**
     * 选择图片结果
     *
     * @param data
     */
    private void onSelectImgResult(Intent data) {
        ArrayList<String> imgSelectPaths;
        // Assumes data is non-null, which holds for an OK result from the selector; the selection
        // is a list of local file paths.
        imgSelectPaths = (ArrayList<String>) data.getSerializableExtra(ImageSelector.SELECT_RESULT);
        //压缩并上传图片
        ImgUtils.dealwithCoss(webView.getContext(), false, imgSelectPaths, null, new ImgUtils.ImgFilesIfc() {

            @Override
            public void dealwithImgs(boolean succ, String message, List<DataUploadFiles.DataBean> imgIds) {
                // The progress dialog is hidden only when the host is a GwycSdkH5WebActivity.
                if (activity instanceof GwycSdkH5WebActivity) {
                    ((GwycSdkH5WebActivity) activity).hideProgressDialog();
                }
                if (succ) {

                    if (imgIds != null && imgIds.size() != 0) {
                        // Only the first uploaded file's path is returned, which matches the
                        // selector's single-selection mode.
                        Uri uri = Uri.parse(imgIds.get(0).getFilePath());
                        sendMessage(uri);
                    } else {
                        sendMessage(null);
                    }
                } else {
                    sendMessage(null);
                    ToastUtils.showLocalToast("图片压缩失败");
                }
            }
        });
    }

    /**
     * With permission already granted, the chooser opens at once. Otherwise the chooser opens only
     * after the request succeeds, and a cancel shows a toast without answering the pending
     * callback.
     */
    public void examinePermissions() {
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(activity)) {//判断是否有相机权限
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    showFileChooser();
                }

                @Override
                public void onCancel() {

                    ToastUtils.showLocalToast(GWYCManager.getApplication(), R.string.permission_need_camera_tip);

                }
            });
        } else {
            showFileChooser();
        }
    }

    /**
     * The selector's result comes back through the hosting activity to onActivityForResult under
     * REQUEST_SELECT_IMG_CODE.
     */
    private void showFileChooser() {
        // 图片选择
        if (activity == null) {
            return;
        }
        ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).start(activity, REQUEST_SELECT_IMG_CODE);// 打开图片选择
    }

    public boolean isJSBack() {
        return isJSBack;
    }

    /**
     * Static, so native code can start the invoice page without an instance. Both fields are set
     * even when activity is null. With isFrom false, closeInvoice still binds the invoice but does
     * not answer the stored JS callback.
     */
    public static void toInvoice(Activity activity, String routeId,boolean isFrom) {
        PublicH5Javascript.routeId = routeId;
        PublicH5Javascript.isFromH5 = isFrom;
        if(activity!=null) {
            ToWeb.getIntece().toReimbursementTicket(activity, routeId);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
    }
}
