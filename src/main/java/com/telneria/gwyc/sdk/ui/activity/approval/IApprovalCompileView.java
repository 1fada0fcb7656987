/*
 * View callbacks for the approval-editing screen, one success and one failure method for the list
 * load and for deletion.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.entity.bean.ApprovalCompileBean;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IApprovalCompileView extends IBaseView {
  void getApprovalCompileSuccess(ApprovalRouteBean bean);

  /**
   * Both failure callbacks receive only a message string.
   */
  void getApprovalCompileFailure(String msg);

  void deleteApprovalSuccess(ApprovalCompileBean bean);

  void deleteApprovalFailure(String msg);
}
