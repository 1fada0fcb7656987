package com.telneria.attendance.system;

import com.telneria.attendance.bean.DataGetServerTime;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.util.HashMap;

public class GetServerTimeModel implements IGetServerTimeContract.IModel {

    @Override
    public void getServerTime(RxCallBack<Long> callBack) {
        // The cast selects the HashMap overload of getAsync for the null argument.
        RetrofitClient.getInstance().getAsync(DataGetServerTime.class, AttendanceHttpConfig.getServerTime, (HashMap) null).subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<DataGetServerTime>() {
            @Override
            public void onSucessed(DataGetServerTime dataGetServerTime) {
                // The success path never calls callBack. The server time goes only into
                // CalendarUtils, and a null body, a failed result or a time of 0 or less leaves it
                // unchanged.
                if(dataGetServerTime == null){
                    return;
                }
                if (dataGetServerTime.isSucc()) {
                    if (dataGetServerTime.data > 0) {
                        CalendarUtils.getInstance().setTimeInMillis(dataGetServerTime.data);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (callBack != null) {
                    // Only the message is passed on; the original exception type and cause are
                    // dropped.
                    callBack.onFailed(new ResultExceptionUtils.ResponseThrowable(new Throwable(responseThrowable.getMessage())));
                }
            }
        }));
    }
}
