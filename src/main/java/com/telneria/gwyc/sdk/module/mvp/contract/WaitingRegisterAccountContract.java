/*
 * Pairs one member-info query with a View callback that takes the same CloudOilBean payload.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

public interface WaitingRegisterAccountContract {

    public interface View extends IView {
        void showMemberInfo(CloudOilBean data);
    }

    public interface Model extends IModel {

        /**
         * Takes account then userId, while OilingAndPayContract's getMemberInfo takes userId then
         * companyId.
         */
        Observable<BaseHttpResult<CloudOilBean>> getMemberInfo(String account, String userId);
    }
}
