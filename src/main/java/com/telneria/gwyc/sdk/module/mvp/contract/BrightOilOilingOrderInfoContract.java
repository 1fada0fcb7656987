/*
 * Pairs a Model call that loads refuelling order details with a View callback that renders the
 * same BrightOilOilingOrderInfoBean type.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilOilingOrderInfoBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 功能：加油订单详情
 */

public interface BrightOilOilingOrderInfoContract {
    public interface View extends IView {
        void renderOilingOrderInfo(BrightOilOilingOrderInfoBean oilingOrderInfo);
    }

    public interface Model extends IModel {
        /**
         * Keyed only by userId; no order identifier is passed in.
         */
        Observable<BaseHttpResult<BrightOilOilingOrderInfoBean>> getOilingOrderInfo(String userId);
    }
}
