/*
 * Handles the reply to a company-and-car list request for the route screen, then runs what follows
 * from the user's pick. A non-empty list opens a picker popup. The chosen company and car go
 * through three server calls in a fixed order: set the login company, reload user info, then set
 * the driving car. Each call starts only from the previous call's success callback. The last step
 * writes the car into the shared AppDefine.UseCar fields and then either starts the route or
 * refreshes the restriction button and recalculates, depending on isNavi.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import com.telneria.gwyc.sdk.callback.UserInfoCallback;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.utils.AppDefine;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.CompanyAndCarPop;

import java.util.List;

class CompanyCarListObserver extends BaseObserver<List<CompanyCarNumBean.CompanyData>> {
    final RestRouteShowActivity routeActivity;
    /**
     * Chooses the outcome. When true, a route is started even without a car; when false, the route
     * is recalculated with the chosen car.
     */
    final boolean isNavi;

    CompanyCarListObserver(RestRouteShowActivity activity, boolean isNavi) {
        this.routeActivity = activity;
        this.isNavi = isNavi;
    }

    /**
     * Dismisses the waiting dialog before branching, so each branch starts with no dialog visible.
     */
    public void onSuccess(List<CompanyCarNumBean.CompanyData> data) {
        WaitingDialog.dismiss();
        if (data != null && data.size() != 0) {
            // Runs when the user picks a company and a car in the popup. Each server step below
            // shows or dismisses the waiting dialog around its own request.
            CompanyAndCarPop.OnClickItemListener listener = (companyData, carIdData) -> {
                WaitingDialog.show(routeActivity, "");
                routeActivity.mHttpUtils.setLoginCompanyData(companyData.getCompanyId(), new BaseObserver<Object>() {
                    public void onSuccess(Object data) {
                        WaitingDialog.dismiss();
                        routeActivity.mHttpUtils.getUserInfo(new UserInfoCallback() {
                            public void success(DataUserInfoBean data) {
                                // The staff id comes from the chosen company entry and the car id
                                // comes from the chosen car entry.
                                routeActivity.mHttpUtils.setDriveCarInfo(companyData.getStaffId(), carIdData.getId(), new BaseObserver<Boolean>() {
                                    public void onSuccess(Boolean data) {
                                        WaitingDialog.dismiss();
                                        // A false reply clears the stored car id and car number,
                                        // so no stale car survives a rejected binding.
                                        AppDefine.UseCar.carId = data ? carIdData.getId() : "";
                                        AppDefine.UseCar.carNumber = data ? carIdData.getCarNumber() : "";
                                        if (data) {
                                            if (isNavi) {
                                                routeActivity.startRoute(routeActivity.picPath, carIdData.getId());
                                            } else {
                                                routeActivity.changeXianxingBtnStatus();
                                                routeActivity.calculate(false);
                                            }
                                        } else if (isNavi) {
                                            routeActivity.startRoute(routeActivity.picPath, "");
                                        }

                                    }

                                    public void onFailure(String errorMsg, int state, boolean toast) {
                                        WaitingDialog.dismiss();
                                        ToastUtils.showLocalToast(errorMsg);
                                    }
                                });
                            }

                            // A user-info failure ends the chain and shows the error message. The
                            // waiting dialog was already dismissed after the company step.
                            public void failure(String errorMsg, int state, boolean toast) {
                                ToastUtils.showLocalToast(errorMsg);
                            }
                        });
                    }

                    // A failure to set the company stops the chain before user info is loaded.
                    public void onFailure(String errorMsg, int state, boolean toast) {
                        WaitingDialog.dismiss();
                        ToastUtils.showLocalToast(errorMsg);
                    }
                });
            };
            CompanyAndCarPop pop = new CompanyAndCarPop(this.routeActivity, listener);
            pop.setCompanyCarData(data);
            pop.show();
        } else {
            // A null or empty list clears the stored car. Navigation then goes ahead with no car,
            // while the recalculation case only shows a prompt toast.
            AppDefine.UseCar.carId = "";
            AppDefine.UseCar.carNumber = "";
            if (this.isNavi) {
                this.routeActivity.startRoute(this.routeActivity.picPath, "");
            } else {
                ToastUtils.showLocalToast("请先绑定车辆");
            }
        }

    }

    /**
     * Failure of the list request itself; no popup is shown.
     */
    public void onFailure(String errorMsg, int state, boolean toast) {
        WaitingDialog.dismiss();
        ToastUtils.showLocalToast(errorMsg);
    }
}
