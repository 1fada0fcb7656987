/*
 * Model contract that fetches one page of rescue orders by staff id, user id, page number and
 * order type.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.body.RescueOrderFormListBody;
import com.telneria.gwyc.sdk.net.RxCallBack;

/**
 * 描述：救援订单列表 .<br/>
 */
public interface IRescueOrderFormListModel {

    void getRescueOrderFormList(String staffId, String userId, int pageNum, int orderType, RxCallBack<RescueOrderFormListBody> callBack);

}
