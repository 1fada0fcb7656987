/*
 * Network operations behind the proof-upload flow: submitting name, ID number and both card image
 * URIs, starting and saving a face verification, uploading files or a single image, and running
 * OCR on an uploaded image. Every operation returns its result asynchronously through an
 * RxCallBack rather than as a return value.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.io.File;
import java.util.List;

public interface IUploadingProveModel {

    void getRealName(String userName, String certificateCard, String imageFrontUri, String imageReverseUri, String token, RxCallBack<BaseResult> callBack);

    void getUploadApprove(String bizType, RxCallBack<FaceApproveBean> callBack);

    void getSaveApprove(String bizType, String ticketId, RxCallBack<BaseResult> callBack);

    void getUploadFile(List<File> fileList, RxCallBack<DataUploadFiles> callBack);

    void getUploadImage(File file, RxCallBack<BaseResult> callBack);

    void getOrcDiscern(String imageUri, String faceSide, String bizType, RxCallBack<BaseResult> callBack);

}
