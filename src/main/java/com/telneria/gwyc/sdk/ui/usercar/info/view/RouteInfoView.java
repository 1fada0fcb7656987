/*
 * Shows one company-car trip in a draggable bottom panel: route times and mileage, vehicle, lease
 * fees, passengers, photos, fee bills, reimbursement state and a bar of action buttons chosen from
 * the trip's statuses. setData stores the task flag and calls setView, which copies the route,
 * apply and detail beans into fields and fills every section; it then calls showBw, showBtn4IsEdit
 * and showBtn/initBtn, which read those same fields. Button clicks go to the inner BtnClick
 * listener, which reads the fields at click time and either launches navigation or web pages,
 * opens dialogs, or ends the route through a fresh location fix and a network call. Touch dispatch
 * resizes the nested scroll area by drag, and ViewAsyncTask animates it; every height change is
 * reported to the host through Callback.OnChange. setView must run before any click handler, since
 * most handlers read routeBean, applyBean or routeDetailBean without a null check.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.entity.body.EndRouteBillBody;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.UseCarModel;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RestRouteShowActivity;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.pup.CheckApply;
import com.telneria.gwyc.sdk.ui.usercar.info.GwycSdkRouteInfoActivity;
import com.telneria.gwyc.sdk.ui.usercar.info.adapter.BwAdapter;
import com.telneria.gwyc.sdk.ui.usercar.info.adapter.EmpAdapter;
import com.telneria.gwyc.sdk.ui.usercar.info.adapter.RouteSubAdapter;
import com.telneria.gwyc.sdk.ui.usercar.info.adapter.UserInfoReimAdapter;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.ui.usercar.viewtask.ViewAsyncTask;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.CompileRefundMileageDialog;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.EndRouteDialog;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ViewAsyncTask.CallBack so that heights from a running animation (updateCallBack) and
 * its final height (endCallBack) reach the host through the same OnChange path as drag heights.
 */
public class RouteInfoView extends RelativeLayout implements ViewAsyncTask.CallBack {

    @BindView(R2.id.view_route_info_iv_car)
    ImageView viewRouteInfoIvCar;
    @BindView(R2.id.view_route_info_iv_status)
    ImageView viewRouteInfoIvStatus;
    @BindView(R2.id.info_container)
    View infoContainer;
    @BindView(R2.id.view_route_info_tv_car_name)
    TextView viewRouteInfoTvCarName;
    @BindView(R2.id.view_route_info_tv_car_number)
    TextView viewRouteInfoTvCarNumber;
    @BindView(R2.id.view_route_info_tv_car_fee)
    TextView viewRouteInfoTvCarFee;
    @BindView(R2.id.view_route_info_tv_reason)
    TextView viewRouteInfoTvReason;
    @BindView(R2.id.view_route_info_tv_reason_detail)
    TextView viewRouteInfoTvReasonDetail;
    @BindView(R2.id.view_route_info_ll_reason_detail)
    LinearLayout viewRouteInfoLlReasonDetail;
    @BindView(R2.id.view_route_info_tv_starttime)
    TextView viewRouteInfoTvStarttime;
    @BindView(R2.id.view_route_info_tv_endtime)
    TextView viewRouteInfoTvEndtime;
    @BindView(R2.id.view_route_info_tv_all_fee)
    TextView viewRouteInfoTvAllFee;
    @BindView(R2.id.view_route_info_tv_all_lengh)
    TextView viewRouteInfoTvAllLengh;
    @BindView(R2.id.view_route_info_rv_emp)
    RecyclerView viewRouteInfoRvEmp;
    @BindView(R2.id.view_route_info_rv_img)
    RecyclerView viewRouteInfoRvImg;
    @BindView(R2.id.view_route_info_rv_route)
    RecyclerView viewRouteInfoRvRoute;
    @BindView(R2.id.view_route_info_tv_cost)
    TextView viewRouteInfoTvCost;

    @BindView(R2.id.view_route_info_btn_info)
    TextView viewRouteInfoBtnInfo;
    @BindView(R2.id.view_route_info_ll_head)
    View viewRouteInfollHead;
    @BindView(R2.id.view_route_info_btn_edit_route_cancle)
    TextView viewRouteInfoBtnEditRouteCancle;
    @BindView(R2.id.view_route_info_btn_edit_route_done)
    TextView viewRouteInfoBtnEditRouteDone;
    @BindView(R2.id.view_route_info_btn_edit_route)
    TextView viewRouteInfoBtnEditRoute;
    /**
     * Filled by the one-shot fix from locationClient1; amendRouteShow later overwrites its
     * coordinates and POI name with the route's expected start and passes this same object on as
     * the navigation origin.
     */
    private Location mAmapLocation;//当前高德地图位置信息
    @BindView(R2.id.vBtn)
    View vBtn;
    @BindView(R2.id.view_route_info_sc)
    RouteInfoNestedScrollView viewRouteInfoSc;
    @BindView(R2.id.v_sub_route)
    View vSubRoute;
    @BindView(R2.id.v_reim)
    View vReim;
    @BindView(R2.id.vCarInfo)
    View vCarInfo;
    @BindView(R2.id.vEmp)
    View vEmp;
    @BindView(R2.id.vReason)
    View vReason;
    /**
     * Static, so every instance shares these values; initHW writes headHeight and displayWidth,
     * and stopRvRouteView reads headHeight to compute the snap threshold.
     */
    public static float displayWidth;
    public static float headHeight;
    public static float scDisplayWidth;
    public static float scDisplayHeight;
    /**
     * Set by initHW once the header has been measured; the range runs from 0 to the screen height
     * minus the header height.
     */
    public int scRouteMinHeight;
    public int scRouteMaxHeight;
    public static float vTopWidth;
    public static float vTopHeight;
    private EmpAdapter empAdapter;
    private UserInfoReimAdapter imgAdapter;
    private RouteSubAdapter routeAdapter;
    /**
     * Computed in setView from the apply status and match flag; showBtn4IsEdit shows the
     * edit-sub-route button only while this is true.
     */
    private boolean isCanWrite = false;
    private DataRouteInfo.DataBean info;
    private DataRouteInfo.DataBean.RouteBean routeBean;
    private DataRouteInfo.DataBean.RouteApplyBean applyBean;
    private ToWeb toWeb;
    /**
     * Recomputed on every ACTION_DOWN from the scroll area's current height: positive or negative
     * (MATCH_PARENT/WRAP_CONTENT) counts as shown, 0 counts as hidden.
     */
    private int status = 0;//0 隐藏   1 显示
    public static final int STATUS_HIDE = 0;//0 隐藏   1 显示
    public static final int STATUS_SHOW = 1;//0 隐藏   1 显示
    private OnClickCallBack mOnClickCallback;
    private OnClickImageCallBack mOnClickImageCallBack;
    private ApprovalRouteBean.ApprovalBean.RouteData approvalData;
    private Callback callback;
    /**
     * Baseline Y for drag resizing; set on ACTION_DOWN and advanced to the latest Y inside
     * resetScView.
     */
    private float startY;
    private Context mContext;
    private DataRouteInfo.DataBean.RouteDetailBean routeDetailBean;
    /**
     * One listener shared by all action buttons; reset attaches it to each entry of tvs. It also
     * keeps the context and route from the last end attempt so end(logo) can finish that attempt
     * after the photo step.
     */
    private BtnClick btn = new BtnClick();
    @BindView(R2.id.ll_bw)
    LinearLayout llBw;
    @BindView(R2.id.rv_bw)
    RecyclerView rvBw;
    private BwAdapter bwAdapter;
    @BindView(R2.id.tc_amend_route)
    TextView tcAmendRoute;
    @BindView(R2.id.tv_compile_mileage)
    TextView tvCompileMileage;
    /**
     * Car picture URL kept from setView; tapping the car image opens it through
     * mOnClickImageCallBack, and an empty value makes the tap do nothing.
     */
    private String myBitmap;
    /**
     * On-car and off-car photo URLs, set only when both exist; each photo tap opens its own URL as
     * a one-image list.
     */
    private String photo1, photo2;
    @BindView(R2.id.iv_photo_1)
    ImageView ivPhoto1;
    @BindView(R2.id.iv_photo_2)
    ImageView ivPhoto2;
    @BindView(R2.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R2.id.tv_photo_begin_time)
    TextView tvPhotoBeginTime;
    @BindView(R2.id.tv_photo_end_time)
    TextView tvPhotoEndTime;
    /**
     * Y and time of the previous touch event; on release they give the fling speed passed to
     * stopRvRouteView.
     */
    private float lastY;
    private long lastTime;
    /**
     * Task flag from setData: "1" hides the amend-mileage, void and voided buttons; any non-empty
     * value hides the passenger section. It is also forwarded to checkApply and to the
     * reimbursement page URL.
     */
    private String mIsTask;
    @BindView(R2.id.tv_no_people)
    TextView tvNoPeople;
    @BindView(R2.id.rl_payment_refund)
    RelativeLayout rlPaymentRefund;
    @BindView(R2.id.tv_payment_refund)
    TextView tvPaymentRefund;
    /**
     * locationClient1 serves amendRouteShow's origin; locationClient2 gets the end-of-route
     * position. Both are stopped and destroyed when the view is detached.
     */
    private ILocationClient locationClient1;
    private ILocationClient locationClient2;

    /**
     * Inflates the layout without a root and adds it as this view's single child; ButterKnife
     * binds against that inflated tree. Adapters start with null data until setData runs, a
     * location fix starts at once, and the header is measured after a delay.
     */
    public RouteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_route_info, null);
        ButterKnife.bind(this, inflate);
        mContext = context;
        toWeb = ToWeb.getIntece();
        empAdapter = new EmpAdapter(context, null);
        viewRouteInfoRvEmp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewRouteInfoRvEmp.setAdapter(empAdapter);

        imgAdapter = new UserInfoReimAdapter(context, null);
        viewRouteInfoRvImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewRouteInfoRvImg.setAdapter(imgAdapter);


        routeAdapter = new RouteSubAdapter(context, null);
        viewRouteInfoRvRoute.setLayoutManager(new LinearLayoutManager(context));
        viewRouteInfoRvRoute.setAdapter(routeAdapter);
        bwAdapter = new BwAdapter();
        rvBw.setLayoutManager(new LinearLayoutManager(context));
        rvBw.setAdapter(bwAdapter);


        // The scroll area starts at height 0, which the next ACTION_DOWN reads as the hidden
        // state.
        LinearLayout.LayoutParams scParames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        viewRouteInfoSc.setLayoutParams(scParames);

        // Fee-bill image taps are forwarded with the adapter's list and position;
        // setOnClickImageListenerCallBack must have been called first, because the callback is
        // used without a null check.
        imgAdapter.setOnClickUserInfoImageListener(new UserInfoReimAdapter.OnClickUserInfoImage() {
            @Override
            public void onClickUserInfo(List<String> imglist, int position, int pic_cnt) {
                mOnClickImageCallBack.onClickImage(imglist, position, pic_cnt);
            }
        });

        addView(inflate);
        location();
        initHW();

    }

    /**
     * Requests a single fix: success and failure both stop the client, so mAmapLocation keeps the
     * first fix until the view is attached again. The failure toast "操作失败，请重试" (operation failed,
     * try again) appears only when location services and both location permissions are on, so a
     * missing permission produces no toast here.
     */
    private void location() {
        locationClient1 = LocationClientFactory.create(MapType.AMap);
        locationClient1.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location amapLocation) {
                if (null != amapLocation) {
                    mAmapLocation = amapLocation;
                } else {
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位失败，请重试");
                }
                if (locationClient1 != null) {
                    locationClient1.stop();
                }
            }

            @Override
            public void onLocationFailed(String message) {
                if (getContext() != null) {
                    if ((SystemUtils.checkLocationOpenStatus(getContext()) && SystemUtils.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) && SystemUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ToastUtils.showToast("操作失败，请重试");
                    }
                }
                if (locationClient1 != null) {
                    locationClient1.stop();
                }
            }
        });
        locationClient1.init(1, 5000, true, true);
        locationClient1.start();
    }

    /**
     * Restarts both clients on reattach so a new fix replaces the stored location.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (locationClient1 != null) {
            locationClient1.start();
        }
        if (locationClient2 != null) {
            locationClient2.start();
        }
    }

    /**
     * Stops and releases both clients so no location callbacks reach a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != locationClient1) {
            locationClient1.stop();
            locationClient1.onDestroy();
        }
        if (null != locationClient2) {
            locationClient2.stop();
            locationClient2.onDestroy();
        }
    }

    /**
     * mIsTask is stored before setView because setView, showBtn4IsEdit and initBtn all read it. A
     * null bean is ignored and the previous content stays on screen.
     */
    public void setData(DataRouteInfo.DataBean data, String isTask) {
        mIsTask = isTask;
        setView(data);
    }

    /**
     * Returns the last non-null bean passed to setData, or null before the first one.
     */
    public DataRouteInfo.DataBean getData() {
        return info;
    }

    /**
     * Fills the panel from one trip bean. The route, detail and apply fields are assigned first
     * because the helper methods called at the end read them. From the reimbursement block onward
     * the route bean is dereferenced without a check, so data passed in must carry a route.
     */
    private void setView(DataRouteInfo.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        info = dataBean;
        List<DataRouteInfo.DataBean.RouteSubBean> routeSub = dataBean.getRouteSub();
        List<DataRouteInfo.DataBean.RouteFeeBillBean> routeFeeBill = dataBean.getRouteFeeBill();
        routeBean = dataBean.getRoute();
        routeDetailBean = dataBean.getRouteDetail();
        applyBean = dataBean.getRouteApply();
        List<DataRouteInfo.DataBean.RoutePassengerBean> routePassenger = dataBean.getRoutePassenger();
        // Kept for amendRouteShow, which takes the last end record as the destination.
        routeEnd = dataBean.getRouteEnd();
        if (applyBean != null) {
            // The photo row is shown only when both the on-car and off-car pictures exist; a
            // single picture leaves the row hidden.
            if (applyBean.getGetOffCarPic() != null && applyBean.getGetOnCarPic() != null) {
                llPhoto.setVisibility(View.VISIBLE);
                tvPhotoBeginTime.setText(applyBean.getGetOnCarTime());
                tvPhotoEndTime.setText(applyBean.getGetOffCarTime());
                Glide.with(mContext).load(applyBean.getGetOnCarPic()).into(ivPhoto1);
                Glide.with(mContext).load(applyBean.getGetOffCarPic()).into(ivPhoto2);
                photo1 = applyBean.getGetOnCarPic();
                photo2 = applyBean.getGetOffCarPic();
            } else {
                llPhoto.setVisibility(View.GONE);
            }
            // Lease cars show a unit price, and for per-kilometre pricing on ended routes a total
            // fee; non-lease cars hide both lines.
            if (applyBean.isLeaseCar()) {
                viewRouteInfoTvCarFee.setVisibility(View.VISIBLE);
                if (routeDetailBean != null) {
                    // rentalFeeUnit：1.公里 2.天 3.次
                    String unit = "";
                    if ("1".equals(routeDetailBean.getRentalFeeUnit())) {
                        unit = "元/公里";
                        // A total is shown only for per-kilometre pricing when the route status is
                        // "4", which the time block marks as ended. For unit "2" or "3" this
                        // method never touches the total line, so it keeps its earlier visibility.
                        if (!TextUtils.isEmpty(routeDetailBean.getRentalByKilometreFee()) && "4".equals(routeBean.getRouteStatus())) {
                            //修正里程的行程特殊处理 修正里程*单价
                            if ("4".equals(routeBean.getRouteType())) {
                                String rentalAvgFee = routeDetailBean.getRentalAvgFee();
                                String repairRoad = routeDetailBean.getRepairRoad();
                                if (!TextUtils.isEmpty(rentalAvgFee) && !TextUtils.isEmpty(repairRoad)) {
                                    // Corrected-mileage routes compute the total as unit price
                                    // times corrected mileage. Example: average fee "2.5" and
                                    // repair road "40" give 100.0, formatted by
                                    // StringUtils.formatDecimal. If either string is empty,
                                    // nothing is written.
                                    String result = StringUtils.formatDecimal(Double.valueOf(rentalAvgFee) * Double.valueOf(repairRoad));
                                    viewRouteInfoTvAllFee.setText("费用总额:" + result + " 元");
                                    viewRouteInfoTvAllFee.setVisibility(VISIBLE);
                                }
                            } else {
                                viewRouteInfoTvAllFee.setVisibility(View.VISIBLE);
                                viewRouteInfoTvAllFee.setText("费用总额:" + routeDetailBean.getRentalByKilometreFee() + " 元");
                            }
                        } else {
                            viewRouteInfoTvAllFee.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(routeDetailBean.getRentalFeeUnit())) {
                        unit = "元/日";
                    } else if ("3".equals(routeDetailBean.getRentalFeeUnit())) {
                        unit = "元/次";
                    }
                    // The unit-price line is hidden when the unit is "0" or the average fee is
                    // empty; otherwise it reads, for example, "租赁单价:3 元/公里".
                    if (!TextUtils.isEmpty(routeDetailBean.getRentalAvgFee())) {
                        if ("0".equals(routeDetailBean.getRentalFeeUnit())) {
                            viewRouteInfoTvCarFee.setVisibility(View.GONE);
                        } else {
                            viewRouteInfoTvCarFee.setVisibility(View.VISIBLE);
                            viewRouteInfoTvCarFee.setText("租赁单价:" + routeDetailBean.getRentalAvgFee() + " " + unit);
                        }
                    } else {
                        viewRouteInfoTvCarFee.setVisibility(View.GONE);
                    }
                }
            } else {
                viewRouteInfoTvCarFee.setVisibility(View.GONE);
                viewRouteInfoTvAllFee.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(applyBean.getCarPurpose())) {
                viewRouteInfoTvReason.setText(applyBean.getCarPurpose());
            } else {
                viewRouteInfoTvReason.setText("无");
            }

            if (!TextUtils.isEmpty(applyBean.getCarPurposeRemark())) {
                viewRouteInfoLlReasonDetail.setVisibility(View.VISIBLE);
                viewRouteInfoTvReasonDetail.setText(applyBean.getCarPurposeRemark());
            } else {
                viewRouteInfoTvReasonDetail.setText("无");
                viewRouteInfoLlReasonDetail.setVisibility(View.GONE);
            }

            // Expense status sets the stamp icon: "5" approved, "3" or "6" refused, "1" or "2"
            // pending; any other value clears the image with resource 0.
            if ("5".equals(routeBean.getExpenseStatus())) {
                viewRouteInfoIvStatus.setImageResource(R.mipmap.gwycsdk_route_info_apply_status_approvaled);
            } else if ("6".equals(routeBean.getExpenseStatus()) || "3".equals(routeBean.getExpenseStatus())) {
                viewRouteInfoIvStatus.setImageResource(R.mipmap.gwycsdk_route_info_apply_status_refuse);
            } else if ("2".equals(routeBean.getExpenseStatus()) || "1".equals(routeBean.getExpenseStatus())) {
                viewRouteInfoIvStatus.setImageResource(R.mipmap.gwycsdk_route_info_apply_status_unapproval);
            } else {
                viewRouteInfoIvStatus.setImageResource(0);
            }


            if (TextUtils.isEmpty(applyBean.getCarPurpose())) {
                vReason.setVisibility(View.GONE);
            } else {
                vReason.setVisibility(View.VISIBLE);
            }
            // The vehicle section is shown only when a car-info id exists. Glide shows the default
            // car drawable while loading, for a null URL and on failure, and thumbnail(0.5f) first
            // loads a half-size image.
            if (TextUtils.isEmpty(applyBean.getCarInfoId())) {
                vCarInfo.setVisibility(View.GONE);
            } else {
                vCarInfo.setVisibility(View.VISIBLE);
                viewRouteInfoTvCarName.setText(applyBean.getCarTypeName());
                viewRouteInfoTvCarNumber.setText(applyBean.getCarPlate());
                RequestOptions myOptions = new RequestOptions().placeholder(R.drawable.gwycsdk_car_img_defult)
                        .fallback(R.drawable.gwycsdk_car_img_defult)
                        .error(R.drawable.gwycsdk_car_img_defult);
                Glide.with(getContext())
                        .load(applyBean.getCarPic())
                        .thumbnail(0.5f)
                        .apply(myOptions)
                        .into(viewRouteInfoIvCar);
                myBitmap = applyBean.getCarPic();
            }
        }
        // Reimbursement mileage appears for expense statuses "0", "1", "3" and "4", preferring the
        // edited expense road over the recorded run road. Example: expenseRoad empty and runRoad
        // "12.3" give "报销里程：12.3km".
        if (routeDetailBean != null && ("0".equals(routeBean.getExpenseStatus()) || "1".equals(routeBean.getExpenseStatus()) || "3".equals(routeBean.getExpenseStatus()) || "4".equals(routeBean.getExpenseStatus()))) {
            rlPaymentRefund.setVisibility(VISIBLE);

            String runRoad = "";
            if (TextUtils.isEmpty(routeDetailBean.getExpenseRoad())) {
                runRoad = routeDetailBean.getRunRoad();
            } else {
                runRoad = routeDetailBean.getExpenseRoad();
            }
            tvPaymentRefund.setText("报销里程：" + runRoad + "km");
        } else {
            rlPaymentRefund.setVisibility(View.GONE);
        }
        if (routeDetailBean != null) {
            // Because && binds tighter than ||, this reads as (status "5" and type not "1") or
            // type "3". Type "3" always shows the expected distance, type "4" shows the corrected
            // mileage unless status is "5", and type "1" with status "5" falls through to the run
            // road.
            if ("5".equals(routeBean.getRouteStatus()) && !"1".equals(routeBean.getRouteType()) || "3".equals(routeBean.getRouteType())) {
                viewRouteInfoTvAllLengh.setText("总里程：" + routeDetailBean.getExpectPredis() + "km");
            } else if ("4".equals(routeBean.getRouteType())) {
                viewRouteInfoTvAllLengh.setText("总里程：" + routeDetailBean.getRepairRoad() + "km");
            } else {
                viewRouteInfoTvAllLengh.setText("总里程：" + routeDetailBean.getRunRoad() + "km");
            }
        }

        // Times are picked by route status. "1" shows the expected start and end. "2" shows the
        // actual start and expected end, "3" the actual start and stop time, "4" the actual start
        // and end. "5" shows the expected start with the actual end for type "1" and the expected
        // end otherwise. Other statuses, or a formatting exception, leave the previous text.
        try {
            if (routeBean != null) {
                if ("1".equals(routeBean.getRouteStatus())) {//未开始
                    viewRouteInfoTvStarttime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getExpectStartTime()));
                    viewRouteInfoTvEndtime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getExpectEndTime()));
                } else if ("2".equals(routeBean.getRouteStatus()) || "3".equals(routeBean.getRouteStatus())) {//暂停 继续
                    viewRouteInfoTvStarttime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getStartTime()));
                    if ("2".equals(routeBean.getRouteStatus())) {
                        viewRouteInfoTvEndtime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getExpectEndTime()));
                    } else {
                        viewRouteInfoTvEndtime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getStopTime()));
                    }
                } else if ("4".equals(routeBean.getRouteStatus())) {//结束
                    viewRouteInfoTvStarttime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getStartTime()));
                    viewRouteInfoTvEndtime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getEndTime()));
                } else if ("5".equals(routeBean.getRouteStatus())) {//已记录，没开始
                    viewRouteInfoTvStarttime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getExpectStartTime()));
                    if ("1".equals(routeBean.getRouteType())) {//单程记录
                        viewRouteInfoTvEndtime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getEndTime()));
                    } else {
                        viewRouteInfoTvEndtime.setText(FormatDataUtil.dateFormatDATE_MDHM(routeBean.getExpectEndTime()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no fee bills the cost label reads "暂无" (none) in grey; otherwise it reads "费用"
        // (fees) in the dark colour.
        if (routeFeeBill == null || routeFeeBill.size() == 0) {
            viewRouteInfoTvCost.setText("暂无");
            viewRouteInfoTvCost.setTextColor(getResources().getColor(R.color.gwycsdk_color_858b9c));
        } else {
            viewRouteInfoTvCost.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
            viewRouteInfoTvCost.setText("费用");
        }

        // With applyBean present, needs non-null apply status and isMatch. Editing is blocked only while
        // the application is under approval or approved and a match exists (isMatch not "0").
        if (applyBean != null && (applyBean.getApplyStatus().equals("1") || applyBean.getApplyStatus().equals("2"))) {//审批中 或者 审批通过
            if (!applyBean.getIsMatch().equals("0")) {
                //已匹配 此界面不可更改车辆信息
                isCanWrite = false;
            } else {
                isCanWrite = true;
            }
        } else {
            isCanWrite = true;
        }

        if ("3".equals(routeBean.getRouteType())) {
            vSubRoute.setVisibility(View.VISIBLE);
            List<DataRouteInfo.DataBean.RouteSubBean> list = new ArrayList<>();
            DataRouteInfo.DataBean.RouteSubBean bean = new DataRouteInfo.DataBean.RouteSubBean();
            bean.setEndAddress(routeBean.getEndAddress());
            bean.setEndTime(routeBean.getEndTime());
            bean.setExpectEndAddress(routeBean.getExpectEndAddress());
            bean.setStartAddress(routeBean.getStartAddress());
            bean.setStartTime(routeBean.getStartTime());
            if (routeDetailBean != null) {
                bean.setPredis(String.valueOf(routeDetailBean.getExpectPredis()));
            }
            list.add(bean);
        } else {
            // For types other than "3" the sub-route section stays visible, and a tip "暂无行程信息" (no
            // route info) appears when there are neither sub-routes nor expected locations.
            if ((routeSub != null && routeSub.size() != 0) || (info.getExpectLocation() != null && info.getExpectLocation().size() != 0)) {
                vSubRoute.setVisibility(View.VISIBLE);
            } else {
                vSubRoute.setVisibility(View.VISIBLE);
                TipUtils.showTip(getContext(), "暂无行程信息");
            }
        }
        // The reimbursement section is hidden for expense status "0" and for "10", which initBtn
        // labels as needing no reimbursement.
        if ("0".equals(routeBean.getExpenseStatus()) || "10".equals(routeBean.getExpenseStatus())) {
            vReim.setVisibility(View.GONE);
        } else {
            vReim.setVisibility(View.VISIBLE);
        }
        // Drafts (apply status "0") hide the passenger section. Otherwise it shows either the
        // passenger list or the "no people" text, and a non-empty task flag then hides the whole
        // section.
        if (applyBean != null && "0".equals(applyBean.getApplyStatus())) {//暂存
            vEmp.setVisibility(View.GONE);
        } else {
            if (routePassenger == null || routePassenger.size() == 0) {
                vEmp.setVisibility(View.VISIBLE);
                tvNoPeople.setVisibility(View.VISIBLE);
                viewRouteInfoRvEmp.setVisibility(View.GONE);
            } else {
                vEmp.setVisibility(View.VISIBLE);
                tvNoPeople.setVisibility(View.GONE);
                viewRouteInfoRvEmp.setVisibility(View.VISIBLE);
            }

        }
        if (!TextUtils.isEmpty(mIsTask)) {
            vEmp.setVisibility(View.GONE);
        }
        // The adapters are filled before the button helpers run because showBtn4IsEdit reads
        // routeAdapter.getDataSize() to decide whether editing sub-routes is offered.
        imgAdapter.setData(routeFeeBill);
        empAdapter.setData(routePassenger);
        routeAdapter.setRouteData(dataBean);
        showBw();
        showBtn4IsEdit();
        showBtn();
    }

    /**
     * The memo section is shown with its adapter data only when the bean carries a memo; it is
     * hidden otherwise.
     */
    private void showBw() {
        DataRouteInfo.DataBean.MemoBean memo = info.getMemo();
        if (memo != null) {
            llBw.setVisibility(VISIBLE);
            bwAdapter.setData(memo);
        } else {
            llBw.setVisibility(GONE);
        }
    }

    /**
     * Updates both the model and the label so the next mileage dialog opens with the new value; it
     * requires a trip whose detail bean was present in setView.
     */
    public void setRefundMileage(String count) {
        routeDetailBean.setExpenseRoad(count);
        tvPaymentRefund.setText("报销里程：" + count + "km");
    }

    /**
     * Stored only to be handed to CheckApply when a re-apply or submit-query button is tapped.
     */
    public void setApprovalData(ApprovalRouteBean.ApprovalBean.RouteData data) {
        approvalData = data;
    }

    /**
     * ButterKnife binds through R2 ids while the branches compare against R ids; both name the
     * same resources, so each branch matches one listed view.
     */
    @OnClick({R2.id.view_route_info_btn_edit_route_done, R2.id.view_route_info_btn_edit_route_cancle, R2.id.view_route_info_btn_edit_route, R2.id.view_route_info_btn_info, R2.id.view_route_info_tv_bw, R2.id.view_route_info_iv_car, R2.id.iv_photo_1, R2.id.iv_photo_2, R2.id.tc_amend_route,R2.id.tv_compile_mileage})
    public void onViewClicked(View view) {
        if (R.id.view_route_info_tv_bw == view.getId()) {
            if (info == null || info.getRoute() == null) {
                return;
            }
            ActivityLauncher.viewEndRouteRecordActivity(view.getContext(), info.getRoute().getId());
        } else if (R.id.view_route_info_btn_edit_route_done == view.getId()) {
            routeAdapter.setEdit(false);
            showBtn4IsEdit();
            if (callback != null) {
                if (info != null && info.getRoute() != null) {
                    callback.deleteSubRoute(info.getRoute().getId(), routeAdapter.getSubRouteIds());
                }
            }
            routeAdapter.notifyDataSetChanged();
        } else if (R.id.view_route_info_btn_edit_route_cancle == view.getId()) {
            routeAdapter.setEdit(false);
            routeAdapter.setDataPre();
            showBtn4IsEdit();
        } else if (R.id.view_route_info_btn_edit_route == view.getId()) {
            routeAdapter.setEdit(true);
            showBtn4IsEdit();
            routeAdapter.notifyDataSetChanged();
        } else if (R.id.view_route_info_btn_info == view.getId()) {
            if (info.getRoute() != null) {
                String expenseId = info.getRoute().getExpenseId();
                if (!TextUtils.isEmpty(expenseId)) {
                    ActivityLauncher.viewH5WebActivity(getContext(), HttpConfig.H5Url.reimbursementCancle(expenseId));
                    return;
                }
            }
            ToastUtils.showToast("报销id为null");
        } else if (R.id.view_route_info_iv_car == view.getId()) {
            if (TextUtils.isEmpty(myBitmap)) {
                return;
            }
            List<String> imglist = new ArrayList<>();
            imglist.add(myBitmap);
            mOnClickImageCallBack.onClickImage(imglist, 0, 0);
        } else if (R.id.iv_photo_1 == view.getId()) {
            if (TextUtils.isEmpty(photo1)) {
                return;
            }
            List<String> imglist = new ArrayList<>();
            imglist.add(photo1);
            mOnClickImageCallBack.onClickImage(imglist, 0, 0);
        } else if (R.id.iv_photo_2 == view.getId()) {
            if (TextUtils.isEmpty(photo2)) {
                return;
            }
            List<String> imglist = new ArrayList<>();
            imglist.add(photo2);
            mOnClickImageCallBack.onClickImage(imglist, 0, 0);
        } else if (R.id.tc_amend_route == view.getId()) {//修正里程
            amendRouteShow();
        } else if (R.id.tv_compile_mileage == view.getId()) {//编辑报销里程
            // Both values are needed because the dialog's confirm action sends routeDetailBean's
            // route id to callback.compileMileage.
            if (callback == null || routeDetailBean == null) {
                return;
            }
            showCompileMileageDialog();
        }
    }

    private CompileRefundMileageDialog compileRefundMileageDialog;

    /**
     * Opens the mileage editor prefilled with the expense road, or the run road when that is
     * empty, matching the value shown in the row. Confirming sends the route id and the entered
     * value to the host and closes the dialog; the label changes only when setRefundMileage is
     * called.
     */
    private void showCompileMileageDialog() {
        CompileRefundMileageDialog.Builder dialogBuilder = new CompileRefundMileageDialog.Builder(mContext, new CompileRefundMileageDialog.OnClick() {
            @Override
            public void onAffirm(String refundMileage) {

                callback.compileMileage(routeDetailBean.getRouteId(), refundMileage);
                dismissCompileMileageDialog();
            }
        });
        dialogBuilder.setData(TextUtils.isEmpty(routeDetailBean.getExpenseRoad()) ? routeDetailBean.getRunRoad() : routeDetailBean.getExpenseRoad());
        compileRefundMileageDialog = dialogBuilder.create();
        compileRefundMileageDialog.show();

    }

    private void dismissCompileMileageDialog() {
        if (compileRefundMileageDialog != null) {
            compileRefundMileageDialog.dismiss();
        }
    }

    /**
     * Warns that a corrected track overwrites the current one. On confirm it starts navigation
     * from the route's expected start to the last end record's position with continue type "3".
     * The dialog stays open and nothing happens unless the expected start and at least one end
     * record exist.
     */
    private void amendRouteShow() {
        /*
         * 修正里程 点击事件
         * */
        TipUtils.showTip(
                mContext,
                "温馨提示",
                "如您认为系统记录的行程存在异常，可手动输入出发地、目的地生成新的轨迹，但会覆盖掉现有的轨迹，请谨慎操作。",
                "继续修正",
                true,
                new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        //以预计出发地为起点、最后一条结束记录的位置为目的地，进入续程页面
                        if (routeBean != null && routeBean.getExpectStartAddress() != null && routeBean.getExpectStartLocal() != null
                                && routeEnd != null && routeEnd.size() > 0) {
                            DataRouteInfo.DataBean.RouteEndBean routeEndBean = routeEnd.get(routeEnd.size() - 1);
                            if (!TextUtils.isEmpty(routeEndBean.getLocal())) {

                                // End records store position as "lat,lng"; index 0 becomes
                                // latitude and index 1 longitude. Example: "30.1,120.2" gives
                                // LatLng(30.1, 120.2).
                                String[] latlngSplit = routeEndBean.getLocal().split(",");

                                LatLng latLng = new LatLng(Double.valueOf(latlngSplit[0]),Double.valueOf(latlngSplit[1]));
                                Poi poi = new Poi(routeEndBean.getAddress(),latLng,null);
                                String[] split = routeBean.getExpectStartLocal().split(",");
                                // A fix from locationClient1 is needed only as a Location object
                                // to carry the start point; without one the toast "定位异常" (location
                                // error) appears and the dialog stays open.
                                if (mAmapLocation == null) {
                                    ToastUtils.showLocalToast("定位异常");
                                } else {
                                    // Overwrites the last device fix with the expected start, so
                                    // after this mAmapLocation no longer holds the device
                                    // position.
                                    mAmapLocation.setLatitude(Double.valueOf(split[0]));
                                    mAmapLocation.setLongitude(Double.valueOf(split[1]));
                                    mAmapLocation.setPoiName(routeBean.getExpectStartAddress());
                                    DataNaviBegin.DataBean naviBean = new DataNaviBegin.DataBean();
                                    naviBean.setRouteId(routeBean.getId());
                                    if (applyBean != null) {
                                        naviBean.setCarType(applyBean.getCarType());
                                    }
                                    CONTINUE_TYPE = "3";
                                    ActivityLauncher.viewRestRouteShowActivity(mContext, mAmapLocation, poi, CONTINUE_TYPE, naviBean, routeEnd);
                                    dialog.dismiss();
                                }
                            } else {
                                ToastUtils.showLocalToast("经纬度获取异常");
                            }
                        }
                    }
                }
        );
    }

    /**
     * 设置scView的高度
     *
     * @param height
     */
    public void setScHeight(int height) {
        // Replaces the layout params outright, so the given height (pixels) takes effect on the
        // next layout pass.
        LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        pr.height = height;
        viewRouteInfoSc.setLayoutParams(pr);
    }

    /**
     * 更新scView的高度
     *
     * @param moveY
     */
    private int resetScView(float moveY) {
        LinearLayout.LayoutParams pr = (LinearLayout.LayoutParams) viewRouteInfoSc.getLayoutParams();
        // startY moves to the current point after each step, so every move event adds only the
        // distance since the previous event. Example: height 300, startY 500, finger at 450 gives
        // 350. If the next event is also at 450, it stays 350.
        int scH = (int) (pr.height + startY - moveY);
        startY = moveY;

        if (scH > infoContainer.getHeight()) {
            scH = infoContainer.getHeight();
        }
        if (scH < 0) {
            scH = 0;
        }
        pr.height = scH;

        viewRouteInfoSc.setLayoutParams(pr);

        return pr.height;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Each ACTION_DOWN clears RouteInfoNestedScrollView.isTouch. While that flag is true, later
     * events skip the resize logic. Every path still calls super, so child views keep receiving
     * the events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            if (RouteInfoNestedScrollView.isTouch) {
                return super.dispatchTouchEvent(ev);
            }
        }
        int h;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RouteInfoNestedScrollView.isTouch = false;
                startY = ev.getY();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewRouteInfoSc.getLayoutParams();
                // MATCH_PARENT (-1) and WRAP_CONTENT (-2) both count as shown, since neither is a
                // collapsed height of 0.
                if (layoutParams.height > 0 || layoutParams.height <= -1) {
                    // 0 隐藏   1 显示
                    status = STATUS_SHOW;
                } else {
                    status = STATUS_HIDE;
                }
                lastTime = System.currentTimeMillis();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                h = resetScView(ev.getY());
                changeViewHeight(h);
                lastTime = System.currentTimeMillis();
                lastY = ev.getY();
                break;
            default:
                // 抬起、取消等其余事件
                h = resetScView(ev.getY());
                changeViewHeight(h);
                // Speed is the last step's distance times 5 over its elapsed milliseconds,
                // positive when the finger moved down. Example: 60 px in 100 ms gives 3.
                int speed = (int) ((ev.getY() - lastY) * 5 / (System.currentTimeMillis() - lastTime));
                stopRvRouteView(speed);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * isUP is true only from endCallBack when an animation finishes; drag steps and animation
     * steps report false.
     */
    private void changeViewHeight(boolean isUP, int h) {
        if (callback != null) {
            callback.OnChange(isUP, h);
        }
    }

    private void changeViewHeight(int h) {
        changeViewHeight(false, h);
    }


    /**
     * @param speed     速度
     * @param endHeight 目标高度
     */
    public void moveRvRouteView(int speed, int endHeight) {
        task = new ViewAsyncTask();
        task.setCallBack(this);
        task.setView(viewRouteInfoSc);
        task.setSpeed(speed);
        task.setEndHeight(endHeight);
        task.execute();
    }

    /**
     * Snaps to full height only when released near the top. Example: displayHeight 2000,
     * vTopHeight 100, headHeight 150 give a threshold of 1650, so a release at 1700 animates to
     * 1850; below the threshold the panel stays where it is.
     */
    private void stopRvRouteView(int speed) {
        if (viewRouteInfoSc.getHeight() > GwycSdkRouteInfoActivity.displayHeight - GwycSdkRouteInfoActivity.vTopHeight * 2f - headHeight) {
            moveRvRouteView(speed, (int) (GwycSdkRouteInfoActivity.displayHeight - headHeight));
        }
    }

    /**
     * Waits 200 ms so the header has been laid out. If it still measures 0 in either dimension,
     * the shared values stay as they were. The maximum uses RestRouteShowActivity's display
     * height, while stopRvRouteView uses GwycSdkRouteInfoActivity's.
     */
    private void initHW() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (0 != viewRouteInfollHead.getHeight() && 0 != viewRouteInfollHead.getWidth()) {
                    headHeight = viewRouteInfollHead.getHeight();
                    displayWidth = viewRouteInfollHead.getWidth();
                    scRouteMinHeight = 0;
                    scRouteMaxHeight = (int) (RestRouteShowActivity.displayHeight - headHeight);
                }
            }
        }, 200);
    }

    private ViewAsyncTask task;

    /**
     * Cancel and done show only while editing. Edit shows when not editing, with more than one
     * sub-route item and isCanWrite. The block below then overrides edit and sets amend-mileage;
     * when applyBean is null or any status string is empty, amend keeps its earlier visibility.
     */
    private void showBtn4IsEdit() {
        viewRouteInfoBtnEditRouteCancle.setVisibility(routeAdapter.isEdit() ? VISIBLE : GONE);
        viewRouteInfoBtnEditRouteDone.setVisibility(routeAdapter.isEdit() ? VISIBLE : GONE);
        viewRouteInfoBtnEditRoute.setVisibility(!routeAdapter.isEdit() && routeAdapter.getDataSize() > 1 && isCanWrite ? VISIBLE : GONE);
        if (applyBean != null && !TextUtils.isEmpty(applyBean.getApplyStatus()) && !TextUtils.isEmpty(routeBean.getRouteType()) && !TextUtils.isEmpty(applyBean.getIsMatch()) && !TextUtils.isEmpty(routeBean.getRouteStatus())) {
            // Example: approved apply "2", round-trip type "2", unmatched "0" and ended route "4"
            // show amend-mileage and hide edit; type "4" routes not in status "5" show amend while
            // the apply is draft, rejected or aborted.
            if (applyBean.getApplyStatus().equals("2") && routeBean.getRouteType().equals("2") && applyBean.getIsMatch().equals("0") && routeBean.getRouteStatus().equals("4")) {
                tcAmendRoute.setVisibility(VISIBLE);
                viewRouteInfoBtnEditRoute.setVisibility(GONE);
            } else if (routeBean.getRouteType().equals("4") && !"5".equals(routeBean.getRouteStatus()) && (applyBean.getApplyStatus().equals("0") || applyBean.getApplyStatus().equals("3") || applyBean.getApplyStatus().equals("4"))) {
                tcAmendRoute.setVisibility(VISIBLE);
                viewRouteInfoBtnEditRoute.setVisibility(GONE);
            } else if ("5".equals(routeBean.getRouteStatus())) {
                tcAmendRoute.setVisibility(GONE);
                viewRouteInfoBtnEditRoute.setVisibility(GONE);
            } else {
                tcAmendRoute.setVisibility(GONE);
            }
            if ("3".equals(routeBean.getRouteType()) || "4".equals(routeBean.getRouteType())) {
                viewRouteInfoBtnEditRoute.setVisibility(GONE);
            }
        }
        if ("1".equals(mIsTask)) {
            tcAmendRoute.setVisibility(GONE);
        }
    }

    @Override
    public void updateCallBack(Integer... h) {
        // Only the first value passed by the task is used as the height.
        changeViewHeight(h[0]);
    }

    @Override
    public void endCallBack(int h) {
        // The final height of an animation is reported with isUP set, which lets the host tell it
        // apart from intermediate heights.
        changeViewHeight(true, h);
    }

    /**
     * Implemented by the host. deleteSubRoute receives the route id and the adapter's id string,
     * cancelLation the route id from the void dialog, OnChange every panel height, and
     * compileMileage the route id with the entered mileage.
     */
    public interface Callback {
        void deleteSubRoute(String routeId, String subRouteIds);

        void cancelLation(String routeId);

        void OnChange(boolean isUp, int h);

        void compileMileage(String routeId, String refundMileage);
    }

    public void setOnClickListenerCallBack(OnClickCallBack callback) {
        mOnClickCallback = callback;
    }

    public void setOnClickImageListenerCallBack(OnClickImageCallBack callback) {
        mOnClickImageCallBack = callback;
    }

    private TextView[] tvs;
    @BindView(R2.id.item_list_approval_tv_status)
    TextView itemListApprovaltvStatus;
    @BindView(R2.id.item_list_approval_btn_cxbx)
    TextView itemListApprovalBtnCxbx;
    @BindView(R2.id.item_list_approval_btn_cxtjsq)
    TextView itemListApprovalBtnCxtjsq;
    @BindView(R2.id.item_list_approval_btn_bxbx)
    TextView itemListApprovalBtnBxbx;
    @BindView(R2.id.item_list_approval_btn_qbx)
    TextView itemListApprovalBtnQbx;
    @BindView(R2.id.item_list_approval_btn_qxbx)
    TextView itemListApprovalBtnQxbx;
    @BindView(R2.id.item_list_approval_btn_qxsq)
    TextView itemListApprovalBtnQxsq;
    @BindView(R2.id.item_list_approval_btn_zf)
    TextView itemListApprovalBtnZf;
    @BindView(R2.id.item_list_approval_btn_yzf)
    TextView itemListApprovalBtnYzf;
    @BindView(R2.id.item_list_approval_btn_tjsqcx)
    TextView itemListApprovalBtnTjsqcx;
    @BindView(R2.id.item_list_approval_btn_jsxc)
    TextView itemListApprovalBtnJsxc;
    @BindView(R2.id.item_list_approval_btn_ksxc)
    TextView itemListApprovalBtnKsxc;
    @BindView(R2.id.item_list_approval_btn_cxsq)
    TextView itemListApprovalBtnCxsq;
    /**
     * Static and shared by all instances; each start, continue or amend path assigns it just
     * before launching navigation.
     */
    private static String CONTINUE_TYPE = "3"; // 1 开始行程  2 继续行程  3 续程里程
    private List<DataRouteInfo.DataBean.RouteEndBean> routeEnd;
    @BindView(R2.id.item_list_approval_btn_jxxc)
    TextView itemListApprovalBtnJxxc;

    private void showBtn() {

        // The array order decides the highlight: setttingTvLastColorOrange styles the last visible
        // entry. Example: when continue and end route are both visible, continue comes later in
        // the array and is highlighted. The array is rebuilt before initBtn because reset does
        // nothing to buttons while tvs is null.
        tvs = new TextView[]{itemListApprovalBtnYzf, itemListApprovalBtnZf, itemListApprovalBtnQxbx, itemListApprovalBtnCxtjsq, itemListApprovalBtnBxbx, itemListApprovalBtnQbx, itemListApprovalBtnCxbx, itemListApprovalBtnTjsqcx, itemListApprovalBtnJsxc, itemListApprovalBtnJxxc, itemListApprovalBtnKsxc, itemListApprovalBtnQxsq, itemListApprovalBtnCxsq};

        initBtn();

    }

    /**
     * Finishes an end attempt after the photo step, with the picture reference as logo. It relies
     * on the context and route stored by an earlier isNeedImg call.
     */
    public void end(String logo) {
        btn.end(logo);
    }

    private EndRouteDialog endRouteDialog;

    /**
     * Builds the bill body with the route id, the corrected mileage via String.valueOf (12.0
     * becomes "12.0") and the fee formatted by StringUtils.formatDecimal; confirming only closes
     * the dialog.
     */
    private void showMileageDialog(Context context, String routeId, double repairRoad, double rentalByKilometreFee, String explain) {
        EndRouteDialog.Builder dialogBuilder = new EndRouteDialog.Builder(context, new EndRouteDialog.OnClick() {
            @Override
            public void affirm() {
                dismissMileageDialog();
            }
        });
        String rentalByKilometreFeeStr = StringUtils.formatDecimal(rentalByKilometreFee);
        dialogBuilder.setContentData(new EndRouteBillBody(routeId, String.valueOf(repairRoad), String.valueOf(rentalByKilometreFeeStr), explain));
        endRouteDialog = dialogBuilder.create();
        endRouteDialog.show();
    }


    private void dismissMileageDialog() {
        if (endRouteDialog != null) {
            endRouteDialog.dismiss();
        }
    }


    public interface OnClickCallBack {
        void onClick();
    }

    public interface OnClickImageCallBack {
        void onClickImage(List<String> imglist, int position, int pic_cnt);
    }

    /**
     * Works in layers. First the apply status may claim the buttons (isByMem), then void and
     * voided rules apply. Claimed buttons are highlighted and the method stops. Otherwise the
     * route status picks buttons, and only when it picks none does the expense status add its own
     * buttons or status text. Example: apply "3" on an ended one-way route shows re-apply and
     * void, and re-apply is highlighted.
     */
    private void initBtn() {
        reset();
        boolean isNoRun = true;
        boolean isByMem = false;
        if (applyBean != null) {//按申请单状态
            if ("0".equals(applyBean.getApplyStatus())) {//暂存
                isByMem = false;
            } else if ("1".equals(applyBean.getApplyStatus())) {//审批中-取消
                isByMem = true;
                itemListApprovalBtnQxsq.setVisibility(View.VISIBLE);
            } else if ("2".equals(applyBean.getApplyStatus()) && "0".equals(routeBean.getExpenseStatus()) && "1".equals(routeBean.getExpenseStatus())) {
                isByMem = true;
                itemListApprovalBtnKsxc.setVisibility(View.VISIBLE);
                //开始行程
            } else if ("3".equals(applyBean.getApplyStatus())) {//驳回-重新申请
                isByMem = true;
                itemListApprovalBtnCxsq.setVisibility(View.VISIBLE);
            } else if ("4".equals(applyBean.getApplyStatus())) {//中止-重新申请
                isByMem = true;
                itemListApprovalBtnCxsq.setVisibility(View.VISIBLE);
            }
        }
        // Recorded routes (status "5") never let the apply status claim the buttons and always
        // hide re-apply, even when an apply status above set it.
        if ("5".equals(routeBean.getRouteStatus())){//已记录行程的审批单
            isByMem = false;
            itemListApprovalBtnCxsq.setVisibility(View.GONE);
        }


        // Void visibility depends on route type. One-way routes need status "4" and a draft,
        // rejected or aborted apply. Round trips need rejected or aborted, or approved and
        // unmatched. Other types need draft, rejected or aborted.
        if (applyBean != null) {//按行程类型决定作废按钮
            if ("1".equals(routeBean.getRouteType())) { //单程
                if ("4".equals(routeBean.getRouteStatus()) && ("0".equals(applyBean.getApplyStatus()) || "3".equals(applyBean.getApplyStatus()) || "4".equals(applyBean.getApplyStatus()))) {
                    itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                } else {
                    itemListApprovalBtnZf.setVisibility(View.GONE);
                }
            } else if ("2".equals(routeBean.getRouteType())) {//往返

                if ("3".equals(applyBean.getApplyStatus()) || "4".equals(applyBean.getApplyStatus())) {
                    itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                } else if ("2".equals(applyBean.getApplyStatus()) && "0".equals(applyBean.getIsMatch())) {
                    itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                } else {
                    itemListApprovalBtnZf.setVisibility(View.GONE);
                }

            } else {     //多段

                if ("0".equals(applyBean.getApplyStatus()) || "3".equals(applyBean.getApplyStatus()) || "4".equals(applyBean.getApplyStatus())) {
                    itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                } else {
                    itemListApprovalBtnZf.setVisibility(View.GONE);
                }
            }
        }

        // A recorded route shows the voided marker on a white background instead of the void
        // button; task flag "1" then hides both.
        if (!TextUtils.isEmpty(routeBean.getRouteStatus()) && routeBean.getRouteStatus().equals("5")) {//已记录
            itemListApprovalBtnYzf.setVisibility(View.VISIBLE);
            itemListApprovalBtnYzf.setBackgroundResource(R.drawable.gwycsdk_bg_5dp_white);
            itemListApprovalBtnZf.setVisibility(View.GONE);
        } else {
            itemListApprovalBtnYzf.setVisibility(View.GONE);
        }
        if ("1".equals(mIsTask)) {
            itemListApprovalBtnZf.setVisibility(GONE);
            itemListApprovalBtnYzf.setVisibility(GONE);
        }

        if (isByMem) { //已经设置了 不用处理
            setttingTvLastColorOrange();
            return;
        } else {
            // Route-status buttons: "1" offers start, "2" or "3" offer continue and end. An ended
            // route with expense "0" offers re-submit for an approved unmatched round trip,
            // reimburse-or-not for other approved ones, and submit query for drafts.
            if ("1".equals(routeBean.getRouteStatus())) {
                itemListApprovalBtnKsxc.setVisibility(View.VISIBLE);
                //开始行程

            } else if ("2".equals(routeBean.getRouteStatus()) || "3".equals(routeBean.getRouteStatus())) {
                itemListApprovalBtnJxxc.setVisibility(View.VISIBLE);//继续行程
                itemListApprovalBtnJsxc.setVisibility(View.VISIBLE);//结束行程
            } else if ("4".equals(routeBean.getRouteStatus()) && "0".equals(routeBean.getExpenseStatus())) {//行程结束


                if (applyBean != null && "2".equals(applyBean.getApplyStatus())) {
                    if ("0".equals(applyBean.getIsMatch()) && "2".equals(routeBean.getRouteType())) {//未匹配和单次往返
                        itemListApprovalBtnCxtjsq.setVisibility(View.VISIBLE);
                    } else {
                        itemListApprovalBtnBxbx.setVisibility(View.VISIBLE);
                        itemListApprovalBtnQbx.setVisibility(View.VISIBLE);
                    }
                } else if (applyBean != null && "0".equals(applyBean.getApplyStatus())) { //未申请-提交申请查询

                    itemListApprovalBtnTjsqcx.setVisibility(View.VISIBLE);
                } else {
                    // Reaching here means no route-status button was chosen, so the expense status
                    // decides below.
                    isNoRun = false;
                }
            } else if ("5".equals(routeBean.getRouteStatus())) {//已记录，未开始
                isNoRun = false;
            } else {
                isNoRun = false;
            }
        }

        if (isNoRun) {
            setttingTvLastColorOrange();
            return;
        }

        if ("0".equals(routeBean.getExpenseStatus()) && "4".equals(routeBean.getExpenseStatus())) {//初值-结束

        } else if ("1".equals(routeBean.getExpenseStatus()) || "2".equals(routeBean.getExpenseStatus())) {
            itemListApprovalBtnQxbx.setVisibility(View.VISIBLE);
        } else if ("4".equals(routeBean.getExpenseStatus()) || "3".equals(routeBean.getExpenseStatus()) || "6".equals(routeBean.getExpenseStatus())) {//中止  驳回 作废--未报销
            itemListApprovalBtnBxbx.setVisibility(View.VISIBLE);
            itemListApprovalBtnCxbx.setVisibility(View.VISIBLE);
        } else if ("5".equals(routeBean.getExpenseStatus())) {//通过-已报销
            itemListApprovaltvStatus.setText("已报销");
            itemListApprovaltvStatus.setVisibility(View.VISIBLE);
        } else if ("7".equals(routeBean.getExpenseStatus()) || "8".equals(routeBean.getExpenseStatus()) || "9".equals(routeBean.getExpenseStatus()) || "10".equals(routeBean.getExpenseStatus())) {//无需报销
            if ("10".equals(routeBean.getExpenseStatus())) {
                itemListApprovaltvStatus.setText("无需报销");
                itemListApprovaltvStatus.setVisibility(View.VISIBLE);
            }
        }

        setttingTvLastColorOrange();
    }

    /**
     * 审批流程中隐藏按钮栏
     */
    public void setApprovalDone() {
        // Hides the whole bar; the next setData shows it again because reset makes it visible
        // before the buttons are chosen.
        vBtn.setVisibility(View.GONE);
    }

    /**
     * 重置按钮
     */
    public void reset() {
        // Hides every button in tvs, reattaches the shared listener and restores the default grey
        // style, so buttons from an earlier trip never carry over.
        itemListApprovaltvStatus.setVisibility(GONE);
        vBtn.setVisibility(View.VISIBLE);
        if (tvs == null) return;
        for (TextView tv : tvs) {
            tv.setOnClickListener(btn);//默认
            tv.setVisibility(View.GONE);
            tv.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
            tv.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_666_emty);
        }

    }

    /**
     * 将数组中最后一个可见按钮设为高亮样式，无可见按钮且无状态文字时隐藏按钮栏
     */
    public void setttingTvLastColorOrange() {

        // When tvs is null the loop is skipped and only the status-text check decides whether the
        // bar stays.
        if (tvs != null) {
            for (int i = tvs.length - 1; i >= 0; i--) {
                TextView view = tvs[i];
                if (view.getVisibility() == View.VISIBLE) {
                    view.setTextColor(getResources().getColor(R.color.gwycsdk_color_fdfefe));
                    view.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_41);
                    return;
                }
            }
        }
        if (itemListApprovaltvStatus.getVisibility() == VISIBLE) return;
        vBtn.setVisibility(View.GONE);
    }

    /**
     * Reads the outer routeBean, applyBean and approvalData when a button is clicked, so each
     * click acts on the trip from the latest setView.
     */
    class BtnClick implements OnClickListener {

        private Context context;
        private DataRouteInfo.DataBean.RouteBean dataBean;

        /**
         * Opens navigation toward the route's expected end with no start location, so the
         * navigation page chooses its own origin. A missing or malformed "lat,lng" string is
         * caught and shows the toast "获取坐标异常" (coordinate error).
         */
        public void toRestRoute(Context context, DataRouteInfo.DataBean.RouteBean routeBean, String CONTINUE_TYPE) {
            try {
                DataNaviBegin.DataBean dataBean = new DataNaviBegin.DataBean();
                dataBean.setRouteId(routeBean.getId());
                if (applyBean != null) {
                    dataBean.setCarType(applyBean.getCarType());
                }
                //目的地取行程的预计终点
                String[] split = routeBean.getExpectEndLocal().split(",");
                LatLng latLng = new LatLng(Double.valueOf(split[0]),Double.valueOf(split[1]));
                Poi poi = new Poi(routeBean.getExpectEndAddress(),latLng,null);

                ActivityLauncher.viewRestRouteShowActivity(context, null, poi, CONTINUE_TYPE, dataBean, null);
            } catch (Exception e) {
                ToastUtils.showToast("获取坐标异常");
                e.printStackTrace();
            }
        }

        /**
         * Stores the context and route for end(logo), then asks the server whether this company
         * and car type require a photo. True leads to the permission and camera flow; false ends
         * the route at once. Without a car type the route ends immediately with no photo.
         */
        private void isNeedImg(Context context, DataRouteInfo.DataBean.RouteBean dataBean) {
            this.context = context;
            this.dataBean = dataBean;
            if (applyBean != null && !TextUtils.isEmpty(applyBean.getCarType())) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showProgressDialog();
                }
                String loginComId = UserHelper.getInstance().getLoginComId();
                UseCarModel useCarModel = new UseCarModel();
                useCarModel.queryCompanyIsPhoto(loginComId, applyBean.getCarType(), new RxCallBack<CompanyIsPhotoBean>() {
                    @Override
                    public void onSuccess(CompanyIsPhotoBean companyIsPhotoBean) {
                        // The reply is acted on only when the context is a BaseActivity; a failed
                        // or empty reply shows "数据异常" (data error) and stops.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgressDialog();
                            if (!companyIsPhotoBean.isSucc() || companyIsPhotoBean.getData() == null) {
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).hideProgressDialog();
                                }
                                ToastUtils.showToast("数据异常");
                                return;
                            }
                            /*是否需要拍照
                             * true 需要
                             * false 无需
                             * */
                            if (companyIsPhotoBean.getData().isRoutePhotograph()) {
                                examinePermissions();
                                //开始拍照事件
                            } else {
                                //无需拍照 直接结束
                                endRoute(context, dataBean, null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                        ToastUtils.showToast(responseThrowable.getMessage());
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgressDialog();
                        }
                    }
                });

            }else {
                endRoute(context, dataBean, null);
            }
        }


        public void examinePermissions() {


            // Camera and phone-state permissions are requested only when missing. Granting opens
            // the picker; declining shows a toast and the route is not ended.
            if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(context)) {
                PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        selectPic();
                    }
                    @Override
                    public void onCancel() {
                        ToastUtils.showLocalToast(AppHolder.getContext(), "使用该功能，需确认开启相关权限");
                    }
                });
            } else {
                selectPic();
            }
        }

        /**
         * The context must be an Activity because of the cast. The picker allows one image with
         * camera capture, and its result returns to that Activity under request code 102, from
         * which end(logo) continues.
         */
        private void selectPic() {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(true)  //设置是否单选
                    .canPreview(true) //是否可以预览图片
                    .start((Activity) context, 102); // 打开相册
        }

        public void end(String logo) {
            endRoute(context, dataBean, logo);
        }

        /**
         * With location services off, only a dialog pointing to the settings page appears and the
         * route is not ended. Otherwise a one-fix client supplies the end position and address for
         * the end request.
         */
        private void endRoute(Context context, DataRouteInfo.DataBean.RouteBean dataBean, String logo) {
            if (!SystemUtils.checkLocationOpenStatus(context)) {
                ToLocationOpenStatusSettingPageDialog toLocationOpenStatusSettingPageDialog =
                        ToLocationOpenStatusSettingPageDialog.newInstance(context, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                            @Override
                            public void onPositive() {
                                SystemUtils.toOpenLocationPage(context);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                toLocationOpenStatusSettingPageDialog.show();
            } else {
                // A new client is created for every end attempt. It delivers one fix and stops
                // itself; the previous one is released here and the last in onDetachedFromWindow.
                if (locationClient2 != null) {
                    locationClient2.stop();
                    locationClient2.onDestroy();
                }
                locationClient2 = LocationClientFactory.create(MapType.AMap);
                locationClient2.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location amapLocation) {
                        if (null != amapLocation) {
                            EndRouteAndGetDetailBody endRouteAndGetDetailBody = new EndRouteAndGetDetailBody();
                            // Distance is sent empty, leaving it to the server; the AOI name from
                            // the fix becomes the end address.
                            endRouteAndGetDetailBody.setPredis("");
                            endRouteAndGetDetailBody.setEndLocal(LatLngUtils.getLatLngStr(amapLocation));
                            endRouteAndGetDetailBody.setEndAddress(amapLocation.getAoiName());
                            endRouteAndGetDetailBody.setRouteId(dataBean.getId());
                            // The off-car photo and its time, as milliseconds since the epoch, are
                            // sent only when a picture was taken.
                            if (!TextUtils.isEmpty(logo)) {
                                endRouteAndGetDetailBody.setGetOffCarPic(logo);
                                endRouteAndGetDetailBody.setGetOffCarTime(String.valueOf(System.currentTimeMillis()));
                            }
                            new NaviModel().endRouteAndGetDetail(endRouteAndGetDetailBody, new RxCallBack<DataNaviEnd>() {
                                @Override
                                public void onSuccess(DataNaviEnd dataNaviEnd) {
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).hideProgressDialog();
                                    }
                                    // A returned route with enable 0 shows a tip that the route
                                    // was too short and was deleted; otherwise a success toast
                                    // appears. Either way ApprovalListUpdateEvent("1") is posted
                                    // so lists listening on EventBus refresh.
                                    if (dataNaviEnd.isSucc()) {
                                        if (dataNaviEnd.getData().getRoute().getEnable() == 0) {
                                            TipUtils.showTip(context,"行程路线过短，该行程已经被删除！");
                                        }else {
                                            ToastUtils.showToast("结束行程成功");
                                        }
                                        EventBus.getDefault().post(new ApprovalListUpdateEvent("1"));

                                    } else {
                                        ToastUtils.showToast(dataNaviEnd.getMessage());
                                    }
                                }

                                @Override
                                public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                                    ToastUtils.showToast(responseThrowable.getMessage());
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).hideProgressDialog();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位失败，请重试");
                        }
                        if (locationClient2 != null) {
                            locationClient2.stop();
                        }
                    }

                    @Override
                    public void onLocationFailed(String message) {
                        if (getContext() != null) {
                            if ((SystemUtils.checkLocationOpenStatus(getContext()) && SystemUtils.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) && SystemUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ToastUtils.showToast("操作失败，请重试");
                            }
                        }
                        if (locationClient2 != null) {
                            locationClient2.stop();
                        }
                    }
                });
                locationClient2.init(1, 5000, true, true);
                locationClient2.start();
            }
        }

        /**
         * Cancel-reimbursement and cancel-apply open web or native detail pages. Re-submit and
         * re-apply call checkApply with the task flag, while submit query calls it without.
         * Reimburse and re-reimburse open the same reimbursement page. End route asks first, void
         * opens a confirm dialog.
         */
        @Override
        public void onClick(View v) {
            if (R.id.item_list_approval_btn_qxbx == v.getId()) {
                //取消报销
                ActivityLauncher.viewH5WebActivity(getContext(), HttpConfig.H5Url.reimbursementCancle(routeBean.getExpenseId()));
            } else if (R.id.item_list_approval_btn_cxtjsq == v.getId()) {
                //重新提交申请
                CheckApply.getInstance().checkApply(v.getContext(), routeBean.getId(), routeBean.hasRoute(), approvalData, mIsTask);
            } else if (R.id.item_list_approval_btn_bxbx == v.getId()) {
                //展示此单不需报销弹出框
                showBxbxDialog(v.getContext());
            } else if (R.id.item_list_approval_btn_qbx == v.getId()) {
                ActivityLauncher.viewH5WebActivity(mContext, HttpConfig.H5Url.reimbursement(routeBean.getId(), mIsTask));
            } else if (R.id.item_list_approval_btn_cxbx == v.getId()) {
                ActivityLauncher.viewH5WebActivity(mContext, HttpConfig.H5Url.reimbursement(routeBean.getId(), mIsTask));
            } else if (R.id.item_list_approval_btn_tjsqcx == v.getId()) {
                CheckApply.getInstance().checkApply(v.getContext(), routeBean.getId(), routeBean.hasRoute(), approvalData);
            } else if (R.id.item_list_approval_btn_jsxc == v.getId()) {

                TipUtils.showTip(mContext, "温馨提示", "即将结束您的行程，是否要结束？", "确认结束", true, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        //图片
                        isNeedImg(view.getContext(), routeBean);
                        dialog.dismiss();
                    }
                });

            } else if (R.id.item_list_approval_btn_jxxc == v.getId()) {
                // CONTINUE_TYPE is set before the quick-click guard, so even a click the guard
                // drops changes the shared value.
                CONTINUE_TYPE = "2";
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                toRestRoute(v.getContext(), routeBean, CONTINUE_TYPE);
            } else if (R.id.item_list_approval_btn_ksxc == v.getId()) {

                CONTINUE_TYPE = "1";
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                toRestRoute(v.getContext(), routeBean, CONTINUE_TYPE);
            } else if (R.id.item_list_approval_btn_qxsq == v.getId()) {
                //取消申请
                if (!TextUtils.isEmpty(applyBean.getBatchApprpvalId())) {
                    // With a batch approval id, the native apply page opens only when a route id
                    // is also present; without a batch id the web page opens by approval-info id.
                    if (!TextUtils.isEmpty(applyBean.getRouteId())) {
                        ActivityLauncher.viewApplyRouteInfoActivity(v.getContext(), applyBean.getRouteId());
                    }
                } else {
                    toWeb.toRouteApplyInfo(v.getContext(), applyBean.getRouteApprovalInfoId());
                }
            } else if (R.id.item_list_approval_btn_cxsq == v.getId()) {
                CheckApply.getInstance().checkApply(v.getContext(), routeBean.getId(), routeBean.hasRoute(), approvalData, mIsTask);
            } else if (R.id.item_list_approval_btn_zf == v.getId()) {//作废
                showZfDialog(v.getContext());
            }
        }

        /**
         * Confirming asks the host to void the route by id; the dialog closes whether or not a
         * callback or route is present.
         */
        private void showZfDialog(Context context) {
            TipUtils.showTip(context, "提示", "确认作废此行程？", "确定", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    if (callback != null) {
                        if (info != null && info.getRoute() != null) {
                            callback.cancelLation(info.getRoute().getId());
                        }
                    }
                    dialog.dismiss();
                }
            });
        }

        /**
         * Confirming runs mOnClickCallback, which must have been set through
         * setOnClickListenerCallBack, and then closes the dialog.
         */
        private void showBxbxDialog(Context context) {
            TipUtils.showTip(context, "提示", "设为不需报销后，该行程将不能再提交报销申请，是否确定？", "确定", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    mOnClickCallback.onClick();
                    dialog.dismiss();
                }
            });
        }

    }
}
