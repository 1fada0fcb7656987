/*
 * Callbacks for pay-password verification, updates and verification-code results: PDSPayPwdDisplay
 * without the set-password check.
 */
package com.lansavio.library.ui.pwd.vm;

import com.lansavio.base.base.activity.IBaseDisplay;

public interface PayPwdDisplay extends IBaseDisplay {

    void verifyPayPwdResult(boolean isSuccess, int errorCode, String msg);

    void onUpdatePayPwd(boolean success);

    void getVerCodeResult(boolean isSuccess);

    void verifyVerCodeResult(boolean isSuccess);
}
