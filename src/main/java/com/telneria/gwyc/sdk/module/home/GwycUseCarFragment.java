/*
 * Runs a map-based home screen: an AMap map, a loading overlay, image and text banners, a stack of
 * header cards chosen from server tab config, and a two-column recommendation feed that pages on
 * load-more. Control starts in init, which wires listeners and seeds a location;
 * requestNetByTicket then initialises the user or reuses a cached access token, and requestNet
 * fires the tab, banner and voice-config requests. The presenter answers through showTabData,
 * which after a fresh location fix sets up the map, rebuilds the header cards through initCards
 * and starts the feed through refresh, request and showRecommendData. currentAMapLocation and
 * lastTimeMilli are shared by every location path and give a 30-second reuse window, while
 * isRefresh and pageNo are shared by the paging calls. Lifecycle callbacks are forwarded to the
 * map view, the card helpers and the voice recognizer, and EventBus events reload user-dependent
 * cards or rerun requestNet.
 */
package com.telneria.gwyc.sdk.module.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.GwycMessageEvent;
import com.telneria.gwyc.sdk.cache.DefaultLocation;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.helper.UserCacheHelper;
import com.telneria.gwyc.sdk.module.home.adapter.RecommendInfoGridAdapter;
import com.telneria.gwyc.sdk.module.home.contract.GwycUseCarContract;
import com.telneria.gwyc.sdk.module.home.hepler.NoLeaseCarHelper;
import com.telneria.gwyc.sdk.module.home.hepler.NoOpenUseCarHelper;
import com.telneria.gwyc.sdk.module.home.hepler.UseCarApplyOpenHelper;
import com.telneria.gwyc.sdk.module.home.hepler.UseCarMonthLeaseBillHelper;
import com.telneria.gwyc.sdk.module.home.hepler.UseCarMonthRouteBillHelper;
import com.telneria.gwyc.sdk.module.home.hepler.UseCarRecommendOilHelper;
import com.telneria.gwyc.sdk.module.home.hepler.UseCarRecordHelper;
import com.telneria.gwyc.sdk.module.home.hepler.UseCarRouteRankingHelper;
import com.telneria.gwyc.sdk.module.home.hepler.UseCarTripHelper;
import com.telneria.gwyc.sdk.module.home.model.bean.GoodsInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.HomeRecommendInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.HomeTabInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.HotelInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.NewsInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.home.model.bean.RecommendMultiItem;
import com.telneria.gwyc.sdk.module.home.model.bean.YanQingInfo;
import com.telneria.gwyc.sdk.module.home.presenter.GwycUseCarPresenter;
import com.telneria.gwyc.sdk.module.mvp.model.bean.UserConfigInfo;
import com.telneria.gwyc.sdk.module.search.model.bean.BannerData;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.OtherTicketBean;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpFragment;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.opensdk.GwycSdkHomeActivity;
import com.telneria.gwyc.sdk.opensdk.OnGwycCallback;
import com.telneria.gwyc.sdk.opensdk.OnUserInitListener;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.SkipUtil;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ViewUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeLocationListener;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;
import com.telneria.gwyc.sdk.voice.RecognizerHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the contract view, so the presenter pushes tab config, car-rent service, monthly
 * lease bill and often-used address results back into the show* methods below, which feed the
 * header cards.
 */
public class GwycUseCarFragment extends BaseMvpFragment<GwycUseCarPresenter> implements GwycUseCarContract.View {

    /**
     * The map view must receive onCreate, onResume, onPause and onDestroy from this fragment; init
     * and the lifecycle overrides below forward each of them.
     */
    @BindView(R2.id.map_view)
    TextureMapView mMapView;

    @BindView(R2.id.bottom_sheet_layout)
    LinearLayout mBottomSheetLayout;

    @BindView(R2.id.iv_my_location)
    ImageView mIvLocation;

    @BindView(R2.id.recognizer_layout)
    FrameLayout mRecognizerLayout;

    @BindView(R2.id.recycler_view)
    RecyclerView mRvUseCar;

    @BindView(R2.id.smart_refresh_Layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * onResume shows this layout while the location, storage and phone permissions are not all
     * granted, and showTabData reads its visibility to decide whether a location-failure toast is
     * worth showing.
     */
    @BindView(R2.id.layout_permission)
    LinearLayout mLayoutPermission;

    @BindView(R2.id.btn_permission)
    TextView mBtnPermission;

    /**
     * Loading overlay that init shows with a running frame animation; goneInitView hides it about
     * one second after it is called.
     */
    @BindView(R2.id.layout_init)
    LinearLayout mLayoutInit;

    @BindView(R2.id.gif_init)
    ImageView mGifInit;

    @BindView(R2.id.gwyc_iv_open_service)
    ImageView gwycIvOpenService;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_refresh)
    TextView mBtnRefreshTicket;

    /**
     * Becomes visible only when goneInitView runs with isError true: no ticket and no cached
     * access token, or a user-init failure whose code equals 1000.
     */
    @BindView(R2.id.layout_ticket_error)
    LinearLayout mLayoutTicketError;

    @BindView(R2.id.iv_weather)
    ImageView mIvWeather;

    @BindView(R2.id.weather_layout)
    LinearLayout mWeatherLayout;

    @BindView(R2.id.tv_weather)
    TextView mTvWeather;

    @BindView(R2.id.ll_message)
    RelativeLayout llMessage;

    @BindView(R2.id.tv_message)
    TextView tvMessage;

    @BindView(R2.id.iv_icon)
    ImageView ivIcon;

    @BindView(R2.id.iv_close)
    ImageView ivClose;

    /**
     * Gets top padding equal to the status bar height in init, so the content below starts under
     * the status bar rather than behind it.
     */
    @BindView(R2.id.status_bar_layout)
    FrameLayout mStatusBarLayout;

    private Gson gson;
    private GaodeUtils mGaodeUtils;
    /**
     * Last known position, shared by every location path: init seeds it, getCurrentLocation and
     * showTabData replace it on a successful fix, and request and the card helpers read it. It
     * stays null only when permission was granted but no fix has succeeded yet.
     */
    private AMapLocation currentAMapLocation;
    private RecommendInfoGridAdapter infoGridAdapter;
    /**
     * Set and started in init only when the loading overlay is shown; goneInitView stops it and
     * sets it back to null, so later calls skip the stop.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Pending one-second timer from goneInitView; each call disposes the previous one, so only the
     * most recent call decides what the overlay and error layout end up as.
     */
    private Disposable gifDisposable;
    private BannerData.Info imageInfo; // 图片横幅
    private BannerData.Info textInfo; // 文字横幅
    private AMap mMap;
    /**
     * Created lazily in convertRecommendData and then reused for every later page.
     */
    private Random random;

    /**
     * Each helper owns one header card; a field stays null unless initCards created that card,
     * which is why every later use checks for null first.
     */
    private UseCarApplyOpenHelper useCarApplyOpenHelper;
    private UseCarTripHelper useCarTripHelper;
    private UseCarRouteRankingHelper useCarRouteRankingHelper;
    private UseCarRecommendOilHelper useCarRecommendOilHelper;
    private UseCarRecordHelper useCarRecordHelper;
    private UseCarMonthLeaseBillHelper useCarMonthLeaseBillHelper;
    private UseCarMonthRouteBillHelper useCarMonthRouteBillHelper;
    private NoOpenUseCarHelper noOpenUseCarHelper;
    private NoLeaseCarHelper noLeaseCarHelper;

    /**
     * True while the running request replaces the list and false while it appends; the failure
     * branch in request and showRecommendData read it to end the matching SmartRefreshLayout
     * state.
     */
    private boolean isRefresh = true;
    private boolean isGotoTop = false;  // 是否回到顶部
    /**
     * Next page to ask for; refresh resets it to 1 and showRecommendData advances it only when a
     * page brought items, so an empty page is asked for again next time.
     */
    private int pageNo = 1;
    /**
     * Read from the show_loading argument with default true; newInstance never puts that key, so
     * fragments built through it keep true.
     */
    private boolean isShowLoading = true;
    private boolean isShowBack = false;

    /**
     * Time of the last location attempt or seed; getCurrentLocation with isCache reuses
     * currentAMapLocation while fewer than 30 000 ms have passed since this value.
     */
    private long lastTimeMilli = 0L;

    /**
     * Stays false through the first onResume, so helper resume work and the recognizer target
     * reset run only on later resumes.
     */
    private boolean isNoFirst = false;

    /**
     * Used only by the error layout's refresh button; with no callback set the tap does nothing.
     */
    private OnGwycCallback callback;

    private GwycHttpUtils mHttpUtils;

    /**
     * Created in init; the voice-config request calls useWakeup(false) on it and onHiddenChanged
     * calls useWakeup(true) when the fragment is shown again.
     */
    private UserCacheHelper userCacheHelper;

    public void setOnGwycCallback(OnGwycCallback callback) {
        this.callback = callback;
    }

    /**
     * Packs the ticket and the back-button flag as arguments; init reads both back, and a null or
     * empty ticket makes requestNetByTicket fall back to the cached access token.
     */
    public static GwycUseCarFragment newInstance(String ticket, boolean isShowBack) {
        Bundle bundle = new Bundle();
        bundle.putString("ticket", ticket);
        bundle.putBoolean("show_back", isShowBack);
        GwycUseCarFragment fragment = new GwycUseCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected GwycUseCarPresenter createPresenter() {
        return new GwycUseCarPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_use_car;
    }

    /**
     * Runs once the views are bound. The order matters: the map view gets onCreate before getMap,
     * and the adapter, listeners and userCacheHelper all exist before requestNetByTicket starts
     * network work whose callbacks use them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();

        // The padding equals the status bar height reported for the hosting activity, so it
        // differs per device.
        mStatusBarLayout.setPadding(0, ViewUtils.getStatusBarHeight(getBaseActivity()), 0, 0);

        gson = new Gson();

        mGaodeUtils = GaodeUtils.getInstance(getBaseActivity());

        mHttpUtils = GwycHttpUtils.getInstance();

        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowBack = bundle.getBoolean("show_back", false);
            isShowLoading = bundle.getBoolean("show_loading", true);
            // The animation starts only when AppSetting.businessCode is not "gwyc" and
            // show_loading is true; in every other case animationDrawable stays null and the
            // overlay keeps its layout visibility.
            if (!"gwyc".equals(AppSetting.businessCode) && isShowLoading) {
                mLayoutInit.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) mGifInit.getDrawable();
                animationDrawable.start();
            }
        }

        mIvBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        // The back button closes the hosting activity; the null check covers taps arriving while
        // the fragment is detached.
        mIvBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        // 错误重试
        mBtnRefreshTicket.setOnClickListener(view -> {
            if (callback != null) {
                callback.onRefreshTicketClick(view);
            }
        });

        // 已有定位权限 获取定位
        if (GwycPermissionUtils.isGrantedLocation()) {
            // With permission granted, init only starts an asynchronous fix; on failure
            // currentAMapLocation is left unchanged, which at this point means null until a later
            // call succeeds.
            mGaodeUtils.getCurrentLocation((aMapLocation, errorCode, errorInfo) -> {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    lastTimeMilli = System.currentTimeMillis();
                    currentAMapLocation = aMapLocation;
                }
            });
        } else {
            // Without permission, a location built from DefaultLocation is stored and stamped as
            // fresh, so request and the 30-second reuse window treat it like a real fix.
            AMapLocation aMapLocation = new AMapLocation("lbs");
            aMapLocation.setLatitude(DefaultLocation.lat);
            aMapLocation.setLongitude(DefaultLocation.lng);
            aMapLocation.setCity(DefaultLocation.city);
            currentAMapLocation = aMapLocation;
            lastTimeMilli = System.currentTimeMillis();
        }

        // Two columns laid out vertically in a staggered grid; the ratios set in
        // convertRecommendData give the feed items their differing heights.
        mRvUseCar.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; header cards are added by initCards and feed items by
        // showRecommendData.
        infoGridAdapter = new RecommendInfoGridAdapter(null);
        infoGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendMultiItem multiItem = infoGridAdapter.getItem(position);
            if (ClickUtil.isQuickClick(view.getId()) || multiItem == null) {
                return;
            }
            // Each item type opens a different page; article and video items also report the read
            // through requestReadNews, which raises the local view count of that item.
            switch (multiItem.getItemType()) {
                case RecommendMultiItem.RECOMMEND_ARTICLE:
                    NewsInfo newsInfo = multiItem.newsInfo;
                    if (newsInfo == null || StringUtils.isTrimEmpty(newsInfo.url)) {
                        ToastUtils.showLocalToast("链接无法访问");
                        return;
                    }
                    // The read is reported before the page opens; its response updates the count
                    // at this position later, on its own.
                    requestReadNews(newsInfo.id, position);
                    // 资讯跳转
                    PlatformToCustomizeWebview toCustomizeWebview = new PlatformToCustomizeWebview();
                    toCustomizeWebview.setStyle(1);
                    toCustomizeWebview.setChannel("gwyc");
                    toCustomizeWebview.setUrl(newsInfo.url);
                    toCustomizeWebview.setIsOst("0");
                    ActivityLauncher.viewH5WebActivity(getContext(), newsInfo.url, toCustomizeWebview);
                    break;
                case RecommendMultiItem.RECOMMEND_VIDEO:
                    // 视频资讯跳转
                    if (multiItem.newsInfo != null && !StringUtils.isTrimEmpty(multiItem.newsInfo.url)) {
                        requestReadNews(multiItem.newsInfo.id, position);
                        ActivityLauncher.viewPlayVideoActivity(getContext(), multiItem.newsInfo.url);
                    } else {
                        ToastUtils.showLocalToast("此视频无法正常播放");
                    }
                    break;
                case RecommendMultiItem.RECOMMEND_GOODS:
                    // 用品跳转
                    GoodsInfo goodsInfo = multiItem.goodsInfo;
                    if (goodsInfo == null || StringUtils.isTrimEmpty(goodsInfo.businessApplyUrl)) {
                        return;
                    }
                    // Goods, hotel and banquet items first fetch a ticket for a channel code and
                    // only then fill the item's URL template; just the placeholders named in each
                    // replace chain are filled, any other placeholder stays as written.
                    TicketUtils.getTickets(getContext(), "xsc", "{}", new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean isSuccess, final String data) {
                            if (isSuccess) {
                                // The goods template takes the ticket through "{ticket}" without a
                                // '#'. Example: template "a/{#channel_id}/{#id}?t={ticket}" with
                                // channel_id "c1", id "7" and ticket "T" becomes "a/c1/7?t=T".
                                String replaceUrl = goodsInfo.businessApplyUrl.replace("{#channel_id}", goodsInfo.channel_id)
                                        .replace("{#id}", goodsInfo.id).replace("{ticket}", data);
                                PlatformToCustomizeWebview toCustomizeWebview = new PlatformToCustomizeWebview();
                                toCustomizeWebview.setStyle(1);
                                toCustomizeWebview.setUrl(replaceUrl);
                                toCustomizeWebview.setIsOst("0");
                                ActivityLauncher.viewScH5WebActivity(getContext(), toCustomizeWebview);
                            } else {
                                ToastUtils.showLocalToast("获取ticket异常");
                            }
                        }

                        @Override
                        public void FailureData(String msg) {
                            ToastUtils.showLocalToast(msg);
                        }
                    });
                    break;
                case RecommendMultiItem.RECOMMEND_HOTEL:
                    // 酒店跳转
                    HotelInfo hotelInfo = multiItem.hotelInfo;
                    if (hotelInfo == null || StringUtils.isTrimEmpty(hotelInfo.businessApplyUrl)) {
                        return;
                    }
                    // Same flow as goods with its own channel code; the hotel template fills
                    // "{#primaryId}" and "{#ticket}".
                    TicketUtils.getTickets(getContext(), "xsl", "{}", new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean isSuccess, final String data) {
                            if (isSuccess) {
                                String replaceUrl = hotelInfo.businessApplyUrl.replace("{#primaryId}", hotelInfo.primaryId)
                                        .replace("{#ticket}", data);
                                PlatformToCustomizeWebview toCustomizeWebview = new PlatformToCustomizeWebview();
                                toCustomizeWebview.setStyle(1);
                                toCustomizeWebview.setUrl(replaceUrl);
                                toCustomizeWebview.setIsOst("0");
                                ActivityLauncher.viewScH5WebActivity(getContext(), toCustomizeWebview);
                            } else {
                                ToastUtils.showLocalToast("获取ticket异常");
                            }
                        }

                        @Override
                        public void FailureData(String msg) {
                            ToastUtils.showLocalToast(msg);
                        }
                    });
                    break;
                case RecommendMultiItem.RECOMMEND_BANQUET:
                    // 宴请跳转
                    YanQingInfo yanQingInfo = multiItem.yanQingInfo;
                    if (yanQingInfo == null || StringUtils.isTrimEmpty(yanQingInfo.businessApplyUrl)) {
                        return;
                    }
                    // Banquet items request the ticket with the same channel code as goods but
                    // fill "{#shopId}" and "{#ticket}".
                    TicketUtils.getTickets(getContext(), "xsc", "{}", new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean isSuccess, final String data) {
                            if (isSuccess) {
                                String replaceUrl = yanQingInfo.businessApplyUrl.replace("{#shopId}", yanQingInfo.shopId)
                                        .replace("{#ticket}", data);
                                // The appended suffix starts with '&', so it reads as one more
                                // query parameter only when the filled URL already contains a '?'.
                                ActivityLauncher.viewYanQingH5WebActivity(getContext(), replaceUrl + "&isGalaxy");
                            } else {
                                ToastUtils.showLocalToast("获取ticket异常");
                            }
                        }

                        @Override
                        public void FailureData(String msg) {
                            ToastUtils.showLocalToast(msg);
                        }
                    });
                    break;
            }
        });
        mRvUseCar.setAdapter(infoGridAdapter);

        // The four clickable areas all go through onClick with a string key, so each action first
        // passes a location permission request.
        gwycIvOpenService.setOnClickListener(view -> onClick("open_service"));
        mIvLocation.setOnClickListener(view -> onClick("move_current_location"));
        ivIcon.setOnClickListener(view -> onClick("iv_icon"));
        tvMessage.setOnClickListener(view -> onClick("tv_message"));
        // Closing only hides the text banner; the next successful text-banner response in
        // requestNet shows it again.
        ivClose.setOnClickListener(view -> llMessage.setVisibility(View.GONE));

        // The button asks for location, storage and phone permissions; on grant only the tab
        // config is reloaded, while banners and voice config are not requested again.
        mBtnPermission.setOnClickListener(view -> GwycPermissionUtils.requestLocationStorageReadPhone(new OnPermissionListener() {

            @Override
            public void granted() {
                mPresenter.getTabData();
            }

            @Override
            public void denied(boolean showTip) {
                ToastUtils.showLocalToast("未授权，无法为您服务");
            }
        }));

        // The recognizer is told which screen hosts it: "HomeActivity" when the back button is
        // shown, otherwise "HomeFragment"; onResume sets the same target again on later resumes.
        RecognizerHelper.getInstance().setTargetView(mRecognizerLayout, isShowBack ? "HomeActivity" : "HomeFragment");
        RecognizerHelper.getInstance().init(getBaseActivity());

        userCacheHelper = new UserCacheHelper();

        // Pull-to-refresh is disabled and only load-more remains; a refresh is started in code by
        // showTabData, not by a gesture.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load();
            }
        });

        // Network work starts last, once every listener exists; without arguments nothing is
        // requested at all.
        if (bundle != null) {
            requestNetByTicket(bundle.getString("ticket"));
        }
    }

    /**
     * Every action, even opening a banner target, waits for the location permission result; the
     * type strings are those passed by the listeners in init, and an unknown type does nothing.
     */
    private void onClick(String type) {
        GwycPermissionUtils.requestLocation(new OnPermissionListener() {
            @Override
            public void granted() {
                if ("open_service".equals(type)) { // 开通服务
                    GwycMyServiceFragment.newInstance().show(getBaseActivity().getFragmentManager(), "channel");
                } else if ("move_current_location".equals(type)) { // 定位当前位置
                    // isCache false forces a new fix so the camera moves to the current position;
                    // if that fix fails the previous location is used, and only a null location
                    // gives the toast.
                    getCurrentLocation(false, () -> {
                        if (currentAMapLocation == null) {
                            ToastUtils.showLocalToast("定位失败，请稍后重试");
                            return;
                        }
                        mMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(currentAMapLocation.getLatitude(), currentAMapLocation.getLongitude())));
                    });
                } else if ("iv_icon".equals(type)) { // 图片跳转
                    if (imageInfo != null) {
                        jumpToActivity(imageInfo);
                    }
                } else if ("tv_message".equals(type)) { // 文字跳转
                    if (textInfo != null) {
                        jumpToActivity(textInfo);
                    }
                }
            }

            @Override
            public void denied(boolean showTip) {
                // Only the locate action explains a denial with a toast; the other types fail
                // silently.
                String notice = "";
                if ("open_service".equals(type)) {

                } else if ("move_current_location".equals(type)) {
                    notice = "未授权，无法获取当前位置";
                }
                if (!notice.isEmpty()) {
                    ToastUtils.showLocalToast(notice);
                }
            }
        });
    }

    /**
     * A non-empty ticket runs user initialisation before loading; without one, a cached access
     * token is enough to load directly, and no token ends in the error layout.
     */
    private void requestNetByTicket(String ticket) {
        if (ticket != null && !ticket.isEmpty()) { // 有票据数据
            AppHolder.initUser(getContext(), ticket, new OnUserInitListener() {
                @Override
                public void onSuccess() {
                    requestNet();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure hides the overlay and shows the error layout only when the code
                    // equals 1000; any other code just hides the overlay.
                    goneInitView(1000 == code);
                }
            });
        } else { // 无票据数据
            // Empty and null tokens are treated alike, both leading to the error layout.
            String accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) { // 无缓存数据 显示错误界面
                goneInitView(true);
            } else { // 有缓存数据 走缓存逻辑
                requestNet();
            }
        }
    }

    /**
     * Fires four independent requests — tab config through the presenter, the image banner, the
     * text banner and the voice-assistant config — without waiting for any, then schedules the
     * overlay to close; event code 4097 runs all four again.
     */
    private void requestNet() {
        mPresenter.getTabData();

        // 获取图片横幅
        mHttpUtils.getBannerByCode("tile_pic", new BaseObserver<List<BannerData.Info>>() {
            @Override
            public void onSuccess(List<BannerData.Info> infoList) {
                // Only the first banner is used; an empty list hides the icon, while a failed
                // request leaves the icon and imageInfo as they were.
                if (infoList == null || infoList.size() == 0) {
                    ivIcon.setVisibility(View.GONE);
                    return;
                }
                BannerData.Info info = infoList.get(0);
                imageInfo = info;
                ivIcon.setVisibility(info != null ? View.VISIBLE : View.GONE);
                if (info != null) {
                    Glide.with(getBaseActivity()).load(info.bannerUrl).into(ivIcon);
                }
            }

            @Override
            public void onFailure(String errMsg, int errorCode, boolean isNetError) {
            }
        });

        // 获取文字横幅
        mHttpUtils.getBannerByCode("horizontal_text", new BaseObserver<List<BannerData.Info>>() {
            @Override
            public void onSuccess(List<BannerData.Info> infoList) {
                // Same rule as the image banner: the first entry alone is used, and an empty list
                // hides the whole message row.
                if (infoList == null || infoList.size() == 0) {
                    llMessage.setVisibility(View.GONE);
                    return;
                }
                BannerData.Info info = infoList.get(0);
                textInfo = info;
                llMessage.setVisibility(info != null ? View.VISIBLE : View.GONE);
                tvMessage.setText(info.bannerText);
            }

            @Override
            public void onFailure(String errMsg, int errorCode, boolean isNetError) {
            }
        });

        // app_voice_assistant 0:关闭 1:开启
        mHttpUtils.getUserConfigData("app_voice_assistant", new BaseObserver<List<UserConfigInfo>>() {
            @Override
            public void onSuccess(List<UserConfigInfo> userConfigInfos) {
                // Every entry with the matching config type writes the flag to the gwyc_cache
                // preferences, so the last such entry wins; "1" gives true and any other value
                // false. useWakeup(false) is called on every outcome, including empty data and
                // failure, so the helper runs whether or not the config arrived.
                if (userConfigInfos != null && !userConfigInfos.isEmpty()) {
                    for (UserConfigInfo userConfigInfo : userConfigInfos) {
                        if (StringUtils.equals("app_voice_assistant", userConfigInfo.configType)) {
                            SPUtils.getInstance("gwyc_cache").put("cache_use_wake_up", "1".equals(userConfigInfo.value));
                        }
                    }
                    if (userCacheHelper != null) {
                        userCacheHelper.useWakeup(false);
                    }
                } else {
                    if (userCacheHelper != null) {
                        userCacheHelper.useWakeup(false);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg, int errorCode, boolean isNetError) {
                if (userCacheHelper != null) {
                    userCacheHelper.useWakeup(false);
                }
            }
        });

        // Called right after the requests start, not from their callbacks, so the overlay closes
        // about one second later whatever they return; isError false also hides the error layout.
        goneInitView(false);
    }

    // 图片或文字横幅的跳转
    private void jumpToActivity(BannerData.Info info) {
        // An empty jump type or "only_image" means the banner is not clickable; jump types outside
        // the switch fall through and do nothing.
        if (TextUtils.isEmpty(info.jumpType) || "only_image".equals(info.jumpType)) {
            return;
        }

        switch (info.jumpType) {
            case "native":
                // extendData is parsed into JinGangAreaDataBean.Extend; its android part supplies
                // a class name and params, which are turned back into JSON through Gson to build
                // the JSONObject for SkipUtil. Any exception here, a missing android section
                // included, is only printed, so the tap then has no effect.
                try {
                    Gson gson = new Gson();
                    JinGangAreaDataBean.Extend extend = gson.fromJson(info.extendData, JinGangAreaDataBean.Extend.class);
                    String class_name = extend.getAndroid().getClass_name();
                    Object params = extend.getAndroid().getParams();
                    SkipUtil.skip(getActivity(), class_name, new JSONObject(gson.toJson(params)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "h5":
                PlatformToCustomizeWebview toCustomizeWebview = new PlatformToCustomizeWebview();
                // showNav is parsed as an integer to choose the page style of the generic web
                // page.
                toCustomizeWebview.setStyle(Integer.valueOf(info.showNav));
                toCustomizeWebview.setChannel("gwyc");
                toCustomizeWebview.setUrl(info.linkUrl);
                toCustomizeWebview.setIsOst("0");
                ActivityLauncher.viewH5WebActivity(getBaseActivity(), info.linkUrl, toCustomizeWebview);
                break;
            case "h5_ticket":
                // The real link is fetched by banner id; the waiting dialog is dismissed on both
                // outcomes, and a null result opens nothing.
                mHttpUtils.getH5LinkInfo(info.id, new BaseObserver<OtherTicketBean.OtherData>() {
                    @Override
                    public void onSuccess(OtherTicketBean.OtherData otherData) {
                        WaitingDialog.dismiss();
                        if (otherData == null) {
                            return;
                        }
                        // A link type equal to "xsh_h5" opens its own web activity with only the
                        // URL; any other type opens the generic one with the server's nav style.
                        if ("xsh_h5".equals(otherData.getLinkType())) {
                            ActivityLauncher.viewTuHuH5WebActivity(getBaseActivity(), otherData.getLinkUrl());
                        } else {
                            PlatformToCustomizeWebview toCustomizeWebview = new PlatformToCustomizeWebview();
                            toCustomizeWebview.setStyle(otherData.getShowNav());
                            toCustomizeWebview.setUrl(otherData.getLinkUrl());
                            toCustomizeWebview.setIsOst("0");
                            ActivityLauncher.viewZtH5WebActivity(getBaseActivity(), toCustomizeWebview);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, int errorCode, boolean isNetError) {
                        WaitingDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Resets to page 1, reuses a location younger than 30 seconds, then requests;
     * showRecommendData replaces the whole list with the result.
     */
    private void refresh() {
        isRefresh = true;
        pageNo = 1;
        getCurrentLocation(true, new OnLocationCallback() {
            @Override
            public void callback() {
                request();
            }
        });
    }

    /**
     * Driven by load-more; pageNo is left as is because showRecommendData already advanced it
     * after the previous non-empty page.
     */
    private void load() {
        isRefresh = false;
        getCurrentLocation(true, new OnLocationCallback() {
            @Override
            public void callback() {
                request();
            }
        });
    }

    /**
     * DefaultLocation is used only while no location exists; otherwise the stored fix supplies
     * city, longitude and latitude as they are.
     */
    private void request() {
        double lng = DefaultLocation.lng;
        double lat = DefaultLocation.lat;
        String city = DefaultLocation.city;
        if (currentAMapLocation != null) {
            lng = currentAMapLocation.getLongitude();
            lat = currentAMapLocation.getLatitude();
            city = currentAMapLocation.getCity();
        }

        mHttpUtils.getRecommendData("all", pageNo, city, lng, lat, new BaseObserver<List<HomeRecommendInfo>>() {
            @Override
            public void onSuccess(List<HomeRecommendInfo> recommendInfos) {
                showRecommendData(recommendInfos);
            }

            @Override
            public void onFailure(String errMsg, int errorCode, boolean isNetError) {
                // A failed refresh also turns load-more off, so paging stays off until a later
                // successful refresh with items turns it back on; a failed load only ends the
                // spinner, and pageNo is unchanged so the next pull retries the same page.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Refresh replaces the list and enables load-more only if the page had items; load appends and
     * either ends the spinner or marks no more data. Example: a refresh with 10 items shows 10 and
     * moves pageNo from 1 to 2; a later empty page calls finishLoadMoreWithNoMoreData and pageNo
     * stays 2.
     */
    private void showRecommendData(List<HomeRecommendInfo> recommendInfos) {
        List<RecommendMultiItem> moduleList = convertRecommendData(recommendInfos);

        int size = moduleList.size();
        if (isRefresh) {
            smartRefreshLayout.setEnableLoadMore(size > 0);
            infoGridAdapter.setList(moduleList);
        } else {
            if (size > 0) {
                infoGridAdapter.addData(moduleList);
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        if (size > 0) {
            pageNo++;
        }
    }

    /**
     * Each module's recommendedInfo arrives untyped; converting it to JSON and back with a
     * TypeToken turns it into the bean list for that module code. Modules with an empty list or an
     * unknown code add nothing, and items keep the order of modules and entries in the response.
     */
    private List<RecommendMultiItem> convertRecommendData(final List<HomeRecommendInfo> recommendInfos) {
        List<RecommendMultiItem> moduleList = new ArrayList<>();
        if (recommendInfos == null || recommendInfos.isEmpty()) {
            return moduleList;
        }
        for (HomeRecommendInfo info : recommendInfos) {
            if (info.recommendedInfo == null || info.recommendedInfo.isEmpty()) {
                continue;
            }
            switch (info.moduleCode) {
                // News and video modules share one parse and each entry is routed by its own type
                // field, "NEWS" or "VIDEO"; entries of other types are dropped, so a news module
                // can still yield video items.
                case "news":
                case "video": {
                    ArrayList<NewsInfo> newsInfos = gson.fromJson(gson.toJson(info.recommendedInfo), new TypeToken<ArrayList<NewsInfo>>() {
                    }.getType());
                    for (NewsInfo newsInfo : newsInfos) {
                        if (StringUtils.equals("NEWS", newsInfo.type)) {
                            moduleList.add(new RecommendMultiItem(RecommendMultiItem.RECOMMEND_ARTICLE, newsInfo));
                        } else if (StringUtils.equals("VIDEO", newsInfo.type)) {
                            moduleList.add(new RecommendMultiItem(RecommendMultiItem.RECOMMEND_VIDEO, newsInfo));
                        }
                    }
                }
                break;
                case "goods": {
                    ArrayList<GoodsInfo> goodsInfos = gson.fromJson(gson.toJson(info.recommendedInfo), new TypeToken<ArrayList<GoodsInfo>>() {
                    }.getType());
                    for (GoodsInfo goodsInfo : goodsInfos) {
                        // The module-level URL template is copied onto every item, because the
                        // click handler in init reads it from the item alone.
                        goodsInfo.businessApplyUrl = info.businessApplyUrl;
                        moduleList.add(new RecommendMultiItem(RecommendMultiItem.RECOMMEND_GOODS, goodsInfo));
                    }
                }
                break;
                case "banquet": {
                    ArrayList<YanQingInfo> yanQingInfos = gson.fromJson(gson.toJson(info.recommendedInfo), new TypeToken<ArrayList<YanQingInfo>>() {
                    }.getType());
                    for (YanQingInfo yanQingInfo : yanQingInfos) {
                        yanQingInfo.businessApplyUrl = info.businessApplyUrl;
                        moduleList.add(new RecommendMultiItem(RecommendMultiItem.RECOMMEND_BANQUET, yanQingInfo));
                    }
                }
                break;
                case "hotel": {
                    ArrayList<HotelInfo> hotelInfos = gson.fromJson(gson.toJson(info.recommendedInfo), new TypeToken<ArrayList<HotelInfo>>() {
                    }.getType());
                    for (HotelInfo hotelInfo : hotelInfos) {
                        hotelInfo.businessApplyUrl = info.businessApplyUrl;
                        moduleList.add(new RecommendMultiItem(RecommendMultiItem.RECOMMEND_HOTEL, hotelInfo));
                    }
                }
                break;
            }
        }

        // Kept across pages so one generator serves every call.
        if (random == null) {
            random = new Random();
        }

        if (!moduleList.isEmpty()) {
            for (int i = 0; i < moduleList.size(); i++) {
                RecommendMultiItem item = moduleList.get(i);
                // 刷新时前两条比例固定为 1，第三条固定为较小比例，其余随机
                if (isRefresh) {
                    if (i == 0 || i == 1) {
                        item.ratio = 1f;
                        continue;
                    } else if (i == 2) {
                        item.ratio = 0.62352943f;
                        continue;
                    }
                }
                // Outside the fixed slots, and for every item on a load, nextInt(2) picks the
                // smaller ratio on 1 and 1f on 0. Example: a refresh with 5 items gives 1, 1, the
                // smaller ratio, then two random picks; a load of 5 items gives five random picks,
                // since the index counts within this page only.
                item.ratio = random.nextInt(2) == 1 ? 0.62352943f : 1f;
            }
        }
        return moduleList;
    }

    /**
     * With isCache, a location younger than 30 000 ms is reused and the callback runs at once on
     * the caller's thread. Otherwise the timestamp is moved before the fix starts, so after a
     * failed fix any previous location is still reused for 30 seconds; the callback runs once the
     * fix returns, success or not. Example: a fix at 0 ms and a call at 29 000 ms reuse it, a call
     * at 30 000 ms locates again. A null callback returns without locating.
     */
    private void getCurrentLocation(boolean isCache, OnLocationCallback callback) {
        if (callback == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (isCache && currentAMapLocation != null && (currentTimeMillis - lastTimeMilli) < 1000 * 30) {
            callback.callback();
        } else {
            lastTimeMilli = currentTimeMillis;
            mGaodeUtils.getCurrentLocation(new MyGaodeLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation, int errorCode, String errorInfo) {
                    // Only a successful fix is stored and passed on, so the trip card sees the
                    // same position the feed uses.
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                        currentAMapLocation = aMapLocation;
                        if (useCarTripHelper != null) {
                            useCarTripHelper.setCurrentLocation(currentAMapLocation);
                        }
                    }
                    callback.callback();
                }
            });
        }
    }

    private interface OnLocationCallback {
        void callback();
    }

    /**
     * Map type follows ThemeModeUtils, zoom is fixed at 17 and the zoom buttons are hidden; the
     * location dot is shown in LOCATION_TYPE_SHOW mode with a 2000 ms interval, then the camera
     * moves to the given fix. Each successful fix in showTabData runs this again.
     */
    private void initMap(AMapLocation location) {
        mMap.setMapType(ThemeModeUtils.getMapType(getContext()));
        mMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        mMap.getUiSettings().setZoomControlsEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.showMyLocation(true);
        mMap.setMyLocationStyle(myLocationStyle);
        mMap.setMyLocationEnabled(true);
        mMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * Only tabs with showIndex "1" and barKey "HTUserCar" are used, and each match starts its own
     * fix. Only a successful fix builds the screen: map set-up, header cards rebuilt from scratch,
     * feed refreshed; refresh then reuses this fix because lastTimeMilli was just set. A failed
     * fix leaves the old header and feed in place.
     */
    @Override
    public void showTabData(ArrayList<HomeTabInfo> tabInfos) {
        if (tabInfos == null || tabInfos.isEmpty()) {
            return;
        }
        for (HomeTabInfo tabInfo : tabInfos) {
            if (!"1".equals(tabInfo.showIndex)) {
                continue;
            }
            if (!"HTUserCar".equals(tabInfo.barKey)) {
                continue;
            }
            ArrayList<HomeTabInfo.CardInfo> cardInfos = tabInfo.galaxyCardVos;

            mGaodeUtils.getCurrentLocation((location, errorCode, errorInfo) -> {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    lastTimeMilli = System.currentTimeMillis();
                    currentAMapLocation = location;

                    initMap(location);

                    // Clearing first keeps a repeated tab load from stacking a second set of
                    // cards; the helper fields still point at earlier helpers until initCards
                    // replaces the ones it creates.
                    infoGridAdapter.removeAllHeaderView();
                    initCards(cardInfos);
                    // The header row is removed and inserted again in one pass; a full redraw
                    // keeps the list from animating the same row out and in.
                    infoGridAdapter.notifyDataSetChanged();

                    refresh();
                } else {
                    // The toast is skipped while the permission layout is visible, since that
                    // layout already stands in for the missing location.
                    if (mLayoutPermission != null && mLayoutPermission.getVisibility() == View.GONE) {
                        ToastUtils.showLocalToast("定位失败，请稍后重试");
                    }
                }
            });
        }
    }

    /**
     * Which cards appear depends on whether a company id exists. Without one, only the first card
     * is checked for navigation, the apply-open card is always added, and the first oil card is
     * added if it is marked shown. With one, cards are examined in list order, so header order
     * follows the server's card order, and the car-rent service query then decides which
     * lease-related cards stay visible.
     */
    private void initCards(ArrayList<HomeTabInfo.CardInfo> cardInfos) {
        if (cardInfos == null || cardInfos.isEmpty()) {
            return;
        }

        // 获取当前企业状态 未加入企业

        String companyId = GwycUserUtils.getCompanyId();
        if (StringUtils.isEmpty(companyId)) {
            LogUtils.dTag("initCards", "未加入企业");
            // 只检查第一张卡片是否为用车导航
            HomeTabInfo.CardInfo firstCardInfo = cardInfos.get(0);
            // Navigation is honoured only at index 0 here; a navigation card further down the list
            // is ignored for users without a company id.
            if ("CucNavigationView".equals(firstCardInfo.cardKey)) {
                initTripView("1".equals(firstCardInfo.whetherShow));
            }
            initApplyOpenView();
            // The loop stops at the first oil card even when it is marked hidden, so a later oil
            // card is never added.
            for (int i = 0; i < cardInfos.size(); i++) {
                HomeTabInfo.CardInfo cardInfo = cardInfos.get(i);
                if ("CucOilGroupCell".equals(cardInfo.cardKey)) {
                    if ("1".equals(cardInfo.whetherShow)) {
                        initRecommendOilView(cardInfo.cardName);
                    }
                    break;
                }
            }

        } else {
            LogUtils.dTag("initCards", "已加入企业 size " + cardInfos.size());
            for (HomeTabInfo.CardInfo cardInfo : cardInfos) {
                LogUtils.dTag("initCards1", cardInfo.cardName + " key " + cardInfo.cardKey +
                        " length " + cardInfos.get(cardInfos.size() - 1).cardName);
                // To-do and today-trip keys match but add nothing, and keys not listed in this
                // chain are skipped as well.
                if ("CucToDoView".equals(cardInfo.cardKey)) {
                    // 待办 不处理
                } else if ("CucNavigationView".equals(cardInfo.cardKey)) {
                    if ("1".equals(cardInfo.whetherShow)) {
                        initTripView(true);
                    }
                } else if ("CucLeaseBillCell".equals(cardInfo.cardKey)) { // 月度租车账单
                    // The lease bill card brings two placeholder cards ahead of it, not-opened and
                    // no-lease; showUseCarServiceData and showCarMonthLeaseBillData later switch
                    // which of these shows.
                    if ("1".equals(cardInfo.whetherShow)) {
                        noOpenUseCarView();
                        noLeaseCarView();
                        initMonthLeaseBillView(cardInfo.cardName);
                    }
                } else if ("CucTravelBillCell".equals(cardInfo.cardKey)) { // 月度行程账单
                    if ("1".equals(cardInfo.whetherShow)) {
                        initMonthRouteBillView(cardInfo.cardName);
                    }
                } else if ("CucTodyTripCell".equals(cardInfo.cardKey)) { // 今日行程 不处理

                } else if ("CucCarRecordCell".equals(cardInfo.cardKey)) { // 用车记录
                    if ("1".equals(cardInfo.whetherShow)) {
                        initUseCarRecordView();
                    }
                } else if ("CucRankingGroupCell".equals(cardInfo.cardKey)) { // 排行榜
                    if ("1".equals(cardInfo.whetherShow)) {
                        initRouteRankingView();
                    }
                } else if ("CucOilGroupCell".equals(cardInfo.cardKey)) { // 附近加油站
                    if ("1".equals(cardInfo.whetherShow)) {
                        initRecommendOilView(cardInfo.cardName);
                    }
                }
            }
            // Asked only after every card exists, so the visibility callbacks find the helpers
            // they switch.
            mPresenter.getUseCarServiceData("carRent");
        }
    }

    /**
     * Pattern shared by the init methods below: create the helper, append its content view to the
     * list headers, then let it load its own data; the field keeps the helper for lifecycle calls
     * and refreshUserInfo.
     */
    private void initRouteRankingView() {
        useCarRouteRankingHelper = new UseCarRouteRankingHelper(getBaseActivity(), mHttpUtils);
        infoGridAdapter.addHeaderView(useCarRouteRankingHelper.getContentView());
        useCarRouteRankingHelper.request();
    }

    private void initUseCarRecordView() {
        useCarRecordHelper = new UseCarRecordHelper(getBaseActivity(), mHttpUtils);
        infoGridAdapter.addHeaderView(useCarRecordHelper.getContentView());
        useCarRecordHelper.request();
    }

    private void initMonthRouteBillView(String title) {
        useCarMonthRouteBillHelper = new UseCarMonthRouteBillHelper(getBaseActivity(), mHttpUtils);
        useCarMonthRouteBillHelper.setTitle(title);
        infoGridAdapter.addHeaderView(useCarMonthRouteBillHelper.getContentView());
        useCarMonthRouteBillHelper.request();
    }

    /**
     * No request here; this card is filled by showCarMonthLeaseBillData through setBannerData.
     */
    private void initMonthLeaseBillView(String title) {
        useCarMonthLeaseBillHelper = new UseCarMonthLeaseBillHelper(getBaseActivity());
        useCarMonthLeaseBillHelper.setTitle(title);
        infoGridAdapter.addHeaderView(useCarMonthLeaseBillHelper.getContentView());
    }

    /**
     * Placeholder card with no request of its own; its visibility is set by the service and lease
     * bill callbacks.
     */
    private void noLeaseCarView() {
        noLeaseCarHelper = new NoLeaseCarHelper(getBaseActivity());
        infoGridAdapter.addHeaderView(noLeaseCarHelper.getContentView());
    }

    private void noOpenUseCarView() {
        noOpenUseCarHelper = new NoOpenUseCarHelper(getBaseActivity());
        infoGridAdapter.addHeaderView(noOpenUseCarHelper.getContentView());
    }

    /**
     * initCards runs right after a successful fix in showTabData, so the location handed over here
     * is that fix.
     */
    private void initRecommendOilView(String title) {
        useCarRecommendOilHelper = new UseCarRecommendOilHelper(getBaseActivity(), mHttpUtils);
        useCarRecommendOilHelper.setTitle(title);
        useCarRecommendOilHelper.setCurrentLocation(currentAMapLocation);
        infoGridAdapter.addHeaderView(useCarRecommendOilHelper.getContentView());
        useCarRecommendOilHelper.request();
    }

    /**
     * Added only for users without a company id; onResume calls resume on it on later returns.
     */
    private void initApplyOpenView() {
        useCarApplyOpenHelper = new UseCarApplyOpenHelper(getBaseActivity());
        infoGridAdapter.addHeaderView(useCarApplyOpenHelper.getContentView());
        useCarApplyOpenHelper.request();
    }

    // 用车导航
    private void initTripView(boolean isShow) {
        // The location and views are handed over before the card is added, and the driving-car,
        // often-address and trip requests all start after the header is in place.
        if (!isShow) {
            return;
        }
        useCarTripHelper = new UseCarTripHelper(getBaseActivity(), this, mHttpUtils, mGaodeUtils);
        useCarTripHelper.setMap(mMapView);
        useCarTripHelper.setWeatherView(mTvWeather, mIvWeather, mWeatherLayout);
        useCarTripHelper.setCurrentLocation(currentAMapLocation);
        infoGridAdapter.addHeaderView(useCarTripHelper.getContentView());
        // Fills the car number shown on the trip card; the often-address result comes back through
        // showOftenAddressData.
        requestDriveCanUseCar();
        mPresenter.getOftenAddressData();
        useCarTripHelper.request();
    }

    /**
     * First of two steps: with no car-rent service only the not-opened card shows and the bill and
     * record cards hide; otherwise the monthly lease bill is fetched and showCarMonthLeaseBillData
     * decides. Helpers that were never created are skipped.
     */
    @Override
    public void showUseCarServiceData(List<UseCarLeaseBean.CarLeaseData> carLeaseList) {
        // 没有具备租车服务
        if (carLeaseList == null || carLeaseList.size() == 0) {
            if (noOpenUseCarHelper != null) {
                noOpenUseCarHelper.setContentViewVisibility(View.VISIBLE);
            }
            if (noLeaseCarHelper != null) {
                noLeaseCarHelper.setContentViewVisibility(View.GONE);
            }
            if (useCarMonthLeaseBillHelper != null) {
                useCarMonthLeaseBillHelper.setContentViewVisibility(View.GONE);
            }
            if (useCarMonthRouteBillHelper != null) {
                useCarMonthRouteBillHelper.setContentViewVisibility(View.GONE);
            }
            if (useCarRecordHelper != null) {
                useCarRecordHelper.setContentViewVisibility(View.GONE);
            }
            return;
        }

        mPresenter.getCarMonthLeaseBillData();
    }

    /**
     * Empty lease data shows only the no-lease card; otherwise both bill cards show, the
     * not-opened and no-lease cards hide, and the record card shows only if its helper reports
     * isShowUseCar.
     */
    @Override
    public void showCarMonthLeaseBillData(List<CarMonthLeaseBean.LeaseData> leaseDataList) {
        if (leaseDataList == null || leaseDataList.size() == 0) {
            if (noOpenUseCarHelper != null) {
                noOpenUseCarHelper.setContentViewVisibility(View.GONE);
            }
            if (noLeaseCarHelper != null) {
                noLeaseCarHelper.setContentViewVisibility(View.VISIBLE);
            }
            if (useCarMonthLeaseBillHelper != null) {
                useCarMonthLeaseBillHelper.setContentViewVisibility(View.GONE);
            }
            if (useCarMonthRouteBillHelper != null) {
                useCarMonthRouteBillHelper.setContentViewVisibility(View.GONE);
            }
            if (useCarRecordHelper != null) {
                useCarRecordHelper.setContentViewVisibility(View.GONE);
            }
        } else {
            if (noOpenUseCarHelper != null) {
                noOpenUseCarHelper.setContentViewVisibility(View.GONE);
            }
            if (noLeaseCarHelper != null) {
                noLeaseCarHelper.setContentViewVisibility(View.GONE);
            }
            if (useCarMonthLeaseBillHelper != null) {
                useCarMonthLeaseBillHelper.setContentViewVisibility(View.VISIBLE);
            }
            if (useCarMonthRouteBillHelper != null) {
                useCarMonthRouteBillHelper.setContentViewVisibility(View.VISIBLE);
            }
            if (useCarRecordHelper != null) {
                useCarRecordHelper.setContentViewVisibility(useCarRecordHelper.isShowUseCar() ? View.VISIBLE : View.GONE);
            }
        }
        // The lease bill helper receives the list on every path, null or empty included.
        if (useCarMonthLeaseBillHelper != null) {
            useCarMonthLeaseBillHelper.setBannerData(leaseDataList);
        }
    }

    // 请求是否有可驾驶车辆
    private void requestDriveCanUseCar() {
        // Reached only once useCarTripHelper exists, through initTripView or refreshUserInfo after
        // its null check, since each branch below writes to that helper.
        final String employeeId = GwycUserUtils.getEmployeeId();
        if (employeeId.isEmpty()) {
            useCarTripHelper.emptyCarView();
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The same formatted current time is sent as both start and end of the query.
        String dateStr = FormatDataUtil.dateFormatWithoutSS(currentTimeMillis);
        mHttpUtils.getDriveCanUseCar(employeeId, dateStr, dateStr, "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {
            @Override
            public void onSuccess(List<UsableCarBean.UsableCar> usableCars) {
                // The last car with isDefaultDriving equal to 1 wins, because the loop keeps
                // overwriting index. With no flagged car, the first car is sent to setDriveCarInfo
                // and its number shown only if that returns true. Example: flags 0, 1, 1 give
                // index 2; flags 0, 0 send car 0's id.
                int index = -1;
                if (usableCars == null || usableCars.isEmpty()) {
                    useCarTripHelper.emptyCarView();
                } else {
                    for (int i = 0; i < usableCars.size(); i++) {
                        UsableCarBean.UsableCar usableCar = usableCars.get(i);
                        if (usableCar == null) {
                            continue;
                        }
                        if (1 == usableCar.getIsDefaultDriving()) {
                            index = i;
                        }
                    }
                    if (index == -1) {
                        UsableCarBean.UsableCar usableCar = usableCars.get(0);
                        if (usableCar == null) {
                            return;
                        }
                        String carId = usableCar.getId();
                        // Failure of this call leaves the trip card without a car number.
                        mHttpUtils.setDriveCarInfo(employeeId, carId, new BaseObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    useCarTripHelper.setCarNumber(usableCar.getCarNumber());
                                }
                            }

                            @Override
                            public void onFailure(String errMsg, int errorCode, boolean isNetError) {
                            }
                        });
                    } else {
                        UsableCarBean.UsableCar usableCar = usableCars.get(index);
                        if (usableCar == null) {
                            return;
                        }
                        useCarTripHelper.setCarNumber(usableCar.getCarNumber());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg, int errorCode, boolean isNetError) {
            }
        });
    }

    @Override
    public void showOftenAddressData(OftenAddressBean oftenAddressInfo) {
        if (useCarTripHelper != null) {
            useCarTripHelper.setAddressInfo(oftenAddressInfo);
        }
    }

    /**
     * Forwards resume to the map, then syncs the permission layout: hidden once all three
     * permission groups are granted, shown again if any was revoked. From the second resume on,
     * the trip and apply-open helpers resume, often-used addresses reload while the trip card
     * exists, and the recognizer target is set again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }

        if (GwycPermissionUtils.isGrantedLocationStorageReadPhone()) {
            if (mLayoutPermission != null && mLayoutPermission.getVisibility() == View.VISIBLE) {
                mLayoutPermission.setVisibility(View.GONE);
            }
        } else {
            if (mLayoutPermission != null && mLayoutPermission.getVisibility() == View.GONE) {
                mLayoutPermission.setVisibility(View.VISIBLE);
            }
        }

        if (isNoFirst) {
            if (useCarTripHelper != null) {
                useCarTripHelper.resume();
                mPresenter.getOftenAddressData();
            }
            if (useCarApplyOpenHelper != null) {
                useCarApplyOpenHelper.resume();
            }

            RecognizerHelper.getInstance().setTargetView(mRecognizerLayout, isShowBack ? "HomeActivity" : "HomeFragment");
        }

        isNoFirst = true;
    }

    /**
     * Voice recognition stops whenever the fragment pauses; wake-up is turned back on only by
     * onHiddenChanged when the fragment is shown, not by onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

        stopRecognizer();
    }

    /**
     * Hiding stops recognition the same way onPause does; showing calls useWakeup(true).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopRecognizer();
        } else {
            if (userCacheHelper != null) {
                userCacheHelper.useWakeup(true);
            }
        }
    }

    /**
     * Forwards destroy to the map view and to the helpers that have a destroy step, each only if
     * it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMapView != null) {
            mMapView.onDestroy();
        }

        if (useCarTripHelper != null) {
            useCarTripHelper.destroy();
        }

        if (useCarApplyOpenHelper != null) {
            useCarApplyOpenHelper.destroy();
        }

        if (useCarMonthRouteBillHelper != null) {
            useCarMonthRouteBillHelper.destroy();
        }

        if (useCarRecordHelper != null) {
            useCarRecordHelper.destroy();
        }

        if (useCarRouteRankingHelper != null) {
            useCarRouteRankingHelper.destroy();
        }

        if (useCarRecommendOilHelper != null) {
            useCarRecommendOilHelper.destroy();
        }

        // A null top activity also keeps the recognizer alive; it is destroyed only when some
        // other activity class is on top.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null || topActivity.getClass() == GwycSdkHomeActivity.class) {
            // 顶层仍为 SDK 首页时不销毁语音识别
        } else {
            RecognizerHelper.getInstance().destroy();
        }
    }

    /**
     * Activity results reach only the trip card; nothing happens if it was never created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (useCarTripHelper != null) {
            useCarTripHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showError(String errorMsg, boolean isNetError, String errorCode) {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Shared by onPause and onHiddenChanged; calls dispose, stopAll and hideAllTipsView on the
     * singleton recognizer in that order.
     */
    private void stopRecognizer() {
        RecognizerHelper.getInstance().dispose();
        RecognizerHelper.getInstance().stopAll();
        RecognizerHelper.getInstance().hideAllTipsView();
    }

    /**
     * On success the view count at the clicked position goes up by one while it is below 1000, so
     * "999" becomes "1000" and "1000" stays. Any exception — a non-numeric count, or the position
     * now holding a non-news item after the list changed — is swallowed and the item keeps its old
     * text.
     */
    private void requestReadNews(String id, final int position) {
        mHttpUtils.readNewsDetail(id, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                try {
                    RecommendMultiItem multiItem = infoGridAdapter.getItem(position);
                    NewsInfo newsInfo = multiItem.newsInfo;
                    int count = Integer.parseInt(newsInfo.views);
                    if (count < 1000) {
                        count++;
                        newsInfo.views = "" + count;
                    }
                    infoGridAdapter.setData(position, multiItem);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String errMsg, int errorCode, boolean isNetError) {

            }
        });
    }

    /**
     * Delivered on the main thread, so refreshUserInfo may touch views and helpers directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(NoticeEvent.UserInfoNotice notice) {
        refreshUserInfo();
    }

    /**
     * With an employee id and a trip card, the driving car, the car-rent service chain and the
     * trip card reload; record, route bill and ranking cards reload if present, often-used
     * addresses always reload, and the oil card reloads after a location no older than 30 seconds.
     */
    private void refreshUserInfo() {
        if (!StringUtils.isEmpty(GwycUserUtils.getEmployeeId())) {
            if (useCarTripHelper != null) {
                requestDriveCanUseCar();
                mPresenter.getUseCarServiceData("carRent");
                useCarTripHelper.refresh();
            }
        }

        if (useCarRecordHelper != null) {
            useCarRecordHelper.request();
        }
        if (useCarMonthRouteBillHelper != null) {
            useCarMonthRouteBillHelper.request();
        }
        if (useCarRouteRankingHelper != null) {
            useCarRouteRankingHelper.request();
        }

        mPresenter.getOftenAddressData();

        // The oil card gets the possibly updated location before its request, so its results match
        // where the feed believes the user is.
        if (useCarRecommendOilHelper != null) {
            getCurrentLocation(true, new OnLocationCallback() {
                @Override
                public void callback() {
                    useCarRecommendOilHelper.setCurrentLocation(currentAMapLocation);
                    useCarRecommendOilHelper.request();
                }
            });
        }
    }

    /**
     * Each call cancels the pending timer, so only the last call within a second takes effect, on
     * the main thread. Example: after a user-init failure showed the error layout, a later
     * requestNet from event code 4097 schedules isError false and hides it again.
     */
    private void goneInitView(boolean isError) {
        if (gifDisposable != null && !gifDisposable.isDisposed()) {
            gifDisposable.dispose();
        }
        gifDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable = null;
            }
            if (mLayoutTicketError != null) {
                mLayoutTicketError.setVisibility(isError ? View.VISIBLE : View.GONE);
            }
            if (mLayoutInit != null) {
                mLayoutInit.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Code 4097 reruns requestNet; code 4096 is accepted but does nothing, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(GwycMessageEvent event) {
        if (4096 == event.getCode()) {

        } else if (4097 == event.getCode()) {
            requestNet();
        }
    }
}
