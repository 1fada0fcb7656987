/*
 * Presenter for the manual-audit screen: it passes each request to its own ManpowerAuditModel and
 * turns the callback into one of the view's success or failure calls. A response counts as success
 * only when isSucc is set; otherwise the server message goes to the failure callback, and
 * transport errors arrive through onFailed with the exception message. A result that arrives when
 * getView() is null is dropped.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.io.File;

public class ManpowerAuditPresenter extends BasePresenter<IManpowerAuditView> implements IManpowerAuditPresenter {


    private ManpowerAuditModel manpowerAuditModel;

    public ManpowerAuditPresenter(IManpowerAuditView baseView) {
        super(baseView);
        // The model is created here rather than passed in, so each presenter owns its own model
        // instance.
        manpowerAuditModel = new ManpowerAuditModel();
    }


    @Override
    public void getUploadImage(File file) {
        manpowerAuditModel.getUploadImage(file, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                // A null view means there is no screen to report to, so the result is discarded.
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // The data is converted with String.valueOf, so the view always receives
                        // text; a null data field arrives as the string "null".
                        getView().getUploadImageSuccess(String.valueOf(bean.getData()));
                    } else {
                        getView().getUploadImageFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable exception) {
                if (getView() != null) {
                    getView().getUploadImageFailure(exception.getMessage());
                }
            }

        });
    }

    @Override
    public void getUploadPapersImage(String handCardUri) {
        manpowerAuditModel.getUploadPapersImage(handCardUri, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // Submitting the papers needs only a yes or no, so no data is passed on.
                        getView().getUploadPapersImageSuccess();
                    } else {
                        getView().getUploadPapersImageFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable exception) {
                if (getView() != null) {
                    getView().getUploadPapersImageFailure(exception.getMessage());
                }
            }

        });

    }


}
