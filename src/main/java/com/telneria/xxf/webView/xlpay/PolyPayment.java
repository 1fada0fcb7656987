/*
 * Activity that receives the payment parameters written by PaymentHelper. It shows a transparent
 * window with an empty layout and copies the static callback from PaymentHelper into its own
 * field. It then reads each extra under the same key PaymentHelper used to write it.
 */
package com.telneria.xxf.webView.xlpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

public class PolyPayment extends Activity {

    int ERR_CANCEL = 2;
    int ERR_OTHER = -1;
    private PaymentHelper.PayCallBack callBack;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A transparent background and an empty LinearLayout leave the screen underneath visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(new LinearLayout(this));
        // Copied at creation, so a later PaymentHelper call does not change the callback this
        // instance holds.
        callBack = PaymentHelper.callBack;
        Intent intent = getIntent();
        String storedAmount = intent.getStringExtra("amount");
        String agentNo = intent.getStringExtra("agentNo");
        String agentSignKey = intent.getStringExtra("agentSignKey");
        String baseUrl = intent.getStringExtra("baseUrl");
        String companyOpenId = intent.getStringExtra("companyOpenId");
        String userOpenId = intent.getStringExtra("userOpenId");
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String merchantId = intent.getStringExtra("merchantId");
        String merSignKey = intent.getStringExtra("merSignKey");
        String notifyUrl = intent.getStringExtra("notifyUrl");//商户订单回调地址
        // Empty when started by the detailed PaymentHelper overload. From the map overload it is
        // whatever the map held, possibly null.
        String storedFeeType = intent.getStringExtra("feeType");
        String channelStr = intent.getStringExtra("channelType");//支付渠道
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
