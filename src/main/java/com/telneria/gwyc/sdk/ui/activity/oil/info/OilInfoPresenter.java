/*
 * Presenter for the oil station screen. Each public method makes one model request, passes it
 * through the shared RxSchedulers transform tied to the lifecycle provider, then subscribes with a
 * BaseObserver that sends the result to a matching view method. On failure, every request calls
 * the view's showError with the message, the showLoading flag and an empty third argument. The
 * station lookup sends a JSON body built from a map. The account and car lookups read their ids
 * from GwycUserUtils at call time. The two order methods take a ready-made request body.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.info;

import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.entity.OilGunQualityBean;
import com.telneria.gwyc.sdk.entity.WetRentDriverCar;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.module.mvp.contract.OilInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.OilInfoModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.OilingPayOrderRequestBody;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

import java.util.HashMap;
import java.util.List;

public class OilInfoPresenter extends BasePresenter<OilInfoContract.Model, OilInfoContract.View> {

    /**
     * Supplies an OilInfoModel as the contract model that getModel() returns in the requests
     * below.
     */
    @Override
    protected OilInfoContract.Model createModel() {
        return new OilInfoModel();
    }


    /**
     * 获取加油站信息
     * @param curLoc
     */
    public void getOilStationInfo(String curLoc, String code, String channelType, String channelId) {
        // The four map keys become the field names of the JSON body that getJsonBody builds for
        // the station request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("curLoc", curLoc);
        map.put("code", code);
        map.put("channelType", channelType);
        map.put("channelId", channelId);

        getModel().getOilDetailInfo(getJsonBody(map))
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<DataOilInfo.DataBean>() {

                    @Override
                    public void onSuccess(DataOilInfo.DataBean bean) {
                        getView().showOilStationInfo(bean);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean showLoading) {
                        // The numeric error code is dropped. Only the message and the showLoading
                        // flag reach the view.
                        getView().showError(message, showLoading, "");
                    }
                });
    }


    /**获取油枪信息
     *
     * @param gunNum
     * @param oilId
     */
    public void getOilGunInfo(String gunNum, String oilId) {
        // Gun number and oil id go straight to the model as arguments, with no JSON body.
        getModel().getOilGunInfo(gunNum, oilId)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<OilGunQualityBean>>() {

                    @Override
                    public void onSuccess(List<OilGunQualityBean> bean) {
                        getView().showOilGunInfo(bean);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean showLoading) {
                        getView().showError(message, showLoading, "");
                    }
                });
    }

    public void getAccountInfo(){
        // Both ids are read each time the method is called, so they reflect the current stored
        // user.
        String companyId = GwycUserUtils.getCompanyId();
        String userId = GwycUserUtils.getUserId();
        getModel().
                getAccountInfo(companyId, userId)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<DataStaffAcctInfoByUserId.DataBean>>() {

                    @Override
                    public void onSuccess(List<DataStaffAcctInfoByUserId.DataBean> bean) {
                        // Only the first account is shown. A null or empty list sends null, so the
                        // view still gets a callback. For example, a list of three accounts shows
                        // only element 0.
                        if (null != bean && bean.size() > 0){
                            getView().showAccountInfo(bean.get(0));
                        }else {
                            getView().showAccountInfo(null);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code, boolean showLoading) {
                        getView().showError(message, showLoading, "");
                    }
                });
    }

    /**
     * 获取司机使用车辆
     */
    public void getCars(){
        String companyId = GwycUserUtils.getCompanyId();
        String employeeId = GwycUserUtils.getEmployeeId();
        // The car list is keyed by employee id, not by the user id that getAccountInfo uses.
        getModel().getWetDriverCarList(companyId, employeeId)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<WetRentDriverCar>>() {
                    @Override
                    public void onSuccess(List<WetRentDriverCar> data) {
                        // The list goes to the view as received, which may include null or empty.
                        getView().showCarsList(data);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean showLoading) {
                        getView().showError(message, showLoading, "");
                    }
                });
    }

    /**
     * 提交加油详情并创建加油订单
     * @param ord
     */
    public void createRemainingPayOilingOrder(OilingPayOrderRequestBody ord){
        // On success the model's string result is passed through unchanged for the
        // remaining-balance payment flow.
        getModel().createRemainingPayOilingOrder(ord)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(String bean) {
                        getView().showRemainingPayOilingOrderSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean showLoading) {
                        getView().showError(message, showLoading, "");
                    }
                });
    }

    /**
     * 提交加油详情并创建福利支付加油订单
     * @param ord
     */
    public void createFuliPayOilingOrder(OilingPayOrderRequestBody ord){
        // Takes the same request body type as the remaining-balance order, but the result is a
        // pay-params bean for the welfare payment step.
        getModel().createFuliPayOilingOrder(ord)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<FuliPayParamsBean>() {

                    @Override
                    public void onSuccess(FuliPayParamsBean bean) {
                        getView().showFuliPayOilingOrderSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean showLoading) {
                        getView().showError(message, showLoading, "");
                    }
                });
    }
}
