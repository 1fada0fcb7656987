/*
 * Pairs the sign-in screen's callbacks with the model's calls. Each IModel call takes an
 * RxCallBack for its own bean type. IView has a success and a failure method for each of the four
 * requests; the failure method gets a message string.
 */
package com.telneria.sign;

import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.sign.bean.XqfAddBean;
import com.telneria.sign.bean.XqfGetDayRecord;
import com.telneria.sign.bean.XqfGetMonthRecord;
import com.telneria.sign.bean.XqfGetTimes;

/**
 * The sign-in (签到) calls and their answers on the screen.
 */
public interface IXqfSign {

    interface IView {
        void getMonthRecordSuccess(XqfGetMonthRecord bean);

        void getMonthRecordFailed(String msg);

        void getTimesSuccess(XqfGetTimes bean);

        void getTimesFailed(String msg);

        void getDayRecordSuccess(XqfGetDayRecord bean);

        void getDayRecordFailed(String msg);

        void addSuccess(XqfAddBean bean);

        void addFailed(String msg);
    }

    interface IModel {
        /**
         * Longitude comes before latitude in this signature; both are doubles.
         */
        void add(String address, String addressDetail, double longitude, double latitude, String signIp, RxCallBack<XqfAddBean> callBack);

        void getDayRecord(String employeeCode, RxCallBack<XqfGetDayRecord> callBack);

        void getMonthRecord(String employeeCode, String signDate, RxCallBack<XqfGetMonthRecord> callBack);

        void getTimes(String signDate, RxCallBack<XqfGetTimes> callBack);
    }
}
