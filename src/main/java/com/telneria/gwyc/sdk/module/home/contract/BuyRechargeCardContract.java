/*
 * Declares the MVP contract for buying a recharge card. The Model fetches product information by
 * id and submits a combined recharge-and-purchase request, each as an RxJava Observable of a
 * wrapped HTTP result. The View receives the product data together with a price item list, and
 * then the payment parameters returned by the purchase request.
 */
package com.telneria.gwyc.sdk.module.home.contract;

import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.RechargeAndBuyCardRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RechargeCardProductBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.RechargePriceItem;

import io.reactivex.Observable;

import java.util.List;

public interface BuyRechargeCardContract {

    interface Model extends IModel {

        // 获取充值卡商品信息
        Observable<BaseHttpResult<RechargeCardProductBean>> getRechargeCardProductInfo(String productId);

        // 充值和购买充值卡
        Observable<BaseHttpResult<FuliPayParamsBean>> rechargeAndBuyCard(RechargeAndBuyCardRequestBody requestBody);

    }

    interface View extends IView {

        void onGetRechargeCardProductInfoSuccess(RechargeCardProductBean productResp, List<RechargePriceItem> priceItemList);

        void onRechargeAndBuyCardSuccess(FuliPayParamsBean payParams);
    }

}
