/*
 * Reports a route detail request: the approval bean on success, or an error code and message.
 */
package com.telneria.gwyc.sdk.opensdk;

import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;

public interface OnRequestRouteDetailCallback {

    void onSuccess(ApprovalRouteBean.ApprovalBean bean);

    void onFailure(int errorCode, String errorMsg);
}
