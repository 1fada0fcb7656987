/*
 * Presenter counterpart of IAutonymAttestationModel with the same arguments but no callback, so
 * results reach the view instead.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IAutonymAttestationPresenter extends IBasePresenter {
    void getVerificationCode(String companyMobile, String userMobile);
    void getVerificationCodeId(String companyMobile, String userMobile, String authLetter);
}
