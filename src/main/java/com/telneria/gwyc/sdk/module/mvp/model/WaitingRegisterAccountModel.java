/*
 * Gives the waiting-for-registration screen a single call that loads member info for a user and
 * company through the main HTTP service.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.WaitingRegisterAccountContract;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class WaitingRegisterAccountModel extends BaseModel implements WaitingRegisterAccountContract.Model {
    /**
     * Uses the service's getMemberInfo, not the getOilStationMemberInfo that OilingAndPayModel
     * calls. userId is passed before companyId.
     */
    @Override
    public Observable<BaseHttpResult<CloudOilBean>> getMemberInfo(String userId,String companyId) {
        return RetrofitUtils.getMainHttpService().getMemberInfo(userId,companyId);
    }
}
