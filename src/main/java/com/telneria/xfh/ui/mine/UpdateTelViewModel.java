/*
 * Sends a user's phone-number change requests to the server and publishes each successful response
 * through its own single-shot live event for the screen to observe. Each public method clears one
 * shared parameter map, fills it with its form fields, and runs the API call on an IO thread with
 * results delivered on the main thread. A failure never posts to the event; it only shows the
 * error message as a short toast, so observers see nothing on error.
 */
package com.telneria.xfh.ui.mine;

import android.app.Application;

import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.ui.login.LoginViewModel;
import com.telneria.xfh.utils.MD5Utils;
import com.telneria.xfh.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UpdateTelViewModel extends LoginViewModel {
    public SingleLiveEvent<BaseEntity> checkInfoResponse = new SingleLiveEvent<>(); // 校验个人信息
    public SingleLiveEvent<BaseEntity> updateTelResponse = new SingleLiveEvent<>(); // 更新手机号
    public SingleLiveEvent<BaseEntity> updateAcountResponse = new SingleLiveEvent<>(); // 更新账号手机号

    /**
     * Shared by all three request methods. Each one clears it first, so keys from an earlier call,
     * such as idNumber or password from updateAcount, are not sent with checkPhone or updatePhone.
     */
    private HashMap<String, String> map = new HashMap<>();

    public UpdateTelViewModel(Application application) {
        super(application);
    }

    /**
     * 校验新手机号
     */
    public void checkPhone(String registerId, String telNew) {
        map.clear();
        map.put("registerId", registerId);
        map.put("newPhoneNumber", telNew);
        // Only asks the server to validate the new number. The account is identified by
        // registerId, the same key updatePhone uses.
        XfhRetrofitApi.getXfhApiService().checkUpdateTel(map).subscribeOn(Schedulers
                .io())
                .observeOn(
                        AndroidSchedulers.mainThread()).subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
            @Override
            public void doSuccess(BaseEntity entity) {
                // Observers receive the whole entity and must inspect its code themselves; this
                // method posts it whatever the code is.
                checkInfoResponse.setValue(entity);
            }

            @Override
            public void doError(ApiException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 更新手机号
     */
    public void updatePhone(String registerId, String telNew) {
        map.clear();
        map.put("registerId", registerId);
        map.put("newPhoneNumber", telNew);
        XfhRetrofitApi.getXfhApiService().updateTel(map).subscribeOn(Schedulers
                .io())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        updateTelResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 更新账号手机号, 密码以MD5形式提交
     */
    public void updateAcount(String telNew, String telOld, String idNumber, String password) {
        map.clear();
        // Unlike the other two requests, this one identifies the account by old phone number and
        // ID number instead of registerId.
        map.put("oldPhoneNumber", telOld);
        map.put("newPhoneNumber", telNew);
        map.put("idNumber", idNumber);
        // The password is replaced by its MD5 string before it goes into the map, so the map never
        // holds the plain text.
        map.put("password", MD5Utils.getMD5Str(password));
        XfhRetrofitApi.getXfhApiService().updateAccount(map).subscribeOn(Schedulers
                .io())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        updateAcountResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }
}
