package com.obrenex.slwebview.view;

import android.os.Bundle;

import com.obrenex.slwebview.R;

/** A DetailFragment whose page is a NestedScrollWebViewO (layout_fragment_nested_scroll_detail), to scroll inside an app bar page. */
public class NestedScrollDetailFragmentO extends DetailFragment {

    public static NestedScrollDetailFragmentO newInstance(String url) {
        NestedScrollDetailFragmentO fragment = new NestedScrollDetailFragmentO();
        Bundle args = new Bundle();
        args.putString("key_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_nested_scroll_detail;
    }
}
