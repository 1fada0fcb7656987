/*
 * Model contract that fetches one message by id and reports the result through a callback.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IMessageInDetailModel {
    void getMessageInDetail(String id, RxCallBack<BaseResult> callBack);
}
