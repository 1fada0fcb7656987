/*
 * Road-rescue entry screen: it centres a map on one location fix, lets the user pick a rescue type
 * and fill in vehicle details through RescueView, and asks the presenter for a predicted price
 * before opening the follow-up screen. Presenter results come back through the IWayRescueView
 * callbacks. Car types fill RescueView, an in-progress order shows the order banner, a mileage
 * estimate is stored for the price request, and a price opens the second screen with everything
 * collected. The rescue type and its id are always changed together by list position. Type "01"
 * can only be priced after a mileage has come back from the address flow.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.RescueServiceBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.rescue.view.RescueView;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.view.IMapLocationSource;
import com.telneria.gwyc.sdk.ui.map.view.IMapView;
import com.telneria.gwyc.sdk.ui.map.view.MapViewFactory;
import com.telneria.gwyc.sdk.ui.usercar.info.view.RouteInfoView;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GwycSdkWayRescueActivity extends BaseMvpActivity<IWayRescuePresenter> implements IWayRescueView, BaseViewHolder.IViewHolderListener, RescueView.OnTouchChange {

    @BindView(R2.id.rl_map_view_container)
    ViewGroup mapViewContainer;
    @BindView(R2.id.oil_location)
    ImageView oilLocation;
    @BindView(R2.id.rescue_view)
    RescueView rescueView;
    @BindView(R2.id.rl_view)
    RelativeLayout rlView;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.rl_order_form)
    RelativeLayout rlOrderForm;

    private IMapView mapView;
    private ILocationClient locationClient;

    private OrderFormDetailBody mRescueOrderFormBean;
    private PredictMoneyBean mPredictMoneyBean;

    // 救援类型
    private String rescueType = "01";
    // 救援类型对应得ID
    private String resuceId = "242";

    /**
     * Predicted mileage from getQueryPredictMileageSuccess. It stays null until two addresses are
     * picked and the query succeeds, and OnAffirm refuses type "01" while it is null.
     */
    private String mExpectMiles = null;

    /**
     * These four values are set together by OnAffirm from RescueView's confirm callback and passed
     * on unchanged to the second screen.
     */
    private String mIsCrane = null;

    private String mVehicleNo = null;

    private String mVehicleType = null;

    private String mProblemType = null;

    /**
     * Rebuilt in onActivityResult: points whose order is "0" go here, and any other non-empty
     * order goes to mEndLatLng. The end list is forwarded only for type "01".
     */
    private ArrayList<NaviLatLng> mStartLatLng = new ArrayList<>();

    private ArrayList<NaviLatLng> mEndLatLng = new ArrayList<>();




    /**
     * Request code that onActivityResult matches for a returned address.
     */
    public static final int WAY_ADDRESS = 111;

    /**
     * Static sizes written by initHW and read by OnChange. They are shared across instances and
     * stay 0 until a delayed measurement finds non-zero sizes.
     */
    public static float headHeight, displayWidth, vTopHeight, vTopWidth;

    /**
     * Never reassigned here, so the located address is always sent with true, while addresses
     * returned in onActivityResult pass false.
     */
    private boolean isFirstAddress = true;

    @Override
    protected void onStart() {
        super.onStart();
        // locationClient is null before the map activates its location source and after the first
        // fix releases it, so start and stop only act while a fix is pending.
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected IWayRescuePresenter createPresenter() {
        return new WayRescuePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_way_rescue;
    }

    @Override
    protected void configToolBar(View view, TextView titleTextView) {
        titleTextView.setText("道路救援");
        setTitlebarTvRight("我的订单",R.color.gwycsdk_color_41485d);
    }

    @Override
    public void clickTitlebarTvRight() {
        super.clickTitlebarTvRight();
        ActivityLauncher.viewRescueOrderFormListActivity(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rescueView.setRescueTypeOnClickListener(this);
        rescueView.setOnTouchChange(this);
        // The result arrives in getAllocationCarTypeSuccess or getAllocationCarTypeFailure.
        mPresenter.getlookAllocationCarType(UserHelper.getInstance().getStaffId());
        initHW();

        initMapView(savedInstanceState);
    }

    private void initMapView (Bundle savedInstanceState) {
        mapView = MapViewFactory.create(this, UserHelper.getInstance().getMapTypeConfig());
        mapView.addToContainer(mapViewContainer);
        // The map's lifecycle starts here with onCreate and continues through this activity's
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        mapView.init();
        mapView.darkMode(ThemeModeUtils.getDarkModeStatus(this));
        mapView.zoomTo(17f);
        mapView.setLocationSource(new IMapLocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                // The client is created only when the map activates its location source, not in
                // initData, so an onStart before activation finds it null.
                locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
                locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // The map's location layer is updated first, then the same fix becomes the
                        // begin address.
                        listener.onLocationChanged(location);
                        updateLocation(location);
                        // Only a single fix is needed, release the client afterwards
                        locationClient.stop();
                        locationClient.onDestroy();
                        locationClient = null;
                    }

                    @Override
                    public void onLocationFailed(String errMsg) {
                        ToastUtils.showToast("获取定位失败");
                    }
                });
                locationClient.init(1, 5000, true, true);
                locationClient.start();
            }

            @Override
            public void deactivate() {
                // Stops the client without releasing it, so a later activate replaces it with a
                // new one.
                if (locationClient != null) {
                    locationClient.stop();
                }
            }

        });
        oilLocation.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Sets the map's left padding to the locate button's width each time the button is
                // laid out.
                mapView.setMapViewPadding(oilLocation.getWidth(), 0, 0,0);
            }
        });
    }

    private void updateLocation(final Location location) {
        // Posts the view update to the main thread. The isDestroyed check drops a fix that lands
        // after the activity is gone.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                GoingTripAddressBody goingTripAddressBody = new GoingTripAddressBody();
                // The AOI name is preferred as the short address, with the full address as
                // fallback; the full address always becomes the detail.
                if(TextUtils.isEmpty(location.getAoiName())){
                    goingTripAddressBody.setAddress(location.getAddress());
                }else {
                    goingTripAddressBody.setAddress(location.getAoiName());
                }
                goingTripAddressBody.setDetailAddress(location.getAddress());
                // Latitude then longitude, joined by a comma as "lat,lng". onActivityResult later
                // turns this same string into a NaviLatLng through LatLngUtils.getNaviLatLng.
                String local = FormatUtils.formatNumber6(location.getLatitude()) + "," + FormatUtils.formatNumber6(location.getLongitude());
                goingTripAddressBody.setLocal(local);
                // With an empty order, onActivityResult puts this bean's point in neither
                // mStartLatLng nor mEndLatLng, though its local still goes to the mileage query.
                goingTripAddressBody.setOrder("");
                rescueView.setBeginAddress(goingTripAddressBody, isFirstAddress);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Re-queried on every resume, so the order banner reflects orders created or closed while
        // this screen was hidden.
        request();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void request() {
        // The result lands in getRescueOrderFormingSuccess, which shows or hides rlOrderForm.
        mPresenter.getRescueOrderFormIng(UserHelper.getInstance().getLoginComId(),UserHelper.getInstance().getStaffId());
    }


    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int i) {
        // Positions 0 to 3 set rescueType "01" to "04" with resuceId "242" to "245". A position
        // without a bean changes nothing, and a position above 3 moves the selection but keeps the
        // current pair.
        if (rescueView.getRescueBean(i) != null) {
            rescueView.setSelectPoint(i);
            switch (i) {
                case 0:
                    rescueType = "01";
                    resuceId = "242";
                    break;
                case 1:
                    rescueType = "02";
                    resuceId = "243";
                    break;
                case 2:
                    rescueType = "03";
                    resuceId = "244";
                    break;
                case 3:
                    rescueType = "04";
                    resuceId = "245";
                    break;
            }
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int i) {

    }

    // Measures the header and title bar once the layout has been drawn
    private void initHW() {
        // Measures 200 ms later, after layout. If either rlView dimension is still 0, the statics
        // keep their previous values and OnChange uses those.
        int delay = 200;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (rlView.getHeight() == 0 || rlView.getWidth() == 0) {
                    return;
                }
                headHeight = rlView.getHeight();
                displayWidth = rlView.getWidth();
                vTopHeight = getTitlebar().getHeight();
                vTopWidth = getTitlebar().getWidth();
            }
        }, delay);
    }

    @OnClick({R2.id.oil_location, R2.id.iv_back,R2.id.rl_order_form})
    public void onClick(View view) {
        if (R.id.oil_location == view.getId()) {
            mapView.moveToLatestLocation();
        } else if (R.id.iv_back == view.getId()) {
            finish();
        } else if (R.id.rl_order_form == view.getId()){
            // Refreshes the order state, then opens the order using the number held from the last
            // getRescueOrderFormingSuccess; the banner is visible only when that number was
            // present.
            request();
            ActivityLauncher.viewRescueOrderFormActivity(this,mRescueOrderFormBean.getData().getResuceOrderNo());
        }
    }

    @Override
    public void OnChange(boolean isShow, int distance) {
        // Shrinks the title bar as RescueView is dragged: height = headHeight - distance -
        // RouteInfoView.headHeight - vTopHeight, clamped to 0..vTopHeight. With headHeight 1000,
        // RouteInfoView.headHeight 300 and vTopHeight 120, a distance of 500 gives 80, and a
        // distance of 600 gives -20, which is clamped to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getTitlebar().getLayoutParams();
        params.height = (int) (headHeight - distance - RouteInfoView.headHeight - vTopHeight);
        if (params.height < 0) {
            params.height = 0;
        }
        if (params.height > vTopHeight) {
            params.height = (int) vTopHeight;
        }
        getTitlebar().setLayoutParams(params);
    }

    @Override
    public void OnAffirm(String vehicleNo, String vehicleType, String isCrane, String problemType) {
        this.mIsCrane = isCrane;
        this.mVehicleNo = vehicleNo;
        this.mVehicleType = vehicleType;
        this.mProblemType = problemType;
        String staffId = UserHelper.getInstance().getStaffId();
        // Checks run in order and stop at the first failure. Type "01" needs two addresses and a
        // mileage, type "02" needs the crane choice, and every type needs a vehicle type and a
        // problem type; the vehicle number is not checked.
        if (rescueType.equals("01") && rescueView.getAddressList().size() < 2) {
            ToastUtils.showLocalToast("您还未选择开始位置或者目的地");
        } else if (rescueType.equals("01") && mExpectMiles == null) {
            ToastUtils.showLocalToast("预计里程为空");
        } else if (rescueType.equals("02") && mIsCrane == null) {
            ToastUtils.showLocalToast("你还未选择是否需要吊车");
        } else if (mVehicleType == null) {
            ToastUtils.showLocalToast("你还未选择车辆型号");
        } else if (mProblemType == null){
            ToastUtils.showLocalToast("你还未选择故障位置");
        } else if (rescueType.equals("01")){
            mPresenter.getPredictMoney(staffId, resuceId, rescueType, mExpectMiles, null);
        } else if (rescueType.equals("02")) {
            mPresenter.getPredictMoney(staffId, resuceId, rescueType, null, mIsCrane);
        } else {
            mPresenter.getPredictMoney(staffId, resuceId, rescueType, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.RescueOrderForm messageEvent) {
        request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == WAY_ADDRESS) {
            GoingTripAddressBody goingTripAddressBody = (GoingTripAddressBody) data.getSerializableExtra("result_data");
            // Passed false, unlike the located fix, which passes isFirstAddress.
            rescueView.setBeginAddress(goingTripAddressBody, false);

            // Start and end points are split and the mileage queried only once RescueView holds
            // exactly two addresses. Beans without a local are skipped entirely; the others send
            // their local to the query and, when they carry an order, to a point list.
            if (rescueView.getAddressList() != null && rescueView.getAddressList().size() == 2) {
                List<String> list = new ArrayList<>();
                mStartLatLng.clear();
                mEndLatLng.clear();
                for (GoingTripAddressBody bean : rescueView.getAddressList()) {
                    if (bean.getLocal() != null) {
                        list.add(bean.getLocal());
                        if (!TextUtils.isEmpty(bean.getOrder())) {
                            if (bean.getOrder().equals("0")) {
                                NaviLatLng naviLatLng = LatLngUtils.getNaviLatLng(bean.getLocal());
                                mStartLatLng.add(naviLatLng);
                            } else {
                                NaviLatLng naviLatLng = LatLngUtils.getNaviLatLng(bean.getLocal());
                                mEndLatLng.add(naviLatLng);
                            }
                        }
                    }
                }
                // The result is stored as mExpectMiles by getQueryPredictMileageSuccess.
                mPresenter.getQueryPredictMileage(list);
            }
        }
    }

    @Override
    public void getLookRescueServiceSuccess(RescueServiceBean bean) {
        rescueView.setRescueServiceType(bean);
    }

    @Override
    public void getLookRescueServiceFailure(String s) {
        ToastUtils.showLocalToast(s);
    }

    @Override
    public void getAllocationCarTypeSuccess(CarInfoBean bean) {
        rescueView.setCarInfoData(bean);
    }

    @Override
    public void getAllocationCarTypeFailure(String s) {
        ToastUtils.showLocalToast(s);
    }

    @Override
    public void getRescueOrderFormingSuccess(OrderFormDetailBody bean) {
        // Stored even when it carries no order number, because the banner click reads it.
        mRescueOrderFormBean = bean;
        if (bean.getData() != null && bean.getData().getResuceOrderNo() != null) {
            rlOrderForm.setVisibility(View.VISIBLE);
        } else {
            rlOrderForm.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRescueOrderFormingFailure(String s) {
        ToastUtils.showLocalToast(s);
    }

    @Override
    public void getQueryPredictMileageSuccess(String data) {
        mExpectMiles = data;
    }

    @Override
    public void getQueryPredictMileageFailure(String s) {
        ToastUtils.showLocalToast(s);
    }

    @Override
    public void getPredictMoneySuccess(PredictMoneyBean bean) {
        // Addresses at index 0 and 1 become start and end; a missing one leaves its pair null.
        String startAddress = null;
        String startDetail = null;
        String endAddress = null;
        String endDetail = null;
        mPredictMoneyBean = bean;
        if (rescueView.getAddressList().size() > 0) {
            startDetail = rescueView.getAddressList().get(0).getDetailAddress();
            startAddress = rescueView.getAddressList().get(0).getAddress();
        }
        if (rescueView.getAddressList().size() > 1) {
            endDetail = rescueView.getAddressList().get(1).getDetailAddress();
            endAddress = rescueView.getAddressList().get(1).getAddress();
        }

        // Both launches pass the same fields, except that only type "01" forwards the end points.
        if (!TextUtils.isEmpty(rescueType) && rescueType.equals("01")) {
            ActivityLauncher.viewWayRescueTwiceActivity(this,
                    mPredictMoneyBean.getData(), mExpectMiles, rescueType, startDetail, endDetail,
                    mVehicleNo, mVehicleType, mProblemType, mIsCrane, mStartLatLng, mEndLatLng, startAddress, endAddress);
        } else {
            ActivityLauncher.viewWayRescueTwiceActivity(this,
                    mPredictMoneyBean.getData(), mExpectMiles, rescueType, startDetail, endDetail,
                    mVehicleNo, mVehicleType, mProblemType, mIsCrane, mStartLatLng, null, startAddress, endAddress);
        }

    }

    @Override
    public void getPredictMoneyFailure(String s) {
        ToastUtils.showLocalToast(s);
    }

    @Override
    public void getStartRescueSuccess(RescueOrderFormBean bean) {
        // The progress dialog is dismissed on both success and failure.
        hideProgressDialog();
        // Opens the order detail only when the response carries a non-empty order number.
        if (bean != null && !TextUtils.isEmpty(bean.getData().getResuceOrderNo())) {
            ActivityLauncher.viewRescueOrderFormActivity(this, bean.getData().getResuceOrderNo());
        }
    }

    @Override
    public void getStartRescueFailure(String s) {
        hideProgressDialog();
        ToastUtils.showLocalToast(s);
    }

    @Override
    protected void onDestroy() {
        // A client still present here never delivered a fix, since onLocationChanged releases it
        // after the first one.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
