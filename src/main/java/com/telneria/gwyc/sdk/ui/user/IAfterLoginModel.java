/*
 * Data-access contract for the post-login screen. Network requests for user info, a company's
 * approval settings, unread messages and the car-lease H5 URL each report through an RxCallBack.
 * Three methods save, read and delete JSON stored locally, keyed by a Class argument.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCarLeaseH5Url;
import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;
import com.telneria.gwyc.sdk.entity.bean.MessageInfoBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IAfterLoginModel {
    void getDataUserInfo(RxCallBack<BaseResult> rxCallBack);

    void getApprovalCompanySetting(String companyId, RxCallBack<CompanySetBean> rxCallBack);

    void getUnreadMessageList(RxCallBack<MessageInfoBean> rxCallBack);

    void saveJsonToLocal(Class<?> clazz, String json);

    <T> T getJsonFromLocal(Class<T> clazz);

    void deleteJsonLocal(Class<?> clazz);

    void getCarLeaseH5Url(RxCallBack<DataCarLeaseH5Url> rxCallBack);
}
