/*
 * Handles the frequently used address list. Read, delete and update go to the main HTTP service as
 * prebuilt okhttp RequestBody objects, while getUpdateCommonAddressData takes a bare id. The model
 * only forwards these calls: building the bodies and any refresh after a change rest with the
 * caller.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OftenAddressContract;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class OftenAddressModel extends BaseModel implements OftenAddressContract.Model {
    @Override
    public Observable<BaseHttpResult<OftenAddressBean>> getOftenAddressData(RequestBody body) {
        return RetrofitUtils.getMainHttpService().getOftenAddressData(body);
    }

    /**
     * Delete yields an untyped Object payload and no list. A caller that needs the new list reads
     * it again through getOftenAddressData.
     */
    @Override
    public Observable<BaseHttpResult<Object>> deleteOftenAddressData(RequestBody body) {
        return RetrofitUtils.getMainHttpService().deleteOftenAddressData(body);
    }

    @Override
    public Observable<BaseHttpResult<OftenAddressBean>> updateOftenAddressData(RequestBody body) {
        return RetrofitUtils.getMainHttpService().updateOftenAddressData(body);
    }

    /**
     * Unlike the other three methods, this sends only a string id, and its payload is Object
     * rather than an OftenAddressBean.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getUpdateCommonAddressData(String id) {
        return RetrofitUtils.getMainHttpService().getUpdateCommonAddressData(id);
    }
}
