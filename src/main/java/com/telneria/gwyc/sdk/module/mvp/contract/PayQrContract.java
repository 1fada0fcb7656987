/*
 * Declares a pay QR contract: fetch QR data and query payment status, both keyed by the same order
 * number, each with a matching View callback.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.bean.PayQrBean;
import com.telneria.gwyc.sdk.entity.bean.PayStatusBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

public interface PayQrContract {

    public interface View extends IView {
        void showPayQrData(PayQrBean data);

        void showPayStatusData(PayStatusBean data);

    }

    public interface Model extends IModel {

        Observable<BaseHttpResult<PayQrBean>> getPayQrData(String orderNo);

        /**
         * Takes only the order number, so status can be queried again for the same order whose QR
         * data was fetched.
         */
        Observable<BaseHttpResult<PayStatusBean>> getPayStatusData(String orderNo);
    }
}
