/*
 * Results the proof-upload presenter delivers to its screen, with a success and a failure callback
 * for each operation; failures carry a message. Image upload and OCR results echo back the
 * faceSide and image URI, so one screen can handle front and reverse card images through the same
 * callbacks; starting a verification also has a third outcome, getUploadApproveOther.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.entity.bean.OcrDiscernBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IUploadingProveView extends IBaseView {

    void getUploadFileSuccess(DataUploadFiles dataFiles, String faceSide);

    void getUploadFileFailure(String message);

    void getRealNameSuccess();

    void getRealNameFailure(String message);

    void getUpLoadApproveSuccess(FaceApproveBean aproveBean);

    void getUploadApproveOther();

    void getUpLoadApproveFailure(String message);

    void getSaveApproveSuccess();

    void getSaveApproveFailure(String message);

    void getUploadImageSuccess(String imageUri, String faceSide);

    void getUploadImageFailure(String message);

    void getOcrDiscernSuccess(OcrDiscernBean ocrDiscernBean, String imageUri, String faceSide);

    void getOcrDiscernFailure(String message);

}
