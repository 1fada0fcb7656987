/*
 * Callbacks through which the presenter reports a refund's success data or failure message.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.refund;

import com.telneria.gwyc.sdk.entity.DataRefund;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IRefundView extends IBaseView {
    void applyRefundSucc(DataRefund.DataBean data);
    void applyRefundFail(String msg);
}
