/*
 * Presenter for the real-name state screen that passes face-approval requests to a
 * RealNameStateModel and turns each asynchronous result into a callback on the attached
 * IRealNameStateView. Both operations work the same way: a success flag on the response chooses
 * between the view's success and failure callbacks, and a transport error goes to the failure
 * callback with the throwable's message.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class RealNameStatePresenter extends BasePresenter<IRealNameStateView> implements IRealNameStatePresenter {

    /**
     * One model instance per presenter, shared by both requests.
     */
    private RealNameStateModel realNameStateModel = new RealNameStateModel();

    public RealNameStatePresenter(IRealNameStateView realNameStateView) {
        super(realNameStateView);
    }

    @Override
    public void getUploadApprove(String bizType) {
        realNameStateModel.getUploadApprove(bizType, new RxCallBack<FaceApproveBean>() {
            @Override
            public void onSuccess(FaceApproveBean faceApproveBean) {
                // A result that arrives while getView() returns null is dropped, and no callback
                // runs.
                if (getView() != null) {
                    if (faceApproveBean.isSucc()) {
                        getView().getUpLoadApproveSuccess(faceApproveBean);
                    } else if (faceApproveBean.getCode()==207){
                        getView().getUploadApproveOther();
                    }else {
                        getView().getUpLoadApproveFailure(faceApproveBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getUpLoadApproveFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Unlike getUploadApprove, this has no special code: any non-success response is a failure
     * carrying its message.
     */
    @Override
    public void getSaveApproveInfo(String bizType, String ticketId) {
        realNameStateModel.getSaveApproveInfo(bizType, ticketId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        getView().getSaveApproveSuccess();
                    } else {
                        getView().getSaveApproveFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Network or parse errors come as a ResponseThrowable and reach the same failure
                // callback as a rejected response, so the view cannot tell the two apart.
                if (getView() != null) {
                    getView().getSaveApproveFailure(throwable.getMessage());
                }
            }
        });
    }
}
