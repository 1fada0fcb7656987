/*
 * Supplies the home screen's ViewPager2 with one fragment per tab, and builds the matching
 * TabLayout tabs with a custom title view. notifyHomeTabChange keeps only items where isMyChannel
 * is true. It fills mTitles and mFragments in the same order, so position i in both lists is the
 * same tab, and it reuses any fragment already cached for a URL in tabFragmentMap. createFragment
 * returns the prebuilt instance for a position and records its item id, and containsItem answers
 * from those recorded ids. The selected tab is styled at 18sp bold, in white when the whole
 * TabLayout is rebuilt and in c_353739 when one tab is set up alone.
 */
package com.telneria.model.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment;
import com.telneria.model.home.R;
import com.telneria.model.home.fragment.XszHomeCommonFragment;
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment;
import com.telneria.model.home.fragment.XszHomeRecommendFragment;
import com.telneria.model.home.fragment.XszHomeTaxServiceFragment;
import com.telneria.model.home.fragment.XszHomeTotalPayFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * ViewPagerAdapter
 */
public class XszHomeTabPagerAdapter extends FragmentStateAdapter {

    /**
     * Tab items currently shown, parallel to mFragments; getItemId reads ids from here, and
     * notifyTabLayoutSetChanged swaps in the caller's list.
     */
    private List<XszLabelSelectionItem> mTitles = new ArrayList<>();
    /**
     * Fragments by pager position; getItemCount is its size.
     */
    public List<XszBaseMvpUrlTabFragment> mFragments = new ArrayList<>();
    private Context mContext;

    /**
     * Cache keyed by tab URL, so a tab that comes back after a list change gets its earlier
     * fragment instance; nothing in this class removes entries.
     */
    private Map<String, XszBaseMvpUrlTabFragment> tabFragmentMap = new HashMap<>();

    /**
     * Item ids for which createFragment has run; containsItem uses them, and nothing here clears
     * them.
     */
    private HashSet<Long> creatIds = new HashSet<>();

    public XszHomeTabPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        mContext = fragment.getContext();
    }

    public List<XszLabelSelectionItem> getTabTitleList() {
        return mTitles;
    }

    /**
     * Rebuilds both lists from the full item list and raises no change notification itself; e.g.
     * items A (mine), B (not mine), C (mine) give position 0 = A and position 1 = C.
     */
    public void notifyHomeTabChange(List<XszLabelSelectionItem> tabItemList) {
        mTitles.clear();
        mFragments.clear();
        for (XszLabelSelectionItem tabItem : tabItemList) {
            if (!tabItem.isMyChannel()) {continue;}
            mTitles.add(tabItem);
            String url = tabItem.getUrl();
            // Looked up before the URL branch so every branch reuses a cached instance instead of
            // building a new one.
            XszBaseMvpUrlTabFragment baseTabFragment = getCacheBaseTabFragment(url);
            if (TextUtils.equals("http://native/allocation/recommand", url)) {
                if (baseTabFragment == null) {
                    baseTabFragment = new XszHomeRecommendFragment().getInstance(tabItem);
                }
                mFragments.add(baseTabFragment);
                tabFragmentMap.put(tabItem.getUrl(), baseTabFragment);
            } else if (TextUtils.equals("http://native/allocation/quota", url)) {
                if (baseTabFragment == null) {
                    // The quota page is obtained by route path and cast, since navigation()
                    // returns a plain Object.
                    baseTabFragment = (XszBaseMvpUrlTabFragment) ARouter.getInstance().build("/quota/XszClassQuotaFragment").navigation();
                }
                mFragments.add(baseTabFragment);
                tabFragmentMap.put(tabItem.getUrl(), baseTabFragment);
            } else if (TextUtils.equals("http://native/allocation/allowance", url)) {
                if (baseTabFragment == null) {
                    baseTabFragment = new XszHomeGoOutSubsidiesFragment().getInstance(tabItem);
                }
                mFragments.add(baseTabFragment);
                tabFragmentMap.put(tabItem.getUrl(), baseTabFragment);
            } else if (TextUtils.equals("http://native/allocation/IIT", url)) {
                if (baseTabFragment == null) {
                    baseTabFragment = new XszHomeTaxServiceFragment().getInstance(tabItem);
                }
                mFragments.add(baseTabFragment);
                tabFragmentMap.put(tabItem.getUrl(), baseTabFragment);
            } else if (TextUtils.equals("http://native/allocation/inout", url)) {
                if (baseTabFragment == null) {
                    baseTabFragment = new XszHomeTotalPayFragment().getInstance(tabItem);
                }
                mFragments.add(baseTabFragment);
                tabFragmentMap.put(tabItem.getUrl(), baseTabFragment);
            } else {
                if (baseTabFragment == null) {
                    baseTabFragment = new XszHomeCommonFragment().getInstance(tabItem);
                }
                mFragments.add(baseTabFragment);
                tabFragmentMap.put(tabItem.getUrl(), baseTabFragment);
            }
        }
    }

    /**
     * 根据URL 向 Hash map 索要 Fragment
     */
    public XszBaseMvpUrlTabFragment getCacheBaseTabFragment(String url) {
        // Returns null when no fragment has been cached for the URL.
        return tabFragmentMap.get(url);
    }

    /**
     * Returns the instance already built in mFragments rather than a new one, and records the
     * item id of the position that was requested.
     */
    @NonNull
    @Override
    public XszBaseMvpUrlTabFragment createFragment(int position) {
        // Hands back the same instance that notifyHomeTabChange placed at this position.
        creatIds.add(getItemId(position));
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // getItemId indexes mTitles with the same position, so mTitles and mFragments must stay
        // the same length.
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the tab item's own id as the stable item id, so a moved tab keeps its fragment.
        return mTitles.get(position).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Only ids that went through createFragment count as present.
        return creatIds.contains(itemId);
    }

    /**
     * Orders fragments as in the given list without the isMyChannel filter, and leaves mTitles
     * unchanged; URLs not yet cached get a plain XszBaseMvpUrlTabFragment, which is then cached.
     */
    public void notifyViewPagerFragmentSetChanged(List<XszLabelSelectionItem> tabItemList) {
        List<XszBaseMvpUrlTabFragment> fragmentSet = new ArrayList<>();
        for (XszLabelSelectionItem tabItem : tabItemList) {
            String url = tabItem.getUrl();
            if (tabFragmentMap.containsKey(url)) {
                fragmentSet.add(tabFragmentMap.get(url));
            } else {
                XszBaseMvpUrlTabFragment tabFragment = new XszBaseMvpUrlTabFragment().getInstance(tabItem);
                fragmentSet.add(tabFragment);
                tabFragmentMap.put(url, tabFragment);
            }
        }
        mFragments.clear();
        // clear() empties the old list object before the reference is replaced, so any code still
        // holding that old list sees it empty.
        mFragments = fragmentSet;
        this.notifyDataSetChanged();
        // Starts at position 1, so the first page is left out; e.g. 5 fragments refresh positions
        // 1 to 4.
        this.notifyItemRangeChanged(1, fragmentSet.size() - 1);
    }

    /**
     * 重建 TabLayout 的全部 tab
     *
     * @param mTabLayout
     * @param mTitles
     */
    public void notifyTabLayoutSetChanged(TabLayout mTabLayout, List<XszLabelSelectionItem> mTitles) {

        // Read before removeAllTabs, because removing the tabs resets the selection.
        int curSelectPosition = mTabLayout.getSelectedTabPosition();
        mTabLayout.removeAllTabs();
        int len = mTitles.size();

        for (int i = 0; i < len; i++) {
            TabLayout.Tab tabItem = mTabLayout.newTab();
            // Selects only tab 0, while the bold styling below follows the previously selected
            // index.
            mTabLayout.addTab(tabItem, i, i == 0);
            tabItem.setCustomView(R.layout.xsz_main_item_home_head_tab);//赋值自定义view
            int position = i;
            if (tabItem.getCustomView() != null) {
                TextView tvTabTitle = tabItem.getCustomView().findViewById(R.id.tv_tab);
                tvTabTitle.setText(mTitles.get(position).getChannelName());

                // Only the previously selected tab is restyled; the others keep the layout's
                // default look.
                if (i == curSelectPosition) {
                    tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTabTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }
        // From here on, getItemId and initPageTitle read the caller's list.
        this.mTitles = mTitles;
    }

    /**
     * 初始化tabTitle
     *
     * @param tab              tab元素
     * @param position         位置
     * @param curSelectedIndex 当前选中的坐标
     */
    public void initPageTitle(TabLayout.Tab tab, int position, int curSelectedIndex) {
        tab.setCustomView(R.layout.xsz_main_item_home_head_tab);//赋值自定义view
        if (tab.getCustomView() != null) {
            TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab);
            tvTabTitle.setText(mTitles.get(position).getChannelName());

            // Same emphasis as notifyTabLayoutSetChanged, but in c_353739 instead of white.
            if (curSelectedIndex == position) {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabTitle.setTextColor(mContext.getResources().getColor(R.color.c_353739));
            }
        }
    }
}
