package com.obrenex.slui.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A page set up in steps: initIntent (read the extras), initView (content view and views),
 * initData, initListener, then loadData.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        initData();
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
