/*
 * Serves the payment QR screen with two calls keyed by the same orderId: one fetches the QR data
 * and the other the payment status.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.bean.PayQrBean;
import com.telneria.gwyc.sdk.entity.bean.PayStatusBean;
import com.telneria.gwyc.sdk.module.mvp.contract.PayQrContract;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class PayQrModel extends BaseModel implements PayQrContract.Model {
    @Override
    public Observable<BaseHttpResult<PayQrBean>> getPayQrData(String orderId) {
        return RetrofitUtils.getMainHttpService().getPayQrData(orderId);
    }

    /**
     * getPayStatusData maps to the service's getPayStatusInfo. The model does no polling of its
     * own, so any repeated status checks are driven by the caller.
     */
    @Override
    public Observable<BaseHttpResult<PayStatusBean>> getPayStatusData(String orderId) {
        return RetrofitUtils.getMainHttpService().getPayStatusInfo(orderId);
    }
}
