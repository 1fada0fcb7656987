/*
 * Data-access contract that loads a paged, filtered list of approvals and deletes approvals by id,
 * with each result delivered asynchronously through an RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.entity.bean.ApprovalCompileBean;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.List;

public interface IApprovalCompileModel {
  /**
   * Every filter and the page and size values are passed as strings; the callback receives an
   * ApprovalRouteBean.
   */
  void getApprovalList(String approverName,String passengerName,String approverType,String approverStatus,String isTask,String page,String size, RxCallBack<ApprovalRouteBean> callBack);

  void deleteApprovalCompile(List<String> approverIds, RxCallBack<ApprovalCompileBean> callBack);

}
