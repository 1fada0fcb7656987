/*
 * Runs the checks a user must pass before booking a car or trip: it first reads the cached user
 * info for certification and a bound company, then chains asynchronous PublicModel requests, each
 * started from the previous one's success callback. For getApplyForGoingOut the order is service
 * enabled (getUseCarServe), staff may use a car now (getCanUseCar), hardware flag (getIsHardware),
 * then company settings (getCompanySetting), which decide the UseCarDialog shown. The caller's
 * OnUseCarCallBack fires as soon as a step grants use. A BaseActivity is passed down the chain so
 * later steps can hide its progress dialog. Static fields keep the last context and the last
 * UseCarDialog across calls, so separate flows share them.
 */
package com.telneria.gwyc.sdk.utils.apply;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.IsHardwareBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarDredgeBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GreenDaoUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.CompanyCarPopupWindow;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.UseCarDialog;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请用车工具类
 */

public class ApplyForUtils {
    /**
     * Last context given to getApplyForGoingOut or getApplyForCar. showCompanyCarPopup,
     * showApplyForCarId and getApplyForCarH5Url read it instead of a context argument, so it
     * reflects whichever flow started most recently and holds that context statically.
     */
    private static Context mContext;
    /**
     * Service key that getApplyForGoingOut passes to getUseCarServe; it is public and non-final,
     * so other code can replace it before a call.
     */
    public static String serve = "route_apply";
    private static String carServer = "carRent";
    /**
     * Latest dialog built by showApplyForUseCarDialog, kept so dismissUseCarDialog can close it
     * from inside the dialog's own click handler; each new dialog replaces the reference.
     */
    private static UseCarDialog useCarDialog;

    /**
     * 申请出行
     *
     * @param context
     * @param isCallBack
     */
    public static void getApplyForGoingOut(Context context, int isCallBack, OnUseCarCallBack onUseCarCallBack) {
        // Stores the context statically for the later popup and H5 steps. An isCallBack of 0
        // returns right after the certification check in both branches, with no prompt, toast or
        // request; any other value runs the full flow.
        mContext = context;
        DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
        // A null user info ends the call silently here, unlike getApplyForCar, which shows a
        // toast.
        if (userInfo != null) {
            if (userInfo.getHasCertificated() == 0) {
                if (isCallBack == 0) return;
                showHintDialog(context);
            } else {
                if (isCallBack == 0) return;
                //判断登录用户的所在的企业
                if (userInfo.getCompanys() == null || userInfo.getCompanys().size() == 0) {
                    ToastUtils.showLocalToast(R.string.gwycsdk_no_bind_company);
                } else {
                    // The company ID comes from the current login company rather than from the
                    // companies list checked above; isCallBack is passed down the chain unchanged.
                    getUseCarServe(context, UserHelper.getInstance().getLoginCompany().getCompanyId(), serve, onUseCarCallBack, isCallBack);
                }
            }
        }
    }

    /**
     * 申请用车
     *
     * @param context
     */
    public static void getApplyForCar(Context context, OnUseCarCallBack onUseCarCallBack) {
        // A lighter gate than getApplyForGoingOut: it checks certification and company binding
        // locally and then calls onSuccessCallBack directly, with no server request. The callback
        // must be non-null once both checks pass.
        mContext = context;
        DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            // 0 means not certified; any other value counts as certified.
            if (userInfo.getHasCertificated() == 0) {
                // 未认证过
                showHintMoreDialog(context);
            } else {
                if (userInfo.getCompanys() == null || userInfo.getCompanys().size() == 0) {
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "您还未加入主体企业，请联系企业管理员加入！");
                } else {
                    //处理用车
                    onUseCarCallBack.onSuccessCallBack();
                }
            }
        } else {
            ToastUtils.showToastCenter(ToastUtils.State.COMMON, "未获取到用户信息");
        }
    }

    private static void showHintMoreDialog(Context context) {
        // The button reads the user's phone number again at tap time, opens the certification
        // screen with it, then dismisses the dialog.
        TipUtils.showTip(context,
                "实名认证",
                "您还未完成实名认证，认证成功后即可开启更多服务！",
                "立即认证", true, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        ActivityLauncher.viewAttestationActivity(context, UserHelper.getInstance().getUserInfo().getPhoneNumber());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 获取是否开通用车服务
     *
     * @param context
     * @param companyId
     * @param server
     */
    public static void getUseCarServe(Context context, String companyId, String server, OnUseCarCallBack onUseCarCallBack, int isCallBack) {
        BaseActivity activity = null;
        // Only a BaseActivity is kept for hiding progress. A plain AppCompatActivity gets the
        // shared WaitingDialog instead, and any other context shows no progress. Every branch
        // below repeats this split to hide whichever indicator was shown.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.showProgressDialog();
        } else if (context instanceof AppCompatActivity) {
            WaitingDialog.show((AppCompatActivity) context, "");
        }
        // Effectively-final copy so the anonymous callback can capture it.
        BaseActivity finalActivity = activity;
        new PublicModel().getUseCarServe(companyId, server, new RxCallBack<UseCarDredgeBean>() {
            @Override
            public void onSuccess(UseCarDredgeBean useCarDredgeBean) {
                // isSucc is the request outcome and isData is the enabled flag. The indicator is
                // hidden before moving on; getCanUseCar receives the same activity and calls
                // hideProgressDialog again when it ends.
                if (useCarDredgeBean.isSucc()) {
                    if (useCarDredgeBean.isData()) {
                        //已开启
                        if (finalActivity != null) {
                            finalActivity.hideProgressDialog();
                        } else if (context instanceof AppCompatActivity) {
                            WaitingDialog.dismiss();
                        }
                        // The next check is keyed by staff ID, not company ID.
                        String staffId = UserHelper.getInstance().getStaffId();
                        getCanUseCar(finalActivity, context, staffId, onUseCarCallBack, isCallBack);
                    } else {
                        //未开启
                        if (finalActivity != null) {
                            finalActivity.hideProgressDialog();
                        } else if (context instanceof AppCompatActivity) {
                            WaitingDialog.dismiss();
                        }
                        // The tip needs a window, so it is shown only for an Activity context; for
                        // any other context the not-enabled case ends silently.
                        if (context instanceof Activity) {
                            TipUtils.showTip(context, "您的企业还未开通用车服务，请联系运营人员");
                        }
                    }
                } else {
                    if (finalActivity != null) {
                        finalActivity.hideProgressDialog();
                    } else if (context instanceof AppCompatActivity) {
                        WaitingDialog.dismiss();
                    }
                    // Server refusal: show the message carried in the response body.
                    ToastUtils.showLocalToast(useCarDredgeBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (finalActivity != null) {
                    finalActivity.hideProgressDialog();
                } else if (context instanceof AppCompatActivity) {
                    WaitingDialog.dismiss();
                }
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 是否可直接用车
     *
     * @param activity
     * @param context
     * @param staffId
     * @param isCallBack
     */
    public static void getCanUseCar(BaseActivity activity, Context context, String staffId, OnUseCarCallBack onUseCarCallBack, int isCallBack) {
        // Asks which cars this staff member may use now. A non-empty data list means at least one,
        // so the caller's callback fires; a null or empty list falls through to the hardware
        // check.
        new PublicModel().getCanUseCar(staffId, new RxCallBack<CanUseCarBean>() {
            @Override
            public void onSuccess(CanUseCarBean canUseCarBean) {
                if (canUseCarBean.isSucc()) {
                    if (canUseCarBean.getData() == null || canUseCarBean.getData().size() == 0) {
                        // Nothing is hidden here because the chain continues in getIsHardware.
                        getIsHardware(activity, context, onUseCarCallBack, isCallBack);
                    } else {
                        if (activity != null) {
                            activity.hideProgressDialog();
                        }
                        onUseCarCallBack.onSuccessCallBack();
                    }
                } else {
                    if (activity != null) {
                        activity.hideProgressDialog();
                    }
                    ToastUtils.showLocalToast(canUseCarBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (activity != null) {
                    activity.hideProgressDialog();
                }
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 是否开通硬件
     *
     * @param activity
     * @param context
     * @param isCallBack
     */
    private static void getIsHardware(BaseActivity activity, Context context, OnUseCarCallBack onUseCarCallBack, int isCallBack) {
        // A true data flag grants use and fires the callback; false moves on to the settings of
        // the login company, which decide the dialog shown.
        new PublicModel().getUserIsHardware(new RxCallBack<IsHardwareBean>() {
            @Override
            public void onSuccess(IsHardwareBean isHardwareBean) {
                if (isHardwareBean.isSucc()) {
                    if (isHardwareBean.isData()) {
                        if (activity != null) {
                            activity.hideProgressDialog();
                        }
                        onUseCarCallBack.onSuccessCallBack();
                    } else {
                        getCompanySetting(activity, context, UserHelper.getInstance().getLoginCompany().getCompanyId(), isCallBack);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (activity != null) {
                    activity.hideProgressDialog();
                }
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 列出企业的车辆
     *
     * @param activity
     * @param context
     * @param isCallBack
     */
    private static void getCompanyCarList(BaseActivity activity, Context context, int isCallBack) {
        // Looks up companies with cars for this user ID. A null or empty list falls back to
        // getCompanySetting for the login company, as does a refusal (which also toasts), while a
        // non-empty list opens the popup for switching company.
        String id = UserHelper.getInstance().getUserInfo().getId();
        new PublicModel().getCompanyCarNum(id, new RxCallBack<CompanyCarNumBean>() {
            @Override
            public void onSuccess(CompanyCarNumBean companyCarNumBean) {
                if (companyCarNumBean.isSucc()) {
                    if (companyCarNumBean == null || companyCarNumBean.getData() == null || companyCarNumBean.getData().size() == 0) {
                        getCompanySetting(activity, context, UserHelper.getInstance().getLoginCompany().getCompanyId(), isCallBack);
                    } else {
                        showCompanyCarPopup(activity, companyCarNumBean.getData(), context, isCallBack);
                    }
                } else {
                    getCompanySetting(activity, context, UserHelper.getInstance().getLoginCompany().getCompanyId(), isCallBack);
                    ToastUtils.showLocalToast(companyCarNumBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 获取企业的公车申请须知
     *
     * @param activity
     * @param context
     * @param companyId
     * @param isCallBack
     */
    public static void getCompanySetting(BaseActivity activity, Context context, String companyId, int isCallBack) {
        // Reads the company's car-apply switches. Progress is hidden first because this is the
        // last request before the dialog appears.
        new PublicModel().getCompanySetting(companyId, new RxCallBack<CompanySetBean>() {
            @Override
            public void onSuccess(CompanySetBean companySetBean) {
                if (activity != null) {
                    activity.hideProgressDialog();
                }
                if (companySetBean.isSucc()) {
                    String car_apply_no_car = companySetBean.getData().getCar_apply_no_car();
                    String car_apply_with_car = companySetBean.getData().getCar_apply_with_car();
                    String car_apply_pc_assign = companySetBean.getData().getCar_apply_pc_assign();
                    // The dialog flag is set when either switch differs from the string "0"; both
                    // values must be non-null for equals to run. Example: with_car "1" and no_car
                    // "0" give isShowDialog true.
                    boolean isShowDialog = !car_apply_no_car.equals("0") || !car_apply_with_car.equals("0");
                    // Concatenates with_car first and no_car second, so the same example yields
                    // "10"; showApplyForUseCarDialog reads the second character as the no-car
                    // switch, assuming each value is one character.
                    String applyCode = car_apply_with_car + car_apply_no_car;
                    showApplyForUseCarDialog(context, activity, isShowDialog, applyCode);
                } else {
                    if (activity != null) {
                        activity.hideProgressDialog();
                    }
                    ToastUtils.showLocalToast(companySetBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (activity != null) {
                    activity.hideProgressDialog();
                }
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 展示切换企业弹窗
     *
     * @param activity
     * @param data
     * @param context
     * @param isCallBack
     */
    private static void showCompanyCarPopup(BaseActivity activity, List<CompanyCarNumBean.CompanyData> data, Context context, int isCallBack) {
        // Built on the static mContext rather than the context parameter, and shown before
        // setData, so the list is filled after display.
        CompanyCarPopupWindow companyCarPopupWindow = new CompanyCarPopupWindow(mContext);
        if (!companyCarPopupWindow.isShowing()) {
            companyCarPopupWindow.showCompanyCarPopupWindow();
        }
        companyCarPopupWindow.setData(data);
        companyCarPopupWindow.setOnCancelCallBack(new CompanyCarPopupWindow.OnResultCallBack() {
            @Override
            public void onConfirmCallBack(String companyId) {
                // Confirm shows progress again and switches the login company to the chosen ID;
                // cancel keeps the current company and goes on to its settings.
                if (activity != null) {
                    activity.showProgressDialog();
                }
                getExchangeCompany(activity, companyId, context);
            }

            @Override
            public void onCancelCallBack() {
                getCompanySetting(activity, context, UserHelper.getInstance().getLoginCompany().getCompanyId(), isCallBack);
            }
        });
    }

    /**
     * 切换企业
     *
     * @param activity
     * @param companyId
     * @param context
     */
    private static void getExchangeCompany(BaseActivity activity, String companyId, Context context) {
        // One PublicModel instance serves the company switch, the user-info reload and the
        // settings refresh.
        PublicModel publicModel = new PublicModel();
        publicModel.setLoginCompany(companyId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // On success the steps run in order: set the login company, reload user info, save
                // it locally, refresh stored trip and car settings, post UserInfoNotice, then open
                // the trip application screen with type "2". The settings refresh runs
                // asynchronously and is not awaited before the screen opens.
                if (baseResult.isSucc()) {
                    publicModel.getDataUserInfo(new RxCallBack<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult userResult) {
                            if (activity != null) {
                                activity.hideProgressDialog();
                            }
                            if (userResult.isSucc()) {
                                // Serializes the raw data object to JSON with Gson and saves it
                                // under DataUserInfoBean through GreenDaoUtils.
                                GreenDaoUtils.getInstance().saveJsonToLocal(DataUserInfoBean.class, new Gson().toJson(userResult.getData()));
                                getCompanySetting(publicModel);
                                EventBus.getDefault().post(new NoticeEvent.UserInfoNotice());
                                ActivityLauncher.viewApplyForActivity(context, "申请出行", "2");
                            } else {
                                ToastUtils.showLocalToast(userResult.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ResultExceptionUtils.ResponseThrowable userThrowable) {
                            if (activity != null) {
                                activity.hideProgressDialog();
                            }
                            ToastUtils.showLocalToast(userThrowable.getMessage());
                        }
                    });

                } else {
                    if (activity != null) {
                        activity.hideProgressDialog();
                    }
                    ToastUtils.showLocalToast(baseResult.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (activity != null) {
                    activity.hideProgressDialog();
                }
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 获取企业的公车申请须知
     *
     * @param publicModel
     */
    public static void getCompanySetting(PublicModel publicModel) {
        // Overload with no progress UI: it caches the login company's trip and car apply settings
        // in UserHelper and only shows toasts on refusal or failure.
        String loginComId = UserHelper.getInstance().getLoginComId();
        // 未设置
        if (TextUtils.isEmpty(loginComId)) return;
        publicModel.getCompanySetting(loginComId, new RxCallBack<CompanySetBean>() {
            @Override
            public void onSuccess(CompanySetBean companySetBean) {
                if (companySetBean.isSucc()) {
                    String trip_apply_and_route = companySetBean.getData().getTrip_apply_and_route();
                    String trip_route_and_apply = companySetBean.getData().getTrip_route_and_apply();
                    String trip_apply_no_route = companySetBean.getData().getTrip_apply_no_route();
                    // Trip settings are stored in the order apply-and-route, route-and-apply,
                    // apply-no-route.
                    UserHelper.getInstance().setGoTripWay(trip_apply_and_route, trip_route_and_apply, trip_apply_no_route);
                    String car_apply_no_car = companySetBean.getData().getCar_apply_no_car();
                    String car_apply_with_car = companySetBean.getData().getCar_apply_with_car();
                    String car_apply_pc_assign = companySetBean.getData().getCar_apply_pc_assign();
                    // Car settings are stored as no-car, with-car, pc-assign, which differs from
                    // the with-car then no-car order used for applyCode in the other overload.
                    UserHelper.getInstance().setUseCarWay(car_apply_no_car, car_apply_with_car, car_apply_pc_assign);

                } else {
                    ToastUtils.showLocalToast(companySetBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }


    /**
     * 显示提示弹窗
     */
    private static void showHintDialog(Context context) {
        // Shown only for an Activity context; any other context ends silently.
        if (context instanceof Activity) {
            TipUtils.showTip(context, "提示", "您还未实名认证，请先实名认证？", "确定", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    ActivityLauncher.viewAttestationActivity(context, UserHelper.getInstance().getUserInfo().getPhoneNumber());
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 展示可用车辆
     */
    private static void showApplyForUseCarDialog(Context context, BaseActivity activity, boolean isShowDialog, String applyCode) {
        // The use button opens the H5 page at the mixed car URL from AccessTokenSP and leaves the
        // dialog open; the apply button picks a form from applyCode and then dismisses the dialog.
        UseCarDialog.Builder builder = new UseCarDialog.Builder(context, new UseCarDialog.OnClick() {
            @Override
            public void onAffirmUse() {
                //确定用车
                ActivityLauncher.viewH5WebActivity(context, AccessTokenSP.getInstance().getCarH5UrlMix());
            }

            @Override
            public void onAffirmApply() {
                //确定申请公车
                if (!TextUtils.isEmpty(applyCode)) {
                    // "01" and "11" have a second character (the no-car switch) of "1", so the
                    // no-car form opens; any other code, such as "10" or "00", opens the with-car
                    // form, as an empty code does.
                    if (applyCode.equals("01") || applyCode.equals("11")) {
                        ActivityLauncher.viewApplyForNoCarActivity(context, null);
                    } else {
                        ActivityLauncher.viewApplyForCarActivity(context, null);
                    }
                } else {
                    ActivityLauncher.viewApplyForCarActivity(context, null);
                }
                dismissUseCarDialog();
            }
        });
        // The message and isShowDialog are handed to UseCarDialog, which decides how the flag is
        // used.
        builder.setContent("您还未有可用的车辆，马上申请公车或发起车辆租赁", isShowDialog);
        // Stored in the static field so onAffirmApply can close it.
        useCarDialog = builder.create();
        useCarDialog.show();
    }

    /**
     * 关闭用车弹窗
     */
    private static void dismissUseCarDialog() {
        if (useCarDialog != null) {
            useCarDialog.dismiss();
        }
    }

    /**
     * 申请公车
     * 获取applyId
     */
    private static void showApplyForCarId(String companyId, String applyType) {
        // Reads the static mContext, so progress shows only when the most recent flow started from
        // a BaseActivity.
        BaseActivity activity = null;
        if (mContext instanceof BaseActivity) {
            activity = (BaseActivity) mContext;
        }
        if (activity != null) {
            activity.showProgressDialog();
        }
        BaseActivity finalActivity = activity;
        new PublicModel().getApplyForCarId(companyId, applyType, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.isSucc()) {
                    // A String data value is the apply ID used to fetch the H5 URL; any other type
                    // is treated like a refusal and shows the message.
                    if (baseResult.getData() instanceof String) {
                        getApplyForCarH5Url(finalActivity, companyId, (String) baseResult.getData());
                    } else {
                        if (finalActivity != null) {
                            finalActivity.hideProgressDialog();
                        }
                        ToastUtils.showLocalToast(baseResult.getMessage());
                    }
                } else {
                    if (finalActivity != null) {
                        finalActivity.hideProgressDialog();
                    }
                    ToastUtils.showLocalToast(baseResult.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (finalActivity != null) {
                    finalActivity.hideProgressDialog();
                }
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * 申请公车
     * 获取H5Url
     */
    private static void getApplyForCarH5Url(BaseActivity activity, String companyId, String targetId) {
        // On success the data's toString value is opened as the URL in the H5 screen, using the
        // static mContext.
        new PublicModel().getApplyForCarH5Url(companyId, targetId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (activity != null) {
                    activity.hideProgressDialog();
                }
                if (baseResult.isSucc()) {
                    ActivityLauncher.viewH5WebActivity(mContext, baseResult.getData().toString());
                } else {
                    if (activity != null) {
                        activity.hideProgressDialog();
                    }
                    ToastUtils.showLocalToast(baseResult.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (activity != null) {
                    activity.hideProgressDialog();
                }
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * Fired by getApplyForCar, getCanUseCar and getIsHardware when car use is granted.
     */
    public interface OnUseCarCallBack {
        void onSuccessCallBack();
    }
}
