/*
 * Builds the shop home screen as a vertical list of sections plus a bottom tab pager of category
 * goods lists. A cached section list is parsed from JSON first, and loadData then starts a chain
 * of view-model requests in which most callbacks, on success or failure, fire the next one: banner
 * 1101, navigation icons, banner 1201, seckill, found/price goods, banner 1202, then the main
 * category list, while banner 1220 runs on its own for the activity image. Each callback inserts,
 * updates or removes one section of mDatasList, using the item type as the target position, and
 * reports that exact change to the adapter. The bottom category result builds the tab titles, one
 * goods fragment per tab and the pager, which LiveDataBus tab events can also move.
 */
package com.telneria.xshop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slcommon.model.XTabModel;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slui.view.ScrollableViewPager;
import com.obrenex.slui.view.magicindicator.MagicIndicator;
import com.obrenex.slui.view.magicindicator.ViewPagerHelper;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xshop.adapter.MallTabPagerAdapter;
import com.telneria.xshop.adapter.XShopIndexListAdapter;
import com.telneria.xshop.fragment.XShopIndexGoodsListFragment;
import com.telneria.xshop.helper.BannerNavigationJumpHelper;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.IndexMultipleItem;
import com.telneria.xshop.model.XShopMainViewModel;
import com.telneria.xshop.model.response.ADBannerModel;
import com.telneria.xshop.model.response.DataIndexCategory;
import com.telneria.xshop.model.response.DataMallGoodsList;
import com.telneria.xshop.model.response.DataNewFoundGoods;
import com.telneria.xshop.model.response.DataSeckKill;
import com.telneria.xshop.model.response.DataSeckKillFoundPrice;
import com.telneria.xshop.model.response.NavigationNewBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页
 */

public class XShopMainFragment extends BaseFragment implements XShopMainViewModel.ViewDataCallBack {

    /**
     * Activity image above the banner; it stays hidden unless banner 1220 returns at least one
     * entry.
     */
    private ImageView mIvActivity;

    private ImageView mShopCart;
    private ImageView mCategory;
    private RecyclerView mRecyclerView;
    private XShopMainViewModel model;
    private XShopIndexListAdapter mAdapter;

    /**
     * Ordered home sections shared with the adapter by reference, so every change must mutate this
     * list in place and then call the matching adapter notify method. Item types are 0 top banner,
     * 1 navigation, 2 banner 1201, 3 seckill/found price, 4 banner 1202.
     */
    private List<IndexMultipleItem> mDatasList;
    /**
     * When true, a navigation result only refreshes the icons and does not request banner 1201; it
     * is reset to false after every navigation callback.
     */
    private boolean isOnlyUpdateNavigation = false;
    private LinearLayoutManager layoutManager;
    /**
     * Set true once the top banner has received data.
     */
    private boolean isBannerLoadFinish = false;
    /**
     * Bottom goods pager; it is looked up only inside setBottomList, so it is assigned only after
     * the category result has arrived.
     */
    private ScrollableViewPager mVpBottom;

    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;

    private MallTabPagerAdapter mTabPagerAdapter;
    /**
     * Tab sources for the bottom pager: a local recommend entry first, then the server categories;
     * rebuilt on every setBottomList call.
     */
    private List<DataIndexCategory.DataBean> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Holds the seckill data together with the found and price goods lists, so the two callbacks
     * can fill one section between them.
     */
    private DataSeckKillFoundPrice killFoundPrice;

    /**
     * One XTabModel per bottom tab, appended in setBottomList.
     */
    private List<XTabModel> tabBeanList = new ArrayList<>();

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.xshop_fragment_main, container,false);
    }

    @Override
    protected void initView() {
        super.initView();

        mIvActivity = findViewById(R.id.xshop_main_activity);
        mShopCart = findViewById(R.id.xshop_main_shopcart);
        mCategory = findViewById(R.id.xshop_main_category);
        mRecyclerView = findViewById(R.id.xshop_main_rcvlist);

        // The fragment receives every request result through the ViewDataCallBack methods below.
        model = new XShopMainViewModel(getContext());
        model.setCallBack(this);
        mCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCategory(v);
            }
        });
        mShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShopCart(v);
            }
        });

        // The adapter keeps this list reference, so mDatasList must already be set by initIntent
        // when this runs; reassigning it later would disconnect the adapter from the data.
        mAdapter = new XShopIndexListAdapter(mDatasList,getContext());
        mAdapter.setViewModel(model);
        layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure with nested scrolling off lets the list size itself to its content inside
        // the scrolling page.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // No item animator, so the frequent per-section insert and change notifications redraw
        // without animation.
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tab clicks published on this bus key move the bottom pager, but only for events tagged
        // XSHOP_SECOND, the tag setBottomList gives its own tabs.
        LiveDataBus.get().with("main_second_tab_click").observe(this, new Observer<XTabModel>() {
            @Override
            public void onChanged(XTabModel xTabModel) {
                if ("XSHOP_SECOND".equals(xTabModel.getDataType())) {
                    // 底部Tab切换
                    mVpBottom.setCurrentItem(xTabModel.getPosition());
                }
            }
        });
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // A fresh empty list is the default, so the adapter always gets a non-null list even with
        // no cache or a broken cache.
        mDatasList = new ArrayList<>();
        if (!TextUtils.isEmpty(XShopCommonHelper.getIndexListData())) {
            String data = XShopCommonHelper.getIndexListData();
            try {
                // The cache is stored as a JSON array of IndexMultipleItem; a parse error is
                // logged and the empty list is kept.
                List<IndexMultipleItem> cacheList = new Gson().fromJson(data, new TypeToken<List<IndexMultipleItem>>() {
                }.getType());
                // An empty cached array keeps the default list rather than replacing it.
                if (cacheList != null && cacheList.size() > 0) {
                    mDatasList = cacheList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 购物车
     */
    public void gotoShopCart(View view) {
        // Opens the cart page only when the click passes the fast-click check and the user has
        // permission; both checks must pass.
        if (FastClickUtils.isCanClick(getContext(), view) && LoginUtils.getInstance().validUserPermission(getContext())) {
            new BrowserActivity.Builder()
                    .setTitle(AppUtils.getAppName())
                    .setTitleStatus(2)
                    .setPackageName("com.telneria.h5.xxf.mall")
                    .setRouteParams(XShopCommonHelper.getInstance().getShopCartUrl())
                    .setLoadType(1)
                    .launch(getActivity());
        }
    }

    /**
     * 全部分类页面
     */
    public void gotoCategory(View view) {
        // The category page needs only the fast-click check, not a login.
        if (FastClickUtils.isCanClick(getContext(), view)) {
            new BrowserActivity.Builder()
                    .setTitle(AppUtils.getAppName())
                    .setTitleStatus(2)
                    .setPackageName("com.telneria.h5.xxf.mall")
                    .setRouteParams(XShopCommonHelper.getInstance().getCategoryUrl())
                    .setLoadType(1)
                    .launch(getActivity());
        }
    }

    @Override
    protected void loadData() {
        // The 1101 request starts the main section chain, while 1220 loads the activity image
        // above the banner.
        super.loadData();
        // Starts the chain with banner 1101; the callbacks then request the later sections one
        // after another.
        getData();
        //首页Banner上方活动
        model.getBannerData("1220");
    }

    /**
     * 获取第一个接口的数据
     */
    public void getData() {
        if (model != null) {
            // Null when initView has not created the view model yet, in which case nothing is
            // requested.
            model.getBannerData("1101");
        }
    }

    @Override
    public void getBannerDataSuccessed(String adCode, List<ADBannerModel.DataBean> dataBean) {
        // A null list leaves the top banner section as it is, but navigation is still requested
        // below so the chain goes on.
        if (adCode.equals("1101")) {
            if (dataBean != null) {
                IndexMultipleItem item = new IndexMultipleItem();
                item.setItemType(0);
                // The probe item has only its type set here, so the match depends on
                // IndexMultipleItem equality rather than on its contents.
                if (!mDatasList.contains(item)) {
                    item.setBannerList(dataBean);
                    // A new section is inserted even when the list is empty; only an existing
                    // section is removed on an empty list.
                    notifyItemInserted(item);
                    isBannerLoadFinish = true;
                    startTopBanner();
                } else {
                    try {
                        // Non-empty data replaces the banner list of the existing section and
                        // restarts autoplay.
                        if (dataBean.size() > 0) {
                            mDatasList.get(mDatasList.indexOf(item)).setBannerList(dataBean);
                            mAdapter.notifyItemChanged(mDatasList.indexOf(item));
                            isBannerLoadFinish = true;
                            startTopBanner();
                        } else {
                            // The index is read before removal, because after remove indexOf would
                            // no longer find the item.
                            int index = mDatasList.indexOf(item);
                            mDatasList.remove(item);
                            mAdapter.notifyItemRemoved(index);
                            // The adapter's stored banner view is cleared along with its section,
                            // so startTopBanner has nothing to restart.
                            if (mAdapter.getBannerView() != null) {
                                mAdapter.setBannerView(null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Next link of the chain, requested whatever the banner outcome was.
            model.getNavigationData("firstPageIconService");
        } else if (adCode.equals("1201")) {
            if (dataBean != null) {
                IndexMultipleItem item = new IndexMultipleItem();
                item.setItemType(2);
                item.setBannerList(dataBean);
                // An empty 1201 list is never inserted, and it removes an existing section.
                if (!mDatasList.contains(item)) {
                    if (dataBean.size() > 0) {
                        notifyItemInserted(item);
                    }
                } else {
                    if (dataBean.size() > 0) {
                        mDatasList.get(mDatasList.indexOf(item)).setBannerList(dataBean);
                        mAdapter.notifyItemChanged(mDatasList.indexOf(item));
                    } else {
                        int index = mDatasList.indexOf(item);
                        mDatasList.remove(item);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            }
            // After banner 1201 the chain moves on to seckill data.
            model.getSeckKillData(0);
        } else if (adCode.equals("1202")) {
            // Only a list of exactly three entries updates this section; any other size leaves it
            // unchanged but still requests the category list.
            if (dataBean != null && dataBean.size() == 3) {
                IndexMultipleItem item = new IndexMultipleItem();
                item.setItemType(4);
                item.setBannerList(dataBean);
                if (!mDatasList.contains(item)) {
                    if (dataBean.size() > 0) {
                        notifyItemInserted(item);
                    }
                } else {
                    if (dataBean.size() > 0) {
                        mDatasList.get(mDatasList.indexOf(item)).setBannerList(dataBean);
                    } else {
                        mDatasList.remove(item);
                    }
                    mAdapter.notifyItemChanged(mDatasList.indexOf(item));
                }
            }

            // Last request of the chain; its result arrives through getBottomCategorySuccessed.
            model.getMainCategoryList();
        } else if (adCode.equals("1220")) {
            //首页Banner上方活动
            if (dataBean != null && dataBean.size() > 0) {
                mIvActivity.setVisibility(View.VISIBLE);
                final ADBannerModel.DataBean bean = dataBean.get(0);
                // The value from getAdCode is used as the image address for Glide.
                String url = bean.getAdCode();
                mIvActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtils.isCanClick(getContext(), v)) {
                            BannerNavigationJumpHelper.jumpByAddress(getContext(), bean);
                        }
                    }
                });
                // The placeholder shows while the image loads.
                Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(R.mipmap.icon_red_bag)).into(mIvActivity);
            }
        }
    }

    private void startTopBanner() {
        // Stopping first means the start always begins from a stopped state, so calling this again
        // restarts the cycle.
        if (mAdapter.getBannerView() != null) {
            mAdapter.getBannerView().stopAutoPlay();
            mAdapter.getBannerView().startAutoPlay();
        }
    }

    /**
     * Inserts a section at the position given by its type, or at the end when the list is shorter.
     * Example: with 2 sections, type 4 goes to index 2; with 3 sections, type 1 goes to index 1
     * and the rest shift down one.
     */
    private void notifyItemInserted(IndexMultipleItem item) {
        int size = mDatasList.size();
        if (item.getItemType() > size) {
            mDatasList.add(size, item);
            mAdapter.notifyItemInserted(size);
        } else {
            mDatasList.add(item.getItemType(), item);
            mAdapter.notifyItemInserted(item.getItemType());
        }
    }

    @Override
    public void getBannerDataFail(String adCode, String errorCode) {
        // On failure the chain still moves on, so one failed request does not block later
        // sections; a 1220 failure only leaves the activity image hidden.
        if (adCode.equals("1101")) {
            model.getNavigationData("firstPageIconService");
        } else if (adCode.equals("1201")) {
            model.getSeckKillData(0);
        } else if (adCode.equals("1202")) {
            model.getMainCategoryList();
        }
    }

    @Override
    public void getNavigationDatSuccessed(List<NavigationNewBean> dataBean) {
        // The section is updated even with no data, so an empty or null result shows an empty icon
        // list.
        IndexMultipleItem item = new IndexMultipleItem();
        item.setItemType(1);
        List<NavigationNewBean> temp = new ArrayList<>();
        if (dataBean != null && dataBean.size() > 0) {
            Iterator<NavigationNewBean> iterator = dataBean.iterator();
            // Removes entries whose recommend state is 0 from the passed list itself, not from a
            // copy.
            while (iterator.hasNext()) {
                NavigationNewBean bean = iterator.next();
                if (bean.getRecommendState() == 0) {
                    iterator.remove();
                }
            }
            // At most the first 10 remaining entries are kept. Example: 14 entries with 3 at state
            // 0 leave 11, of which 10 are shown.
            if (dataBean.size() > 0) {
                //有数据
                temp.addAll(dataBean.subList(0, Math.min(dataBean.size(), 10)));
            }
        }

        if (!mDatasList.contains(item)) {
            item.setNavigationBeanList(temp);
            notifyItemInserted(item);
        } else {
            mDatasList.get(mDatasList.indexOf(item)).setNavigationBeanList(temp);
            mAdapter.notifyItemChanged(mDatasList.indexOf(item));
        }

        // Unless this was an icon-only refresh, the chain moves on to banner 1201.
        if (!isOnlyUpdateNavigation) {
            model.getBannerData("1201");
        }
        isOnlyUpdateNavigation = false;
    }

    @Override
    public void getNavigationDatFail() {
        if (!isOnlyUpdateNavigation) {
            model.getBannerData("1201");
        }
        isOnlyUpdateNavigation = false;

    }

    @Override
    public void getSeckKillDataSuccessed(DataSeckKill dataBean) {
        // A whole new seckill holder replaces the shared one, so found and price lists stored
        // earlier are dropped until getFoundPriceSuccessed fills them again.
        IndexMultipleItem item = new IndexMultipleItem();
        item.setItemType(3);
        killFoundPrice = new DataSeckKillFoundPrice();
        killFoundPrice.setDataSeckKill(dataBean);
        item.setDataSeckKillFoundPrice(killFoundPrice);
        try {
            // An existing section is replaced by the new item object rather than changed in place.
            if (mDatasList.contains(item)) {
                mDatasList.set(mDatasList.indexOf(item), item);
                mAdapter.notifyItemChanged(mDatasList.indexOf(item));
            } else {
                notifyItemInserted(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getFoundPriceSuccessed(DataNewFoundGoods foundPrice, DataMallGoodsList priceGoods) {
        // Reuses the holder from getSeckKillDataSuccessed when it exists, so seckill data and
        // goods lists end up in one section.
        if (killFoundPrice == null) {
            killFoundPrice = new DataSeckKillFoundPrice();
        }
        // Found goods come from the records field and price goods from the list field of their
        // responses.
        killFoundPrice.setFoundGoodsList(foundPrice.getData().getRecords());
        killFoundPrice.setPriceGoodsList(priceGoods.getData().getList());

        IndexMultipleItem item = new IndexMultipleItem();
        item.setItemType(3);

        try {
            if (mDatasList.contains(item)) {
                IndexMultipleItem tempItem = mDatasList.get(mDatasList.indexOf(item));
                tempItem.setDataSeckKillFoundPrice(killFoundPrice);
                mAdapter.notifyItemChanged(mDatasList.indexOf(tempItem));
            } else {
                item.setDataSeckKillFoundPrice(killFoundPrice);
                notifyItemInserted(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After the found/price goods the chain moves on to banner 1202.
        model.getBannerData("1202");
    }

    @Override
    public void getFoundPriceDataFail() {
        model.getBannerData("1202");
    }

    @Override
    public void getBottomCategorySuccessed(List<DataIndexCategory.DataBean> dataBean) {
        // Any error while building the bottom tabs is logged and does not reach the caller.
        try {
            setBottomList(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBottomList(List<DataIndexCategory.DataBean> dataBean) {
        MagicIndicator tabIndicator = findViewById(R.id.tab_indicator);
        mVpBottom = findViewById(R.id.vp_bottom_pager);

        // Both lists are cleared so a repeat result rebuilds the tabs instead of adding to them.
        tabTitles.clear();
        fragments.clear();

        // 底部Tab推荐数据重新定义，本地模拟一条推荐数据，创建一个推荐Tab
        DataIndexCategory.DataBean tempBean = new DataIndexCategory.DataBean();
        // The local recommend tab uses id -1, which its goods fragment receives as its category
        // id.
        tempBean.setCategoryName("推荐");
        tempBean.setId(-1);
        tabTitles.add(tempBean);

        // With a null or empty category list only the recommend tab is built.
        if (dataBean != null && dataBean.size() > 0) {
            tabTitles.addAll(dataBean);
        }

        // Fragments and tab titles are built in the same order, so tab i shows fragment i.
        for (int i = 0; i < tabTitles.size(); i++) {
            XShopIndexGoodsListFragment secondFragment = new XShopIndexGoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", tabTitles.get(i).getId());
            secondFragment.setArguments(bundle);
            fragments.add(secondFragment);
            // The XSHOP_SECOND tag matches the check in the bus observer in initListener.
            XTabModel secondModel = new XTabModel("XSHOP_SECOND", tabTitles.get(i).getCategoryName(), i);
            secondModel.setLevel(2);
            tabBeanList.add(secondModel);
        }

        // With no context the navigator and pager adapter are not built, and only paging by swipe
        // is changed below.
        if (getContext() != null) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabTitles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    // Each title shows its category name, cut with an ellipsis past 8 ems, at 16sp
                    // with separate colors and backgrounds for normal and selected states.
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.c_999999));
                    simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.c_7682FD));
                    simplePagerTitleView.setNormalBackGround(R.color.c_transparent);
                    simplePagerTitleView.setSelectedBackground(R.drawable.shape_bottom_tab_bg);
                    simplePagerTitleView.setText(tabTitles.get(i).getCategoryName());
                    simplePagerTitleView.setMaxEms(8);
                    simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.END);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // Tapping a title selects its page; since swiping is turned off below, title
                    // taps and bus events are the ways to change page.
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVpBottom.setCurrentItem(i);

                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // No indicator is drawn under the titles; the selected background marks the
                    // current tab.
                    return null;
                }
            };

            commonNavigator.setAdapter(commonNavigatorAdapter);
            tabIndicator.setNavigator(commonNavigator);
            tabIndicator.setFocusable(false);
            tabIndicator.setFocusableInTouchMode(false);

            // The child fragment manager ties the goods fragments to this fragment's lifecycle.
            mTabPagerAdapter = new MallTabPagerAdapter(getChildFragmentManager(), fragments);
            mVpBottom.setVisibility(View.VISIBLE);
            mVpBottom.setAdapter(mTabPagerAdapter);
            // An offscreen limit equal to the tab count keeps every goods page alive once created,
            // so switching tabs does not reload them.
            mVpBottom.setOffscreenPageLimit(tabTitles.size());
            // Binding keeps the title bar's selection in step with the pager's current page.
            ViewPagerHelper.bind(tabIndicator, mVpBottom, new ViewPagerHelper.PageChangeListener() {
                @Override
                public void onPageSelect(int position) {

                }
            });

        }
        // Turns off paging by swipe for the bottom pager.
        mVpBottom.setScrollable(false);
    }
}
