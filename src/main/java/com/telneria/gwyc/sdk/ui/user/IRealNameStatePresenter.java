/*
 * Presenter actions the real-name state screen calls to start a face verification or to save its
 * ticket.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IRealNameStatePresenter extends IBasePresenter {

    void getUploadApprove(String bizType);

    void getSaveApproveInfo(String bizType, String ticketId);

}
