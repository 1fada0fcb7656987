/*
 * Hosts the booking form for a car request: pick a start and end time, an idle car, a reason,
 * approvers, copy-to staff and custom form fields, then submit one request. On start it asks the
 * presenter for the reason list and the company's preset approval flow. Results come back through
 * the IApplyForCarView callbacks. Choosing both times triggers an idle-car query, and the result
 * fills the car picker. The submit click checks every field and turns the chosen approvers into
 * flow nodes. It then sends a CarApplyRequest, asking first when the same staff id appears under
 * more than one approver.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForCarView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.CarSelectView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ReasonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约模式界面对象
 */
public class BaseOnDateFragment extends BaseMvpFragment<IApplyForCarPresenter> implements IApplyForCarView, TimeSelectView.CallBack
        , CarSelectView.OnChoseCarClickListener, TextWatcher {
    //用车详情输入框
    @BindView(R.id.et_question)
    EditText etQuestion;
    //时间选择
    @BindView(R.id.timeSelectView)
    TimeSelectView timeSelectView;
    //自定义表单
    @BindView(R.id.customview)
    CustomNewView customview;
    //车子选择器
    @BindView(R.id.car_select_view)
    CarSelectView carSelectView;
    //申请按钮
    @BindView(R.id.bt_apply_for)
    Button btApplyFor;
    //申请理由框
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * 默认的签批类型
     */
    public static final int RECORD_SITE_TYPE = 1;
    /**
     * 默认的插入位置
     */
    public static final int RECORD_SITE_NUM = -1;
    //审批view
    @BindView(R.id.approval_view)
    ApprovalView approvalView;
    /**
     * Copy-to picker; its request code routes picker results back through
     * onActivityResultCallBack, and the staff it holds become ccUsers on submit.
     */
    @BindView(R.id.approval_copyTo)
    ApprovalUserView approvalCopyTo;
    @BindView(R.id.ll_use_car_reason)
    LinearLayout llUseCarReason;
    public static final String APPLY_FOR_ID_CAR = "applyForId";

    @BindView(R.id.tv_at_present)
    TextView tvAtPresent;
    //用于缓存用车理由详情
    private String mUseCarDetail;
    //当前登录的企业
    private DataUserInfoBean.UserInfoBean.CompanysBean loginCompany;
    /**
     * Starts as an empty bean so the reason-row click can test getData() before the server reply
     * arrives; getCarUseReasonSuccess replaces it.
     */
    private UseCarReasonBean mUseCarReasonBean = new UseCarReasonBean();
    //返回的理由id
    private String mReasonId;
    //返回的理由名字
    private String mReasonName;


    /**
     * Overwritten by the preset flow in getBusinessFlowSuccess; on submit it becomes customFlow 1
     * or 0 and it is passed to the copy-to picker whenever its staff change.
     */
    private boolean customFlow = true;
    /**
     * 审批节点的requestCode
     */
    public static final int FIRST_APPLY_EXAMINE_APPROVE = 107;
    /**
     * 申请抄送的requestCode
     */
    public static final int FIRST_APPLY_COPY_TO = 108;


    //审核数据
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();


    @Override
    protected IApplyForCarPresenter createPresenter() {
        // The presenter receives this fragment as its view, so every server reply lands in one of
        // the IApplyForCarView methods below.
        return new ApplyForCarPresenter(BaseOnDateFragment.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_base_on_date;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The text watcher, time callback and car listener must be wired before any user input,
        // because they drive the counter, the idle-car query and time checks.
        etQuestion.addTextChangedListener(this);
        timeSelectView.setCallBack(this);
        carSelectView.setOnChoseCarClickListener(this);
        // The login company is read without a null check, so the fragment assumes a company is
        // already logged in when it opens.
        loginCompany = UserHelper.getInstance().getLoginCompany();
        String loginUserId = UserHelper.getInstance().getStaffId();
        // Both requests run at once; their results arrive independently in getCarUseReasonSuccess
        // and getBusinessFlowSuccess.
        mPresenter.getUseCarReason(loginCompany.getCompanyId());
        mPresenter.getBusinessInfo(loginCompany.getCompanyId(), loginUserId);
        initViewApproval();
    }

    private void initViewApproval() {
        // Request codes 107 and 108 let onActivityResultCallBack tell approver picks from copy-to
        // picks; both pickers cap at 20 entries.
        approvalView.setRequestCode(FIRST_APPLY_EXAMINE_APPROVE);
        approvalView.setLimitSize(20);
        approvalView.setShowArrow(true);
        approvalView.setTitleText("选择审批人员");
        approvalCopyTo.setLimitSize(20);
        approvalCopyTo.setLimit(false);
        approvalCopyTo.setTitle("选择抄送人员");
        approvalCopyTo.setRequestCode(FIRST_APPLY_COPY_TO);

        // Restores the reason saved by the last successful submit, and only when both name and id
        // were stored, so the reason row can start pre-filled.
        String reasonName = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_NAME");
        String reasonId = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID");
        if (!TextUtils.isEmpty(reasonName) && !TextUtils.isEmpty(reasonId)) {
            mReasonId = reasonId;
            mReasonName = reasonName;
            tvReason.setText(reasonName);
            tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
        }
    }

    /**
     * 点击选择用车事由或提交申请
     */
    @OnClick({R.id.ll_use_car_reason, R.id.bt_apply_for})
    public void onClick(View view) {
        if (R.id.ll_use_car_reason == view.getId()) {
            // The popup opens only after the reason list has loaded; before that the click does
            // nothing.
            if (mUseCarReasonBean.getData() != null) {
                showUseReasonDialog();
            }
        } else if (R.id.bt_apply_for == view.getId()) {
            // TimeSelectView reports -1 for a time not yet chosen.
            if (timeSelectView.getStartTime() == -1) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择用车开始时间");
                return;
            }
            if (timeSelectView.getEndTime() == -1) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择用车结束时间");
                return;
            }
            if (carSelectView != null) {
                if (TextUtils.isEmpty(carSelectView.getChooseCarId())) {
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "你还未选择车辆");
                    return;
                }
            }
            if (TextUtils.isEmpty(mReasonId)) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择用车事由");
                return;
            }
            // The empty-approver check runs only when the list exists; a present but empty list
            // blocks submission.
            if (approvalView.getEntityData() != null) {
                if (approvalView.getEntityData().size() == 0) {
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择审批人");
                    return;
                }
            }
            final CarApplyRequest carApplyRequest = new CarApplyRequest();


            // Each approver entry becomes one flow node. For example, an entry of type 2 holding
            // three staff becomes a ParallelGateway node named "3人会签" with three UserTask
            // assignees. An entry of any type other than 1 or 2 becomes an ExclusiveGateway "人或签"
            // node.
            List<BusinessApproveBean.ApproveData> list = new ArrayList<>();

            for (int i = 0; i < approvalView.getEntityData().size(); i++) {
                BusinessApproveBean.ApproveData approveData = new BusinessApproveBean.ApproveData();
                List<BusinessApproveBean.ApproveData.AssignData> assignDataList = new ArrayList<>();
                SignStaffBean signStaffBean = approvalView.getEntityData().get(i);
                if (signStaffBean.getType() == 1 || signStaffBean.getType() == 2) {
                    //会签
                    approveData.setActivityType("ParallelGateway");
                    approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人会签");
                } else {
                    approveData.setActivityType("ExclusiveGateway");
                    approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人或签");
                }

                // Each staff member in the entry becomes one assignee, keyed by staff id, in the
                // same order as the picker.
                for (int j = 0; j < signStaffBean.getStaffEntity().size(); j++) {
                    BusinessApproveBean.ApproveData.AssignData assignData = new BusinessApproveBean.ApproveData.AssignData();
                    StaffEntity staffEntity = signStaffBean.getStaffEntity().get(j);
                    assignData.setActivityName(staffEntity.getName());
                    assignData.setActivityType("UserTask");
                    assignData.setAssignee(staffEntity.getStaffId());
                    assignDataList.add(assignData);
                }
                approveData.setAssignees(assignDataList);
                list.add(approveData);
            }
            // The shared mBusinessApproveBean gets its node list rebuilt on every submit. ccUsers
            // is cleared, then only assigned when at least one cc staff exists.
            mBusinessApproveBean.setNodes(list);
            mBusinessApproveBean.setCcUsers(null);

            // Copy-to staff are sent with flag 1; an empty or null list leaves ccUsers null from
            // the reset above.
            if (approvalCopyTo.getStaffs() != null) {
                if (approvalCopyTo.getStaffs().size() != 0) {
                    List<BusinessApproveBean.CopyData> copyDataList = new ArrayList<>();
                    for (StaffEntity staffEntity : approvalCopyTo.getStaffs()) {
                        BusinessApproveBean.CopyData copyData = new BusinessApproveBean.CopyData();
                        copyData.setCcUserId(staffEntity.getStaffId());
                        copyData.setCcUserName(staffEntity.getName());
                        copyData.setFlag(1);
                        copyDataList.add(copyData);
                    }
                    mBusinessApproveBean.setCcUsers(copyDataList);
                }
            }

            if (customFlow) {
                mBusinessApproveBean.setCustomFlow(1);
            } else {
                mBusinessApproveBean.setCustomFlow(0);
            }

            // The formatted time strings come from TimeSelectView, not the raw millisecond values
            // checked above.
            carApplyRequest.setCarInfoId(carSelectView.getChooseCarId());
            carApplyRequest.setCarPurposeId(mReasonId);
            carApplyRequest.setStartTime(timeSelectView.getStartTimes());
            carApplyRequest.setEndTime(timeSelectView.getEndTimes());
            // These id checks run after mBusinessApproveBean was rebuilt; returning here just
            // leaves that bean to be rebuilt on the next tap.
            if (TextUtils.isEmpty(UserHelper.getInstance().getLoginComId())) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "企业id不能为空");
                return;
            }
            if (TextUtils.isEmpty(UserHelper.getInstance().getStaffId())) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "员工id不能为空");
                return;
            }
            carApplyRequest.setCompanyId(UserHelper.getInstance().getLoginComId());
            carApplyRequest.setEmployeeId(UserHelper.getInstance().getStaffId());
            carApplyRequest.setModelNodeVo(mBusinessApproveBean);
            // When the custom form reports it is incomplete, submission stops here with no toast
            // from this method; otherwise its JSON goes into extendData.
            if (customview != null) {
                if (!customview.isDone()) {
                    return;
                }
                carApplyRequest.setExtendData(customview.getJsonData());
            }

            // The remark is whatever afterTextChanged last cached, and stays null if the user
            // never typed.
            carApplyRequest.setCarPurposeRemark(mUseCarDetail);
            // A repeated approver needs confirmation; otherwise the request goes out at once
            // behind a progress dialog.
            if (isContain(approvalView.getEntityData())) {
                showContainDialog(carApplyRequest);
            } else {
                showProgressDialog();
                mPresenter.getCarApply(carApplyRequest);
            }
        }
    }


    private void showContainDialog(final CarApplyRequest carApplyRequest) {
        // Only the positive button sends the request; cancelling leaves the form unchanged for
        // editing.
        TipUtils.showTip(getContext(), "提示", "审批人有重复，是否继续提交？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                showProgressDialog();
                mPresenter.getCarApply(carApplyRequest);
                dialog.dismiss();
            }
        });
    }

    /**
     * Flattens the staff of every approver node and keys them by staff id in a HashMap, returning
     * true at the first id already seen. For example, nodes [A, B] and [B] give true, while [A]
     * and [B] give false. A null or empty list gives false.
     */
    private boolean isContain(List<SignStaffBean> mEntityData) {
        if (mEntityData == null) {
            return false;
        }
        List<StaffEntity> entities = new ArrayList<>();
        for (SignStaffBean bean : mEntityData) {
            entities.addAll(bean.getStaffEntity());
        }
        Map<String, StaffEntity> liHashMap = new HashMap<>();

        for (StaffEntity entity : entities) {
            StaffEntity oldEntity = liHashMap.get(entity.getStaffId());
            if (oldEntity == null) {
                liHashMap.put(entity.getStaffId(), entity);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Unused by this screen; idle cars arrive through getListCarIdleSuccess instead.
     */
    @Override
    public void getCarinfoListSuccess(DataListCarIdle dataListCarIdle) {
    }

    @Override
    public void getCarinfoListFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getPageCarIdleSuccess(DataListCarIdlePage dataListCarIdle) {
    }

    @Override
    public void getPageCarIdleFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    /**
     * The reason is saved only here, after the server accepts the request, so a failed submit
     * never overwrites the remembered reason.
     */
    @Override
    public void getCarApplySuccess() {
        hideProgressDialog();
        //只有提交成功才会记录
        if (!TextUtils.isEmpty(mReasonName) && !TextUtils.isEmpty(mReasonId)) {
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_NAME", mReasonName);
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_ID", mReasonId);
        }
        // The host activity is closed on success; the toast uses the local toast helper.
        getActivity().finish();
        ToastUtils.showLocalToast("提交申请成功");
    }

    /**
     * The progress dialog must be hidden on failure as well, or the form would stay blocked.
     */
    @Override
    public void getCarApplyFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getCarStateByIdSuccess() {

    }

    @Override
    public void getCarStateByIdFailure(String msg) {

    }

    @Override
    public void getApplyForInfoSuccess(ApplyForUseCarBean applyForUseCarBean) {

    }

    @Override
    public void getApplyForInfoFailure(String msg) {

    }

    @Override
    public void getByCarIdSuccess(DataFindLendTimeByCarId dataFindLendTimeByCarId) {

    }

    @Override
    public void getByCarIdFailure(String msg) {

    }

    /**
     * Maps each idle car into the picker's UsableCar model. A null or empty reply leaves the
     * picker's existing list in place rather than clearing it.
     */
    @Override
    public void getListCarIdleSuccess(DataListCarIdle listCarIdle) {
        if (listCarIdle.getData() == null) {
            return;
        }
        if (listCarIdle.getData().size() == 0) {
            return;
        }
        List<UsableCarBean.UsableCar> usableCars = new ArrayList<>();
        for (DataListCarIdle.DataBean d : listCarIdle.getData()) {
            UsableCarBean.UsableCar usableCar = new UsableCarBean.UsableCar();
            usableCar.setId(d.getId());
            usableCar.setCarOwner(d.getCarOwner());
            usableCar.setCarBrand(d.getCarBrand());
            usableCar.setCarNumber(d.getCarNumber());
            usableCar.setCarPicUrl(d.getCarPicUrl());
            usableCar.setCarTypeName(d.getCarTypeName());
            // The server's companyInfoId field is stored as the picker's companyId.
            usableCar.setCompanyId(d.getCompanyInfoId());
            usableCar.setUseType(d.getUseType());
            usableCar.setUseTypeName(d.getUseTypeName());
            usableCars.add(usableCar);
        }
        if (usableCars.size() != 0) {
            carSelectView.setCarData(usableCars);
        }
    }

    @Override
    public void getListCarIdleFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Stored for later; the popup reads it only when the user taps the reason row.
     */
    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean useCarTypeBean) {
        this.mUseCarReasonBean = useCarTypeBean;
    }

    @Override
    public void getCarUseReasonFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean) {
        // Loads the company's preset flow into the approver picker. Start and end events, and
        // nodes with no assignees, are skipped. A ParallelGateway with one assignee is added as
        // sign type 1 and with several as type 2. An ExclusiveGateway is added as type 3. Each is
        // appended at position -1, and the submit loop maps types 1 and 2 back to ParallelGateway.
        if (businessFlowBean == null) {
            return;
        }
        if (businessFlowBean.getNodes() != null) {
            if (businessFlowBean.getNodes().size() > 0) {

                for (int i = 0; i < businessFlowBean.getNodes().size(); i++) {
                    BusinessFlowBean.NodesBean nodesBean = businessFlowBean.getNodes().get(i);
                    if (nodesBean.getActivityType().equals("StartEvent") || nodesBean.getActivityType().equals("EndEvent")) {

                    } else {
                        if (nodesBean.getAssignees().size() == 0) {

                        } else {
                            if (nodesBean.getActivityType().equals("ParallelGateway")) {
                                //并进
                                List<StaffEntity> staffEntities = new ArrayList<>();
                                for (BusinessFlowBean.NodesBean.AssigneesData data : nodesBean.getAssignees()) {
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(data.getActivityName());
                                    staffEntity.setStaffId(data.getAssignee());
                                    staffEntities.add(staffEntity);
                                }
                                if (staffEntities.size() == 1) {
                                    approvalView.setAddData(staffEntities, -1, 1);
                                } else {
                                    approvalView.setAddData(staffEntities, -1, 2);
                                }
                            } else if (nodesBean.getActivityType().equals("ExclusiveGateway")) {
                                //多选一
                                List<StaffEntity> staffEntities = new ArrayList<>();
                                for (BusinessFlowBean.NodesBean.AssigneesData data : nodesBean.getAssignees()) {
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(data.getActivityName());
                                    staffEntity.setStaffId(data.getAssignee());
                                    staffEntities.add(staffEntity);
                                }
                                approvalView.setAddData(staffEntities, -1, 3);
                            }
                        }
                    }


                }
            }
        }

        // The copy-to list is always set, even when empty, so the picker also gets the flow's
        // customFlow flag.
        List<StaffEntity> ccStaffEntity = new ArrayList<>();
        if (businessFlowBean.getCcUsers() != null) {
            if (businessFlowBean.getCcUsers().size() != 0) {
                for (BusinessFlowBean.CcUsersBean d : businessFlowBean.getCcUsers()) {
                    StaffEntity staffEntity = new StaffEntity();
                    staffEntity.setName(d.getCcUserName());
                    staffEntity.setStaffId(d.getCcUserId());
                    ccStaffEntity.add(staffEntity);
                }
            }
        }

        approvalCopyTo.setStaffs(ccStaffEntity, businessFlowBean.isCustomFlow());
        // The same flag decides whether the approver list can be edited.
        approvalView.setIsCompile(businessFlowBean.isCustomFlow());
        customFlow = businessFlowBean.isCustomFlow();
    }

    @Override
    public void getBusinessFlowFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void onClickCallBack() {
    }

    @Override
    protected void loadData() {

    }

    /**
     * A pick updates the id, name and label right away but is not saved until a submit succeeds.
     * The popup is shown first and then given the reason list.
     */
    private void showUseReasonDialog() {
        ReasonPopupWindow reasonPopupWindow = new ReasonPopupWindow(getActivity(), new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String id, String data) {
                mReasonId = id;
                mReasonName = data;
                tvReason.setText(data);
                tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
            }
        });
        if (!reasonPopupWindow.isShowing()) {
            reasonPopupWindow.showRankingPopupWindow();
        }
        reasonPopupWindow.setData(mUseCarReasonBean);
    }


    /**
     * Routes a picker result by the request codes set in initViewApproval. Approver results carry
     * "recordSite", defaulting to -1 for append, and "signType", defaulting to 1. Both branches
     * read the staff list from "result_data".
     */
    public void onActivityResultCallBack(Intent data, int requestCode) {
        switch (requestCode) {
            case FIRST_APPLY_EXAMINE_APPROVE:
                List<StaffEntity> staffEntitys = (List<StaffEntity>) data.getSerializableExtra("result_data");
                int recordSite = data.getIntExtra("recordSite", RECORD_SITE_NUM);
                int signType = data.getIntExtra("signType", RECORD_SITE_TYPE);
                approvalView.setAddData(staffEntitys, recordSite, signType);
                break;
            case FIRST_APPLY_COPY_TO:
                List<StaffEntity> staffEntity = (List<StaffEntity>) data.getSerializableExtra("result_data");
                approvalCopyTo.setStaffs(staffEntity, customFlow);
                break;
            default:
                break;
        }

    }

    /**
     * 300000 ms, that is 5 minutes, the grace period allowed for a time slightly in the past.
     */
    public static final int TIME_DIFF = 300000;

    @Override
    public void selectTimeDone(int type, long date, String errorMessage) {
        // The idle-car query runs only once both times are set, with times formatted without
        // seconds and an empty first argument.
        long startTime = timeSelectView.getStartTime();
        long endTime = timeSelectView.getEndTime();
        if (startTime == -1) {
            return;
        }
        if (endTime == -1) {
            return;
        }
        String startTimes = FormatDataUtil.dateFormatWithoutSS(startTime);

        String endTimes = FormatDataUtil.dateFormatWithoutSS(endTime);
        //查询这个时间断可用的车

        mPresenter.getListCarIdle("", startTimes, endTimes);

    }

    @Override
    public boolean selectTimeBefore(int type, long date, String message) {
        // Type 0 means a start time is being picked and type 1 an end time; date is the candidate
        // value, paired with the other stored time. The method returns true after showing an error
        // tip and false otherwise.
        long startTime = type == 0 ? date : timeSelectView.getStartTime();
        long endTime = type == 0 ? timeSelectView.getEndTime() : date;
        //判断日期是否早于当前时间5分钟以上
        if ((System.currentTimeMillis() ) > date + TIME_DIFF) {
            TipUtils.showTip(getContext(), "选择时间不能小于当前时间");
            return true;
        }

        // With either time unset there is nothing to compare, so a first pick of the start or end
        // returns here without clearing anything.
        if (endTime == -1 || startTime == -1) { //开始或结束日期有一个没选
            return false;
        }

        // Picking a new start while both are set clears the end, forcing the user to choose it
        // again; the order check below then applies only to end picks.
        if (type == 0) {
            if (endTime != -1) {
                timeSelectView.setEndTime(-1);
                endTime = -1;
            }
        }
        // Equal start and end times pass this check; only an end strictly earlier than the start
        // is refused.
        if (type == 1 && startTime > endTime) { //如果选择结束日期，判断一下开始日期和结束日期的大小
            TipUtils.showTip(getContext(), "结束时间不能小于开始时间");
            return true;
        }
        return false;
    }

    @Override
    public void onChoseCarResult(int position) {
        // The chosen car is read from carSelectView.getChooseCarId() at submit time rather than
        // stored here.
        if (ClickUtil.isQuickClick()) {

        }
    }

    //显示已输入的文字个数
    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the length of the edited text, and the cached string becomes the
        // request's carPurposeRemark.
        tvAtPresent.setText(String.valueOf(s.length()));
        mUseCarDetail = etQuestion.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
