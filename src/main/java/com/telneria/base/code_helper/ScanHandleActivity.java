/*
 * Data-bound screen that takes its layout from getBindingLayoutId; initView pads the root view by
 * the status bar height and gives the empty-state view a fixed two-line title, and onBackClick
 * simply finishes the activity.
 */
package com.telneria.base.code_helper;

import android.view.View;

import com.obrenex.slui.ui.DataBindingActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slui.view.EmptyView;
import com.telneria.base.R;

public class ScanHandleActivity extends DataBindingActivity {


    public EmptyView emptyView;

    @Override
    public Integer getBindingLayoutId() {
        return R.layout.activity_home_scan_handle;
    }

    @Override
    public void initView() {
        super.initView();
        UIUtils.setActionBarPaddingStatusBarHeight(this, findViewById(R.id.root));
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        emptyView.setTitle("您当前的账号无企业信息\n暂无法使用此支付方式");
    }

    public void onBackClick(View view) {
        this.finish();
    }

}
