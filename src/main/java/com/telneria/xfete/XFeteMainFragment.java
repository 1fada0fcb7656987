/*
 * Builds a home screen whose AppBarLayout holds a stack of sections inserted at run time: a
 * horizontal category strip, app entries, a banner, three picture ads, an order row,
 * guess-you-like, the GuangGu shop row and a common banner, with a paged shop list below. Each
 * section view carries an integer tag from the *_INDEX constants, and calIndexNum uses those tags
 * to keep sections in numeric order whatever order responses arrive in. Every req*Syn method runs
 * a blocking HTTP call on one shared single-thread executor, then switches to the UI thread to
 * rebuild its section, set its completion flag and call checkCanFinish. checkCanFinish waits for
 * all seven flags before choosing whether to show the no-data view and ending pull-to-refresh. The
 * static isTabInMscy flag picks between two cached sets of views and lists, one per tab, and late
 * responses for the other tab or for an older shop query are dropped.
 */
package com.telneria.xfete;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.CommonCityBean;
import com.telneria.base.H5RouteConfig;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.adapter.XFeteGGAdapter;
import com.telneria.xfete.adapter.XFeteGlkAdapter;
import com.telneria.xfete.adapter.XFeteNgc2Adapter;
import com.telneria.xfete.adapter.XFeteOrderAdapter;
import com.obrenex.slui.view.banner.Transformer;
import com.telneria.xfete.banner.WeakHandler;
import com.obrenex.slui.view.banner.BNDBanner;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.obrenex.slui.view.banner.holder.HolderCreator;
import com.obrenex.slui.view.banner.listener.OnBannerClickListener;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.request.XFeteCommonSearchReqItem;
import com.telneria.xfete.request.XFeteIndexRq;
import com.telneria.xfete.response.BaseJumpBean;
import com.telneria.xfete.response.CommonBanner;
import com.telneria.xfete.response.CommonBannerRsp;
import com.telneria.xfete.response.XFeteCommonSearchRspItem;
import com.telneria.xfete.response.XFeteFloatAdRsp;
import com.telneria.xfete.response.XFeteGGRsp;
import com.telneria.xfete.response.XFeteIndex1Rsp;
import com.telneria.xfete.response.XFeteIndex2Rsp;
import com.telneria.xfete.response.XFeteIndex3Rsp;
import com.telneria.xfete.response.XFeteOrderListRsp;
import com.telneria.xfete.shop_menu.adapter.XFeteShopListAdapter;
import com.telneria.xfete.widget.XFeteFloatImageView;
import com.telneria.xfete.widget.XFeteFrameLayout;
import com.telneria.xfete.widget.XFeteLinearLayout;
import com.telneria.xfete.widget.XFeteStoreMenuView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//宴请 Fragment
public class XFeteMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener, XFeteStoreMenuView.OnMenuClickListener, XFeteShopListAdapter.OnResultItemClickListener, OnLoadMoreListener, XFeteFrameLayout.CheckOnScrollListener {
    /**
     * Page size for the shop list; addShopList also uses it to decide mHasMore as current *
     * DEFAULT_ROWS < total, so with current 2 and total 25 it compares 20 < 25 and more pages
     * remain.
     */
    public static final long DEFAULT_ROWS = 10L;

    public AppBarLayout appBarLayout = null;
    public ImageView mscyIv, xxylIv;
    public CoordinatorLayout coordinatorLayout = null;
    public TextView mscyTv, xxylTv;
    public LinearLayout mscyParent, xxylParent;
    public RecyclerView shopListRv;
    public SmartRefreshLayout topRefreshSrl;
    public SmartRefreshLayout bottomLoadSrl;
    public XFeteStoreMenuView xFeteStoreMenuView;
    public NestedScrollView shopRvHolder;
    public XFeteCommonMethod xFeteCommonMethod;
    public RecyclerView ngcRv;
    public XFeteFrameLayout rootParentView;
    /**
     * Carries the delayed show and hide tasks for the floating ad; isOnScroll clears every pending
     * message before posting a new one, so only the latest scroll state takes effect.
     */
    public final WeakHandler floatAdAdHandler = new WeakHandler();
    /**
     * Hides the floating ad; it re-posts onto the activity's UI thread and does nothing once the
     * fragment has no activity.
     */
    public final Runnable disappearFloatAdTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (floatImageView != null) {
                        floatImageView.disappearView();
                    }
                }
            });
        }
    };
    /**
     * Shows the floating ad again; posted by isOnScroll 500 ms after scrolling stops, with the
     * same activity and null checks as the hide task.
     */
    public final Runnable displayFloatAdTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (floatImageView != null) {
                        floatImageView.displayView();
                    }
                }
            });
        }
    };

    /**
     * Tags that order the sections inside the app bar: calIndexNum places a new section before the
     * first tagged child with a larger value, so the screen order is strip 1, banner 2, app
     * entries 3, three pictures 4, HEZUO 5, orders 6, tab bar 7, guess-you-like 8, GuangGu 9,
     * common banner 10, menu divider 11, menu 12, and the no-data view 100 last.
     */
    public static final int NGC1_INDEX = 3;
    public static final int T3PIECES_INDEX = 4;
    public static final int NGC2_INDEX = 1;
    public static final int BANNER_INDEX = 2;
    public static final int ORDER_INDEX = 6;
    public static final int HEZUO_INDEX = 5;
    public static final int GUESSYLK_INDEX = 8;
    public static final int GUANG_GU_INDEX = 9;
    public static final int COMMON_BANNER_INDEX = 10;
    public static final int MENU_DIVER_INDEX = 11;
    public static final int MENU_INDEX = 12;
    public static final int NO_DATA_INDEX = 100;
    public static final int TAB_INDEX = 7;

    // 顶部导航栏高度：上下留白加半个条目宽度
    public static int NGC_HEIGHT = PixUtils.dp2px(45) + (int) (XFeteNgc2Adapter.NGC_ITEM_WIDTH * 0.5)
            + PixUtils.dp2px(25);

    /**
     * Page number last returned by the shop list server; 0 means the next response replaces the
     * list instead of appending, and reqShopListSyn asks for mCurrentPage + 1.
     */
    public long mCurrentPage;
    /**
     * Raised by each refreshShopData; a shop response is applied only if this value still equals
     * the one captured when its request was queued, so a newer refresh discards older results.
     * Load-more does not raise it.
     */
    private int shopRequestGeneration;
    public View menuDiverView;
    public XFeteOrderAdapter orderAdapter;
    public RecyclerView orderRv;
    public XFeteFloatImageView floatImageView;
    /**
     * Static, so the selected tab is shared by all instances and survives the fragment being
     * recreated; it decides which tab's cached views and lists are shown and the moduleType sent
     * by createIndexRq.
     */
    public static boolean isTabInMscy = true;
    /**
     * Vertical gap placed above and below most sections.
     */
    public static final int SPACE_HEIGHT = PixUtils.dp2px(6);
    /**
     * Side margin of most sections; some views subtract their own inner offset from it so their
     * content still lines up at this margin.
     */
    public static final int SPACE_LEFT_AND_RIGHT = PixUtils.dp2px(12);

    /**
     * Items of the top horizontal strip; filled from the argument JSON or, if that is empty, by
     * defaultNgcList with a single entry.
     */
    public final List<XFeteIndex2Rsp.Common2Rsp> ngcList = new ArrayList<>();

    public LinearLayout tabParentView;

    /**
     * One completion flag per request kind; checkCanFinish ends the refresh only when all seven
     * are true and then clears them together.
     */
    public boolean isIndex1Over = false, isIndex2Over = false, isOrderListOver = false,
            isGuessylOver = false, isGuangGuOver = false, isCommonBannerOver = false, isShopListOver = false;

    /**
     * Set when a section really shows content during a refresh; checkNeedNoDataView reads them to
     * decide on the no-data view and then clears them all.
     */
    public boolean isBannerViewOver = false, is3picesViewOver = false, isOrderListViewOver = false,
            isNgc2ViewOver = false, isGuessylViewOver = false, isGuangGuViewOver = false, isCommonBannerViewOver = false,
            isShopListViewOver = false;

    public boolean isNgcShow = true;
    /**
     * mOrderListIsInNetwork blocks a second order page request while one is running, mHasMore
     * allows shop load-more, mIsMenuChangeData marks a shop query started from the menu filters,
     * and isMenuClick waits for the app bar to scroll far enough to open the menu.
     */
    public boolean mOrderListHasMore = false, mOrderListIsInNetwork = false, mHasMore = false, mIsMenuChangeData = false, isMenuClick = false;

    /**
     * Next order page to ask for; reset to 1 for every load that is not a load-more.
     */
    public int orderListPageNum = 1;
    /**
     * Menu type from the last onMenuClick, shown by onOffsetChanged once the menu reaches the top.
     */
    public int type = -1;


    /**
     * Runs every blocking HTTP call one after another in the order queued, so a full refresh
     * executes index1, index2, index3, GuangGu, common banner, order list and shop list in
     * sequence; onDestroy shuts it down.
     */
    public final Executor singleThreadPool = Executors.newSingleThreadExecutor();

    public String NET_INDEX1_TAG = "xfete_index1";

    public String NET_INDEX2_TAG = "xfete_index2";

    public String NET_INDEX3_TAG = "xfete_index3";

    /**
     * One guess-you-like RecyclerView per tab, created with the first non-empty data and kept, so
     * switching tabs reattaches the cached view instead of requesting again.
     */
    public RecyclerView mscyGylRv = null, xxylGylRv = null;

    public String NET_GUANGGU_TAG = "xfete_guanggu";

    /**
     * One GuangGu RecyclerView per tab, cached in the same way as the guess-you-like views.
     */
    public RecyclerView mscyGgRv = null, xxylGgRv = null;

    /**
     * Rows shown by the shop adapter; updates change this list in place and then notify the
     * adapter.
     */
    public List<XFeteCommonSearchRspItem.Records> mShopList;
    /**
     * Copy of the shop rows last shown for each tab, restored into mShopList when the user
     * switches back to that tab.
     */
    public List<XFeteCommonSearchRspItem.Records> lastMscyShopList = new ArrayList<>(), lastXxylShopList = new ArrayList<>();
    public XFeteShopListAdapter mShopAdapter = null;
    public String NET_SHOPLIST_TAG = "xfete_shopList";

    public String NET_COMMON_BANNER_TAG = "xfete_common_banner";

    /**
     * One common banner per tab, created with the first non-empty banner list and then reused.
     */
    public Banner mscyBanner = null, xxylBanner = null;

    public String NET_ORDERLIST_TAG = "xfete_orderList";

    /**
     * Stores param under the arguments key that initArguments later reads and decodes as the JSON
     * list of strip items.
     */
    public static XFeteMainFragment getInstance(String param) {
        XFeteMainFragment instance = new XFeteMainFragment();

        Bundle bundle = new Bundle();

        bundle.putString("XFETE_INDEX_FRAGMENT_PARAM", param);

        instance.setArguments(bundle);

        return instance;
    }

    /**
     * Null or empty JSON, or JSON that decodes to an empty list, gives the single default entry;
     * if decoding throws, the list stays empty and addNgc2 then adds no strip.
     */
    private void decodeNgcJson(String savedJson) {
        ngcList.clear();
        if (!TextUtils.isEmpty(savedJson)) {
            try {
                Gson dataJson = new Gson();
                Type type = new TypeToken<ArrayList<XFeteIndex2Rsp.Common2Rsp>>() {
                }.getType();
                ArrayList<XFeteIndex2Rsp.Common2Rsp> ngcList1 = dataJson.fromJson(savedJson, type);
                if (ngcList1 != null && !ngcList1.isEmpty()) {
                    ngcList.addAll(ngcList1);
                } else {
                    defaultNgcList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            defaultNgcList();
        }
    }

    /**
     * The entry is built through its BaseJumpBean type and cast back so it can go into the strip
     * list; "精选" is its only name.
     */
    private void defaultNgcList() {
        BaseJumpBean moduleHunYan = new XFeteIndex2Rsp.Common2Rsp();
        moduleHunYan.setName("精选");
        ngcList.add((XFeteIndex2Rsp.Common2Rsp) moduleHunYan);
    }

    /**
     * Must run after initWidget, because addNgc2 inserts the strip into appBarLayout and returns
     * early when that is still null.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        String savedJson = null;
        ngcList.clear();
        if (arguments != null) {
            savedJson = arguments.getString("XFETE_INDEX_FRAGMENT_PARAM");
        }
        decodeNgcJson(savedJson);
        addNgc2(NGC2_INDEX, appBarLayout, ngcList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.xfete_fragment_main, container, false);
        initWidget(view);
        initArguments();
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        initParams();
    }

    /**
     * Both bus observers use the activity as lifecycle owner; the final resetAppBarState call
     * brings this app bar in line with the strip state shared through StaticVariable.IS_NGC_SHOW.
     */
    private void eventListener() {
        if (getActivity() == null) {
            return;
        }
        // On FRAGMENT_CLICK the strip scrolls back to its first item and the app bar is moved to
        // match the shared strip state.
        LiveDataBus.get().with(EventSet.FRAGMENT_CLICK).observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (ngcRv == null) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) ngcRv.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
                }
                resetAppBarState(StaticVariable.IS_NGC_SHOW);
            }
        });

        // On NGC_STATE the app bar is set directly to offset 0 to show the strip, or to minus the
        // strip height to hide it.
        LiveDataBus.get().with(EventSet.NGC_STATE).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (appBarLayout == null || coordinatorLayout == null || ngcRv == null) {
                    return;
                }
                appbarScrollByOffset(isShow ? 0 : -ngcRv.getHeight());
            }
        });
        resetAppBarState(StaticVariable.IS_NGC_SHOW);
    }

    /**
     * Moves the app bar only when this fragment's own flag differs from the given state; for
     * example, a local true with a shared false sets the offset to -ngcRv height and hides the
     * strip.
     */
    private void resetAppBarState(Boolean isNgcShow) {
        if (this.isNgcShow != isNgcShow) {
            appbarScrollByOffset(isNgcShow ? 0 : -ngcRv.getHeight());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 需要刷新订单数据
        if (orderAdapter != null && orderAdapter.isItemBtnClicked()) {
            orderAdapter.setItemBtnClicked(false);
            reqOrderListSyn(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) singleThreadPool).shutdownNow();
    }

    /**
     * Resets the app bar to fully expanded before starting the refresh animation; autoRefresh
     * leads to onRefresh, which only posts FRAGMENT_REFRESH on the bus.
     */
    public void eventRefresh() {
        appbarScrollByOffset(0);
        if (topRefreshSrl != null) {
            // 触发刷新
            topRefreshSrl.autoRefresh();
        }
        XFeteLogUtil.d("------------------2");
    }

    private CommonCityBean getCurrentCity() {
        return XSCInitUtil.getInstance().getCurrentCity();
    }

    /**
     * XFeteCommonMethod is created before any request because click listeners and adapters made
     * from the responses receive it; the menu is configured before refreshAllData so its request
     * parameters are ready for the first shop query.
     */
    private void initParams() {
        xFeteCommonMethod = new XFeteCommonMethod(this);
        if (xFeteStoreMenuView != null) {
            xFeteStoreMenuView.setListener(this);
            xFeteStoreMenuView.setIndex(true);
            xFeteStoreMenuView.setOther(false);
            xFeteStoreMenuView.initBySelf(this, null, null, null);
        }
        eventListener();
        refreshAllData();
        XFeteLogUtil.d("------------------1");
    }


    /**
     * Both refresh layouts block touches on their content while refreshing or loading, and
     * automatic load-more is off so onLoadMore runs only when the user pulls up.
     */
    private void initViews() {
        if (topRefreshSrl != null) {
            topRefreshSrl.setOnRefreshListener(this);
        }

        if (bottomLoadSrl != null) {
            bottomLoadSrl.setOnLoadMoreListener(this);
        }
        if (bottomLoadSrl != null) {
            bottomLoadSrl.setEnableAutoLoadMore(false);
        }
        if (topRefreshSrl != null) {
            topRefreshSrl.setDisableContentWhenRefresh(true);
        }
        if (topRefreshSrl != null) {
            topRefreshSrl.setDisableContentWhenLoading(true);
        }

        if (bottomLoadSrl != null) {
            bottomLoadSrl.setDisableContentWhenRefresh(true);
        }
        if (bottomLoadSrl != null) {
            bottomLoadSrl.setDisableContentWhenLoading(true);
        }
        initShopListView();
        initAppbarListener();
        if (appBarLayout != null) {
            // Posted to the view's queue; changeAppbarCanDrag quietly returns if the layout params
            // or behavior are not there.
            appBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    changeAppbarCanDrag(appBarLayout);
                }
            });
        }
    }

    /**
     * The selected tab shows its indicator with bold 18sp text, the other hides its indicator with
     * normal 16sp text; INVISIBLE rather than GONE keeps both tab widths fixed.
     */
    private void resetTabTitle() {
        if (isTabInMscy) {
            if (mscyIv != null) mscyIv.setVisibility(View.VISIBLE);
            if (xxylIv != null) xxylIv.setVisibility(View.INVISIBLE);

            if (mscyTv != null) {
                mscyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mscyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            if (xxylTv != null) {
                xxylTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                xxylTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        } else {
            if (mscyIv != null) mscyIv.setVisibility(View.INVISIBLE);
            if (xxylIv != null) xxylIv.setVisibility(View.VISIBLE);

            if (mscyTv != null) {
                mscyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mscyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            if (xxylTv != null) {
                xxylTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                xxylTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        }
    }

    /**
     * Looks up the two tab views inside the tab bar, styles them for the current tab and tells the
     * menu which tab is active before wiring the clicks.
     */
    private void initTabView() {
        if (tabParentView == null) {
            return;
        }
        mscyParent = tabParentView.findViewById(R.id.xfete_index_mscy_tab_parent);
        mscyTv = tabParentView.findViewById(R.id.xfete_index_mscy_tab_tv);
        mscyIv = tabParentView.findViewById(R.id.xfete_index_mscy_tab_iv);

        xxylParent = tabParentView.findViewById(R.id.xfete_index_xxyl_tab_parent);
        xxylTv = tabParentView.findViewById(R.id.xfete_index_xxyl_tab_tv);
        xxylIv = tabParentView.findViewById(R.id.xfete_index_xxyl_tab_iv);

        resetTabTitle();
        if (xFeteStoreMenuView != null) {
            xFeteStoreMenuView.changeMscyState(isTabInMscy);
        }

        if (mscyParent != null) {
            // Clicking the tab that is already selected does nothing; otherwise the static flag
            // flips first, so createIndexRq below already sends the new tab's moduleType.
            mscyParent.setOnClickListener(v -> {
                if (isTabInMscy) {
                    return;
                }
                isTabInMscy = true;

                resetTabTitle();

                // For each per-tab section, a missing cached view means a request, while a cached
                // view is reattached straight away with a null list, which works because the list
                // is only read when the view is first created. isRefresh is false, so these calls
                // do not count toward the no-data decision.
                if (mscyGylRv == null) {
                    reqIndex3Syn(false, isTabInMscy, createIndexRq(getCurrentCity()));
                } else {
                    addGuessYouLike(false, isTabInMscy, GUESSYLK_INDEX, appBarLayout, null);
                }

                if (mscyGgRv == null) {
                    reqGuangGuSyn(false, isTabInMscy, createIndexRq(getCurrentCity()));
                } else {
                    addGuangGu(false, isTabInMscy, GUANG_GU_INDEX, appBarLayout, null);
                }

                if (mscyBanner == null) {
                    reqCommonBannerSyn(false, isTabInMscy, createIndexRq(getCurrentCity()));
                } else {
                    addCommonBanner(false, isTabInMscy, COMMON_BANNER_INDEX, appBarLayout, null);
                }

                // Posted so the menu view is updated first; the new shop query starts a new
                // generation, and the cached rows are shown at once while it runs, to be replaced
                // when its first page arrives.
                xFeteStoreMenuView.post(() -> {
                    if (xFeteStoreMenuView != null) {
                        xFeteStoreMenuView.changeMscyState(true);
                        refreshShopData(xFeteStoreMenuView.getRequestParams());

                        if (lastMscyShopList != null && !lastMscyShopList.isEmpty()) {
                            mShopList.clear();
                            mShopList.addAll(lastMscyShopList);
                            if (mShopAdapter != null) {
                                mShopAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            });
        }

        if (xxylParent != null) {
            // Mirror of the other tab's click handler with the flag set to false and the xxyl
            // caches used.
            xxylParent.setOnClickListener(v -> {
                if (!isTabInMscy) {
                    return;
                }
                isTabInMscy = false;

                resetTabTitle();

                if (xxylGylRv == null) {
                    reqIndex3Syn(false, isTabInMscy, createIndexRq(getCurrentCity()));
                } else {
                    addGuessYouLike(false, isTabInMscy, GUESSYLK_INDEX, appBarLayout, null);
                }

                if (xxylGgRv == null) {
                    reqGuangGuSyn(false, isTabInMscy, createIndexRq(getCurrentCity()));
                } else {
                    addGuangGu(false, isTabInMscy, GUANG_GU_INDEX, appBarLayout, null);
                }

                if (xxylBanner == null) {
                    reqCommonBannerSyn(false, isTabInMscy, createIndexRq(getCurrentCity()));
                } else {
                    addCommonBanner(false, isTabInMscy, COMMON_BANNER_INDEX, appBarLayout, null);
                }
                // Same order as the other tab: switch the menu state, start a new shop query, then
                // show the cached xxyl rows meanwhile.
                xFeteStoreMenuView.post(() -> {
                    if (xFeteStoreMenuView != null) {
                        xFeteStoreMenuView.changeMscyState(false);
                        refreshShopData(xFeteStoreMenuView.getRequestParams());

                        if (lastXxylShopList != null && !lastXxylShopList.isEmpty()) {
                            mShopList.clear();
                            mShopList.addAll(lastXxylShopList);
                            if (mShopAdapter != null) {
                                mShopAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            });
        }
    }

    /**
     * The tab bar, menu and divider come from the layout, so they are tagged here to give
     * calIndexNum fixed points to place the fetched sections around.
     */
    private void initTagForInnerView() {
        if (tabParentView != null) {
            tabParentView.setTag(TAB_INDEX);
            AppBarLayout.LayoutParams tabLp = (AppBarLayout.LayoutParams) tabParentView.getLayoutParams();
            tabLp.setMargins(SPACE_LEFT_AND_RIGHT + PixUtils.dp2px(9), PixUtils.dp2px(22), SPACE_LEFT_AND_RIGHT + PixUtils.dp2px(9), SPACE_HEIGHT);
        }

        if (xFeteStoreMenuView != null) {
            xFeteStoreMenuView.setTag(MENU_INDEX);
            AppBarLayout.LayoutParams lp2 = (AppBarLayout.LayoutParams) xFeteStoreMenuView.getLayoutParams();
            lp2.setMargins(SPACE_LEFT_AND_RIGHT, 0, SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT);
        }

        if (menuDiverView != null) {
            menuDiverView.setTag(MENU_DIVER_INDEX);
            AppBarLayout.LayoutParams diverLp = (AppBarLayout.LayoutParams) menuDiverView.getLayoutParams();
            diverLp.height = SPACE_HEIGHT;
        }

        // The shop list container is pulled 6dp outward; with a 6dp gap and 12dp side margin this
        // gives 6dp sides and no top margin, presumably leaving room for the list items' own
        // spacing.
        if (bottomLoadSrl != null) {
            int diff = PixUtils.dp2px(6);
            CoordinatorLayout.LayoutParams finalLp = (CoordinatorLayout.LayoutParams) bottomLoadSrl.getLayoutParams();

            finalLp.setMargins(SPACE_LEFT_AND_RIGHT - diff, SPACE_HEIGHT - diff, SPACE_LEFT_AND_RIGHT - diff, 0);
        }
    }

    /**
     * Views are found first because initViews, initTagForInnerView and initTabView all read these
     * fields; the floating ad stays hidden until reqFloatAd succeeds.
     */
    private void initWidget(View view) {
        menuDiverView = view.findViewById(R.id.xfete_index_shoptitle_diver);
        tabParentView = (LinearLayout) view.findViewById(R.id.xfete_index_tab_parent);
        xFeteStoreMenuView = (XFeteStoreMenuView) view.findViewById(R.id.xfete_index_shoptitle);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.xfete_index_appbar);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.xfete_index_cdl_parent);
        shopListRv = (RecyclerView) view.findViewById(R.id.xfete_index_shoplist);
        topRefreshSrl = (SmartRefreshLayout) view.findViewById(R.id.xfete_index_refresh);
        bottomLoadSrl = (SmartRefreshLayout) view.findViewById(R.id.xfete_index_refresh2);
        shopRvHolder = (NestedScrollView) view.findViewById(R.id.xfete_index_shoplist_holder);
        rootParentView = (XFeteFrameLayout) view.findViewById(R.id.xfete_index_root);
        floatImageView = (XFeteFloatImageView) view.findViewById(R.id.xfete_index_float_ad);
        initViews();
        initTagForInnerView();
        initTabView();
        if (rootParentView != null) {
            rootParentView.setListener(this);
        }
        if (floatImageView != null) {
            floatImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the drag callback so the app bar can always be dragged by touching it directly.
     */
    private void changeAppbarCanDrag(AppBarLayout appBarLayout) {
        if (appBarLayout == null) {
            return;
        }

        CoordinatorLayout.LayoutParams mParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (mParams == null) {
            return;
        }

        AppBarLayout.Behavior mBehavior = (AppBarLayout.Behavior) mParams.getBehavior();
        if (mBehavior == null) {
            return;
        }

        mBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Sets the offset directly without animation: 0 shows the app bar fully, a negative value
     * moves it up by that many pixels. Nothing happens unless the behavior is an
     * AppBarLayout.Behavior.
     */
    private void appbarScrollByOffset(int scrollOffset) {
        if (appBarLayout == null) {
            return;
        }

        CoordinatorLayout.LayoutParams mParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (mParams == null) {
            return;
        }

        CoordinatorLayout.Behavior mBehavior = mParams.getBehavior();
        if (mBehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior mAppBarBehavior = (AppBarLayout.Behavior) mBehavior;
            mAppBarBehavior.setTopAndBottomOffset(scrollOffset);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 or negative; once the app bar has moved up at least as far as the
        // menu's top, the menu has reached the top, so the dropdown for the remembered type opens,
        // and clearing isMenuClick makes this happen once per click.
        if (isMenuClick && xFeteStoreMenuView != null && Math.abs(xFeteStoreMenuView.getTop()) <= Math.abs(verticalOffset)) {
            isMenuClick = false;
            xFeteStoreMenuView.showMenuByType(type);
        }

        // The strip is found by its tag each time because addNgc2 replaces the strip view on every
        // call.
        View ngc2 = getByTag(NGC2_INDEX, appBarLayout);

        // The strip counts as hidden once the app bar has moved up past its bottom edge, and as
        // shown again only when it is back above the strip's top edge, so offsets between the two
        // keep the current state; the shared static flag and bus events mirror each change.
        if (isNgcShow && ngc2 != null && Math.abs(verticalOffset) >= ngc2.getBottom()) {
            //ngc隐藏
            isNgcShow = false;
            StaticVariable.IS_NGC_SHOW = false;

            LiveDataBus.get().with(EventSet.NGC_STATE).postValue(false);

            LiveDataBus.get().with(EventSet.VIEWPAGER_CAN_SCROLL).postValue(true);
        }

        if (!isNgcShow && ngc2 != null && Math.abs(verticalOffset) <= ngc2.getTop()) {
            //ngc显示
            isNgcShow = true;
            StaticVariable.IS_NGC_SHOW = true;

            LiveDataBus.get().with(EventSet.NGC_STATE).postValue(true);

            LiveDataBus.get().with(EventSet.VIEWPAGER_CAN_SCROLL).postValue(false);
        }
    }


    /**
     * The menu, list and empty placeholder all start hidden and load-more is off; addShopList
     * shows one set or the other after the first shop response.
     */
    private void initShopListView() {
        if (xFeteStoreMenuView != null) {
            xFeteStoreMenuView.setVisibility(View.GONE);
        }

        if (bottomLoadSrl != null && shopRvHolder != null) {
            if (shopListRv != null) {
                shopListRv.setVisibility(View.GONE);
                bottomLoadSrl.setEnableLoadMore(false);
                shopRvHolder.setVisibility(View.GONE);
            }
        }
        initContentViews();
    }

    /**
     * The adapter is created once and bound to mShopList; a later call only attaches the existing
     * adapter to the RecyclerView again.
     */
    private void initContentViews() {
        if (shopListRv == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        shopListRv.setLayoutManager(linearLayoutManager);

        if (mShopList == null) {
            mShopList = new ArrayList<>();
            mShopAdapter = new XFeteShopListAdapter();
            mShopAdapter.setIndex(true);
            mShopAdapter.setRecordsList(mShopList);
            mShopAdapter.setItemClickListener(this);
        }
        shopListRv.setAdapter(mShopAdapter);
    }

    private void initAppbarListener() {
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    private void finishLoadMore() {
        if (bottomLoadSrl != null) {
            bottomLoadSrl.finishLoadMore();
        }
    }

    private void finishRefresh() {
        if (topRefreshSrl != null) {
            topRefreshSrl.finishRefresh();
        }
    }

    /**
     * Queues the requests in a fixed order on the single-thread executor; the shop list is asked
     * for only when the menu view exists, since its request parameters come from the menu.
     */
    private void refreshAllData() {
        reqIndex1Syn();

        getIndexDataByCity(getCurrentCity());

        reqOrderListSyn(false);

        if (xFeteStoreMenuView != null) {
            refreshShopData(xFeteStoreMenuView.getRequestParams());
        }
    }

    /**
     * Without a city the refresh animation ends at once and none of the city-based sections or the
     * floating ad are requested; otherwise one request object is shared by the four section
     * requests.
     */
    private void getIndexDataByCity(CommonCityBean city) {
        if (city == null) {
            finishRefresh();
            return;
        }
        XFeteIndexRq rq = createIndexRq(city);

        reqIndex2Syn(rq);
        reqIndex3Syn(true, isTabInMscy, rq);
        reqGuangGuSyn(true, isTabInMscy, rq);
        reqCommonBannerSyn(true, isTabInMscy, rq);

        // The floating ad uses the asynchronous callback path rather than the executor, so it does
        // not take part in checkCanFinish; a failed or empty answer hides the ad.
        reqFloatAd(rq, new ResponseCallbackOnUiThread<XFeteFloatAdRsp>(this) {
            @Override
            public void onFailure(HttpResponse<XFeteFloatAdRsp> response) {
                if (floatImageView != null) {
                    floatImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Object object, HttpResponse<XFeteFloatAdRsp> response) {
                if (response.success && response.body != null && response.body.getData() != null) {
                    XFeteIndex2Rsp.Common2Rsp data = response.body.getData();
                    if (floatImageView != null) {
                        GlideUtils.loadImage(floatImageView, data.getPicUrl(), R.mipmap.xfete_shoplist_default, R.mipmap.xfete_shoplist_default);
                        floatImageView.setVisibility(View.VISIBLE);
                        floatImageView.setOnClickListener(new XFeteCommonClickListener(getActivity(), data, xFeteCommonMethod));
                    }
                } else {
                    onFailure(null);
                }
            }
        });
    }

    /**
     * A null city gives an empty request; otherwise province and city are always sent, the
     * district only when the full name is not "全城", and the user's coordinates only when both are
     * non-empty. The moduleType is "1" on the mscy tab and "2" on the other.
     */
    private XFeteIndexRq createIndexRq(CommonCityBean city) {
        XFeteIndexRq rq = new XFeteIndexRq();
        if (city == null) {
            return rq;
        }
        rq.setProvinceName(city.getProvinceName());
        rq.setCityName(city.getCityName());
        if (!"全城".equals(city.getFullName())) {
            rq.setDistrictName(city.getFullName());
        }
        rq.setUserId(XSCInitUtil.getInstance().getUserInfo().getUserId());
        String latitude = XSCInitUtil.getInstance().getCurrentCity().getLatitude();
        String longitude = XSCInitUtil.getInstance().getCurrentCity().getLongitude();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            rq.setUserLatitude(latitude);
            rq.setUserLongitude(longitude);
        }
        rq.setModuleType(isTabInMscy ? "1" : "2");
        return rq;
    }

    /**
     * Collapses the app bar with animation, which moves the menu toward the top; onOffsetChanged
     * opens the menu when it gets there.
     */
    private void scrollToTop() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * Keeps the current page and generation, so the request asks for the next page and is dropped
     * if a refresh starts in the meantime.
     */
    private void loadMoreShopData(XFeteCommonSearchReqItem requestParam) {
        reqShopListSyn(requestParam, isTabInMscy);
    }

    /**
     * Page 0 makes the next response clear the list, and the new generation makes any earlier
     * response be ignored.
     */
    private void refreshShopData(XFeteCommonSearchReqItem requestParam) {
        mCurrentPage = 0;
        shopRequestGeneration++;
        reqShopListSyn(requestParam, isTabInMscy);
    }

    @Override
    public void isOnScroll(boolean isOnScroll) {
        XFeteLogUtil.d("isOnScroll = " + isOnScroll);
        if (floatImageView == null || floatImageView.getVisibility() != View.VISIBLE) {
            return;
        }
        floatAdAdHandler.removeCallbacksAndMessages(null);
        floatAdAdHandler.postDelayed(isOnScroll ? disappearFloatAdTask : displayFloatAdTask, isOnScroll ? 0 : 500);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mHasMore && xFeteStoreMenuView != null) {
            loadMoreShopData(xFeteStoreMenuView.getRequestParams());
            return;
        }
        ToastUtils.showShort("暂无更多数据～");
        finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LiveDataBus.get().with(EventSet.FRAGMENT_REFRESH).postValue(1);
        XFeteLogUtil.d("------------------3");
    }

    @Override
    public void onRefreshDataByParam(XFeteCommonSearchReqItem requestParam) {
        mIsMenuChangeData = true;
        refreshShopData(requestParam);
    }

    @Override
    public void onMenuClick(int type) {
        this.type = type;
        isMenuClick = true;
        scrollToTop();
    }

    @Override
    public void onResultItemClickListener(int position, String shopId) {
        if (getActivity() != null) {
            new BrowserActivity.Builder()
                    .setUrl("")
                    .setLoadType(1).setTitleStatus(0).setTitle("").setStatusColor(0).setPackageNameAndRouteParams(H5RouteConfig.getXFeteShopInfo(shopId)).setFitsSystemWindows(true)
                    .launch(getActivity());
        }
    }

    @Override
    public void onResultItemReserveClickListener(int position, String reserveShopId, String reserveShopName, String appointmentId) {
        if (getActivity() != null) {
            new BrowserActivity.Builder()
                    .setUrl("")
                    .setLoadType(1).setTitleStatus(0).setTitle("").setStatusColor(0).setPackageNameAndRouteParams(H5RouteConfig.getXFeteAppointment(appointmentId)).setFitsSystemWindows(true)
                    .launch(getActivity());
        }
    }

    /**
     * Returns the child position before the first tagged child whose tag is larger than index, or
     * the number of tagged children when none is larger. Example: children tagged 1, 7, 11, 12 and
     * a banner with index 2: position 0 has tag 1, position 1 has tag 7 > 2, so the banner goes at
     * position 1.
     */
    private synchronized int calIndexNum(int index, ViewGroup parent) {
        if (parent == null) {
            return 0;
        }
        int visibleIndex = 0;
        int counts = parent.getChildCount();
        for (int i = 0; i < counts; i++) {
            View childAt = parent.getChildAt(i);
            Object tagObj = childAt.getTag();
            if (tagObj != null) {
                visibleIndex++;
                if ((Integer) tagObj > index) {
                    return i;
                }
            }
        }
        return visibleIndex;
    }

    /**
     * Removes only the first child with this tag; every add method calls it before adding, so each
     * tag appears at most once.
     */
    private synchronized void removeByTag(int index, ViewGroup parent) {
        if (parent == null) {
            return;
        }
        int counts = parent.getChildCount();
        for (int i = 0; i < counts; i++) {
            View childAt = parent.getChildAt(i);
            Object tagObj = childAt.getTag();
            if (tagObj != null && (Integer) tagObj == index) {
                parent.removeViewAt(i);
                return;
            }
        }
    }

    /**
     * Returns the first child with this tag, or null when there is none or the parent is null.
     */
    private synchronized View getByTag(int index, ViewGroup parent) {
        if (parent == null) {
            return null;
        }

        View findObj = null;
        int counts = parent.getChildCount();
        for (int i = 0; i < counts; i++) {
            View childAt = parent.getChildAt(i);
            if (childAt != null) {
                Object tagObj = parent.getChildAt(i).getTag();
                if (tagObj != null && (Integer) tagObj == index) {
                    findObj = childAt;
                    break;
                }
            }
        }
        return findObj;
    }

    /**
     * Tells whether any child carries this tag; false when the parent is null.
     */
    private synchronized boolean hasTag(int index, ViewGroup parent) {
        if (parent == null) {
            return false;
        }
        int counts = parent.getChildCount();
        for (int i = 0; i < counts; i++) {
            View childAt = parent.getChildAt(i);
            Object tagObj = childAt.getTag();
            if (tagObj != null && (Integer) tagObj == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called after every response, including tab switches and order load-more; only when all seven
     * flags are true does it clear them, decide on the no-data view and end the refresh animation.
     */
    private synchronized void checkCanFinish() {
        XFeteLogUtil.d("isIndex1Over = " + isIndex1Over + "-----isIndex2Over = " + isIndex2Over + "-----isGuessylOver = " + isGuessylOver + "-----isGuangGuOver = " + isGuangGuOver + "-----isCommonBannerOver = " + isCommonBannerOver + "-----isOrderListOver = " + isOrderListOver + "-----isShopListOver = " + isShopListOver);
        if (isIndex1Over && isIndex2Over && isGuessylOver
                && isGuangGuOver && isCommonBannerOver && isOrderListOver && isShopListOver) {
            isIndex1Over = false;
            isIndex2Over = false;
            isGuessylOver = false;
            isGuangGuOver = false;
            isCommonBannerOver = false;
            isOrderListOver = false;
            isShopListOver = false;

            checkNeedNoDataView();
            finishRefresh();
        }
    }

    private synchronized void checkNeedNoDataView() {
        // The no-data view is added only when no section showed content in this round and the shop
        // list is empty; in every other case it is removed. The view flags are then cleared for
        // the next round.
        if (!isBannerViewOver && !isShopListViewOver && (mShopList == null || mShopList.size() == 0)
                && !is3picesViewOver && !isNgc2ViewOver && !isOrderListViewOver
                && !isGuangGuViewOver && !isCommonBannerViewOver && !isGuessylViewOver) {
            addNoDataView(NO_DATA_INDEX, appBarLayout);
        } else {
            removeByTag(NO_DATA_INDEX, appBarLayout);
        }
        isBannerViewOver = false;
        is3picesViewOver = false;
        isNgc2ViewOver = false;
        isShopListViewOver = false;
        isGuessylViewOver = false;
        isGuangGuViewOver = false;
        isCommonBannerViewOver = false;
        isOrderListViewOver = false;
    }

    // 1 查询指定模块下应用的信息接口
    private HttpResponse<XFeteIndex1Rsp> getIndex1() {
        // Blocking call made on the executor thread; the result goes back to the caller instead of
        // a callback.
        HttpManager.cancel(NET_INDEX1_TAG);
        return HttpManager.getInstance().postJson(HttpUrlRouter.Router.getIndex1())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addParam("channelNo", 2)
                .setTag(NET_INDEX1_TAG)
                .responseType(XFeteIndex1Rsp.class)
                .execute();
    }

    /**
     * The old view is removed before the checks, so an empty list removes the section. Only the
     * first four entries fill the four slots, and unused slots stay GONE; the fifth entry belongs
     * to addHeZuo.
     */
    private void addNgc1(int index, AppBarLayout parent, List<XFeteIndex1Rsp.DefaultApplication> ngc1List) {
        removeByTag(index, parent);

        if (ngc1List == null || ngc1List.size() <= 0 || parent == null || getActivity() == null) {
            return;
        }

        View addView = LayoutInflater.from(getActivity()).inflate(R.layout.xfete_index_ngc_1, parent, false);
        if (addView == null) {
            return;
        }

        LinearLayout ngc1LL1 = (LinearLayout) addView.findViewById(R.id.xfete_index_ngc1_ll_1);
        LinearLayout ngc1LL2 = (LinearLayout) addView.findViewById(R.id.xfete_index_ngc1_ll_2);
        LinearLayout ngc1LL3 = (LinearLayout) addView.findViewById(R.id.xfete_index_ngc1_ll_3);
        LinearLayout ngc1LL4 = (LinearLayout) addView.findViewById(R.id.xfete_index_ngc1_ll_4);
        ngc1LL1.setVisibility(View.GONE);
        ngc1LL2.setVisibility(View.GONE);
        ngc1LL3.setVisibility(View.GONE);
        ngc1LL4.setVisibility(View.GONE);
        TextView ngc1Tv1 = (TextView) addView.findViewById(R.id.xfete_ngc1_tv_1);
        TextView ngc1Tv2 = (TextView) addView.findViewById(R.id.xfete_ngc1_tv_2);
        TextView ngc1Tv3 = (TextView) addView.findViewById(R.id.xfete_ngc1_tv_3);
        TextView ngc1Tv4 = (TextView) addView.findViewById(R.id.xfete_ngc1_tv_4);
        ImageView ngc1Iv1 = (ImageView) addView.findViewById(R.id.xfete_ngc1_iv_1);
        ImageView ngc1Iv2 = (ImageView) addView.findViewById(R.id.xfete_ngc1_iv_2);
        ImageView ngc1Iv3 = (ImageView) addView.findViewById(R.id.xfete_ngc1_iv_3);
        ImageView ngc1Iv4 = (ImageView) addView.findViewById(R.id.xfete_ngc1_iv_4);

        // With three entries, slots one to three become visible with their name, icon and click
        // target, and slot four stays hidden.
        for (int i = 0; i < ngc1List.size(); i++) {
            if (i == 0) {
                XFeteIndex1Rsp.DefaultApplication data = ngc1List.get(0);
                ngc1Tv1.setText(data.getApplicationName());
                GlideUtils.loadImage(ngc1Iv1, data.getApplicationUrl(), R.mipmap.xfete_index_ngc1_default, R.mipmap.xfete_index_ngc1_default);
                ngc1LL1.setVisibility(View.VISIBLE);
                ngc1LL1.setOnClickListener(new XFeteCommonClickListener(getActivity(), data, xFeteCommonMethod));
            } else if (i == 1) {
                XFeteIndex1Rsp.DefaultApplication data = ngc1List.get(1);
                ngc1Tv2.setText(data.getApplicationName());
                GlideUtils.loadImage(ngc1Iv2, data.getApplicationUrl(), R.mipmap.xfete_index_ngc1_default, R.mipmap.xfete_index_ngc1_default);
                ngc1LL2.setVisibility(View.VISIBLE);
                ngc1LL2.setOnClickListener(new XFeteCommonClickListener(getActivity(), data, xFeteCommonMethod));
            } else if (i == 2) {
                XFeteIndex1Rsp.DefaultApplication data = ngc1List.get(2);
                ngc1Tv3.setText(data.getApplicationName());
                GlideUtils.loadImage(ngc1Iv3, data.getApplicationUrl(), R.mipmap.xfete_index_ngc1_default, R.mipmap.xfete_index_ngc1_default);
                ngc1LL3.setVisibility(View.VISIBLE);
                ngc1LL3.setOnClickListener(new XFeteCommonClickListener(getActivity(), data, xFeteCommonMethod));
            } else if (i == 3) {
                XFeteIndex1Rsp.DefaultApplication data = ngc1List.get(3);
                ngc1Tv4.setText(data.getApplicationName());
                GlideUtils.loadImage(ngc1Iv4, data.getApplicationUrl(), R.mipmap.xfete_index_ngc1_default, R.mipmap.xfete_index_ngc1_default);
                ngc1LL4.setVisibility(View.VISIBLE);
                ngc1LL4.setOnClickListener(new XFeteCommonClickListener(getActivity(), data, xFeteCommonMethod));
            }
        }

        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT, SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        addView.setTag(index);
        parent.addView(addView, calIndexNum(index, parent), params);
    }

    /**
     * Full-width picture whose height keeps a 351:92 ratio; a null entry removes the section.
     */
    private void addHeZuo(int index, AppBarLayout parent, XFeteIndex1Rsp.DefaultApplication data) {
        removeByTag(index, parent);

        if (data == null || parent == null || getActivity() == null) {
            return;
        }
        FrameLayout framelayout = new FrameLayout(getActivity());
        ImageView heZuoIv = new ImageView(getActivity());
        heZuoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        framelayout.addView(heZuoIv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GlideUtils.loadImage(heZuoIv, data.getApplicationUrl(), R.mipmap.xfete_index_hezuo_default, R.mipmap.xfete_index_hezuo_default);

        // At a 1080 px screen and 36 px side margins the width is 1008 and the height 1008 * 92 /
        // 351 = 264.
        int width = PixUtils.screenWidth() - SPACE_LEFT_AND_RIGHT * 2;
        int height = width * 92 / 351;
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(width, height);

        framelayout.setTag(index);
        params.setMargins(SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT, SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        parent.addView(framelayout, calIndexNum(index, parent), params);

        framelayout.setOnClickListener(new XFeteCommonClickListener(getActivity(), data, xFeteCommonMethod));
    }

    /**
     * The first four entries become the app entry row; a fifth entry, when present, becomes the
     * HEZUO picture.
     */
    private void addIndex1(XFeteIndex1Rsp index1Rsp) {
        if (index1Rsp == null || index1Rsp.getData() == null) {
            return;
        }
        addNgc1(NGC1_INDEX, appBarLayout, index1Rsp.getData());
        if (index1Rsp.getData().size() >= 5) {
            addHeZuo(HEZUO_INDEX, appBarLayout, index1Rsp.getData().get(4));
        }
    }

    private void reqIndex1Syn() {
        // Runs the request on the executor, then updates the view on the UI thread; a failed
        // response still sets the completion flag so the refresh can end.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse<XFeteIndex1Rsp> response = getIndex1();
                if (response == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.success && response.body != null) {
                            XFeteLogUtil.e("getIndex1 onSuccess");
                            addIndex1(response.body);
                        } else {
                            //网络请求失败逻辑处理
                            XFeteLogUtil.e("getIndex1 onFailure");
                        }
                        isIndex1Over = true;
                        checkCanFinish();
                    }
                });
            }
        });
    }

    //2 广告与banner
    private HttpResponse<XFeteIndex2Rsp> getIndex2(XFeteIndexRq rq) {
        // The request body is the JSON form of the city request.
        HttpManager.cancel(NET_INDEX2_TAG);
        return HttpManager.getInstance().postJson(HttpUrlRouter.Router.getIndex2())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .addJsonStr(new Gson().toJson(rq))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .setTag(NET_INDEX2_TAG)
                .responseType(XFeteIndex2Rsp.class)
                .execute();
    }

    /**
     * An empty or null list removes the banner; otherwise the banner takes the full width minus
     * margins and a third of that as height, and clicks open the item at the clicked position.
     */
    private void addBanner(int index, AppBarLayout parent, List<XFeteIndex2Rsp.Common2Rsp> bannerBeanList) {
        removeByTag(index, parent);

        if (bannerBeanList == null || bannerBeanList.size() <= 0 || parent == null || getActivity() == null) {
            return;
        }

        // Set before the view is built, so this round counts the banner as content for the no-data
        // decision.
        isBannerViewOver = true;

        View addView = LayoutInflater.from(getActivity()).inflate(R.layout.xfete_index_banner, parent, false);
        if (addView == null) {
            return;
        }

        int width = PixUtils.screenWidth() - SPACE_LEFT_AND_RIGHT * 2;
        // At a 1008 px width the height is (int) (1008 * 0.333) = 335.
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(width, (int) (width * 0.333));
        params.gravity = Gravity.CENTER;
        params.setMargins(0, SPACE_HEIGHT, 0, SPACE_HEIGHT);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        addView.setTag(index);
        parent.addView(addView, calIndexNum(index, parent), params);

        BNDBanner bannerView = (BNDBanner) addView.findViewById(R.id.xfete_index_banner);
        if (bannerView == null) {
            return;
        }
        // Pages kept off screen equal the number of banners, so all pages stay loaded; a fast
        // second click is ignored.
        bannerView.setAutoPlay(true)
                .setOffscreenPageLimit(bannerBeanList.size())
                .setPages(bannerBeanList, new HolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerTopViewHolder();
                    }
                })
                .setBannerStyle(6)
                .setDelayTime(3000)
                .setIndicatorRes(R.drawable.xfete_shape_banner_selected, R.drawable.xfete_shape_banner_unselected)
                .setBannerAnimation(Transformer.Default)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(int position) {
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        xFeteCommonMethod.jumpByTypeAndUrl(getActivity(), bannerBeanList.get(position), true);
                    }
                })
                .start();
    }

    /**
     * Places at most three pictures side by side inside one FrameLayout using left margins; null
     * entries are skipped without using a slot, so the shown pictures fill from the left.
     */
    private void add3pices(int index, AppBarLayout parent, List<XFeteIndex2Rsp.Common2Rsp> advertiseList) {
        removeByTag(index, parent);

        if (advertiseList == null || advertiseList.size() <= 0 || parent == null || getActivity() == null) {
            return;
        }

        int offsetWidth = PixUtils.dp2px(12);
        int marginWidth = PixUtils.dp2px(9);
        is3picesViewOver = true;

        int tempWidth = PixUtils.screenWidth() - SPACE_LEFT_AND_RIGHT * 2;
        tempWidth = tempWidth - 2 * marginWidth;

        FrameLayout frameLayout = new FrameLayout(getActivity());
        int n = Math.min(advertiseList.size(), 3);

        // With a 1080 px screen at density 3: 1080 - 72 = 1008, minus two 27 px gaps gives 954, so
        // each picture is 954 / 3 - 1 = 317 px wide and 317 * 96 / 106 = 287 px tall.
        int perWidth = (int) (1.0f * tempWidth / 3) - 1;
        int perHeight = (int) (1.0f * perWidth * 96 / 106);

        int i1 = 0;

        for (int i = 0; i < n; i++) {
            XFeteIndex2Rsp.Common2Rsp data = advertiseList.get(i);

            if (data == null) {
                continue;
            }
            ++i1;
            ImageView imageView = new ImageView(getActivity());
            FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(perWidth, perHeight);

            // Left offsets at that density are 36, 36 + 317 + 27 = 380 and 36 + 634 + 54 = 724 px;
            // the outer margin is side margin minus 12dp, which is 0, so the first picture starts
            // at the usual side margin.
            if (i1 == 1) {
                imgLp.setMargins(offsetWidth, 0, 0, 0);
            } else if (i1 == 2) {
                imgLp.setMargins(offsetWidth + perWidth + marginWidth, 0, 0, 0);
            } else if (i1 == 3) {
                imgLp.setMargins(offsetWidth + 2 * perWidth + 2 * marginWidth, 0, 0, 0);
            }

            frameLayout.addView(imageView, imgLp);

            GlideUtils.loadCornerImage(imageView, data.getPicUrl(), R.mipmap.xfete_index_3pice_default, R.mipmap.xfete_index_3pice_default, PixUtils.dp2px(8));

            imageView.setOnClickListener(new XFeteCommonClickListener(getActivity(), data, xFeteCommonMethod));
        }
        frameLayout.setTag(index);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(SPACE_LEFT_AND_RIGHT - offsetWidth, SPACE_HEIGHT, SPACE_LEFT_AND_RIGHT - offsetWidth, SPACE_HEIGHT);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        parent.addView(frameLayout, calIndexNum(index, parent), params);
    }

    /**
     * The banner and the three pictures both come from the same index2 response.
     */
    private void addIndex2(XFeteIndex2Rsp index2Rsp) {
        if (index2Rsp == null || index2Rsp.getData() == null) {
            return;
        }
        addBanner(BANNER_INDEX, appBarLayout, index2Rsp.getData().getBanner());
        add3pices(T3PIECES_INDEX, appBarLayout, index2Rsp.getData().getAdvertise());
    }

    private void reqIndex2Syn(XFeteIndexRq rq) {
        // Same pattern as reqIndex1Syn: blocking call on the executor, view update and completion
        // flag on the UI thread.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse<XFeteIndex2Rsp> response = getIndex2(rq);
                if (response == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.success && response.body != null) {
                            XFeteLogUtil.e("getIndex2 onSuccess");
                            addIndex2(response.body);
                        } else {
                            //网络请求失败逻辑处理
                            XFeteLogUtil.e("getIndex2 onFailure");
                        }
                        isIndex2Over = true;
                        checkCanFinish();
                    }
                });
            }
        });
    }

    //3 猜你喜欢
    private HttpResponse<XFeteIndex3Rsp> getIndex3(XFeteIndexRq rq) {
        HttpManager.cancel(NET_INDEX3_TAG);
        return HttpManager.getInstance().postJson(HttpUrlRouter.Router.getIndex3())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .addJsonStr(new Gson().toJson(rq))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .setTag(NET_INDEX3_TAG)
                .responseType(XFeteIndex3Rsp.class)
                .execute();
    }

    /**
     * A view has only one parent, so both cached RecyclerViews are first detached from their old
     * wrappers; a fresh wrapper with a title is then built around the current tab's view. Without
     * a cached view and without data, nothing is added.
     */
    private void addGuessYouLike(boolean isRefresh, boolean isMscy, int index, AppBarLayout parent, List<XFeteIndex3Rsp.DataBean> list) {
        if (mscyGylRv != null && mscyGylRv.getParent() instanceof ViewGroup) {
            ((ViewGroup) mscyGylRv.getParent()).removeAllViews();
        }

        if (xxylGylRv != null && xxylGylRv.getParent() instanceof ViewGroup) {
            ((ViewGroup) xxylGylRv.getParent()).removeAllViews();
        }

        removeByTag(index, parent);

        if (parent == null || getActivity() == null) {
            return;
        }
        if (isMscy ? (mscyGylRv == null) : (xxylGylRv == null)) {
            if (list == null || list.size() <= 0) {
                return;
            }
        }

        LinearLayout frameLayout = new XFeteLinearLayout(getActivity());
        frameLayout.setOrientation(LinearLayout.VERTICAL);
        int offsetWidth = PixUtils.dp2px(12);

        // Tab switches pass false here, so only a refresh counts this section as content.
        isGuessylViewOver = isRefresh;

        TextView textView = new TextView(getActivity());
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText("猜你喜欢");
        textView.setPadding(PixUtils.dp2px(14), PixUtils.dp2px(14), 0, 0);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(offsetWidth, 0, offsetWidth, 0);
        textView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.xfete_common_white_top_12));
        frameLayout.addView(textView, params);

        LinearLayout.LayoutParams rvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rvParam.setMargins(offsetWidth, 0, offsetWidth, 0);

        // The list is used only when the tab's RecyclerView is first created; a cached view keeps
        // its existing adapter and data.
        if (isMscy) {
            if (mscyGylRv == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                XFeteGlkAdapter glkAdapter = new XFeteGlkAdapter(getActivity(), xFeteCommonMethod, list);
                mscyGylRv = new RecyclerView(getActivity());
                mscyGylRv.setHasFixedSize(true);
                mscyGylRv.setLayoutManager(layoutManager);
                mscyGylRv.setAdapter(glkAdapter);

                mscyGylRv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.xfete_common_white_bottom_12));
                mscyGylRv.setPadding(PixUtils.dp2px(12), PixUtils.dp2px(15), PixUtils.dp2px(12), PixUtils.dp2px(15));
            }
            frameLayout.addView(mscyGylRv, rvParam);
        } else {
            if (xxylGylRv == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                XFeteGlkAdapter glkAdapter = new XFeteGlkAdapter(getActivity(), xFeteCommonMethod, list);
                xxylGylRv = new RecyclerView(getActivity());
                xxylGylRv.setHasFixedSize(true);
                xxylGylRv.setLayoutManager(layoutManager);
                xxylGylRv.setAdapter(glkAdapter);

                xxylGylRv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.xfete_common_white_bottom_12));
                xxylGylRv.setPadding(PixUtils.dp2px(12), PixUtils.dp2px(15), PixUtils.dp2px(12), PixUtils.dp2px(15));
            }
            frameLayout.addView(xxylGylRv, rvParam);
        }

        frameLayout.setTag(index);
        AppBarLayout.LayoutParams finalLp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        finalLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        finalLp.setMargins(SPACE_LEFT_AND_RIGHT - offsetWidth, SPACE_HEIGHT, SPACE_LEFT_AND_RIGHT - offsetWidth, SPACE_HEIGHT);
        parent.addView(frameLayout, calIndexNum(index, parent), finalLp);
    }

    /**
     * The response is drawn only if the tab it was requested for is still selected; the completion
     * flag is set either way.
     */
    private void reqIndex3Syn(boolean isRefresh, boolean isMscy, XFeteIndexRq rq) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse<XFeteIndex3Rsp> response = getIndex3(rq);
                if (response == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.success && response.body != null) {
                            XFeteLogUtil.e("getIndex3 onSuccess");
                            // isMscy was captured when the request was queued, so a tab switch in
                            // the meantime drops this result.
                            if (isMscy == isTabInMscy) {
                                addGuessYouLike(isRefresh, isMscy, GUESSYLK_INDEX, appBarLayout, response.body.getData());
                            }
                        } else {
                            //网络请求失败逻辑处理
                            XFeteLogUtil.e("getIndex3 onFailure");
                        }
                        isGuessylOver = true;
                        checkCanFinish();
                    }
                });
            }
        });
    }

    //4 光顾（您的店）
    private HttpResponse<XFeteGGRsp> getGuangGu(XFeteIndexRq rq) {
        HttpManager.cancel(NET_GUANGGU_TAG);
        return HttpManager.getInstance().postJson(HttpUrlRouter.Router.getGuangGu())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .addJsonStr(new Gson().toJson(rq))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .setTag(NET_GUANGGU_TAG)
                .responseType(XFeteGGRsp.class)
                .execute();
    }

    /**
     * Same detach-and-rewrap approach as addGuessYouLike, with the fragment as item click listener
     * and a rounded white background around the whole block.
     */
    private void addGuangGu(boolean isRefresh, boolean isMscy, int index, AppBarLayout parent, List<XFeteGGRsp.DataBean> dataList) {
        if (mscyGgRv != null && mscyGgRv.getParent() instanceof ViewGroup) {
            ((ViewGroup) mscyGgRv.getParent()).removeAllViews();
        }

        if (xxylGgRv != null && xxylGgRv.getParent() instanceof ViewGroup) {
            ((ViewGroup) xxylGgRv.getParent()).removeAllViews();
        }

        removeByTag(index, parent);

        if (parent == null || getActivity() == null) {
            return;
        }

        // With no cached view for the tab, an empty list leaves the section out.
        if (isMscy ? (mscyGgRv == null) : (xxylGgRv == null)) {
            if (dataList == null || dataList.size() <= 0) {
                return;
            }
        }

        isGuangGuViewOver = isRefresh;

        TextView textView = new TextView(getActivity());
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText("常光顾的店");
        textView.setPadding(PixUtils.dp2px(14), PixUtils.dp2px(14), 0, 0);

        LinearLayout frameLayout = new XFeteLinearLayout(getActivity());
        frameLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(PixUtils.dp2px(12), 0, PixUtils.dp2px(12), 0);
        frameLayout.addView(textView, params);


        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(PixUtils.dp2px(12), 0, PixUtils.dp2px(12), 0);
        // Data is set only when the tab's RecyclerView is first created; a cached one is
        // reattached as it is.
        if (isMscy) {
            if (mscyGgRv == null) {
                mscyGgRv = new RecyclerView(getActivity());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                XFeteGGAdapter glkAdapter = new XFeteGGAdapter();
                glkAdapter.setClickListener(this);
                glkAdapter.setDataList(dataList);
                mscyGgRv.setLayoutManager(layoutManager);
                mscyGgRv.setAdapter(glkAdapter);

                mscyGgRv.setPadding(0, PixUtils.dp2px(15), 0, PixUtils.dp2px(15));
            }
            frameLayout.addView(mscyGgRv, lp2);
        } else {
            if (xxylGgRv == null) {
                xxylGgRv = new RecyclerView(getActivity());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                XFeteGGAdapter glkAdapter = new XFeteGGAdapter();
                glkAdapter.setClickListener(this);
                glkAdapter.setDataList(dataList);
                xxylGgRv.setLayoutManager(layoutManager);
                xxylGgRv.setAdapter(glkAdapter);

                xxylGgRv.setPadding(0, PixUtils.dp2px(15), 0, PixUtils.dp2px(15));
            }
            frameLayout.addView(xxylGgRv, lp2);
        }
        frameLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.xfete_common_white_all_12));

        frameLayout.setTag(index);
        AppBarLayout.LayoutParams finalLp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        finalLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        finalLp.setMargins(SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT, SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT);
        parent.addView(frameLayout, calIndexNum(index, parent), finalLp);
    }

    /**
     * Same tab check as reqIndex3Syn: a result for a tab no longer selected is dropped, but the
     * flag is still set.
     */
    private void reqGuangGuSyn(boolean isRefresh, boolean isMscy, XFeteIndexRq rq) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse<XFeteGGRsp> response = getGuangGu(rq);
                if (response == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.success && response.body != null) {
                            XFeteLogUtil.e("getGuangGu onSuccess");
                            if (isMscy == isTabInMscy) {
                                addGuangGu(isRefresh, isMscy, GUANG_GU_INDEX, appBarLayout, response.body.getData());
                            }
                        } else {
                            //网络请求失败逻辑处理
                            XFeteLogUtil.e("getGuangGu onFailure");
                        }
                        isGuangGuOver = true;
                        checkCanFinish();
                    }
                });
            }
        });
    }

    //5 商铺列表
    private HttpResponse<XFeteCommonSearchRspItem> getAllShopList(XFeteCommonSearchReqItem rq) {
        // The request body is the menu's search parameters with the page fields set by
        // reqShopListSyn.
        HttpManager.cancel(NET_SHOPLIST_TAG);
        return HttpManager.getInstance().postJson(HttpUrlRouter.Router.getShopList())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .addJsonStr(new Gson().toJson(rq))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .setTag(NET_SHOPLIST_TAG)
                .responseType(XFeteCommonSearchRspItem.class)
                .execute();
    }

    /**
     * A missing body hides the menu and list and shows the empty placeholder, unless the query
     * came from the menu filters, in which case the current screen stays as it is.
     */
    private void addShopList(HttpResponse<XFeteCommonSearchRspItem> response, boolean isMscy) {
        if (response == null || response.body == null || response.body.getData() == null) {
            if (!mIsMenuChangeData) {
                if (xFeteStoreMenuView != null) {
                    xFeteStoreMenuView.setVisibility(View.GONE);
                }
                if (shopListRv != null) {
                    shopListRv.setVisibility(View.GONE);
                }
                if (bottomLoadSrl != null) {
                    bottomLoadSrl.setEnableLoadMore(false);
                }
                if (shopRvHolder != null) {
                    shopRvHolder.setVisibility(View.VISIBLE);
                }
            }
            return;
        }

        XFeteCommonSearchRspItem.Data data = response.body.getData();

        // Missing current page or total count as 0; for example current 1 and total 8 gives 10 <
        // 8, false, so load-more stops.
        long currentPage = data.getCurrent() == null ? 0L : data.getCurrent();
        mHasMore = currentPage * DEFAULT_ROWS < (data.getTotal() == null ? 0L : data.getTotal());

        if (mShopList == null) {
            mShopList = new ArrayList<>();
        }

        // 刷新时（页码为0）先清空旧数据
        if (mCurrentPage == 0) {
            mShopList.clear();
        }
        mCurrentPage = currentPage;

        if (data.getRecords() != null && data.getRecords().size() > 0) {
            // The first row of every received page is marked with "XFETE_JUST_TAG_START" before it
            // is appended.
            data.getRecords().get(0).setJustTag("XFETE_JUST_TAG_START");
            mShopList.addAll(data.getRecords());
            isShopListViewOver = true;
        }

        // The full list after this page is copied for the tab it was requested for, which the tab
        // click handlers restore later.
        if (isMscy) {
            lastMscyShopList.clear();
            lastMscyShopList.addAll(mShopList);
        } else {
            lastXxylShopList.clear();
            lastXxylShopList.addAll(mShopList);
        }

        if (mShopAdapter != null) {
            mShopAdapter.notifyDataSetChanged();
        }

        // An empty page outside a menu query switches to the empty placeholder; any other case
        // shows the menu and list and enables load-more.
        if (!mIsMenuChangeData && (data.getRecords() == null || data.getRecords().isEmpty())) {
            if (xFeteStoreMenuView != null) {
                xFeteStoreMenuView.setVisibility(View.GONE);
            }
            if (shopListRv != null) {
                shopListRv.setVisibility(View.GONE);
            }
            if (bottomLoadSrl != null) {
                bottomLoadSrl.setEnableLoadMore(false);
            }
            if (shopRvHolder != null) {
                shopRvHolder.setVisibility(View.VISIBLE);
            }
        } else {
            if (xFeteStoreMenuView != null) {
                xFeteStoreMenuView.setVisibility(View.VISIBLE);
            }
            if (shopListRv != null) {
                shopListRv.setVisibility(View.VISIBLE);
            }
            if (bottomLoadSrl != null) {
                bottomLoadSrl.setEnableLoadMore(true);
            }
            if (shopRvHolder != null) {
                shopRvHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null parameter object queues nothing, so neither the completion flag nor the load-more
     * footer changes.
     */
    private void reqShopListSyn(XFeteCommonSearchReqItem requestParam, boolean isMscy) {
        if (requestParam == null) {
            return;
        }
        // Captured on the calling thread, before any later refresh can raise the counter.
        final int generation = shopRequestGeneration;
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The page number is read when the task runs on the executor; after
                // refreshShopData set the page to 0 this asks for page 1.
                requestParam.setPageNum(mCurrentPage + 1);
                requestParam.setPageSize(DEFAULT_ROWS);
                requestParam.setIsIndexSearch("1");
                HttpResponse<XFeteCommonSearchRspItem> response = getAllShopList(requestParam);
                if (response == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.success && response.body != null) {
                            XFeteLogUtil.e("getAllShopList onSuccess");
                            if (generation == shopRequestGeneration) {
                                addShopList(response, isMscy);
                            }
                        } else {
                            //网络请求失败逻辑处理
                            XFeteLogUtil.e("getAllShopList onFailure");
                            // On failure of a menu query the menu flag is cleared, and if it was
                            // the first page the old rows are removed and a toast shown, since
                            // they belonged to the previous filters.
                            if (mIsMenuChangeData) {
                                mIsMenuChangeData = false;
                                // A failed first page leaves no shops of the old menu choices.
                                if (mCurrentPage == 0 && mShopList != null) {
                                    mShopList.clear();
                                    if (mShopAdapter != null) {
                                        mShopAdapter.notifyDataSetChanged();
                                    }
                                    ToastUtils.showShort("系统走神了～");
                                }
                            }
                        }
                        // The footer closes and the flag is set on success and failure alike so
                        // both the load-more and the refresh can end.
                        finishLoadMore();
                        isShopListOver = true;
                        checkCanFinish();
                    }
                });
            }
        });
    }

    //6 首页轮播图
    private HttpResponse<CommonBannerRsp> getCommonBanner(XFeteIndexRq rq) {
        // The rq argument is not sent here; the request carries only the fixed banner parameters.
        HttpManager.cancel(NET_COMMON_BANNER_TAG);
        return HttpManager.getInstance().postJson(HttpUrlRouter.Router.getCommonBanner())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .addParam("adBannerNo", 409)
                .addParam("adBusinessLine", 12)
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .setTag(NET_COMMON_BANNER_TAG)
                .responseType(CommonBannerRsp.class)
                .execute();
    }

    /**
     * Same detach-and-rewrap approach as the other per-tab sections; each tab's Banner is built
     * once with its image adapter, lifecycle observer, indicator and click handler, and then
     * reused.
     */
    private void addCommonBanner(boolean isRefresh, boolean isMscy, int index, AppBarLayout parent, List<CommonBanner> commonBannerList) {
        if (mscyBanner != null && mscyBanner.getParent() instanceof ViewGroup) {
            ((ViewGroup) mscyBanner.getParent()).removeAllViews();
        }

        if (xxylBanner != null && xxylBanner.getParent() instanceof ViewGroup) {
            ((ViewGroup) xxylBanner.getParent()).removeAllViews();
        }

        removeByTag(index, parent);
        if (parent == null || getActivity() == null) {
            return;
        }

        // With no cached banner for the tab, an empty list leaves the section out.
        if (isMscy ? (mscyBanner == null) : (xxylBanner == null)) {
            if (commonBannerList == null || commonBannerList.size() <= 0) {
                return;
            }
        }

        LinearLayout frameLayout = new XFeteLinearLayout(getActivity());
        frameLayout.setOrientation(LinearLayout.VERTICAL);

        // Tab switches pass false, so only a refresh counts the banner as content.
        isCommonBannerViewOver = isRefresh;

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixUtils.dp2px(92));
        if (isMscy) {
            if (mscyBanner == null) {
                mscyBanner = new Banner(getActivity());
                mscyBanner.setBannerRound(PixUtils.dp2px(12));
                mscyBanner.setAdapter(new BannerImageAdapter<CommonBanner>(commonBannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, CommonBanner data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        //图片加载自己实现
                        Glide.with(holder.imageView).asBitmap().load(data.getAdCode()).
                                apply(new RequestOptions()

                                        .placeholder(R.mipmap.xfete_index_banner_default)
                                        .error(R.mipmap.xfete_index_banner_default)
                                        .centerCrop()).into(holder.imageView);
                    }
                });
                mscyBanner.addBannerLifecycleObserver(getActivity());
                mscyBanner.setIndicator(new CircleIndicator(getActivity()));
                mscyBanner.setOnBannerListener(new OnBannerListener<CommonBanner>() {
                    @Override
                    public void OnBannerClick(CommonBanner data, int position) {
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        XFeteBannerJumpUtil.jumpByAddress(getActivity(), data);
                    }
                });
                mscyBanner.setIntercept(false);
            }
            frameLayout.addView(mscyBanner, lp2);
        } else {
            if (xxylBanner == null) {
                xxylBanner = new Banner(getActivity());
                xxylBanner.setBannerRound(PixUtils.dp2px(12));
                xxylBanner.setAdapter(new BannerImageAdapter<CommonBanner>(commonBannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, CommonBanner data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        //图片加载自己实现
                        Glide.with(holder.imageView).asBitmap().load(data.getAdCode()).
                                apply(new RequestOptions()

                                        .placeholder(R.mipmap.xfete_shoplist_default)
                                        .error(R.mipmap.xfete_shoplist_default)
                                        .centerCrop()).into(holder.imageView);
                    }
                });
                xxylBanner.addBannerLifecycleObserver(getActivity());
                xxylBanner.setIndicator(new CircleIndicator(getActivity()));
                xxylBanner.setOnBannerListener(new OnBannerListener<CommonBanner>() {
                    @Override
                    public void OnBannerClick(CommonBanner data, int position) {
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        XFeteBannerJumpUtil.jumpByAddress(getActivity(), data);
                    }
                });
                xxylBanner.setIntercept(false);
            }
            frameLayout.addView(xxylBanner, lp2);
        }

        frameLayout.setTag(index);
        AppBarLayout.LayoutParams finalLp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        finalLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        finalLp.setMargins(SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT, SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT);
        parent.addView(frameLayout, calIndexNum(index, parent), finalLp);
    }

    /**
     * Same pattern as the other per-tab requests: the result is drawn only if its tab is still
     * selected, and the completion flag is always set.
     */
    private void reqCommonBannerSyn(boolean isRefresh, boolean isMscy, XFeteIndexRq rq) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse<CommonBannerRsp> response = getCommonBanner(rq);
                if (response == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.success && response.body != null) {
                            XFeteLogUtil.e("getCommonBanner onSuccess");
                            if (isMscy == isTabInMscy) {
                                addCommonBanner(isRefresh, isMscy, COMMON_BANNER_INDEX, appBarLayout, response.body.getData());
                            }
                        } else {
                            //网络请求失败逻辑处理
                            XFeteLogUtil.e("getCommonBanner onFailure");
                        }
                        isCommonBannerOver = true;
                        checkCanFinish();
                    }
                });
            }
        });
    }

    //7 订单列表
    private HttpResponse<XFeteOrderListRsp> getOrderList(int pageNum, long pageSize, String userId) {
        // Sets the busy flag on the executor thread at send time; reqOrderListSyn clears it on the
        // UI thread after the response, which stops the scroll listener from queuing another page
        // meanwhile.
        HttpManager.cancel(NET_ORDERLIST_TAG);
        mOrderListIsInNetwork = true;
        return HttpManager.getInstance().get(HttpUrlRouter.Router.getOrderList())
                .cacheStrategy(3)
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .addParam("userId", userId)
                .setTag(NET_ORDERLIST_TAG)
                .responseType(XFeteOrderListRsp.class)
                .execute();
    }

    /**
     * Each full load builds a new RecyclerView and adapter; an empty result removes the row. The
     * margins are 4dp smaller than the usual spacing.
     */
    private void addOrderList(int orderIndex, AppBarLayout parent, XFeteOrderListRsp rsp) {
        removeByTag(orderIndex, parent);

        if (rsp == null || rsp.getData() == null || rsp.getData().getRecords() == null || rsp.getData().getRecords().size() <= 0 || parent == null || getActivity() == null) {
            return;
        }
        isOrderListViewOver = true;
        XFeteOrderListRsp.DataBean data = rsp.getData();
        orderRv = new RecyclerView(getActivity());
        orderRv.setHasFixedSize(true);// 设置固定宽高
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        orderAdapter = new XFeteOrderAdapter(getActivity(), this, data.getRecords());
        orderRv.setLayoutManager(linearLayoutManager);
        orderRv.setAdapter(orderAdapter);

        LinearLayout.LayoutParams rvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rvParam.setMargins(PixUtils.dp2px(12), 0, PixUtils.dp2px(12), 0);

        orderRv.setTag(orderIndex);
        AppBarLayout.LayoutParams finalLp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        finalLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        int subOffset = PixUtils.dp2px(4);
        finalLp.setMargins(SPACE_LEFT_AND_RIGHT - subOffset, SPACE_HEIGHT - subOffset, SPACE_LEFT_AND_RIGHT - subOffset, SPACE_HEIGHT - subOffset);
        parent.addView(orderRv, calIndexNum(orderIndex, parent), finalLp);

        orderRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                XFeteLogUtil.d("mOrderListIsInNetwork = " + mOrderListIsInNetwork + "---mOrderListHasMore = " + mOrderListHasMore);
                if (mOrderListIsInNetwork || !mOrderListHasMore) {
                    return;
                }
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager1 == null || recyclerView.getAdapter() == null) {
                    return;
                }
                // 接近末尾时加载下一页
                int lastVisibleItemPosition = layoutManager1.findLastVisibleItemPosition();
                // Loads the next page when the last visible item is within four of the end; with 5
                // items, position 1 or higher qualifies because 5 - 4 = 1. Position 0 never
                // triggers.
                if (lastVisibleItemPosition > 0 && lastVisibleItemPosition >= recyclerView.getAdapter().getItemCount() - 4) {
                    mOrderListIsInNetwork = true;
                    reqOrderListSyn(true);
                }
            }
        });
    }

    /**
     * A full load resets to page 1 and rebuilds the row; a load-more passes the new records to the
     * existing adapter. Page size is 5.
     */
    private void reqOrderListSyn(boolean isLoadMore) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (!isLoadMore) {
                    orderListPageNum = 1;  //数据设置为第一页
                }
                HttpResponse<XFeteOrderListRsp> response = getOrderList(orderListPageNum, 5L, XSCInitUtil.getInstance().getUserInfo().getUserId());
                if (response == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.success && response.body != null) {
                            XFeteLogUtil.e("getOrderList onSuccess");
                            if (!isLoadMore) {
                                addOrderList(ORDER_INDEX, appBarLayout, response.body);
                                XFeteOrderListRsp.DataBean dataBean = response.body.getData();
                                if (dataBean == null) return;
                                // A next page of 0 keeps the current page number; more pages
                                // remain while current * size < total, for example 1 * 5 < 12.
                                orderListPageNum = dataBean.getNextPage() == 0 ? orderListPageNum : dataBean.getNextPage();
                                mOrderListHasMore = dataBean.getCurrent() * dataBean.getSize() < dataBean.getTotal();
                            } else {
                                if (orderRv == null || orderRv.getAdapter() == null) return;
                                XFeteOrderAdapter orderAdapter = (XFeteOrderAdapter) orderRv.getAdapter();
                                if (orderAdapter == null) return;
                                XFeteOrderListRsp.DataBean dataBean = response.body.getData();
                                if (dataBean == null) return;
                                orderAdapter.changeDataList(dataBean.getRecords());
                                orderListPageNum = dataBean.getNextPage() == 0 ? orderListPageNum : dataBean.getNextPage();
                                mOrderListHasMore = dataBean.getCurrent() * dataBean.getSize() < dataBean.getTotal();
                            }
                        } else {
                            //网络请求失败逻辑处理
                            if (!isLoadMore) {
                                XFeteLogUtil.e("getOrderList onFailure");
                            }
                        }
                        // Order load-more also sets this flag and calls checkCanFinish, so it can
                        // count toward a refresh round that is still running.
                        isOrderListOver = true;
                        checkCanFinish();
                        mOrderListIsInNetwork = false;
                    }
                });
            }
        });
    }

    /**
     * Tag 100 is larger than every other tag, so calIndexNum puts this view after all the
     * sections.
     */
    private void addNoDataView(int index, AppBarLayout parent) {
        removeByTag(index, parent);
        if (parent == null || getActivity() == null) {
            return;
        }
        View addView = LayoutInflater.from(getActivity()).inflate(R.layout.xfete_index_no_data_layout, parent, false);
        if (addView == null) {
            return;
        }
        addView.setTag(index);
        addView.setPadding(0, PixUtils.dp2px(35), 0, PixUtils.dp2px(35));
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        parent.addView(addView, calIndexNum(index, parent), params);
    }

    /**
     * The first item is marked selected and the adapter starts at position 0; the strip view is
     * replaced on every call, so anything that needs it looks it up again by tag or through ngcRv.
     */
    private void addNgc2(int index, AppBarLayout parent, List<XFeteIndex2Rsp.Common2Rsp> ngcList) {
        removeByTag(index, parent);

        if (ngcList == null || ngcList.isEmpty() || parent == null || getActivity() == null) {
            return;
        }
        ngcList.get(0).setSelected(true);
        isNgc2ViewOver = true;
        ngcRv = new RecyclerView(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        XFeteNgc2Adapter ngcAdapter = new XFeteNgc2Adapter(ngcList, this, 0);
        ngcRv.setLayoutManager(linearLayoutManager);
        ngcRv.setAdapter(ngcAdapter);

        ngcRv.setPadding(PixUtils.dp2px(7), PixUtils.dp2px(22), PixUtils.dp2px(7), 0);

        ngcRv.setTag(index);
        // The height comes from NGC_HEIGHT rather than wrapping its content.
        AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, NGC_HEIGHT);
        lp.setScrollFlags(17);
        lp.setMargins(SPACE_LEFT_AND_RIGHT, 0, SPACE_LEFT_AND_RIGHT, SPACE_HEIGHT);
        parent.addView(ngcRv, calIndexNum(index, parent), lp);

        linearLayoutManager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
    }

    /**
     * Sent without a tag, and the result is delivered to the given callback instead of being
     * returned.
     */
    public void reqFloatAd(XFeteIndexRq rq, ResponseCallbackOnUiThread<XFeteFloatAdRsp> callback) {
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.queryFloatAd())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String bodyJson, Type type) {
                        return new Gson().fromJson(bodyJson, type);
                    }
                })
                .addJsonStr(new Gson().toJson(rq))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(callback);
    }

    private void startFloatAdTask() {}

    private void stopFloatAdTask() {}

}
