/*
 * View callbacks that report whether a submission succeeded, with a failure message.
 */
package com.telneria.gwyc.sdk.ui.activity.agree.model;

import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IAgreeView extends IBaseView {

    void submitSuccess();

    void submitFailure(String msg);
}
