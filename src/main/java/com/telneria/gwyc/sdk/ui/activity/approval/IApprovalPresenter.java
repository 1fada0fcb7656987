/*
 * Presenter contract for the approval screens: it loads unfinished and finished trips, handles
 * unapplied trips and rental-car lists, and shares, cancels, withdraws or drops applications.
 * Results are not returned; each operation reports back through view callbacks.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IApprovalPresenter extends IBasePresenter {
  /**
   * Has the same parameters as IReimbursementListPresenter.getUnFinishedRoute, with the page
   * passed as a string.
   */
  void getUnFinishedRoute(String routeId,String approverType, String approverStatus,String isTask, String offsetPage);

  void getNewFinishRoute(String approverType, String approverStatus,
      String passengerNamexz, String isMy, String isOver,
      String isCurrentCompany, String startTime, String endTime,String isCopy);

  void getNoApplyFor(String driverName);

  void getUseCarNoApplyFor(String driverName);

  /**
   * status is the only int parameter in this interface; every other value is passed as a string.
   */
  void getRentCarList(String routeIds,int status);

  void getShare(String routeId);

  void getCancellation(String taskId);

  void cancelApply(String applyId);

  void dropApply(String applyId);
}
