/*
 * Shows a fixed layout under the title 拍摄示例 with a BaseViewModel. initData sets the status bar and
 * the title, and the class adds no listeners or data of its own.
 */
package com.telneria.xfh.ui.mine.record;

import android.os.Bundle;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityBannerBinding;

/** How to take the pictures for the business registration. */
public class BannerActivity extends XfhBaseActivity<XfhActivityBannerBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_banner;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("拍摄示例");
    }
}
