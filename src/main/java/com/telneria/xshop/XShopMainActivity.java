/*
 * Activity that returns xshop_activity_main from getBindingLayoutId, the only behaviour it adds to
 * DataBindingActivity.
 */
package com.telneria.xshop;

import com.obrenex.slui.ui.DataBindingActivity;

/**
 * <pre>
 *     desc   : 主页
 * </pre>
 */
public class XShopMainActivity extends DataBindingActivity {
    @Override
    protected Integer getBindingLayoutId() {
        return R.layout.xshop_activity_main;
    }
}
