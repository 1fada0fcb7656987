/*
 * Shows a five-tab welfare screen: a collapsing app bar sits above a MagicIndicator tab strip and
 * a ViewPager, all inside a SmartRefreshLayout. initView looks up the views and registers two
 * bridge handlers. initListener then fills the tab lists, creates one child fragment per tab,
 * binds the pager and wires the listeners, so it relies on the views initView found. The app bar
 * offset sets the mode. When fully expanded, pull-to-refresh is on and pager swiping is locked.
 * When fully collapsed, the reverse holds and the tab models are published on "set_main_top_tab".
 * A pull-to-refresh is passed to whichever child fragment is current.
 */
package com.telneria.xwelfare;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.obrenex.slcommon.model.XTabModel;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.view.ScrollableViewPager;
import com.obrenex.slui.view.magicindicator.MagicIndicator;
import com.obrenex.slui.view.magicindicator.ViewPagerHelper;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slwebview.bridge.BridgeManager;
import com.obrenex.slwebview.view.DetailFragment;
import com.obrenex.slwebview.view.NestedScrollDetailFragmentO;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.adapyer.XwelfarePagerAdapter;
import com.telneria.xwelfare.bean.XwelfareTitleBean;
import com.telneria.xwelfare.model.XwlfareBridgeHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class XwelfareHomeFragment extends BaseFragment {
    public MagicIndicator magicIndicator;
    public ScrollableViewPager viewPager;
    public CommonNavigator commonNavigator;
    public CommonNavigatorAdapter commonNavigatorAdapter;
    public SmartRefreshLayout mRefreshLayout;
    public XwelfarePagerAdapter mTabPagerAdapter;
    public List<XwelfareTitleBean> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public AppBarLayout appBarLayout;
    /**
     * Tags every XTabModel built in initTitle, and filters "main_second_tab_click" events so only
     * clicks carrying this type move this pager.
     */
    public final String XWELFARE_TAB_TYPE = "xwelfare";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.xwelfare_fragment_home, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers two XwlfareBridgeHandler instances, built with 1001 and 1002, on the shared
        // BridgeManager, once per initView call.
        initH5Register();
        appBarLayout = (AppBarLayout) findViewById(R.id.xwe_parent_app_bar_layout);
        mRefreshLayout = findViewById(R.id.xwe_parent_refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);//开启刷新，禁用加载
        magicIndicator = findViewById(R.id.xwe_parent_tab_indicator);
        viewPager = findViewById(R.id.xwe_parent_vp_pager);
    }

    private void initH5Register() {
        BridgeManager.getInstance().registerHandler(new XwlfareBridgeHandler(1001));
        BridgeManager.getInstance().registerHandler(new XwlfareBridgeHandler(1002));
    }

    @Override
    public void initListener() {
        super.initListener();

        // The order matters. initTitle fills tabTitles and tabBeanList, setViewData builds the
        // fragments from tabTitles, and the listeners in initScrollView read all three. initTitle
        // only appends, so each call adds five more entries.
        initTitle();
        setViewData(tabTitles);
        initScrollView();
    }

    /**
     * Called from XwelfareIndexFragment.loadData; the refresh animation it starts ends in the
     * OnRefreshListener set in initScrollView.
     */
    public void autoIndexRefresh() {
        mRefreshLayout.autoRefresh();
    }

    private void initScrollView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The two checks run on the same callback, and mIsExpanded lets each transition
                // fire once. The bar counts as collapsed when the offset magnitude equals its
                // height and as expanded at offset 0. With a 600 px bar, an offset of -600 takes
                // the first branch, 0 takes the second, and anything between changes nothing.
                if (mIsExpanded) {
                    if (Math.abs(verticalOffset) == appBarLayout.getHeight()) {
                        //滚动到顶部
                        mIsExpanded = false;
                        Log.d("Tsai", "mIsExpanded-->" + mIsExpanded);
                        mRefreshLayout.setEnableRefresh(false);

                        // Collapsed: swiping between pages is unlocked and refresh is off. The
                        // loop marks only the current page's model as selected before the list is
                        // published.
                        viewPager.setScrollable(true);
                        for (int i = 0; i < tabBeanList.size(); i++) {
                            if (i == viewPager.getCurrentItem()) {
                                tabBeanList.get(i).setSelected(true);
                            } else {
                                tabBeanList.get(i).setSelected(false);
                            }
                        }
                        LiveDataBus.get().with("set_main_top_tab").setValue(tabBeanList);
                    }
                }

                if (!mIsExpanded) {
                    if (Math.abs(verticalOffset) == 0) {
                        //滚动到中间
                        mIsExpanded = true;
                        Log.d("Tsai", "mIsExpanded-->" + mIsExpanded);
                        mRefreshLayout.setEnableRefresh(true);
                        viewPager.setScrollable(false);
                        // Expanded: pager swiping is locked again and null is published on the
                        // same channel instead of the tab list.
                        LiveDataBus.get().with("set_main_top_tab").setValue(null);
                    }
                }

            }
        });

        // Clicks from another tab bar carry the XTabModel built in initTitle, whose position
        // equals the pager index.
        LiveDataBus.get().with("main_second_tab_click", true).observe(getViewLifecycleOwner(), new Observer<XTabModel>() {
            @Override
            public void onChanged(XTabModel model) {
                if (XWELFARE_TAB_TYPE.equals(model.getDataType())) {
                    viewPager.setCurrentItem(model.getPosition());
                }
            }
        });

        // Reloads only when the second tab (index 1) is showing. setViewData gives that tab a
        // DetailFragment, which makes the cast hold. The detailFragment field holds the last
        // DetailFragment created, the index 2 page, so the null checks test that page, not the one
        // reloaded.
        LiveDataBus.get().with("family_care_refresh").observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s) && detailFragment != null && detailFragment.getBaseWebView() != null) {
                    if (currentPage == 1) {
                        ((DetailFragment) fragments.get(viewPager.getCurrentItem())).reload();
                    }
                }
            }
        });

        // Refresh starts enabled to match mIsExpanded, which starts true for an expanded app bar.
        mRefreshLayout.setEnableRefresh(true);//开启刷新，禁用加载
        mRefreshLayout.setEnableLoadMore(false);//开启刷新，禁用加载

        // The typed fields point at the same instances setViewData put into fragments, so each
        // branch refreshes the page being shown.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新，加载新数据
                if (fragments.get(viewPager.getCurrentItem()) instanceof DetailFragment) {
                    ((DetailFragment) fragments.get(viewPager.getCurrentItem())).reload();
                } else if (fragments.get(viewPager.getCurrentItem()) instanceof XwelfareIndexFragment) {
                    xWelfareMainFragment.reFreshData();
                } else if (fragments.get(viewPager.getCurrentItem()) instanceof XwelfareBusinessCircleFragment) {
                    xwelfareBusinessCircleFragment.reFreshData();
                } else if (fragments.get(viewPager.getCurrentItem()) instanceof XwelfareNewFortunesFragment) {
                    calendarFragment.reFreshData();
                }
                // Ends the refresh animation after 1000 ms, whether or not the child's load has
                // finished.
                mRefreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Expands the app bar at once, without animation, and starts a refresh. Refresh is re-enabled
     * first because the collapsed state turns it off.
     */
    public void scrollToTop() {
        if (null != appBarLayout) {
            mRefreshLayout.setEnableRefresh(true);
            appBarLayout.setExpanded(true, false);
            mRefreshLayout.autoRefresh();
        }
    }

    private void initTitle() {
        // Only the first tab has an empty address. setViewData matches these titles by text:
        // indexes 0, 3 and 4 get native fragments and 1 and 2 get web DetailFragments built from
        // their H5RouteConfig addresses. Each bean carries a selected icon and an unselected icon.
        tabTitles.add(new XwelfareTitleBean(getString(R.string.title_personal_care), "", R.mipmap.xwe_personalreasons, R.mipmap.xwe_personalreasons_un));
        tabTitles.add(new XwelfareTitleBean(getString(R.string.title_kinship_care), H5RouteConfig.getDomesticRelation(), R.mipmap.xwe_kinshipcare, R.mipmap.xwe_kinshipcare_un));
        tabTitles.add(new XwelfareTitleBean(getString(R.string.title_birthday_wall), H5RouteConfig.getCardWall(), R.mipmap.xwe_birthday, R.mipmap.xwe_birthday_un));
        tabTitles.add(new XwelfareTitleBean(getString(R.string.title_business_circle), H5RouteConfig.getInfomationList(), R.mipmap.xwe_businesscircle, R.mipmap.xwe_businesscircle_un));
        tabTitles.add(new XwelfareTitleBean(getString(R.string.title_xinyunsi), H5RouteConfig.getCalendar(), R.mipmap.xwe_calendar, R.mipmap.xwe_calendar_un));
        // Each model's position is its index in tabTitles, which is the value the click observer
        // passes to setCurrentItem.
        for (int i = 0; i < tabTitles.size(); i++) {
            XTabModel model = new XTabModel(XWELFARE_TAB_TYPE, tabTitles.get(i).getTitleName(), i);
            tabBeanList.add(model);
        }
    }

    public List<XTabModel> tabBeanList = new ArrayList<>();

    public DetailFragment detailFragment;
    public XwelfareIndexFragment xWelfareMainFragment;
    public XwelfareNewFortunesFragment calendarFragment;
    public XwelfareBusinessCircleFragment xwelfareBusinessCircleFragment;

    /**
     * Fragment types are chosen by comparing localized title text, so changing those strings
     * changes which fragment a tab gets. The fragments list is built in the same order as
     * tabTitles, which keeps pager index equal to title index.
     */
    private void setViewData(List<XwelfareTitleBean> tabTitles) {
        fragments.clear();
        for (XwelfareTitleBean bean : tabTitles) {
            if (bean.getTitleName().equals(getString(R.string.title_personal_care))) {
                xWelfareMainFragment = new XwelfareIndexFragment();
                fragments.add(xWelfareMainFragment);
            } else if (bean.getTitleName().equals(getString(R.string.title_xinyunsi))) {
                calendarFragment = new XwelfareNewFortunesFragment();
                fragments.add(calendarFragment);
            } else if (bean.getTitleName().equals(getString(R.string.title_business_circle))) {
                xwelfareBusinessCircleFragment = new XwelfareBusinessCircleFragment();
                fragments.add(xwelfareBusinessCircleFragment);
            } else {
                detailFragment = NestedScrollDetailFragmentO.newInstance(bean.getAddress());
                fragments.add(detailFragment);
            }
        }
        // Without a context, no navigator or adapter is built, but pager swiping is still locked
        // below.
        if (null != getContext()) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigatorAdapter = new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return tabTitles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    XwelfareTitleBean xwelfareTitleBean = tabTitles.get(index);
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.xwelfare_item_navigation_list, null);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each tab is one fifth of the screen width minus 24 dp. On a 1080 px screen
                    // at density 3 that is (1080 - 72) / 5 = 201 px. The divisor stays 5 whatever
                    // getCount returns.
                    layoutParams.width = (PixUtils.screenWidth() - PixUtils.dp2px(24)) / 5;
                    ImageView logoView = itemView.findViewById(R.id.iv_navigation_img);
                    logoView.setImageResource(xwelfareTitleBean.getLogo());
                    TextView tv_navigation_name = itemView.findViewById(R.id.tv_navigation_name);
                    FrameLayout fl_navigation_content = itemView.findViewById(R.id.fl_navigation_content);
                    fl_navigation_content.setLayoutParams(layoutParams);
                    tv_navigation_name.setText(xwelfareTitleBean.getTitleName());
                    commonPagerTitleView.setContentView(itemView, layoutParams);

                    // Selected tabs show bold text and getLogo; deselected tabs show normal weight
                    // and getUnSelectlogo. The text colour is the same in both states.
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            tv_navigation_name.setTextColor(context.getResources().getColor(R.color.c_333333));
                            tv_navigation_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            logoView.setImageResource(xwelfareTitleBean.getLogo());
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            tv_navigation_name.setTextColor(context.getResources().getColor(R.color.c_333333));
                            tv_navigation_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            logoView.setImageResource(xwelfareTitleBean.getUnSelectlogo());
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tab click jumps straight to the page without the smooth-scroll
                            // animation.
                            viewPager.setCurrentItem(index, false);
                        }
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Returning null supplies no indicator for the tab strip.
                    return null;
                }
            };
            commonNavigator.setAdapter(commonNavigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            magicIndicator.setFocusable(false);
            magicIndicator.setFocusableInTouchMode(false);
            commonNavigator.setAdjustMode(true);
            mTabPagerAdapter = new XwelfarePagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(mTabPagerAdapter);
            // The offscreen limit equals the tab count, so every page's fragment is kept once
            // created and stays a live target for the refresh dispatch.
            viewPager.setOffscreenPageLimit(tabTitles.size());
            ViewPagerHelper.bind(magicIndicator, viewPager, new ViewPagerHelper.PageChangeListener() {

                @Override
                public void onPageSelect(int position) {
                    // currentPage is read by the "family_care_refresh" observer. Selecting a page
                    // re-enables refresh even while the bar is collapsed. postValue delivers the
                    // position to observers asynchronously on the main thread.
                    currentPage = position;

                    mRefreshLayout.setEnableRefresh(true);
                    LiveDataBus.get().with("main_second_tab_select").postValue(position);
                }
            });
        }
        viewPager.setScrollable(false);
    }

    public int currentPage = 0;

    /**
     * Takes 18 blocks of 13 dp from the screen width and splits the remainder into 10 gaps. It
     * falls back to 13 dp when the result is negative or the computation throws. At 1080 px and
     * density 3: 39 × 18 = 702, and (1080 - 702) / 10 = 37 px after integer division. A 600 px
     * screen gives a negative value, so 39 px.
     */
    private int calPadding() {
        int padding = -1;
        try {
            int size = PixUtils.screenWidth();
            int totalSize = PixUtils.dp2px(13) * 18;
            int diffSize = size - totalSize;
            padding = diffSize / 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (padding < 0) {
            padding = PixUtils.dp2px(13);
        }
        return padding;
    }

    public boolean mIsExpanded = true;

    public void scrollToCalendar() {
        if (null != viewPager) {
            // Index 4 is the fifth title, which setViewData backs with
            // XwelfareNewFortunesFragment.
            viewPager.setCurrentItem(4, false);
        }
    }
}
