/*
 * Callbacks for one page of unfinished trips, either the parsed data or a failure message string.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IReimbursementListView extends IBaseView {
  void getUnFinishedRouteSucc(DataApprovalList.DataBeanX data);

  void getUnFinishedRouteFail(String exception);

}
