/*
 * Declares the data calls behind the feedback feature. They submit a categorized text report with
 * image references, upload files, post a free-form parameter map, file a complaint against a
 * referenced id and load the feedback configuration, and each call reports its result
 * asynchronously through an RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.FeedbackConfigData;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IFeedBackModel {
    void questionFeedBack(String category, String content, List<String> imgs, RxCallBack<BaseResult> rxCallBack);

    void upLoadFiles(List<File> files, RxCallBack<DataUploadFiles> rxCallBack);

    void submitInfo(Map<String, Object> params, RxCallBack<BaseResult> rxCallBack);

    void upComplaint(String category, String refProjId, RxCallBack<BaseResult> rxCallBack);

    void getFeedbackConfig(RxCallBack<FeedbackConfigData> rxCallBack);
}
