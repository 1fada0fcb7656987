package com.telneria.xinyou.uikit.ui.im.redpacket.bean;

import com.lansavio.library.ui.bean.FuliPwdBean;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The red-packet server's calls of the sending screens; each answer reaches the caller under the type it gave. */
public class RedSendViewModel {

    private RedSendViewModel() {
    }

    /** Sends a transfer paid with the pay password of {@code bean}, which {@code arguments} already carry. */
    public static void transferSend(int type, Map<String, Object> arguments, FuliPwdBean bean, CommonResponse<Object> response) {
        answer(type, XYRetrofitApi.getXYApiService().transferSend(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(arguments))), response);
    }

    private static <T> void answer(int type, Single<com.telneria.xinyoulib.api.bean.BaseRes<T>> call, CommonResponse<T> response) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<T>() {
                    @Override
                    public void doSuccess(T data) {
                        response.onTypeResponse(type, data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        response.onDataFailException(type, e);
                    }
                });
    }
}
