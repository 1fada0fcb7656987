/*
 * Model contract for payment. It has two calls: pay with a PayRequest, or pay an order by number,
 * mode, amount and account. Both report a DataCreateOrderByAcct through an RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.net.RxCallBack;

/**
 * 描述：支付状态Model .<br/>
 */
public interface IPayStateModel {

    void getPay(PayRequest payRequest, RxCallBack<DataCreateOrderByAcct> callBack);

    void getPayOrder(String orderNo, String payMode, String payAmount, String payAccount, RxCallBack<DataCreateOrderByAcct> callBack);
}
