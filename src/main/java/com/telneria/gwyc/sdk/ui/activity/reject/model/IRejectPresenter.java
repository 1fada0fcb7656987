/*
 * Presenter contract for the reject screen: one call that submits a flow bean.
 */
package com.telneria.gwyc.sdk.ui.activity.reject.model;

import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IRejectPresenter extends IBasePresenter {
    void submitFlow(SubmitFlowBean submitFlowBean);
}
