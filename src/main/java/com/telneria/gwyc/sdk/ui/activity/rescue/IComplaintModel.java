/*
 * Model contract that fetches the complaint result for an order number and delivers it to an
 * RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

/**
 * 描述：投诉接口 .<br/>
 */
public interface IComplaintModel {

    void getComplaintResult(String orderNo, RxCallBack<ComplaintBean> callBack);
}
