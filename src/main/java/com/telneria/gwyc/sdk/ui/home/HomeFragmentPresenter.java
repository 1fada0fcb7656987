/*
 * Connects the home screen view to four data models. Each public method starts one asynchronous
 * request, and when its RxCallBack fires, the outcome goes to a matching success or failure method
 * on the view. Most callbacks follow one shape: onSuccess uses isSucc() to choose between the
 * success callback and a failure callback carrying the server message, and onFailed passes the
 * exception message to that same failure callback. Every callback that touches the view first
 * checks getView() for null, so a response that arrives after the view is gone is dropped. Two
 * methods also persist values: one caches the shortcut-area response and one stores an upload
 * interval.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.util.Log;

import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.CompanyCarApplyInfo;
import com.telneria.gwyc.sdk.entity.DataRouteListHome;
import com.telneria.gwyc.sdk.entity.DataSystemDictionary;
import com.telneria.gwyc.sdk.entity.bean.AdLinkBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.bean.MessageInfoBean;
import com.telneria.gwyc.sdk.entity.bean.MyDialogBean;
import com.telneria.gwyc.sdk.entity.bean.PeriodBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForNoCarModel;
import com.telneria.gwyc.sdk.ui.message.MessageModel;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView> implements IHomeFragmentPresenter {
    /**
     * Models built once in the constructor and reused for every request. getMessageList, getAd,
     * getIfCanApplyCar, getAdLink and getH5Link go through messageModel, getCars goes through
     * applyForNoCarModel, the interval lookup goes through naviModel, and the rest go through
     * homeFragmentModel.
     */
    private  ApplyForNoCarModel applyForNoCarModel;
    private HomeFragmentModel homeFragmentModel;
    private MessageModel messageModel;
    private NaviModel naviModel;

    /**
     * The view is handed to BasePresenter, and later callbacks reach it only through getView().
     */
    public HomeFragmentPresenter(IHomeFragmentView mProxyView) {
        super(mProxyView);
        applyForNoCarModel = new ApplyForNoCarModel();
        homeFragmentModel = new HomeFragmentModel();
        messageModel = new MessageModel();
        naviModel = new NaviModel();
    }

    @Override
    public void getPeriodHint() {
        // A response whose isSucc() is false still arrives in onSuccess, so both paths can end in
        // getPeriodFailure: one with the server message, the other with the exception message.
        homeFragmentModel.getPeriod(new RxCallBack<PeriodBean>() {
            @Override
            public void onSuccess(PeriodBean data) {
                if (null != getView()) {
                    if (data.isSucc()) {
                        getView().getPeriodSuccess(data);
                    } else {
                        getView().getPeriodFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().getPeriodFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getRouteTip(String stationId) {
        // stationId is passed to the model unchanged. The whole RouteTipBean reaches the view on
        // success.
        homeFragmentModel.getRouteTips(stationId, new RxCallBack<RouteTipBean>() {
            @Override
            public void onSuccess(RouteTipBean data) {
                if (null != getView()) {
                    if (data.isSucc()) {
                        getView().getRouteTipSuccess(data);
                    } else {
                        getView().getRouteTipFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().getRouteTipFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void routeListForAppHome() {
        homeFragmentModel.routeListForAppHome(new RxCallBack<DataRouteListHome>() {
            @Override
            public void onSuccess(DataRouteListHome data) {
                if (getView() == null){
                    return;
                }
                if (data.isSucc()) {
                    // Only the inner route list is handed on, not the wrapping response, so the
                    // view never sees the response status.
                    getView().routeListForAppHomeSucc(data.getData());
                } else {
                    getView().routeListForAppHomeFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().routeListForAppHomeFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getMessageList(String tenantId, String openId, String invoker) {
        messageModel.getUnreadMessageList(openId, new RxCallBack<MessageInfoBean>() {
            @Override
            public void onSuccess(MessageInfoBean data) {
                if (null != getView()) {
                    if (data.isSucc()) {
                        if (data!=null){
                            try {
                                // The unread count arrives as a string. For example, "5" becomes 5
                                // and reaches getMessageSuccess, while "abc" or null makes
                                // Integer.valueOf throw, and the view gets a fixed data-error
                                // message instead.
                                int size=Integer.valueOf(data.getData());
                                getView().getMessageSuccess(size);
                            }catch (Exception ex){
                                getView().getMessageFailure("数据异常请联系客服");
                            }
                        }
                    } else {
                        getView().getMessageFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().getMessageFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getAd(String position) {
        messageModel.getAd(position, new RxCallBack<AdLinkBean>() {
            @Override
            public void onSuccess(AdLinkBean data) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    if (data.isSucc()) {
                        try{
                            // The Advertise object is passed as is. The try catches any exception
                            // from getData() or from the view's own getAdSuccess and turns it into
                            // getAdFailure with a fixed data-error message.
                            AdLinkBean.Advertise ad = data.getData();
                            getView().getAdSuccess(ad);
                        }catch (Exception ex){
                            getView().getAdFailure("数据异常请联系客服");
                        }
                    } else {
                        getView().getAdFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    getView().getAdFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getIfCanApplyCar() {
        messageModel.getIsCarApply(new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    if (data.isSucc()) {
                        // On success the payload is cast to Boolean and unboxed. A non-success
                        // result and a request failure both report false, so the view only learns
                        // whether applying is allowed.
                        getView().getIsCarArrly((Boolean)data.getData());
                    } else {
                        getView().getIsCarArrly(false);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    getView().getIsCarArrly(false);
                }
            }
        });
    }

    @Override
    public void getCars() {
        applyForNoCarModel.getCars(new RxCallBack<CarBean>() {
            @Override
            public void onSuccess(CarBean data) {
                Log.e("test","point");
                if (null != getView()) {
                    if (data.isSucc()) {
                        try{
                            // Any exception thrown inside the view's getCarsSuc is caught here and
                            // reported through getCarsFail with the response message.
                            getView().getCarsSuc(data);
                        }catch (Exception ex){
                            getView().getCarsFail(data.getMessage());
                        }

                    } else {
                        getView().getCarsFail(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                Log.e("test","point");
                if (null != getView()) {
                    getView().getCarsFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getJinGangArea(String key) {
        homeFragmentModel.getJinGangAreaData(key, new RxCallBack<JinGangAreaDataBean>() {
            @Override
            public void onSuccess(JinGangAreaDataBean data) {
                // The whole response is serialized with Gson and written under JINGANG_DATA in the
                // app preferences. This happens before the view check and before isSucc() is read,
                // so the response is cached even when the view is gone or the server reported
                // failure.
                Gson gson=new Gson();
                DataHolder.getInstance().getmAppSharePreference().writeStringValue("JINGANG_DATA",gson.toJson(data));
                if (null != getView()) {
                    if (data.isSucc()) {
                        getView().getJinGangDataSuc(data);

                    } else {
                            getView().getJinGangDataFail(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                Log.e("test","point");
                if (null != getView()) {
                    getView().getJinGangDataFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getAdLink(String url) {
        messageModel.getAdLink(url, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    if (data.isSucc()) {
                        try{
                            Gson gson = new Gson();
                            // The payload is turned into a JSON string with Gson and re-parsed as
                            // an org.json JSONObject. A payload that serializes to an array, a
                            // plain value or null (Gson writes "null") makes the JSONObject
                            // constructor throw, which ends in getAdLinkFailure with the fixed
                            // data-error message.
                            String jsonStr = gson.toJson(data.getData());
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            getView().getAdLinkSuccess(jsonObject);
                        }catch (Exception ex){
                            getView().getAdLinkFailure("数据异常请联系客服");
                        }
                    } else {
                        getView().getAdLinkFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    getView().getAdLinkFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getH5Link(String url) {
        // Uses the same conversion as getAdLink and reports to the same getAdLinkSuccess and
        // getAdLinkFailure callbacks, so the view cannot tell which of the two requests answered.
        messageModel.getH5Link(url, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    if (data.isSucc()) {
                        try{
                            Gson gson = new Gson();
                            String jsonStr = gson.toJson(data.getData());
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            getView().getAdLinkSuccess(jsonObject);
                        }catch (Exception ex){
                            getView().getAdLinkFailure("数据异常请联系客服");
                        }
                    } else {
                        getView().getAdLinkFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                Log.e("getAdSuccess","");
                if (null != getView()) {
                    getView().getAdLinkFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getMyDialog() {
        homeFragmentModel.getMyDialog(new RxCallBack<MyDialogBean>() {
            @Override
            public void onSuccess(MyDialogBean data) {
                if (null != getView()) {
                    if (data.isSucc()) {
                        // The whole MyDialogBean goes to the view on success.
                        getView().getMyDialogSuccess(data);
                    } else {
                        getView().getMyDialogFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().getMyDialogFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getSignDialog(String businessId) {
        // businessId is forwarded unchanged. On success the view is only signalled, with no
        // response data attached.
        homeFragmentModel.getSignDialog(businessId, new RxCallBack<BaseJsonData>() {
            @Override
            public void onSuccess(BaseJsonData data) {
                if (null != getView()) {
                    if (data.isSucc()) {
                        getView().signMyDialogSuccess();
                    } else {
                        getView().signMyDialogFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().signMyDialogFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getIsHardware() {
        homeFragmentModel.queryMyBindHardware(new RxCallBack<HardwareBean>() {
            @Override
            public void onSuccess(HardwareBean data) {
                if (null != getView()) {
                    if (data.isSucc()) {
                        // The whole HardwareBean goes to the view, which decides what binding it
                        // describes.
                        getView().getIsHardwareSuccess(data);
                    } else {
                        getView().getIsHardwareFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().getIsHardwareFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getCompanyCarApply() {
        homeFragmentModel.getCompanyCarApply(new RxCallBack<CompanyCarApplyInfo>() {
            @Override
            public void onSuccess(CompanyCarApplyInfo data) {
                if (null != getView()) {
                    // This method has no dedicated failure callback: a non-success response and a
                    // request failure both go to the general showError. The success path passes
                    // the public String field data straight to showCompanyCarApplyResult.
                    if (!data.isSucc()) {
                        getView().showError(data.getMessage());
                    } else {
                        getView().showCompanyCarApplyResult(data.data);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null != getView()) {
                    getView().showError(throwable.message);
                }
            }
        });
    }

    @Override
    public void getUploadUserLocationInterval() {
        // No view is involved here. The first dictionary entry's map value is parsed as a long and
        // saved through AccessTokenSP; for example, "30" is stored as 30. A missing or empty list,
        // a non-success result, a value Long.parseLong rejects, and a request failure all save
        // nothing.
        naviModel.getUploadLocationIntervalConfig("7100", "APPUPLOADSEC", new RxCallBack<BaseResponseData<List<DataSystemDictionary>>>() {
            @Override
            public void onSuccess(BaseResponseData<List<DataSystemDictionary>> data) {
                if (data.isSucc() && data.getData() != null && data.getData().size() > 0) {
                    DataSystemDictionary dataSystemDictionary = data.getData().get(0);
                    try {
                        long interval = Long.parseLong(dataSystemDictionary.getMapValue());
                        AccessTokenSP.getInstance().saveUploadUserLocationInterval(interval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {

            }
        });
    }
}
