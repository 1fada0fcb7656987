/*
 * Network operations for the real-name state screen: requesting a face-verification start and
 * saving a finished verification ticket, each reporting asynchronously through an RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IRealNameStateModel {

    void getUploadApprove(String bizType, RxCallBack<FaceApproveBean> callBack);

    void getSaveApproveInfo(String bizType, String ticketId, RxCallBack<BaseResult> callBack);

}
