/*
 * Gives each chat screen a fixed set of hooks and one loading dialog. Because getLayoutView runs
 * first, a subclass can create its binding there and use it in initView and the later hooks. The
 * dialog is made on demand and reused across shows, then recycled and dropped when hidden, so the
 * next show after a hide builds a new one.
 */
package com.telneria.xinyou.uikit.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;

/**
 * Base of the chat screens: onCreate shows getLayoutView() and then runs initView, initEvents and
 * processLogic in that order; onDestroy runs releaseOnDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        initView();
        initEvents();
        processLogic();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance(this);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.recycleDialog();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Hiding first keeps the dialog from outliving the screen.
        hideLoadingDialog();
        releaseOnDestroy();
        super.onDestroy();
    }

    protected abstract View getLayoutView();

    protected abstract void initView();

    protected abstract void initEvents();

    protected abstract void processLogic();

    protected abstract void releaseOnDestroy();
}
