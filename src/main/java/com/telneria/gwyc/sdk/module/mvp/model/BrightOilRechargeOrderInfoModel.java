/*
 * Fetches a recharge order's details by passing the order id unchanged to the main HTTP service's
 * getBrightOilRechargeOrderInfo.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.module.mvp.contract.BrightOilRechargeOrderInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilRechargeOrderInfoBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class BrightOilRechargeOrderInfoModel extends BaseModel implements BrightOilRechargeOrderInfoContract.Model {
    /**
     * This uses a different endpoint from the oiling-order lookup even though both take only an
     * orderId. Nothing is validated or transformed before the call.
     */
    @Override
    public Observable<BaseHttpResult<BrightOilRechargeOrderInfoBean>> getBrightOilRechargeOrderInfo(String orderId) {
        return RetrofitUtils.getMainHttpService().getBrightOilRechargeOrderInfo(orderId);
    }
}
