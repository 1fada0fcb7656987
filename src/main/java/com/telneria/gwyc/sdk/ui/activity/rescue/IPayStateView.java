/*
 * View contract with a success and a failure callback for each of the two payment calls. The order
 * payment success carries a RescueOrderFormPayBody rather than account data.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormPayBody;
import com.telneria.gwyc.sdk.mvp.IBaseView;

/**
 * 描述：支付状态接口 .<br/>
 */
public interface IPayStateView extends IBaseView {

    void getPaySuccess(DataCreateOrderByAcct dataCreateOrderByAcct);

    void getPayFailure(String message);

    void getPayOrderFormSuccess(RescueOrderFormPayBody rescueOrderBody);

    void getPayOrderFormFailure(String message);
}
