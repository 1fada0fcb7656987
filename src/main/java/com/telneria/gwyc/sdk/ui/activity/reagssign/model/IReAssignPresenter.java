/*
 * Declares the presenter call that starts a reassignment request from a ReAssignBean.
 */
package com.telneria.gwyc.sdk.ui.activity.reagssign.model;

import com.telneria.gwyc.sdk.entity.bean.ReAssignBean;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IReAssignPresenter extends IBasePresenter {

    void reassignApply(ReAssignBean bean);
}
