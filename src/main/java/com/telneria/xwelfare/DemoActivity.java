/*
 * Shows xwelfare_activity_main through the binding-layout hook of DataBindingActivity.
 */
package com.telneria.xwelfare;

import com.obrenex.slui.ui.DataBindingActivity;

public class DemoActivity extends DataBindingActivity {

    @Override
    public Integer getBindingLayoutId() {
        return R.layout.xwelfare_activity_main;
    }
}
