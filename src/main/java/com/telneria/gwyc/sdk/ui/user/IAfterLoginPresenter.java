/*
 * Presenter contract for the post-login flow. It mixes calls that start work (getMessageList,
 * getH5Url, and getUserInfo with a check flag and an OnUserInitListener) with synchronous getters
 * for RedInfoBean and DataUserInfoBean.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.RedInfoBean;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.opensdk.OnUserInitListener;

public interface IAfterLoginPresenter extends IBasePresenter {


    void getMessageList();
    RedInfoBean getRedInfoBean();
    void getH5Url();


    void getUserInfo(boolean isCheck, OnUserInitListener callback);
    DataUserInfoBean getDataUserInfo();
    void cleanUserInfo();
}
