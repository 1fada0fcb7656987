/*
 * Presenter contract mirroring the payment model: pay with a PayRequest, or pay an order by its
 * number, mode, amount and account.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

/**
 * 描述：支付状态P .<br/>
 */
public interface IPayStatePresenter extends IBasePresenter {

    void getPay(PayRequest payRequest);

    void getPayOrderForm(String orderNo, String payMode, String payAmount, String payAccount);
}
