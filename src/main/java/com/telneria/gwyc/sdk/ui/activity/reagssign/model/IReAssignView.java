/*
 * View callbacks that report whether a reassignment request succeeded or failed with a message.
 */
package com.telneria.gwyc.sdk.ui.activity.reagssign.model;

import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IReAssignView extends IBaseView {


    void reassignSuccess();

    void reassignFailure(String message);

}
