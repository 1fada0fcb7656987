/*
 * Callbacks the manual-audit presenter uses to report an image upload result and the later
 * submission of the uploaded hand card image.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IManpowerAuditView extends IBaseView {

    void getUploadImageSuccess(String imageUri);

    void getUploadImageFailure(String message);

    void getUploadPapersImageSuccess();

    void getUploadPapersImageFailure(String message);

}
