/*
 * Defines the three roles of the approval-start screen: the view receives template-info and
 * start-approval outcomes, the presenter takes the user's requests, and the model performs them
 * and reports back through an RxCallBack.
 */
package com.telneria.approval.mvp;

import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.bean.base.BaseResponseResult;
import com.telneria.commonHrm.network.rx.RxCallBack;

public class MyApprovalContract {

    public interface IView extends IBaseView {

        void getTemplateInfoSuccess(BaseResponseResult<TemplateInfo.Response> result);

        void getTemplateInfoFail(String message);

        void startApprovalSuccess(BaseResponseResult<Void> result);

        void startApprovalFail(String message);
    }

    public interface IPresenter extends IBasePresenter {

        void getTemplateInfo(String templateId);

        void startApproval(StartApprovalBean.Request request);
    }

    /**
     * Each model call returns nothing; its result arrives later through the callback, which the
     * presenter turns into a success or fail call on the view.
     */
    public interface IModel {

        void getTemplateInfo(String templateId, RxCallBack<BaseResponseResult<TemplateInfo.Response>> rxCallBack);

        void startApproval(StartApprovalBean.Request request, RxCallBack<BaseResponseResult<Void>> rxCallBack);
    }
}
