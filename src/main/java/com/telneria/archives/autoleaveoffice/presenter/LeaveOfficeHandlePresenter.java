/*
 * Each of the four calls passes the model a callback built by callBack() around a small Reply that
 * names which pair of view methods to use. callBack() holds the shared rules: drop the answer when
 * the view is gone, count only a body with code 200 and data as success, and pass the server's
 * message, or the throwable's, to the error side. Adding a call takes one model method and one
 * Reply pair, with no change to those rules.
 */
package com.telneria.archives.autoleaveoffice.presenter;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.archives.autoleaveoffice.inter.ILeaveOfficeHandle;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

/**
 * Hands each call to the model and its answer to the view's matching success or error method;
 * an answer whose code is not 200 is an error with the server's message.
 */
public class LeaveOfficeHandlePresenter extends BasePresenter<ILeaveOfficeHandle.IView> implements ILeaveOfficeHandle.IPresenter {
    /**
     * The model has no fields, so one instance serves all calls with no state between them.
     */
    private final ILeaveOfficeHandle.IModel model = new LeaveOfficeHandleModel();

    public LeaveOfficeHandlePresenter(ILeaveOfficeHandle.IView view) {
        super(view);
    }

    /**
     * Routes one kind of answer to its pair of view methods; the view is passed in, so a Reply
     * never holds it.
     */
    interface Reply {
        void success(ILeaveOfficeHandle.IView view, LeaveOfficeHandleDetailResponseBean bean);

        void error(ILeaveOfficeHandle.IView view, String message);
    }

    private RxCallBack<LeaveOfficeHandleDetailResponseBean> callBack(Reply reply) {
        return new RxCallBack<LeaveOfficeHandleDetailResponseBean>() {
            @Override
            public void onSucessed(LeaveOfficeHandleDetailResponseBean bean) {
                // The view is looked up when the answer arrives, so a screen closed mid-request
                // gets nothing.
                if (getView() == null) {
                    return;
                }
                // Example: a body with code 500 and message "busy" reaches the error side as
                // "busy"; code 200 with null data does too, with whatever message came along.
                if (bean != null && bean.code == 200 && bean.data != null) {
                    reply.success(getView(), bean);
                } else {
                    // With no body at all, the error side gets null.
                    reply.error(getView(), bean == null ? null : bean.message);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // Request failures use the throwable's message.
                    reply.error(getView(), throwable.getMessage());
                }
            }
        };
    }

    @Override
    public void detail(String quitEmployeeRecordCode) {
        model.detail(quitEmployeeRecordCode, callBack(new Reply() {
            public void success(ILeaveOfficeHandle.IView view, LeaveOfficeHandleDetailResponseBean bean) {
                view.detailSuccess(bean);
            }

            public void error(ILeaveOfficeHandle.IView view, String message) {
                view.detailError(message);
            }
        }));
    }

    @Override
    public void confirm(String quitEmployeeRecordCode, String quitOperationDeptCode) {
        // The department code goes to the model unchanged.
        model.confirm(quitEmployeeRecordCode, quitOperationDeptCode, callBack(new Reply() {
            public void success(ILeaveOfficeHandle.IView view, LeaveOfficeHandleDetailResponseBean bean) {
                view.confirmSuccess(bean);
            }

            public void error(ILeaveOfficeHandle.IView view, String message) {
                view.confirmError(message);
            }
        }));
    }

    @Override
    public void recommit(LeaveOfficeHandleDetailResponseBean.DataBean data) {
        model.recommit(data, callBack(new Reply() {
            public void success(ILeaveOfficeHandle.IView view, LeaveOfficeHandleDetailResponseBean bean) {
                view.recommitSuccess(bean);
            }

            public void error(ILeaveOfficeHandle.IView view, String message) {
                view.recommitError(message);
            }
        }));
    }

    @Override
    public void commit(LeaveOfficeHandleDetailResponseBean.DataBean data) {
        model.commit(data, callBack(new Reply() {
            public void success(ILeaveOfficeHandle.IView view, LeaveOfficeHandleDetailResponseBean bean) {
                view.commitSuccess(bean);
            }

            public void error(ILeaveOfficeHandle.IView view, String message) {
                view.commitError(message);
            }
        }));
    }
}
