/*
 * Data layer for buying a recharge card. Each method returns the main HTTP service's Observable
 * unchanged: one loads card product info for a string parameter, and one submits a combined
 * recharge-and-buy request whose result holds payment parameters. Neither method subscribes or
 * chooses threads, so the caller must do both.
 */
package com.telneria.gwyc.sdk.module.home.model;

import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.module.home.contract.BuyRechargeCardContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.RechargeAndBuyCardRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RechargeCardProductBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class BuyRechargeCardModel extends BaseModel implements BuyRechargeCardContract.Model {
    @Override
    public Observable<BaseHttpResult<RechargeCardProductBean>> getRechargeCardProductInfo(String param) {
        return RetrofitUtils.getMainHttpService().getRechargeCardProductInfo(param);
    }

    @Override
    public Observable<BaseHttpResult<FuliPayParamsBean>> rechargeAndBuyCard(RechargeAndBuyCardRequestBody param) {
        return RetrofitUtils.getMainHttpService().rechargeAndBuyCard(param);
    }
}
