/*
 * Sets up one app-wide object that links embedded web pages to native features. Callers chain the
 * setters, may pick an environment, then call init once with the Application. init passes the
 * stored settings to logging, payment, the HTTP client, location and the H5 package finder, turns
 * each configured ticket into saved user info, and registers bridge handlers, event handlers and
 * bus observers. Pages call named bridge methods or raise events, and most of these go to the
 * host's RegisterCallback or TopChannelEventInterface. Tab state moves through LiveDataBus keys
 * that both sides post to and observe. The base URLs are static and shared, so setEnvironment must
 * run before init for the chosen hosts to reach the payment and HTTP setup.
 */
package com.telneria.base;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.obrenex.slbase.event.BaseEventHandler;
import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.event.ResultCallback;
import com.obrenex.slbase.http.DefaultConvert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slcommon.config.Env;
import com.obrenex.slcommon.handler.CommonBridgeHandler;
import com.obrenex.slcommon.location.LocationCallback;
import com.obrenex.slcommon.location.LocationUtils;
import com.obrenex.slcommon.login.util.CommonCallBack;
import com.obrenex.slcommon.login.util.CommonRequestUtils;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slcommon.model.ShareDataModel;
import com.obrenex.slcommon.model.XTabModel;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PreferenceUtils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.bridge.BaseBridgeHandler;
import com.obrenex.slwebview.bridge.BridgeManager;
import com.obrenex.slwebview.download.H5Finder;
import com.telneria.module_xy.CallBackModel;
import com.obrenex.slwebview.pay.PayUtil;
import com.obrenex.slwebview.view.BaseWebView;
import com.obrenex.slwebview.view.BrowserActivity;
import com.obrenex.slwebview.view.DetailFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Path: com.telneria.base
 * <p>
 * Description: H5模块注册工具类
 * <p>
 */
public class H5RegisterHelper {
    /**
     * Created eagerly when the class loads, and every caller shares this one object, so all
     * settings and registered handlers apply to the whole process.
     */
    private static final H5RegisterHelper instance = new H5RegisterHelper();

    public static H5RegisterHelper getInstance() {
        return instance;
    }

    /**
     * Read only by the log line at the end of init and by getRegistVersion.
     */
    private final String registVersion = "1.0.3";
    /**
     * Set from the Application in init and null until then, so launchMiniProgram, getBDLocation,
     * initAliBaiChuan and the TaoBao jump all need init to have run first.
     */
    private Context context;
    private String channelName;
    private String wxAppId;
    private String wxMiniId;
    /**
     * Starts non-empty, so launchMiniProgram uses it and ignores its mini_xl argument unless
     * setwXXLMiniId clears it.
     */
    private String wxXLMiniId = "YOUR_MINI_PROGRAM_ID";
    private RegisterCallback registerCallback;
    private TopChannelEventInterface topChannelEvent;
    /**
     * Keyed by business type; adding a second interface for the same type replaces the first.
     */
    private Map<String, BusinessInterface> businessInterfaces = new HashMap<>();
    /**
     * Passed as it is to H5Finder.preload in init, and stays null if setH5PacketPreload is never
     * called.
     */
    private String[] h5PacketPreload;
    /**
     * Holds the callback from the most recent getBDLocation call; the shared locationListener
     * reports to whichever callback is stored when a result arrives.
     */
    private LocationCallback locationCallback;

    /**
     * Values 1 and 2 select the test and beta hosts in setEnvironment, and pages are told test and
     * beta; any other value is reported to pages as online.
     */
    private int envType;

    /**
     * These hosts are public static and read when used. setEnvironment must run before init for
     * init to hand the chosen host to payment and the HTTP client. refreshToken and
     * refreshUserInfo read the current value on each call.
     */
    public static String baseUrlForSC = "https://sc.app.example";
    public static String baseUrlForSl = "https://h5.app.example";
    public static String baseUrlForBx = "https://bx.app.example";
    private boolean logEnable;
    private String logTag = "H5RegisterHelper";
    /**
     * Maps a user business key to its ticket; init sends each entry through refreshToken.
     */
    private Map<String, String> ticketMap;
    /**
     * Empty by default, and then init skips the TaoBao SDK setup.
     */
    private String taoBaoAppKey = "";
    private boolean jumpToTaoBaoApp;

    public String getTaoBaoAppKey() {
        return taoBaoAppKey;
    }

    public String getwXAppId() {
        return wxAppId;
    }

    public String getwXMiniId() {
        return wxMiniId;
    }

    public String getwXXLMiniId() {
        return wxXLMiniId;
    }

    public RegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getRegistVersion() {
        return registVersion;
    }

    /**
     * 注册H5，初始化：
     * 1：日志，
     * 2：支付参数，
     * 3：网络库，
     * 4：定位，
     * 5：H5包缓存，
     * 6：通用桥接处理
     *
     * @param application 全局应用
     */
    public void init(Application application) {
        // init reads the configured fields once, here, so every setter whose value init uses must
        // be called before this point.
        context = application.getApplicationContext();
        AppGlobals.init(application);
        LogUtils.setLogsDebug(logEnable);
        LogUtils.setLogTag(logTag);
        //初始化微信支付参数
        PayUtil.baseUrl = baseUrlForSC;
        // Null ids are passed through if setWxAppId or setWxMINIId was not called before init; the
        // payment base URL set just above comes from baseUrlForSC as it stands now.
        PayUtil.getInstance().setWxAppId(wxAppId);
        PayUtil.getInstance().setWxMiniId(wxMiniId);
        //初始化网络请求
        HttpManager.init(new HttpManager.Config()
                .setDebug(logEnable)
                .setLogTag(logTag)
                .setBaseUrl(baseUrlForSC)
                .setGlobalConvert(new DefaultConvert())
        );

        // Set up here so that later getBDLocation calls find LocationUtils ready with the
        // application context.
        LocationUtils.getInstance().init(this.context);

        // Points the package finder at the packages endpoint, unpacks the bundled packages from
        // the h5 assets folder, tags them with the channel, then preloads the listed packages; a
        // null list is passed straight through.
        H5Finder.getInstance(application.getApplicationContext())
                .setLogTag(logTag)
                .url("/bnd-admin/v1/version/h5/packages")
                .setAssertDirectory("h5")
                .unzipAssertPackage()
                .setChannel(channelName)
                .preload(null, h5PacketPreload);
        // Runs after HttpManager.init because refreshToken builds its request through
        // HttpManager.getInstance(). A null map skips this step, and each refresh passes no
        // callback, so failures here are not reported.
        if (ticketMap != null) {
            Set<String> uks = ticketMap.keySet();
            for (String key : uks) {
                refreshToken(key, ticketMap.get(key), null);
            }
        }
        // The handler bodies read registerCallback, topChannelEvent, channelName and envType when
        // they run, not now, so those fields can still be set after init.
        registerCommonHandler();
        // A non-empty key is the only switch for the TaoBao SDK; the key itself is not passed to
        // initAliBaiChuan.
        if (!TextUtils.isEmpty(taoBaoAppKey)) {
            initAliBaiChuan();
        }
        LogUtils.e("H5RegisterHelper current registVersion:" + registVersion + ", current envType:" + envType);
    }

    /**
     * 初始化阿里百川
     */
    public void initAliBaiChuan() {
        try {
            // The helper is found by name through reflection. If the class or its
            // initAlibcTradeSDK(Application) method is missing, or the method is not static, the
            // exception is caught and only printed.
            Class<?> aClass = Class.forName("com.telneria.xshop.helper.TaoBaoDetailsHelper");
            Method initAlibcTradeSDK = aClass.getDeclaredMethod("initAlibcTradeSDK", Application.class);
            // Passes the context stored by init, cast to Application, so this needs init to have
            // run first.
            initAlibcTradeSDK.invoke(null, ((Application) context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isJumpToTaoBaoApp() {
        return jumpToTaoBaoApp;
    }

    /**
     * 打开小程序，已设置wxXLMiniId时优先使用它，
     * 否则使用传入的mini_xl，为空时使用默认值
     */
    public void launchMiniProgram(String path, String mini_xl) {
        // Checks for the WeChat app by package name first; without it the user only sees a toast.
        if (AppUtils.isInstalled("com.tencent.mm")) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // A non-empty wxXLMiniId always wins. Otherwise mini_xl is used, and if that is empty
            // too, the fixed default id. With the field at its initial value, a call with path
            // "pages/a" and mini_xl "other" still opens the id held in the field.
            if (!TextUtils.isEmpty(wxXLMiniId)) {
                req.userName = wxXLMiniId;
            } else {
                if (TextUtils.isEmpty(mini_xl)) {
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                } else {
                    req.userName = mini_xl;
                }
            }
            req.path = path;
            // Always opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            ToastUtils.showCenter("请先安装微信");
        }
    }

    /**
     * 添加通用的任务
     */
    public void registerCommonHandler() {
        //获取当前APP环境
        BridgeManager.getInstance().registerHandler(new BaseBridgeHandler() {
            @Override
            public void onRequest(String scripts) {

            }

            @Override
            public String getMethodName() {
                return "getAppEnvironmentCallback";
            }

            @Override
            public CallBackModel onResponse() {
                // Maps envType to the name pages expect: 1 gives test, 2 gives beta, and 0 or any
                // other value gives online.
                String type;
                if (envType == 1) {
                    type = "test";
                } else if (envType == 2) {
                    type = "beta";
                } else {
                    type = "online";
                }
                // Returns result code 1, a success message and the env name as payload. envType is
                // read on each call, so a later setEnvironment changes the answer.
                return new CallBackModel(1, "成功", type);
            }
        });

        //获取当前APP渠道
        BridgeManager.getInstance().registerHandler(new BaseBridgeHandler() {
            @Override
            public void onRequest(String scripts) {
                LogUtils.e(logTag, "getAppChannelCallback==========onRequest");
            }

            @Override
            public String getMethodName() {
                return "getAppChannelCallback";
            }

            @Override
            public CallBackModel onResponse() {
                // channelName is read when the page asks, so the payload is null if setChannelName
                // was never called.
                LogUtils.e(logTag, "getAppChannelCallback==========onResponse");
                return new CallBackModel(1, "成功", channelName);
            }
        });
        //通用桥接处理
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(1));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(2));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(3));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(4));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(5));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(7));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(6, true));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(8));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(10, true));
        BridgeManager.getInstance().registerHandler(new CommonBridgeHandler(11, true));

        //如果H5已经成功消息，本地可拦截的一些操作
        EventManager.getInstance().register(
                new BaseEventHandler("event_type_h5_success_callback") {
                    @Override
                    public void dispatch(Context context, Bundle bundle) {
                        // Every H5 success event passes through here. Types 1015 and 1019 are
                        // handled and return early, and any other type is offered to the host
                        // first.
                        int type = bundle.getInt("key_type");
                        String scripts = bundle.getString("key_script");
                        LogUtils.e(logTag, "type:" + type + " scripts:" + scripts);
                        //通过用户信息创建票据
                        if (type == 1015) {
                            try {
                                // The script is parsed with fastjson, and its data field goes to
                                // the host, which builds a ticket and answers through a callback.
                                // The ticket is added to the same bundle under ticket before
                                // postValue. A parse error, or a missing registerCallback, means
                                // nothing is posted.
                                String data = JSON.parseObject(scripts).getString("data");
                                if (registerCallback != null) {
                                    registerCallback.createTicketByUserInfo(data, new Callback<String>() {
                                        @Override
                                        public void onResult(String result) {
                                            bundle.putString("ticket", result);
                                            postValue(bundle);
                                        }
                                    });
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            return;
                        }
                        //如果是IM选择好后发送消息
                        if (type == 1019) {
                            if (registerCallback != null) {
                                // The raw script goes straight to the host, and this event type is
                                // never posted onward.
                                registerCallback.onIMShare(context, scripts);
                            }
                            return;
                        }

                        //如果外部没有自己处理，则发送出去
                        boolean isOutOperate = registerCallback != null && registerCallback.onH5SuccessCallback(context, type, scripts);
                        if (!isOutOperate) {
                            postValue(bundle);
                        }
                    }
                }, null
        );

        //进入本地登录页面
        EventManager.getInstance().register(new BaseEventHandler("event_type_go_native_login") {
                                                @Override
                                                public void dispatch(Context context, Bundle bundle) {
                                                    // With no registered callback the login request is
                                                    // dropped.
                                                    if (registerCallback != null) {
                                                        registerCallback.jumpToLogin(context);
                                                    }
                                                }
                                            }
        );
        //点击群聊
        EventManager.getInstance().register(new BaseEventHandler("event_type_group_chat") {
                                                @Override
                                                public void dispatch(Context context, Bundle bundle) {
                                                    String meetingData = bundle.getString("key_meeting_data");
                                                    if (registerCallback != null) {
                                                        registerCallback.enterGroupChat(context, meetingData);
                                                    }
                                                }
                                            }
        );
        //H5返回结果事件
        EventManager.getInstance().register(new BaseEventHandler("event_type_h5_activity_result") {
                                                @Override
                                                public void dispatch(Context context, Bundle bundle) {
                                                    int requestCode = bundle.getInt("key_request_code");
                                                    int resultCode = bundle.getInt("key_result_code");
                                                    Intent data = bundle.getParcelable("key_data");
                                                    // The web view comes from the handler's tag() and
                                                    // goes to the host together with the request code,
                                                    // result code and Intent taken from the bundle.
                                                    BaseWebView baseWebView = (BaseWebView) tag();
                                                    if (registerCallback != null) {
                                                        registerCallback.onH5ActivityResult(baseWebView, requestCode, resultCode, data);
                                                    }
                                                }
                                            }
        );

        //发起视频会议
        EventManager.getInstance().register(new BaseEventHandler("event_type_im_meeting") {
                                                @Override
                                                public void dispatch(Context context, Bundle bundle) {
                                                    String meetingData = bundle.getString("key_meeting_data");
                                                    if (registerCallback != null) {
                                                        registerCallback.ImVideoMetting(context, meetingData);
                                                    }
                                                }
                                            }
        );


        //获取H5行业票据
        EventManager.getInstance().register(
                new BaseEventHandler("event_type_get_ticket_by_business") {
                                                @Override
                                                public void dispatch(Context context, Bundle bundle, ResultCallback resultCallback) {
                                                    // Uses the three-argument dispatch so that it can
                                                    // answer the caller through resultCallback.
                                                    String businessType = bundle.getString("key_business_type");
                                                    String url = bundle.getString("key_url");
                                                    // If no registerCallback is set, resultCallback is
                                                    // never called, so the caller gets neither success
                                                    // nor failure.
                                                    if (registerCallback != null) {
                                                        registerCallback.buildBusinessTicket(url, businessType, new Callback<String>() {
                                                            @Override
                                                            public void onResult(String result) {
                                                                bundle.putString("key_ticket", result);
                                                                if (resultCallback != null) {
                                                                    // A null or empty ticket is reported as a failure,
                                                                    // with the business type and URL in the message.
                                                                    // Otherwise the same bundle, now holding key_ticket,
                                                                    // is returned as success.
                                                                    if (TextUtils.isEmpty(result)) {
                                                                        resultCallback.onFailure("ticket is empty,businessType=" + businessType + " url=" + url);
                                                                    } else {
                                                                        resultCallback.onSuccess(bundle);
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }
        );

        //顶部导航数据变化时通知外部
        LiveDataBus.get().with("set_main_top_tab", true).observeForever(new Observer<List<XTabModel>>() {
            @Override
            public void onChanged(List<XTabModel> xTabModels) {
                // The tab list posted by the setMainTabData handler below arrives here and goes to
                // the host's top channel listener. The null posted for empty tabData is forwarded
                // too.
                if (topChannelEvent != null) {
                    topChannelEvent.updateTopChannel(xTabModels);
                }
            }
        });

        LiveDataBus.get().with("hide_main_top_tab", true).observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer visible) {
                if (topChannelEvent != null) {
                    // Any positive value means visible. setMainTabVisible with isVisible 1 shows
                    // the bar, while 0 or a missing field hides it.
                    topChannelEvent.changeTopChannelVisible(visible > 0);
                }
            }
        });

        LiveDataBus.get().with("main_second_tab_select", true).observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (topChannelEvent != null) {
                    // Positions reach this observer from setMainTabPosition only after negative
                    // values have been filtered out there.
                    topChannelEvent.changeTopChannelSelected(position);
                }
            }
        });


        //顶部导航是否显示
        BridgeManager.getInstance().registerHandler(new BaseBridgeHandler() {
            @Override
            public void onRequest(String scripts) {
                try {
                    // A parse error is printed and nothing is posted; a missing isVisible defaults
                    // to 0 through optInt, which hides the bar.
                    JSONObject jsonObject = new JSONObject(scripts);
                    int visible = jsonObject.optInt("isVisible");
                    LiveDataBus.get().with("hide_main_top_tab", true).postValue(visible);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getMethodName() {
                return "setMainTabVisible";
            }

            @Override
            public CallBackModel onResponse() {
                // Returns no response model; the handler's only effect is the bus post in
                // onRequest, as with the other tab and TaoBao handlers below.
                return null;
            }
        });

        //顶部导航栏数据
        BridgeManager.getInstance().registerHandler(new BaseBridgeHandler() {
            @Override
            public void onRequest(String scripts) {
                try {
                    JSONObject jsonObject = new JSONObject(scripts);
                    // optString gives an empty string for a missing field, and that clears the
                    // tabs by setting null instead of parsing.
                    String tabData = jsonObject.optString("tabData");
                    if (TextUtils.isEmpty(tabData)) {
                        LiveDataBus.get().with("set_main_top_tab", true).setValue(null);
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        // Gson parses the array into XTabModel items. A malformed array is caught
                        // by the inner try, so the error is printed and nothing is posted.
                        List<XTabModel> xTabModels = gson.fromJson(tabData, new TypeToken<List<XTabModel>>() {
                        }.getType());
                        LiveDataBus.get().with("set_main_top_tab", true).postValue(xTabModels);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getMethodName() {
                return "setMainTabData";
            }

            @Override
            public CallBackModel onResponse() {
                return null;
            }
        });

        //顶部导航位置索引
        BridgeManager.getInstance().registerHandler(new BaseBridgeHandler() {
            @Override
            public void onRequest(String scripts) {
                try {
                    JSONObject jsonObject = new JSONObject(scripts);
                    // A missing position defaults to -1 and, like any negative value, is ignored;
                    // the script {"position":2} posts 2.
                    int position = jsonObject.optInt("position", -1);
                    if (position >= 0) {
                        LiveDataBus.get().with("main_second_tab_select", true).postValue(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getMethodName() {
                return "setMainTabPosition";
            }

            @Override
            public CallBackModel onResponse() {
                return null;
            }
        });

        //跳转淘宝商品详情
        BridgeManager.getInstance().registerHandler(new BaseBridgeHandler() {
            @Override
            public void onRequest(String scripts) {
                try {
                    JSONObject jsonObject = new JSONObject(scripts);
                    // A missing or empty tbSkuId ends the call without opening anything.
                    String sku = jsonObject.optString("tbSkuId", "");
                    if (TextUtils.isEmpty(sku)) {
                        return;
                    }
                    Intent intent = new Intent();
                    // The activity is named by a class string, so the intent resolves only if that
                    // activity is in the app. FLAG_ACTIVITY_NEW_TASK is set because the
                    // application context, not an Activity, starts it, and Android requires the
                    // flag in that case.
                    intent.setComponent(new ComponentName(H5RegisterHelper.this.context, "com.telneria.xshop.activity.TaoBaoGoodsDetailsActivity"));
                    intent.putExtra("params_third_sku", sku);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    H5RegisterHelper.this.context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getMethodName() {
                return "goNativeTaoBaoDetails";
            }

            @Override
            public CallBackModel onResponse() {
                return null;
            }
        });

        //跳转客服
        EventManager.getInstance().register(new BaseEventHandler("to_xinkefu") {
            @Override
            public void dispatch(Context context, Bundle bundle) {
                // The title is read as a string array and passed through unchanged, together with
                // the image and the link.
                String shareImage = bundle.getString("key_share_image");
                String shareLink = bundle.getString("key_share_link");
                String[] title = bundle.getStringArray("key_share_title");
                if (registerCallback != null) {
                    registerCallback.gotoXinKeFu(context, shareImage, shareLink, title);
                }
            }
        });

        //分享文字到IM
        EventManager.getInstance().register(new BaseEventHandler("im_share_test") {
            @Override
            public void dispatch(Context context, Bundle bundle) {
                String title = bundle.getString("key_share_title");
                String content = bundle.getString("key_share_content");
                if (registerCallback != null) {
                    registerCallback.shareTextToIM(title, content);
                }
            }
        });

        //发送分享消息
        EventManager.getInstance().register(new BaseEventHandler("im_share") {
            @Override
            public void dispatch(Context context, Bundle bundle) {
                String shareLink = bundle.getString("key_share_link");
                String shareImage = bundle.getString("key_share_image");
                String shareTitle = bundle.getString("key_share_title");
                // Builds a share message for the host with fixed channel id 11 and type 0, content
                // equal to the title, and the current app name and user name. It is then
                // serialised with Gson, so onIMShare receives a JSON string.
                ShareDataModel dataModel = new ShareDataModel("分享至IM成功", "1");
                ShareDataModel.DataBean dataBean = new ShareDataModel.DataBean();
                dataBean.setJumpUrl(shareLink);
                dataBean.setImageUrl(shareImage);
                dataBean.setTitle(shareTitle);
                dataBean.setAppName(AppUtils.getAppName());
                dataBean.setChannelId("11");
                dataBean.setContent(shareTitle);
                dataBean.setType("0");
                dataBean.setUserName(LoginUtils.getInstance().getUserName());
                dataModel.setData(dataBean);
                if (registerCallback != null) {
                    registerCallback.onIMShare(context, new Gson().toJson(dataModel));
                }
            }
        });

        //打开审批详情页面
        EventManager.getInstance().register(new BaseEventHandler("event_type_rn_approval") {
            @Override
            public void dispatch(Context context, Bundle bundle) {
                try {
                    // rn_approval holds JSON, and procInstId defaults to 0 through optInt when it
                    // is absent. JSON parse errors are printed and nothing opens.
                    String rnApproval = bundle.getString("rn_approval");
                    JSONObject jsonObject = new JSONObject(rnApproval);
                    int procInstId = jsonObject.optInt("procInstId");
                    // A ZT ticket is fetched first. On failure nothing happens; on success the
                    // approval page opens with that ticket.
                    CommonRequestUtils.getInstance().getTicket(null, "ZT", new CommonCallBack() {
                        @Override
                        public void onSucceed(Object o) {
                            String env = "3";
                            int savedEnvType;
                            // The stored env text is mapped in two steps: "0" gives 0 and then env
                            // 4, "1" gives 1 and then 2, "2" gives 3 and then 3, "3" gives 2 and
                            // then 2, and anything else gives -1 and then an empty env.
                            // setEnvironment stores the int as text, so choosing environment 2
                            // sends env 3.
                            switch (PreferenceUtils.getString("envType", "0")) {
                                case "0":
                                    savedEnvType = 0;
                                    break;
                                case "1":
                                    savedEnvType = 1;
                                    break;
                                case "2":
                                    savedEnvType = 3;
                                    break;
                                case "3":
                                    savedEnvType = 2;
                                    break;
                                default:
                                    savedEnvType = -1;
                                    break;
                            }
                            try {
                                switch (savedEnvType) {
                                    case 0:
                                        env = "4";
                                        break;
                                    case 1:
                                    case 2:
                                        env = "2";
                                        break;
                                    case 3:
                                        env = "3";
                                        break;
                                    default:
                                        env = "";
                                        break;
                                }
                                // The activity class is loaded by name; if it is absent,
                                // ClassNotFoundException is printed and nothing starts.
                                Class<?> detailActivityClass = Class.forName("com.telneria.circle.approval.ApprovalDetailsActivity");
                                Intent intent = new Intent(context, detailActivityClass);
                                intent.putExtra("env", env);
                                // Every extra is sent as a string, including procInstId converted
                                // from its int.
                                intent.putExtra("procInstId", String.valueOf(procInstId));
                                intent.putExtra("isFromGroupChat", "1");
                                intent.putExtra("ticket", "" + o);
                                context.startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 触发H5选项卡改变事件（原生选中某一项）
     */
    public void postH5PageSelectedEvent(XTabModel tabModel, DetailFragment detailFragment) {
        // Builds a script call from the tab's position and runs it in the given fragment's page;
        // for example, position 2 gives setMainTabPosition(2).
        String script = "setMainTabPosition(" + tabModel.getPosition() + ")";
        detailFragment.loadJs(script);
    }

    /**
     * 触发原生选项卡改变事件（H5选中某一项）
     */
    public void postNativePageSelectedEvent(XTabModel tabModel) {
        // No observer in this class listens to this key; the tab model is posted as it is.
        LiveDataBus.get().with("main_second_tab_click", true).postValue(tabModel);
    }

    /**
     * 触发切换单位事件
     */
    public void postChangeCompanyEvent() {
        // Posts the constant 1 as a signal; the value carries no data. postLoginEvent below works
        // the same way.
        LiveDataBus.get().with("xxf_change_company", true).postValue(1);
    }

    /**
     * 触发登陆事件
     */
    public void postLoginEvent() {
        LiveDataBus.get().with("login_event", true).postValue(1);
    }

    /**
     * 触发切换地址事件
     */
    public void postLocationChangeEvent(int cityType) {
        // Unlike the other posts in this class, this one uses the one-argument with.
        LiveDataBus.get().with("change_location").postValue(cityType);
    }

    /**
     * 注册H5来源的票据信息，需要在初始化的时候设置
     *
     * @param uk     用户业务标记
     * @param ticket 票据
     */
    public void refreshToken(final String uk, final String ticket, final RefreshTokenCallback refreshCallback) {
        // First of two steps: exchanges the ticket for thirdRefreshToken and hands that to
        // refreshUserInfo. The full URL is built from baseUrlForSC as it stands at call time.
        String uri = baseUrlForSC + "/bnd-uaac/v1/api/obtainUserAccessTokenByTicket";
        PostJsonRequest request = HttpManager.getInstance().postJson(uri).useBaseUrl(false);
        request.addParam("ticket", ticket)
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                             @Override
                             public void onFailure(HttpResponse<JSONObject> response) {
                                 if (refreshCallback != null) {
                                     refreshCallback.onFailure(uk, response.message);
                                 }
                             }

                             @Override
                             public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                                 // A success with no body or no data object is passed to
                                 // onFailure, so the callback sees a single failure path. A
                                 // missing thirdRefreshToken still goes on to refreshUserInfo,
                                 // with the empty string that optString returns.
                                 if (response.body != null) {
                                     JSONObject object = response.body.optJSONObject("data");
                                     if (object != null) {
                                         String thirdRefreshToken = object.optString("thirdRefreshToken");
                                         refreshUserInfo(uk, thirdRefreshToken, refreshCallback);
                                         return;
                                     }
                                 }
                                 onFailure(response);
                             }
                         }
                );
    }

    /**
     * @param uk            用户标记
     * @param refresh_token 刷新token
     */
    public void refreshUserInfo(final String uk, final String refresh_token, final RefreshTokenCallback refreshCallback) {
        // Second step: sends the refresh key with terminalType 4 and saves the returned user info
        // under uk through UserInfoUtils.saveToLocal, which also receives refreshCallback.
        String url = baseUrlForSC + "/bnd-consume/v1/app/userValidByKey";
        PostJsonRequest request = HttpManager.getInstance().postJson(url).useBaseUrl(false);
        request.addParam("key", refresh_token)
                .addParam("terminalType", 4)
                .execute(new ResponseCallbackOnUiThread<UserInfoResponse>(null) {
                    @Override
                    public void onFailure(HttpResponse<UserInfoResponse> response) {
                        if (refreshCallback != null) {
                            refreshCallback.onFailure(uk, response.message);
                        }
                    }

                    @Override
                    public void onSuccess(Object tag, HttpResponse<UserInfoResponse> response) {
                        // As in refreshToken, a body without data is treated as a failure, and
                        // refreshCallback is only told when it is non-null.
                        if (response.body != null) {
                            UserInfoData userInfoData = response.body.getData();
                            if (userInfoData != null) {
                                UserInfoUtils.saveToLocal(uk, userInfoData, refreshCallback);
                                return;
                            }
                        }
                        onFailure(response);
                    }
                });
    }

    public H5RegisterHelper setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    /**
     * 设置环境类型
     */
    public H5RegisterHelper setEnvironment(@EnvScope int envType) {
        // Env type 1 or 2 replaces all three hosts. Any other value leaves them as they are, so
        // switching from 1 back to 0 in the same process keeps the test hosts.
        this.envType = envType;
        if (envType == 1) {
            baseUrlForSC = "https://test-sc.app.example";
            baseUrlForSl = "https://test-h5.app.example";
            baseUrlForBx = "http://203.0.113.10";
        } else if (envType == 2) {
            baseUrlForSC = "https://beta-sc.app.example";
            baseUrlForSl = "https://beta-h5.app.example";
            baseUrlForBx = "http://203.0.113.11";
        }
        // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL.
        String backend = System.getProperty("galaxy.backend");
        if (backend != null) baseUrlForSC = backend.replaceAll("/+$", "");
        // Env receives the type and hosts after that override, so the static Env fields match the
        // SC host that init will use, with exactly one trailing slash added to Env.baseUrl.
        Env.type = this.envType;
        // The mall line's pages are written as Env.baseUrl + "xqcmall/...".
        Env.baseUrl = baseUrlForSC + "/";
        Env.baseUrlForXl = baseUrlForSl;
        Env.baseUrlForBx = baseUrlForBx;
        // Stored as text under envType, which the approval handler reads back when it builds its
        // env extra.
        PreferenceUtils.putString("envType", String.valueOf(envType));
        return this;
    }

    public H5RegisterHelper setWxAppId(String wx) {
        wxAppId = wx;
        return this;
    }

    public H5RegisterHelper setWxMINIId(String wxMini) {
        wxMiniId = wxMini;
        return this;
    }

    /**
     * Not chainable, unlike the other setters. Passing null or an empty string lets
     * launchMiniProgram fall back to its mini_xl argument.
     */
    public void setwXXLMiniId(String xl_mini) {
        wxXLMiniId = xl_mini;
    }

    public H5RegisterHelper setTopChannelEvent(TopChannelEventInterface topChannelEvent) {
        this.topChannelEvent = topChannelEvent;
        return this;
    }

    public H5RegisterHelper setRegisterCallback(RegisterCallback callback) {
        this.registerCallback = callback;
        return this;
    }

    public void getBDLocation() {
        // With no callback, a location that has a city only updates the chosen city in
        // LocationUtils.
        getBDLocation(0, null);
    }

    /**
     * The request is posted to the UI handler after delay milliseconds. A second call before the
     * first result arrives replaces locationCallback, so both results go to the newer callback.
     */
    public void getBDLocation(long delay, LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
        ThreadUtils.getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LocationUtils.getInstance().getLocationAndPermission(H5RegisterHelper.this.context, locationListener, 3000, true, true);
            }
        }, delay);
    }

    //定位
    private LocationUtils.LocationListener locationListener = new LocationUtils.LocationListener() {
        @Override
        public void onGetLocationStart() {
            LogUtils.e("cys", "home>>>>>>>onGetLocationStart");
        }

        @Override
        public void onGetLocationTimeOut(BDLocation bdLocation) {
            // Reports to whatever callback getBDLocation stored last; if it is null, the timeout
            // is ignored.
            if (null != locationCallback) {
                locationCallback.onFailure();
            }
        }

        @Override
        public void onReceiveLocation(BDLocation bdLoc) {
            // A null location and a location with no city both end in onFailure, the second by
            // reusing the timeout path. Only a location with a city updates the chosen city and
            // reaches onSuccess.
            if (bdLoc == null) {
                if (null != locationCallback) {
                    locationCallback.onFailure();
                }
                return;
            }
            if (bdLoc.getCity() != null) {
                // Province, city and district are passed first, then latitude and longitude, each
                // converted to a decimal string.
                CommonCityBean chooseBean = new CommonCityBean(bdLoc.getProvince(),
                        bdLoc.getCity(), bdLoc.getDistrict(), String.valueOf(bdLoc.getLatitude()),
                        String.valueOf(bdLoc.getLongitude()));
                LocationUtils.getInstance().setChooseCity(chooseBean);
                if (null != locationCallback) {
                    locationCallback.onSuccess(chooseBean);
                }
            } else {
                onGetLocationTimeOut(null);
            }
            LogUtils.e("cys", "home>>>>>>>onReceiveLocation:" + bdLoc);
        }

    };

    /**
     * 指定环境类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvScope {
    }

    /**
     * init reads this once, so it must be set before init to reach LogUtils, HttpManager and
     * H5Finder; bridge handlers read the field each time they log.
     */
    public H5RegisterHelper setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    /**
     * Read only in init, so changing it afterwards does not alter the logging or HTTP debug
     * settings already applied.
     */
    public H5RegisterHelper setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    /**
     * Only the reference is kept, and its entries are read once in init; a change made to the map
     * after init triggers no refresh.
     */
    public H5RegisterHelper setTicketMap(Map<String, String> map) {
        this.ticketMap = map;
        return this;
    }

    /**
     * 预缓存H5包
     */
    public H5RegisterHelper setH5PacketPreload(String... h5PacketPreload) {
        // Takes varargs, so a call with no arguments stores an empty array rather than null.
        this.h5PacketPreload = h5PacketPreload;
        return this;
    }

    /**
     * 强制用且是H5里面的标题
     */
    public H5RegisterHelper setForceH5Title(boolean enableForceUseH5DefaultTitle) {
        // Writes a static field on BrowserActivity directly, so the setting takes effect without
        // init and is shared by every BrowserActivity instance.
        BrowserActivity.forceUseH5DefaultTitle = enableForceUseH5DefaultTitle;
        return this;
    }

    /**
     * Stores the given string in the static BrowserActivity.h5DefaultTitle, which every instance
     * shares.
     */
    public H5RegisterHelper setH5Title(String enableForceUseH5DefaultTitle) {
        BrowserActivity.h5DefaultTitle = enableForceUseH5DefaultTitle;
        return this;
    }

    /**
     * Must be set before init, because init is the only place in this class that calls
     * initAliBaiChuan.
     */
    public H5RegisterHelper setTaoBaoAppKey(String taoBaoAppKey) {
        this.taoBaoAppKey = taoBaoAppKey;
        return this;
    }

    /**
     * Only stored here; other code reads it through isJumpToTaoBaoApp.
     */
    public H5RegisterHelper setJumpToTaoBaoApp(boolean jumpToTaoBaoApp) {
        this.jumpToTaoBaoApp = jumpToTaoBaoApp;
        return this;
    }

    public H5RegisterHelper addBusinessInterface(String type, BusinessInterface businessInterface) {
        businessInterfaces.put(type, businessInterface);
        return this;
    }

    /**
     * Returns null for a type that was never added.
     */
    public BusinessInterface getBusinessInterface(String type) {
        return businessInterfaces.get(type);
    }
}
