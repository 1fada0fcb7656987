/*
 * Presenter calls of the oil-order screen: load a station's oil data, create an account- or
 * wallet-paid order, and query staff accounts.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import com.telneria.gwyc.sdk.entity.CreateOrderByAcct;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IOilOrderPresenter extends IBasePresenter {

    void getByStationId(String couponId,String sign);

    void createOrderByAcct(CreateOrderByAcct request);

    void createOrderByWallet(CreateOrderByAcct request);

    void queryStaffAcctInfoByUserId();

}
