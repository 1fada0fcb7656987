/*
 * Sends a reject submission through AgreeModel's submitApply and turns the reply into one of the
 * view's two callbacks. A reply flagged successful calls submitSuccess, and an unsuccessful one
 * passes the server's message to submitFailure. A network failure, or an exception while reading
 * the reply, gives submitFailure a fixed customer-service text instead.
 */
package com.telneria.gwyc.sdk.ui.activity.reject.model;

import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.agree.model.AgreeModel;

public class RejectPresenter extends BasePresenter<IRejectView> implements IRejectPresenter {

    private AgreeModel agreeModel;

    public RejectPresenter(IRejectView iBaseView) {
        super(iBaseView);
        agreeModel = new AgreeModel();
    }


    /**
     * 同意驳回
     */
    @Override
    public void submitFlow(SubmitFlowBean submitFlowBean) {
        agreeModel.submitApply(submitFlowBean, new RxCallBack<BaseJsonData>() {
            @Override
            public void onSuccess(BaseJsonData bean) {
                // With no view attached, the reply is dropped.
                if (getView() != null) {
                    try {
                        if (bean.isSucc()) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFailure(bean.getMessage());
                        }
                    } catch (Exception exception) {
                        // Also reached when bean is null, since isSucc then throws.
                        getView().submitFailure("数据异常，请联系客服");
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // The throwable's own message is never shown; on this path the user always
                    // sees the fixed text.
                    getView().submitFailure("数据异常，请联系客服");
                }
            }
        });
    }
}
