/*
 * Bridges a BridgeWebView's JavaScript side to native features. init registers named handlers; the
 * page calls each one with a JSON string and a CallBackFunction, and several of them answer
 * through the H5JsonObject success or failure wrappers. Some handlers reply at once, such as the
 * token, user info and version handlers. Others start asynchronous work (location, image pick and
 * upload, face liveness check, payment) and keep the callback or order data in fields until a
 * later result arrives. The host activity forwards onActivityForResult, onStop and onDestroy here,
 * and calls onHtResult after attestation, so that stored callbacks get answered and the location
 * client gets released; mFunction and goApproveInfoFunction hold only the latest callback, because
 * each new call overwrites them.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.callback.UserInfoCallback;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.HotelOrderBody;
import com.telneria.gwyc.sdk.entity.MaxImageBean;
import com.telneria.gwyc.sdk.entity.XfhBean;
import com.telneria.gwyc.sdk.entity.bean.ApproveUserBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.entity.bean.JumpRouteH5Bean;
import com.telneria.gwyc.sdk.entity.bean.LocationH5Bean;
import com.telneria.gwyc.sdk.entity.bean.NewWebViewBean;
import com.telneria.gwyc.sdk.entity.bean.ShareH5Bean;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.h5back.CallBackURL;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.h5.etc.EtcRequest;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.AppInfoUtils;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.GreenDaoUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.MobileInfoUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.luban.LubanUtils;
import com.telneria.gwyc.sdk.utils.luban.MyOnCompressListener;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.telneria.gwyc.sdk.utils.sp.SPUtils;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description h5页面 注册或调用api
 */
public class H5Javascript implements IActivityForResult {

    /**
     * Request code passed to ImageSelector.start in every branch of selectPhoto;
     * onActivityForResult matches it to send the picked paths on to compression and upload.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 10200;
    /**
     * Request code that onActivityForResult matches to hand the Data_Result extra back through
     * mFunction, the same field the camera handler fills.
     */
    public static final int REQUEST_QR_CODE = 10201;
    /**
     * Request code on which onActivityForResult lets FuliResult read the payment outcome and then
     * opens the pay result screen with the biz type of useCarPayBean.
     */
    public static final int PAY_CODE = 1010;

    private Context mContext;
    /**
     * Set only when the web view's context is an Activity; several handlers check it for null and
     * return without replying to the page.
     */
    private Activity mActivity;
    private BridgeWebView webView;
    /**
     * Assigned at the end of init; it is read only inside the asynchronous liveness callbacks,
     * which call it to reload user info after a passed check.
     */
    private GwycHttpUtils mHttpUtils;
    private static String TYPE_ACTIVITY = "oil";

    /**
     * Callback of the latest goApproveInfo call, kept until the host calls onHtResult with the
     * attestation outcome.
     */
    private CallBackFunction goApproveInfoFunction;//实名认证

    /**
     * Leaves webView and both contexts null, so init and every handler need the BridgeWebView
     * constructor below.
     */
    public H5Javascript() {
    }

    /**
     * Takes the context from the web view and keeps it as mActivity only if it is an Activity;
     * init must still be called to register the handlers.
     */
    public H5Javascript(BridgeWebView webView) {
        this.webView = webView;
        mContext = webView.getContext();
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
    }

    /**
     * Registers the page-to-native handlers, makes the one native-to-page call, and then fetches
     * the shared HTTP helper.
     */
    public void init() {
        initRegist();
        initCall();
        mHttpUtils = GwycHttpUtils.getInstance();
    }

    private void initCall() {
        // Calls the page handler named abc with an empty JSON object and ignores whatever it
        // replies.
        webView.callHandler("abc", "{}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    private void initRegist() {

        LogUtils.dTag("registerHandler", "initRegist");

        //获取accessToken
        webView.registerHandler("userCarGetAccessToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.dTag("registerHandler", "userCarGetAccessToken");
                // Replies with the stored access token in a success wrapper; TextUtils.isEmpty
                // treats both null and an empty token as not logged in and sends a failure
                // instead.
                String token = AccessTokenSP.getInstance().getAccessToken();
                if (!TextUtils.isEmpty(token)) {
                    function.onCallBack(H5JsonObject.getH5JsonObject4Succ(token).toString());
                } else {
                    function.onCallBack(H5JsonObject.getH5JsonObject4Fail("用户未登录").toString());
                }
            }
        });
        //获取用户信息
        webView.registerHandler("userCarGetUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.dTag("registerHandler", "userCarGetUserInfo");
                // Reads the cached user info bean from the local database; null means nothing is
                // cached, and the page then gets a failure message.
                DataUserInfoBean userInfoBean = GreenDaoUtils.getInstance().getJsonFromLocal(DataUserInfoBean.class);
                if (userInfoBean != null) {
                    function.onCallBack(H5JsonObject.getH5JsonObject4Succ(userInfoBean).toString());
                } else {
                    function.onCallBack(H5JsonObject.getH5JsonObject4Fail("获取用户信息失败").toString());
                }
            }
        });

        //调用相机
        webView.registerHandler("platformCamera", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is stored before the quick-click check, so a repeated tap still
                // replaces mFunction and the upload result goes to the newest caller.
                mFunction = function;
                MaxImageBean maxImageBean = new Gson().fromJson(data, MaxImageBean.class);
                // An empty maxImageNum means one image; otherwise the string is parsed as an
                // integer, for example "3" gives 3.
                int maxImageNum = TextUtils.isEmpty(maxImageBean.getMaxImageNum()) ? 1 : Integer.valueOf(maxImageBean.getMaxImageNum());
                isUploadImg = maxImageBean.isUpload();
                // The watermark is kept in a field because the upload in onCallBackSelectImg runs
                // only after the picker returns through onActivityForResult.
                waterMark = maxImageBean.getWaterMark();
                // Ignores rapid repeated calls as judged by ClickUtil; the fields above have
                // already been updated by then.
                if (ClickUtil.isQuickClick()) return;
                // Single select is used only when exactly one image is wanted; for example,
                // maxImageNum 3 gives isChose false and a multi-select picker capped at 3.
                boolean isChose = maxImageNum != 1 ? false : true;
                examinePermissions(maxImageBean.getImageFromType(), isChose, maxImageNum);
            }
        });
        //关闭当前h5页面
        webView.registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // With no Activity there is nothing to finish, so the page gets no reply.
                if (mActivity == null) {
                    return;
                }
                // Finishes the activity first, then echoes the request data back to the page
                // unchanged.
                mActivity.finish();
                function.onCallBack(data);
            }
        });
        webView.registerHandler("getVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with the app version name inside a success wrapper.
                String versionName = AppInfoUtils.getVersionName();
                function.onCallBack(H5JsonObject.getH5JsonObject4Succ(versionName).toString());
            }
        });
        //关闭所有H5界面
        webView.registerHandler("platformPopToRoot", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts a CloseAllH5 event on the default EventBus so that subscribed H5 screens
                // can close, then echoes the request data.
                EventBus.getDefault().post(new NoticeEvent.CloseAllH5());
                function.onCallBack(data);
            }
        });
        //跳转到文件预览和下载
        webView.registerHandler("shareFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mActivity == null) {
                    return;
                }
                // Opens the file preview screen with the parsed bean; no reply is sent to the page
                // in either case.
                ShareH5Bean shareH5Bean = new Gson().fromJson(data, ShareH5Bean.class);
                if (shareH5Bean != null) {
                    ActivityLauncher.viewFilePreviewActivity(mActivity, shareH5Bean);
                }
            }
        });
        //获取当前定位
        webView.registerHandler("location", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                // Stops and destroys the client left by an earlier location call, so that only one
                // client runs and its listener belongs to the newest callback.
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient.onDestroy();
                }
                // Builds a client for the map type stored in the user's configuration.
                locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
                locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Replies with the POI name, latitude and longitude, the numbers turned
                        // into strings; for example, latitude 30.5 becomes "30.5". A null location
                        // or a failure gives the same failure message.
                        if (location != null) {
                            String adress = location.getPoiName();
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            LocationH5Bean locationH5Bean = new LocationH5Bean(adress, String.valueOf(latitude), String.valueOf(longitude));
                            function.onCallBack(H5JsonObject.getH5JsonObject4Succ(locationH5Bean).toString());
                        } else {
                            function.onCallBack(H5JsonObject.getH5JsonObject4Fail("获取定位失败").toString());
                        }

                    }

                    @Override
                    public void onLocationFailed(String errorMsg) {
                        function.onCallBack(H5JsonObject.getH5JsonObject4Fail("获取定位失败").toString());
                    }
                });
                // Passes these arguments to the client's init as they are; 5 * 1000L is 5000
                // milliseconds.
                locationClient.init(1, 5 * 1000L, true, true);
                // The client stays in a field so that onStop and onDestroy can stop and release
                // it.
                locationClient.start();

            }
        });
        //回到上一级界面
        webView.registerHandler("callbackApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mActivity == null) {
                    return;
                }
                // The ApprovalListUpdateEvent is posted before the finishing check, so subscribers
                // are told even when the activity is already closing and no reply is sent.
                CallBackURL callBackURL = new Gson().fromJson(data, CallBackURL.class);
                EventBus.getDefault().post(new ApprovalListUpdateEvent());
                if (mActivity.isFinishing()) {
                    return;
                }
                // A backKey of ROUTE opens the approval screen before this page finishes; any
                // other key only replies and finishes. A null backKey fails the comparison because
                // equals is called on the literal.
                if ("ROUTE".equals(callBackURL.getBackKey())) {
                    ActivityLauncher.viewApprovalActivity(mActivity, 0, 4);
                }
                function.onCallBack(H5JsonObject.getH5JsonObject4Succ("成功").toString());
                mActivity.finish();
            }
        });
        //获取手机信息
        webView.registerHandler("getMobileInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with the raw mobile type string, without the H5JsonObject wrapper.
                String mobileInfo = MobileInfoUtils.getMobileType();
                function.onCallBack(mobileInfo);
            }
        });
        //打开传入链接的H5页面
        webView.registerHandler("cucJumpXqcIncubation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mActivity == null) {
                    return;
                }
                XfhBean xfhBean = new Gson().fromJson(data, XfhBean.class);
                // Opens a customized web page only when a link URL is present, with style 0,
                // channel xwl and isOst 0; nothing is sent back to the page.
                if (xfhBean != null && !TextUtils.isEmpty(xfhBean.getLinkUrl())) {
                    PlatformToCustomizeWebview bean = new PlatformToCustomizeWebview();
                    bean.setStyle(0);
                    bean.setChannel("xwl");
                    bean.setUrl(xfhBean.getLinkUrl());
                    bean.setIsOst("0");
                    ActivityLauncher.viewZtH5WebActivity(mContext, bean);
                }
            }
        });
        //跳转到登录界面，当前为空实现
        webView.registerHandler("cucjumpToAppLoginView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        //设置ECT IP地址
        webView.registerHandler("setEtcIp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stores the raw data string in the static HttpConfig.ECT_IP, which every user of
                // that class sees, and echoes it to the page.
                HttpConfig.ECT_IP = data;
                function.onCallBack(data);
            }
        });

        //ECT的post接口
        webView.registerHandler("etcGetData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Hands the request and the callback to EtcRequest, which is then responsible for
                // the reply.
                EtcRequest.getIntance().post(data, function);
            }
        });

        //ECT保存密码
        webView.registerHandler("etcSavePwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Parses phone and pwd and writes them to the ETC shared preferences; any
                    // exception, malformed JSON included, produces a storage failure reply.
                    EtcUserInfo etcUserInfo = new Gson().fromJson(data, EtcUserInfo.class);
                    SPUtils.getEtcSP().setUsername(etcUserInfo.getPhone());
                    SPUtils.getEtcSP().setPwd(etcUserInfo.getPwd());
                    function.onCallBack(H5JsonObject.getH5JsonObject4Succ("存储成功").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    function.onCallBack(H5JsonObject.getH5JsonObject4Fail("存储失败").toString());
                }
            }
        });

        //ECT获取密码
        webView.registerHandler("etcGetPwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Reads the stored phone and password into a new EtcUserInfo and replies with
                    // it as success; if an exception occurs, it is printed and nothing is sent.
                    EtcUserInfo etcUserInfo = new EtcUserInfo();
                    etcUserInfo.setPhone(SPUtils.getEtcSP().getUsername());
                    etcUserInfo.setPwd(SPUtils.getEtcSP().getPwd());
                    function.onCallBack(H5JsonObject.getH5JsonObject4Succ(etcUserInfo).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //打开新的H5页面
        webView.registerHandler("platformToCustomizeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens a new H5 screen for the URL in the request; no reply is sent.
                NewWebViewBean newWebViewBean = new Gson().fromJson(data, NewWebViewBean.class);
                ActivityLauncher.viewH5WebActivity(mContext, newWebViewBean.getUrl());
            }
        });

        //调用活体检测
        webView.registerHandler("cucjumpToAppLivingBody", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback travels through showRequestPermission, getLivingBody and
                // initLivingBody, and it is answered only from inside the liveness SDK result.
                showRequestPermission(function);
            }
        });

        webView.registerHandler("goApproveInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is kept only when cached user info exists; onHtResult answers it
                // later, after the attestation screen is opened with the cached phone number.
                DataUserInfoBean bean = GreenDaoUtils.getInstance().getJsonFromLocal(DataUserInfoBean.class);
                if (bean != null) {
                    goApproveInfoFunction = function;
                    ActivityLauncher.viewAttestationActivity(mContext, bean.getUserInfo().getPhoneNumber());
                } else {
                    function.onCallBack(H5JsonObject.getH5JsonObject4Fail("获取用户信息失败").toString());
                }
            }
        });
        webView.registerHandler("goCheckRealNameInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Sends a failure when no user info is cached; otherwise it opens the real-name
                // state screen with the cached name, certificate, status and remark, and sends no
                // reply.
                DataUserInfoBean userInfoBean = GreenDaoUtils.getInstance().getJsonFromLocal(DataUserInfoBean.class);
                if (userInfoBean == null) {
                    function.onCallBack(H5JsonObject.getH5JsonObject4Fail("获取用户信息失败").toString());
                    return;
                }
                DataUserInfoBean.UserInfoBean bean = userInfoBean.getUserInfo();
                ActivityLauncher.viewRealNameStateActivity(mContext, bean.getUserName(), bean.getCertificateCard(), bean.getRealPersonStatus(), bean.getRealPersonRemark(), null);
            }
        });

        //地图定位
        webView.registerHandler("cucjumpToCheckCarLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Joins lat and lng into one "lat,lng" string; for example, 30.1 and 120.2
                    // give "30.1,120.2". optString yields an empty string for a missing key, and
                    // malformed JSON is only printed.
                    JSONObject jsonObject = new JSONObject(data);
                    String lat = jsonObject.optString("lat");
                    String lng = jsonObject.optString("lng");
                    String latLng = lat + "," + lng;
                    ActivityLauncher.viewLocationCarActivity(mContext, latLng);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //用行类订单列表
        webView.registerHandler("cucjumpToRouteList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the approval screen with arguments 0 and 0 and the parsed route bean; no
                // reply is sent.
                JumpRouteH5Bean jumpRouteH5Bean = new Gson().fromJson(data, JumpRouteH5Bean.class);
                ActivityLauncher.viewApprovalActivity(mActivity, 0, 0, jumpRouteH5Bean);
            }
        });

        //行类 跳转我的订单列表
        webView.registerHandler("cucJumpMyOrderList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the order list screen; the request data is not read and no reply is sent.
                ActivityLauncher.viewOrderFormListActivity(mActivity);
            }
        });

        //根据业务类型跳转订单详情
        webView.registerHandler("cucJumpOrderDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // bizType picks the screen: oil, breakRules and annualInspection share one
                    // order info screen, rescue has its own, and hotel first fetches a ticket; any
                    // other value does nothing.
                    JSONObject finalJson = new JSONObject(data);
                    String orderNumber = finalJson.optString("orderNumber");
                    String bizType = finalJson.optString("bizType");
                    switch (bizType) {
                        case "oil":
                        case "breakRules":
                        case "annualInspection":
                            ActivityLauncher.viewOilOrderInfoActivity(mActivity, orderNumber, bizType);
                            break;
                        case "rescue":
                            ActivityLauncher.viewRescueOrderFormActivity(mContext, orderNumber);
                            break;
                        case "hotel":
                            // Serializes the order number into a HotelOrderBody and calls
                            // TicketUtils.getTickets with xsl; the hotel order URL can be built
                            // only once the ticket arrives.
                            HotelOrderBody hotelOrderBody = new HotelOrderBody(orderNumber);
                            String json = new Gson().toJson(hotelOrderBody);
                            TicketUtils.getTickets(mContext, "xsl", json, new TicketUtils.OnCallBackData() {
                                @Override
                                public void SuccessData(boolean isSucc, String ticket) {
                                    if (isSucc) {
                                        // The title is read from the request JSON inside the
                                        // callback; finalJson and orderNumber are effectively
                                        // final, which lets the anonymous class use them.
                                        String title = finalJson.optString("title");
                                        String url = HttpConfig.H5Url.getHotelOrder(ticket, orderNumber);
                                        PlatformToCustomizeWebview bean = new PlatformToCustomizeWebview();
                                        bean.setUrl(url);
                                        bean.setTitle(title);
                                        bean.setStyle(1);
                                        bean.setIsOst("0");
                                        bean.setTicket(ticket);
                                        ActivityLauncher.viewScH5WebActivity(mContext, bean);
                                    } else {
                                        // A reply with isSucc false only shows a toast; no hotel
                                        // branch sends anything back to the page.
                                        ToastUtils.showLocalToast("获取ticket异常");
                                    }
                                }

                                @Override
                                public void FailureData(String errorMessage) {
                                    ToastUtils.showLocalToast(errorMessage);
                                }
                            });
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //意见反馈
        webView.registerHandler("JumpCucFeedBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the feedback screen with its title and a null extra; no reply is sent.
                ActivityLauncher.viewFeedBackActivity(mActivity, "意见反馈", null);
            }
        });

        //联系客服，当前未实现跳转
        webView.registerHandler("JumpCucCustomService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                int environment = AppSetting.environment;
                String cucid = UserHelper.getInstance().getLoginComId();
                String accessToken = AccessTokenSP.getInstance().getAccessToken();
            }
        });

        //调用支付
        webView.registerHandler("cucToPayCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    LogUtils.dTag("fyyy", "cucToPayCallback---" + data);
                    JSONObject jsonObject = new JSONObject(data);
                    // Accepts the order either nested under a data key or as the whole request;
                    // optString returns an empty string when data is missing, so the fallback
                    // parses the full request.
                    final String json = jsonObject.optString("data");

                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(json)) {
                        // The parsed order stays in useCarPayBean because the PAY_CODE branch of
                        // onActivityForResult reads its biz type when a result arrives.
                        useCarPayBean = gson.fromJson(json, DataCreateOrderByAcct.DataBean.class);
                    } else {
                        useCarPayBean = gson.fromJson(data, DataCreateOrderByAcct.DataBean.class);
                    }

                    // A null FuliPay ends the flow without a reply; otherwise its JSON string goes
                    // to CarPayUtils.pay with the host activity.
                    FuliPay fuliPay = FuliPay.getFuliPay(useCarPayBean);
                    if (fuliPay == null) {
                        return;
                    }
                    CarPayUtils.pay(mActivity, gson.toJson(fuliPay));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("cucGetWatherData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data == null || data.isEmpty()) return;
                Gson gson = new Gson();
                HashMap<String, String> hashMap = gson.fromJson(data, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (hashMap == null) return;
                String city = hashMap.get("city");
            }
        });
    }

    /**
     * Starts the liveness SDK with the token from the first response. On pass, it saves the
     * approval, reloads user info and replies with it. On fail, it opens the face discern screen
     * without replying. On not done, it replies success with "0". Other audit values do nothing.
     */
    private void initLivingBody(FaceApproveBean faceApproveBean, PublicModel publicModel, CallBackFunction function) {
        RPSDK.start(faceApproveBean.getData().getToken(), mContext, new RPSDK.RPCompletedListener() {
            public void onAuditResult(RPSDK.AUDIT audit, String code) {
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    // The same PublicModel that fetched the token saves the result, keyed by
                    // RPBioOnly and the ticket id from the first response.
                    publicModel.getSaveApprove("RPBioOnly", faceApproveBean.getData().getTicketId(), new RxCallBack<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult baseResult) {
                            //实名认证成功
                            mHttpUtils.getUserInfo(new UserInfoCallback() {
                                @Override
                                public void success(DataUserInfoBean infoBean) {
                                    // When a callback is present, the reply carries the freshly
                                    // loaded user info, or a failure if the bean is null or the
                                    // request fails.
                                    if (function == null) {
                                        return;
                                    }
                                    if (infoBean != null) {
                                        function.onCallBack(H5JsonObject.getH5JsonObject4Succ(infoBean).toString());
                                    } else {
                                        function.onCallBack(H5JsonObject.getH5JsonObject4Fail("获取用户信息失败").toString());
                                    }
                                }

                                @Override
                                public void failure(String msg, int code, boolean isLoginOut) {
                                    if (function != null) {
                                        function.onCallBack(H5JsonObject.getH5JsonObject4Fail("获取用户信息失败").toString());
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                            // A failed save only shows a toast; the page gets no reply.
                            ToastUtils.showLocalToast(e.getMessage());
                        }
                    });

                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    //实名认证失败
                    ActivityLauncher.viewFaceDiscernActivity(mContext);
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                    //用户未进行认证
                    function.onCallBack(H5JsonObject.getH5JsonObject4Succ("0").toString());
                }

            }
        });
    }

    /**
     * 检查权限
     *
     * @param imageFromType 0、拍照或者选取。1，拍照。2，选取
     */
    public void examinePermissions(final String imageFromType, final boolean isChose, final int maxNum) {
        // Opens the picker at once when camera and storage permissions are held; otherwise it
        // requests them and opens the picker only when they are granted. A cancel shows the camera
        // permission tip and leaves mFunction unanswered.
        if (!PermissionsRequest.hasPermission_CAMERA_READ_WRITE_STORAGE(mContext)) {
            PermissionsRequest.requestPermission_CAMERA_READ_WRITE_STORAGE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    selectPhoto(imageFromType, isChose, maxNum);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(AppHolder.getContext(), R.string.permission_need_camera_tip);
                }
            });
        } else {
            selectPhoto(imageFromType, isChose, maxNum);
        }
    }

    /**
     * 相册或相机
     *
     * @param type ：type 0、拍照或者选取。1，拍照。2，选取
     */
    public void selectPhoto(String type, boolean isChose, int maxNum) {
        // An empty or "0" type shows the gallery with a camera entry, and "1" goes straight to the
        // camera without cropping, ignoring isChose and maxNum. Any other value shows the gallery
        // without the camera.
        if (TextUtils.isEmpty(type) || "0".equals(type)) {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(isChose)  //设置是否单选
                    .setMaxSelectCount(maxNum) // 图片的最大选择数量，小于等于0时，不限数量。
                    .canPreview(true) //是否可以预览图片，默认为true
                    .start(mActivity, REQUEST_SELECT_IMG_CODE); // 打开相册
        } else if ("1".equals(type)) {
            ImageSelector.builder()
                    .onlyTakePhoto(true)
                    .setCrop(false)
                    .start(mActivity, REQUEST_SELECT_IMG_CODE);
        } else {
            ImageSelector.builder()
                    .useCamera(false) // 设置是否使用拍照
                    .setSingle(isChose)  //设置是否单选
                    .setMaxSelectCount(maxNum) // 图片的最大选择数量，小于等于0时，不限数量。
                    .canPreview(true) //是否可以预览图片，默认为true
                    .start(mActivity, REQUEST_SELECT_IMG_CODE); // 打开相册
        }
    }

    private void getLivingBody(CallBackFunction function) {
        // Asks the server for a liveness token for RPBioOnly. A succ response starts the SDK, code
        // 207 opens the manual identity verification screen, and any other failure shows its
        // message as a toast. No failure path replies to the page.
        PublicModel publicModel = new PublicModel();
        publicModel.getUploadApprove("RPBioOnly", new RxCallBack<FaceApproveBean>() {
            @Override
            public void onSuccess(FaceApproveBean faceApproveBean) {
                //获取token成功,调用活体检测
                if (faceApproveBean.isSucc()) {
                    initLivingBody(faceApproveBean, publicModel, function);
                } else {
                    if (faceApproveBean.getCode() == 207) {
                        ActivityLauncher.viewIdentityVerifyManpowerActivity(mContext);
                    } else {
                        ToastUtils.showLocalToast(faceApproveBean.getMessage());
                    }
                }

            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                ToastUtils.showLocalToast(e.getMessage());
            }
        });

    }

    private void showRequestPermission(final CallBackFunction function) {
        // Checks camera and phone-state permissions and requests them if missing; the liveness
        // flow starts only after they are granted, and a cancel only shows the permission tip.
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(mContext)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    getLivingBody(function);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(AppHolder.getContext(), R.string.permission_need_camera_tip);
                }
            });
        } else {
            getLivingBody(function);
        }
    }

    //////////////////////////////***********回调方法******************///////////////////

    //选择照片后响应
    private CallBackFunction mFunction;
    private boolean isUploadImg = false;
    /**
     * Watermark from the latest camera request, handed to uploadFiles together with the compressed
     * files.
     */
    private String waterMark = null;

    /**
     * Shows a progress dialog when the host is GwycSdkH5WebActivity, compresses every path, and
     * starts a single upload once the count of compressed files equals the count of paths; for
     * example, three paths trigger the upload on the third onSuccess.
     */
    public void onCallBackSelectImg(List<String> paths) {
        if (mContext == null) {
            return;
        }
        if (mContext instanceof GwycSdkH5WebActivity) {
            ((GwycSdkH5WebActivity) mContext).showProgressDialog();
        }
        final List<File> files = new ArrayList<>();
        LubanUtils.compressImages(mContext, paths, new MyOnCompressListener() {
            @Override
            public void onSuccess(File file) {
                // Files are collected in completion order, not path order; the count check relies
                // on each path reporting onSuccess once.
                files.add(file);
                if (files.size() == paths.size()) {
                    //上传图片到文件服务器
                    PublicModel publicModel = new PublicModel();
                    publicModel.uploadFiles(files, waterMark, new RxCallBack<DataUploadFiles>() {
                        @Override
                        public void onSuccess(DataUploadFiles dataUploadFiles) {
                            if (mFunction == null) {
                                return;
                            }
                            // The response's succ flag picks the wrapper: the uploaded file data
                            // on success, the server message on failure.
                            if (dataUploadFiles.isSucc()) {
                                mFunction.onCallBack(H5JsonObject.getH5JsonObject4Succ(dataUploadFiles.getData()).toString());
                            } else {
                                mFunction.onCallBack(H5JsonObject.getH5JsonObject4Fail(dataUploadFiles.getMessage()).toString());
                            }

                            if (mContext instanceof GwycSdkH5WebActivity) {
                                ((GwycSdkH5WebActivity) mContext).hideProgressDialog();
                            }
                        }

                        @Override
                        public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                            // A failed upload still answers the stored callback with the error
                            // message, then hides the dialog.
                            if (mFunction != null) {
                                mFunction.onCallBack(H5JsonObject.getH5JsonObject4Fail(e.getMessage()).toString());
                            }
                            if (mContext instanceof GwycSdkH5WebActivity) {
                                ((GwycSdkH5WebActivity) mContext).hideProgressDialog();
                            }
                        }
                    });
                }
            }
        });

    }

    private void onSelectImgResult(Intent data) {
        // Reads the select_result string list from the result intent; a missing or empty list ends
        // without a callback and without any upload.
        ArrayList<String> images = data.getStringArrayListExtra("select_result");
        if (images == null || images.size() == 0) {
            return;
        }
        onCallBackSelectImg(images);
    }

    /**
     * 支付订单数据
     */
    private DataCreateOrderByAcct.DataBean useCarPayBean;

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker or payment leaves the stored
        // callbacks unanswered.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_IMG_CODE:
                    if (data != null) {
                        onSelectImgResult(data);
                    }
                    break;
                case REQUEST_QR_CODE:
                    // Passes the Data_Result extra to mFunction as a raw string, without the
                    // H5JsonObject wrapper.
                    mFunction.onCallBack(data.getStringExtra("Data_Result"));
                    break;

                case PAY_CODE:
                    // FuliResult reads the intent and calls back with the order code. Both
                    // outcomes open the pay result screen, the failure one with 1 and the message,
                    // and both use the biz type of the order saved by cucToPayCallback.
                    FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {
                        @Override
                        public void callbackSucc(String orderCode) {
                            ActivityLauncher.viewOilPaySuccActivity(mContext, orderCode, useCarPayBean.getBizType());
                        }

                        @Override
                        public void callbackFail(String orderCode, String msg) {
                            ActivityLauncher.viewOilPaySuccActivity(mContext, orderCode, 1, msg, useCarPayBean.getBizType());
                        }
                    });
                    break;

            }
        }

    }

    /**
     * Location client from the latest location call: replaced on each new call, stopped in onStop,
     * and destroyed and cleared in onDestroy.
     */
    private ILocationClient locationClient;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Stops updates but keeps the client, so a later location call still destroys it before
        // creating a new one.
        if (locationClient == null) return;
        locationClient.stop();
    }

    @Override
    public void onDestroy() {
        if (locationClient == null) return;
        // Releases the client and clears the field, so onStop and onDestroy return early until a
        // new location call creates one.
        locationClient.onDestroy();
        locationClient = null;
    }

    /**
     * Answers the stored goApproveInfo callback. Status 1 replies with the cached user info,
     * status 3 opens the manual verification screen without replying, and any other status replies
     * success with the status itself; for example, 2 gives a success wrapper holding 2.
     */
    public void onHtResult(ApproveUserBean infoBean) {
        if (infoBean.getRealPersonStatus() == 1) {
            //实名认证成功
            DataUserInfoBean dataUserInfoBean = GreenDaoUtils.getInstance().getJsonFromLocal(DataUserInfoBean.class);
            goApproveInfoFunction.onCallBack(H5JsonObject.getH5JsonObject4Succ(dataUserInfoBean).toString());
        } else if (infoBean.getRealPersonStatus() == 3) {
            ActivityLauncher.viewIdentityVerifyManpowerActivity(mContext);
        } else {
            goApproveInfoFunction.onCallBack(H5JsonObject.getH5JsonObject4Succ(infoBean.getRealPersonStatus()).toString());
        }
    }

}
