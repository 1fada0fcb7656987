/*
 * Hosts the collection-code fragment in a container and animates fragment changes horizontally.
 * initView reads the "charge" Parcelable from the launching Intent and finds the back button.
 * initListener uses both of those, so it must run after initView: it wires the back button and
 * loads the fragment as root, passing the charge only when one was supplied. A network callback
 * shows or closes a connectivity dialog.
 */
package com.drasafen.android.activecolleccode;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.lib.base.AbsFmtMgrActivity;
import com.drasafen.android.lib.fmtmgr.core.anim.DefaultHorizontalAnimator;
import com.drasafen.android.lib.fmtmgr.core.anim.FragmentAnimator;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;

public class ActivateCollectionCodeWrapActivity extends AbsFmtMgrActivity {
    private Charge charge;
    private FrameLayout fl_back;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activate_collection_qr_code_wrap;
    }

    @Override
    public void initView() {
        charge = getIntent().getParcelableExtra("charge");
        fl_back = (FrameLayout) findViewById(R.id.fl_back);
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initListener() {
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the back button through the same path as the system back key.
                onBackPressed();
            }
        });

        Bundle args = new Bundle();
        // When the Intent carried no charge, the fragment still receives a Bundle, just an empty
        // one.
        if(charge!=null) {
            args.putParcelable("charge", charge);
        }
        ActivateCollectionCodeFragment fragment = ActivateCollectionCodeFragment.newInstance(args);
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Subscribes to network types 3, 2, 5 and 1. Types 1, 2 and 3 count as connected and close the
     * dialog; any other delivered type, such as 5, shows it.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int type) {
        if (type == 1 || type == 2 || type == 3) {
            //有网络
            closeNetworkMonitorDialog();
        } else {
            //没有网络
            showNetworkMonitorDialog();
        }
    }
}
