/*
 * Fetches the current time from the server in one GET request, records it in the CalendarUtils
 * singleton and hands the millisecond value to the caller's RxCallBack. Transport errors reach the
 * callback as a new ResponseThrowable holding only the original message.
 */
package com.telneria.attendance.system;

import com.telneria.attendance.bean.DataGetServerTime;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.util.HashMap;

import org.json.JSONException;

public class GetServerTimeModel implements IGetServerTimeContract.IModel {

    @Override
    public void getServerTime(RxCallBack<Long> callBack) {
        // No request parameters are sent; the response is parsed into DataGetServerTime and passed
        // through RxUtils' default subscriber to the anonymous callback below.
        RetrofitClient.getInstance().getAsync(DataGetServerTime.class, AttendanceHttpConfig.getServerTime, (HashMap) null).subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<DataGetServerTime>() {
            @Override
            public void onSucessed(DataGetServerTime dataGetServerTime) throws JSONException {
                // A valid server time is stored in CalendarUtils and passed to callBack; a null body,
                // a failed result or a time of 0 or less is reported to callBack as a failure.
                if (dataGetServerTime != null && dataGetServerTime.isSucc() && dataGetServerTime.data > 0) {
                    // CalendarUtils is updated before callBack runs, and even when callBack is
                    // null, so later reads of it see the server time either way.
                    CalendarUtils.getInstance().setTimeInMillis(dataGetServerTime.data);
                    if (callBack != null) {
                        callBack.onSucessed(dataGetServerTime.data);
                    }
                } else if (callBack != null) {
                    callBack.onFailed(new ResultExceptionUtils.ResponseThrowable(new Throwable("Server time unavailable")));
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (callBack != null) {
                    // Only the message text is carried over; the new Throwable has no link to the
                    // original exception.
                    callBack.onFailed(new ResultExceptionUtils.ResponseThrowable(new Throwable(responseThrowable.getMessage())));
                }
            }
        }));
    }
}
