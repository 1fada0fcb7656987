/*
 * Starts a trip application from any screen through one lazily created instance. It can first
 * fetch the user's unstarted routes through a presenter, which reports back through the view
 * callbacks below. Every checkApply overload stores its arguments in fields, most of them static,
 * and then either asks the presenter for unstarted routes or goes straight to toApply. toApply
 * calls ApplyForUtils.getApplyForGoingOut, and its success callback picks the batch screen, the
 * single application screen or a tip. That callback reads the stored fields only when it fires, so
 * a newer checkApply call overwrites what an earlier pending callback will see.
 */
package com.telneria.gwyc.sdk.ui.pup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.IUnStartRoutePresenter;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.IUnStartRouteView;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.UnStartRoutePresenter;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckApply implements IUnStartRouteView {
    private int mResultCode;
    private boolean isShowBtnCancel;
    private String mIsTask;

    /**
     * Private so instances come only from getInstance; the presenter built here is static and has
     * this first instance as its view.
     */
    private CheckApply() {
        presenter = new UnStartRoutePresenter(this);

    }

    private static Context mActivity;
    private static boolean mHasRoute;
    private static String mRouteId;
    private static CheckApply checkApply;
    private static IUnStartRoutePresenter presenter;

    /**
     * Returns the same instance after the first call, so all callers share the fields that
     * checkApply sets.
     */
    public static CheckApply getInstance() {
        if (checkApply == null)
            checkApply = new CheckApply();
        return checkApply;
    }


    /**
     * flg true fetches unstarted routes first and does not pass routeData on; flg false applies at
     * once with the given routeData, which may be null.
     */
    public void checkApply(Context activity, String routeId, boolean hasRoute, boolean flg,
                           boolean mIsShowBtnCancel, int resultCode, ApprovalRouteBean.ApprovalBean.RouteData routeData) {
        isShowBtnCancel = mIsShowBtnCancel;
        mActivity = activity;
        mHasRoute = hasRoute;
        mRouteId = routeId;
        mResultCode = resultCode;
        // Cleared so a task id stored by the five-argument overload does not carry over into this
        // application.
        mIsTask = null;
        if (flg) {
            getUnStartRoute(activity);
        } else {
            toApply(activity, routeData);
        }
    }

    public void checkApply(Context activity, String routeId, boolean hasRoute) {
        // Defaults are no route fetch, no cancel button and result code 0; the six-argument
        // overload then applies with null route data.
        checkApply(activity, routeId, hasRoute, false, false, 0);
    }

    public void checkApply(Context activity, String routeId, boolean hasRoute, ApprovalRouteBean.ApprovalBean.RouteData routeData) {
        // Same defaults as above, but the given route data is kept.
        checkApply(activity, routeId, hasRoute, false, false, 0, routeData);
    }


    /**
     * mIsTask is set here; the other overloads clear it.
     * isShowBtnCancel and mResultCode keep whatever the previous call set.
     */
    public void checkApply(Context activity, String routeId, boolean hasRoute, ApprovalRouteBean.ApprovalBean.RouteData routeData, String isTask) {
        mActivity = activity;
        mHasRoute = hasRoute;
        mRouteId = routeId;
        mIsTask = isTask;
        toApply(activity, routeData);
    }


    /**
     * Behaves like the seven-argument overload with null route data.
     */
    public void checkApply(Context activity, String routeId, boolean hasRoute, boolean flg, boolean mIsShowBtnCancel, int resultCode) {
        mIsTask = null;
        isShowBtnCancel = mIsShowBtnCancel;
        mActivity = activity;
        mHasRoute = hasRoute;
        mRouteId = routeId;
        mResultCode = resultCode;
        if (flg) {
            getUnStartRoute(activity);
        } else {
            toApply(activity, null);
        }
    }


    /**
     * 获取未开始的行程
     */
    public void getUnStartRoute(Context activity) {
        mActivity = activity;
        // The progress dialog is shown only on a BaseActivity that is not finishing; any other
        // Context just triggers the request.
        if (mActivity instanceof BaseActivity && !((BaseActivity) mActivity).isFinishing()) {
            ((BaseActivity) mActivity).showProgressDialog();
        }
        // The result arrives in getUnStartRouteSucc or getUnStartRouteFail.
        presenter.getUnStartRoute();
    }

    @Override
    public void getUnStartRouteSucc(List<DataUnStartRoute.DataBean> data) {
        if (mActivity instanceof BaseActivity && !((BaseActivity) mActivity).isFinishing())
            ((BaseActivity) mActivity).hideProgressDialog();

        // With no stored route id, the user picks from the fetched list. If the context is not a
        // live BaseActivity, nothing further happens. With a stored route id, the list is skipped
        // and the application starts directly.
        if (CheckApply.mRouteId == null) {
            if (mActivity instanceof BaseActivity && !((BaseActivity) mActivity).isFinishing())
                ActivityLauncher.viewUnStartRouteActivity((BaseActivity) mActivity, data, isShowBtnCancel, mResultCode);
        } else {
            toApply(mActivity, null);
        }
    }

    @Override
    public void getUnStartRouteFail(String msg) {
        if (mActivity instanceof BaseActivity && !((BaseActivity) mActivity).isFinishing())
            ((BaseActivity) mActivity).hideProgressDialog();
        ToastUtils.showToast(msg);
        // A failed fetch still goes on to the application, after a toast with the error message.
        toApply(mActivity, null);

    }

    /**
     * 跳转申请
     */
    public void toApply(Context activity, ApprovalRouteBean.ApprovalBean.RouteData routeData) {
        mActivity = activity;
        // routeData is captured by the callback; every other value it reads comes from the fields
        // at the moment the callback runs.
        ApplyForUtils.getApplyForGoingOut(activity, 1, new ApplyForUtils.OnUseCarCallBack() {
            @Override
            public void onSuccessCallBack() {

                if (UserHelper.getInstance().getFirstGoTrip()) {
                    // Route data with a route type, hasRoute true and getIsGpsHardware 0 goes to
                    // the batch screen as a one-item list in DataHolder. Any other route data with
                    // a type opens the single screen with that type. Null data or an empty type
                    // uses route type "2".
                    if (routeData != null && !TextUtils.isEmpty(routeData.getRouteType())) {
                        if (routeData.hasRoute() && routeData.getIsGpsHardware() == 0) {
                            List<ApprovalRouteBean.ApprovalBean.RouteData> routeBenas = new ArrayList<>();
                            routeBenas.add(routeData);
                            DataHolder.getInstance().setRouteBenas(routeBenas);
                            ActivityLauncher.viewBatchApplyForActivity(mActivity);
                        } else {
                            ActivityLauncher.viewApplyForActivity(mActivity, "申请出行", routeData.getRouteType(), mRouteId, mIsTask);
                            // A non-empty task id also finishes all activities tracked by
                            // ActivityManager after the launch.
                            if (!TextUtils.isEmpty(mIsTask)) {
                                ActivityManager.getInstance().finishAllActivity();
                            }
                        }
                    } else {
                        ActivityLauncher.viewApplyForActivity(mActivity, "申请出行", "2", mRouteId, mIsTask);
                        if (!TextUtils.isEmpty(mIsTask)) {
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                } else {
                    // When getFirstGoTrip returns false, only a tip is shown.
                    showDredgeUseCarDialog(mActivity);
                }
            }
        });
    }

    /**
     * 开通出行方式失败弹框
     */
    private static void showDredgeUseCarDialog(Context activity) {
        // A Context that is not an Activity gets no tip at all.
        if (activity instanceof Activity) {
            TipUtils.showTip(activity, "您所在企业不支持此出行方式!");
        }
    }

}
