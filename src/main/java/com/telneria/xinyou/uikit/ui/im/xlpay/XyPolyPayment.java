/*
 * Starts a payment from string extras and reports the outcome to a static callback. onCreate reads
 * the extras, builds a Charge and passes it to PayApi.createPayment. onActivityResult turns the
 * result returned under request code 1010 into a status and message for XyPaymentHelper.callBack.
 * That callback is read once in onCreate, so XyPaymentHelper must set it before this activity
 * starts. The activity finishes after reporting a result that has extras.
 */
package com.telneria.xinyou.uikit.ui.im.xlpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telneria.xinyou.uikit.R;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

public class XyPolyPayment extends Activity {
    /**
     * Code sent to the callback when a result cannot be mapped to a known status.
     */
    int ERR_CANCEL = 2;
    int ERR_OTHER = -1;

    private XyPaymentHelper.PayCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background keeps the screen underneath visible while the payment flow
        // runs.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.xy_activity_poly_payment);
        // Captured once, so a later change to XyPaymentHelper.callBack does not reach this
        // instance.
        callBack = XyPaymentHelper.callBack;
        Intent intent = getIntent();
        String amount = intent.getStringExtra("amount");
        String agentNo = intent.getStringExtra("agentNo");
        String agentSignKey = intent.getStringExtra("agentSignKey");
        String baseUrl = intent.getStringExtra("baseUrl");
        String companyOpenId = intent.getStringExtra("companyOpenId");
        String userOpenId = intent.getStringExtra("userOpenId");
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String merchantId = intent.getStringExtra("merchantId");
        String merSignKey = intent.getStringExtra("merSignKey");
        String notifyUrl = intent.getStringExtra("notifyUrl");
        String feeType = intent.getStringExtra("feeType");
        String channelType = intent.getStringExtra("channelType");

        // Boolean.parseBoolean ignores case: "true" or "TRUE" gives true, while "yes", an empty
        // string or a missing extra leave it false.
        String stringExtra = intent.getStringExtra("combinePayEnabled");
        boolean combinePayEnabled = false;

        if (!TextUtils.isEmpty(stringExtra)) {
            try {
                combinePayEnabled = Boolean.parseBoolean(stringExtra);
            }catch (Exception e){
            }
        }

        // outTradeNo serves as both the charge body and its outTradeNo. Missing extras are passed
        // to the builder as null.
        Charge charge = new Charge.Builder()
                .amount(amount)
                .agentNo(agentNo)
                .agentSignKey(agentSignKey)
                .baseUrl(baseUrl)
                .companyOpenId(companyOpenId)
                .userOpenId(userOpenId)
                .body(outTradeNo)
                .outTradeNo(outTradeNo)
                .merchantId(merchantId)
                .merSignKey(merSignKey)
                .notifyUrl(notifyUrl)
                .feeType(feeType)
                .channelType(channelType)
                .combinePayEnabled(combinePayEnabled)
                .build();
        try {
            // If createPayment throws, the error is only logged and no callback is made.
            PayApi.createPayment(this, charge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras;
        // Other request codes are ignored.
        if (requestCode == 1010) {
            if (data != null && data.getExtras() != null) {
                extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                String message = extras.getString("pay_message");
                // pay_code must be a numeric string; it is parsed even when pay_state decides the
                // result.
                int payStatus = Integer.parseInt(extras.getString("pay_code"));
                // A non-empty pay_state takes precedence: its integer value and the message go to
                // the callback, whatever pay_code holds.
                if (!TextUtils.isEmpty(extras.getString("pay_state"))) {
                    if (callBack != null) {
                        callBack.onResult(Integer.parseInt(extras.getString("pay_state")), message);
                    }
                } else {
                    // For example, pay_code "2" with no pay_state gives the callback (2, message),
                    // while "5" gives (ERR_OTHER, "其他错误").
                    switch (payStatus) {
                        case 0: {
                            String amount = extras.getString("amount");
                            String tradeNo = extras.getString("tradeNo");
                            String outTradeNo = extras.getString("outTradeNo");
                            String mchtId = extras.getString("merchantId");
                            String status = extras.getString("pay_code");
                            if (callBack != null) {
                                callBack.onResult(payStatus, message);
                            }
                        }
                        break;

                        // Codes 1 and 2 pass through unchanged, like 0.
                        case 1:
                        case 2: {
                            if (callBack != null) {
                                callBack.onResult(payStatus, message);
                            }
                        }
                        break;
                        default:
                            if (callBack != null) {
                                callBack.onResult(ERR_OTHER, "其他错误");
                            }
                    }
                }
                // Reached only when extras exist; the branch without data reports ERR_OTHER but
                // does not call finish().
                finish();
            } else {
                if (callBack != null) {
                    callBack.onResult(ERR_OTHER, "其他错误");
                }
            }
        }
    }

}
