/*
 * Actions the proof-upload screen calls on its presenter. The upload and OCR calls take faceSide,
 * and the matching view callbacks hand faceSide back, so the screen can tell which card side a
 * result belongs to.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.io.File;
import java.util.List;

public interface IUploadingProvePresenter extends IBasePresenter {

    void getRealName(String userName, String certificateCard, String imageFrontUri, String imageReverseUri, String token);

    void getUploadApprove(String bizType);

    void getSaveApproveInfo(String bizType, String ticketId);

    void getUploadFile(List<File> fileList, String bizType);

    void getUploadImage(File file, String faceSide);

    void getOcrDiscern(String imageUri, String faceSide, String bizType);

}
