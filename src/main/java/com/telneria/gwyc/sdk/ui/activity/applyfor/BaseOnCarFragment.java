/*
 * Runs the screen for applying to use a company car. It shows idle cars in a cover-flow pager and
 * lets the user pick a time span, a reason, approvers and copy recipients, then sends a
 * CarApplyRequest through the presenter. initData wires up the views and starts loading. When an
 * application id arrives in the arguments, the saved application is fetched first and its success
 * handler then asks for the car list; otherwise the car list and the approval flow are requested
 * directly. Presenter callbacks and onActivityResultCallBack fill shared fields such as
 * mChoseCarId, startTime, endTime, mReasonId and mBusinessFlowBean, which the apply click reads
 * and validates.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.comm.lib.coverflow.CoverFlow;
import com.telneria.gwyc.comm.lib.coverflow.core.PagerContainer;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataFindLendTimeByCarId;
import com.telneria.gwyc.sdk.entity.DataListCarIdle;
import com.telneria.gwyc.sdk.entity.DataListCarIdlePage;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.MyPagerAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForCarView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ViewUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ReasonPopupWindow;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher to keep the remark character counter current, and TimeSelectView.CallBack
 * so that tapping the time row opens the calendar for the chosen car.
 */
public class BaseOnCarFragment extends BaseMvpFragment<IApplyForCarPresenter> implements IApplyForCarView, TextWatcher, TimeSelectView.CallBack {

    @BindView(R.id.pager_container)
    PagerContainer pagerContainer;
    /**
     * The ViewPager owned by pagerContainer; the adapter, cover-flow effect and page listener are
     * attached to this one.
     */
    private ViewPager pager;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_use_car_reason)
    LinearLayout llUseCarReason;
    private MyPagerAdapter myPagerAdapter;
    @BindView(R.id.approval_copy_to)
    ApprovalUserView approvalCopyTo;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_annual)
    TextView tvAnnual;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_breakRules)
    TextView tvBreakRules;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_use_detail)
    EditText etUseDetail;
    @BindView(R.id.bt_apply_for)
    Button btApplyFor;
    @BindView(R.id.tv_atPresent)
    TextView tvAtPresent;
    @BindView(R.id.approval)
    ApprovalView approvalView;
    @BindView(R.id.timeSelectView)
    TimeSelectView timeSelectView;
    @BindView(R.id.customView)
    CustomNewView customView;

    /**
     * Request codes for the calendar, approver picker and copy-to picker; onActivityResultCallBack
     * switches on them to route each returned Intent.
     */
    public static final int FIRST_APPLY_ON_CAR = 110;
    public static final int FIRST_APPLY_ON_CAR_APPROVE = 111;//审批人
    public static final int FIRST_APPLY_ON_CAR_COPY_TO = 112;//抄送人
    /**
     * Copy recipients built from the flow or the saved application; both loaders append to this
     * list before handing it to approvalCopyTo.
     */
    private List<StaffEntity> copyTolList = new ArrayList();
    private List<StaffEntity> choseApprovalList = new ArrayList();//选择的审批人
    private List<StaffEntity> choseCopyTolList = new ArrayList();//选择的抄送人

    /**
     * 300,000 ms, which is five minutes.
     */
    public static final int TIME_DIFF = 300_000;
    /**
     * Epoch milliseconds of the chosen start and end, read from the calendar result with 0 when an
     * extra is missing.
     */
    private long startTimSS;
    private long endTimeSS;
    /**
     * Start and end as "yyyy-MM-dd HH:mm" strings; these are the values placed on the request and
     * parsed by getStartTime.
     */
    private String startTime;
    private String endTime;
    private String mReasonId;
    private String mReasonName;
    /**
     * Non-empty only when the fragment was opened with an application id; it switches
     * initialisation to pre-filling from that application.
     */
    private String mApplyForId;
    private String mUseCarDetail;
    /**
     * Id of the selected car; set by the car list callback, the page listener and the pre-fill
     * path, and a null value blocks submission.
     */
    private String mChoseCarId;
    /**
     * Starts as an empty bean so the reason click can test getData() until getCarUseReasonSuccess
     * replaces it.
     */
    private UseCarReasonBean mUseCarReasonBean = new UseCarReasonBean();
    public static final String APPLY_FOR_ID_CAR = "applyForId";
    private BusinessFlowBean mBusinessFlowBean = new BusinessFlowBean();
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();
    /**
     * Car list from the last getCarinfoListSuccess; the page listener indexes into it by pager
     * position.
     */
    private DataListCarIdle mDataListCarIdle;
    /**
     * Mirrors isCustomFlow() of the loaded flow; it decides whether copy recipients are editable
     * and is sent as customFlow 1 or 0.
     */
    private boolean isApprovalEdit = false;
    /**
     * Position value -1 passed to approvalView.setAddData for loaded groups, and the fallback when
     * a picker result has no "recordSite"; RECORD_SITE_TYPE is the fallback "signType".
     */
    public static final int RECORD_SITE_NUM = -1;
    public static final int RECORD_SITE_TYPE = 1;
    /**
     * Company of the logged-in user; its id is used for the reason and flow requests, so it must
     * be set before initViewApproval runs.
     */
    private DataUserInfoBean.UserInfoBean.CompanysBean loginCompany;

    @Override
    protected IApplyForCarPresenter createPresenter() {
        return new ApplyForCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_base_on_car;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The custom form is keyed "car_apply"; on submit its isDone() gates the request and its
        // JSON fills extendData.
        customView.init("car_apply");
        pager = pagerContainer.getViewPager();
        myPagerAdapter = new MyPagerAdapter(getContext());
        pager.setAdapter(myPagerAdapter);
        // With child clipping off and up to 15 pages kept on each side, neighbouring car cards
        // stay visible and are not rebuilt while swiping.
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(15);
        new CoverFlow.Builder().with(pager).scale(0.3f).pagerMargin(10.0f).spaceSize(0f).build();
        loginCompany = UserHelper.getInstance().getLoginCompany();
        // The arguments are read before initViewApproval because that method branches on
        // mApplyForId.
        if (getArguments() != null) {
            mApplyForId = getArguments().getString(APPLY_FOR_ID_CAR);
        }
        timeSelectView.setCallBack(this);
        timeSelectView.setOtherChose(true);
        //获取车辆使用事由
        mPresenter.getUseCarReason(loginCompany.getCompanyId());
        //监听用车说明输入框
        etUseDetail.addTextChangedListener(this);
        // Input first passes InputEmailLegalFilter and is then capped at 200 characters;
        // afterTextChanged shows the resulting length.
        etUseDetail.setFilters(new InputFilter[]{new InputEmailLegalFilter(), new InputFilter.LengthFilter(200)});

        // The pager listener is added after the adapter is set, so scroll-state changes can be
        // mapped onto the car list.
        initViewApproval();
        showPageChangeListener();
    }

    /**
     * 适配审批相关
     */
    private void initViewApproval() {
        // The approver and copy-to views carry their own request codes, and their picker results
        // come back through onActivityResultCallBack under codes 111 and 112.
        approvalView.setRequestCode(FIRST_APPLY_ON_CAR_APPROVE);//审批人选择
        approvalView.setLimitSize(20);//限制数量
        approvalView.setShowArrow(true);
        approvalView.setTitleText("选择审批人员");
        approvalCopyTo.setLimitSize(20);//限制数量
        approvalCopyTo.setLimit(false);
        approvalCopyTo.setTitle("选择抄送人员");
        approvalCopyTo.setRequestCode(FIRST_APPLY_ON_CAR_COPY_TO);//跳转代码
        String staffId = UserHelper.getInstance().getStaffId();
        // In edit mode the flow is taken from the saved application's model node, so
        // getBusinessInfo is skipped, and the car list is requested only after that application
        // arrives.
        if (!TextUtils.isEmpty(mApplyForId)) {
            mPresenter.getUseCarApplyInfo(mApplyForId);
        } else {
            mPresenter.getCarinfoListInfo();
            mPresenter.getBusinessInfo(loginCompany.getCompanyId(), staffId);
        }

        //本地获取用车事由
        String stringValue = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_NAME");
        // A reason saved after a previous successful submit is restored only when both its name
        // and id are stored; getApplyForInfoSuccess then keeps it instead of the application's own
        // reason.
        String carReasonId = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID");
        if (!TextUtils.isEmpty(stringValue) && !TextUtils.isEmpty(carReasonId)) {
            mReasonId = carReasonId;
            mReasonName = stringValue;
            tvReason.setText(stringValue);
            tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
        }
    }

    private void showPageChangeListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Last selected page; onPageScrollStateChanged overwrites it with the pager's current
            // item before use.
            private int index = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                index = i;
            }

            // State 0 is the idle state, so the car details change only once scrolling has
            // settled. They use the pager's current item, which also covers a page preselected
            // without an onPageSelected event.
            @Override
            public void onPageScrollStateChanged(int i) {
                if (i == 0) {
                    index = pager.getCurrentItem();
                    mChoseCarId = mDataListCarIdle.getData().get(index).getId();
                    tvCarType.setText(mDataListCarIdle.getData().get(index).getCarTypeName());
                    tvPlateNumber.setText(mDataListCarIdle.getData().get(index).getCarNumber());
                    tvMileage.setText(mDataListCarIdle.getData().get(index).getRoad() + "公里");
                    tvAnnual.setText(mDataListCarIdle.getData().get(index).getCheckTimeExpiredPrompt());
                    tvInsurance.setText(mDataListCarIdle.getData().get(index).getInsuranceEndDateExpiredPrompt());
                    tvGps.setText(mDataListCarIdle.getData().get(index).getGpsInfo());
                    tvAddress.setText(mDataListCarIdle.getData().get(index).getCarLocation());
                }
            }
        });
    }

    @OnClick({R.id.ll_use_car_reason, R.id.bt_apply_for})
    public void OnClick(View view) {
        //****************用车事由******************
        if (R.id.ll_use_car_reason == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            ViewUtils.closeKeybord(view);
            // Reasons may still be loading; until getCarUseReasonSuccess arrives the click does
            // nothing.
            if (mUseCarReasonBean.getData() == null) return;
            showUseReasonDialog();
        }
        //****************立即申请******************
        else if (R.id.bt_apply_for == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Checks run in order (start time, expiry, car, end time, reason, approvers), and the
            // first failure shows a toast and stops the submit.
            if (TextUtils.isEmpty(startTime)) {
                ToastUtils.showLocalToast("请选择用车开始时间");
                return;
            }
            //验证用车时间是否过期
            String date = FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis());
            long startESS = FormatDataUtil.stringToLong(date, "yyyy-MM-dd HH:mm");
            long startDistance = (startESS - getStartTime(startTime)) / (60 * 1000);
            if (startDistance > 5) {
                ToastUtils.showLocalToast("你申请的时间已过期，请重新选择");
                return;
            }
            if (mChoseCarId == null) {
                ToastUtils.showLocalToast("你还未选择车辆");
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                ToastUtils.showLocalToast("请选择用车结束时间");
                return;
            }
            if (TextUtils.isEmpty(mReasonId)) {
                ToastUtils.showLocalToast("请选择用车事由");
                return;
            }
            // Only an empty, non-null approver list is rejected here.
            if (approvalView.getEntityData() != null && approvalView.getEntityData().size() == 0) {
                ToastUtils.showLocalToast("请选择审批人");
                return;
            }
            // This local copy shadows the field and re-reads the login company at submit time.
            DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance().getLoginCompany();
            String employeeId = UserHelper.getInstance().getStaffId();
            CarApplyRequest carApplyRequest = new CarApplyRequest();
            if (loginCompany.getCompanyId() != null) carApplyRequest.setCompanyId(loginCompany.getCompanyId());
            if (employeeId != null) carApplyRequest.setEmployeeId(employeeId);
            if (mChoseCarId != null) carApplyRequest.setCarInfoId(mChoseCarId);
            if (mReasonId != null) carApplyRequest.setCarPurposeId(mReasonId);
            if (startTime != null) carApplyRequest.setStartTime(startTime);
            if (endTime != null) carApplyRequest.setEndTime(endTime);
            //可审批人设置
            if (mBusinessFlowBean.getNodes() == null) {
                ToastUtils.showLocalToast("第三方节点信息为空");
                return;
            }
            List<BusinessApproveBean.ApproveData> nodes = new ArrayList<>();
            // Each approver group becomes one node. Types 1 and 2 become a ParallelGateway named
            // "N人会签", and any other type becomes an ExclusiveGateway named "N人或签", with one
            // UserTask per staff member. For example, a type 2 group of three people gives a
            // ParallelGateway "3人会签" with three assignees. This mirrors the loaders, which map a
            // one-person parallel node to type 1, a larger one to type 2 and an exclusive node to
            // type 3.
            for (int i = 0; i < approvalView.getEntityData().size(); i++) {
                BusinessApproveBean.ApproveData approveData = new BusinessApproveBean.ApproveData();
                List<BusinessApproveBean.ApproveData.AssignData> assignData = new ArrayList<>();
                SignStaffBean signStaffBean = approvalView.getEntityData().get(i);
                if (signStaffBean.getType() == 1 || signStaffBean.getType() == 2) {
                    approveData.setActivityType("ParallelGateway");
                    approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人会签");
                } else {
                    approveData.setActivityType("ExclusiveGateway");
                    approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人或签");
                }
                for (int k = 0; k < signStaffBean.getStaffEntity().size(); k++) {
                    BusinessApproveBean.ApproveData.AssignData assignData1 = new BusinessApproveBean.ApproveData.AssignData();
                    StaffEntity staffEntity = signStaffBean.getStaffEntity().get(k);
                    assignData1.setActivityName(staffEntity.getName());
                    assignData1.setActivityType("UserTask");
                    assignData1.setAssignee(staffEntity.getStaffId());
                    assignData.add(assignData1);
                }
                approveData.setAssignees(assignData);
                nodes.add(approveData);
            }
            mBusinessApproveBean.setNodes(nodes); //设置节点传数
            List<BusinessApproveBean.CopyData> list = new ArrayList<>();
            // mBusinessApproveBean is a reused field, so ccUsers is reset first; otherwise a retry
            // with no copy recipients would resend the previous list.
            mBusinessApproveBean.setCcUsers(null);
            //可抄送人设置
            if (approvalCopyTo != null && approvalCopyTo.getStaffs() != null && approvalCopyTo.getStaffs().size() != 0) {
                for (StaffEntity staffEntity : approvalCopyTo.getStaffs()) {
                    BusinessApproveBean.CopyData copyData = new BusinessApproveBean.CopyData();
                    copyData.setCcUserId(staffEntity.getStaffId());
                    copyData.setCcUserName(staffEntity.getName());
                    copyData.setFlag(1);
                    list.add(copyData);
                }
                mBusinessApproveBean.setCcUsers(list);
            }
            //允许可编辑
            if (isApprovalEdit) {
                mBusinessApproveBean.setCustomFlow(1);
            } else {
                mBusinessApproveBean.setCustomFlow(0);
            }
            carApplyRequest.setModelNodeVo(mBusinessApproveBean);
            // When the custom form reports it is not done, the submit stops here without a toast
            // of its own.
            if (customView != null) {
                if (!customView.isDone()) {
                    return;
                } else {
                    carApplyRequest.setExtendData(customView.getJsonData());
                }
            }
            // The remark comes from the TextWatcher cache and is null if the field was never
            // edited.
            carApplyRequest.setCarPurposeRemark(mUseCarDetail);
            // If one person appears more than once among the approvers, the user confirms first;
            // otherwise the request goes out at once with a progress dialog.
            if (isContain(approvalView.getEntityData())) {
                showContainDialog(carApplyRequest);
            } else {
                showProgressDialog();
                mPresenter.getCarApply(carApplyRequest);
            }
        }
    }

    //审批人重复时确认是否继续提交
    private void showContainDialog(CarApplyRequest carApplyRequest) {
        // The confirm action sends the same prepared request, so nothing is rebuilt after the user
        // agrees.
        TipUtils.showTip(getContext(),
                "提示", "审批人有重复，是否继续提交？", "确定",
                true,
                new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View yesBtn, ConfirmDialog dialog) {
                        showProgressDialog();
                        mPresenter.getCarApply(carApplyRequest);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Flattens the staff of every approver group and reports true on the first staffId seen twice,
     * whether the repeat is inside one group or across groups. For example, groups [A, B] and [B]
     * give true, and a null list gives false. Two staff with null ids also count as a repeat,
     * since HashMap accepts a null key.
     */
    private boolean isContain(List<SignStaffBean> entityData) {
        if (entityData == null) {
            return false;
        }
        List<StaffEntity> staffEntities = new ArrayList<>();
        for (SignStaffBean signStaffBean : entityData) {
            List<StaffEntity> staffEntity = signStaffBean.getStaffEntity();
            staffEntities.addAll(staffEntity);
        }
        Map<String, StaffEntity> map = new HashMap<>();
        for (StaffEntity staffEntity : staffEntities) {
            StaffEntity entity = map.get(staffEntity.getStaffId());
            if (entity == null) {
                map.put(staffEntity.getStaffId(), staffEntity);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 用车事由
     */
    private void showUseReasonDialog() {
        // A picked reason replaces both the id and the name and switches the label to the
        // filled-in colour; the name is what gets saved after a successful submit.
        ReasonPopupWindow reasonPopupWindow = new ReasonPopupWindow(getActivity(), new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String reasonId, String reasonName) {
                mReasonId = reasonId;
                mReasonName = reasonName;
                tvReason.setText(reasonName);
                tvReason.setTextColor(getActivity().getResources().getColor(R.color.gwycsdk_color_111a34));
            }

        });
        if (!reasonPopupWindow.isShowing()) {
            reasonPopupWindow.showRankingPopupWindow();
        }
        // The reason list is handed to the popup after it is shown.
        reasonPopupWindow.setData(mUseCarReasonBean);
    }

    @Override
    public void getByCarIdSuccess(DataFindLendTimeByCarId dataFindLendTimeByCarId) {
        // GwycSdkCalendarActivity.activity_is_start prevents a second calendar from opening on
        // repeated taps; its result returns under FIRST_APPLY_ON_CAR. The progress dialog is
        // hidden either way.
        if (!GwycSdkCalendarActivity.activity_is_start) {
            ActivityLauncher.viewCalendarActivity(getActivity(), FIRST_APPLY_ON_CAR, dataFindLendTimeByCarId.getData());
        }
        hideProgressDialog();
    }

    @Override
    public void getByCarIdFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getListCarIdleSuccess(DataListCarIdle dataListCarIdle) {

    }

    @Override
    public void getListCarIdleFailure(String message) {

    }

    @Override
    public void getPageCarIdleSuccess(DataListCarIdlePage dataListCarIdlePage) {

    }

    @Override
    public void getPageCarIdleFailure(String message) {

    }


    /**
     * In edit mode with the application loaded, this selects the page whose car id matches the
     * application's car, fills the details and returns. Otherwise, including when no car matches,
     * the first car becomes the selection. An empty list only stores the result and leaves the
     * selection and views unchanged.
     */
    @Override
    public void getCarinfoListSuccess(DataListCarIdle dataListCarIdle) {
        mDataListCarIdle = dataListCarIdle;
        if (!TextUtils.isEmpty(mApplyForId) && this.data != null && dataListCarIdle.getData().size() != 0) {
            for (int i = 0; i < mDataListCarIdle.getData().size(); i++) {
                if (mDataListCarIdle.getData().get(i).getId().equals(data.getCarInfoId())) {
                    // The pager is moved to the matched index before the adapter receives the
                    // list.
                    setDefaultItem(i);
                    mChoseCarId = mDataListCarIdle.getData().get(i).getId();
                    tvCarType.setText(mDataListCarIdle.getData().get(i).getCarTypeName());
                    tvPlateNumber.setText(mDataListCarIdle.getData().get(i).getCarNumber());
                    tvMileage.setText(mDataListCarIdle.getData().get(i).getRoad() + "公里");
                    tvAnnual.setText(mDataListCarIdle.getData().get(i).getCheckTimeExpiredPrompt());
                    tvInsurance.setText(mDataListCarIdle.getData().get(i).getInsuranceEndDateExpiredPrompt());
                    tvGps.setText(mDataListCarIdle.getData().get(i).getGpsInfo());
                    tvAddress.setText(mDataListCarIdle.getData().get(i).getCarLocation());
                    myPagerAdapter.setDataListCarIdle(dataListCarIdle);
                    myPagerAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        if (dataListCarIdle.getData().size() != 0) {//滾動控件
            for (int i = 0; i < mDataListCarIdle.getData().size(); i++) {
            }
            // Without a pre-selected car the first car is chosen, which matches the pager's
            // initial page.
            mChoseCarId = mDataListCarIdle.getData().get(0).getId();
            tvCarType.setText(mDataListCarIdle.getData().get(0).getCarTypeName());
            tvPlateNumber.setText(mDataListCarIdle.getData().get(0).getCarNumber());
            tvMileage.setText(mDataListCarIdle.getData().get(0).getRoad() + "公里");
            tvAnnual.setText(mDataListCarIdle.getData().get(0).getCheckTimeExpiredPrompt());
            tvInsurance.setText(mDataListCarIdle.getData().get(0).getInsuranceEndDateExpiredPrompt());
            tvGps.setText(mDataListCarIdle.getData().get(0).getGpsInfo());
            tvAddress.setText(mDataListCarIdle.getData().get(0).getCarLocation());

            myPagerAdapter.setDataListCarIdle(dataListCarIdle);
            myPagerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getCarinfoListFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getCarStateByIdSuccess() {

    }

    @Override
    public void getCarStateByIdFailure(String message) {

    }

    /**
     * The reason is saved only after a successful submit, so the next application starts with it;
     * the host activity is then finished.
     */
    @Override
    public void getCarApplySuccess() {
        hideProgressDialog();
        if (!TextUtils.isEmpty(mReasonName) && !TextUtils.isEmpty(mReasonId)) {
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_NAME", mReasonName);
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_ID", mReasonId);
        }
        getActivity().finish();
        ToastUtils.showLocalToast("提交申请成功");
    }

    @Override
    public void getCarApplyFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean useCarReasonBean) {
        // Stored for showUseReasonDialog; the click handler ignores taps until this has arrived.
        mUseCarReasonBean = useCarReasonBean;
    }

    @Override
    public void getCarUseReasonFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean) {
        // A null result is ignored, so the current bean is kept.
        if (businessFlowBean == null) return;
        mBusinessFlowBean = businessFlowBean;
        // Approver groups are taken from the flow only when it has at least two nodes and the
        // second node has assignees. Start and end events and nodes without assignees are skipped,
        // and each remaining node is appended as a group at position -1. For example, [StartEvent,
        // ParallelGateway{A,B}, ExclusiveGateway{C}, EndEvent] yields a type 2 group [A, B] and
        // then a type 3 group [C].
        if (businessFlowBean.getNodes() != null && businessFlowBean.getNodes().size() != 0) {
            if (2 <= businessFlowBean.getNodes().size() && businessFlowBean.getNodes().get(1).getAssignees().size() != 0) {
                for (int i = 0; i < businessFlowBean.getNodes().size(); i++) {
                    BusinessFlowBean.NodesBean nodesBean = businessFlowBean.getNodes().get(i);
                    if (!nodesBean.getActivityType().equals("StartEvent") &&
                            !nodesBean.getActivityType().equals("EndEvent")) {
                        /*审批人显示*/
                        if (nodesBean.getAssignees().size() == 0) continue;
                        if (nodesBean.getActivityType().equals("ParallelGateway")) {
                            List<StaffEntity> sign = new ArrayList<>();
                            for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                                StaffEntity signStaffBean = new StaffEntity();
                                signStaffBean.setName(assigneesData.getActivityName());
                                signStaffBean.setStaffId(assigneesData.getAssignee());
                                sign.add(signStaffBean);
                            }
                            if (sign.size() == 1) {
                                approvalView.setAddData(sign, RECORD_SITE_NUM, 1);
                            } else {
                                approvalView.setAddData(sign, RECORD_SITE_NUM, 2);
                            }
                        } else if (nodesBean.getActivityType().equals("ExclusiveGateway")) {
                            List<StaffEntity> sign = new ArrayList<>();
                            for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                                StaffEntity signStaffBean = new StaffEntity();
                                signStaffBean.setName(assigneesData.getActivityName());
                                signStaffBean.setStaffId(assigneesData.getAssignee());
                                sign.add(signStaffBean);
                            }
                            approvalView.setAddData(sign, RECORD_SITE_NUM, 3);
                        }
                        // Whether the user may add approvers follows the flow's custom flag, and
                        // it is reapplied for each processed node.
                        approvalView.setAddUse(mBusinessFlowBean.isCustomFlow());
                    }
                }
            }
        }
        // Copy recipients keep their flag as a string and are appended to copyTolList before being
        // pushed to approvalCopyTo together with the custom flag.
        if (businessFlowBean.getCcUsers() != null && businessFlowBean.getCcUsers().size() != 0) {
            for (BusinessFlowBean.CcUsersBean ccUsersBean : businessFlowBean.getCcUsers()) {
                StaffEntity staffEntity = new StaffEntity();
                staffEntity.setFlag(String.valueOf(ccUsersBean.getFlag()));
                staffEntity.setName(ccUsersBean.getCcUserName());
                staffEntity.setStaffId(ccUsersBean.getCcUserId());
                copyTolList.add(staffEntity);
            }
        }
        this.isApprovalEdit = businessFlowBean.isCustomFlow();
        approvalCopyTo.setStaffs(copyTolList, businessFlowBean.isCustomFlow());
    }

    @Override
    public void getBusinessFlowFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    /**
     * The loaded application; getCarinfoListSuccess uses its car id to preselect a page, which
     * works because the car list is requested only at the end of getApplyForInfoSuccess.
     */
    private ApplyForUseCarBean.UseCar data = null;

    @Override
    public void getApplyForInfoSuccess(ApplyForUseCarBean applyForUseCarBean) {
        if (applyForUseCarBean != null && applyForUseCarBean.getData() != null) {
            data = applyForUseCarBean.getData();
            mChoseCarId = data.getCarInfoId();
            startTime = data.getStartTime();
            endTime = data.getEndTime();
            // An expired start only shows a warning here and is still pre-filled; the apply click
            // repeats the check and blocks it.
            if (getStartTime(data.getStartTime()) < FormatDataUtil.stringToLong(FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis()), "yyyy-MM-dd HH:mm")) {
                ToastUtils.showLocalToast("你申请的时间已过期，请重新选择");
            }
            // A parse failure is only logged, leaving the time view without the saved times.
            try {
                if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime())) {
                    Date theDate = FormatDataUtil.getTheDate(data.getStartTime(), "yyyy-MM-dd HH:mm");
                    Date theDate1 = FormatDataUtil.getTheDate(data.getEndTime(), "yyyy-MM-dd HH:mm");
                    timeSelectView.setStartTime(theDate.getTime());
                    timeSelectView.setEndTime(theDate1.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The application's reason is used only when no reason was saved from an earlier
            // submit.
            if (TextUtils.isEmpty(AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID"))) {
                mReasonId = data.getCarPurposeId();
                tvReason.setText(data.getCarPurpose());
                tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
            }
            if (!TextUtils.isEmpty(data.getCarPurposeRemark())) {
                etUseDetail.setText(data.getCarPurposeRemark());
                tvAtPresent.setText(String.valueOf(data.getCarPurposeRemark().length()));
            }
            mBusinessFlowBean = data.getModelNodeVo();
            BusinessFlowBean businessFlowBean = data.getModelNodeVo();
            // Same mapping as getBusinessFlowSuccess, but without the two-node requirement; empty
            // assignee lists are filtered per gateway type instead.
            if (businessFlowBean.getNodes() != null && businessFlowBean.getNodes().size() > 0) {
                for (int i = 0; i < businessFlowBean.getNodes().size(); i++) {
                    BusinessFlowBean.NodesBean nodesBean = businessFlowBean.getNodes().get(i);
                    if (!nodesBean.getActivityType().equals("StartEvent") &&
                            !nodesBean.getActivityType().equals("EndEvent")) {
                        /*审批人显示*/
                        if (nodesBean.getActivityType().equals("ParallelGateway") && nodesBean.getAssignees().size() != 0) { //并行网关
                            List<StaffEntity> sign = new ArrayList<>();
                            for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                                StaffEntity signStaffBean = new StaffEntity();
                                signStaffBean.setName(assigneesData.getActivityName());
                                signStaffBean.setStaffId(assigneesData.getAssignee());
                                sign.add(signStaffBean);
                            }
                            if (sign.size() == 1) {
                                approvalView.setAddData(sign, RECORD_SITE_NUM, 1);
                            } else {
                                approvalView.setAddData(sign, RECORD_SITE_NUM, 2);
                            }
                        } else if (nodesBean.getActivityType().equals("ExclusiveGateway") && nodesBean.getAssignees().size() != 0) { // 排他网关
                            List<StaffEntity> sign = new ArrayList<>();
                            for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                                StaffEntity signStaffBean = new StaffEntity();
                                signStaffBean.setName(assigneesData.getActivityName());
                                signStaffBean.setStaffId(assigneesData.getAssignee());
                                sign.add(signStaffBean);
                            }
                            approvalView.setAddData(sign, RECORD_SITE_NUM, 3);
                        }
                        approvalView.setAddUse(mBusinessFlowBean.isCustomFlow());
                    }
                }
            }
            if (businessFlowBean.getCcUsers() != null && businessFlowBean.getCcUsers().size() != 0) {
                for (BusinessFlowBean.CcUsersBean ccUsersBean : businessFlowBean.getCcUsers()) {
                    StaffEntity staffEntity = new StaffEntity();
                    staffEntity.setFlag(String.valueOf(ccUsersBean.getFlag()));
                    staffEntity.setName(ccUsersBean.getCcUserName());
                    staffEntity.setStaffId(ccUsersBean.getCcUserId());
                    copyTolList.add(staffEntity);
                }
            }
            this.isApprovalEdit = businessFlowBean.isCustomFlow();
            approvalCopyTo.setStaffs(copyTolList, businessFlowBean.isCustomFlow());
        }
        // The car list is requested whether or not the application loaded, so the car pager is
        // always populated in edit mode.
        mPresenter.getCarinfoListInfo();
    }

    /**
     * Parses the string, formats it without seconds and parses it again, giving epoch milliseconds
     * at minute precision; 0 is returned when parsing fails.
     */
    private long getStartTime(String startTime1) {
        Date theDate = null;
        try {
            theDate = FormatDataUtil.getTheDate(startTime1, "yyyy-MM-dd HH:mm");
            String startTime = FormatDataUtil.dateFormatWithoutSS(theDate);
            return FormatDataUtil.stringToLong(startTime, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void getApplyForInfoFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    /**
     * Called by the host with a picker or calendar result. The calendar code stores the time
     * strings and millis; the approver code inserts the chosen staff at the returned position with
     * the returned sign type, falling back to -1 and 1; the copy-to code replaces the recipient
     * list and keeps the current edit flag. Other codes are ignored.
     */
    public void onActivityResultCallBack(Intent data, int requestCode) {
        switch (requestCode) {
            case FIRST_APPLY_ON_CAR:
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                startTimSS = data.getLongExtra("startTime_SS", 0);
                endTimeSS = data.getLongExtra("endTime_SS", 0);
                timeSelectView.setStartTime(startTimSS);
                timeSelectView.setEndTime(endTimeSS);
                break;
            case FIRST_APPLY_ON_CAR_APPROVE:
                choseApprovalList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                int recordSite = data.getIntExtra("recordSite", RECORD_SITE_NUM);
                int signType = data.getIntExtra("signType", RECORD_SITE_TYPE);
                approvalView.setAddData(choseApprovalList, recordSite, signType);
                break;
            case FIRST_APPLY_ON_CAR_COPY_TO:
                choseCopyTolList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                approvalCopyTo.setStaffs(choseCopyTolList, isApprovalEdit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickCallBack() {
        // Asks for the lend times of the selected car with empty range arguments;
        // getByCarIdSuccess opens the calendar with them.
        showProgressDialog();
        mPresenter.getFindLendTimeByCarId(mChoseCarId, "", "");
    }

    @Override
    public boolean selectTimeBefore(int index, long time, String err) {
        return false;
    }

    @Override
    public void selectTimeDone(int index, long time, String err) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Updates the counter and caches the text that the apply click sends as the remark.
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvAtPresent.setText(String.valueOf(s.length()));
        mUseCarDetail = etUseDetail.getText().toString();
    }

    /**
     * Writes ViewPager's private mCurItem by reflection before refreshing the adapter, so page i
     * is already the current item when the data change is processed; setCurrentItem still runs if
     * the reflection throws.
     */
    private void setDefaultItem(int i) {
        try {
            Class viewpager = Class.forName("androidx.viewpager.widget.ViewPager");
            Field cur = viewpager.getDeclaredField("mCurItem");
            cur.setAccessible(true);
            cur.setInt(pager, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        myPagerAdapter.notifyDataSetChanged();
        pager.setCurrentItem(i);

    }

    @Override
    protected void loadData() {

    }

}
