/*
 * Presenter contract for the approval-editing screen: a filtered, paged list request and a delete
 * of approvals by id.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.util.List;

public interface IApprovalCompilePresenter extends IBasePresenter {
  /**
   * Takes the same string filters as the model's list call, but no callback; results go to the
   * view instead.
   */
  void getApprovalCompile(String approverName,String passengerName,String approverType,String approverStatus,String isTask,String page,String size);

  void deleteApprovalCompile(List<String> approverIds);

}
