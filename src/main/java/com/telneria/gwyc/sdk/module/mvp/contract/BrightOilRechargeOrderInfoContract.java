/*
 * Pairs a Model call that loads recharge order details with a View callback that renders the same
 * BrightOilRechargeOrderInfoBean type.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilRechargeOrderInfoBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 功能：充值订单详情
 */

public interface BrightOilRechargeOrderInfoContract {
    public interface View extends IView {
        void renderBrightOilRechargeOrderInfo(BrightOilRechargeOrderInfoBean rechargeOrderInfo);
    }

    public interface Model extends IModel {
        /**
         * Keyed only by userId; no order identifier is passed in.
         */
        Observable<BaseHttpResult<BrightOilRechargeOrderInfoBean>> getBrightOilRechargeOrderInfo(String userId);

    }
}
