/*
 * Collects a car-use request with no car chosen: a start and end time, a reason, a remark,
 * approvers, copy recipients and extra custom fields, and sends it through the presenter. initData
 * fills the screen from one of two sources. With an apply-for id it loads that earlier request;
 * otherwise it loads the company's default approval flow. Either way the returned nodes are turned
 * into StaffEntity lists in approvalView and approvalCopyTo. On submit, onClick checks the inputs,
 * rebuilds mBusinessApproveBean from those views and calls getCarApplyFor. The success callback
 * saves the chosen reason so the next visit starts with it.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForNoCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForNoCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForNoCarView;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the MVP view for IApplyForNoCarPresenter, the text watcher for the remark field and the
 * callback for timeSelectView.
 */
public class GwycSdkApplyForNoCarActivity extends BaseMvpActivity<IApplyForNoCarPresenter> implements IApplyForNoCarView, TextWatcher, TimeSelectView.CallBack {

    //自定义组件
    @BindView(R.id.custom_view)
    CustomNewView customView;
    /**
     * Shows the remark's current character count, kept in step by afterTextChanged and by
     * getApplyForInfoSuccess.
     */
    @BindView(R.id.tv_at_present)
    TextView tvAtPresent;
    /**
     * Free-text remark for the request; afterTextChanged copies its text into mUseCarDetail, which
     * is what gets submitted.
     */
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.ll_use_car_reason)
    LinearLayout llUseCarReason;
    /**
     * Shows the chosen reason name; its text colour changes once a reason is set.
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.bt_apply_for)
    Button btApplyFor;
    @BindView(R.id.time_select_view)
    TimeSelectView timeSelectView;

    //审批视图
    @BindView(R.id.approval_view)
    ApprovalView approvalView;
    @BindView(R.id.approval_copy_to)
    ApprovalUserView approvalCopyTo;

    //选择审批人、选择抄送人的请求码
    public static final int FIRST_APPLY_ON_CAR_APPROVE = 113;
    public static final int FIRST_APPLY_ON_CAR_COPY_TO = 114;

    /**
     * Grace period of 300000 ms (5 minutes) that selectTimeBefore allows for a chosen time lying
     * in the past.
     */
    public static final int TIME_DIFF = 5 * 60 * 1000;
    /**
     * Intent extra key; when present and non-empty, the screen edits an existing request instead
     * of starting from the default flow.
     */
    public static final String APPLY_FOR_ID = "applyForId";
    /**
     * Record site passed to approvalView.setAddData for server-loaded nodes, and the default when
     * a picker result carries none.
     */
    public static final int RECORD_SITE_NUM = -1;
    /**
     * Default sign type for a picker result that carries none; 1 is the type the flow loaders use
     * for a single-person parallel node.
     */
    public static final int RECORD_SITE_TYPE = 1;
    /**
     * Id of the request being edited, read from the intent before initViewApproval uses it to
     * choose the loading path.
     */
    private String mApplyForId;

    private List<StaffEntity> approvalList = new ArrayList<>();
    /**
     * Copy recipients built from server data; the flow callbacks append to it and pass the whole
     * list to approvalCopyTo.
     */
    private List<StaffEntity> copyTolList = new ArrayList<>();
    private List<StaffEntity> choseApprovalList = new ArrayList<>();
    private List<StaffEntity> choseCopyTolList = new ArrayList<>();
    /**
     * Company of the logged-in user; must be set before initViewApproval runs, because that method
     * reads its id.
     */
    private DataUserInfoBean.UserInfoBean.CompanysBean loginCompany;

    /**
     * Flow returned by the server, either the default flow or the one stored with an edited
     * request; submit only checks whether its nodes are null.
     */
    private BusinessFlowBean mBusinessFlowBean = new BusinessFlowBean();
    /**
     * Payload built at submit time from the approver and copy views, then attached to the request
     * as its model node.
     */
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();
    /**
     * Id of the chosen reason; an empty value blocks submission.
     */
    private String mReasonId;
    private String mReasonName;

    private String mUseCarDetail;
    /**
     * Mirrors the flow's customFlow flag; it drives customFlow 1 or 0 on submit and whether copy
     * recipients from the picker stay editable.
     */
    private boolean isApprovalEdit = false;
    /**
     * Reason list loaded by getUseCarReasonNoCar; until it arrives, tapping the reason row does
     * nothing.
     */
    private UseCarReasonBean mUseCarReasonBean;
    private long beginTime = 0;
    private long endTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_apply_for_no_car;
    }

    @Override
    protected void configToolBar(View viewLayout, TextView toolBarTitle) {
        toolBarTitle.setText(R.string.gwycsdk_apply_for_car);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // The id is read before initViewApproval, which relies on mApplyForId to decide between
        // loading a saved request and loading the default flow.
        if (intent != null) {
            mApplyForId = getIntent().getStringExtra(APPLY_FOR_ID);
        }
        customView.init("car_apply");
        loginCompany = UserHelper.getInstance().getLoginCompany();
        initViewApproval();
        mPresenter.getUseCarReasonNoCar(loginCompany.getCompanyId());
        etQuestion.addTextChangedListener(this);
        // Caps the remark at 200 characters, so the counter in tvAtPresent never shows more than
        // 200.
        etQuestion.setFilters(new InputFilter[]{new InputEmailLegalFilter(), new InputFilter.LengthFilter(200)});
    }

    /**
     * Configures the approver and copy-recipient views with their request codes and limits, then
     * starts the matching server load. It then pre-selects the reason saved by the last successful
     * submit.
     */
    private void initViewApproval() {

        etQuestion.addTextChangedListener(this);
        timeSelectView.setCallBack(this);

        approvalView.setRequestCode(FIRST_APPLY_ON_CAR_APPROVE);
        approvalView.setLimitSize(20);
        approvalView.setShowArrow(true);
        approvalView.setTitleText("选择审批人员");

        approvalCopyTo.setLimitSize(20);
        approvalCopyTo.setLimit(false);
        approvalCopyTo.setTitle("选择抄送人员");
        approvalCopyTo.setRequestCode(FIRST_APPLY_ON_CAR_COPY_TO);

        String staffId = UserHelper.getInstance().getStaffId();
        // An edited request brings its own flow through getApplyForInfoSuccess, so the default
        // flow is fetched only for a new request.
        if (!TextUtils.isEmpty(mApplyForId)) {
            mPresenter.getUseCarApplyInfo(mApplyForId);
        } else {
            if (loginCompany.getCompanyId() != null && staffId != null) {
                mPresenter.getBusinessInfoNoCar(loginCompany.getCompanyId(), staffId);
            }
        }

        // Both keys are written only by getCarApplySuccess; a reason is restored only when name
        // and id are both present.
        String useCarReason = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_NAME");
        String useCarReasonId = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID");
        if ((!TextUtils.isEmpty(useCarReason)) && (!TextUtils.isEmpty(useCarReasonId))) {
            mReasonId = useCarReasonId;
            mReasonName = useCarReason;
            tvReason.setText(useCarReason);
            tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
        }
    }

    @Override
    protected IApplyForNoCarPresenter createPresenter() {
        return new ApplyForNoCarPresenter(this);
    }

    /**
     * Handles the reason row and the submit button; each path ignores rapid repeat taps through
     * ClickUtil.
     */
    @OnClick({R.id.ll_use_car_reason, R.id.bt_apply_for})
    public void onClick(View view) {
        if (R.id.ll_use_car_reason == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            ViewUtils.closeKeybord(view);
            // Reasons are loaded asynchronously; tapping before getCarUseReasonSuccess has stored
            // them does nothing.
            if (mUseCarReasonBean == null || mUseCarReasonBean.getData() == null) {
                return;
            }
            showUseReasonDialog();
        } else if (R.id.bt_apply_for == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }

            // timeSelectView returns -1 for a time that has not been picked.
            if (timeSelectView.getStartTime() == -1) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择用车开始时间");
                return;
            }

            if (timeSelectView.getEndTime() == -1) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择用车结束时间");
                return;
            }

            // Both times are cut down to whole minutes, so the difference is a whole number of
            // minutes. For example, with the clock at 10:07, a start of 10:01 gives 6 and is
            // rejected, while a start of 10:02 gives 5 and passes. A start that failed to parse
            // comes back as 0 and is always rejected.
            long currentTime = FormatDataUtil.stringToLong(FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis()), "yyyy-MM-dd HH:mm");
            long startTime = getStartTime(timeSelectView.getStartTimes());
            long diaTime = currentTime - startTime;
            long timeDiffer = diaTime / 1000 / 60;
            if (timeDiffer > 5) {
                ToastUtils.showLocalToast("你申请的时间已过期，请重新选择");
                return;
            }

            if (TextUtils.isEmpty(mReasonId)) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择用车事由");
                return;
            }

            // An empty approver list blocks submission; at least one approval node is required.
            if (approvalView.getEntityData() != null && approvalView.getEntityData().size() == 0) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请选择审批人");
                return;
            }

            String companyId = UserHelper.getInstance().getLoginComId();
            String employeeId = UserHelper.getInstance().getStaffId();

            CarApplyRequest carApplyRequest = new CarApplyRequest();

            if (!TextUtils.isEmpty(companyId)) {
                carApplyRequest.setCompanyId(companyId);
            }

            if (employeeId != null) {
                carApplyRequest.setEmployeeId(employeeId);
            }

            // No car is attached, because this screen requests use without choosing a car.
            carApplyRequest.setCarInfoId(null);

            if (!TextUtils.isEmpty(mReasonId)) {
                carApplyRequest.setCarPurposeId(mReasonId);
            }

            carApplyRequest.setStartTime(timeSelectView.getStartTimes());
            carApplyRequest.setEndTime(timeSelectView.getEndTimes());

            //添加第三方数组
            if (mBusinessFlowBean.getNodes() == null) {
                ToastUtils.showLocalToast("第三方节点信息为空");
            } else {
                List<BusinessApproveBean.ApproveData> mApproveList = new ArrayList<>();
                for (int i = 0; i < approvalView.getEntityData().size(); i++) {
                    BusinessApproveBean.ApproveData approveData = new BusinessApproveBean.ApproveData();
                    List<BusinessApproveBean.ApproveData.AssignData> assignList = new ArrayList<>();
                    SignStaffBean signStaffBean = approvalView.getEntityData().get(i);
                    // Reverses the sign types used when loading a flow. Types 1 and 2 (a
                    // one-person or multi-person parallel node) become ParallelGateway named as a
                    // joint sign. Type 3 becomes ExclusiveGateway named as an either-sign. Each
                    // name starts with the node's head count; for example, three staff give
                    // "3人会签".
                    if (signStaffBean.getType() == 1 || signStaffBean.getType() == 2) {
                        approveData.setActivityType("ParallelGateway");
                        approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人会签");
                    } else {
                        approveData.setActivityType("ExclusiveGateway");
                        approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人或签");
                    }
                    // Each staff member in the node becomes a UserTask assignee keyed by staff id,
                    // in the order the view holds them.
                    for (int j = 0; j < signStaffBean.getStaffEntity().size(); j++) {
                        BusinessApproveBean.ApproveData.AssignData assignData = new BusinessApproveBean.ApproveData.AssignData();
                        StaffEntity staffEntity = signStaffBean.getStaffEntity().get(j);
                        assignData.setActivityName(staffEntity.getName());
                        assignData.setActivityType("UserTask");
                        assignData.setAssignee(staffEntity.getStaffId());
                        assignList.add(assignData);
                    }
                    approveData.setAssignees(assignList);
                    mApproveList.add(approveData);
                }
                mBusinessApproveBean.setNodes(mApproveList);
            }

            //添加抄送人数组
            if (approvalCopyTo != null && approvalCopyTo.getStaffs() != null && approvalCopyTo.getStaffs().size() != 0) {
                List<BusinessApproveBean.CopyData> mCcUsers = new ArrayList<>();
                for (StaffEntity staffEntity : approvalCopyTo.getStaffs()) {
                    BusinessApproveBean.CopyData copyData = new BusinessApproveBean.CopyData();
                    copyData.setCcUserId(staffEntity.getStaffId());
                    copyData.setCcUserName(staffEntity.getName());
                    copyData.setFlag(1);
                    mCcUsers.add(copyData);
                }
                mBusinessApproveBean.setCcUsers(mCcUsers);
            } else {
                mBusinessApproveBean.setCcUsers(null);
            }

            // Sends 1 when the flow allows a custom approval chain, as set by the last flow
            // callback, and 0 otherwise.
            if (isApprovalEdit) {
                mBusinessApproveBean.setCustomFlow(1);
            } else {
                mBusinessApproveBean.setCustomFlow(0);
            }

            carApplyRequest.setModelNodeVo(mBusinessApproveBean);

            // Stops submission silently while the custom fields are not done; otherwise their JSON
            // becomes the request's extend data.
            if (customView != null) {
                if (!customView.isDone()) {
                    return;
                }
                carApplyRequest.setExtendData(customView.getJsonData());
            }

            carApplyRequest.setCarPurposeRemark(mUseCarDetail);

            // A staff member listed in more than one place triggers a confirm dialog before
            // sending; otherwise the request goes out at once with a progress dialog.
            boolean contain = isContain(approvalView.getEntityData());
            if (contain) {
                showContainDialog(carApplyRequest);
            } else {
                showProgressDialog();
                mPresenter.getCarApplyFor(carApplyRequest);
            }
        }
    }

    /**
     * Sends the prepared request only when the user confirms; dismissing the tip sends nothing.
     */
    private void showContainDialog(CarApplyRequest carApplyRequest) {
        TipUtils.showTip(this, "提示", "审批人有重复，是否继续提交？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                showProgressDialog();
                mPresenter.getCarApplyFor(carApplyRequest);
                dialog.dismiss();
            }
        });
    }

    /**
     * Flattens the staff of every approval node and reports whether any staff id appears twice.
     * For example, node A with s1 and s2 plus node B with s2 gives true. A null or empty list
     * gives false. The map check stops at the first repeat.
     */
    private boolean isContain(List<SignStaffBean> approvalView) {
        if (approvalView == null) return false;
        List<StaffEntity> list = new ArrayList();
        for (SignStaffBean signStaffBean : approvalView) {
            List<StaffEntity> staffEntity = signStaffBean.getStaffEntity();
            list.addAll(staffEntity);
        }
        Map<String,StaffEntity> map=new HashMap<>();
        for (StaffEntity staffEntity : list) {
            StaffEntity staffEntity1 = map.get(staffEntity.getStaffId());
            if (staffEntity1 == null){
                map.put(staffEntity.getStaffId(), staffEntity);
            }else {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the reason picker; the selected id and name replace mReasonId and mReasonName and
     * update the label.
     */
    private void showUseReasonDialog() {
        ReasonPopupWindow window = new ReasonPopupWindow(this, new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String useCarReasonId, String useCarReason) {
                mReasonId = useCarReasonId;
                mReasonName = useCarReason;
                tvReason.setText(useCarReason);
                tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
            }
        });
        if (!window.isShowing()) {
            window.showRankingPopupWindow();
        }
        window.setData(mUseCarReasonBean);
    }

    /**
     * These callbacks from IApplyForNoCarView have empty bodies, so this screen takes no action on
     * them.
     */
    @Override
    public void applyRentCarsSuc(JSONObject jsonObject) {

    }

    @Override
    public void applyRentCarsFail(String msg) {

    }

    @Override
    public void queryRentCarsSuc(CarRentOrderBean carRentOrderBean) {

    }

    @Override
    public void queryRentCarsFail(String msg) {

    }

    @Override
    public void getCarsSuc(CarBean carBean) {

    }

    @Override
    public void getCarsFail(String msg) {

    }

    @Override
    public void onClickCallBack() {

    }

    /**
     * Stores the reason list so that the reason row becomes usable.
     */
    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean bean) {
        mUseCarReasonBean = bean;
    }

    @Override
    public void getCarUseReasonFailure(String error) {
        ToastUtils.showLocalToast(error);
    }

    /**
     * Fills the approver and copy views from the company's default flow. Nodes are loaded only
     * when there are at least two nodes and the second node has assignees. StartEvent and EndEvent
     * nodes are skipped.
     */
    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean bean) {
        if (bean == null) return;
        mBusinessFlowBean = bean;

        if (bean.getNodes() != null && bean.getNodes().size() != 0 && 2 <= bean.getNodes().size()) {
            if (bean.getNodes().get(1).getAssignees().size() != 0) {
                for (int i = 0; i < bean.getNodes().size(); i++) {
                    BusinessFlowBean.NodesBean nodesBean = bean.getNodes().get(i);

                    if (nodesBean.getActivityType().equals("StartEvent") || nodesBean.getActivityType().equals("EndEvent"))
                        continue;

                    // A parallel node with one assignee is added as type 1 and one with several as
                    // type 2; an exclusive node is always type 3. Nodes of other types or with no
                    // assignees add nothing.
                    if (nodesBean.getActivityType().equals("ParallelGateway") && nodesBean.getAssignees().size() != 0) {
                        List<StaffEntity> list = new ArrayList<>();
                        for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                            StaffEntity staffEntity = new StaffEntity();
                            staffEntity.setName(assigneesData.getActivityName());
                            staffEntity.setStaffId(assigneesData.getAssignee());
                            list.add(staffEntity);
                        }
                        if (list.size() == 1) {
                            approvalView.setAddData(list, GwycSdkApplyForNoCarActivity.RECORD_SITE_NUM, 1);
                        } else {
                            approvalView.setAddData(list, GwycSdkApplyForNoCarActivity.RECORD_SITE_NUM, 2);
                        }
                    } else if (nodesBean.getActivityType().equals("ExclusiveGateway") && nodesBean.getAssignees().size() != 0) {
                        List<StaffEntity> list = new ArrayList<>();
                        for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                            StaffEntity staffEntity = new StaffEntity();
                            staffEntity.setName(assigneesData.getActivityName());
                            staffEntity.setStaffId(assigneesData.getAssignee());
                            list.add(staffEntity);
                        }
                        approvalView.setAddData(list, GwycSdkApplyForNoCarActivity.RECORD_SITE_NUM, 3);
                    }
                    // Runs once for each node that is not a start or end event, passing the same
                    // customFlow flag each time.
                    approvalView.setAddUse(mBusinessFlowBean.isCustomFlow());
                }
            }

        }
        // Copy recipients are appended to copyTolList rather than replacing it, with the numeric
        // flag stored as a string.
        if (bean.getCcUsers() != null && bean.getCcUsers().size() != 0) {
            for (BusinessFlowBean.CcUsersBean ccUsersBean : bean.getCcUsers()) {
                StaffEntity staffEntity = new StaffEntity();
                staffEntity.setFlag(String.valueOf(ccUsersBean.getFlag()));
                staffEntity.setName(ccUsersBean.getCcUserName());
                staffEntity.setStaffId(ccUsersBean.getCcUserId());
                copyTolList.add(staffEntity);
            }
        }

        // The customFlow flag decides whether the copy view shows its add button, whether its list
        // is editable, and what customFlow value submit sends.
        isApprovalEdit = bean.isCustomFlow();
        approvalCopyTo.setIsShowButton(bean.isCustomFlow());
        approvalCopyTo.setStaffs(copyTolList, bean.isCustomFlow());

    }

    @Override
    public void getBusinessFlowFailure(String error) {
        ToastUtils.showLocalToast(error);
    }

    /**
     * Saves the reason name and id before closing, so the next visit to this screen starts with
     * the same reason pre-selected.
     */
    @Override
    public void getCarApplySuccess() {
        hideProgressDialog();
        if (!TextUtils.isEmpty(mReasonName) && !TextUtils.isEmpty(mReasonId)) {
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_NAME", mReasonName);
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_ID", mReasonId);
        }
        finish();
        ToastUtils.showLocalToast("提交申请成功");
    }

    @Override
    public void getCarApplyFailure(String error) {
        hideProgressDialog();
        ToastUtils.showLocalToast(error);
    }

    /**
     * Restores a saved request: times, reason, remark, approval nodes and copy recipients. A start
     * time earlier than the current minute only warns; it does not clear the times.
     */
    @Override
    public void getApplyForInfoSuccess(ApplyForUseCarBean useCarBean) {
        if (useCarBean == null || useCarBean.getData() == null) return;
        ApplyForUseCarBean.UseCar data = useCarBean.getData();
        beginTime = getStartTime(data.getStartTime());
        long currentTime = FormatDataUtil.stringToLong(FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis()), "yyyy-MM-dd HH:mm");
        if (beginTime < currentTime) {
            ToastUtils.showLocalToast("你申请的时间已过期，请重新选择");
        }

        try {
            // The stored times carry seconds, so they are parsed with a seconds pattern and passed
            // to timeSelectView as epoch milliseconds; a parse error leaves the picker unchanged.
            if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime())) {
                Date beginDate = FormatDataUtil.getTheDate(data.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                Date endDate = FormatDataUtil.getTheDate(data.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                timeSelectView.setStartTime(beginDate.getTime());
                timeSelectView.setEndTime(endDate.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A reason saved by an earlier successful submit takes priority; the request's own reason
        // is applied only when none is saved.
        String useCarReasonId = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID");
        if (TextUtils.isEmpty(useCarReasonId)) {
            mReasonId = data.getCarPurposeId();
            tvReason.setText(data.getCarPurpose());
            tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
        }

        if (!TextUtils.isEmpty(data.getCarPurposeRemark())) {
            // Setting the text also fires afterTextChanged, which copies the remark into
            // mUseCarDetail for resubmission.
            etQuestion.setText(data.getCarPurposeRemark());
            tvAtPresent.setText(String.valueOf(data.getCarPurposeRemark().length()));
        }

        // Same node-to-view mapping as getBusinessFlowSuccess, but without the check for at least
        // two nodes.
        mBusinessFlowBean = data.getModelNodeVo();
        BusinessFlowBean bean = data.getModelNodeVo();
        if (bean.getNodes() != null && bean.getNodes().size() > 0) {
            for (int i = 0; i < bean.getNodes().size(); i++) {
                BusinessFlowBean.NodesBean nodesBean = bean.getNodes().get(i);
                if (nodesBean.getActivityType().equals("StartEvent") || nodesBean.getActivityType().equals("EndEvent"))
                    continue;
                if (nodesBean.getActivityType().equals("ParallelGateway") && nodesBean.getAssignees().size() != 0) {
                    List<StaffEntity> list = new ArrayList<>();
                    for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                        StaffEntity staffEntity = new StaffEntity();
                        staffEntity.setName(assigneesData.getActivityName());
                        staffEntity.setStaffId(assigneesData.getAssignee());
                        list.add(staffEntity);
                    }
                    if (list.size() == 1) {
                        approvalView.setAddData(list, GwycSdkApplyForNoCarActivity.RECORD_SITE_NUM, 1);
                    } else {
                        approvalView.setAddData(list, GwycSdkApplyForNoCarActivity.RECORD_SITE_NUM, 2);
                    }
                } else if (nodesBean.getActivityType().equals("ExclusiveGateway") && nodesBean.getAssignees().size() != 0) {
                    List<StaffEntity> list = new ArrayList<>();
                    for (BusinessFlowBean.NodesBean.AssigneesData assigneesData : nodesBean.getAssignees()) {
                        StaffEntity staffEntity = new StaffEntity();
                        staffEntity.setName(assigneesData.getActivityName());
                        staffEntity.setStaffId(assigneesData.getAssignee());
                        list.add(staffEntity);
                    }
                    approvalView.setAddData(list, GwycSdkApplyForNoCarActivity.RECORD_SITE_NUM, 3);
                }
                approvalView.setAddUse(mBusinessFlowBean.isCustomFlow());
            }
        }

        if (bean.getCcUsers() != null && bean.getCcUsers().size() != 0) {
            for (BusinessFlowBean.CcUsersBean ccUsersBean : bean.getCcUsers()) {
                StaffEntity staffEntity = new StaffEntity();
                staffEntity.setFlag(String.valueOf(ccUsersBean.getFlag()));
                staffEntity.setName(ccUsersBean.getCcUserName());
                staffEntity.setStaffId(ccUsersBean.getCcUserId());
                copyTolList.add(staffEntity);
            }
        }

        isApprovalEdit = bean.isCustomFlow();
        approvalCopyTo.setIsShowButton(bean.isCustomFlow());
        approvalCopyTo.setStaffs(copyTolList, bean.isCustomFlow());
    }

    @Override
    public void getApplyForInfoFailure(String error) {
        ToastUtils.showLocalToast(error);
    }

    /**
     * Handles picker results. For approvers, the recordSite and signType extras tell approvalView
     * where and how to add the chosen staff. For copy recipients, the list is replaced and stays
     * editable only when the flow allows a custom chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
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
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the counter and mUseCarDetail in step with every edit, including text set from code.
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvAtPresent.setText(String.valueOf(s.length()));
        mUseCarDetail = etQuestion.getText().toString();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm" string into epoch milliseconds at whole-minute precision by
     * parsing, reformatting without seconds and parsing again. A string that fails to parse
     * returns 0.
     */
    private long getStartTime(String startTime) {
        long beginTime = 0;
        try {
            Date beginDate = FormatDataUtil.getTheDate(startTime, "yyyy-MM-dd HH:mm");
            String oginTime = FormatDataUtil.dateFormatWithoutSS(beginDate);
            beginTime = FormatDataUtil.stringToLong(oginTime, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return beginTime;
    }

    @Override
    public void selectTimeDone(int currentType, long time, String tip) {
        long beginTime = timeSelectView.getStartTime();
        long endTime = timeSelectView.getEndTime();
        if (beginTime != -1 && endTime != -1) {
            String strBeginTime = FormatDataUtil.dateFormatWithoutSS(beginTime);
            String strEndTime = FormatDataUtil.dateFormatWithoutSS(endTime);
        }
    }

    /**
     * Checks a time before the picker accepts it. Type 0 is the start time and any other value is
     * the end time. The method returns true after showing a tip and false otherwise.
     */
    @Override
    public boolean selectTimeBefore(int currentType, long time, String tip) {
        long beginTime = 0;
        long endTime = 0;
        if (currentType == 0) {
            beginTime = time;
            endTime = timeSelectView.getEndTime();
        } else {
            beginTime = timeSelectView.getStartTime();
            endTime = time;
        }

        // Rejects a time more than five minutes in the past. For example, with the clock at
        // 10:00:00, picking 9:54 gives 9:59 plus the grace period, which is still earlier than
        // now, so it is rejected; picking 9:56 passes.
        if (System.currentTimeMillis() > time + TIME_DIFF) {
            TipUtils.showTip(this, "选择时间不能小于当前时间");
            return true;
        }

        if (beginTime != -1 && endTime != -1) {
            // Picking a new start while both times are set clears the end time, so the end must be
            // chosen again after the new start.
            if (currentType == 0 && endTime != -1) {
                endTime = -1;
                timeSelectView.setEndTime(endTime);
            }

            // An end earlier than the set start is rejected; an equal end passes.
            if (currentType == 1 && beginTime > endTime) {
                TipUtils.showTip(this, "结束时间不能小于开始时间");
                return true;
            }
        }

        return false;
    }
}
