/*
 * Hosts a wallet H5 page in a BridgeWebView built in code. start puts an H5ModuleBean in the
 * intent, and onCreate registers the bridge handlers and loads the bean's address. The activity
 * itself is the BaseDisplay the handlers use for its context, back navigation and progress dialog.
 * Activity results are passed to the bridge helper, so a pending camera call can answer.
 */
package com.lansavio.library.h5.ui;

import android.app.ProgressDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lansavio.library.h5.BaseDisplay;
import com.lansavio.library.h5.H5JSBridgeHandlerHelper;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The wallet's H5 page: a bridge web view with the wallet's handlers, showing the page of an
 * H5ModuleBean.
 */
public class H5JSWebViewActivity extends AppCompatActivity implements BaseDisplay {

    private static final String EXTRA_MODULE = "H5ModuleBean";

    private final H5JSBridgeHandlerHelper bridgeHelper = new H5JSBridgeHandlerHelper();
    private BridgeWebView webView;
    private ProgressDialog progressDialog;

    public static void start(Context context, H5ModuleBean h5ModuleBean) {
        Intent intent = new Intent(context, H5JSWebViewActivity.class);
        intent.putExtra(EXTRA_MODULE, h5ModuleBean);
        context.startActivity(intent);
    }

    /** Opens the page for a result. */
    public static void start(Activity activity, H5ModuleBean h5ModuleBean, int requestCode) {
        Intent intent = new Intent(activity, H5JSWebViewActivity.class);
        intent.putExtra(EXTRA_MODULE, h5ModuleBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BridgeWebView(this);
        setContentView(webView);
        // Handlers are registered before any page loads; without a bean or an address the activity
        // finishes at once.
        bridgeHelper.registerHandler(this, webView);
        H5ModuleBean module = (H5ModuleBean) getIntent().getSerializableExtra(EXTRA_MODULE);
        if (module == null || TextUtils.isEmpty(module.getH5url())) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(module.getTitle())) {
            setTitle(module.getTitle());
        }
        webView.loadUrl(module.getH5url());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the bridge helper, so a camera call started through the bridge can
        // get its answer.
        bridgeHelper.notifyActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed so it does not outlive the activity's window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key follows the web history first, as the page's own back call does.
        platformBack();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentActivity getBaseActivity() {
        return this;
    }

    @Override
    public void platformBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void platformPop() {
        finish();
    }

    @Override
    public void showProgressDialog() {
        // The dialog is made on first use and reused after that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
