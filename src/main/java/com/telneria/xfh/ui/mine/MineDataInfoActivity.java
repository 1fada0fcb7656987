/*
 * Builds a three-page profile screen: a ViewPager filled by TopTabAdapter with three fragments,
 * linked to a TabLayout whose tabs use custom text views. initData fills the titles and fragments
 * in matching order, attaches the adapter and links the tabs. It then swaps in the custom views
 * and adds a listener that enlarges and bolds the selected tab's text and restores the unselected
 * one.
 */
package com.telneria.xfh.ui.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telneria.xfh.R;
import com.telneria.xfh.adapter.TopTabAdapter;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityMyInfoBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineDataInfoActivity extends XfhBaseActivity<XfhActivityMyInfoBinding, MineViewModel> {

    /**
     * Fragments and titles are paired by index, so the adapter shows fragment i under title i;
     * both lists must keep the same length and order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_my_info;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("我的档案");
        mTitle.add("基本信息");
        mTitle.add("我的合作方");
        mTitle.add("我的证件");

        BasicInfoFragment basic = new BasicInfoFragment();
        MineContactFragment contract = new MineContactFragment();
        MineCertifyFragment certify = new MineCertifyFragment();
        mFragments.add(basic);
        mFragments.add(contract);
        mFragments.add(certify);
        TopTabAdapter topTabAdapter = new TopTabAdapter(getSupportFragmentManager(), mFragments, mTitle);
        binding.viewpager.setAdapter(topTabAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // set after this call or they would be discarded with the old tabs.
        binding.slidingTabs.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < mTitle.size(); i++) {
            // Assumes one tab per title; getTabAt returns null for an index past the adapter's
            // page count, and this line would then throw.
            binding.slidingTabs.getTabAt(i).setCustomView(createTabItemView(i));
        }
        binding.slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                // Restyling applies only when the custom view's root is itself a TextView;
                // otherwise the tab keeps the styling it was inflated with.
                if (null != view && view instanceof TextView) {
                    ((TextView) view).setTextSize(18);
                    ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null != view && view instanceof TextView) {
                    ((TextView) view).setTextSize(16);
                    ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View createTabItemView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.xfh_tab_text_view, null);
        TextView mTextView = view.findViewById(R.id.tab_item_textview);
        mTextView.setText(mTitle.get(position));
        // The first tab starts selected, so its text starts at the 18 sp selected size; the other
        // tabs keep the size from the layout.
        if (position == 0) {
            mTextView.setTextSize(18);
        }
        return view;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSubClick(View v) {

    }

}
