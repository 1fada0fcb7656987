/*
 * Adds a getPresentId request to NotifyViewModel. The request sends a person id and name to the
 * API and publishes the response through responsePersonID, while failures only show a toast.
 */
package com.telneria.xfh.ui.home;

import android.app.Application;

import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.ui.home.notify.NotifyViewModel;
import com.telneria.xfh.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeViewModel extends NotifyViewModel {
    public HomeViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<BaseEntity> count = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> responsePersonID = new SingleLiveEvent<>();

    public void getPresentId(String psId, String stName) {
        // The call runs on the io scheduler and its result is delivered on the main thread, which
        // setValue on the event needs.
        XfhRetrofitApi.getXfhApiService()
                .getPresentId(psId, stName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        responsePersonID.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        // On failure responsePersonID is left unchanged, so its observers receive
                        // nothing and the user only sees the error message.
                        ToastUtils.showShort(e.message);
                    }
                });
    }
}
