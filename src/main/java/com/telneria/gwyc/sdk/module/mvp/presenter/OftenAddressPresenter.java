/*
 * Manages the user's saved addresses: loading the list, deleting one, updating one, and an id-only
 * update call. The load and update calls read the company, staff and user ids from the UserHelper
 * singleton. Each request puts its fields in a map, turns that map into a request body with the
 * base class's getJsonBody, and runs through applySchedulers with the lifecycle provider. Each
 * operation has its own view callback for success. Failures go to showError, tagged with the
 * calling method's name. The presenter keeps no fields, so its methods share no state between
 * calls.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OftenAddressContract;
import com.telneria.gwyc.sdk.module.mvp.model.OftenAddressModel;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

public class OftenAddressPresenter extends BasePresenter<OftenAddressContract.Model, OftenAddressContract.View> {

    @Override
    protected OftenAddressContract.Model createModel() {
        return new OftenAddressModel();
    }

    public void getOftenAddressData() {
        String companyId = UserHelper.getInstance().getLoginComId();
        String employeeId = UserHelper.getInstance().getStaffId();
        String userId = UserHelper.getInstance().getUserId();


        Map<String,Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("employeeId", employeeId);
        // userId is added only when the company id or the employee id is null or empty, since
        // TextUtils.isEmpty treats both the same. For example, companyId "" and employeeId "E1"
        // give a body with all three keys, while two non-empty ids give only companyId and
        // employeeId.
        if (TextUtils.isEmpty(companyId) || TextUtils.isEmpty(employeeId)){
            params.put("userId", userId);
        }
        getModel().getOftenAddressData(getJsonBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OftenAddressBean>() {
                    @Override
                    public void onSuccess(OftenAddressBean responseData) {

                        getView().showOftenAddressData(responseData);
                    }

                    @Override
                    public void onFailure(String msg, int code,boolean flag) {
                        getView().showError(msg,flag,"getOftenAddressData");
                    }
                });
    }

    /**
     * The delete body holds only the six caller-supplied fields and no identity from UserHelper.
     * The untyped response is passed straight to showDeleteOftenAddressData.
     */
    public void deleteOftenAddressData(String id, String addressCompany, String addressHome, String addressStatus, String place, String placeLocal) {

        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        params.put("addressCompany", addressCompany);
        params.put("addressHome", addressHome);
        params.put("addressStatus", addressStatus);
        params.put("place", place);
        params.put("placeLocal", placeLocal);

        getModel().deleteOftenAddressData(getJsonBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {

                        getView().showDeleteOftenAddressData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code,boolean flag) {
                        getView().showError(msg,flag,"deleteOftenAddressData");
                    }
                });
    }

    /**
     * Unlike the load, the update always sends all three identity values, even empty ones. Each of
     * the eleven caller fields goes in under a key spelled like its parameter, so renaming a
     * parameter does not change the request.
     */
    public void updateOftenAddressData(String id, String addressHome, String addressHomeLocal, String addressCompany, String addressCompanyLocal, String addressCompanyId, String addressHomeId, String addressStatus, String place, String placeLocal, String placeId) {

        String companyId = UserHelper.getInstance().getLoginComId();
        String employeeId = UserHelper.getInstance().getStaffId();
        String userId = UserHelper.getInstance().getUserId();

        Map<String,Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("employeeId", employeeId);
        params.put("userId", userId);
        params.put("id", id);
        params.put("addressHome", addressHome);
        params.put("addressHomeLocal", addressHomeLocal);
        params.put("addressCompany", addressCompany);
        params.put("addressCompanyLocal", addressCompanyLocal);
        params.put("addressCompanyId", addressCompanyId);
        params.put("addressHomeId", addressHomeId);
        params.put("addressStatus", addressStatus);
        params.put("place", place);
        params.put("placeLocal", placeLocal);
        params.put("placeId", placeId);
        getModel().updateOftenAddressData(getJsonBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OftenAddressBean>() {
                    @Override
                    public void onSuccess(OftenAddressBean responseData) {

                        getView().showUpdateOftenAddressData(responseData);
                    }

                    @Override
                    public void onFailure(String msg, int code,boolean flag) {
                        getView().showError(msg,flag,"updateOftenAddressData");
                    }
                });
    }

    /**
     * Only the id is sent. The response object is received but discarded, so the view learns of
     * success only through a call with no arguments.
     */
    public void getUpdateCommendAddressData(String id) {
        getModel().getUpdateCommonAddressData(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object responseData) {

                        getView().showUpdateCommonAddressData();
                    }

                    @Override
                    public void onFailure(String msg, int code,boolean flag) {
                        // The tag is this presenter method's name, not the model method's name.
                        getView().showError(msg,flag,"getUpdateCommendAddressData");
                    }
                });
    }
}
