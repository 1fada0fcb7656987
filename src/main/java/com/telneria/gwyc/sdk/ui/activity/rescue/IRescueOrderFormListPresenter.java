/*
 * Presenter contract that requests a page of rescue orders by staff id, orgId, page number and
 * order type.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

/**
 * 描述：救援订单列表. <br/>
 */
public interface IRescueOrderFormListPresenter extends IBasePresenter {

    void getRescueOrderFormList(String staffId, String orgId, int pageNum, int orderType);
}
