/*
 * View contract that receives the requested page of rescue orders, or a failure message when the
 * list call fails.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.body.RescueOrderFormListBody;
import com.telneria.gwyc.sdk.mvp.IBaseView;

/**
 * 描述：救援订单列表 .<br/>
 */
public interface IRescueOrderFormListView extends IBaseView {

    void getRescueOrderFormListSuccess(RescueOrderFormListBody rescueOrderFormListBody);

    void getRescueOrderFormListFailure(String message);
}
