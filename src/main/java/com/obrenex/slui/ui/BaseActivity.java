package com.obrenex.slui.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A page set up in steps: initIntent, initData (read the extras), initView (content view and
 * views, which may use what initData read), initListener, then loadData.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initData();
        initView();
        initListener();
        loadData();
    }

    protected void initIntent() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void loadData() {
    }
}
