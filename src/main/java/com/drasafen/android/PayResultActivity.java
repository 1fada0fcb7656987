/*
 * initData reads the extras the activity was started with, shows a querying text, signs a trade
 * query and sends it through DataModel. onTrade runs on the main thread, updates payState and the
 * order Bundle from the answer, and picks the message. Both the Done button and Back go through
 * finishWithResult, which copies payState, the message and selected order fields into the result.
 * If the screen is closed before the answer comes, the result carries the payState from the extras
 * and an empty message.
 */
package com.drasafen.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.drasafen.android.beans.UnifiedOrderBean;
import com.drasafen.android.util.SignUtil;

import java.util.TreeMap;

/**
 * Asks the pay server for the state of the trade just paid, shows it, and hands it back to the
 * cashier when closed: pay_code "0" when paid ("1" otherwise), payState, and the order's amount,
 * trade and merchant numbers.
 */
public class PayResultActivity extends BaseJHActivity {

    private TextView tvState;
    private Button btnDone;
    private Bundle order;
    private String payState = "";
    private String message = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result_jh;
    }

    @Override
    protected boolean registerNetworkMonitorObserver() {
        return false;
    }

    @Override
    public void initView() {
        tvState = findViewById(R.id.tv_pay_state);
        btnDone = findViewById(R.id.btn_pay_done);
    }

    @Override
    public void initData() {
        // order is written to later in onTrade; with no extras, an empty Bundle keeps every
        // getString call from failing.
        order = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        payState = order.getString("payState", "");
        tvState.setText(R.string.pay_querying_jh);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", order.getString("agentNo"));
        params.put("merchantId", order.getString("merchantId"));
        params.put("tradeNo", order.getString("tradeNo"));
        params.put("outTradeNo", order.getString("outTradeNo"));
        // An order without merchantId is signed with the agent's key; otherwise the merchant's key
        // is used.
        String signKey = TextUtils.isEmpty(order.getString("merchantId")) ? order.getString("agentSignKey") : order.getString("merSignKey");
        // The sign is computed over the four entries above and only then added, so it is not part
        // of its own input; the TreeMap keeps the keys in sorted order.
        params.put("sign", SignUtil.signature(params, signKey));
        showDialog();
        // The base URL comes from the extras when present, else from PayApi.
        new DataModel().queryTrade(order.getString("baseUrl", PayApi.getBuildTypesEnvBaseUrl()), params, this::onTrade);
    }

    private void onTrade(boolean success, String msg, UnifiedOrderBean trade) {
        dismissDialog();
        // After a failed query, or a success without data, payState keeps the value from the
        // extras.
        if (success && trade != null) {
            payState = trade.getPayState();
            order.putString("tradeNo", trade.getTradeNo());
            order.putString("outTradeNo", trade.getOutTradeNo());
            order.putString("order_time", trade.getPayTime());
        }
        if ("1".equals(payState)) {
            message = getString(R.string.pay_state_paid_jh);
        } else if ("0".equals(payState)) {
            message = getString(R.string.pay_state_unpaid_jh);
        } else {
            // A successful query with payState "2" shows the failed text; a failed query with no
            // payState in the extras shows the server's or the network message.
            message = success ? getString(R.string.pay_state_failed_jh) : msg;
        }
        tvState.setText(message);
    }

    @Override
    public void initListener() {
        btnDone.setOnClickListener(v -> finishWithResult());
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // Only payState "1" maps to pay_code "0"; an unpaid "0" gives "1", just like a failure.
        data.putExtra("pay_code", "1".equals(payState) ? "0" : "1");
        data.putExtra("pay_message", message);
        data.putExtra("payState", payState);
        // A key missing from order is put as a null extra.
        for (String key : new String[]{"amount", "tradeNo", "outTradeNo", "merchantId", "channel", "order_time"}) {
            data.putExtra(key, order.getString(key));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
