/*
 * Hosts a web DetailFragment that is declared in the activity_xshop_web layout; the
 * DataBindingActivity base inflates that layout id, and initView then looks the fragment up by
 * R.id.fg_web.
 */
package com.telneria.xshop.activity;

import com.obrenex.slui.ui.DataBindingActivity;
import com.obrenex.slwebview.view.DetailFragment;
import com.telneria.xshop.R;

public class XShopWebActivity extends DataBindingActivity {

    private DetailFragment detailFragment;

    @Override
    protected Integer getBindingLayoutId() {
        return R.layout.activity_xshop_web;
    }


    @Override
    protected void initView() {
        super.initView();
        detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.fg_web);
    }
}
