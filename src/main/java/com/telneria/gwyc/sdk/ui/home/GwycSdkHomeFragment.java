/*
 * Home screen of the SDK: a map with start and end markers, a sliding bottom panel built from an
 * entry grid, a route list and ads, an optional top banner carousel, and a start-up overlay that
 * can turn into a ticket-error view. initData sets up the map and panel, then either signs the
 * user in with the ticket through AppHolder.initUser and calls requestNet on success, or calls
 * requestNet directly. requestNet fires presenter requests whose results come back through the
 * IHomeFragmentView callbacks below, some of which start further requests. The static REFRESH flag
 * is set in onPause and read in onResume, and EventBus events trigger partial or full reloads
 * between registration in initData and unregistration in onDestroy.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.GwycMessageEvent;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataRouteListHome;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.AdLinkBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.bean.MyDialogBean;
import com.telneria.gwyc.sdk.entity.bean.PeriodBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.opensdk.OnGwycCallback;
import com.telneria.gwyc.sdk.opensdk.OnUserInitListener;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.adapter.HomeSlidingAdAdapter;
import com.telneria.gwyc.sdk.ui.adapter.HomeSlidingRouteListAdapter;
import com.telneria.gwyc.sdk.ui.adapter.HomeSlidingTopAdapter;
import com.telneria.gwyc.sdk.ui.h5.EtcH5webView;
import com.telneria.gwyc.sdk.ui.home.view.HomeSlidingHeaderView;
import com.telneria.gwyc.sdk.ui.pup.CheckRunningRoute;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.GreenDaoUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.ScreenUtils;
import com.telneria.gwyc.sdk.utils.SkipUtil;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;
import com.telneria.gwyc.sdk.utils.dialog.CarRentGuideDialog;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.HardwareDialog;
import com.telneria.gwyc.sdk.utils.dialog.HomeNoticeDialog;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.telneria.gwyc.sdk.utils.navi.LocationMap;
import com.telneria.gwyc.sdk.utils.sp.SPUtils;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;
import com.telneria.gwyc.sdk.utils.view.scrollad.AbSlidingPlayView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the view of HomeFragmentPresenter, as the click target of the top grid and ad
 * adapters, and as the resize listener of homeBottom; every UI change here happens inside one of
 * those callbacks or a lifecycle method.
 */
public class GwycSdkHomeFragment extends BaseMvpFragment<IHomeFragmentPresenter> implements
        HomeSlidingTopAdapter.OnViewClick, IHomeFragmentView, HomeSlidingAdAdapter.OnViewClick, SlidingHeightView.IChangeChilder {


    /**
     * Request code matched in onActivityResult; a successful result there uploads the picked
     * images and passes the first file URL to the route list adapter.
     */
    public final static int PICTURE_REQUEST = 102;
    @BindView(R2.id.home_fragment_btn_msg)
    ImageButton homeFragmentBtnMsg;
    @BindView(R2.id.home_fragment_btn_location)
    ImageButton homeFragmentBtnLocation;
    @BindView(R2.id.home_bottom)
    SlidingHeightView homeBottom;
    @BindView(R2.id.v5_ad_playview_top)
    AbSlidingPlayView v5_ad_playview_top;
    @BindView(R2.id.home_fragment_btn_toapply)
    ImageView home_fragment_btn_toapply;
    @BindView(R2.id.img_ad_top)
    ImageView img_ad_top;
    @BindView(R2.id.et_home_top_etc)
    EtcH5webView etcAuto;
    @BindView(R2.id.et_home_top_etc_xpj)
    EtcH5webView etcAutoXpj;

    private HomeSlidingTopAdapter homeSlidingTopAdapter;

    private HomeSlidingRouteListAdapter homeSlidingRouteListAdapter;
    private HomeSlidingAdAdapter homeSlidingAdAdapter;

    private CarRentGuideDialog car_rent_dialog;
    /**
     * Static, so it is shared by every instance: onPause sets it to true and the next onResume
     * reloads routes and the message count, then clears it; a freshly created fragment does not
     * reload on its first onResume unless some instance paused before.
     */
    public static boolean REFRESH = false;

    private List<CarBean.DataBean> car_array;
    /**
     * Set by getIsCarArrly and combined with car_array in checkRentCarEntrance to decide whether
     * the apply button shows.
     */
    private boolean isCarApply = false;//true表示能申请
    /**
     * 60 * 1000 * 360 = 21,600,000 ms, i.e. six hours; the minimum gap between the automatic loads
     * of the two ETC web pages in initData.
     */
    public static final long ETC_SYNC_TIME = 60 * 1000 * 360;

    private static final int INIT_CAR_RENT_GUIDE_DIALOG = 101;

    private LocationMap location;
    private Marker mStartMarker;
    private Marker mEndMarker;
    private HomeNoticeDialog homeNoticeDialog;
    /**
     * Copied from AppSetting.businessCode in initData and passed to every getJinGangArea request.
     */
    private String BUSINESS_CODE;

    /**
     * Entry grid items, parsed from the JSON cached under the preference key JINGANG_DATA; an
     * empty list is used when the cache is empty or unparsable.
     */
    private ArrayList<JinGangAreaDataBean.TypeData> jingang_array;
    private AMap mAmap;
    /**
     * Read from the arguments in initData; when false, getAdSuccess fills only the ad adapter and
     * leaves the top carousel alone.
     */
    private boolean isShowTopBanner;
    /**
     * Set by the host through setOnGwycCallback and only used by the refresh-ticket button; when
     * unset that button does nothing.
     */
    private OnGwycCallback callback;
    @BindView(R2.id.gwyc_fragment_init_gif)
    ImageView mGifInit;
    @BindView(R2.id.layout_gwyc_ticket_error)
    LinearLayout mLayoutTicketError;
    @BindView(R2.id.layout_gwyc_init)
    LinearLayout mLayoutInit;
    @BindView(R2.id.btn_refresh_ticket)
    TextView mBtnRefreshTicket;
    @BindView(R2.id.routeMapView)
    MapView mRouteMapView;

    private AnimationDrawable animationDrawable;
    @BindView(R2.id.home_top_etc)
    ImageView topEtc;
    private boolean isShowLoading;
    /**
     * Pending one-second timer from goneInitView; kept so a later call can cancel it before
     * scheduling its own.
     */
    private Disposable gifDisposable;

    /**
     * Must be called by the host before the ticket-error view is shown for its refresh button to
     * have any effect.
     */
    public void setOnGwycCallback(OnGwycCallback callback) {
        this.callback = callback;
    }


    /**
     * 读取本地缓存的金刚区配置
     */
    private void initJinGangArray() {
        // An empty default means nothing has been cached yet, which leads to the empty-list branch
        // below.
        String dataStr_area = DataHolder.getInstance().getmAppSharePreference().getStringValue("JINGANG_DATA", "");
        if (!dataStr_area.equals("")) {
            // Malformed cached JSON is printed and replaced by an empty list, so the exception
            // does not reach initData.
            try {
                Gson jingang_gson = new Gson();
                JinGangAreaDataBean jinGangAreaDataBean = jingang_gson.fromJson(dataStr_area, JinGangAreaDataBean.class);
                jingang_array = jinGangAreaDataBean.getData();
            } catch (Exception e) {
                e.printStackTrace();
                jingang_array = new ArrayList<>();
            }
        } else {
            jingang_array = new ArrayList<>();
        }
    }

    /**
     * Stores the ticket and banner flag under the keys "ticket" and "show_top_banner", which
     * initData reads back; a null or empty ticket makes initData skip user initialisation and call
     * requestNet directly.
     */
    public static GwycSdkHomeFragment newInstance(String ticket, boolean isShowTopBanner) {
        Bundle bundle = new Bundle();
        bundle.putString("ticket", ticket);
        bundle.putBoolean("show_top_banner", isShowTopBanner);
        GwycSdkHomeFragment gwycSdkHomeFragment = new GwycSdkHomeFragment();
        gwycSdkHomeFragment.setArguments(bundle);
        return gwycSdkHomeFragment;
    }

    /**
     * The presenter receives this fragment as its view, so every request it makes answers through
     * the callback methods of this class.
     */
    @Override
    protected IHomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so registration only happens
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BUSINESS_CODE = AppSetting.businessCode;
        Bundle mBundle = getArguments();
        String ticket = null;
        if (null != mBundle) {
            // With no arguments the banner stays hidden and the ticket stays null, which selects
            // requestNet below.
            isShowTopBanner = mBundle.getBoolean("show_top_banner", false);
            ticket = mBundle.getString("ticket");
        }
        // The MapView lifecycle has to be forwarded by hand: onCreate here, and onResume, onPause
        // and onDestroy in the matching fragment methods.
        mRouteMapView.onCreate(savedInstanceState);// 此方法必须调用
        mAmap = mRouteMapView.getMap();
        // The map type follows the current theme mode, zoom buttons are hidden and the camera
        // starts at zoom level 17.
        mAmap.setMapType(ThemeModeUtils.getMapType(getContext()));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // The LocationMap bound to this map is later used by the location button and by the notice
        // dialog to supply the current position.
        location = LocationMap.getLocationMap(getContext(), mAmap);
        // Both markers are created once here with only their icon set.
        mStartMarker = mAmap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_start))));
        mEndMarker = mAmap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_end))));

        // Outside library mode the ETC icon is shown and the two ETC pages load at most once per
        // ETC_SYNC_TIME; in library mode the icon is removed and no page loads.
        if (!AppHolder.getConfig().isLib()) {
            long currentTimeMillis = System.currentTimeMillis();
            long synctime = SPUtils.getEtcSP().getSynctime();
            // If the stored time is seven hours old, 25,200,000 exceeds 21,600,000, so the time is
            // refreshed and both pages load; at five hours old nothing loads.
            if (currentTimeMillis - synctime > ETC_SYNC_TIME) {
                // The new time is saved before the pages are set, so a reload inside the next six
                // hours is skipped whether or not the pages finish loading.
                SPUtils.getEtcSP().setSynctime(currentTimeMillis);
                etcAuto.setUrl(HttpConfig.H5Url.autoGetTicket());
                etcAutoXpj.setUrl(HttpConfig.H5Url.AutoOpenTicket());
            }
            topEtc.setVisibility(View.VISIBLE);
        } else {
            topEtc.setVisibility(View.GONE);
        }
        //获取金刚入口的配置接口
        initJinGangArray();

        // 创建三个adapter，然后添加到SlidingHeightView中
        homeSlidingTopAdapter = new HomeSlidingTopAdapter(getContext(),
                jingang_array, this);
        homeSlidingRouteListAdapter = new HomeSlidingRouteListAdapter(getContext());
        homeSlidingAdAdapter = new HomeSlidingAdAdapter(getContext(), this);

        // 添加头部view
        homeBottom.addHeader(new HomeSlidingHeaderView(getContext()));
        // The header is added first, then the grid, route list and ad adapters in this order, and
        // the panel is refreshed once all are in place.
        homeBottom.addSrollItemAdapter(homeSlidingTopAdapter);
        homeBottom.addSrollItemAdapter(homeSlidingRouteListAdapter);
        homeBottom.addSrollItemAdapter(homeSlidingAdAdapter);
        homeBottom.notifyDataSetChanged();
        // From here on changeChilder recomputes the panel heights whenever its content changes.
        homeBottom.setiChangeChilder(this);

        // This first config only sets the mode; changeChilder later replaces it with one that also
        // carries the default and maximum heights.
        SlidingHeightView.Config config = new SlidingHeightView.Config.Builder()
                // 设置移动模式
                .setMode(SlidingHeightView.MODE_AUTO)
                .build();
        homeBottom.setConfig(config);
        // A non-empty ticket goes through user initialisation first, so the requests in requestNet
        // run with the signed-in user.
        if (!TextUtils.isEmpty(ticket)) {
            requestNetByTicket(ticket);
        } else {
            requestNet();
        }
    }


    /**
     * On success continues with the normal requests; on failure only hides the start-up overlay,
     * showing the ticket-error layout when the failure code is 1000 and hiding it for any other
     * code.
     */
    private void requestNetByTicket(String ticket) {
        AppHolder.initUser(getContext(), ticket, new OnUserInitListener() {
            @Override
            public void onSuccess() {
                requestNet();
            }

            @Override
            public void onFailure(int code, String error) {
                goneInitView(1000 == code);
            }
        });

    }

    /**
     * Starts all home requests at once without waiting for any of them; each answers later through
     * its own callback, and the overlay is scheduled to hide right away, so it disappears about a
     * second later whatever the responses are.
     */
    private void requestNet() {
        CheckRunningRoute.getInstance().check(getActivity(), false, true);
        initRouteInfoDialog();
        //广告详情
        mPresenter.getAd("");
        mPresenter.getIsHardware();
        mPresenter.getJinGangArea(BUSINESS_CODE);
        mPresenter.getUploadUserLocationInterval();
        mPresenter.routeListForAppHome();

        String comId = UserHelper.getInstance().getLoginComId();
        // The message request passes a null first argument, the login company id and the string
        // "100"; the result arrives in getMessageSuccess or getMessageFailure.
        mPresenter.getMessageList(null, comId, String.valueOf(100));
        goneInitView(false);
    }

    /**
     * Waits one second on the main thread before stopping the start-up animation and hiding the
     * overlay; cancelling the previous timer first means only the flag of the latest call takes
     * effect, e.g. a failure followed by a success within the second leaves the error layout
     * hidden.
     */
    private void goneInitView(boolean isTtcketError) {
        if (null != gifDisposable && !gifDisposable.isDisposed()) {
            gifDisposable.dispose();
        }
        gifDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // The view fields are null-checked because the timer can fire after the views
                    // are unbound.
                    if (null != animationDrawable) {
                        animationDrawable.stop();
                        animationDrawable = null;
                    }
                    if (null != mLayoutTicketError) {
                        mLayoutTicketError.setVisibility(isTtcketError ? View.VISIBLE : View.GONE);
                    }
                    if (null != mLayoutInit) {
                        mLayoutInit.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Partial reload used for event code 4096: the same requests as requestNet except the ad,
     * period hint, upload interval and running-route check, and without touching the overlay.
     */
    private void refreshByCompanyId() {
        mPresenter.getIsHardware();
        mPresenter.getJinGangArea(BUSINESS_CODE);
        mPresenter.routeListForAppHome();
        String comId = UserHelper.getInstance().getLoginComId();
        mPresenter.getMessageList(null, comId, String.valueOf(100));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mRouteMapView) {
            mRouteMapView.onResume();
        }
        // Reloads only the route list and message count, and only after a pause of some instance
        // set the flag.
        if (REFRESH) {
            mPresenter.routeListForAppHome();
            String comId = UserHelper.getInstance().getLoginComId();
            mPresenter.getMessageList(null, comId, String.valueOf(100));
            REFRESH = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtil.d("hiddenChange", "onHiddenChanged " + hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mRouteMapView) {
            mRouteMapView.onPause();
        }
        // Marks that the next onResume should reload routes and messages.
        REFRESH = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void update() {
        super.update();
    }

    /**
     * Starts the chain getPeriodHint, getPeriodSuccess, getPeriodView, possibly getRouteTip and
     * getRouteTipSuccess, which may end in the notice dialog.
     */
    private void initRouteInfoDialog() {
        //获取路由信息的提示
        if (mPresenter != null) {
            mPresenter.getPeriodHint();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("devtag", "home_onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i("devtag", "home_onStop");
    }

    private void initIsLoginDialog(final int lx) {

        ApplyForUtils.getApplyForGoingOut(getContext(), lx, new ApplyForUtils.OnUseCarCallBack() {
            @Override
            public void onSuccessCallBack() {
            }
        });

        AccessTokenSP.getInstance().getUserNoFirstLogin();
    }

    /**
     * ButterKnife needs the R2 constants in the annotation while the body compares against R ids;
     * a click arriving too soon after the last one is dropped.
     */
    @OnClick({R2.id.home_fragment_btn_msg, R2.id.home_fragment_btn_location, R2.id.home_top_etc, R2.id.home_fragment_btn_toapply, R2.id.img_ad_top, R2.id.home_fragment_btn_feedback, R2.id.btn_refresh_ticket})
    protected void onClick(View v) {
        if (ClickUtil.isQuickClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.home_fragment_btn_msg) {
            ActivityLauncher.viewMessageActivity(getContext());
        } else if (id == R.id.home_fragment_btn_location) {
            location.showLocation();
        } else if (id == R.id.home_top_etc) {
            ActivityLauncher.viewH5WebActivity(getActivity(), HttpConfig.RequestUrl.h5ETCDesc());
        } else if (id == R.id.home_fragment_btn_toapply) {
            toCardApply();
        } else if (id == R.id.img_ad_top) {
            // The ad id is kept as the tag of img_ad_top and must be a String; the resolved link
            // opens in getAdLinkSuccess.
            mPresenter.getAdLink((String) img_ad_top.getTag());
        } else if (id == R.id.home_fragment_btn_feedback) {
            ActivityLauncher.viewFeedBackActivity(getContext(), "意见反馈", null);
        } else if (id == R.id.btn_refresh_ticket) {
            if (null != callback) {
                callback.onRefreshTicketClick(v);
            }

        }
    }

    /**
     * With no cached user info nothing happens; real-person status 1 needs at least one company
     * before the apply check runs, status 0 offers the verification screen, and any other status
     * is ignored.
     */
    private void toCardApply() {
        int realPersonStatus;
        DataUserInfoBean dataUserInfoBean = UserHelper.getInstance().getUserInfoData();
        if (dataUserInfoBean == null) {
            return;
        }
        realPersonStatus = dataUserInfoBean.getUserInfo().getRealPersonStatus();
        switch (realPersonStatus) {
            case 1:
                List<DataUserInfoBean.UserInfoBean.CompanysBean> companys = dataUserInfoBean.getUserInfo().getCompanys();
                if (companys == null || companys.isEmpty()) {
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "您还未加入主体企业，请联系企业管理员加入！");
                } else {
                    // The progress dialog shown here is hidden in showCompanyCarApplyResult or
                    // showError.
                    showProgressDialog();
                    mPresenter.getCompanyCarApply();
                }
                break;
            case 0:
                TipUtils.showTip(getContext(), "实名认证", "您还未完成实名认证，认证成功后即可开启更多服务！", "立即认证", true,
                        new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View id, ConfirmDialog dialog) {
                                // 实名认证
                                ActivityLauncher.viewAttestationActivity(getContext(), UserHelper.getInstance().getUserInfo().getPhoneNumber());
                                dialog.dismiss();

                            }
                        });
                break;
            default:
                break;
        }
    }


    /**
     * A user-info notice reloads the entry grid config and re-runs the period-hint chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.UserInfoNotice notice) {
        //获取jin刚入口的接口
        mPresenter.getJinGangArea(BUSINESS_CODE);
        initRouteInfoDialog();
    }

    /**
     * Code 4096 triggers the partial reload and 4097 the full requestNet, which also schedules
     * hiding the overlay; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(GwycMessageEvent event) {
        if (4096 == event.getCode()) {
            refreshByCompanyId();
        } else if (4097 == event.getCode()) {
            requestNet();
        }
    }

    /**
     * Only when showFlag is 1, today's date is stored under the phone number plus company id
     * before the dialog opens; getPeriodView reads that key to decide whether to ask again.
     */
    @Override
    public void getRouteTipSuccess(RouteTipBean routeTipBean) {
        if (routeTipBean.getData().getShowFlag() == 1) {
            String loginComId = UserHelper.getInstance().getLoginComId();
            //登陆的账号+companyId是唯一标识
            String key = UserHelper.getInstance().getUserInfo().getPhoneNumber() + loginComId;
            String nowTime = FormatDataUtil.dateFormatYYYY_MM_dd(System.currentTimeMillis());
            AccessTokenSP.getInstance().writeStringValue(key, nowTime);
            showDialogRouteInfo(routeTipBean);
        }
    }

    /**
     * 公告dialog
     */
    private void showDialogRouteInfo(RouteTipBean routeTipBean) {
        final HomeNoticeDialog.Builder builder = new HomeNoticeDialog.Builder(getContext(), new HomeNoticeDialog.OnClick() {
            @Override
            public void affirm() {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                ActivityLauncher.viewSearchAddressActivity(getActivity(), location.getNowLocation());
                dismissNoticeDialog();
            }
        });
        builder.setContentData(routeTipBean);
        homeNoticeDialog = builder.create();
        homeNoticeDialog.show();
    }

    private void dismissNoticeDialog() {
        if (homeNoticeDialog != null) {
            homeNoticeDialog.dismiss();
        }
    }

    @Override
    public void getRouteTipFailure(String errorMsg) {
        ToastUtils.showLocalToast(errorMsg);
    }

    @Override
    public void getPeriodSuccess(PeriodBean periodBean) {
        getPeriodView(periodBean);
    }

    /**
     * Decides whether to request the route tip: with no stored read date it asks only when a staff
     * id exists; otherwise tipsFlag "1", "7" or "30" asks again once the stored date falls outside
     * today, this week or this month, and any other value never asks.
     */
    private void getPeriodView(PeriodBean periodBean) {
        if (periodBean.getData() == null) {
            return;
        }
        if (TextUtils.isEmpty(periodBean.getData().getTipsFlag())) {
            return;
        }
        String loginComId = UserHelper.getInstance().getLoginComId();
        //登陆的账号+companyId是唯一标识
        String key = UserHelper.getInstance().getUserInfo().getPhoneNumber() + loginComId;
        String readTime = AccessTokenSP.getInstance().getStringValue(key);
        String staffId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(readTime)) {
            if (!TextUtils.isEmpty(staffId)) {
                mPresenter.getRouteTip(staffId);
            }
        } else {
            // Parsed with the pattern yyyy-MM-dd; for example, with flag "7" and a date stored
            // during an earlier week, isThisWeek is false and the tip is requested again.
            long timeStamp = FormatDataUtil.stringToLong(readTime, "yyyy-MM-dd");
            String dayCondition = periodBean.getData().getTipsFlag();
            if ("1".equals(dayCondition)) {
                if (!FormatDataUtil.isToday(timeStamp)) {
                    mPresenter.getRouteTip(staffId);
                }
            } else if ("7".equals(dayCondition)) {
                if (!FormatDataUtil.isThisWeek(timeStamp)) {
                    mPresenter.getRouteTip(staffId);
                }
            } else if ("30".equals(dayCondition)) {
                if (!FormatDataUtil.isThisMonth(timeStamp)) {
                    mPresenter.getRouteTip(staffId);
                }
            }
        }
    }

    @Override
    public void getPeriodFailure(String error) {
        ToastUtils.showLocalToast(error);
    }

    @Override
    public void routeListForAppHomeSucc(List<DataRouteListHome.DataBean> routeListHome) {
        // The new list replaces the old rows instead of being appended.
        homeSlidingRouteListAdapter.repalaceData(routeListHome);
        homeSlidingRouteListAdapter.notifyDataSetChanged();
    }

    @Override
    public void routeListForAppHomeFail(String errorMsg) {

    }

    @Override
    public void getMessageSuccess(int num) {
        // The count is also written to the shared red info bean, and any non-zero count switches
        // the button to the new-message icon.
        UserHelper.getInstance().getRedInfoBean().setHomeNum(num);
        if (num != 0) {
            homeFragmentBtnMsg.setBackgroundResource(R.mipmap.gwycsdk_icon_new_message);
        } else {
            homeFragmentBtnMsg.setBackgroundResource(R.mipmap.gwycsdk_icon_message_circle);
        }
    }

    @Override
    public void getMessageFailure(String error) {
        Log.e("getMessageSuccess", error);
    }

    @Override
    public void getAdSuccess(AdLinkBean.Advertise advertise) {
        // The ad adapter always receives the full advertise object and the panel is refreshed
        // before the banner flag is checked.
        homeSlidingAdAdapter.addJSONObject(advertise);
        homeBottom.notifyDataSetChanged();
        if (!isShowTopBanner) {
            //不显示顶部banner时不处理
            return;
        }
        final ArrayList<AdLinkBean.AData> index_top1 = advertise.getIndex_top1();
        // No top-banner entries hides the carousel, leaving it as it was on later refills until
        // entries arrive.
        if (index_top1 == null || index_top1.size() == 0) {
            v5_ad_playview_top.setVisibility(View.GONE);
            return;
        }
        // The carousel is stopped and emptied before refilling so repeated responses do not stack
        // old pages.
        v5_ad_playview_top.stopPlay();
        v5_ad_playview_top.setNavHorizontalGravity(Gravity.CENTER);
        v5_ad_playview_top.removeAllViews();
        v5_ad_playview_top.setVisibility(View.VISIBLE);
        v5_ad_playview_top
                .setOnItemClickListener(new AbSlidingPlayView.AbOnItemClickListener() {
                    @Override
                    public void onClick(int arg0) {
                        // The click position is used as an index into the same list the pages were
                        // built from, one ImageView per entry in order.
                        AdLinkBean.AData data = index_top1.get(arg0);
                        mPresenter.getAdLink(data.getId());
                    }
                });
        for (int i = 0; i < index_top1.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext())
                    .load(index_top1.get(i).getBannerUrl()).into(view);
            v5_ad_playview_top.addView(view);
        }
        //开始滚动
        v5_ad_playview_top.startPlay();
    }

    @Override
    public void getAdFailure(String error) {

    }

    @Override
    public void getAdLinkSuccess(JSONObject jsonObject) {
        try {
            String advertlinkUrl = jsonObject.getString("linkUrl");
            String linkType = jsonObject.getString("linkType");
            if (!TextUtils.isEmpty(linkType)) {
                int showNav = jsonObject.getInt("showNav");
                // gwc_h5 and h5 open the custom web page with channel "gwyc", zt_h5 and xbx_h5
                // with channel "xwl", both with isOst "0" and showNav as the style; unknown types
                // do nothing.
                if ("gwc_h5".equals(linkType) || "h5".equals(linkType)) {
                    PlatformToCustomizeWebview to_h5webviewClass = new PlatformToCustomizeWebview();
                    to_h5webviewClass.setStyle(showNav);
                    to_h5webviewClass.setChannel("gwyc");
                    to_h5webviewClass.setUrl(advertlinkUrl);
                    to_h5webviewClass.setIsOst("0");
                    ActivityLauncher.viewZtH5WebActivity(getContext(), to_h5webviewClass);
                } else if ("zt_h5".equals(linkType) || "xbx_h5".equals(linkType)) {
                    PlatformToCustomizeWebview to_h5webviewClass = new PlatformToCustomizeWebview();
                    to_h5webviewClass.setStyle(showNav);
                    to_h5webviewClass.setChannel("xwl");
                    to_h5webviewClass.setUrl(advertlinkUrl);
                    to_h5webviewClass.setIsOst("0");
                    ActivityLauncher.viewZtH5WebActivity(getContext(), to_h5webviewClass);
                } else if ("gwc_native".equals(linkType)) {
                    // extendData must itself be JSON holding an "android" object with a "name" and
                    // optional "param"; without that object or with an empty name nothing opens.
                    String extendData = jsonObject.optString("extendData");
                    JSONObject jsonObject1 = new JSONObject(extendData);
                    JSONObject android1 = jsonObject1.optJSONObject("android");
                    if (android1 != null) {
                        String name = android1.optString("name");
                        JSONObject param = android1.optJSONObject("param");
                        if (TextUtils.isEmpty(name)) {
                            return;
                        }
                        SkipUtil.skip(getContext(), name, param);
                    }
                } else if ("xsh_h5".equals(linkType)) {
                    ActivityLauncher.viewTuHuH5WebActivity(getContext(), advertlinkUrl);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getAdLinkFailure(String error) {

    }

    /**
     * Either this callback or getCarsSuc can arrive last, so both store their part and re-run the
     * same check.
     */
    @Override
    public void getIsCarArrly(boolean isApply) {
        isCarApply = isApply;
        checkRentCarEntrance();
    }

    @Override
    public void getCarsSuc(CarBean carBean) {
        try {
            car_array = carBean.getData();
            checkRentCarEntrance();
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
        }

    }

    @Override
    public void getCarsFail(String error) {

    }

    /**
     * The apply button is visible only when applying is allowed, the car list is non-empty and the
     * locally stored user has hasCertificated equal to 1; otherwise it becomes INVISIBLE and still
     * keeps its layout space.
     */
    private void checkRentCarEntrance() {
        DataUserInfoBean tmp = GreenDaoUtils.getInstance().getJsonFromLocal(DataUserInfoBean.class);
        if (isCarApply && car_array != null && car_array.size() > 0 && tmp != null &&
                tmp.getUserInfo() != null && tmp.getUserInfo().getHasCertificated() == 1) {
            checkIsFirstShown();
            home_fragment_btn_toapply.setVisibility(View.VISIBLE);
        } else {
            home_fragment_btn_toapply.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the rent guide dialog 226 dp from the top the first time the button becomes available;
     * the preference flag is written right after showing, so later checks skip it.
     */
    private void checkIsFirstShown() {
        boolean isFirst = DataHolder.getInstance().getmAppSharePreference()
                .getBooleanValue("is_rentapply_already_shown", false);
        if (!isFirst) {
            car_rent_dialog = new CarRentGuideDialog.Builder(getContext(), null).create();
            Window window = car_rent_dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = ScreenUtils.dpToPx(getContext(), 226);
            window.setAttributes(params);
            car_rent_dialog.show();
            window.setGravity(Gravity.TOP);
            DataHolder.getInstance().getmAppSharePreference().writeBooleanValue("is_rentapply_already_shown", true);
        }
    }

    /**
     * Each entry with code "GPS" and isPop true opens its own hardware dialog; other codes are
     * ignored.
     */
    @Override
    public void getMyDialogSuccess(MyDialogBean dialogBean) {
        if (dialogBean == null || dialogBean.getData() == null) {
            return;
        }
        List<MyDialogBean.DialogData> dialogDataList = dialogBean.getData();
        for (MyDialogBean.DialogData dialogData : dialogDataList) {
            if ("GPS".equals(dialogData.getCode()) && dialogData.isPop()) {
                showHardwareDialog(dialogData.getCode());
            }
        }
    }

    @Override
    public void getMyDialogFailure(String error) {
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, error);
    }

    /**
     * Closes the progress dialog started by the hardware dialog's close button.
     */
    @Override
    public void signMyDialogSuccess() {
        hideProgressDialog();
    }

    @Override
    public void signMyDialogFailure(String error) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, error);
    }

    /**
     * Only a non-empty hardware list leads on to getMyDialog; a null bean, null data or empty list
     * stops here.
     */
    @Override
    public void getIsHardwareSuccess(HardwareBean hardwareBean) {
        if (hardwareBean == null) {
            return;
        }
        if (hardwareBean.getData() == null) {
            return;
        }
        ArrayList<HardwareBean.Hardware> hardwares = hardwareBean.getData().getData();
        if (hardwares == null || hardwares.size() == 0) {
            return;
        }
        mPresenter.getMyDialog();
    }

    @Override
    public void getIsHardwareFailure(String error) {
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, error);
    }

    /**
     * Closes the progress dialog from toCardApply, then maps the server code to ApplyCodeType; an
     * empty or unknown code returns silently.
     */
    @Override
    public void showCompanyCarApplyResult(String code) {
        hideProgressDialog();
        if (TextUtils.isEmpty(code)) return;
        ApplyCodeType applyCodeType;
        switch (code) {
            case "SUCCESS":
                applyCodeType = ApplyCodeType.SUCCESS;
                break;
            case "COMPANY_CONFIG_CLOSED":
                applyCodeType = ApplyCodeType.COMPANY_CONFIG_CLOSED;
                break;
            case "CAR_NOT_AVAIL":
                applyCodeType = ApplyCodeType.CAR_NOT_AVAIL;
                break;
            case "SERVICE_CLOSED":
                applyCodeType = ApplyCodeType.SERVICE_CLOSED;
                break;
            default:
                return;
        }
        switch (applyCodeType) {
            case SUCCESS:
                ActivityLauncher.viewApplyCarByType(getActivity());
                break;
            case CAR_NOT_AVAIL:
                TipUtils.showTip(getContext(), "您当前没有按次日租模式车辆，请联系企业管理员确认！", "知道了", false,
                        new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View id, ConfirmDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case COMPANY_CONFIG_CLOSED:
                TipUtils.showTip(getContext(), "您当前企业未开启允许员工操作按次日用车记录申请，请联系企业管理员开启！", "知道了", false,
                        new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View id, ConfirmDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case SERVICE_CLOSED:
            default:
                // SERVICE_CLOSED opens the company registration page.
                ActivityLauncher.viewH5WebActivity(getContext(), HttpConfig.getCompanyRegisterUrl());
                break;
        }
    }

    /**
     * Outcomes of the company car-apply check handled in showCompanyCarApplyResult.
     */
    enum ApplyCodeType {
        SUCCESS,
        SERVICE_CLOSED,
        COMPANY_CONFIG_CLOSED,
        CAR_NOT_AVAIL
    }

    /**
     * Also closes any progress dialog left open by a pending request.
     */
    @Override
    public void showError(String errorMsg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(errorMsg);
    }

    /**
     * Closing signs the dialog code through getSignDialog with a progress dialog that
     * signMyDialogSuccess or signMyDialogFailure hides; the settings button opens the hardware
     * screen without signing.
     */
    private void showHardwareDialog(final String code) {
        HardwareDialog.Builder builder = new HardwareDialog.Builder(getContext(), new HardwareDialog.OnClick() {
            @Override
            public void onClose() {
                mPresenter.getSignDialog(code);
                showProgressDialog();
            }

            @Override
            public void onSetting() {
                ActivityLauncher.hardwareActivity(getContext());
            }
        });
        builder.create().show();
    }


    @Override
    public void getJinGangDataSuc(JinGangAreaDataBean jinGangAreaDataBean) {
        // The received bean is overwritten: the grid is filled from the JSON cached under
        // JINGANG_DATA at this moment, and unlike initJinGangArray a parse exception here is not
        // caught.
        String dataStr_area = DataHolder.getInstance().getmAppSharePreference()
                .getStringValue("JINGANG_DATA", "");
        if (!dataStr_area.equals("")) {
            Gson jingang_gson = new Gson();
            jinGangAreaDataBean = jingang_gson.fromJson(dataStr_area, JinGangAreaDataBean.class);
            jingang_array = jinGangAreaDataBean.getData();
        } else {
            jingang_array = new ArrayList<>();
        }
        //首页金刚区更新
        homeSlidingTopAdapter.getHolder().getAppAdapter().setData(jingang_array);
    }


    @Override
    public void getJinGangDataFail(String error) {

    }

    /**
     * Uses EventBus's default posting thread mode, so the route reload starts on the thread that
     * posted the event.
     */
    @Subscribe
    public void updateArroval(ApprovalListUpdateEvent event) {
        if (mPresenter != null) {
            mPresenter.routeListForAppHome();
        }
    }


    @Override
    public void onDestroy() {
        // The map is destroyed before the base class, then the subscriber is unregistered so no
        // further events reach this instance.
        if (null != mRouteMapView) {
            mRouteMapView.onDestroy();
        }
        super.onDestroy();
        LogUtil.i("devtag", "home_onDestroy");
        EventBus.getDefault().unregister(this);
        if (null != animationDrawable) {
            animationDrawable.stop();
        }
    }

    /**
     * 当加载布局和数据变化时，计算底部弹窗总高度，设置弹窗上限高度
     * @param slidingHeightView 弹窗控制器
     */
    @Override
    public void changeChilder(SlidingHeightView slidingHeightView) {
        // 获取无数据的时候的高度
        int height = slidingHeightView.getLayoutTop().getHeight();
        // For example, a header 200 px tall with a first row of 150 px gives a cap of 350 and a
        // default of 350, a second attached row raises the default to 450, and a panel in use sets
        // -1; the counts are attached child views of the RecyclerView.
        int defultHeight = 0;
        if(slidingHeightView.getRecyclerView().getChildCount() > 0){
            // 取出第一条数据计算高度
            height+=slidingHeightView.getRecyclerView().getChildAt(0).getHeight();
            // 默认弹出高度取到第一条数据为止
            defultHeight = height;
        }
        if(slidingHeightView.getRecyclerView().getChildCount() > 1){
            // 有两条及以上数据时，默认弹出高度额外加100
            defultHeight = height + 100;
        }
        if(homeBottom.isUse()){
            // 使用中时默认弹出高度设为-1
            defultHeight = -1;
        }

        SlidingHeightView.Config config = new SlidingHeightView.Config.Builder()
                // 设置移动模式
                .setMode(SlidingHeightView.MODE_AUTO)
                // 设置默认弹窗高度
                .setDefultHeight(defultHeight)
                // 设置弹窗上限高度
                .setAutoHeight(height)
                .build();
        // 设置配置options
        homeBottom.setConfig(config);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICTURE_REQUEST: {
                //这里是选择照片，用户进行照片选择后的处理：
                ArrayList oldDataSource = (ArrayList) data.getSerializableExtra("select_result");
                if (oldDataSource == null || oldDataSource.size() == 0) {
                    return;
                }

                ImgUtils.dealwithCoss(getActivity(), true, oldDataSource, null, new ImgUtils.ImgFilesIfc() {
                    @Override
                    public void dealwithImgs(boolean isSucess, String resultStr, List<DataUploadFiles.DataBean> list) {
                        // Closes the progress dialog, shows the failure text if any, yet still
                        // uses a returned list, passing only the first uploaded URL to the route
                        // list adapter.
                        hideProgressDialog();
                        if (!isSucess) {
                            ToastUtils.showLocalToast(resultStr);
                        }
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        if (homeSlidingRouteListAdapter != null) {
                            homeSlidingRouteListAdapter.end(list.get(0).getFileUrl());
                        }
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Click callback from the ad adapter; the resolved link is opened by getAdLinkSuccess.
     */
    @Override
    public void getAdLink(String linkId) {
        mPresenter.getAdLink(linkId);
    }

    /**
     * Logs the id and forwards it to the presenter's H5 link request.
     */
    @Override
    public void getH5Link(String linkId) {
        LogUtil.e("getH5Link", linkId);
        mPresenter.getH5Link(linkId);
    }
}
