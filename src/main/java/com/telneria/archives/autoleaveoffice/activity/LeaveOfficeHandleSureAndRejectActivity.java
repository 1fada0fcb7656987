/*
 * A screen for the confirm or reject outcome that makes no requests. It hides the toolbar, makes
 * the status bar transparent with fake_status_bar sized under it, and closes when the return view
 * is tapped.
 */
package com.telneria.archives.autoleaveoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.attendance.statusbar.StatusBarAdapter;
import com.telneria.attendance.statusbar.StatusBarUtils;
import com.telneria.commonHrm.base.IBasePresenter;

public class LeaveOfficeHandleSureAndRejectActivity extends LibBaseMvpActivity {
    private View fake_status_bar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_office_handle_sure_and_reject;
    }

    @Override
    protected void configToolBar(LinearLayout mLlToolbar, Toolbar mToolbar, TextView mTvCenterTitle) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        findViewById();
        // fake_status_bar must already be found, because the next call sizes it to the status bar
        // height.
        StatusBarUtils.setStatusBar(this, false, false);
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        findViewById(R.id.li_return).setOnClickListener(view -> {
            finish();
        });
    }

    private void findViewById() {
        fake_status_bar = findViewById( R.id.fake_status_bar);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created, because this screen loads no data.
        return null;
    }
}
