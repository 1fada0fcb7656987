package com.telneria.xxf.base;

import android.os.Bundle;

import com.telneria.xxf.R;

/**
 * An activity that holds one fragment stack in R.id.root_container, started from the fragment
 * that createRootFragment gives (once; a restored stack is kept).
 */
public abstract class RootContainerActivity<F extends CRMBaseFragment> extends CRMBaseActivity {

    public abstract Class<F> getRootFragmentClass();

    protected abstract F createRootFragment();

    @Override
    protected int getContentLayoutId() {
        return R.layout.crm_activity_root_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (findFragment(getRootFragmentClass()) == null) {
            loadRootFragment(R.id.root_container, createRootFragment());
        }
    }
}
