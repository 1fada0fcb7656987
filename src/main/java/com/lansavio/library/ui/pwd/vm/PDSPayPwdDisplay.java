/*
 * Callbacks through which PDSPayPwdViewModel reports pay-password checks, verification, updates
 * and verification-code results back to its screen.
 */
package com.lansavio.library.ui.pwd.vm;

import com.lansavio.base.base.activity.IBaseDisplay;

public interface PDSPayPwdDisplay extends IBaseDisplay {

    void checkSetPayPwdResult(boolean hasPayPwd);

    void verifyPayPwdResult(boolean isSuccess, int errorCode, String msg);

    void onUpdatePayPwd(boolean success);

    void getVerCodeResult(boolean isSuccess);

    void verifyVerCodeResult(boolean isSuccess);
}
