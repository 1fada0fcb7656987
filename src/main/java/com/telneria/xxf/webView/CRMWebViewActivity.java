/*
 * Host activity whose root fragment is a CRMWebViewFragment built from a CRMH5Paramets parcelable
 * in the launch intent. Callers start it through either static helper, and both store the
 * parameters under CRMWebViewFragment.H5_ENITY_Key. createRootFragment reads them back from that
 * same key. View setup turns on window hardware acceleration, and activity results are forwarded
 * to the fragment so they can reach its web view.
 */
package com.telneria.xxf.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.draredex.baselibrary.UIUtils;
import com.telneria.xxf.R;
import com.telneria.xxf.base.RootContainerActivity;
import com.telneria.xxf.webView.entry.CRMH5Paramets;

public class CRMWebViewActivity extends RootContainerActivity<CRMWebViewFragment> {

    private CRMWebViewFragment mCRMWebViewFragment;
    private FrameLayout mRootContainer;

    public static void startCRMWebViewActivity(Activity activity, CRMH5Paramets CRMH5Paramets) {
        Intent intent = new Intent(activity, CRMWebViewActivity.class);
        intent.putExtra(CRMWebViewFragment.H5_ENITY_Key, CRMH5Paramets);
        activity.startActivity(intent);
    }


    /**
     * Starts from the context returned by UIUtils rather than from a caller activity.
     * FLAG_ACTIVITY_NEW_TASK is added because Android requires it when an activity is started from
     * a non-activity context.
     */
    public static void startCRMWebViewActivity( CRMH5Paramets CRMH5Paramets) {
        Context context= UIUtils.getContext();
        Intent intent = new Intent(context, CRMWebViewActivity.class);
        intent.putExtra(CRMWebViewFragment.H5_ENITY_Key, CRMH5Paramets);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    @Override
    public Class<CRMWebViewFragment> getRootFragmentClass() {
        return CRMWebViewFragment.class;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected CRMWebViewFragment createRootFragment() {
        // The fragment reference is kept so that onActivityResult can forward results to it.
        mCRMWebViewFragment = CRMWebViewFragment.newInstance(
                (CRMH5Paramets) getIntent().getParcelableExtra(CRMWebViewFragment.H5_ENITY_Key));
        return mCRMWebViewFragment;
    }

    @Override
    protected void initAppBefore() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.crm_activity_crm_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRootContainer=(FrameLayout)findViewById(R.id.root_container);
        super.initView(savedInstanceState);
        initHardwareAccelerate();
    }

    @Override
    protected void onClick(View view, int id) {

    }

    @Override
    protected void initEventListener() {

    }



    @Override
    protected void registerRxBus() {

    }

    @Override
    public void onDataSuccessed(String action, Object responseContent) {

    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; any parse failure is caught
            // and logged, and the window flags are left unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding is skipped while no root fragment has been created, and super is still called
        // either way.
        if (null != mCRMWebViewFragment) {
            mCRMWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
