/*
 * Runs the vehicle-use application form: it loads the company's cars for the shown month, the list
 * of use reasons and the approval flow through the presenter, then builds a RentCarApplyRequest
 * from the form and submits it. The selected car decides the mode: for apply type "1" each date
 * chosen in the CalendarHandler becomes one row in location_list, while for type "2" the plus and
 * minus buttons add or remove trip rows. location_list is shared with location_adapter and is the
 * single source for the count, the price label, the list height and the submitted detail list.
 * When DETAIL_ID is passed, the earlier application is fetched only after the cars arrive, because
 * restoring it needs car_array.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.adapter.CarRentTopAdapter;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.RentCarApplyRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForNoCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForNoCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForNoCarView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.carrent.adapter.LocationAdapter;
import com.telneria.gwyc.sdk.ui.activity.carrent.adapter.LocationItem;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.DisplayUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ReasonPopupWindow;
import com.bumptech.glide.Glide;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.maning.calendarlibrary.MNMonthPagerCalendar;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CarRentActivity extends BaseMvpActivity<IApplyForNoCarPresenter> implements IApplyForNoCarView {

    /**
     * Result code that marks a returned location pick in onActivityResult; the row click also
     * passes it to the address picker.
     */
    public static final int PURPOSE = 99;
    /**
     * Request codes for the approver and copy-to pickers; onActivityResult routes RESULT_OK data
     * by these two values.
     */
    public static final int FIRST_APPLY_ON_CAR_APPROVE = 113;
    public static final int FIRST_APPLY_ON_CAR_COPY_TO = 114;
    /**
     * Intent extra key read in initData; a non-empty value makes getCarsSuc query that application
     * and restore it.
     */
    public static final String DETAIL_ID = "detail_id";
    public static final String KEY_SELECT_POI = "selectedPoi";
    /**
     * Extra keys under which the location picker returns the start and end Poi for one row.
     */
    public static final String KEY_SELECT_START_POI = "selectedStartPoi";
    public static final String KEY_SELECT_END_POI = "selectedEndPoi";
    public static final String KEY_START_TIME = "toshow_date";
    public static final int RECORD_SITE_NUM = -1;
    public static final int RECORD_SITE_TYPE = 1;
    /**
     * Values compared with CarBean.DataBean.getApplyType(): "1" makes one row per selected
     * calendar date, "2" makes rows managed by the plus and minus buttons.
     */
    public static final String APPLY_TYPE_DAY = "1";
    public static final String APPLY_TYPE_TIMES = "2";
    /**
     * Remark input, capped at 200 characters with emoji rejected; its text is sent as
     * carPurposeRemark.
     */
    @BindView(R.id.car_rent_et)
    EditText car_rent_et;
    /**
     * Horizontal car list, shown only when more than one car is returned.
     */
    @BindView(R.id.my_vp)
    RecyclerView my_vp;
    @BindView(R.id.apply_car_reason)
    TextView apply_car_reason;
    /**
     * Shows the row count; submit parses this text with Integer.valueOf, so it must always hold
     * plain digits.
     */
    @BindView(R.id.car_rent_times)
    TextView car_rent_times;
    @BindView(R.id.car_rent_minus)
    ImageButton car_rent_minus;
    @BindView(R.id.car_rent_plus)
    ImageButton car_rent_plus;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.cv_calendar)
    CalendarView cvCalendar;
    @BindView(5313)
    MNMonthPagerCalendar monthPagerCalendar;
    @BindView(R.id.detail_car_pic)
    ImageView detail_car_pic;
    @BindView(R.id.detail_car_plate)
    TextView detail_car_plate;
    @BindView(R.id.detail_car_type_no)
    TextView detail_car_type_no;
    @BindView(R.id.car_rent_title)
    TextView car_rent_title;
    @BindView(R.id.car_rent_tv)
    TextView car_rent_tv;
    /**
     * Single-car card, shown only when the car list has exactly one entry.
     */
    @BindView(R.id.car_no_data)
    RelativeLayout car_no_data;
    @BindView(R.id.choose_location_price)
    TextView choose_location_price;
    /**
     * Location rows; its height is set by hand in updateLocationListUiSize instead of wrapping
     * content.
     */
    @BindView(R.id.car_rent_lv)
    RecyclerView car_rent_lv;
    @BindView(R.id.apply_car_submit)
    Button apply_car_submit;
    @BindView(R.id.tv_my_car)
    TextView tv_my_car;
    @BindView(R.id.cl_select_all)
    ConstraintLayout clSelectAll;
    @BindView(R.id.customView)
    CustomView customView;
    @BindView(R.id.approval_view)
    ApprovalView approval_view;
    @BindView(R.id.approval_copy_to)
    ApprovalUserView approval_copy_to;
    @BindView(R.id.ll_approve_user)
    LinearLayout llApproveUser;//审批人布局
    @BindView(R.id.ll_copy_to)
    LinearLayout llCopyTo;//抄送人布局
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    /**
     * Null when only one car is loaded; getCarInfo reads null as "use index 0".
     */
    private CarRentTopAdapter car_data_adapter;
    /**
     * Set by initTopLayout on every car load; stays null until the first load succeeds.
     */
    private List<CarBean.DataBean> car_array;
    /**
     * Null until the reasons request succeeds; the reason button ignores clicks until then.
     */
    private UseCarReasonBean use_car_reasons;
    /**
     * One item per trip or per selected day; after each change the same list is passed to
     * location_adapter.setList.
     */
    private ArrayList<LocationItem> location_list = new ArrayList<>();
    private LocationAdapter location_adapter;
    private String staffId;
    private String comId;
    /**
     * Must be non-null before submit; set from the reason popup or restored from an earlier
     * application.
     */
    private String mReasonId;
    private String mReasonName;//保留事由
    private BusinessFlowBean mBusinessFlowBean;
    /**
     * Reused across submits; nodes and copy users are overwritten on each submit.
     */
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();
    /**
     * 审批是否可编辑
     */
    private boolean isApprovalEdit = true;
    /**
     * 已选择的审批人员列表
     */
    private List<StaffEntity> choseApprovalList = new ArrayList<>();
    /**
     * Replaced by each copy-to picker result, but appended to when the approval flow is echoed.
     */
    private List<StaffEntity> choseCopyTolList = new ArrayList<>();
    private CalendarHandler calendarHandler;
    /**
     * 非空时查询并回显该申请单
     */
    private String detail_id = "";

    @Override
    protected IApplyForNoCarPresenter createPresenter() {
        // The presenter reports back through the IApplyForNoCarView callbacks of this activity.
        return new ApplyForNoCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_version_one_car_rent;
    }

    @Override
    protected void configToolBar(View toolBar, TextView tvTitle) {
        tvTitle.setText(R.string.use_car_apply_for);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Registration lets the success dialog close this screen together with the others through
        // finishAllActivity.
        ActivityManager.getInstance().registerActivity(this);
        comId = UserHelper.getInstance().getLoginComId();
        staffId = UserHelper.getInstance().getStaffId();
        car_rent_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the counter as "length/200", e.g. 12 typed characters show "12/200".
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                car_rent_tv.setText(length + "/200");
            }
        });
        // The emoji check runs on the text the edit would produce (dest before dstart, the new
        // source, dest after dend), so returning "" drops the whole insertion; e.g. typing "a" at
        // the end of "hi" tests "hia". The LengthFilter then caps the result at 200.
        car_rent_et.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (StringUtils.containsEmoji(dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                    return "";//匹配中,则返回空字符,达到屏蔽效果
                }
                return source;
            }
        }, new InputFilter.LengthFilter(200)});//最大长度限制
        // Sets up the extra form fields under this key; submit reads them back only when isDone()
        // is true.
        customView.init("car_use_record");
        /////////////////////审批user
        approval_view.setRequestCode(FIRST_APPLY_ON_CAR_APPROVE);
        approval_view.setLimitSize(20);
        approval_view.setShowArrow(true);
        approval_view.setTitleText("选择审批人员");
        /////////////////////抄送user
        approval_copy_to.setLimitSize(20);
        approval_copy_to.setLimit(false);
        approval_copy_to.setTitle("选择抄送人员");

        approval_copy_to.setRequestCode(FIRST_APPLY_ON_CAR_COPY_TO);
        // Starts with an empty, editable copy-to list; getBusinessFlowSuccess later sets the real
        // edit flag.
        approval_copy_to.setStaffs(choseCopyTolList, true);

        //接收起终点地址
        location_adapter = new LocationAdapter(location_list);
        // Days prefilled from a calendar scheme are flagged isMarkDay and cannot be edited; other
        // rows open the address picker with the row position so the result can be written back to
        // that row.
        location_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            if (!((LocationItem) adapter.getData().get(position)).isMarkDay) {
                ActivityLauncher.viewSearchAddressWithMapActivity(this, PURPOSE,
                        position, false);
            } else {
                ToastUtils.showToast("已达标行程不能更改终起点");
            }

        });
        car_rent_lv.setLayoutManager(new LinearLayoutManager(this));
        car_rent_lv.setAdapter(location_adapter);
        // May be null; every later check uses TextUtils.isEmpty, which treats null as empty.
        detail_id = getIntent().getStringExtra(DETAIL_ID);

        // CalendarHandler owns the selected dates; its listener keeps the rows, the select-all
        // icon and the month title in step with the calendar.
        calendarHandler = new CalendarHandler(cvCalendar);
        calendarHandler.setCalendarsListener(new CalendarHandler.CalendarsListener() {
            @Override
            public void selectedAllChange(boolean selectAll) {
                ivSelectAll.setBackgroundResource(selectAll ? R.drawable.gwycsdk_icon_checkbox_selected : R.drawable.gwycsdk_icon_checkbox_normal);
            }

            @Override
            public void selectedCalendar(Calendar calendar) {
                if (APPLY_TYPE_DAY.equals(getApplyType())) {
                    updateDayLocationsBySelectedDate();
                    updateUseCarTimes();
                } else {
                    updateTimesLocationsBySelectedDate(calendar);
                }
            }

            @Override
            public void monthChange(String year, String month, boolean needRequest) {
                tvCalendar.setText(year + "年" + month + "月");
                if (needRequest) {
                    getCarsV2(year, month);
                }
            }
        });
        //1.获取新的车辆列表接口
        tvCalendar.setText(cvCalendar.getCurYear() + "年" + cvCalendar.getCurMonth() + "月");
        getCarsV2(String.valueOf(cvCalendar.getCurYear()), String.valueOf(cvCalendar.getCurMonth()));
        //2.获取用车事由
        mPresenter.getUseCarReason(comId);
        //3.获取审批信息
        mPresenter.getUseRecordBusinessFlowInfo(UserHelper.getInstance().getLoginCompany().getCompanyId(), staffId);
    }

    @Override
    public void getCarsSuc(CarBean carBean) {
        initTopLayout(carBean);
        if (!TextUtils.isEmpty(detail_id)) {
            mPresenter.queryRentCar(detail_id);
        } else {
            selectCar();
            hideProgressDialog();
        }
    }

    /**
     * Shows the progress dialog that getCarsSuc, getCarsFail or a queryRentCars callback later
     * hides.
     */
    private void getCarsV2(String year, String month) {
        showProgressDialog();
        mPresenter.getCarsV2(year, month);
    }

    @Override
    public void getCarsFail(String message) {
        hideProgressDialog();
        ToastUtils.showToast(message);
    }

    @Override
    public void getCarApplySuccess() {

    }

    @Override
    public void getCarApplyFailure(String errorMessage) {

    }

    @Override
    public void getApplyForInfoSuccess(ApplyForUseCarBean bean) {

    }

    @Override
    public void getApplyForInfoFailure(String errorMessage) {

    }


    /**
     * 初始化顶部车辆
     *
     * @param carBean
     */
    private void initTopLayout(CarBean carBean) {
        car_array = carBean.getData();
        if (car_array.size() == 1) {
            car_data_adapter = null;
            my_vp.setVisibility(View.GONE);
            car_no_data.setVisibility(View.VISIBLE);
            CarBean.DataBean carInfo = getCarInfo();
            // Falls back to the bundled default picture when the car has no picture URL.
            Glide.with(this).load(carInfo.getCarPic() == null ? R.mipmap.gwycsdk_bg_rentcar_car_default : carInfo.getCarPic()).into(detail_car_pic);
            detail_car_plate.setText(carInfo.getCarNumber());
            detail_car_type_no.setText(carInfo.getCarBrand());
        } else if (car_array.size() > 1) {
            car_no_data.setVisibility(View.GONE);
            my_vp.setVisibility(View.VISIBLE);
            my_vp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            car_data_adapter = new CarRentTopAdapter(this, car_array);
            my_vp.setAdapter(car_data_adapter);
            // Switching cars resets the calendar's car state, then selectCar rebuilds the
            // calendar, rows, count and price for the newly selected car.
            car_data_adapter.setOnItemClickListener(position -> {
                calendarHandler.resetGetCarType();
                selectCar();
            });
        }
    }

    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean use_car_reason) {
        use_car_reasons = use_car_reason;
    }

    @Override
    public void getCarUseReasonFailure(String errorMessage) {

    }

    @OnClick({R.id.car_rent_plus, R.id.car_rent_minus, R.id.apply_car_reason, R.id.apply_car_submit, R.id.tv_my_car, R.id.tv_select_all, R.id.iv_select_all})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_all || view.getId() == R.id.tv_select_all) {
            // The calendar reports the new select-all state back through selectedAllChange, which
            // updates the checkbox icon.
            calendarHandler.setSelectedAllCalendars();
        } else if (view.getId() == R.id.tv_my_car) { //我的用车
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Adds noBackRoot=1 with "&" when the URL already has a query and "?" otherwise, e.g.
            // "page?id=3" becomes "page?id=3&noBackRoot=1"; an empty URL opens nothing.
            String carH5Url = AccessTokenSP.getInstance().getCarH5Url();
            if (!TextUtils.isEmpty(carH5Url)) {
                if (carH5Url.contains("?")) {
                    carH5Url += "&noBackRoot=1";
                } else {
                    carH5Url += "?noBackRoot=1";
                }
                ActivityLauncher.viewH5WebActivity(this, carH5Url);
            }
        } else if (view.getId() == R.id.car_rent_plus) {
            // The plus and minus buttons are visible only in trip mode; each change also refreshes
            // the list height and the price.
            addOneEmptyLocationToLast();
            updateLocationListUiSize();
            updateUseCarTimes();
        } else if (view.getId() == R.id.car_rent_minus) {
            removeOneLocation();
            updateLocationListUiSize();
            updateUseCarTimes();
        } else if (view.getId() == R.id.apply_car_reason) {
            // The popup is not shown until the reasons request has returned data.
            if (use_car_reasons == null || use_car_reasons.getData() == null) {
                return;
            }
            showUseReasonDialog();
        } else if (view.getId() == R.id.apply_car_submit) {
            // Checks run in this order: quick click, at least one row, at least one selected date,
            // an approver when approval is on, then a reason. Each failure shows a toast and sends
            // nothing.
            CarBean.DataBean carInfo = getCarInfo();
            String applyType = carInfo.getApplyType();
            if (ClickUtil.isQuickClick()) {
                return;
            }
            if (location_list.size() == 0) {
                // The message depends on the mode; any other apply type returns without a toast.
                switch (applyType) {
                    case APPLY_TYPE_DAY:
                        ToastUtils.showToast("请选择用车时间");
                        break;
                    case APPLY_TYPE_TIMES:
                        ToastUtils.showToast("请增加用车次数");
                        break;
                }
                return;
            }

            // A selected date is required in both modes, including trip mode.
            List<Calendar> selectedCalendars = calendarHandler.getSelectCalendars();
            if (selectedCalendars.size() == 0) {
                ToastUtils.showToast("请选择用车时间");
                return;
            }
            // Status 1 means the car goes through approval: an approver is required and the
            // approval nodes are added to the request.
            int vehicleConfigStatus = carInfo.getVehicleConfigStatus();
            if (vehicleConfigStatus == 1) {
                if (approval_view.getEntityData().size() == 0) {
                    ToastUtils.showToast("请选择审批人");
                    return;
                }
            }
            DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance()
                    .getLoginCompany();
            RentCarApplyRequest entity = new RentCarApplyRequest();
            // Company fields are set only when the company id is non-null; staff and car ids are
            // likewise optional.
            if (loginCompany.getCompanyId() != null) {
                entity.setCompanyId(loginCompany.getCompanyId());
                entity.setCompanyName(loginCompany.getCompName());
            }
            if (staffId != null) {
                entity.setEmployeeId(staffId);
            }
            String carInfoId = carInfo.getId();
            entity.setType(carInfo.getApplyType());
            if (carInfoId != null) {
                entity.setCarInfoId(carInfoId);
            }
            // The count comes from the text view, which the list update methods keep equal to the
            // number of rows.
            entity.setTimes(Integer.valueOf(car_rent_times.getText().toString()));
            if (mReasonId == null) {
                ToastUtils.showToast("请选择用车事由");
                return;
            }
            entity.setCarPurposeId(mReasonId);
            //起终点
            ArrayList<HashMap<String, String>> data = new ArrayList<>();
            // Trip rows send only a start point; day rows also send the end point and their date.
            // A missing Poi is sent as an empty address at 0,0, e.g. lng "0.0" and lat "0.0".
            for (int i = 0; i < location_list.size(); i++) {
                LocationItem location_item = location_list.get(i);
                if (APPLY_TYPE_TIMES.equals(location_item.applyType)) {
                    Poi start_poi = (location_item.starPoi != null ? location_item.starPoi : new Poi("",
                            new LatLng(0, 0), ""));
                    HashMap<String, String> location = new HashMap<>();
                    location.put("address", start_poi.getName());
                    location.put("lng", String.valueOf(start_poi.getCoordinate().longitude));
                    location.put("lat", String.valueOf(start_poi.getCoordinate().latitude));
                    data.add(location);
                } else {
                    Poi start_poi = (location_item.starPoi != null ? location_item.starPoi : new Poi("",
                            new LatLng(0, 0), ""));
                    HashMap<String, String> location = new HashMap<>();
                    location.put("address", start_poi.getName());
                    location.put("lng", String.valueOf(start_poi.getCoordinate().longitude));
                    location.put("lat", String.valueOf(start_poi.getCoordinate().latitude));
                    Poi end_poi = (location_item.endPoi != null ? location_item.endPoi : new Poi("",
                            new LatLng(0, 0), ""));
                    location.put("endAddress", end_poi.getName());
                    location.put("endLng", String.valueOf(end_poi.getCoordinate().longitude));
                    location.put("endLat", String.valueOf(end_poi.getCoordinate().latitude));
                    location.put("startTime", location_item.startTime);
                    data.add(location);
                }
            }
            // Trip mode sends today as the start time, formatted yyyy-MM-dd, instead of per-row
            // dates.
            if (applyType.equals(APPLY_TYPE_TIMES)) {
                entity.setStartTime(CalendarUtils.format(CalendarUtils.getCurrentDate(), "yyyy-MM-dd"));
            }
            entity.setDetailList(data);
            if (vehicleConfigStatus == 1) {
                // Each approval entry becomes one node. Sign types 1 and 2 become a
                // ParallelGateway named "N人会签" and anything else an ExclusiveGateway named "N人或签";
                // each person becomes a UserTask assignee. E.g. type 2 with 3 people gives "3人会签"
                // with 3 assignees.
                List<BusinessApproveBean.ApproveData> nodeList = new ArrayList<>();
                for (int i = 0; i < approval_view.getEntityData().size(); i++) {
                    BusinessApproveBean.ApproveData mNodesBean = new BusinessApproveBean.ApproveData();
                    List<BusinessApproveBean.ApproveData.AssignData> mAssigneesList = new ArrayList<>();
                    SignStaffBean bean = approval_view.getEntityData().get(i);
                    if (bean.getType() == 1 || bean.getType() == 2) {
                        mNodesBean.setActivityType("ParallelGateway");
                        mNodesBean.setActivityName(bean.getStaffEntity().size() + "人会签");
                    } else {
                        mNodesBean.setActivityType("ExclusiveGateway");
                        mNodesBean.setActivityName(bean.getStaffEntity().size() + "人或签");
                    }
                    for (int j = 0; j < bean.getStaffEntity().size(); j++) {
                        BusinessApproveBean.ApproveData.AssignData mAssignData = new BusinessApproveBean.ApproveData.AssignData();
                        StaffEntity staffEntity = bean.getStaffEntity().get(j);
                        mAssignData.setActivityName(staffEntity.getName());
                        mAssignData.setActivityType("UserTask");
                        mAssignData.setAssignee(staffEntity.getStaffId());
                        mAssigneesList.add(mAssignData);
                    }
                    mNodesBean.setAssignees(mAssigneesList);
                    nodeList.add(mNodesBean);
                }
                mBusinessApproveBean.setNodes(nodeList);
                // Cleared first because the bean is reused, so an emptied copy-to list does not
                // resend the previous submit's copy users.
                mBusinessApproveBean.setCcUsers(null);
                if (approval_copy_to != null && approval_copy_to.getStaffs() != null && approval_copy_to.getStaffs().size() != 0) {
                    List<BusinessApproveBean.CopyData> copyList = new ArrayList<>();
                    for (StaffEntity staffEntity : approval_copy_to.getStaffs()) {
                        BusinessApproveBean.CopyData mCopyData = new BusinessApproveBean.CopyData();
                        mCopyData.setCcUserId(staffEntity.getStaffId());
                        mCopyData.setCcUserName(staffEntity.getName());
                        mCopyData.setFlag(1);
                        copyList.add(mCopyData);
                    }
                    mBusinessApproveBean.setCcUsers(copyList);
                }
                // Sends 1 when the flow allows editing and 0 otherwise, matching the flag read in
                // getBusinessFlowSuccess.
                if (isApprovalEdit) {
                    mBusinessApproveBean.setCustomFlow(1);
                } else {
                    mBusinessApproveBean.setCustomFlow(0);
                }
                entity.setModelNodeVo(mBusinessApproveBean);
            }
            entity.setCarPurposeRemark(car_rent_et.getText().toString());
            // If the extra fields are not complete, submission stops here without a toast from
            // this method.
            if (customView != null) {
                if (!customView.isDone()) {
                    return;
                }
                entity.setExtendData(customView.getJsonData());
            }
            // The request is sent only from this callback, after the calendar's unmarked-day
            // dialog; the progress dialog opens just before sending.
            calendarHandler.showUnMarkDialog(this, new CalendarHandler.ShowUnMarkDialog() {
                @Override
                public void callback() {
                    showProgressDialog();
                    mPresenter.applyRentCar(entity);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FIRST_APPLY_ON_CAR_APPROVE) {
                // "result_data" is cast unchecked to a staff list; a missing recordSite defaults
                // to -1 and a missing signType defaults to 1.
                choseApprovalList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                int site = data.getIntExtra("recordSite", -1);
                int signType = data.getIntExtra("signType", 1);
                approval_view.setAddData(choseApprovalList, site, signType);
            } else if (requestCode == FIRST_APPLY_ON_CAR_COPY_TO) {
                choseCopyTolList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                // The copy-to list is replaced, and its editability follows the flow's customFlow
                // flag.
                approval_copy_to.setStaffs(choseCopyTolList, isApprovalEdit);
            }
        } else if (resultCode == PURPOSE) {
            // Both Poi fields are overwritten even if the picker returned only one of them, and
            // the whole list is re-bound.
            LocationItem location_item = location_list.get(requestCode);
            Poi start_poi = data.getParcelableExtra(KEY_SELECT_START_POI);
            Poi end_poi = data.getParcelableExtra(KEY_SELECT_END_POI);
            location_item.starPoi = start_poi;
            location_item.endPoi = end_poi;
            location_adapter.setList(location_list);
        }
    }

    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean bean) {
        this.mBusinessFlowBean = bean;
        if (bean == null) {
            return;
        }
        if (bean.getNodes() != null && bean.getNodes().size() != 0) {
            /////////回显审批人
            if (2 <= bean.getNodes().size()) {
                if (bean.getNodes().get(1).getAssignees().size() != 0) {
                    for (int i = 0; i < bean.getNodes().size(); i++) {
                        BusinessFlowBean.NodesBean mBean = bean.getNodes().get(i);
                        if (mBean.getActivityType().equals("StartEvent") || mBean.getActivityType().equals("EndEvent")) {
                            continue;
                        }
                        if (mBean.getActivityType().equals("ParallelGateway")) {
                            if (mBean.getAssignees().size() != 0) {
                                List<StaffEntity> staffEntityList = new ArrayList<>();
                                for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : mBean.getAssignees()) {
                                    StaffEntity mStaffEntity = new StaffEntity();
                                    mStaffEntity.setName(assigneesData.getActivityName());
                                    mStaffEntity.setStaffId(assigneesData.getAssignee());
                                    staffEntityList.add(mStaffEntity);
                                }
                                if (staffEntityList.size() == 1) {
                                    approval_view.setAddData(staffEntityList, -1, 1);
                                } else {
                                    approval_view.setAddData(staffEntityList, -1, 2);
                                }
                            }
                        } else if (mBean.getActivityType().equals("ExclusiveGateway")) {
                            if (mBean.getAssignees().size() != 0) {
                                List<StaffEntity> staffEntityList = new ArrayList<>();
                                for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : mBean.getAssignees()) {
                                    StaffEntity mStaffEntity = new StaffEntity();
                                    mStaffEntity.setName(assigneesData.getActivityName());
                                    mStaffEntity.setStaffId(assigneesData.getAssignee());
                                    staffEntityList.add(mStaffEntity);
                                }
                                approval_view.setAddData(staffEntityList, -1, 3);
                            }
                        }
                        approval_view.setAddUse(mBusinessFlowBean.isCustomFlow());
                    }
                }
            }
        }
        /////////////////////回显抄送人
        if (bean.getCcUsers() != null && bean.getCcUsers().size() != 0) {
            // Flow copy users are appended to choseCopyTolList, not substituted for it.
            for (BusinessFlowBean.CcUsersBean ccUsersBean : bean.getCcUsers()) {
                StaffEntity mStaffEntity = new StaffEntity();
                mStaffEntity.setFlag(String.valueOf(ccUsersBean.getFlag()));
                mStaffEntity.setName(ccUsersBean.getCcUserName());
                mStaffEntity.setStaffId(ccUsersBean.getCcUserId());
                choseCopyTolList.add(mStaffEntity);
            }
        }
        // customFlow controls whether the approver and copy-to lists can be edited.
        isApprovalEdit = bean.isCustomFlow();
        approval_copy_to.setIsShowButton(bean.isCustomFlow());
        approval_view.setAddUse(bean.isCustomFlow());
        approval_copy_to.setStaffs(choseCopyTolList, bean.isCustomFlow());
    }

    @Override
    public void getBusinessFlowFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void applyRentCarsSuc(JSONObject entity) {
        hideProgressDialog();
        TipUtils.showTip(
                this,
                "提示",
                "您的申请提交成功，可在行程详情页查看审批进度",
                "回到首页",
                "查看申请",
                R.color.gwycsdk_color_667bc2,
                R.color.gwycsdk_color_667bc2,
                false,
                (view, dialog) -> {
                    if (ClickUtil.isQuickClick()) {
                        return;
                    }
                    ActivityManager.getInstance().finishAllActivity();
                },
                (view, dialog) -> {
                    if (ClickUtil.isQuickClick()) {
                        return;
                    }
                    finish();
                }
        );
    }

    @Override
    public void applyRentCarsFail(String errorMessage) {
        hideProgressDialog();
        TipUtils.showTip(this, errorMessage);
    }

    @Override
    public void queryRentCarsSuc(CarRentOrderBean entity) {
        hideProgressDialog();
        CarRentOrderBean.Order data = entity.getData();
        detail_id = "";
        if (car_array.size() > 0) {
            for (int i = 0; i < car_array.size(); i++) {
                if (data.getCarInfoId().equals(car_array.get(i).getId())) {
                    // 只有一辆车时没有顶部列表适配器
                    if (car_data_adapter != null) {
                        car_data_adapter.setCurrentIndex(i);
                    }
                    restoreAppliedData(entity, car_array.get(i));
                    // The select-all row is shown only for day mode.
                    clSelectAll.setVisibility(APPLY_TYPE_DAY.equals(getCarInfo().getApplyType()) ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
    }

    @Override
    public void queryRentCarsFail(String errorMessage) {
        Log.e("queryRentCarsFail", errorMessage);
        hideProgressDialog();
        ToastUtils.showToast(errorMessage);
        selectCar();
    }

    /**
     * The callback stores the reason id and name and darkens the label. Data is set after the
     * popup is shown.
     */
    private void showUseReasonDialog() {
        ReasonPopupWindow reason_window = new ReasonPopupWindow(CarRentActivity.this, new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String mId, String mReason) {
                mReasonId = mId;
                mReasonName = mReason;
                apply_car_reason.setText(mReason);
                apply_car_reason.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
            }
        });
        if (!reason_window.isShowing()) {
            reason_window.showRankingPopupWindow();
        }
        reason_window.setData(use_car_reasons);
    }

    /*选择车辆处理逻辑*/
    public void selectCar() {
        if (car_array != null && !car_array.isEmpty()) {
            if (getCarInfo().getVehicleConfigStatus() == 1) {
                llApproveUser.setVisibility(View.VISIBLE);
                llCopyTo.setVisibility(View.VISIBLE);
            } else {
                llApproveUser.setVisibility(View.GONE);
                llCopyTo.setVisibility(View.GONE);
            }
            initForSelectedCar();
        }
    }


    /**
     * Requires a non-empty car_array; with one car the index is always 0, otherwise it is the
     * list's selected index.
     */
    private CarBean.DataBean getCarInfo() {
        return car_array.get(car_data_adapter == null ? 0 : car_data_adapter.getCurrentSelectedIndex());
    }

    private String getApplyType() {
        return getCarInfo().getApplyType();
    }

    /**
     * Returns the first row whose startTime equals the date, or null when the date is null or
     * nothing matches.
     */
    private LocationItem findInLocationList(List<LocationItem> dataArray, String compareDate) {
        if (compareDate != null) {
            for (LocationItem locationItem : dataArray) {
                if (locationItem != null && locationItem.startTime != null) {
                    if (locationItem.startTime.equals(compareDate)) {
                        return locationItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the rows from the earlier application. In day mode only dates the calendar reports
     * as unused and in range are kept. A detail that throws, e.g. on unparsable coordinates, is
     * logged and skipped so the other rows still load.
     */
    private void updateLocationListByHistory(CarRentOrderBean entity) {
        location_list.clear();
        List<CarRentOrderBean.Detail> detailList = new ArrayList<>();
        if (entity != null && entity.getData() != null && entity.getData().getDetailList() != null) {
            detailList = entity.getData().getDetailList();
        }
        for (int i = 0; i < detailList.size(); i++) {
            CarRentOrderBean.Detail detail = detailList.get(i);
            try {
                if (APPLY_TYPE_DAY.equals(getApplyType())) {
                    if (!calendarHandler.didAlreadyUsed(detail.getStartTime()) && calendarHandler.checkDateInRange(detail.getStartTime())) {
                        setLocationItem(detail);
                    }
                } else {
                    setLocationItem(detail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A Poi is built only when its address is non-empty; coordinates are parsed from the detail
     * strings, and a parse failure throws up to updateLocationListByHistory.
     */
    private void setLocationItem(CarRentOrderBean.Detail detail) {
        LocationItem item = new LocationItem(getCarInfo().getApplyType());
        if (!TextUtils.isEmpty(detail.getAddress())) {
            LatLng start = new LatLng(Double.valueOf(detail.getLat()),
                    Double.valueOf(detail.getLng()));
            item.starPoi = new Poi(detail.getAddress(), start, "");
        }
        if (!TextUtils.isEmpty(detail.getEndAddress())) {
            LatLng end = new LatLng(Double.valueOf(detail.getEndLat()),
                    Double.valueOf(detail.getEndLng()));
            item.endPoi = new Poi(detail.getEndAddress(), end, "");
        }
        item.startTime = detail.getStartTime();
        location_list.add(item);
    }

    /**
     * The id is restored even when no reason name matches; the label changes only if the reasons
     * are loaded and one has that id.
     */
    private void restoreUseCarReason(CarRentOrderBean entity) {
        if (entity != null && entity.getData() != null) {
            mReasonId = entity.getData().getCarPurposeId();
            if (use_car_reasons != null && use_car_reasons.getData() != null) {
                List<UseCarReasonBean.CarReason> data = use_car_reasons.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId().equals(mReasonId)) {
                        mReasonName = data.get(i).getName();
                        apply_car_reason.setText(mReasonName);
                        apply_car_reason.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
                    }
                }
            }
        }
    }

    private void restoreCarPurposeRemark(CarRentOrderBean entity) {
        if (entity != null && entity.getData() != null) {
            car_rent_et.setText(entity.getData().getCarPurposeRemark());
        }
    }

    /**
     * The calendar must be restored first, because the row rebuild asks it which dates are used
     * and in range; height and price then follow the rebuilt list.
     */
    private void restoreAppliedData(CarRentOrderBean entity, CarBean.DataBean car) {
        calendarHandler.initCalendarForSelectCarByHistory(entity, car);
        updateLocationListByHistory(entity);
        updateLocationListUiSize();
        updateUseCarTimes();
        restoreUseCarReason(entity);
        restoreCarPurposeRemark(entity);
    }

    /**
     * Total is row count times unit price, e.g. 2 rows at 150.0 show the formatted 300 followed by
     * "（150.0元/次*2）". In day mode the plus and minus buttons are hidden with INVISIBLE, so they
     * keep their space.
     */
    private void updateUseCarTimes() {
        double rentPrice = getCarInfo().getRentPrice();
        int useCarCount = location_list.size();
        String totalPriceInString = StringUtils.formatDecimal(useCarCount * rentPrice);
        car_rent_times.setText(String.valueOf(useCarCount));
        if (APPLY_TYPE_DAY.equals(getApplyType())) {
            car_rent_title.setText("用车天数");
            choose_location_price.setText(totalPriceInString + "元（" + rentPrice + "元/天*" + useCarCount + "）");
            car_rent_minus.setVisibility(View.INVISIBLE);
            car_rent_plus.setVisibility(View.INVISIBLE);
        } else if (APPLY_TYPE_TIMES.equals(getApplyType())) {
            car_rent_title.setText("用车次数");
            choose_location_price.setText(totalPriceInString + "元（" + rentPrice + "元/次*" + useCarCount + "）");
            car_rent_minus.setVisibility(View.VISIBLE);
            car_rent_plus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds a row without locations or date; the count text is updated at once.
     */
    private void addOneEmptyLocationToLast() {
        LocationItem item = new LocationItem(getCarInfo().getApplyType());
        location_list.add(item);
        car_rent_times.setText(String.valueOf(location_list.size()));
        location_adapter.setList(location_list);
    }

    /**
     * Removes the last row; an empty list is left as it is.
     */
    private void removeOneLocation() {
        if (location_list.isEmpty()) {
            return;
        }
        location_list.remove(location_list.size() - 1);
        car_rent_times.setText(String.valueOf(location_list.size()));
        location_adapter.setList(location_list);
    }

    /**
     * Trip mode always starts with one empty row; day mode builds rows from the dates already
     * selected.
     */
    private void initSelectedLocationList() {
        location_list.clear();
        if (APPLY_TYPE_DAY.equals(getCarInfo().getApplyType())) {
            if (calendarHandler.getSelectCalendars().size() > 0) {
                updateDayLocationsBySelectedDate();
                car_rent_times.setText("1");
            } else {
                car_rent_times.setText("0");
            }
        } else if (APPLY_TYPE_TIMES.equals(getCarInfo().getApplyType())) {
            addOneEmptyLocationToLast();
        }
        clSelectAll.setVisibility(APPLY_TYPE_DAY.equals(getCarInfo().getApplyType()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Height is 55dp per row, e.g. 3 rows give 165dp converted to pixels; zero rows collapse the
     * list to 0.
     */
    private void updateLocationListUiSize() {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (DisplayUtils.dp2px(this, location_list.size() * 55)));
        car_rent_lv.setLayoutParams(linearLayoutParams);
    }

    /**
     * The calendar is set up first because the selected dates it holds decide the rows, and the
     * rows decide height, count and price.
     */
    private void initForSelectedCar() {
        calendarHandler.initCalendarForSelectCar(getCarInfo());
        initSelectedLocationList();
        updateLocationListUiSize();
        updateUseCarTimes();
    }

    /**
     * Builds one row per selected date. An existing row for the same date is reused so its picked
     * locations survive, and rows for dates no longer selected are dropped. A new date with a
     * calendar scheme is prefilled from the scheme's lat, lng, address, endLat, endLng and
     * endAddress entries and locked with isMarkDay.
     */
    private void updateDayLocationsBySelectedDate() {
        List<LocationItem> newLocationList = new ArrayList<>();
        for (Calendar calItem : calendarHandler.getSelectCalendars()) {
            String validDate = CalendarHandler.convertToString(calItem);
            LocationItem dayItem = findInLocationList(location_list, validDate);
            if (dayItem == null) {
                dayItem = new LocationItem(getCarInfo().getApplyType());
                dayItem.startTime = validDate;
                if (calItem.hasScheme()) { // 有坐标的称为达标行程
                    Map<String, String> stringStringMap =
                            (Map<String, String>) calItem.getSchemes().get(0).getObj();
                    LatLng start = new LatLng(Double.parseDouble(stringStringMap.get("lat")),
                            Double.parseDouble(stringStringMap.get("lng")));
                    dayItem.starPoi = new Poi(stringStringMap.get("address"), start, "");
                    LatLng end = new LatLng(Double.parseDouble(stringStringMap.get("endLat")),
                            Double.parseDouble(stringStringMap.get("endLng")));
                    dayItem.endPoi = new Poi(stringStringMap.get("endAddress"), end, "");
                    dayItem.isMarkDay = true;
                }
            }
            newLocationList.add(dayItem);
        }
        location_list.clear();
        location_list.addAll(newLocationList);
        location_adapter.setList(location_list);
        updateLocationListUiSize();
        car_rent_times.setText(String.valueOf(location_list.size()));
    }

    /**
     * Every trip row gets the same date string; a null calendar clears the dates to "".
     */
    private void updateTimesLocationsBySelectedDate(Calendar currCal) {
        for (LocationItem item : location_list) {
            if (currCal != null) {
                item.startTime = CalendarHandler.convertToString(currCal);
            } else {
                item.startTime = "";
            }
        }
        location_adapter.setList(location_list);
    }
}
