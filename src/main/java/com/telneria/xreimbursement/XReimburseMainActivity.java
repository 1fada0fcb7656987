/*
 * Shows xreimburse_activity_main through the base data-binding activity and finishes when a bound
 * view calls onBackClick.
 */
package com.telneria.xreimbursement;

import android.view.View;

import com.obrenex.slui.ui.DataBindingActivity;

public class XReimburseMainActivity extends DataBindingActivity {

    @Override
    protected Integer getBindingLayoutId() {
        return R.layout.xreimburse_activity_main;
    }

    public void onBackClick(View view) {
        finish();
    }
}
