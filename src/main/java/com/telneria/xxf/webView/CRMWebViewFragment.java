/*
 * Fragment that shows one H5 page in a CRMWebView, configured by a CRMH5Paramets parcelable and a
 * swipe-back flag that newInstance stores in its arguments. The base class drives setup in stages:
 * the status-bar check parses the page colour into mH5BackgroundColor, initView binds the views
 * and applies that colour, initData runs the subclass hook and then loads the URL, and
 * initEventListener wires up the clicks and the web client callback. Back handling first steps
 * through the web history and then leaves the screen. A load error swaps the web view for an error
 * panel.
 */
package com.telneria.xxf.webView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.telneria.xxf.R;
import com.telneria.xxf.base.BaseMainFragment;
import com.telneria.xxf.webView.callback.CRMBridgeWebClientCallback;
import com.telneria.xxf.webView.entry.CRMH5Paramets;
import com.tencent.smtt.sdk.WebView;

public class CRMWebViewFragment extends BaseMainFragment implements CRMBridgeWebClientCallback {
    public static String H5_ENITY_Key = "crm_h5_enity";
    private static String H5CanSwipeBack_Key = "H5CanSwipeBack_Key";
    private View mH5TitleLayout;
    private TextView mH5TitleView;
    private View mH5BackBtn;
    private View mH5CloseBtn;
    protected CRMWebView mCrmWebView;
    private View mH5ErrorLayout;
    private TextView mH5ErrorTipView;
    private View mH5ErrorBackBtn;
    private ViewGroup mH5RootLayout;
    private int mH5BackgroundColor;
    private boolean mH5CanSwipeBack = false;


    /**
     * This overload always turns swipe-back off.
     */
    public static CRMWebViewFragment newInstance(CRMH5Paramets CRMH5Paramets) {
        CRMWebViewFragment CRMWebViewFragment = new CRMWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(H5_ENITY_Key, CRMH5Paramets);
        args.putBoolean(H5CanSwipeBack_Key, false);
        CRMWebViewFragment.setArguments(args);
        return CRMWebViewFragment;
    }

    public static CRMWebViewFragment newInstance(CRMH5Paramets CRMH5Paramets, boolean isCanSwipeBack) {
        CRMWebViewFragment webViewFragment = new CRMWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(H5_ENITY_Key, CRMH5Paramets);
        args.putBoolean(H5CanSwipeBack_Key, isCanSwipeBack);
        webViewFragment.setArguments(args);
        return webViewFragment;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Arguments are read on every call and passed through getCustomH5Enity, so a subclass can
     * replace or adjust the parameters; when there are no arguments, the hook receives null.
     */
    private CRMH5Paramets getCRMH5Paramets() {
        CRMH5Paramets CRMH5Paramets = null;
        if (getArguments() != null) {
            CRMH5Paramets = getArguments().getParcelable(H5_ENITY_Key);
        }
        return getCustomH5Enity(CRMH5Paramets);
    }

    /**
     * The colour falls back to #F8F8F8 when the parameters are null, when statusColor is empty or
     * when parsing fails. Light mode needs the base class to agree and a luminance of at least
     * 0.5: #F8F8F8 gives about 0.94, so the result is true, while #333333 gives about 0.03, so the
     * result is false. The parsed colour is also kept for initView.
     */
    @Override
    protected boolean isDefaultStatusBarLightMode() {
        CRMH5Paramets CRMH5Paramets = getCRMH5Paramets();
        String backgroundColorStr = "#F8F8F8";
        if (CRMH5Paramets != null) {
            backgroundColorStr = CRMH5Paramets.statusColor;
        }
        if (TextUtils.isEmpty(backgroundColorStr)) {
            backgroundColorStr = "#F8F8F8";
        }
        try {
            mH5BackgroundColor = Color.parseColor(backgroundColorStr);
        } catch (Exception e) {
            mH5BackgroundColor = Color.parseColor("#F8F8F8");
        }
        double luminance = ColorUtils.calculateLuminance(mH5BackgroundColor);
        return super.isDefaultStatusBarLightMode() && luminance >= 0.5;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.crm_fragment_bridge_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments() must be non-null here, which newInstance ensures; the background uses
        // mH5BackgroundColor, which stays 0 unless the status-bar check has already run.
        mH5CanSwipeBack = getArguments().getBoolean(H5CanSwipeBack_Key, false);
        setSwipeBackEnable(mH5CanSwipeBack);
        mH5RootLayout = (ViewGroup) findViewById(R.id.lly_h5_parent);
        mH5RootLayout.setBackgroundColor(mH5BackgroundColor);
        mH5TitleLayout = findViewById(R.id.h5_title_bar);
        mH5BackBtn = findViewById(R.id.h5_iv_back);
        mH5CloseBtn = findViewById(R.id.h5_iv_close);
        mH5TitleView = (TextView) findViewById(R.id.h5_tv_title);
        mH5ErrorLayout = findViewById(R.id.h5_error_parent);
        mH5ErrorTipView = (TextView) findViewById(R.id.h5_tv_error_tips);
        mH5ErrorBackBtn = findViewById(R.id.h5_btn_error_back);
        mCrmWebView = (CRMWebView) findViewById(R.id.crm_web_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The subclass hook runs before the page loads, so anything it sets on the web view is
        // already in place for the first page.
        initCustomEvent(mCrmWebView);
        loadH5Web();
    }

    @Override
    protected void initLazyData(Bundle savedInstanceState) {

    }


    @Override
    protected void initAnimationEndData() {

    }

    @Override
    protected void initAppBefore() {

    }

    private void loadH5Web() {
        CRMH5Paramets CRMH5Paramets = getCRMH5Paramets();
        // Without parameters, the user is asked to configure them and nothing is loaded.
        if (CRMH5Paramets == null) {
            ToastUtil.show("请配置H5相关参数...");
            return;
        }
        // isOstNavigation decides whether the whole title bar is shown.
        mH5TitleLayout.setVisibility(CRMH5Paramets.isOstNavigation ? View.VISIBLE : View.GONE);
        mH5CloseBtn.setVisibility(CRMH5Paramets.isShowClose ? View.VISIBLE : View.GONE);
        mH5BackBtn.setVisibility(CRMH5Paramets.isShowBack ? View.VISIBLE : View.GONE);
        mH5TitleView.setText(CRMH5Paramets.titleText);
        mCrmWebView.loadUrl(CRMH5Paramets.url);
    }

    @Override
    protected void initEventListener() {
        setClickListeners(mH5BackBtn, mH5CloseBtn, mH5ErrorBackBtn);
        // Registers this fragment with the web client so that onReceivedError reaches
        // displayLoadErrorUI.
        mCrmWebView.setClientCallback(this);
    }

    @Override
    public void onDataSuccessed(String action, Object responseContent) {

    }

    @Override
    protected void onClick(View v, int id) {
        if (id == R.id.h5_iv_back) {
            onIvBackClick(v);
        } else if (id == R.id.h5_iv_close) {
            onIvCloseClick(v);
        } else if (id == R.id.h5_btn_error_back) {
            onBtnErrorBackClick(v);
        }
    }

    protected void onIvBackClick(View v) {
        performH5Back();
    }

    protected void onIvCloseClick(View v) {
        performActivityBack();
    }

    protected void onBtnErrorBackClick(View v) {
        performActivityBack();
    }

    /**
     * Goes back one page in the web history when possible, and otherwise hands the back press to
     * the activity.
     */
    public void performH5Back() {
        if (mCrmWebView != null && mCrmWebView.canGoBack()) {
            mCrmWebView.goBack();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * In swipe-back mode the fragment pops itself; otherwise the activity handles the back press.
     */
    public void performActivityBack() {
        if (mH5CanSwipeBack) {
            pop();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Returns true only when a web history step was taken, which tells the caller that the back
     * press was consumed.
     */
    public boolean isBackPressed() {
        if (mCrmWebView.canGoBack()) {
            mCrmWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        return isBackPressed();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        displayLoadErrorUI(errorCode, description, failingUrl);
    }

    protected void displayLoadErrorUI(int errorCode, String description, String failingUrl) {
        mH5ErrorLayout.setVisibility(View.VISIBLE);
        // An empty description keeps the tip text already shown in the layout.
        mH5ErrorTipView.setText(TextUtils.isEmpty(description) ? mH5ErrorTipView.getText() : description);
        mCrmWebView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the web view first so that it can handle its own request codes.
        mCrmWebView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCrmWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCrmWebView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is detached from its parent before destroy() is called, and the field is
        // cleared afterwards.
        mH5RootLayout.removeView(mCrmWebView);
        mCrmWebView.destroy();
        mCrmWebView = null;
    }

    /**
     * Hook for subclasses; by default it returns the parameters unchanged.
     */
    protected CRMH5Paramets getCustomH5Enity(CRMH5Paramets CRMH5Paramets) {
        return CRMH5Paramets;
    }

    /**
     * Hook for subclasses to customise the web view before the page loads; it does nothing by
     * default.
     */
    protected void initCustomEvent(CRMWebView mCrmWebView) {

    }
}
