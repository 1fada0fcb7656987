/*
 * Screen where a user fills in a car-use request, with every form row rendered by
 * FirstApplyForAdapter inside one RecyclerView. On start it reads route id, type and title from
 * the intent and asks the presenter for the company's use-car reasons; when a route id is given it
 * also loads that route's detail to prefill the form. Presenter callbacks mostly pass results
 * straight to the adapter, but a successful reason load chains the business-flow request, whose
 * nodes and copy-to users are converted into the adapter's approval and copy-to lists. Picker
 * screens report back through onActivityResult keyed by the request-code constants, and a
 * successful submit posts EventBus notices, stores the chosen reason and closes.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.ApplyForPhotoBody;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.FirstApplyForAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IUseCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IUseCarView;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     @desc :申请用车：第一个页面的用车页面
 *     路由TRIP_ROUTE_ID 页面的id
 *             TRIP_ROUTE_TYPE 页面的type
 *             TRIP_TITLE_NAME 标题名称
 * </pre>
 */
public class FirstApplyForActivity extends BaseMvpActivity<IUseCarPresenter> implements IUseCarView {

    /**
     * Intent extra keys read in initView; a missing extra yields null, which leaves the default
     * title, no prefill and a null route type.
     */
    public static final String TRIP_ROUTE_ID = "trip";
    public static final String TRIP_ROUTE_TYPE = "routeType";
    public static final String TRIP_TITLE_NAME = "titleName";
    /**
     * Request codes that onActivityResult dispatches on, so each value has to stay distinct.
     */
    public static final int FIRST_APPLY_GOING_TRIP = 100;         //出发地目的地
    public static final int FIRST_APPLY_ACCOMPANY_PEOPLE = 101;   //随行人员
    public static final int FIRST_APPLY_EXAMINE_APPROVE = 102;    //新增审批人
    public static final int FIRST_APPLY_COPY_TO = 103;            //抄送人
    public static final int FIRST_APPLY_CHOOSE_PHOTO = 107;//用车原因拍照
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    private FirstApplyForAdapter firstApplyForAdapter;
    /**
     * Its company id feeds both the reason and business-flow requests, so it must be non-null when
     * initView calls getCompanyId.
     */
    private DataUserInfoBean.UserInfoBean.CompanysBean loginCompany;
    /**
     * userId receives the same getStaffId value and is the one passed to the business-flow
     * request.
     */
    private String staffId; //用户id
    private String routeId; //用车信息id
    private String mRouteType;
    /**
     * Set from the route detail, preferring the actual time over the expected one, and reformatted
     * without seconds.
     */
    private String beginTimes;
    private String endTimes;
    private List<StaffEntity> staffEntityList;
    private TextView mTitle;
    private String mTitleName;
    /**
     * Starts empty; cc users from the business flow are appended, and a copy-to picker result
     * replaces the whole list.
     */
    private List<StaffEntity> copyTolList = new ArrayList<>(); //抄送人
    private String userId;
    /**
     * Fallbacks for the approver picker's "signType" and "recordSite" extras when the result does
     * not carry them.
     */
    public static final int RECORD_SITE_TYPE = 1;//审批人审核方式默认值
    public static final int RECORD_SITE_NUM = -1;//审批人排列顺序默认值

    @Override
    protected IUseCarPresenter createPresenter() {
        return new UseCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_first_apply_for;
    }

    @Override
    protected void configToolBar(View view, TextView title) {
        // initView dereferences mTitle when a title extra is present, so this must already have
        // run by then.
        mTitle = title;
        title.setText(R.string.gwycsdk_apply_for_trip);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            routeId = getIntent().getStringExtra(TRIP_ROUTE_ID);
            mRouteType = getIntent().getStringExtra(TRIP_ROUTE_TYPE);
            mTitleName = getIntent().getStringExtra(TRIP_TITLE_NAME);
            if (mTitleName != null) {
                mTitle.setText(mTitleName);
            }
        }
        // The adapter must exist before any presenter request goes out, since every success
        // callback writes into it.
        firstApplyForAdapter = FirstApplyForAdapter.buildDefault(this, mPresenter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(firstApplyForAdapter);
        staffId = UserHelper.getInstance().getStaffId();
        userId = UserHelper.getInstance().getStaffId();
        loginCompany = UserHelper.getInstance().getLoginCompany();
        // Starts the chain reasons, then business flow; the route detail request below runs
        // alongside it when a route id exists.
        mPresenter.getUseCarReason(loginCompany.getCompanyId());
        firstApplyForAdapter.setTripType(mRouteType);
        // Only an existing route is prefilled; a new request starts empty, and routeId also
        // decides which events a successful submit posts.
        if (routeId != null) { //修改之后返回的出差信息
            showProgressDialog();
            firstApplyForAdapter.setDataRouteId(routeId);
            mPresenter.getRouteDetail(routeId);
        }
    }


    //出差详情
    @Override
    public void getRouteDetailSuccess(DataRouteInfo bean) {
        hideProgressDialog();
        firstApplyForAdapter.setResultData(bean);
        // Times are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and reformatted without seconds;
        // a parse failure is only logged, leaving the field at its previous value, which is null
        // on first load.
        if (TextUtils.isEmpty(bean.getData().getRoute().getStartTime())) { //如果没有实际的时间，用预约时间
            try {
                beginTimes = FormatDataUtil.dateFormatWithoutSS
                        (FormatDataUtil.getTheDate(bean.getData().getRoute().getExpectStartTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                beginTimes = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getTheDate(bean.getData().getRoute()
                        .getStartTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Same choice for the end: the actual end time when present, otherwise the expected one.
        if (TextUtils.isEmpty(bean.getData().getRoute().getEndTime())) {  //没有实际结束时间时用预计结束时间
            try {
                endTimes = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getTheDate(bean.getData().getRoute()
                        .getExpectEndTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                endTimes = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getTheDate(bean.getData().getRoute()
                        .getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getRouteDetailFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    //可选公车
    @Override
    public void CanUseCarSuccess(CanChoseCarBean bean) {
        firstApplyForAdapter.setUseCarData(bean);
    }

    @Override
    public void CanUseCarFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean bean) {
        // The business flow is requested only after reasons arrive, so a reason failure means
        // approvers and copy-to users are never loaded.
        firstApplyForAdapter.setUseCarReason(bean);
        mPresenter.getBusinessInfo(loginCompany.getCompanyId(), userId);
    }

    @Override
    public void getCarUseReasonFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getQueryCompanyIsPhotoSuccess(boolean bean) {
        hideProgressDialog();
        firstApplyForAdapter.setIsShowPhoto(bean);
    }

    @Override
    public void getQueryCompanyIsPhotoFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getQueryLeaseCarPriceSuccess(CarLeasePriceBean bean) {
        hideProgressDialog();
        firstApplyForAdapter.setUseCarPrice(bean);
    }

    @Override
    public void getQueryLeaseCarPriceFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean bean) {
        // A null response changes nothing, leaving the approval and copy-to rows as they were.
        if (bean == null) return;

        List<BusinessApproveBean.ApproveData> approveDataList = new ArrayList<>();
        if (bean.getNodes() != null && bean.getNodes().size() > 0) {
            for (int i = 0; i < bean.getNodes().size(); i++) {
                BusinessFlowBean.NodesBean nodesBean = bean.getNodes().get(i);
                // Start and end events and nodes with no assignees are dropped; for example nodes
                // StartEvent, a node with two assignees, a node with none, EndEvent give one
                // approval entry holding two assignees.
                if (nodesBean.getActivityType().equals("StartEvent") || nodesBean.getActivityType().equals("EndEvent")
                        || nodesBean.getAssignees().size() == 0) {
                    continue;
                }
                BusinessApproveBean.ApproveData approveData = new BusinessApproveBean.ApproveData();
                approveData.setActivityName(nodesBean.getActivityName());
                approveData.setActivityType(nodesBean.getActivityType());
                List<BusinessApproveBean.ApproveData.AssignData> assignDataList = new ArrayList<>();
                for (int j = 0; j < nodesBean.getAssignees().size(); j++) {
                    BusinessFlowBean.NodesBean.AssigneesData assigneesData = nodesBean.getAssignees().get(j);
                    BusinessApproveBean.ApproveData.AssignData assignData = new BusinessApproveBean.ApproveData.AssignData();
                    assignData.setActivityName(assigneesData.getActivityName());
                    assignData.setActivityType(assigneesData.getActivityType());
                    assignData.setAssignee(assigneesData.getAssignee());
                    assignDataList.add(assignData);
                }
                approveData.setAssignees(assignDataList);
                approveDataList.add(approveData);
            }
        }

        // cc users are added to whatever copyTolList already holds rather than replacing it.
        if (bean.getCcUsers() != null && bean.getCcUsers().size() != 0) {
            for (BusinessFlowBean.CcUsersBean ccUser : bean.getCcUsers()) {
                StaffEntity staffEntity = new StaffEntity();
                staffEntity.setName(ccUser.getCcUserName());
                staffEntity.setStaffId(ccUser.getCcUserId());
                copyTolList.add(staffEntity);
            }
        }
        // isCustomFlow goes along with both lists; how it affects the rows is up to the adapter.
        firstApplyForAdapter.setCopyToList(copyTolList, bean.isCustomFlow());
        firstApplyForAdapter.setApprovalList(approveDataList, bean.isCustomFlow());
        firstApplyForAdapter.setBusinessFlowBean(bean);
    }

    @Override
    public void getBusinessFlowFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getQueryMileageSuccess(String mileage) {
        firstApplyForAdapter.setPredictMileage(mileage);
    }

    @Override
    public void getQueryMileageFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getSubmitUseCarSuccess() {
        hideProgressDialog();
        // Route type "3" skips the approval screen, any other non-null type opens it, and a null
        // type does neither.
        if (mRouteType != null && !mRouteType.equals("3")) { //我来审批直接跳转
            ActivityLauncher.viewApprovalActivity(this, 0, 0);
        }

        // The approval-list notice is posted for type "3", or for any non-null type when an
        // existing route was edited.
        if (mRouteType != null && (mRouteType.equals("3") || !
                TextUtils.isEmpty(routeId))) { //新建出差完成跳转 || 修改行程成功跳转
            EventBus.getDefault().post(new NoticeEvent.ApprovaList());
        }
        // Editing an existing route also posts RouteInfoUpdateEvent, whatever the route type.
        if (!TextUtils.isEmpty(routeId)) { //更新路线
            EventBus.getDefault().post(new RouteInfoUpdateEvent());
        }
        // The reason is stored only when both name and id are non-empty, so the saved pair is
        // never half written.
        if (!TextUtils.isEmpty(firstApplyForAdapter.getUseCarName()) &&
                !TextUtils.isEmpty(firstApplyForAdapter.getUseCarId())) {
            //保存用车申请里面的用车原因
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_NAME",
                    firstApplyForAdapter.getUseCarName());
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_ID",
                    firstApplyForAdapter.getUseCarId());
        }
        finish();
        ToastUtils.showLocalToast("\u63d0\u4ea4\u7533\u8bf7\u6210\u529f");
    }

    @Override
    public void getSubmitUseCarFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; for RESULT_OK the intent data is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FIRST_APPLY_GOING_TRIP://出发地目的地
                    // "result_data" holds a different type for each request code, so each cast
                    // must match what that picker put in.
                    GoingTripAddressBody addressBody = (GoingTripAddressBody) data.getSerializableExtra("result_data");
                    Log.i("fyy", new Gson().toJson(addressBody));
                    firstApplyForAdapter.setGoingTripAddress(addressBody);
                    // Only this case refreshes the whole list here; the other cases rely on the
                    // adapter's own setters.
                    firstApplyForAdapter.notifyDataSetChanged();
                    break;
                case FIRST_APPLY_ACCOMPANY_PEOPLE: //选择同行人员
                    List list = (List) data.getSerializableExtra("result_data");
                    firstApplyForAdapter.setAccompanyPeople(list);
                    break;
                case FIRST_APPLY_EXAMINE_APPROVE:  //审批人
                    List<StaffEntity> addBeans = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    // Falls back to -1 for the position and 1 for the sign type when the picker
                    // omits them.
                    int recordSite = data.getIntExtra("recordSite", RECORD_SITE_NUM);
                    int signType = data.getIntExtra("signType", RECORD_SITE_TYPE);
                    firstApplyForAdapter.addApprovalList(addBeans, recordSite, signType);
                    break;
                case FIRST_APPLY_COPY_TO:
                    // Replaces the list that the business-flow callback filled, so later use of
                    // copyTolList sees the picker's list.
                    copyTolList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    firstApplyForAdapter.addCopyToList(copyTolList);
                    break;
                case FIRST_APPLY_CHOOSE_PHOTO://用车事由拍照
                    onBackData(data);
                    break;
            }
        }
    }

    /**
     * Uploads the picked images through ImgUtils.dealwithCoss. On failure the error is shown, but
     * any returned files are still applied. Only the first uploaded file is used, tagged with the
     * adapter's current takePicture type.
     */
    private void onBackData(Intent data) {
        //上传选中的图片
        ImgUtils.dealwithCoss(this, true, (ArrayList)
                data.getSerializableExtra("select_result"), null, new ImgUtils.ImgFilesIfc() {
            @Override
            public void dealwithImgs(boolean callSuc, String errorMsg, List<DataUploadFiles.DataBean> data) {
                hideProgressDialog();
                if (!callSuc) {
                    ToastUtils.showLocalToast(errorMsg);
                }
                // No returned files means no photo is added, even when the call reported success.
                if (data == null || data.size() == 0) return;
                List<ApplyForPhotoBody> applyForPhotoBodies = new ArrayList<>();
                ApplyForPhotoBody applyForPhotoBody = new ApplyForPhotoBody();
                applyForPhotoBody.setPhtotoUrl(data.get(0).getFileUrl());
                applyForPhotoBody.setPictureType(firstApplyForAdapter.takePicture);
                applyForPhotoBodies.add(applyForPhotoBody);
                firstApplyForAdapter.addOrSetPhoto(applyForPhotoBodies);
            }
        });
    }

    @Override
    public void clickTitlebarIvLeft() {
        // Title-bar back and system back both run ActivityManager's finishAllActivity before the
        // normal close.
        ActivityManager.getInstance().finishAllActivity();
        super.clickTitlebarIvLeft();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().finishAllActivity();
        super.onBackPressed();
    }
}
