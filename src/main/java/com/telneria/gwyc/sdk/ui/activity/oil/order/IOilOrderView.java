/*
 * Callbacks the oil-order presenter invokes on the screen, one success and one failure method per
 * request. Each failure method receives either the server's message or the error's message.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataOilGun;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface IOilOrderView extends IBaseView {

    void getByStationIdSucc(List<DataOilGun.DataBean> data);

    void getByStationIdFail(String code);

    /**
     * orderNo is null when the successful response carries no string data.
     */
    void createOrderByAcctSucc(String orderNo);

    void createOrderByAcctFail(String msg);

    void createOrderByWalletSucc(DataCreateOrderByAcct.DataBean response);

    void createOrderByWalletFail(String msg);

    void queryStaffAcctInfoByUserIdSucc(List<DataStaffAcctInfoByUserId.DataBean> response);

    void queryStaffAcctInfoByUserIdFail(String err);

}
