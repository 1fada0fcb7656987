package com.telneria.xinyou.uikit.ui.im.xlpay;

/** Who hears how a payment through {@link XyPolyPayment} ended; set before that screen starts. */
public class XyPaymentHelper {

    public static PayCallBack callBack;

    public interface PayCallBack {
        /** code: 0 paid, 1 failed, 2 cancelled, -1 other error. */
        void onResult(int code, String message);
    }
}
