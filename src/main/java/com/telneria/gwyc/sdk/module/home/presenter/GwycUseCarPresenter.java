/*
 * Loads the data behind the vehicle-use screen. Each public method reads ids from the shared
 * UserHelper session, asks the model for one request, and hands the result to a matching view
 * method. Every request is composed with an RxSchedulers transformer bound to the lifecycle
 * provider. BaseObserver then splits the outcome into onSuccess and onFailure. All failures go to
 * the same view error method, each with its own tag string so the view can tell which load failed.
 * The methods keep no state between calls and do not depend on each other's order.
 */
package com.telneria.gwyc.sdk.module.home.presenter;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.module.home.contract.GwycUseCarContract;
import com.telneria.gwyc.sdk.module.home.model.GwycUseCarModel;
import com.telneria.gwyc.sdk.module.home.model.bean.HomeTabInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GwycUseCarPresenter extends BasePresenter<GwycUseCarContract.Model, GwycUseCarContract.View> {
    @Override
    protected GwycUseCarContract.Model createModel() {
        return new GwycUseCarModel();
    }
    /**
     * 获取包车账单数据
     */
    public void getCarMonthLeaseBillData() {
        // The staff id is sent unchecked, even when it is empty or null.
        String employeeID = UserHelper.getInstance().getStaffId();
        getModel().getCarMonthLeaseBillData(employeeID)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<CarMonthLeaseBean.LeaseData>>() {
            @Override
            public void onSuccess(List<CarMonthLeaseBean.LeaseData> data) {
                getView().showCarMonthLeaseBillData(data);
            }

            @Override
            public void onFailure(String e, int code, boolean isNetWorkError) {
                // Only the message and the network flag reach the view; the numeric error code is
                // dropped.
                getView().showError(e, isNetWorkError,"getCarMonthLeaseBillData");
            }
        });
    }

    public void getUseCarServiceData(String code) {
        String companyID = UserHelper.getInstance().getLoginComId();
        // The body carries the caller's code and the login company id, and getJsonBody converts it
        // into the request payload.
        Map<String, Object> params = new HashMap<>();
        params.put("code" , code);
        params.put("companyId" , companyID);

        getModel().getUseCarServiceData(getJsonBody(params))
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<UseCarLeaseBean.CarLeaseData>>() {
                    @Override
                    public void onSuccess(List<UseCarLeaseBean.CarLeaseData> data) {
                        getView().showUseCarServiceData(data);
                    }

                    @Override
                    public void onFailure(String e, int code, boolean isNetWorkError) {
                        getView().showError(e, isNetWorkError,"getUseCarServiceData");
                    }
                });
    }

    /**
     * 获取Tab标签数据
     */
    public void getTabData() {
        getModel().getTabData()
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<ArrayList<HomeTabInfo>>() {
            @Override
            public void onSuccess(ArrayList<HomeTabInfo> data) {
                getView().showTabData(data);
            }

            @Override
            public void onFailure(String e, int code, boolean isNetWorkError) {
                // The tag here is "home_tab" rather than the method name, so the view has to match
                // that exact string.
                getView().showError(e, isNetWorkError,"home_tab");
            }
        });
    }


    public void getOftenAddressData() {
        String comId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        String userId = UserHelper.getInstance().getUserId();
        // companyId and employeeId are always put into the map, even when empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", comId);
        map.put("employeeId", staffId);
        // If either id is empty, userId is added as well. For example, an empty company id with a
        // valid staff id still sends all three keys.
        if (TextUtils.isEmpty(comId) || TextUtils.isEmpty(staffId)){
            map.put("userId", userId);
        }
        getModel().getOftenAddressData(getJsonBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OftenAddressBean>() {
            @Override
            public void onSuccess(OftenAddressBean data) {
                getView().showOftenAddressData(data);
            }

            @Override
            public void onFailure(String e, int code, boolean isNetWorkError) {
                getView().showError(e, isNetWorkError,"getOftenAddressData");
            }
        });
    }
}
