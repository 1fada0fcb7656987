/*
 * Shows gas stations either as a list or as a map inside the ll_content container. Both fragments
 * are added once, and visibility is switched by hiding both and then showing the current one. The
 * fragments report view switches through the OilCutListener callback, which also hands map filter
 * parameters to the map fragment. Activity results for the address and card request codes are
 * forwarded to the list fragment, but only while it is the one shown.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.OilScreenParameterBean;
import com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil.OilCutListener;
import com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil.OilListFragment;
import com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil.OilMapFragment;
import com.telneria.gwyc.sdk.newbase.base.BaseActivity;
import com.telneria.gwyc.sdk.newbase.base.BaseFragment;

public class GwycSdkOilStationListActivity extends BaseActivity implements OilCutListener {

    @BindView(R2.id.ll_content)
    FrameLayout llContent;
    @BindView(R2.id.titlebar_tv_title)
    TextView titlebarTvTitle;

    private BaseFragment oilListFragment;
    private BaseFragment oilMapFragment;
    /**
     * Holds whichever of the two fragments is currently visible. The switch and result-forwarding
     * logic both read it.
     */
    private Fragment mContentFragment;

    public static final int STATUS_LIST = 0;
    public static final int STATUS_MAP = 1;
    /**
     * Read by initView to choose the first fragment, and updated in onCutResult after each switch.
     */
    public int status = STATUS_LIST;//默认是列表形式

    /**
     * These two request codes are the only ones onActivityResult forwards to the list fragment.
     */
    public final static int OIL_CHOSE_ADDRESS = 100;
    public static final int OIL_BUY_CARD = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_oil_station_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titlebarTvTitle.setText("油站列表");
        findViewById(R.id.titlebar_iv_back).setOnClickListener(v -> finish());
        initView();
    }

    private void initView() {
        oilListFragment = OilListFragment.newInstance(this);
        oilMapFragment = OilMapFragment.newInstance(this);
        // Any status other than STATUS_LIST selects the map. A fresh activity keeps the default of
        // 0, so it starts on the list.
        if (status == STATUS_LIST) {
            mContentFragment = oilListFragment;
        } else {
            mContentFragment = oilMapFragment;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored into the container after recreation are removed, so only the fresh pair remains.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.ll_content) {
                transaction.remove(fragment);
            }
        }
        // Both fragments go into the same container and both are hidden. Only mContentFragment is
        // then shown, so exactly one is visible. Since show comes after hide in the same
        // transaction, the chosen fragment ends up visible.
        transaction
                .add(R.id.ll_content, oilListFragment)
                .add(R.id.ll_content, oilMapFragment)
                .hide(oilListFragment)
                .hide(oilMapFragment)
                .show(mContentFragment)
                .commit();

    }

    @Override
    public void onCutResult(int status, OilScreenParameterBean bean) {
        // Same rule as initView: status 1, or any other value that is not 0, picks the map
        // fragment.
        if (status == STATUS_LIST) {
            mContentFragment = oilListFragment;
        } else {
            mContentFragment = oilMapFragment;
        }

        // The filter bean is applied only when switching to the map. Switching to the list ignores
        // it.
        if (mContentFragment instanceof OilMapFragment) {
            ((OilMapFragment) mContentFragment).setScreenParameter(bean);
        }

        getSupportFragmentManager().beginTransaction()
                .hide(oilListFragment)
                .hide(oilMapFragment)
                .show(mContentFragment)
                .commit();

        // The stored status is updated only after the transaction is committed.
        this.status = status;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, requestCode 100 with RESULT_OK reaches the list fragment. If the map is
        // showing, the result is dropped because mContentFragment is not an OilListFragment.
        if (resultCode == RESULT_OK && (requestCode == OIL_CHOSE_ADDRESS || requestCode == OIL_BUY_CARD)) {
            if (mContentFragment instanceof OilListFragment) {
                ((OilListFragment) mContentFragment).onActivityResultCallBack(data, requestCode);
            }
        }
    }
}
