/*
 * Forwards each feedback action to FeedBackModel and maps the outcome onto IFeedBackView. Every
 * callback checks getView() first, so results for a view that has gone are dropped. A parsed
 * response with isSucc() false and a network failure take the same failure path; the first carries
 * the response's message and the second the exception's message. Upload, question feedback and
 * complaint each have their own success and failure methods, while the config fetch and the
 * free-form submit both report failures through showError.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.FeedbackConfigData;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<IFeedBackView> implements IFeedBackPresenter {

    /**
     * The model keeps no state, so one instance serves every request this presenter makes.
     */
    private FeedBackModel feedBackModel = new FeedBackModel();

    public FeedBackPresenter(IFeedBackView iFeedBackView) {
        super(iFeedBackView);
    }



    /**
     * Uploads all files in one request; the view receives either the whole DataUploadFiles result
     * or a failure message.
     */
    @Override
    public void getUploadFiles(List<File> files) {
        feedBackModel.upLoadFiles(files, new RxCallBack<DataUploadFiles>() {
            @Override
            public void onSuccess(DataUploadFiles dataUploadFiles) {
                if (getView() != null){
                    if (dataUploadFiles.isSucc()){
                        getView().getUpLoadFilesSuccess(dataUploadFiles);
                    }else {
                        getView().getUploadFilesFailure(dataUploadFiles.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null){
                    getView().getUploadFilesFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getQuestionFeedBack(String content, String contact, List<String> picIds) {
        // The contact argument is sent as the model's phone field.
        feedBackModel.questionFeedBack(content, contact, picIds, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        getView().getQuestionFeedBackSuccess();
                    } else {
                        getView().getQuestionFeedBackFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null){
                    getView().getQuestionFeedBackFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getUpComplaint(String orderNo, String content) {
        // Sends the order number and complaint text; the view learns only success or the failure
        // message.
        feedBackModel.upComplaint(orderNo, content, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        getView().getComplaintSuccess();
                    } else {
                        getView().getComplaintFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getComplaintFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getFeedbackConfigInfo() {
        feedBackModel.getFeedbackConfig(new RxCallBack<FeedbackConfigData>() {
            @Override
            public void onSuccess(FeedbackConfigData data) {

                if (getView() == null){
                    return;
                }

                // Config rejection and network failure both land in showError rather than in a
                // config-specific failure method.
                if (data.isSucc()){
                    getView().showFeedbackConfig(data);
                }else {
                    getView().showError(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void submit(Map<String, Object> paramMap) {
        feedBackModel.submitInfo(paramMap,new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() == null){
                    return;
                }
                if (data.isSucc()){
                    // A successful submit also passes the response's message, so the text shown on
                    // success comes from the server.
                    getView().showSubmitResult(data.getMessage());
                }else {
                    getView().showError(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().showError(e.message);
                }

            }
        });
    }
}
