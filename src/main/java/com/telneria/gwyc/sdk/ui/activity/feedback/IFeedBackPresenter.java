/*
 * Presenter contract for the feedback screen: void methods that take only the screen's inputs,
 * mirroring the model's calls without their RxCallBack parameters.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IFeedBackPresenter  extends IBasePresenter {
    void getQuestionFeedBack(String category, String content, List<String> imgs);
    void getUploadFiles(List<File> files);
    void submit(Map<String, Object> params);
    void getUpComplaint(String category, String refProjId);
    void getFeedbackConfigInfo();
}
