/*
 * Receives the URI it was opened with, passes that URI's query string to BillUtils as the Alipay
 * invoice result, then closes.
 */
package com.obrenex.slcommon.wxbill;

import android.app.Activity;
import android.os.Bundle;

public class AliInvoiceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a URI nothing is forwarded, but the screen still closes.
        if (getIntent().getData() != null) {
            String query = getIntent().getData().getQuery();
            BillUtils.getInstance().onAliBillDataResp(query);
        }
        finish();
    }


}
