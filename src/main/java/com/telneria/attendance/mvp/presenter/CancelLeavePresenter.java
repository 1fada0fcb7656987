/*
 * Cancels a leave request by its code and reports the result to the view. A reply with code 200
 * passes the whole CancelLeaveData to cancelLeaveSuccess. Any other code calls cancelLeaveFail
 * with the server message, and a transport failure calls it with the throwable's message.
 */
package com.telneria.attendance.mvp.presenter;

import com.telneria.attendance.bean.CancelLeaveData;
import com.telneria.attendance.model.CancelLeaveModel;
import com.telneria.attendance.mvp.contract.ICancelLeaveContract;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

import org.json.JSONException;

public class CancelLeavePresenter extends BasePresenter<ICancelLeaveContract.IView> implements ICancelLeaveContract.IPresenter {
    private CancelLeaveModel model = new CancelLeaveModel();

    public CancelLeavePresenter(ICancelLeaveContract.IView mView) {
        super(mView);
    }

    @Override
    public void cancelLeave(String leaveCode) {
        model.cancelLeave(leaveCode, new RxCallBack<CancelLeaveData>() {
            @Override
            public void onSucessed(CancelLeaveData cancelLeaveData) throws JSONException {
                // A reply that arrives after the view has detached is dropped.
                if (getView() == null) {
                    return;
                }
                if (cancelLeaveData.code == 200) {
                    getView().cancelLeaveSuccess(cancelLeaveData);
                } else {
                    // The server's message is passed through as is, so it may be empty when the
                    // server sends none.
                    getView().cancelLeaveFail(cancelLeaveData.message);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().cancelLeaveFail(throwable.getMessage());
                }
            }
        });
    }
}
