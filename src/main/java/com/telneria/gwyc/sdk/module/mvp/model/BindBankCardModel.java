/*
 * Updates the bound-account status for the bank-card binding screen by handing the request body
 * straight to the main HTTP service's setBoundAccountStatus.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.module.mvp.contract.BindBankCardContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.BindAccountRequestBody;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class BindBankCardModel extends BaseModel implements BindBankCardContract.Model {
    /**
     * The payload is typed Object, so callers get only the BaseHttpResult wrapper as a typed
     * result.
     */
    @Override
    public Observable<BaseHttpResult<Object>> setBoundAccountStatus(BindAccountRequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().setBoundAccountStatus(requestBody);
    }
}
