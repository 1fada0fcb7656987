/*
 * Drives the data loading after login for a view: the user profile, then the company's
 * configuration, the rental H5 addresses and the unread-message count, plus clearing local session
 * data at logout. getUserInfo and getUserInfoResult both need a saved access token, cache the
 * returned profile as JSON through GreenDaoUtils, and then call getCompanySetting.
 * getCompanySetting pushes the company's trip and car-use options into UserHelper. Results go out
 * through an OnUserInitListener (the fixed codes 1001, 1002, 1003 or the server's own code),
 * through EventBus notices, or as toasts.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.db.greenDao.CommonDBHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCarLeaseH5Url;
import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.MessageInfoBean;
import com.telneria.gwyc.sdk.entity.bean.RedInfoBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.mvp.IBaseView;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.opensdk.OnUserInitListener;
import com.telneria.gwyc.sdk.utils.GreenDaoUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class AfterLoginPresenter extends BasePresenter<IBaseView> implements IAfterLoginPresenter {

    /**
     * getUserInfoResult calls this only when the server reports success, passing the profile
     * parsed from the response.
     */
    public interface OnUserInfoCallback{

        void userInfoSuccess(DataUserInfoBean userInfoBean);
    }

    private AfterLoginModel afterLoginModel = new AfterLoginModel();
    public CommonDBHelper mCommonDBHelper;
    /**
     * volatile works with the class-level lock in getDataUserInfo, so the profile is read from the
     * database at most once while a token exists.
     */
    private volatile DataUserInfoBean mDataUserInfoBean;

    public AfterLoginPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void bind() {

        // The helper comes from the SDK's Application object and stays null until bind runs.
        mCommonDBHelper = CommonDBHelper.getInstance(GWYCManager.getApplication());
    }

    /**
     * 获取企业用户信息
     */
    public void getUserInfo(boolean toMain) {
        // No listener is passed, so the outcome is not reported back to the caller.
        getUserInfo(toMain, null);
    }

    @Override
    public void getUserInfo(final boolean toMain, final OnUserInitListener listener) {
        // Without a token, no request is made and the listener gets code 1003.
        String lastToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(lastToken)) {
            if (listener != null) {
                listener.onFailure(1003, "未从本地存储中获取到token");
            }
            return;
        }
        afterLoginModel.getDataUserInfo(new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult user) {
                // On success, the data is turned back into JSON and cached under
                // DataUserInfoBean's class name. The listener's onSuccess comes only from
                // getCompanySetting, after the company request also succeeds.
                if (user.isSucc()) {
                    GreenDaoUtils.getInstance().saveJsonToLocal(DataUserInfoBean.class,
                            new Gson().toJson(user.getData()));
                    getCompanySetting(listener);
                } else {
                    // When the server rejects the request, its own code and message are passed
                    // through.
                    if (listener != null) {
                        listener.onFailure(user.getCode(), user.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (listener != null) {
                    // A transport failure is reported with the fixed code 1001.
                    listener.onFailure(1001, "获取用户信息失败");
                }
            }
        });
    }

    /**
     * 获取用户的信息，并使用callback回调
     */
    public void getUserInfoResult(final boolean isNeedLogin, final OnUserInfoCallback onUserInfoCallback){

        // With no token, the method returns without a callback, a toast or an event.
        String lastToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(lastToken)) {
            return;
        }

        afterLoginModel.getDataUserInfo(new RxCallBack<BaseResult>() {

            @Override
            public void onSuccess(BaseResult user) {
                //存储用户信息
                if(user.isSucc()){

                    // The JSON round trip turns the untyped data object into a typed
                    // DataUserInfoBean, and the same text is what gets cached.
                    String jsonData = new Gson().toJson(user.getData());
                    DataUserInfoBean userInfo = new Gson().fromJson(jsonData, DataUserInfoBean.class);
                    GreenDaoUtils.getInstance().saveJsonToLocal(DataUserInfoBean.class,jsonData);
                    //获取并存储企业配置
                    getCompanySetting(null);

                    // The callback runs right after the company request is started, not after it
                    // finishes, so UserHelper's trip and car options may still be unset.
                    onUserInfoCallback.userInfoSuccess(userInfo);

                    // isNeedLogin picks the event: GoMain when true, UserInfoNotice otherwise. On
                    // a failure, NeedLogin is posted only when isNeedLogin is true.
                    if(isNeedLogin){
                        EventBus.getDefault().post(new NoticeEvent.GoMain());
                    }else {
                        EventBus.getDefault().post(new NoticeEvent.UserInfoNotice());
                    }
                }else {
                    ToastUtils.showLocalToast(user.getMessage());
                    if(isNeedLogin){
                        EventBus.getDefault().post(new NoticeEvent.NeedLogin());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {

                ToastUtils.showLocalToast(ex.getMessage());
                if(isNeedLogin){
                    EventBus.getDefault().post(new NoticeEvent.NeedLogin());
                }
            }
        });
    }

    /**
     * 获取企业配置信息
     */
    public void getCompanySetting(final OnUserInitListener listener) {

        // Returns before any request when no login company id is known.
        String loginComId = UserHelper.getInstance().getLoginComId();
        if(TextUtils.isEmpty(loginComId)){
            return;
        }

        afterLoginModel.getApprovalCompanySetting(loginComId, new RxCallBack<CompanySetBean>() {

            @Override
            public void onSuccess(CompanySetBean companySet) {
                if (companySet.isSucc()) {

                    //出行方式的设置
                    String trip_apply_and_route = companySet.getData().getTrip_apply_and_route();
                    String trip_route_and_apply = companySet.getData().getTrip_route_and_apply();
                    String trip_apply_no_route = companySet.getData().getTrip_apply_no_route();
                    // The three trip-mode values, then the three car-use values, go to UserHelper
                    // as received, one call per group.
                    UserHelper.getInstance().setGoTripWay(trip_apply_and_route, trip_route_and_apply, trip_apply_no_route);

                    //用车方式的设置
                    String car_apply_no_car = companySet.getData().getCar_apply_no_car();
                    String car_apply_with_car = companySet.getData().getCar_apply_with_car();
                    String car_apply_pc_assign = companySet.getData().getCar_apply_pc_assign();
                    UserHelper.getInstance().setUseCarWay(car_apply_no_car, car_apply_with_car, car_apply_pc_assign);

                    // onSuccess fires only after both UserHelper setters have run.
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    String message = companySet.getMessage();
                    if (listener != null) {
                        // A server rejection and a transport failure both use code 1002, with
                        // either the server's message or a fixed text.
                        listener.onFailure(1002, message);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (listener != null) {
                    listener.onFailure(1002, "获取企业信息失败");
                }
            }
        });
    }

    /**
     * 获取用户信息设计
     */
    @Override
    public DataUserInfoBean getDataUserInfo() {

        // With a token present, the cached profile is read once into mDataUserInfoBean. With no
        // token, a previously loaded profile triggers cleanUserInfo, so data from the old session
        // is dropped.
        String lastToken = AccessTokenSP.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(lastToken)) {

            if (mDataUserInfoBean == null) {
                //获取用户信息时只加载一次，登出时用户的token信息会清空，所以还需要判断token信息
                 synchronized (AfterLoginPresenter.class) {

                     // The second check inside the lock stops two threads that both saw null from
                     // each reading the database.
                     if(mDataUserInfoBean == null){

                         mDataUserInfoBean = afterLoginModel.getJsonFromLocal(DataUserInfoBean.class);
                     }
                }
            }
        } else {

            if(mDataUserInfoBean != null){

                cleanUserInfo();
            }
        }

        return null;
    }

    /**
     * 注销用户
     */
    @Override
    public void cleanUserInfo() {

        // Pending handler tasks are removed first, so queued work does not run after the session
        // data is deleted.
        cleanAllHandlerTask();

        afterLoginModel.deleteJsonLocal(DataUserInfoBean.class);
        // The whole preferences file is cleared, token included, so later getUserInfo calls stop
        // at the token check.
        AccessTokenSP.getInstance().logout2Clean();
    }

    /**
     * 获取租车的H5地址连接
     */
    @Override
    public void getH5Url() {

        afterLoginModel.getCarLeaseH5Url(new RxCallBack<DataCarLeaseH5Url>() {

            @Override
            public void onSuccess(DataCarLeaseH5Url dataCarLeaseH5Url) {
                if(dataCarLeaseH5Url.isSucc()){

                    // The list, apply and mix addresses go to three separate keys. Each saver
                    // skips a null value, so a missing field keeps the address stored earlier.
                    AccessTokenSP.getInstance().saveCarH5Url(dataCarLeaseH5Url.getData().getList());
                    AccessTokenSP.getInstance().saveCarH5UrlApply(dataCarLeaseH5Url.getData().getApply());
                    AccessTokenSP.getInstance().saveCarH5UrlMix(dataCarLeaseH5Url.getData().getMix());
                }else {

                    ToastUtils.showLocalToast(dataCarLeaseH5Url.getMessage());
                }

            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {

                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 红点信息
     */
    private RedInfoBean mRedInfoBean;

    @Override
    public RedInfoBean getRedInfoBean() {

        // Created on the first call and reused after that. getMessageList updates the red-dot
        // object held by UserHelper, not this one.
        if(null == mRedInfoBean){

            mRedInfoBean = new RedInfoBean();
        }

        return mRedInfoBean;
    }

    /**
     * 获取消息列表数量
     */
    @Override
    public void getMessageList() {

        afterLoginModel.getUnreadMessageList(new RxCallBack<MessageInfoBean>() {

            @Override
            public void onSuccess(MessageInfoBean messageInfoBean) {
                if(messageInfoBean.isSucc()){

                    if(messageInfoBean != null){

                        try {

                            // When the data is numeric text such as "3", the home badge count
                            // becomes 3. A non-numeric value throws, is caught, and the server
                            // message is shown instead.
                            int homeNum = Integer.valueOf(messageInfoBean.getData());
                            UserHelper.getInstance().getRedInfoBean().setHomeNum(homeNum);
                        }catch (Exception e){

                            ToastUtils.showLocalToast(messageInfoBean.getMessage());
                        }
                    }
                }else {
                    ToastUtils.showLocalToast(messageInfoBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {

                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }


    /**
     * 清空删除所有线程任务
     */
    private void cleanAllHandlerTask() {

        if (null != AppHolder.mThreadHandler) {

            // Passing null removes every pending callback and message on the shared handler, not
            // only those posted by this presenter.
            AppHolder.mThreadHandler.removeCallbacksAndMessages(null);
        }
    }
}
