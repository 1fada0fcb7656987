/*
 * Forwards template-info and start-approval requests to a MyApprovalModel and maps each callback
 * onto the view. A response whose code is 200 goes to the success method with the whole result;
 * any other code, or a transport failure, goes to the fail method with a message. Every callback
 * first checks that a view is still attached and drops the result if not.
 */
package com.telneria.approval.mvp;

import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.bean.base.BaseResponseResult;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

public class MyApprovalPresenter extends BasePresenter<MyApprovalContract.IView> implements MyApprovalContract.IPresenter {

    private static final String TAG = MyApprovalPresenter.class.getSimpleName();
    private MyApprovalContract.IModel model;

    public MyApprovalPresenter(MyApprovalContract.IView iView) {
        super(iView);
        // The model is built here rather than passed in, so each presenter owns its own instance.
        this.model = new MyApprovalModel();
    }

    @Override
    public void getTemplateInfo(String templateId) {
        model.getTemplateInfo(templateId, new RxCallBack<BaseResponseResult<TemplateInfo.Response>>() {
            @Override
            public void onSucessed(BaseResponseResult<TemplateInfo.Response> result) {
                // The response can arrive after the view is gone, so a null view ends the callback
                // without touching the UI.
                if (getView() == null) {
                    return;
                }
                // Only code 200 counts as success; a delivered response with any other code is
                // passed on as a failure carrying the server's message.
                if (result.code == 200) {
                    getView().getTemplateInfoSuccess(result);
                } else {
                    getView().getTemplateInfoFail(result.message);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) {
                    return;
                }
                getView().getTemplateInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void startApproval(StartApprovalBean.Request request) {
        model.startApproval(request, new RxCallBack<BaseResponseResult<Void>>() {
            @Override
            public void onSucessed(BaseResponseResult<Void> result) {
                if (getView() == null) {
                    return;
                }
                if (result.code == 200) {
                    getView().startApprovalSuccess(result);
                } else {
                    getView().startApprovalFail(result.message);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) {
                    return;
                }
                getView().startApprovalFail(e.getMessage());
            }
        });
    }
}
