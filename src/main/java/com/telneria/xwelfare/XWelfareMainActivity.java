/*
 * Shows the same binding layout as DemoActivity; onBackClick takes a View, so a click handler can
 * close the activity with finish().
 */
package com.telneria.xwelfare;

import android.view.View;

import com.obrenex.slui.ui.DataBindingActivity;

public class XWelfareMainActivity extends DataBindingActivity {
    @Override
    public Integer getBindingLayoutId() {
        return R.layout.xwelfare_activity_main;
    }

    public void onBackClick(View v) {
        finish();
    }
}
