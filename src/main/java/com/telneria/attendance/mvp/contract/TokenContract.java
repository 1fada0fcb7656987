/*
 * Declares the MVP roles for getting a token for an organisation code and for refreshing it; the
 * view has a separate success and failure pair for each of the two operations.
 */
package com.telneria.attendance.mvp.contract;

import com.telneria.attendance.bean.TokenBean;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.bean.DataAccessInfoResult;
import com.telneria.commonHrm.network.rx.RxCallBack;

public interface TokenContract {

    interface IPresenter extends IBasePresenter{
        //获取token
        void getToken(String orgCode);
        //刷新token
        void refreshToken();
    }

    /**
     * Refresh takes no orgCode and reports a DataAccessInfo, while getToken reports a TokenBean,
     * so the two results reach the view through different methods.
     */
    interface IModel {
        //获取token
        void getToken(String orgCode, RxCallBack<TokenBean> callBack);
        //刷新token
        void refreshToken(RxCallBack<DataAccessInfoResult.DataAccessInfo> callBack);
    }

    interface IView extends IBaseView {
        //获取token成功
        void success(TokenBean tokenBean);
        //获取token失败
        void fail(String message);
        //刷新token成功
        void refSuccess(DataAccessInfoResult.DataAccessInfo data);
        //刷新token失败
        void refFail(String message);

    }
}
