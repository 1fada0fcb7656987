/*
 * Activity-side requests for refuelling and paying: station info, the eligibility check,
 * membership state, account registration, and binding a payment channel. Every request uses the
 * ActD scheduler transformer bound to the lifecycle provider. Each success goes to its own view
 * callback. The eligibility, membership, registration and binding failures dismiss WaitingDialog
 * before showError. The station-info failure does not dismiss the dialog.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OilingAndPayContract;
import com.telneria.gwyc.sdk.module.mvp.model.OilingAndPayModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

import java.util.HashMap;
import java.util.Map;

public class OilingAndPayPresenter extends BasePresenter<OilingAndPayContract.Model, OilingAndPayContract.View> {

    @Override
    protected OilingAndPayContract.Model createModel() {
        return new OilingAndPayModel();
    }

    public void getOilStationInfo(String location, String stationId,String channelType,String channelId) {
        // All four caller values are sent even when null. The location goes under "curLoc" and the
        // station id under "code", as in OilPresenter.getOilDetailInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("curLoc", location);
        params.put("code", stationId);
        params.put("channelType", channelType);
        params.put("channelId", channelId);
        getModel().getOilDetailInfo(getJsonBody(params))
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<DataOilInfo.DataBean>() {
                    @Override
                    public void onSuccess(DataOilInfo.DataBean data) {
                        getView().showOilStationInfo(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        // The tag is empty, which is the same tag bindAliPayOrWechatPay uses. A
                        // view cannot tell those two failures apart by tag.
                        getView().showError(msg, flag, "");
                    }
                });

    }

    /**
     * 查询是否可以注册加油
     */
    public void queryRegisterStatusInOtherCompany() {
        String companyId = GwycUserUtils.getCompanyId();
        String userId = GwycUserUtils.getUserId();
        // The result is a CloudOilBean, the same type getMemberInfo returns. Both failures use the
        // tag "member", so the view must rely on which success callback it expects.
        getModel().queryWhetherCanRegister(companyId, userId)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<CloudOilBean>() {
                    @Override
                    public void onSuccess(CloudOilBean oilMemberData) {
                        getView().showQueryRegisterStatusInOtherCompanyResult(oilMemberData);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        WaitingDialog.dismiss();
                        getView().showError(msg, flag, "member");
                    }
                });
    }

    /**
     * 请求加油及支付登录态
     */
    public void getMemberInfo() {
        String company = GwycUserUtils.getCompanyId();
        // The user id is passed in the employee-id position.
        String employeeId = GwycUserUtils.getUserId();
        getModel().getMemberInfo(company, employeeId)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<CloudOilBean>() {
                    @Override
                    public void onSuccess(CloudOilBean oilMemberData) {
                        getView().showMemberInfo(oilMemberData);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        WaitingDialog.dismiss();
                        getView().showError(msg, flag, "member");
                    }
                });
    }

    /**
     * 注册加油账号
     */
    public void registerAccount() {
        String companyId = GwycUserUtils.getCompanyId();
        DataUserInfoBean.UserInfoBean wrapper = UserHelper.getInstance().getUserInfo();

        // The body matches OilPresenter.registerAccount. A null user info gives "" for mobile and
        // nickName, and email is always "".
        Map<String, Object> params = new HashMap<>(5);
        params.put("companyId", companyId);
        params.put("companyName", GwycUserUtils.getCompanyName());
        params.put("mobile", (wrapper == null ? "" : wrapper.getPhoneNumber()));
        params.put("email", "");
        params.put("nickName", wrapper != null ? wrapper.getUserName() : "");

        getModel().registerAccount(getJsonBody(params))
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<RegisterAccountBean>() {
                    @Override
                    public void onSuccess(RegisterAccountBean oilAccountData) {
                        getView().showRegisterResult(oilAccountData);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        WaitingDialog.dismiss();
                        getView().showError(msg, flag, "register");
                    }
                });
    }

    /**
     * 绑定支付通道 微信或支付宝
     *
     * @param flag 操作类型
     */
    public void bindAliPayOrWechatPay(String flag) {
        // The capacity of 3 matches the three keys. Only flag comes from the caller; the company
        // and employee ids come from GwycUserUtils.
        Map<String, Object> params = new HashMap<>(3);
        params.put("flag", flag);
        params.put("companyId", GwycUserUtils.getCompanyId());
        params.put("employeeId", GwycUserUtils.getEmployeeId());
        getModel().bindAliPayOrWechatPay(getJsonBody(params))
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().showBindPayResult(data);
                    }

                    // The parameter is named failFlag so it does not shadow the enclosing method's
                    // flag argument, which keeps that argument reachable inside this callback.
                    @Override
                    public void onFailure(String msg, int code, boolean failFlag) {
                        // The waiting dialog is dismissed before the error is reported.
                        WaitingDialog.dismiss();
                        getView().showError(msg, failFlag, "");
                    }
                });
    }
}
