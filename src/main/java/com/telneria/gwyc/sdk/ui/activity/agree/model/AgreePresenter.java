/*
 * Connects IAgreeView to AgreeModel: submitFlow hands the bean to the model and turns the callback
 * into submitSuccess or submitFailure on the view. Each callback path first checks getView(), so
 * nothing is called once the view is gone.
 */
package com.telneria.gwyc.sdk.ui.activity.agree.model;

import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class AgreePresenter extends BasePresenter<IAgreeView> implements IAgreePresenter {

    private AgreeModel agreeModel;

    public AgreePresenter(IAgreeView view) {
        super(view);
        agreeModel = new AgreeModel();
    }

    @Override
    public void submitFlow(SubmitFlowBean submitFlowBean) {
        agreeModel.submitApply(submitFlowBean, new RxCallBack<BaseJsonData>() {
            @Override
            public void onSuccess(BaseJsonData data) {
                if(getView() != null) {
                    try {
                        // A reply that reports isSucc() false passes the server's own message to
                        // the view. Any exception in this block, including one thrown by the view
                        // callback, falls back to the fixed support-contact text.
                        if (data.isSucc()) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFailure(data.getMessage());
                        }
                    } catch (Exception e) {
                        getView().submitFailure("数据异常，请联系客服");
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null) {
                    getView().submitFailure("数据异常，请联系客服");
                }
            }
        });
    }
}
