/*
 * Callbacks through which the presenter hands the activity a loaded page or an error message.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IApplyRouteListListView extends IBaseView {

    void getBatchApplyRouteListSucc(ApprovalRouteBean.ApprovalBean bean);

    void getBatchApplyRouteListFail(String ex);

}
