/*
 * Results delivered to the real-name state screen for starting a verification and for saving its
 * ticket.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IRealNameStateView extends IBaseView {

    void getUpLoadApproveSuccess(FaceApproveBean aproveBean);

    /**
     * Third outcome of starting a verification; the real-name state screen answers it by opening
     * the manual-audit screen.
     */
    void getUploadApproveOther();

    void getUpLoadApproveFailure(String message);

    void getSaveApproveSuccess();

    void getSaveApproveFailure(String message);

}
