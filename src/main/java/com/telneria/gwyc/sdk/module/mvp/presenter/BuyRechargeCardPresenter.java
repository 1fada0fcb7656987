/*
 * Presenter for buying a recharge card. getRechargeCardProductInfo loads a product by flag and
 * converts its price list into RechargePriceItem rows for the view. rechargeAndBuyCard builds an
 * order body for the current user and company and returns payment parameters. Both requests use
 * the Fragment scheduler variant with the lifecycle provider, and failures go to showError with an
 * empty tag.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.module.home.contract.BuyRechargeCardContract;
import com.telneria.gwyc.sdk.module.home.model.BuyRechargeCardModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.RechargeAndBuyCardRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RechargeCardProductBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.RechargePriceItem;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买充值卡
 */
public class BuyRechargeCardPresenter extends BasePresenter<BuyRechargeCardContract.Model, BuyRechargeCardContract.View> {

    @Override
    protected BuyRechargeCardContract.Model createModel() {
        return new BuyRechargeCardModel();
    }

    /**
     * 获取充值卡产品信息
     */
    public void getRechargeCardProductInfo(String productFlag) {
        getModel().getRechargeCardProductInfo(productFlag)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<RechargeCardProductBean>() {
                    @Override
                    public void onSuccess(RechargeCardProductBean rechargeCardProductBean) {
                        // Starts empty, so when the bean or its price list is null the view still
                        // gets a non-null, empty list.
                        List<RechargePriceItem> priceList = new ArrayList<>();
                        if (rechargeCardProductBean != null && rechargeCardProductBean.getPriceList() != null) {
                            for (RechargeCardProductBean.PriceItem priceItem : rechargeCardProductBean.getPriceList()) {
                                RechargePriceItem rechargePriceItem = new RechargePriceItem();
                                // Each PriceItem maps field by field: price to price, discount to
                                // rebate, recommend to hot; two items in gives two rows out, in
                                // the same order.
                                rechargePriceItem.setPrice(priceItem.getPrice());
                                rechargePriceItem.setRebate(priceItem.getDiscount());
                                rechargePriceItem.setHot(priceItem.isRecommend());
                                priceList.add(rechargePriceItem);
                            }
                        }
                        // The raw bean goes along too, and it can be null here since only the list
                        // was guarded.
                        getView().onGetRechargeCardProductInfoSuccess(rechargeCardProductBean, priceList);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError, "");
                    }
                });
    }

    /**
     * 充值并购买充值卡
     */
    public void rechargeAndBuyCard(double totalAmount) {
        String userId = GwycUserUtils.getUserId();
        String companyId = GwycUserUtils.getCompanyId();
        String companyName = GwycUserUtils.getCompanyName();

        RechargeAndBuyCardRequestBody body = new RechargeAndBuyCardRequestBody();
        body.setUserId(userId);
        body.setCompanyId(companyId);
        body.setCompanyName(companyName);
        // Channel discount is fixed at zero, which is why real pay equals total below.
        body.setChannelDiscountAmount(0.0);//渠道优惠
        body.setTotalAmount(totalAmount);
        // Set to the same value as total: for totalAmount 100.0 both fields carry 100.0.
        body.setRealPayAmount(totalAmount);
        getModel().rechargeAndBuyCard(body)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<FuliPayParamsBean>() {
                    @Override
                    public void onSuccess(FuliPayParamsBean fuliPayParamsBean) {
                        // Payment parameters go to the view unchanged; starting the payment is
                        // left to it.
                        getView().onRechargeAndBuyCardSuccess(fuliPayParamsBean);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError, "");
                    }
                });
    }

}
