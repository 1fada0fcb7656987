/*
 * Sets up the SDK once per process and then signs the user in from a ticket. init stores the
 * Application and registers lifecycle callbacks. setEnvironment then picks the storage directory,
 * base URLs, client ids and log level for one backend. setTicket runs three asynchronous requests
 * in a chain: token, then user info, then employee list. Each step fills RunMemoryCache before
 * starting the next, and only the last step reports success. loginWithTicket adds a travel-time
 * query after that success. Call init before setEnvironment, because initMMKV reads mApplication.
 */
package com.telneria.lib.common.module_base;

import android.app.Application;
import android.os.Environment;

import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszCommonQueryTravelTimeRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszGetAccessTokenByZtTicketRequest;
import com.telneria.lib.common.module_base.bean.request.XszQueryUserEmployeeListRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszCommonQueryTravelTimeBean;
import com.telneria.lib.common.module_base.bean.response.XszEmployee;
import com.telneria.lib.common.module_base.bean.response.XszGetAccessTokenByZtTicketResponse;
import com.telneria.lib.common.module_base.bean.response.XszUserInfoRequestBean;
import com.telneria.lib.common.module_base.entity.ActivityLifecycleCallbacksImpl;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.otherbusiness.XszBusinessClientIdAndUrl;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.LogUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.config.ContextConfig;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.lib.network.xxp.util.LogUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

public class XszInitUtils {

    /**
     * Created lazily by initBackgroundCallBack; it stays non-null afterwards, which stops repeated
     * init calls from registering a second listener.
     */
    private ActivityLifecycleCallbacksImpl mActivityLifecycleCallbacks = null;
    private Application mApplication;

    /**
     * Holder idiom: install is built the first time getInstance touches this class, and JVM class
     * initialization makes that creation happen only once.
     */
    private static class XszSDKHolder {
        private static XszInitUtils install = new XszInitUtils();
    }

    private XszInitUtils() {

    }

    public static XszInitUtils getInstance() {
        return XszSDKHolder.install;
    }

    /**
     * Returns this so that calls such as isOpenLog and setEnvironment can be chained after it.
     */
    public XszInitUtils init(Application application) {
        this.mApplication = application;
        ContextConfig.initContext(application);
        //必须在Application里初始化
        FileDownloader.setupOnApplicationOnCreate(application);
        initBackgroundCallBack(application);
        return this;
    }

    /**
     * 是否开log
     *
     * @param isOpen
     */
    public XszInitUtils isOpenLog(boolean isOpen) {
        // Level 0 when logging is on, 10 when it is off; setEnvironment also sets this level, so
        // whichever of the two runs last wins.
        LogUtil.setLevel(isOpen ? 0 : 10);
        return this;
    }

    /**
     * Environment 4 turns logging off (level 10); every other value turns it on (level 0).
     */
    public XszInitUtils setEnvironment(int environment) {
        initMMKV(environment);
        HttpConfig.initBaseUrl(environment);
        XszBusinessClientIdAndUrl.initAll(environment);
        LogUtil.setLevel(environment == 4 ? 10 : 0);
        return this;
    }

    /**
     * Each environment gets its own MMKV directory, so cached values from one backend never mix
     * with another. Any other value initializes MMKV at the app's bare files directory.
     */
    private void initMMKV(int environment) {
        String path = mApplication.getFilesDir().getPath();
        if (environment == 1) {
            path += "/data/xsz_dev/";
        } else if (environment == 2) {
            path += "/data/xsz_test/";
        } else if (environment == 3) {
            path += "/data/xsz_beta/";
        } else if (environment == 4) {
            path += "/data/xsz_online/";
        }
        MMKV.initialize(path);
    }

    private void initBackgroundCallBack(Application application) {
        if (mActivityLifecycleCallbacks == null) {
            mActivityLifecycleCallbacks = new ActivityLifecycleCallbacksImpl();
            application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public interface CallBack {
        void onSuccess();

        void onFailedGetToken(String message);

        void onFailedGetUserInfo(String message);

        void onFailedGetEmployeeList(String message);
    }

    /**
     * Failures at any step are only logged here; the travel-time query runs only after the whole
     * token, user-info and employee-list chain succeeds.
     */
    public void loginWithTicket(String ticket) {
        setTicket(ticket, new CallBack() {
            @Override
            public void onSuccess() {
                queryTravelTime();
                LogUtils.i("薪收支SDK初始化成功");
            }

            @Override
            public void onFailedGetToken(String message) {
                LogUtils.i("onFailedGetToken:" + message);
            }

            @Override
            public void onFailedGetUserInfo(String message) {
                LogUtils.i("onFailedGetUserInfo:" + message);
            }

            @Override
            public void onFailedGetEmployeeList(String message) {
                LogUtils.i("onFailedGetEmployeeList:" + message);
            }
        });
    }

    /**
     * Returns at once; the outcome arrives later through callBack. sResponseBean is cleared first
     * so it only ever holds a failure from this attempt.
     */
    public XszInitUtils setTicket(String ticket, CallBack callBack) {
        sResponseBean = null;
        XszGetAccessTokenByZtTicketRequest request = new XszGetAccessTokenByZtTicketRequest();
        request.requestUrl = HttpConfig.RequestUrl.getAccessTokenByZtTicket();
        request.ticket = ticket;
        request.client_id = "allocation-app";
        RetrofitClientManager.getInstance().request(request, new IHttpCallBack() {
            @Override
            public void success(ResponseBean responseBean) {
                // An errCode of 200 is not enough: a body that parses to null, or that lacks
                // tokenResponse, is reported as a token failure too.
                if (200 == responseBean.getErrCode()) {
                    XszGetAccessTokenByZtTicketResponse tokenResponseBean = JsonUitls.toModel(responseBean.getData().toString(), XszGetAccessTokenByZtTicketResponse.class);
                    if (null == tokenResponseBean || null == tokenResponseBean.tokenResponse) {
                        if (null != callBack) {
                            // sResponseBean is only filled when a callback was given, so a null
                            // callBack leaves it null even on failure.
                            sResponseBean = responseBean;
                            callBack.onFailedGetToken(responseBean.getMessage());
                        }
                    } else {
                        // Both tokens and the company id must be cached before getUserInfo runs,
                        // because the later requests read the access token back from
                        // RunMemoryCache.
                        RunMemoryCache.getInstance().setAccessToken(tokenResponseBean.tokenResponse.access_token);
                        RunMemoryCache.getInstance().setRefreshToken(tokenResponseBean.tokenResponse.refresh_token);
                        RunMemoryCache.getInstance().mTicketSelectCompanyId = tokenResponseBean.getCompanyId();
                        getUserInfo(callBack);
                    }
                } else {
                    if (null != callBack) {
                        sResponseBean = responseBean;
                        callBack.onFailedGetToken(responseBean.getMessage());
                    }
                }
            }

            @Override
            public void failed(ResponseBean responseBean) {
                if (null != callBack) {
                    sResponseBean = responseBean;
                    callBack.onFailedGetToken(responseBean.getMessage());
                }
            }
        });

        return this;
    }

    /**
     * Continues the chain only on errCode 200, moving on to the employee list; any other code or a
     * transport failure ends it with onFailedGetUserInfo.
     */
    private void getUserInfo(CallBack callBack) {
        XszUserInfoRequestBean requestBean = new XszUserInfoRequestBean();
        requestBean.requestUrl = HttpConfig.RequestUrl.getUserInfo();
        // The same cached access token is sent in both the ALLOCATION_ACCESS and access_token
        // fields.
        requestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        requestBean.access_token = RunMemoryCache.getInstance().getAccessToken();
        RetrofitClientManager.getInstance().request(requestBean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean responseBean) {
                if (200 == responseBean.getErrCode()) {
                    XszUserInfo xszUserInfoResponse = JsonUitls.toModel(responseBean.getData().toString(), XszUserInfo.class);
                    RunMemoryCache.getInstance().setUserInfo(xszUserInfoResponse);
                    queryUserEmployeeList(callBack);
                } else {
                    if (null != callBack) {
                        callBack.onFailedGetUserInfo(responseBean.getMessage());
                    }
                }
            }

            @Override
            public void failed(ResponseBean responseBean) {
                if (null != callBack) {
                    callBack.onFailedGetUserInfo(responseBean.getMessage());
                }
            }
        });
    }

    private void queryUserEmployeeList(CallBack callBack) {
        XszQueryUserEmployeeListRequestBean request = new XszQueryUserEmployeeListRequestBean();
        request.requestUrl = HttpConfig.RequestUrl.queryUserEmployeeList();
        // Reads the user code from RunMemoryCache after the user-info step has stored its result
        // there, so this must not run before getUserInfo succeeds.
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        request.access_token = RunMemoryCache.getInstance().getAccessToken();
        RetrofitClientManager.getInstance().request(request, new IHttpCallBack() {
            @Override
            public void success(ResponseBean responseBean) {
                if (200 == responseBean.getErrCode()) {
                    XszEmployee[] employeesArray = JsonUitls.toModel(responseBean.getData().toString(), XszEmployee[].class);
                    // Arrays.asList gives a fixed-size list backed by the parsed array; adding to
                    // or removing from it throws UnsupportedOperationException.
                    List<XszEmployee> elements = Arrays.asList(employeesArray);
                    RunMemoryCache.getInstance().setEmployeeList(elements);
                    if (null != callBack) {
                        // onSuccess fires only here, after all three requests have succeeded and
                        // each result is cached.
                        callBack.onSuccess();
                    }
                } else {
                    if (null != callBack) {
                        callBack.onFailedGetEmployeeList(responseBean.getMessage());
                    }
                }
            }

            @Override
            public void failed(ResponseBean responseBean) {
                if (null != callBack) {
                    callBack.onFailedGetEmployeeList(responseBean.getMessage());
                }
            }
        });
    }

    private void queryTravelTime() {
        XszCommonQueryTravelTimeRequestBean request = new XszCommonQueryTravelTimeRequestBean();
        // Builds its URL from BASE_URL_API plus a fixed path, instead of taking it from
        // HttpConfig.RequestUrl, so it follows whatever base URL setEnvironment chose.
        request.requestUrl = HttpConfig.BASE_URL_API + "allocation-elaboration/travelSubsidies/pc/v1/queryTravelTime";
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        request.access_token = RunMemoryCache.getInstance().getAccessToken();
        RetrofitClientManager.getInstance().request(request, new IHttpCallBack() {
            @Override
            public void success(ResponseBean responseBean) {
                // On a non-200 code, null data or a transport failure, the list is left as it was,
                // so an earlier value stays in place.
                if (200 == responseBean.getErrCode() && null != responseBean.getData()) {
                    RunMemoryCache.sDataQueryTravelTimeList = JsonUitls.toModels(responseBean.getData().toString(), XszCommonQueryTravelTimeBean.class);
                }
            }

            @Override
            public void failed(ResponseBean responseBean) {

            }
        });
    }

    /**
     * Holds the response of the most recent failed token request; setTicket resets it to null at
     * the start of each attempt.
     */
    public static ResponseBean sResponseBean;
}
