/*
 * Model contract for fetching server time, reported through an RxCallBack of Long.
 */
package com.telneria.attendance.system;

import com.telneria.commonHrm.network.rx.RxCallBack;

public interface IGetServerTimeContract {

    interface IModel {
        void getServerTime(RxCallBack<Long> callBack);
    }
}
