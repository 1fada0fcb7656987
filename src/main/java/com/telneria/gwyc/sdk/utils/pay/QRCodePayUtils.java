/*
 * Opens the PayApi QR-code payment screen for the current user. It first fetches the user's agent
 * and open-id details through PayModel. It then builds a Charge from them, with a slash appended
 * to the base URL and the fixed standby1 value "gwyc", and launches the screen from the given
 * Activity. A failed reply or request shows a toast instead.
 */
package com.telneria.gwyc.sdk.utils.pay;

import android.app.Activity;

import com.telneria.gwyc.sdk.entity.DataPayUserInfo;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.pay.PayModel;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

public class QRCodePayUtils {

    public static void toPayQrCode(Activity activity) {
        PayModel payModel = new PayModel();
        payModel.getPayUserInfo(new RxCallBack<DataPayUserInfo>() {
            @Override
            public void onSuccess(DataPayUserInfo result) {
                // An unsuccessful reply shows the server's message, while a network failure shows
                // a fixed message asking the user to contact support.
                if (result.isSucc()) {
                    DataPayUserInfo.DataBean data = result.getData();
                    Charge charge = new Charge.Builder()
                            .agentNo(data.getAgentNo())//  代理商编号
                            .agentSignKey(data.getAgentSignKey())//  代理商秘钥
                            .companyOpenId(data.getCompanyOpenId())//  公众号id
                            .userOpenId(data.getUserOpenId())//  用户id
                            .baseUrl(data.getBaseUrl()+"/")// 通用基础参数
                            .standby1("gwyc")
                            .build();
                    PayApi.createQRPay(activity, charge);
                } else {
                    ToastUtils.showToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                ToastUtils.showToast("获取付款码失败，请联系客服");
            }
        });
    }
}
