/*
 * Builds a home screen: a RecyclerView of stacked sections and, below an AppBarLayout, a tab strip
 * over a pager of XJCTopicGoodsListFragment pages. A pull-to-refresh starts a fixed chain of
 * XJCViewModel requests: functions, messages, banner type 1, banner type 2, self-built products,
 * then level goods. Each success or failure callback fires the next request, so sections are
 * appended to multiItemList in that order. The first three level-goods entries become list
 * sections, and any further entries become tabs through setViewData. An app bar offset listener
 * publishes tab state on "set_main_top_tab" when the bar fully collapses and clears it on
 * expanding, while "main_second_tab_click" selects pages from outside.
 */
package com.telneria.xjcshop.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slcommon.model.XTabModel;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slui.view.EmptyView;
import com.obrenex.slui.view.ScrollableViewPager;
import com.obrenex.slui.view.magicindicator.MagicIndicator;
import com.obrenex.slui.view.magicindicator.ViewPagerHelper;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.MagicTabPagerAdapter;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.indicators.ImgPagerIndicator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.obrenex.slutils.FastClickUtil;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.NetworkUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.H5RouteConfig;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.adapter.XJCHomeListAdapter;
import com.telneria.xjcshop.model.XJCBannerDataBean;
import com.telneria.xjcshop.model.XJCFunctionModel;
import com.telneria.xjcshop.model.XJCListMultiItem;
import com.telneria.xjcshop.model.response.XJCLevelGoodsBean;
import com.telneria.xjcshop.model.response.XJCMessBean;
import com.telneria.xjcshop.model.response.XJCSelfBuiltProductsBean;
import com.telneria.xjcshop.viewmodel.XJCViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class XJCHomeFragment extends BaseFragment implements View.OnClickListener, XJCViewModel.ViewDataCallBack, OnRefreshListener {
    private AppBarLayout appBarLayout;
    private RecyclerView mRcvTopList;
    private XJCHomeListAdapter mAdapter;
    private EmptyView mEmptyView;
    /**
     * The list backing mAdapter (the same instance is handed to its constructor). It is cleared in
     * onRefresh and appended by the callbacks, so each change needs notifyDataSetChanged.
     */
    private List<XJCListMultiItem> multiItemList;
    private SmartRefreshLayout mRefreshLayout;
    //中间Tab和viewPager
    private MagicIndicator indicator;
    private CommonNavigator commonNavigator;
    private MagicTabPagerAdapter mTabPagerAdapter;
    private ScrollableViewPager mVpBottom;
    /**
     * Rebuilt together with tabBeanList in setViewData, so page i and tab i always describe the
     * same entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<XTabModel> tabBeanList = new ArrayList<>();
    private XJCViewModel viewModel;
    private TextView mTvShopCartNum;
    /**
     * Last offset reported by the app bar listener: 0 when fully expanded and negative as the bar
     * collapses.
     */
    private int appBarOffset = 0;
    /**
     * Starts true and flips only when the collapsed state is crossed, so each bus message is sent
     * once per transition rather than on every scroll event.
     */
    private boolean mIsExpanded = true;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_xjc_home, container, false);
    }
    @Override
    protected void initView() {
        super.initView();
        appBarLayout = findViewById(R.id.appbar_layout);
        mRefreshLayout = findViewById(R.id.x_refresh_layout);
        mRcvTopList = findViewById(R.id.rcv_data_list);
        mRcvTopList.setLayoutManager(new LinearLayoutManager(getContext()));
        //分割线
        mRcvTopList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 12dp inset on the top, left and right but none at the bottom,
                // so neighbouring items are spaced by the top inset alone.
                outRect.top = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12);
                outRect.left = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12);
                outRect.right = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12);
            }
        });
        mEmptyView = findViewById(R.id.emptyView);
        multiItemList = new ArrayList<>();
        mAdapter = new XJCHomeListAdapter(multiItemList,getContext());
        mRcvTopList.setAdapter(mAdapter);

        indicator = (MagicIndicator) findViewById(R.id.tab_indicator);
        mVpBottom = findViewById(R.id.vp_bottom_pager);

        findViewById(R.id.iv_xjc_shopcart).setOnClickListener(this);
        findViewById(R.id.iv_xjc_order).setOnClickListener(this);

        // Passes this fragment as the callback; every request result comes back through the
        // ViewDataCallBack methods below.
        viewModel = new XJCViewModel(getContext(), this);
        mTvShopCartNum = findViewById(R.id.tv_shopcart_num);
        // The empty view's action reruns loadData, which checks the network again before
        // refreshing.
        mEmptyView.setActionClick(getResources().getString(R.string.click_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOffset = i;
                Log.d("Tsai", "appBarOffset-->" + appBarOffset);
                // Counts as collapsed when the offset's magnitude equals the bar height; for
                // example, a height of 600 with an offset of -600. Only the pager's current tab is
                // then marked selected before the list is published, and the pager becomes
                // swipeable.
                if (mIsExpanded && Math.abs(i) == appBarLayout.getHeight()) {
                    mIsExpanded = false;
                    Log.d("Tsai", "mIsExpanded-->" + mIsExpanded);
                    for (int j = 0; j < tabBeanList.size(); j++) {
                        if (j == mVpBottom.getCurrentItem()) {
                            tabBeanList.get(j).setSelected(true);
                        } else {
                            tabBeanList.get(j).setSelected(false);
                        }
                    }
                    LiveDataBus.get().with("set_main_top_tab").setValue(tabBeanList);
                    mVpBottom.setScrollable(true);
                }
                // While collapsed, any offset smaller than the height counts as expanded again:
                // null is published to clear the tabs, and swiping is locked.
                if (!mIsExpanded && (Math.abs(i) < appBarLayout.getHeight())) {
                    mIsExpanded = true;
                    Log.d("Tsai", "mIsExpanded-->" + mIsExpanded);
                    LiveDataBus.get().with("set_main_top_tab").setValue(null);
                    mVpBottom.setScrollable(false);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Observation follows this fragment's lifecycle. Only events typed "XJC", the type
        // setViewData gives its tabs, move the pager.
        LiveDataBus.get().with("main_second_tab_click").observe(this, new Observer<XTabModel>() {
            @Override
            public void onChanged(XTabModel xTabModel) {
                if ("XJC".equals(xTabModel.getDataType())) {
                    mVpBottom.setCurrentItem(xTabModel.getPosition());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Taps on the same view id in quick succession are ignored.
        if (FastClickUtil.isFastClick(viewId)) return;
        if (viewId == R.id.iv_xjc_shopcart) {
            //大厅购物车
            if (LoginUtils.getInstance().checkLogin(getContext())) {
                new BrowserActivity.Builder().setPackageNameAndRouteParams(H5RouteConfig.getJcShopCart()).setTitleStatus(1).setLoadType(1).launch(requireActivity());
            }
        } else if (viewId == R.id.iv_xjc_order) {
            new BrowserActivity.Builder().setPackageNameAndRouteParams(H5RouteConfig.getJcCagegory()).setTitleStatus(1).setLoadType(1).launch(requireActivity());
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Resets the app bar to fully expanded through its behavior's offset before refreshing, so
        // the new content starts at the top.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        if (NetworkUtils.isNetworkAvailable()) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // autoRefresh ends in onRefresh through the listener registered in initListener, which
            // starts the request chain.
            mRefreshLayout.autoRefresh();
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCoorLayout(boolean canDrag) {
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The behavior is cast without a type check. The drag callback returns the captured flag,
        // so true lets the user drag the app bar by touching it.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appBarParams.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return canDrag;
                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared without notifying the adapter; the first callback that appends a
        // section calls notifyDataSetChanged. Tabs and pager stay hidden until setViewData shows
        // them.
        multiItemList.clear();
        indicator.setVisibility(View.GONE);
        mVpBottom.setVisibility(View.GONE);
        viewModel.getFunctionList();
        // The cart count is requested in parallel with the section chain and reports through
        // getShopCartNum.
        viewModel.getShopCartNum();
    }

    /**
     * Receives only the level-goods entries from index 3 onward; each one becomes a tab titled
     * with its activity name and a page built from its location fields.
     */
    private void setViewData(List<XJCLevelGoodsBean.DataBean> data) {
        refreshCoorLayout(true);
        indicator.setVisibility(View.VISIBLE);
        mVpBottom.setVisibility(View.VISIBLE);
        LoadingDialogUtils.getInstance().dismissDialog();
        fragments.clear();
        tabBeanList.clear();
        for (int i = 0; i < data.size(); i++) {
            XJCLevelGoodsBean.DataBean dataBean = data.get(i);
            //一级标签title
            tabBeanList.add(new XTabModel("XJC", dataBean.getActivityName(), i));
            //一级标签vp
            XJCTopicGoodsListFragment fragment = new XJCTopicGoodsListFragment(dataBean.getLocationId(), dataBean.getActivityLocation());
            fragments.add(fragment);
        }

        // When the fragment has no context, navigator and pager setup is skipped, but the tab and
        // fragment lists are still rebuilt.
        if (getContext() != null) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return data.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    XJCLevelGoodsBean.DataBean dataBean1 = data.get(index);
                    SimplePagerTitleView simpleTitleView = new SimplePagerTitleView(context);
                    simpleTitleView.setNormalColor(context.getResources().getColor(R.color.color_B4B8BE));
                    simpleTitleView.setSelectedColor(context.getResources().getColor(R.color.color_353739));
                    int length = tabBeanList.get(index).getTitleName().length();
                    // Titles are cut to at most four characters; a six-character name shows its
                    // first four, and a three-character one shows whole.
                    simpleTitleView.setText(tabBeanList.get(index).getTitleName().substring(0, Math.min(length, 4)));
                    simpleTitleView.setSelectedTextSize(18);
                    simpleTitleView.setNormalTextSize(16);
                    simpleTitleView.setBold(true);
                    simpleTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVpBottom.setCurrentItem(index);
                        }
                    });
                    return simpleTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    ImgPagerIndicator linePagerIndicator = new ImgPagerIndicator(context);
                    linePagerIndicator.setImgRes(R.mipmap.icon_xjc_topic_indictor);
                    linePagerIndicator.setLineHeight(PixUtils.dp2px(10));
                    linePagerIndicator.setLineWidth(PixUtils.dp2px(20));
                    linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                    linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return linePagerIndicator;
                }
            };
            commonNavigator.setAdapter(commonNavigatorAdapter);
            indicator.setNavigator(commonNavigator);

            mTabPagerAdapter = new MagicTabPagerAdapter(getChildFragmentManager(), fragments);
            mVpBottom.setAdapter(mTabPagerAdapter);
            // The offscreen limit equals the page count, so every page stays alive; with 5 tabs,
            // all 5 fragments are kept.
            mVpBottom.setOffscreenPageLimit(data.size());
            ViewPagerHelper.bind(indicator, mVpBottom, new ViewPagerHelper.PageChangeListener() {
                @Override
                public void onPageSelect(int position) {
                    // Each page selection is posted on "main_second_tab_select" for listeners
                    // elsewhere.
                    LiveDataBus.get().with("main_second_tab_select").postValue(position);
                }
            });
        }

        // Swiping stays locked until the offset listener detects a full collapse.
        mVpBottom.setScrollable(false);
    }

    @Override
    public void getFunctionDataSuccessed(List<XJCFunctionModel> data) {
        // Type 0 is the first section; the function list is appended even when it is empty.
        XJCListMultiItem multiItem = new XJCListMultiItem(0);
        multiItem.setFunctionModels(data);
        multiItemList.add(multiItem);
        mAdapter.notifyDataSetChanged();
        viewModel.getMessData();
    }

    @Override
    public void getFunctionDataFail() {
        // A failure skips its section but still continues the chain, so later sections load.
        viewModel.getMessData();
    }

    @Override
    public void getMessDataSuccessed(XJCMessBean.DataBean data) {
        // Messages are shown only when the records list is non-null and non-empty; getMessageDto
        // itself is dereferenced without a check.
        if (data.getMessageDto().getRecords() != null && data.getMessageDto().getRecords().size() > 0) {
            XJCListMultiItem liveBroadcast = new XJCListMultiItem(1);
            liveBroadcast.setMessData(data);
            multiItemList.add(liveBroadcast);
            mAdapter.notifyDataSetChanged();
        }

        viewModel.getBannerData(1);
    }

    @Override
    public void getMessDataFail() {
        viewModel.getBannerData(1);
    }

    @Override
    public void getBannerDataSuccessed(int type, List<XJCBannerDataBean.DataBean> data) {
        // The type 1 banner is always appended, even if empty, and then type 2 is requested. Type
        // 2 appears only with more than one banner, so a single banner is left out.
        if (type == 1) {
            XJCListMultiItem liveBroadcast = new XJCListMultiItem(2);
            liveBroadcast.setBannerList(data);
            multiItemList.add(liveBroadcast);
            mAdapter.notifyDataSetChanged();
            viewModel.getBannerData(2);
        } else {
            if (data.size() > 1) {
                XJCListMultiItem liveBroadcast = new XJCListMultiItem(3);
                liveBroadcast.setBannerList(data);
                multiItemList.add(liveBroadcast);
                mAdapter.notifyDataSetChanged();
            }
            viewModel.getSelfBuiltProducts();
        }
    }

    @Override
    public void getBannerDataFail(int type) {
        if (type == 1) {
            viewModel.getBannerData(2);
        } else {
            // After a banner 2 failure, the chain moves on to self-built products.
            viewModel.getSelfBuiltProducts();
        }
    }

    @Override
    public void getSelfBuiltProductsSuccessed(List<XJCSelfBuiltProductsBean.DataBean> data) {
        // Self-built products are shown only when the list is non-empty; either way the chain
        // moves on to level goods.
        if (data != null && !data.isEmpty()) {
            XJCListMultiItem selfBuiltProducts = new XJCListMultiItem(4);
            selfBuiltProducts.setSelfBuildProductsList(data);
            multiItemList.add(selfBuiltProducts);
            mAdapter.notifyDataSetChanged();
        }
        viewModel.getLevelGoodsList();
    }

    @Override
    public void getSelfBuiltProductsFail() {
        viewModel.getLevelGoodsList();
    }

    @Override
    public void getLevelGoodsDataSuccessed(List<XJCLevelGoodsBean.DataBean> data) {
        // Level goods end the chain: the refresh spinner stops and load-more is turned off.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableLoadMore(false);
        // The first entry is appended as type 5 even if its goods list is empty; the second and
        // third are added only when they have goods.
        XJCListMultiItem itemList = new XJCListMultiItem(5);
        if (data != null && !data.isEmpty()) {
            itemList.setGoodsDataModelList(data.get(0).getMarketActivityGoods());
            itemList.setLevelName(data.get(0).getActivityName());
            multiItemList.add(itemList);
        }

        if (data != null && data.size() > 1) {
            if (data.get(1).getMarketActivityGoods() != null && data.get(1).getMarketActivityGoods().size() > 0) {
                itemList = new XJCListMultiItem(6);
                itemList.setGoodsDataModelList(data.get(1).getMarketActivityGoods());
                itemList.setLevelName(data.get(1).getActivityName());
                multiItemList.add(itemList);
            }
        }

        if (data != null && data.size() > 2) {
            if (data.get(2).getMarketActivityGoods() != null && data.get(2).getMarketActivityGoods().size() > 0) {
                itemList = new XJCListMultiItem(6);
                // The third entry becomes type 7 only when contains reports an equal item, which
                // depends on XJCListMultiItem's equality; otherwise it is type 6 like the second.
                if (multiItemList.contains(itemList)) {
                    itemList = new XJCListMultiItem(7);
                }

                itemList.setGoodsDataModelList(data.get(2).getMarketActivityGoods());
                itemList.setLevelName(data.get(2).getActivityName());
                multiItemList.add(itemList);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (data != null && data.size() > 3) {
            List<XJCLevelGoodsBean.DataBean> dataBeans = new ArrayList<>();
            // The tail is copied out of the response list; for example, 6 entries give 3 tabs, and
            // 3 or fewer give none, leaving tabs and pager hidden.
            dataBeans.addAll(data.subList(3, data.size()));
            setViewData(dataBeans);
        }
    }

    @Override
    public void getLevelGoodsDataFail() {
        // On failure the spinner stops; tabs stay hidden from onRefresh, and earlier sections
        // remain.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void getShopCartNum(int data) {
        // The badge is hidden at zero or below; above 99 it shows "99+", so 120 becomes "99+"
        // while 7 shows "7".
        mTvShopCartNum.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
        mTvShopCartNum.setText(data > 99 ? "99+" : "" + data);
    }
}
