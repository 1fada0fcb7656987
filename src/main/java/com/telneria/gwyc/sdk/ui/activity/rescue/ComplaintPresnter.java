/*
 * Asks ComplaintModel for a rescue order's complaint and reports the outcome to the attached view.
 * A successful bean goes to getComplaintSuccess. An unsuccessful bean's message, or a failure's
 * message, goes to getComplaintFailure.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class ComplaintPresnter extends BasePresenter<IComplaintView> implements IComplaintPresenter {

    private ComplaintModel complaintModel;


    public ComplaintPresnter(IComplaintView iBaseView) {
        super(iBaseView);
        complaintModel = new ComplaintModel();
    }

    @Override
    public void getComplaint(String order_no) {
        complaintModel.getComplaintResult(order_no, new RxCallBack<ComplaintBean>() {
            @Override
            public void onSuccess(ComplaintBean bean) {
                // Replies that arrive with no view attached are dropped.
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getComplaintSuccess(bean);
                    } else {
                        getView().getComplaintFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // This includes the login message that the model sends when no token is
                    // stored.
                    getView().getComplaintFailure(throwable.getMessage());
                }
            }
        });
    }
}
