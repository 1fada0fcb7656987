/*
 * Fetches an oiling order's details by passing the order id unchanged to the main HTTP service and
 * returning its Observable with no scheduling or mapping added.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.module.mvp.contract.BrightOilOilingOrderInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilOilingOrderInfoBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class BrightOilOilingOrderInfoModel extends BaseModel implements BrightOilOilingOrderInfoContract.Model {
    /**
     * orderId goes straight into getOilingOrderInfo, and a null or empty id is not checked here.
     */
    @Override
    public Observable<BaseHttpResult<BrightOilOilingOrderInfoBean>> getOilingOrderInfo(String orderId) {
        return RetrofitUtils.getMainHttpService().getOilingOrderInfo(orderId);
    }
}
