/*
 * Presenter contract through which the refund screen submits one refund request.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.refund;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IRefundPresenter extends IBasePresenter {
    void applyRefund(String orderNo, String money, String reason);

}
