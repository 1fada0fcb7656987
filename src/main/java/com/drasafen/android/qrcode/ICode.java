package com.drasafen.android.qrcode;

import com.drasafen.android.beans.IousResult;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.QRCodeResultInfo;
import com.drasafen.android.beans.QueryIousBean;

/** The pay-code page's answers from the pay server (QRDataModel), on the main thread. */
public interface ICode {

    void onGetIousInfo(boolean isSuccess, String errMsg, QueryIousBean result);

    void onGetPrivateIousInfo(boolean isSuccess, String errMsg, QueryIousBean result);

    void onGetPreIousInfo(boolean isSuccess, String errMsg, QueryIousBean result);

    void onCheckPwdSettled(boolean isSuccess, String errMsg, PayPwdSettledBean result);

    /** The pay code to show. */
    void onQRCodeInfo(boolean isSuccess, String message, String data);

    /** A merchant's scan of the code, null while there is none. */
    void onResultCheck(boolean isSuccess, String message, QRCodeResultInfo data);

    /** "0" when the pay password must be checked before the order is paid. */
    void onPwdStateResult(boolean isSuccess, String message, String data);

    void onToPayResult(boolean isSuccess, String message, IousResult data);
}
