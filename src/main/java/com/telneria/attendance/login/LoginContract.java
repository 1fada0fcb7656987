/*
 * MVP contract for login: IModel issues the network calls and reports through RxCallBack,
 * IPresenter offers password login and the user-info fetch, and IView receives success or a
 * failure message for each of the two steps.
 */
package com.telneria.attendance.login;

import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

import java.util.List;

public interface LoginContract {

    interface IModel {
        /**
         * Takes the plain password; LoginModel hashes it before it is sent.
         */
        void loginWithPwd(String mobile, String plainPassword,  RxCallBack<DataLogin> callBack);
        void getUserCenterInfo( RxCallBack<DataGetUserCenterInfo> back);

        void queryUserEmployeeList( RxCallBack<List<UserEmployee.UserEmployeeList>> back);
    }

    interface IView extends IBaseView {

        /**
         * 登录成功
         */
        void loginWithPwdSucc();

        /**
         * 登录失败
         */
        void loginWithPwdFail(String result);

        /**
         * 获取用户信息成功
         */
        void userInfoSuccess();

        /**
         * 获取用户信息失败
         */
        void userInfoFail(String result);

    }

    interface IPresenter  extends IBasePresenter{
         void loginWithPwd(String phoneNumber, String plainPassword);
        void getUserCenterInfo(boolean isDefaultCompany);
    }
}
