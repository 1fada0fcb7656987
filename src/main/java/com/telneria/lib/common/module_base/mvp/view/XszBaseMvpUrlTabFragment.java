package com.telneria.lib.common.module_base.mvp.view;

import android.view.View;

import com.telneria.lib.common.module_base.R;
import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;

/**
 * An xsz page that stands as a tab of the xsz home: the tab it was made for, its scrolling view, its
 * reload. As it is, the blank tab of a channel no page is written for.
 */
public class XszBaseMvpUrlTabFragment extends XszBaseMvpUrlFragment {

    private XszLabelSelectionItem tabItem;

    /** This page for a tab of the home. */
    public XszBaseMvpUrlTabFragment getInstance(XszLabelSelectionItem tabItem) {
        this.tabItem = tabItem;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_base_fragment_url_tab;
    }

    @Override
    protected void init() {
    }

    public XszLabelSelectionItem getTabItem() {
        return tabItem;
    }

    /** The view the home scrolls with this tab; none by default. */
    public View getScrollView() {
        return null;
    }

    /** Loads the page's data again, as when the home is pulled down. */
    public void refreshData() {
    }
}
