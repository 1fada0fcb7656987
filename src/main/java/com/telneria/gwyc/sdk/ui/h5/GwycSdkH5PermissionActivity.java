/*
 * A titled activity that shows one web page in a BridgeWebView. The page URL comes from the
 * launching Intent under OTHER_PERMISSION_H5. DOM storage is enabled before loading, and the
 * activity has no presenter.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GwycSdkH5PermissionActivity extends BaseMvpActivity {

    /**
     * Intent extra key whose String value is the URL this activity loads.
     */
    public static final String OTHER_PERMISSION_H5 = "other_permission_h5";
    @BindView(R2.id.webView)
    BridgeWebView webView;

    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_h5_web;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected void configToolBar(View mToolView, TextView mTitleView) {
        mTitleView.setText(R.string.gwycsdk_me_setting_usecar_permission);
        mTitleView.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        webView.getSettings().setDomStorageEnabled(true);

        if(intent != null){
            // The URL is read from getIntent(), not from the intent parameter that was
            // null-checked; a missing extra gives a null URL.
            mUrl = getIntent().getStringExtra(OTHER_PERMISSION_H5);
            loadUrl(mUrl);
        }
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
