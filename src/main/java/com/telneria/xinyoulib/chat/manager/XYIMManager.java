package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.UserBusinessInfo;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.platform.http.code.entity.Company;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user center's calls of the chat screens: a user's profile as the signed-in user sees it, a
 * user's business card, the user's companies with their departments and staff, the staff search. Answers arrive on the main thread.
 */
public class XYIMManager {

    private static final XYIMManager INSTANCE = new XYIMManager();

    public static XYIMManager getInstance() {
        return INSTANCE;
    }

    public void getUserInfo(String userId, OnResponseCallback<UserInfo> callback) {
        call(XYRetrofitApi.getXYApiService().getUserInfo(userId), callback);
    }

    public void getUserBusinessInfo(String userId, OnResponseCallback<UserBusinessInfo> callback) {
        call(XYRetrofitApi.getXYApiService().getUserBusinessInfo(userId), callback);
    }

    /** The companies the user works for. */
    public void getUserAllCompany(OnResponseCallback<List<Company>> callback) {
        call(XYRetrofitApi.getXYApiService().getUserAllCompany(), callback);
    }

    /** One level of a company: the sub-departments of a department (the top ones without it) and its staff. */
    public void getZtSysDepartmentAndEmployees(String enterpriseId, String departId, OnResponseCallback<List<XYDPVO>> callback) {
        call(XYRetrofitApi.getXYApiService().getDepartmentAndEmployees(enterpriseId, departId), callback);
    }

    /** The staff of the user's companies whose name, company or department holds the key. */
    public void searchStaff(String key, OnResponseCallback<List<Contact>> callback) {
        call(XYRetrofitApi.getXYApiService().searchStaff(key), callback);
    }

    static <T> void call(Single<BaseRes<T>> request, OnResponseCallback<T> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<T>() {
                    @Override
                    public void doSuccess(T data) {
                        callback.success(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        callback.error(e.errorCode, e.message);
                    }
                });
    }
}
