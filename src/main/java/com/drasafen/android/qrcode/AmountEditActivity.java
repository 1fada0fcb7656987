/*
 * Lets the payer type an amount for a merchant they scanned, then starts the cashier with it. The
 * Charge arrives in the intent, its body is shown as the store name, and on tapping pay the amount
 * is checked, written into the charge and passed to PayApi.createPayment. The cashier's result is
 * then copied back as this screen's own result.
 */
package com.drasafen.android.qrcode;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.PayApi;
import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.util.UnitUtil;

/**
 * The amount to pay a scanned merchant (its store name shown); the cashier then pays it and its
 * result goes back to the scanning page.
 */
public class AmountEditActivity extends BaseJHActivity {

    private Charge charge;
    private EditText amount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amount_edit_jh;
    }

    @Override
    public void initView() {
        // The charge may be absent; the store name then shows empty.
        charge = getIntent().getParcelableExtra(EXTRA_CHARGE);
        ((TextView) findViewById(R.id.tv_store_name)).setText(charge == null ? "" : charge.getBody());
        amount = findViewById(R.id.et_amount);
        ((Button) findViewById(R.id.btn_pay)).setText("付款");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            String yuan = amount.getText().toString().trim();
            // Amounts that are empty, not numbers or not above zero, as UnitUtil judges them, stop
            // here with a hint.
            if (!UnitUtil.isGreaterThanZero(yuan)) {
                showUserMsg("2", "请输入正确的金额");
                return;
            }
            // The charge takes the amount in yuan, as typed.
            charge.setAmount(yuan);
            PayApi.createPayment(this, charge);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cashier's result is forwarded; other request codes leave the screen open.
        if (requestCode == PayApi.REQUEST_CODE_PAYMENT) {
            setResult(resultCode, data);
            finish();
        }
    }
}
