/*
 * Checks whether a station can be refueled, using two chained requests: the station's oil info for
 * a channel, then the operating company info. The caller's callback fires only when both succeed,
 * and then receives the station data from the first request. Every other outcome ends in a toast,
 * or in silence when the first reply carries no data.
 */
package com.telneria.gwyc.sdk.utils.oil;

import android.content.Context;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class AddOilUtil {
    /**
     * Runs asynchronously; callBack is invoked later, at most once, and never on a failure path.
     */
    public static void getIsAddOil(Context context, String stationNo, String channelType, OnCallBack callBack) {
        PublicModel publicModel = new PublicModel();
        publicModel.getOilInfo(stationNo, channelType, new RxCallBack<DataOilInfo>() {
            @Override
            public void onSuccess(DataOilInfo result) {
                if (result.isSucc()) {
                    if (result.getData() == null) {
                        return;
                    }
                    DataOilInfo.DataBean data = result.getData();
                    // A station counts as having no oil when it has no id, or a null or empty
                    // price list.
                    if (TextUtils.isEmpty(data.getId()) || data.getPrice() == null || data.getPrice().size() == 0) {
                        ToastUtils.showLocalToast("当前油站无油");
                        return;
                    }
                    getIsCompanyOil(data, callBack);
                } else {
                    ToastUtils.showLocalToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                ToastUtils.showLocalToast(e.getMessage());
            }
        });
    }

    /**
     * The company reply is only checked for success and its content is not read; data is passed on
     * exactly as captured from the first request.
     */
    private static void getIsCompanyOil(DataOilInfo.DataBean data, OnCallBack callBack) {
        PublicModel publicModel = new PublicModel();
        publicModel.queryOperCompanyInfo(new RxCallBack<DataOperComInfo>() {
            @Override
            public void onSuccess(DataOperComInfo result) {
                if (result.isSucc()) {
                    callBack.onResult(data);
                } else {
                    ToastUtils.showLocalToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                ToastUtils.showLocalToast(e.getMessage());
            }
        });
    }

    public interface OnCallBack {
        void onResult(DataOilInfo.DataBean data);
    }
}
