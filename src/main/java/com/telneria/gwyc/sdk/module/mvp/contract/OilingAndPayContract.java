/*
 * Declares the contract for the oiling-and-pay screen: member lookup, station detail, registration
 * eligibility, account registration and payment binding. Both lookups return CloudOilBean, and
 * each has its own View callback.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OilingAndPayContract {

    public interface View extends IView {
        void showBindPayResult(Object data);

        void showOilStationInfo(DataOilInfo.DataBean data);

        void showMemberInfo(CloudOilBean data);

        /**
         * Shares CloudOilBean with showMemberInfo; which callback runs is what separates an
         * eligibility result from a member lookup.
         */
        void showQueryRegisterStatusInOtherCompanyResult(CloudOilBean data);

        void showRegisterResult(RegisterAccountBean data);
    }

    public interface Model extends IModel {

        /**
         * Takes userId then companyId, while WaitingRegisterAccountContract's getMemberInfo takes
         * account then userId.
         */
        Observable<BaseHttpResult<CloudOilBean>> getMemberInfo(String userId, String companyId);

        Observable<BaseHttpResult<DataOilInfo.DataBean>> getOilDetailInfo(RequestBody body);

        Observable<BaseHttpResult<CloudOilBean>> queryWhetherCanRegister(String account, String userId);

        Observable<BaseHttpResult<RegisterAccountBean>> registerAccount(RequestBody body);

        /**
         * One call covers both payment channels, so the channel must be carried inside the body.
         */
        Observable<BaseHttpResult<Object>> bindAliPayOrWechatPay(RequestBody body);


    }
}
