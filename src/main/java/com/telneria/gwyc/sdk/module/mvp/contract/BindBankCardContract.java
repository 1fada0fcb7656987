/*
 * Declares the contract for setting a bound payment account: one Model call with an untyped
 * result, and two View callbacks, one per payment channel, that take no data.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.BindAccountRequestBody;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 功能：绑定银行卡
 */

public interface BindBankCardContract {
    public interface View extends IView {
        void bindWechatSuccess();

        void bindAlipaySuccess();
    }

    public interface Model extends IModel {
        /**
         * The result carries no typed payload, so which View callback applies must follow from the
         * body the caller built.
         */
        Observable<BaseHttpResult<Object>> setBoundAccountStatus(BindAccountRequestBody body);
    }
}
