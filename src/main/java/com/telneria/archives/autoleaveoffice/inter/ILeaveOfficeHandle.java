/*
 * Contract for handling a leave-office record, split into presenter, model and view roles. Four
 * operations, detail, confirm, recommit and commit, appear in IPresenter without a callback and in
 * IModel with an RxCallBack typed to the detail response. IView has one success method and one
 * error method for each operation. Success methods receive the full response envelope, while error
 * methods receive only a message string.
 */
package com.telneria.archives.autoleaveoffice.inter;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

/**
 * 接口类
 */
public interface ILeaveOfficeHandle {
    interface IPresenter extends IBasePresenter {

        void detail(String quitEmployeeRecordCode);

        /**
         * Only confirm takes a department code next to the record code.
         */
        void confirm(String quitEmployeeRecordCode,String quitOperationDeptCode);

        /**
         * recommit and commit send the whole DataBean, with its department, employee and item
         * lists, instead of single codes.
         */
        void recommit(LeaveOfficeHandleDetailResponseBean.DataBean data);

        void commit(LeaveOfficeHandleDetailResponseBean.DataBean data);
    }

    interface IModel  {
        /**
         * Every model callback is typed to LeaveOfficeHandleDetailResponseBean, even for confirm,
         * recommit and commit.
         */
        void detail(String quitEmployeeRecordCode, RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack);

        void confirm(String quitEmployeeRecordCode,String quitOperationDeptCode,RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack);

        void recommit(LeaveOfficeHandleDetailResponseBean.DataBean data,RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack);

        void commit(LeaveOfficeHandleDetailResponseBean.DataBean data,RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack);
    }

    interface IView extends IBaseView {

        /**
         * Each success method receives the whole envelope, including code and message, not just
         * its data.
         */
        void detailSuccess(LeaveOfficeHandleDetailResponseBean data);

        /**
         * Error methods receive only a string, so the view never sees the response code on
         * failure.
         */
        void detailError(String message);

        void confirmSuccess(LeaveOfficeHandleDetailResponseBean data);

        void confirmError(String message);

        void recommitSuccess(LeaveOfficeHandleDetailResponseBean data);

        void recommitError(String message);

        void commitSuccess(LeaveOfficeHandleDetailResponseBean data);

        void commitError(String message);
    }
}
