/*
 * View callbacks giving a success and a failure with a message for each of the two
 * verification-code requests.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IAutonymAttestationView extends IBaseView {
    void getVerificationSuccess();
    void getVerificationFailure(String result);
    void getVerificationIdSuccess();
    void getVerificationIdFailure(String result);
}
