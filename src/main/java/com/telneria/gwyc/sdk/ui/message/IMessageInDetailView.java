/*
 * Callbacks the detail screen implements to receive a loaded message or an error text.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.entity.bean.MessageInDetailBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IMessageInDetailView extends IBaseView {
    void getMessageInDetailSuccess(MessageInDetailBean messageData);

    void getMessageInDetailFailure(String msg);
}
