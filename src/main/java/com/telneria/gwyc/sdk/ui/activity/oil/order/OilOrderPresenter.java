/*
 * Connects the oil-order screen to the network models. Each method forwards one request to
 * OilModel or OilPayModel and turns the answer into at most one success or failure call on the
 * view. A response whose success flag is false is reported through the failure method with its
 * message, and so is a transport error. Each callback first checks that a view is still attached,
 * so responses that arrive after the view detaches are dropped.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.CreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataOilGun;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.oil.OilModel;

public class OilOrderPresenter extends BasePresenter<IOilOrderView> implements IOilOrderPresenter {
    /**
     * Station data comes from oilModel, while order creation and account lookup go through
     * oilPayModel.
     */
    private OilModel oilModel;
    private OilPayModel oilPayModel;

    public OilOrderPresenter(IOilOrderView view) {
        super(view);
        oilModel = new OilModel();
        oilPayModel = new OilPayModel();
    }

    @Override
    public void getByStationId(String couponId,String sign) {
        oilModel.getByStationId(couponId,sign, new RxCallBack<DataOilGun>() {
            @Override
            public void onSuccess(DataOilGun resp) {
                // getView returns null once the view has detached, and returning here avoids
                // calling into a closed screen.
                if (getView() == null) return;
                if (resp.isSucc()) {
                    getView().getByStationIdSucc(resp.getData());
                } else {
                    getView().getByStationIdFail(resp.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                // Transport and parsing errors end in the same failure callback as a rejected
                // response, carrying the throwable's message.
                getView().getByStationIdFail(e.getMessage());
            }
        });
    }

    @Override
    public void createOrderByAcct(CreateOrderByAcct request) {
        oilPayModel.createOrderByAcct(request, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                if (getView() == null) return;
                if (response.isSucc()) {
                    // The order number is taken from data only when data is a String. Any other
                    // data still counts as success but passes null, so the view must handle a
                    // missing order number.
                    if(response.getData() instanceof String) {
                        getView().createOrderByAcctSucc((String) response.getData());
                    } else {
                        getView().createOrderByAcctSucc(null);
                    }
                } else {
                    getView().createOrderByAcctFail(response.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                getView().createOrderByAcctFail(e.getMessage());
            }
        });
    }

    @Override
    public void createOrderByWallet(CreateOrderByAcct request) {
        oilPayModel.createOrderByWallet(request, new RxCallBack<DataCreateOrderByAcct>() {
            @Override
            public void onSuccess(DataCreateOrderByAcct response) {
                if (getView() == null) return;
                if (response.isSucc()) {
                    // The wallet order's data bean is passed to the view as received.
                    getView().createOrderByWalletSucc(response.getData());
                } else {
                    getView().createOrderByWalletFail(response.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                getView().createOrderByWalletFail(e.getMessage());
            }
        });
    }

    @Override
    public void queryStaffAcctInfoByUserId() {
        // No arguments are needed, because the model reads the company and user ids of the
        // logged-in user.
        oilPayModel.queryStaffAcctInfoByUserId(new RxCallBack<DataStaffAcctInfoByUserId>() {
            @Override
            public void onSuccess(DataStaffAcctInfoByUserId response) {
                if (getView() == null) return;
                if (response.isSucc()) {
                    getView().queryStaffAcctInfoByUserIdSucc(response.getData());
                } else {
                    getView().queryStaffAcctInfoByUserIdFail(response.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                getView().queryStaffAcctInfoByUserIdFail(e.getMessage());
            }
        });
    }

}
