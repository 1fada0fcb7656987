/*
 * Callbacks through which the approval presenter hands results back to the screen, grouped into
 * success and failure pairs. Every failure method takes a single string. Success methods carry
 * typed result objects, a raw JSONObject for the rental-car list, two flags for the company
 * settings, or nothing for the two no-apply-for calls.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import org.json.JSONObject;

public interface IApprovalView extends IBaseView {
  /**
   * Has the same signature as the reimbursement list view's callback, so both screens receive the
   * same DataApprovalList payload.
   */
  void getUnFinishedRouteSucc(DataApprovalList.DataBeanX data);

  void getUnFinishedRouteFail(String exception);

  void getNewFinishRouteSuccess(ApprovalRouteBean bean);

  void getNewFinishRouteFailure(String msg);

  void getNoApplyForSuccess();

  void getNoApplyForFailure(String msg);

  void getUseCarNoApplyForSuccess();

  void getUseCarNoApplyForFailure(String msg);



  void getShareSuccess(String result);

  void getShareFailure(String msg);

  void getCancellationSuccess(DataRouteInfo bean);

  void getCancellationFailure(String msg);

  void getCarRentListFailure(String msg);

  /**
   * The rental-car list arrives as an unparsed JSONObject, unlike the typed beans used by the
   * other callbacks.
   */
  void getCarRentListSuccess(JSONObject jsonobj);

  void cancelCarRentListFailure(String msg);

  void cancelCarRentListSuccess(BaseResult bean);

  void dropCarRentListFailure(String msg);

  void dropCarRentListSuccess(BaseResult bean);

  /**
   * The company-setting result comes as two booleans, the second named isOpenPrivate.
   */
  void getCompanySettingSucc(boolean b, boolean isOpenPrivate);

  void getCompanySettingFail(String exception);
}
