package com.telneria.xshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrenex.slui.ui.BaseFragment;

/**
 * The mall as a page of another screen (the mall home channel, the home pager): holds the mall's
 * home, XShopMainFragment.
 */
public class XShopParentFragment extends BaseFragment {

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.xshop_fragment_parent, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getChildFragmentManager().findFragmentById(R.id.xshop_parent_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.xshop_parent_container, new XShopMainFragment()).commitNowAllowingStateLoss();
        }
    }
}
