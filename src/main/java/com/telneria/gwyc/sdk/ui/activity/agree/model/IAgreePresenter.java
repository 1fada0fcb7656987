/*
 * Presenter contract for the agree screen: a single call that submits a SubmitFlowBean.
 */
package com.telneria.gwyc.sdk.ui.activity.agree.model;

import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IAgreePresenter extends IBasePresenter {
    void submitFlow(SubmitFlowBean submitFlowBean);
}
