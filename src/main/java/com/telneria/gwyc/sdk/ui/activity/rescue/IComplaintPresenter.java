/*
 * Presenter contract that requests the complaint result for one order number.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

/**
 * 描述：投诉 .<br/>
 */
public interface IComplaintPresenter extends IBasePresenter {

    void getComplaint(String orderNo);
}
