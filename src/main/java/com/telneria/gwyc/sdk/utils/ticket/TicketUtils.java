/*
 * Requests ticket info for a target id and type through PublicModel and reports the outcome to an
 * OnCallBackData as a status flag plus text. A successful response with data is re-serialized with
 * Gson and read as a TicketBean, whose ticket string is passed with true. A failed result, a
 * conversion error or a request failure passes false with a message.
 */
package com.telneria.gwyc.sdk.utils.ticket;

import android.content.Context;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.TicketBean;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.Gson;

public class TicketUtils {
    public static void getTickets(Context context,String targetId,String ticketType, OnCallBackData onCallBackData) {
        new PublicModel().getTicketInfo(targetId, ticketType, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.isSucc() && baseResult.getData() != null) {
                    if (onCallBackData != null) {
                        try {
                            Gson gson = new Gson();
                            // The value of getData is turned into a TicketBean by writing it to
                            // JSON and reading that JSON back.
                            TicketBean ticketBean = gson.fromJson(gson.toJson(baseResult.getData()), TicketBean.class);
                            onCallBackData.SuccessData(true, ticketBean.getTicket());
                        } catch (Exception e) {
                            // A conversion failure still reaches the caller through SuccessData,
                            // with false and the exception text, and it also shows a toast.
                            onCallBackData.SuccessData(false, e.getMessage());
                            ToastUtils.showLocalToast2kf();
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (onCallBackData != null) {
                        onCallBackData.SuccessData(false, baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (onCallBackData != null) {
                    onCallBackData.SuccessData(false, throwable.getMessage());
                }
            }
        });
    }

    //回调
    public interface OnCallBackData {
        void SuccessData(boolean status, String message);

        void FailureData(String message);
    }
}
