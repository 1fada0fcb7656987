/*
 * Declares the MVP roles for cancelling a leave by id: the model reports a CancelLeaveData through
 * its callback, and the view gets either that data or a failure message.
 */
package com.telneria.attendance.mvp.contract;

import com.telneria.attendance.bean.CancelLeaveData;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

public interface ICancelLeaveContract {

    interface IView extends IBaseView {
        void cancelLeaveSuccess(CancelLeaveData cancelLeaveData);

        void cancelLeaveFail(String message);

    }


    interface IModel {
        void cancelLeave(String id, RxCallBack<CancelLeaveData> callBack);

    }


    interface IPresenter extends IBasePresenter {
        void cancelLeave(final String id);
    }


}
