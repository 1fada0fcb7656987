/*
 * Presenter contract the detail screen calls to load one message by id.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IMessageInDetailPresenter extends IBasePresenter {
    void getMessageInDetail(String id);
}
