/*
 * View contract that receives either the fetched complaint data or a failure message from the
 * complaint request.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

/**
 * 描述：投诉接口 .<br/>
 */
public interface IComplaintView extends IBaseView {

    void getComplaintSuccess(ComplaintBean complaintBean);
    void getComplaintFailure(String message);
}
