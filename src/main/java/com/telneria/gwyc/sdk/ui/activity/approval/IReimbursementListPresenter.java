/*
 * Single-request presenter contract the reimbursement list uses to fetch one page of unfinished
 * trips.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IReimbursementListPresenter extends IBasePresenter {
  void getUnFinishedRoute(String routeId,String approverType, String approverStatus,String isTask,String offsetPage);
}
