/*
 * Shows a paged list of nearby oil stations, with a two-tab card pager above it and three filter
 * popups for sort order, oil type and distance. init asks the presenter for the three option
 * lists, and each answer lands in showOilScreenData. Each time one arrives while all three
 * adapters hold items, the first key of each list becomes the active filter and a location fix is
 * requested. On success that fix becomes a "longitude,latitude" string that initOilListInfo sends
 * out. The presenter returns the stations to showOilListData and updateUI, which append or replace
 * rows according to status, sort them and mark the nearest one. mapLocation, mLatLng, status,
 * pageNo and the three filter strings are shared by the click handlers, the refresh callbacks and
 * those presenter callbacks.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.OilScreenParameterBean;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.OilScreenBean;
import com.telneria.gwyc.sdk.entity.bean.WhiteBarBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.module.mvp.contract.OilContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.module.mvp.presenter.OilPresenter;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkOilStationListActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.ChildOilCardAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.ChildOilTitleAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.OilListAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.SortScreenAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpFragment;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeLocationListener;
import com.telneria.gwyc.sdk.utils.view.NoScrollViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近油站列表界面
 */
public class OilListFragment extends BaseMvpFragment<OilPresenter> implements OilContract.View, OnRefreshLoadMoreListener {

    /**
     * The status value tells updateUI what to do with a page of results: LOADMORE appends it to
     * the rows already shown, REFRESHLAYOUT replaces them.
     */
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    /**
     * These keys are sent to getOilScreenInfo and matched again in showOilScreenData to decide
     * which option list a response fills; any other key is treated as the distance list.
     */
    private static final String SCREEN_OIL_SORT = "8100";
    private static final String SCREEN_OIL_TYPE = "8300";
    private static final String SCREEN_DISTANCE = "8600";
    @BindView(R2.id.noScrollView)
    NoScrollViewPager noScrollView;
    @BindView(R2.id.recycler_view_title)
    RecyclerView recyclerViewTitle;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.tv_search_address)
    TextView tvSearchAddress;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R2.id.tv_pattern)
    TextView tvPattern;
    @BindView(R2.id.rv_oil_list)
    RecyclerView rvOilList;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R2.id.tv_oil_distance)
    TextView tvOilDistance;
    @BindView(R2.id.tv_oil_num)
    TextView tvOilNum;
    @BindView(R2.id.ll_bg_white)
    LinearLayout llBgWhite;

    /**
     * Starts as REFRESHLAYOUT so the first result replaces the empty adapter rather than being
     * appended to it.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    private ChildOilTitleAdapter oilTitleAdapter;
    private BasePopupWiondow popupWindow;
    private BasePopupWiondow OilWindow;
    private BasePopupWiondow distanceWindow;
    private SortScreenAdapter oilScreenAdapter;
    private SortScreenAdapter oilDistanceAdapter;
    private SortScreenAdapter sortScreenAdapter;
    /**
     * The popup click handlers index these fields with adapter positions, so each must stay in the
     * same order as its adapter's data; showOilScreenData reassigns them together with the
     * adapters.
     */
    private List<OilScreenBean> mRecommendList = new ArrayList<>();
    private List<OilScreenBean> mOilTypeList = new ArrayList<>();
    private List<OilScreenBean> mDistanceList = new ArrayList<>();
    private OilListAdapter oilListAdapter;
    /**
     * Default filters sent with every list request until showOilScreenData overwrites each with
     * the first key of its option list.
     */
    public String mStationSort = "1";
    public String mDistance = "6";
    public String moilType = "92#";
    /**
     * Backs the pager pages and receives the wallet data, the joined plate numbers and the chosen
     * oil card.
     */
    private ChildOilCardAdapter childOilCardAdapter;
    private GwycHttpUtils mHttpUtils;
    private OilCutListener mOilCutListener;
    private CloudOilBean mCloudOilBean;
    private GaodeUtils mGaodeUtils;
    /**
     * Rebuilt from scratch on every showUseCarData call.
     */
    private StringBuilder plateNumberList;
    /**
     * Collects the chosen filter keys; it is handed to mOilCutListener when the pattern button is
     * tapped.
     */
    private OilScreenParameterBean parameterBean;
    private DataOilInfo.DataBean mOilInfo;
    /**
     * Written by every location callback; while it is null, list requests and station actions stop
     * and show a toast instead.
     */
    private AMapLocation mapLocation;
    /**
     * Set by the two row buttons and read only by showOilDetailData to pick navigation or the
     * open-service check.
     */
    private int goAddOilType = 0;//0:加油 1：导航
    /**
     * False until the first onResume, so the resume that follows init does not repeat the car
     * request init already made.
     */
    private boolean isGetMemBerInfo = false;
    /**
     * 页码
     */
    private Integer pageNo = 1;
    /**
     * Coordinates sent to the list request, always longitude first with six decimals, e.g.
     * "116.397128,39.916527"; they come from the current fix or from the address picked on the
     * map.
     */
    private String mLatLng;
    private int chosePosition = 0;
    /**
     * Address returned by the map search; when it is empty the delete icon is hidden.
     */
    private String requestAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_oil_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The utilities are fetched first because initAccount and the location requests use them.
        mGaodeUtils = GaodeUtils.getInstance(getContext());
        mHttpUtils = GwycHttpUtils.getInstance();
        // The same tab list goes to the title adapter and the pager adapter; only the first tab
        // starts selected, matching the pager's default page 0.
        List<OilTabBean> data = new ArrayList<>();
        data.add(new OilTabBean("余额", true));
        data.add(new OilTabBean("白条", false));
        oilTitleAdapter = new ChildOilTitleAdapter(data);
        // Two grid columns put the two tabs side by side.
        recyclerViewTitle.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        recyclerViewTitle.setItemAnimator(null);
        recyclerViewTitle.setAdapter(oilTitleAdapter);
        childOilCardAdapter = new ChildOilCardAdapter(getContext(), data);
        noScrollView.setAdapter(childOilCardAdapter);
        // Clears every selected flag, marks the tapped tab and moves the pager to the same index.
        // For example, tapping position 1 deselects tab 0, selects tab 1 and shows page 1, and
        // setList redraws the titles.
        oilTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            chosePosition = position;
            List<OilTabBean> list = oilTitleAdapter.getData();
            for (OilTabBean tabBean : list) {
                tabBean.selected = false;
            }
            list.get(position).selected = true;
            noScrollView.setCurrentItem(position);
            oilTitleAdapter.setList(list);
        });
        //初始化余额和白条信息
        initAccount();
        //设置下拉刷新和上拉加载
        smartRefresh.setOnRefreshLoadMoreListener(this);
        rvOilList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        oilListAdapter = new OilListAdapter(new ArrayList<>());
        rvOilList.setAdapter(oilListAdapter);
        // The two buttons must be registered here, or the child click listener below never fires
        // for them.
        oilListAdapter.addChildClickViewIds(R.id.tv_add_oil, R.id.tv_navigation);
        oilListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap that comes too soon after the last one, so the same screen
                // is not opened twice.
                if (ClickUtil.isQuickClick()) {
                    // 防止快速点击
                    return;
                }
                if (R.id.tv_add_oil == view.getId()) {
                    goAddOilType = 0;
                    CooperationOilBean oilBean = oilListAdapter.getItem(position);
                    // Stations of channel "GH" open the oiling-and-pay screen with a
                    // "longitude,latitude" string. All other channels first need the rights check
                    // and then open the station info screen with a LatLng object.
                    if ("GH".equals(oilBean.getChannelType())) {
                        if (mapLocation == null) {
                            ToastUtils.showLocalToast("暂未获取到当前位置信息");
                            return;
                        }
                        String oilLatLng = FormatUtils.formatNumber6(mapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(mapLocation.getLatitude());
                        ActivityLauncher.viewOilingAndPayActivity(mContext, oilLatLng, oilBean.getStationCode(), oilBean.getChannelType(), oilBean.getChannelId());
                    } else {
                        if (IdentityVerificationUtils.userRightPreCheck(view.getContext(), 3)) {
                            //三级认证才能加油
                            if (mapLocation == null) {
                                ToastUtils.showLocalToast("暂未获取到当前位置信息");
                                return;
                            }
                            // LatLng takes latitude first, the reverse of the string built for the
                            // "GH" branch.
                            LatLng oilLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                            ActivityLauncher.viewOilInfoActivity(getContext(), oilBean.getId(), oilLatLng, oilBean.getStationCode(), oilBean.getChannelType(), oilBean.getChannelId());
                        }
                    }

                } else if (R.id.tv_navigation == view.getId()) {
                    // The route screen opens directly from here, so the flag set here matters only
                    // if showOilDetailData runs later.
                    goAddOilType = 1;
                    if (mapLocation != null) {
                        CooperationOilBean bean = oilListAdapter.getItem(position);
                        // The station location is expected as "longitude,latitude": for
                        // "116.39,39.91" the text before the comma is the longitude and the text
                        // after it the latitude. A value with no comma does nothing and shows no
                        // message.
                        if (TextUtils.isEmpty(bean.getLocation())) {
                            ToastUtils.showLocalToast("未获取到油站经纬度");
                            return;
                        }
                        if (bean.getLocation().contains(",")) {
                            String longitude = bean.getLocation().substring(0, bean.getLocation().indexOf(","));
                            Poi poi = LatLngUtils.getPoi(longitude,
                                    bean.getLocation().substring(longitude.length() + 1), bean.getName(), null);
                            ActivityLauncher.viewRestRouteShowActivity(getContext(), null, poi, "1", null, null);
                        }
                    } else {
                        ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
                    }
                }
            }
        });
        // Tapping a row opens the same screens as the add-oil button, but without the rights check
        // and without touching goAddOilType; the null check covers a position with no item.
        oilListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CooperationOilBean bean = oilListAdapter.getItem(position);
            if (bean != null && !ClickUtil.isQuickClick()) {
                if ("GH".equals(bean.getChannelType())) {
                    if (mapLocation == null) {
                        ToastUtils.showLocalToast("暂未获取到当前位置信息");
                        return;
                    }
                    String oilLatLng = FormatUtils.formatNumber6(mapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(mapLocation.getLatitude());
                    ActivityLauncher.viewOilingAndPayActivity(mContext, oilLatLng, bean.getStationCode(), bean.getChannelType(), bean.getChannelId());
                } else {
                    if (mapLocation == null) {
                        ToastUtils.showLocalToast("暂未获取到当前位置信息");
                        return;
                    }
                    LatLng oilLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                    ActivityLauncher.viewOilInfoActivity(getContext(), bean.getId(), oilLatLng, bean.getStationCode(), bean.getChannelType(), bean.getChannelId());
                }
            }
        });
        // Results come back through the View callbacks; the car request leads to showUseCarData,
        // which in turn requests the oil cards.
        mPresenter.getQueryWhetherCanRegisterInfo();
        //车辆列表
        mPresenter.getCanUseCarInfo();
        // The adapters start on the empty field lists and are filled later by showOilScreenData
        // through setList.
        sortScreenAdapter = new SortScreenAdapter(mRecommendList);
        oilScreenAdapter = new SortScreenAdapter(mOilTypeList);
        oilDistanceAdapter = new SortScreenAdapter(mDistanceList);
        if (sortScreenAdapter != null) {
            // A child click only moves the highlight; choosing a sort value is handled by the item
            // click listener set in onClick.
            sortScreenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    sortScreenAdapter.setChosePosition(position);
                }
            });
        }
        // Must exist before the option requests below, because showOilScreenData writes the
        // default keys into it.
        parameterBean = new OilScreenParameterBean();
        //油站搜索条件
        mPresenter.getOilScreenInfo(SCREEN_DISTANCE);
        mPresenter.getOilScreenInfo(SCREEN_OIL_TYPE);
        mPresenter.getOilScreenInfo(SCREEN_OIL_SORT);
    }

    /**
     * 初始化余额和白条
     */
    private void initAccount() {
        // Wallet data is fetched only when a login company id is present, and a failure shows the
        // server message as a toast.
        String token = UserHelper.getInstance().getLoginComId();
        if (!TextUtils.isEmpty(token)) {
            mHttpUtils.getWhiteBar(new BaseObserver<List<WhiteBarBean>>() {
                @Override
                public void onSuccess(List<WhiteBarBean> whiteBarBeans) {
                    childOilCardAdapter.setWalletData(whiteBarBeans);
                    childOilCardAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String msg, int code, boolean isNetError) {
                    ToastUtils.showLocalToast(msg);
                }
            });
        }
        // Runs whether or not a user is logged in.
        mPresenter.getCanUseCarInfo();
    }

    /**
     * 初始化油站列表
     */
    private void initOilListInfo() {
        // The page size "10" matches the threshold updateUI uses to decide whether another page
        // may exist.
        mPresenter.getOilListInfo(mLatLng, mStationSort, mDistance, moilType, pageNo, "10");
    }

    /**
     * 更新UI
     *
     * @param list
     */
    private void updateUI(List<CooperationOilBean> list) {
        // Each branch ends its own spinner before changing the rows, so the refresh or load-more
        // animation stops whatever the result.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            oilListAdapter.addData(list);
        } else {
            stopRefresh();
            oilListAdapter.setList(list);
        }
        // An empty adapter skips sorting and marking, but load-more is still enabled or disabled
        // below.
        if (oilListAdapter.getData() == null || oilListAdapter.getData().size() == 0) {
        } else {
            int minPosition = 0;
            List<CooperationOilBean> oilBean = oilListAdapter.getData();
            // For sort key "1" the rows are ordered by the first price entry, lowest first, and an
            // empty price string counts as 0. For example, prices 7.5, 7.2, 7.8 become 7.2, 7.5,
            // 7.8. A pair where either station has no price entries is never swapped.
            if ("1".equals(mStationSort)) {
                // This bubble sort works on the whole adapter list, including pages appended
                // earlier, and reorders it in place. Each outer pass moves the largest remaining
                // value to the end.
                for (int i = 0; i < oilBean.size() - 1; i++) {
                    for (int j = 0; j < oilBean.size() - 1 - i; j++) {
                        CooperationOilBean oil1 = oilBean.get(j);
                        CooperationOilBean oil2 = oilBean.get(j + 1);
                        if (oil1.getPrice().size() != 0 && oil2.getPrice().size() != 0) {
                            // A price string that is not a number makes parseDouble throw
                            // NumberFormatException.
                            if ((!TextUtils.isEmpty(oil1.getPrice().get(0).getOilPrice()) ? Double.parseDouble(oil1.getPrice().get(0).getOilPrice()) : 0.00)
                                    > (!TextUtils.isEmpty(oil2.getPrice().get(0).getOilPrice()) ? Double.parseDouble(oil2.getPrice().get(0).getOilPrice()) : 0.00)) {
                                CooperationOilBean bean = oilBean.get(j);
                                oilBean.set(j, oilBean.get(j + 1));
                                oilBean.set(j + 1, bean);
                            }
                        }
                    }
                }
            } else {
                // Every other sort key orders rows by distance, nearest first; an empty distance
                // counts as 0, so those rows move to the front.
                for (int i = 0; i < oilBean.size() - 1; i++) {
                    for (int j = 0; j < oilBean.size() - 1 - i; j++) {
                        CooperationOilBean oil1 = oilBean.get(j);
                        double d1 = !TextUtils.isEmpty(oil1.getDistance()) ? Double.parseDouble(oil1.getDistance()) : 0.00;
                        CooperationOilBean oil2 = oilBean.get(j + 1);
                        double d2 = !TextUtils.isEmpty(oil2.getDistance()) ? Double.parseDouble(oil2.getDistance()) : 0.00;
                        if (d1 > d2) {
                            CooperationOilBean bean = oilBean.get(j);
                            oilBean.set(j, oilBean.get(j + 1));
                            oilBean.set(j + 1, bean);
                        }
                    }
                }
            }
            // After sorting, the smallest distance is found only if the first row has a distance,
            // and rows with empty distances are skipped. For example, distances 3.1, 1.4, 2.2
            // under price order give minPosition 1. Because the test is strictly greater, a tie
            // keeps the earlier index.
            double minDistance = 0.00;
            if (!TextUtils.isEmpty(oilListAdapter.getData().get(0).getDistance())) {
                CooperationOilBean bean = oilListAdapter.getData().get(0);
                minDistance = !TextUtils.isEmpty(bean.getDistance()) ? Double.parseDouble(bean.getDistance()) : 0.00;
                for (int i = 0; i < oilListAdapter.getData().size(); i++) {
                    if (!TextUtils.isEmpty(oilListAdapter.getData().get(i).getDistance())) {
                        if (minDistance > Double.parseDouble(oilListAdapter.getData().get(i).getDistance())) {
                            minDistance = Double.parseDouble(oilListAdapter.getData().get(i).getDistance());
                            minPosition = i;
                        }
                    }
                }
            }
            // The index goes to the adapter, and a full redraw is needed because the rows were
            // reordered in place.
            oilListAdapter.setMinDistance(minPosition);
            oilListAdapter.notifyDataSetChanged();
        }

        // A page with fewer than 10 rows turns load-more off: 7 rows disable it and 10 keep it on.
        // A null list enables it.
        if (list != null && list.size() < 10) {
            smartRefresh.setEnableLoadMore(false);
        } else {
            smartRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * A user info event reloads the car list, which also refreshes the oil card shown in the
     * pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.UserInfoNotice dataBean) {
        //请求车辆列表
        mPresenter.getCanUseCarInfo();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick({R2.id.tv_pattern, R2.id.tv_recommend, R2.id.tv_oil_num, R2.id.ll_search, R2.id.tv_oil_distance, R2.id.iv_delete})
    public void onClick(View v) {
        if (ClickUtil.isQuickClick()) {
            // 防止快速点击
            return;
        }
        // Hands the current filters to the listener with code 1. The listener must have been set
        // through newInstance or setOilCutListener before this tap.
        if (R.id.tv_pattern == v.getId()) {
            //模式切换
            mOilCutListener.onCutResult(1, parameterBean);
        } else if (R.id.tv_recommend == v.getId()) {
            //智能推荐
            if (popupWindow == null) {
                // Each popup is created once on first tap and its item listener is attached at the
                // same time; later taps reuse it and only show it again.
                popupWindow = BasePopupWiondow.getIntance((Activity) getContext(), R.layout.gwycsdk_pop_screen_list);
                RecyclerView recyclerViewShow = popupWindow.getLayout().findViewById(R.id.recycler_view);
                recyclerViewShow.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                sortScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Moves the highlight, shows the chosen label, stores its key as the sort
                        // filter and in parameterBean, and reloads the list only when a location
                        // fix exists.
                        sortScreenAdapter.setChosePosition(position);
                        tvRecommend.setText(mRecommendList.get(position).getMapValue());
                        mStationSort = mRecommendList.get(position).getMapKey();//推荐
                        //传给省标模式
                        parameterBean.setRecommend(mStationSort);
                        popupWindow.dismiss();
                        if (mapLocation != null) {
                            //请求油站列表
                            initOilListInfo();
                        } else {
                            ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
                        }
                    }
                });
                recyclerViewShow.setAdapter(sortScreenAdapter);
            }
            popupWindow.showAsDown(v);
        } else if (R.id.tv_oil_num == v.getId()) {
            //油号
            if (OilWindow == null) {
                // Same lazy popup setup as the sort popup, but for the oil type filter.
                OilWindow = BasePopupWiondow.getIntance((Activity) getContext(), R.layout.gwycsdk_pop_screen_list);
                RecyclerView recyclerViewShow = OilWindow.getLayout().findViewById(R.id.recycler_view);
                recyclerViewShow.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                oilScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Stores the chosen oil type key in moilType and parameterBean, which
                        // later list requests use.
                        oilScreenAdapter.setChosePosition(position);
                        tvOilNum.setText(mOilTypeList.get(position).getMapValue());
                        moilType = mOilTypeList.get(position).getMapKey();//油号
                        //传给省标模式
                        parameterBean.setOilType(moilType);
                        OilWindow.dismiss();
                        if (mapLocation != null) {
                            //请求油站列表
                            initOilListInfo();
                        } else {
                            ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
                        }
                    }
                });
                recyclerViewShow.setAdapter(oilScreenAdapter);
            }
            OilWindow.showAsDown(v);
        } else if (R.id.ll_search == v.getId()) {
            //进地图搜索
            ActivityLauncher.viewSelectOilMapActivity(getBaseActivity(), GwycSdkOilStationListActivity.OIL_CHOSE_ADDRESS);
        } else if (R.id.tv_oil_distance == v.getId()) {
            //油站距离
            if (distanceWindow == null) {
                // Same lazy popup setup for the distance filter.
                distanceWindow = BasePopupWiondow.getIntance((Activity) getContext(), R.layout.gwycsdk_pop_screen_list);
                RecyclerView recyclerViewShow = distanceWindow.getLayout().findViewById(R.id.recycler_view);
                recyclerViewShow.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                oilDistanceAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Stores the chosen distance key in mDistance and parameterBean before
                        // reloading.
                        oilDistanceAdapter.setChosePosition(position);
                        tvOilDistance.setText(mDistanceList.get(position).getMapValue());
                        mDistance = mDistanceList.get(position).getMapKey();
                        //传给省标模式
                        parameterBean.setDistance(mDistance);
                        distanceWindow.dismiss();
                        if (mapLocation != null) {
                            //请求油站列表
                            initOilListInfo();
                        } else {
                            ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
                        }
                    }
                });
                recyclerViewShow.setAdapter(oilDistanceAdapter);
            }
            distanceWindow.showAsDown(v);
        } else if (R.id.iv_delete == v.getId()) {
            // Clearing the searched address always hides the delete icon, restores the placeholder
            // text and returns to page 1 at the current location. Without a fix nothing is
            // requested.
            requestAddress = "";
            ivDelete.setVisibility(TextUtils.isEmpty(requestAddress) ? View.GONE : View.VISIBLE);
            tvSearchAddress.setText("请输入地址查看附近油站");
            status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
            pageNo = 1;
            if (mapLocation != null) {
                mLatLng = FormatUtils.formatNumber6(mapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(mapLocation.getLatitude());
                initOilListInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first fetches the cars again, which then refreshes the oil card.
        if (isGetMemBerInfo) {
            //重新获取车辆信息
            mPresenter.getCanUseCarInfo();
        }
        isGetMemBerInfo = true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced only once a location fix exists.
        status = XREFRESHVIEW_STATUS_LOADMORE;
        // With a fix, the next page is requested with the same coordinates and filters, and
        // updateUI appends its rows.
        if (mapLocation != null) {
            pageNo++;
            initOilListInfo();
        } else {
            // Ending the spinner here matters because no response will arrive to end it.
            stopLoad();
            ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always goes back to page 1 around the current fix, not the searched
        // address, and hides the delete icon.
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        pageNo = 1;
        ivDelete.setVisibility(View.GONE);
        if (mapLocation != null) {
            tvSearchAddress.setText("请输入地址查看附近油站");
            mLatLng = FormatUtils.formatNumber6(mapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(mapLocation.getLatitude());
            initOilListInfo();
        } else {
            // With no fix the spinner is stopped here, since no response will come to stop it.
            stopRefresh();
            ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
        }
    }

    /**
     * The listener is kept only in a field, not in the arguments bundle.
     */
    public static OilListFragment newInstance(OilCutListener listener) {
        OilListFragment oilListFragment = new OilListFragment();
        oilListFragment.setOilCutListener(listener);
        return oilListFragment;
    }

    public void setOilCutListener(OilCutListener mOilCutListener) {
        this.mOilCutListener = mOilCutListener;
    }

    @Override
    protected OilPresenter createPresenter() {
        return new OilPresenter();
    }

    @Override
    public void showError(String msg, boolean isNetWorkError, String apiName) {
        // The waiting dialog and both spinners are cleared for every error. A "getOilDistanceInfo"
        // failure also asks for a new location and reloads the list on success.
        WaitingDialog.dismiss();
        if ("getOilDistanceInfo".equals(apiName)) {
            mGaodeUtils.getCurrentLocation(new MyGaodeLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation, int i, String s) {
                    mapLocation = aMapLocation;
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        mLatLng = FormatUtils.formatNumber6(aMapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(aMapLocation.getLatitude());
                        initOilListInfo();
                    }
                }
            });
        }
        stopRefresh();
        stopLoad();
    }

    @Override
    public void showCloudOilData(CloudOilBean cloudOilBean) {
        // Kept both locally and in the shared DataHolder instance.
        mCloudOilBean = cloudOilBean;
        DataHolder.getInstance().setCloudOilBean(cloudOilBean);
    }

    @Override
    public void showQueryWhetherCanRegisterData(CloudOilBean cloudOilBean) {
    }

    @Override
    public void showOilListData(List<CooperationOilBean> list) {
        // The no-data view shows only when the response is empty and the adapter had no rows
        // before this update, so an empty page after existing rows keeps them visible.
        if (list == null || list.size() == 0) {
            if (oilListAdapter.getData().size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        } else {
            llNoData.setVisibility(View.GONE);
        }
        updateUI(list);
    }

    @Override
    public void showOilCardData(List<DataOilCard.DataBean> list) {
        // Picks the first card whose type is 2, or null if there is none. For types [1, 2] the
        // first pass sets null and the second sets that card and stops.
        if (list == null || list.size() == 0) {
            childOilCardAdapter.setOilCardData(null);
            childOilCardAdapter.notifyDataSetChanged();
        } else {
            for (DataOilCard.DataBean dataBean : list) {
                if (dataBean.getCardType() == 2) {
                    childOilCardAdapter.setOilCardData(dataBean);
                    childOilCardAdapter.notifyDataSetChanged();
                    break;
                } else {
                    childOilCardAdapter.setOilCardData(null);
                    childOilCardAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showUseCarData(List<CanUseCarBean.UseCarData> carList) {
        // Joins plate numbers with commas, e.g. ["A1", "B2"] gives "A1,B2". An empty or null list
        // gives "", which is still sent to the oil card request.
        boolean isFirst = true;
        plateNumberList = new StringBuilder();
        if (carList != null && carList.size() > 0) {
            for (CanUseCarBean.UseCarData carData : carList) {
                if (!isFirst) {
                    plateNumberList.append(",");
                } else {
                    isFirst = false;
                }
                plateNumberList.append(carData.getCarNumber());
            }
        }
        childOilCardAdapter.setCarNumList(plateNumberList);
        mPresenter.getOilCardInfo(plateNumberList.toString());
    }

    @Override
    public void showQueryOilServiceData(DataOperComInfo.DataBean bean) {
        // Opens the order screen with the station stored by showOilDetailData, so that callback
        // must have run first.
        ActivityLauncher.viewOilOrderActivity(getContext(), mOilInfo);
    }

    @Override
    public void showOilDetailData(DataOilInfo.DataBean bean) {
        // A station is used only when it has an id and at least one price. goAddOilType 1 opens
        // the route screen, and any other value checks the oil service, whose answer comes back in
        // showQueryOilServiceData.
        WaitingDialog.dismiss();
        mOilInfo = bean;
        if (!TextUtils.isEmpty(mOilInfo.getId()) && mOilInfo.getPrice() != null && mOilInfo.getPrice().size() != 0) {
            if (goAddOilType == 1) {
                Poi poi = LatLngUtils.getPoi(mOilInfo.getLongitude(), mOilInfo.getLatitude(), mOilInfo.getStationName(), null);
                ActivityLauncher.viewRestRouteShowActivity(getContext(), null, poi, "1", null, null);
            } else {
                //查看是否开通过加油服务
                mPresenter.getQueryOpenOilInfo();
            }
        } else {
            ToastUtils.showLocalToast("暂未获取到油站信息");
        }
    }

    @Override
    public void showOilScreenData(List<OilScreenBean> oilScreenBeans, String keyType) {
        // The response fills the field list and adapter matching its key, and its first entry
        // becomes the shown label and the default in parameterBean.
        if (SCREEN_OIL_SORT.equals(keyType)) {
            mRecommendList = oilScreenBeans;
            if (sortScreenAdapter == null) return;
            sortScreenAdapter.setList(oilScreenBeans);
            if (oilScreenBeans != null && oilScreenBeans.size() != 0) {
                tvRecommend.setText(mRecommendList.get(0).getMapValue());
                parameterBean.setRecommend(mRecommendList.get(0).getMapKey());
            }
        } else if (SCREEN_OIL_TYPE.equals(keyType)) {
            mOilTypeList = oilScreenBeans;
            if (oilScreenAdapter == null) return;
            oilScreenAdapter.setList(oilScreenBeans);
            if (oilScreenBeans != null && oilScreenBeans.size() != 0) {
                tvOilNum.setText(mOilTypeList.get(0).getMapValue());
                parameterBean.setOilType(mOilTypeList.get(0).getMapKey());
            }
        } else {
            mDistanceList = oilScreenBeans;
            if (oilDistanceAdapter == null) return;
            oilDistanceAdapter.setList(oilScreenBeans);
            if (oilScreenBeans != null && oilScreenBeans.size() != 0) {
                tvOilDistance.setText(mDistanceList.get(0).getMapValue());
                parameterBean.setDistance(mDistanceList.get(0).getMapKey());
            }
        }
        // This check passes on every response once all three adapters hold items. It then takes
        // the first key of each list as the active filter, requests a fix and loads the list.
        if (sortScreenAdapter.getData().size() != 0 && oilScreenAdapter.getData().size() != 0 && oilDistanceAdapter.getData().size() != 0) {
            mStationSort = mRecommendList.get(0).getMapKey();//推荐
            mDistance = mDistanceList.get(0).getMapKey();//距离
            moilType = mOilTypeList.get(0).getMapKey();//油号
            mGaodeUtils.getCurrentLocation(new MyGaodeLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation, int i, String s) {
                    mapLocation = aMapLocation;
                    // The list is requested only when the listener reports CODE_AMAP_SUCCESS. mapLocation is
                    // stored for every callback, so the buttons that check it for null can still
                    // see a location that came with another code.
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        mLatLng = FormatUtils.formatNumber6(aMapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(aMapLocation.getLatitude());
                        initOilListInfo();
                    }
                }
            });
        }
    }

    @Override
    public void showRegisterAccountData(RegisterAccountBean registerAccountBean) {
        // Opens the recharge card purchase screen for the member id the server returned.
        ActivityLauncher.viewBuyRechargeCardActivity(getContext(), registerAccountBean.getMemberId());
    }

    /**
     * 停止加载
     */
    private void stopLoad() {
        // The null check keeps this safe when the bound view is not there.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    /**
     * For OIL_CHOSE_ADDRESS the intent must be non-null: the list reloads from page 1 around the
     * picked point, with longitude first, and the address is shown. OIL_BUY_CARD only requests
     * member info.
     */
    public void onActivityResultCallBack(Intent data, int requestCode) {
        // Missing coordinates fall back to 0.
        if (requestCode == GwycSdkOilStationListActivity.OIL_CHOSE_ADDRESS) {
            status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
            pageNo = 1;
            double lat = data.getDoubleExtra("result_lat", 0);
            double lon = data.getDoubleExtra("result_lng", 0);
            requestAddress = data.getStringExtra("result_address");
            mLatLng = FormatUtils.formatNumber6(lon) + "," + FormatUtils.formatNumber6(lat);
            initOilListInfo();
            ivDelete.setVisibility(TextUtils.isEmpty(requestAddress) ? View.GONE : View.VISIBLE);
            tvSearchAddress.setText(requestAddress);
        } else if (requestCode == GwycSdkOilStationListActivity.OIL_BUY_CARD) {
            //获取会员信息
            mPresenter.getMemberInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the map location helper together with the fragment.
        super.onDestroy();
        if (mGaodeUtils != null) {
            mGaodeUtils.destroy();
        }
    }
}
