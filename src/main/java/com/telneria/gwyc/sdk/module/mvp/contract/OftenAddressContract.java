/*
 * Declares the contract for frequently used addresses: list, delete and update calls, with View
 * callbacks for their results. Most calls take an OkHttp RequestBody, so the caller fixes the
 * body's content and encoding.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 功能：常用地址
 */

public interface OftenAddressContract {
    public interface View extends IView {
        void showOftenAddressData(OftenAddressBean data);

        void showDeleteOftenAddressData(Object data);

        /**
         * Takes no argument, so the Object returned by getUpdateCommonAddressData is not passed on
         * to the view.
         */
        void showUpdateCommonAddressData();

        void showUpdateOftenAddressData(OftenAddressBean data);
    }

    public interface Model extends IModel {

        Observable<BaseHttpResult<OftenAddressBean>> getOftenAddressData(RequestBody body);

        Observable<BaseHttpResult<Object>> deleteOftenAddressData(RequestBody body);

        /**
         * The only call here keyed by a plain id rather than a prebuilt RequestBody.
         */
        Observable<BaseHttpResult<Object>> getUpdateCommonAddressData(String addressId);

        Observable<BaseHttpResult<OftenAddressBean>> updateOftenAddressData(RequestBody body);

    }
}
