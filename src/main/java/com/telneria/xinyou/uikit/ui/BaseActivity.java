package com.telneria.xinyou.uikit.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat screens: onCreate shows getLayoutView() and then runs initView, initEvents and
 * processLogic in that order; onDestroy runs releaseOnDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        initView();
        initEvents();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        releaseOnDestroy();
        super.onDestroy();
    }

    protected abstract View getLayoutView();

    protected abstract void initView();

    protected abstract void initEvents();

    protected abstract void processLogic();

    protected abstract void releaseOnDestroy();
}
