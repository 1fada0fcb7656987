/*
 * View contract for the feedback screen, with success and failure methods for each presenter
 * action; failures carry a message string, an upload success carries the DataUploadFiles result,
 * and the configuration arrives as FeedbackConfigData.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.FeedbackConfigData;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IFeedBackView extends IBaseView {
    void showError(String error);
    void getQuestionFeedBackSuccess();
    void getQuestionFeedBackFailure(String error);
    void getUpLoadFilesSuccess(DataUploadFiles files);
    void getUploadFilesFailure(String error);
    void showSubmitResult(String error);
    void getComplaintSuccess();
    void getComplaintFailure(String error);
    void showFeedbackConfig(FeedbackConfigData data);
}
