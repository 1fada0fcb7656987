/*
 * Connects the login view to LoginModel and routes each response to the matching IView method:
 * first the password login, then the user-info fetch. When the user-info fetch succeeds, it also
 * starts an employee-list request and tells the view of success without waiting for that list. A
 * non-empty list is cached as JSON under "user_company_list".
 */
package com.telneria.attendance.login;

import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.GsonUtils;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginContract.IView> implements LoginContract.IPresenter {
    private LoginModel model;

    public LoginPresenter(LoginContract.IView iView) {
        super(iView);
        model = new LoginModel();
    }


    @Override
    public void loginWithPwd(String phoneNumber, String plainPassword) {
        model.loginWithPwd(phoneNumber, plainPassword, new RxCallBack<DataLogin>() {
            @Override
            public void onSucessed(DataLogin data) {
                // The response can arrive after the view has detached; the result is then dropped.
                if (getView() == null) {
                    return;
                }
                // Null data calls neither loginWithPwdSucc nor loginWithPwdFail.
                if (data != null) {
                    if (data.isSucc()) {
                        getView().loginWithPwdSucc();
                    }else {
                        getView().loginWithPwdFail(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                if (getView() == null) {
                    return;
                }
                getView().loginWithPwdFail(error.getMessage());
            }
        });
    }

    @Override
    public void getUserCenterInfo(boolean isDefaultCompany) {

        model.getUserCenterInfo( new RxCallBack<DataGetUserCenterInfo>() {
            @Override
            public void onSucessed(DataGetUserCenterInfo data) {
                // Null data counts as a failure with a null message.
                if (data == null) {
                    getView().userInfoFail(null);
                    return;
                }
                if (data.isSucc()) {

                    // Fired before userInfoSuccess and not awaited, so the list can arrive after
                    // the login screen has finished.
                    queryUserEmployeeList();
                    getView().userInfoSuccess();
                } else {
                    getView().userInfoFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                getView().userInfoFail(error.getMessage());
            }
        });
    }



    public void  queryUserEmployeeList(){
        model.queryUserEmployeeList( new RxCallBack<List<UserEmployee.UserEmployeeList>>() {
            @Override
            public void onSucessed(List<UserEmployee.UserEmployeeList> list) {
                // A null or empty list writes nothing, leaving any earlier cached value in place.
                if (list!=null && list.size()>0){
                    ApplicationCache.saveString("user_company_list",GsonUtils.toJson(list));
                }
            }

            // Failures change nothing in the cache and reach no view method.
            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {

            }
        });
    }
}
