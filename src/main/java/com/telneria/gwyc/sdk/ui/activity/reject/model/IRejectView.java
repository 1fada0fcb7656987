/*
 * Callbacks through which a reject submission reports success or a failure message.
 */
package com.telneria.gwyc.sdk.ui.activity.reject.model;

import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IRejectView extends IBaseView {
    void submitSuccess();
    void submitFailure(String message);
}
