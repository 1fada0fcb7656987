/*
 * Model contract for two verification-code requests built from a company mobile and a user mobile,
 * the second adding an authLetter. Both answer through an RxCallBack of BaseResult.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IAutonymAttestationModel {
    void getVerificationCode(String companyMobile, String userMobile, RxCallBack<BaseResult> rxCallBack);

    void getVerificationCodeId(String companyMobile, String userMobile, String authLetter, RxCallBack<BaseResult> rxCallBack);
}
