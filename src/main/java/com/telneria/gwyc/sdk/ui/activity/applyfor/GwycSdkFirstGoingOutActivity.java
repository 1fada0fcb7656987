/*
 * Runs the trip application form, whose rows live in a RecyclerView adapter that this activity
 * feeds. On start it reads an optional route id from the "trip" extra and asks the presenter for
 * car-use reasons and the company's approval flow. When a route id is present, it also fetches
 * that route's detail to prefill the form. Presenter callbacks hand each result to the adapter,
 * and picker screens report back through onActivityResult. A successful submit notifies listeners
 * when an existing route was re-submitted, saves the chosen car-use reason and closes the screen.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.FirstGoingOutAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.GoingOutPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IGoingOutPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IGoingOutView;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首次申请出差
 */
public class GwycSdkFirstGoingOutActivity extends BaseMvpActivity<IGoingOutPresenter> implements IGoingOutView {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    private FirstGoingOutAdapter firstGoingOutAdapter;

    /**
     * Request codes matched in onActivityResult; each one decides how the returned "result_data"
     * extra is applied to the adapter.
     */
    public final static int FIRST_APPLY_ACCOMPANY_PEOPLE = 0x68;  //添加
    public final static int FIRST_APPLY_EXAMINE_APPROVE = 0x69;   //审批人
    public final static int FIRST_APPLY_COPY_TO = 0x6A;           //抄送人
    public final static int FIRST_APPLY_CHOOSE_PHOTO = 0x6B;      //拍照

    //审批数据传回sign type标示
    public static final int RECORD_SITE_NUM = -1;
    /**
     * Used as the fallback signType when the approver picker returns none; RECORD_SITE_NUM has the
     * same value as the -1 fallback used for recordSite.
     */
    public static final int RECORD_SITE_TYPE = 1;
    /**
     * Both lists are replaced outright by picker results in onActivityResult. copyTolList is also
     * appended to in getBusinessFlowSuccess and is never cleared there, so entries from repeated
     * flow callbacks accumulate.
     */
    private List<StaffEntity> approvalList = new ArrayList<>();     //可添加的审批人列表
    private List<StaffEntity> copyTolList = new ArrayList<>();      //可抄送人列表
    private String routeId;                          //重新出差行程的行程Id
    private String staffId;
    /**
     * Route start and end times, parsed as "yyyy-MM-dd HH:mm:ss" and stored without seconds; each
     * stays at its previous value if parsing fails.
     */
    private String endTimes;
    private String beginTimes;

    @Override
    protected IGoingOutPresenter createPresenter() {
        return new GoingOutPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_first_going_out;
    }

    @Override
    protected void configToolBar(View contentView, TextView title) {
        title.setText(R.string.gwycsdk_apply_for_trip);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            routeId = getIntent().getStringExtra("trip");
        }
        // The adapter is given the presenter as well as this context, so it must be built after
        // mPresenter exists and before any callback can reach it.
        firstGoingOutAdapter = FirstGoingOutAdapter.buildDefault(this, mPresenter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(firstGoingOutAdapter);
        //获取申请人staffId
        staffId = UserHelper.getInstance().getStaffId();
        // Reads the same staff id as staffId; it is sent as the user id for the approval-flow
        // query.
        String userId = UserHelper.getInstance().getStaffId();
        // The login company is dereferenced without a check, so a missing company fails here
        // before any request is sent.
        DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance().getLoginCompany();
        mPresenter.getUseCarReason(loginCompany.getCompanyId());
        mPresenter.getBusinessInfo(loginCompany.getCompanyId(), userId);
        // The progress dialog is shown only for an existing route; the route-detail success and
        // failure callbacks both hide it.
        if (routeId != null) {
            showProgressDialog();
            firstGoingOutAdapter.setDataRouteId(routeId);
            mPresenter.getRouteDetail(routeId);
        }
    }

    /**
     * 获取行程详情成功或失败
     *
     * @param data
     */
    @Override
    public void getRouteDetailSuccess(DataRouteInfo data) {
        hideProgressDialog();
        firstGoingOutAdapter.setResultData(data);
        // Prefers the actual start time and falls back to the expected start time when the actual
        // one is empty. Both go through the same parse-then-reformat step, which drops the
        // seconds.
        if (TextUtils.isEmpty(data.getData().getRoute().getStartTime())) {
            try {
                beginTimes = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getTheDate(data.getData().getRoute().getExpectStartTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                beginTimes = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getTheDate(data.getData().getRoute().getStartTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Same rule for the end: actual end time if set, otherwise expected end time.
        if (TextUtils.isEmpty(data.getData().getRoute().getEndTime())) {
            try {
                endTimes = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getTheDate(data.getData().getRoute().getExpectEndTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                endTimes = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getTheDate(data.getData().getRoute().getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getRouteDetailFailure(String massage) {
        hideProgressDialog();
        ToastUtils.showLocalToast(massage);
    }

    @Override
    public void getCanUseCarSuccess(CanChoseCarBean canUseList) {
        firstGoingOutAdapter.setCanUseCarList(canUseList);
    }

    @Override
    public void getCanUseCarFailure(String massage) {
        ToastUtils.showLocalToast(massage);
    }

    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean useCarReason) {
        firstGoingOutAdapter.setUseCarReason(useCarReason);
    }

    @Override
    public void getCarUseReasonFailure(String massage) {
        ToastUtils.showLocalToast(massage);
    }

    /**
     * 获取公司拍照开关信息成功或失败
     *
     * @param isChecked
     */
    @Override
    public void getQueryCompanyIsPhotoSuccess(boolean isChecked) {
        hideProgressDialog();
        firstGoingOutAdapter.setIsShowPhoto(isChecked);
    }

    @Override
    public void getQueryCompanyIsPhotoFailure(String massage) {
        hideProgressDialog();
        ToastUtils.showLocalToast(massage);
    }

    /**
     * 获取租赁车辆行驶公里的价格
     *
     * @param data
     */
    @Override
    public void getQueryLeaseCarPriceSuccess(CarLeasePriceBean data) {
        hideProgressDialog();
        firstGoingOutAdapter.setUseCarPrice(data);
    }

    @Override
    public void getQueryLeaseCarPriceFailure(String massage) {
        hideProgressDialog();
        ToastUtils.showLocalToast(massage);
    }

    /**
     * 获取审批流数据信息
     *
     * @param businessFlowBean
     */
    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean) {
        //审批人阶梯的数据
        List<BusinessApproveBean.ApproveData> approveData = new ArrayList<>();
        //审批节点是指除了StartEvent与EndEvent这两个节点之外的节点
        if (businessFlowBean.getNodes() != null && businessFlowBean.getNodes().size() > 0) {
            // Turns the flow into approval tiers. Start and end events are skipped, and nodes
            // without assignees are dropped. For example, nodes StartEvent, task with 2 assignees,
            // task with 0 assignees, EndEvent give one tier holding two assignees. getActivityType
            // and getAssignees are called without null checks.
            for (int i = 0; i < businessFlowBean.getNodes().size(); i++) {
                BusinessFlowBean.NodesBean nodesBean = businessFlowBean.getNodes().get(i);
                //过滤掉StartEvent,EndEvent节点
                if (nodesBean.getActivityType().equals("StartEvent") || nodesBean.getActivityType().equals("EndEvent")) {
                    continue;
                }
                if (nodesBean.getAssignees().size() != 0) { //只保留有Assignees的节点
                    BusinessApproveBean.ApproveData dataBean = new BusinessApproveBean.ApproveData();
                    dataBean.setActivityName(nodesBean.getActivityName());
                    dataBean.setActivityType(nodesBean.getActivityType());
                    //Assignees数组
                    List<BusinessApproveBean.ApproveData.AssignData> assignData = new ArrayList<>();
                    for (int j = 0; j < nodesBean.getAssignees().size(); j++) {
                        BusinessFlowBean.NodesBean.AssigneesData assigneesData = nodesBean.getAssignees().get(j);
                        BusinessApproveBean.ApproveData.AssignData data = new BusinessApproveBean.ApproveData.AssignData();
                        data.setActivityName(assigneesData.getActivityName());
                        data.setActivityType(assigneesData.getActivityType());
                        data.setAssignee(assigneesData.getAssignee());
                        assignData.add(data);
                    }
                    dataBean.setAssignees(assignData);
                    approveData.add(dataBean);
                }
            }
        }
        //抄送人数据
        if (businessFlowBean.getCcUsers() != null && businessFlowBean.getCcUsers().size() != 0) {
            // Each cc user becomes a StaffEntity, with its flag stored as a string, and is
            // appended to copyTolList.
            for (BusinessFlowBean.CcUsersBean ccUsersBean : businessFlowBean.getCcUsers()) {
                StaffEntity entity = new StaffEntity();
                entity.setFlag(String.valueOf(ccUsersBean.getFlag()));
                entity.setName(ccUsersBean.getCcUserName());
                entity.setStaffId(ccUsersBean.getCcUserId());
                copyTolList.add(entity);
            }
        }
        // Both lists are passed with the flow's custom-flow setting, and the whole flow bean is
        // stored in the adapter afterwards.
        firstGoingOutAdapter.setCopyToList(copyTolList, businessFlowBean.isCustomFlow());
        firstGoingOutAdapter.setApprovalList(approveData, businessFlowBean.isCustomFlow());
        firstGoingOutAdapter.setBusinessFlowBean(businessFlowBean);
    }

    @Override
    public void getBusinessFlowFailure(String massage) {
        ToastUtils.showLocalToast(massage);
    }

    /**
     * 提交用车申请成功或失败
     */
    @Override
    public void getSubmitUseCarSuccess() {
        hideProgressDialog();
        // The update event is posted only when an existing route was re-submitted, not for a fresh
        // application.
        if (!TextUtils.isEmpty(routeId)) {
            RouteInfoUpdateEvent event = new RouteInfoUpdateEvent();
            EventBus.getDefault().post(event);
        }
        // The reason is saved only when both name and id are non-empty, so a half-filled choice
        // never overwrites the stored pair.
        if (!TextUtils.isEmpty(firstGoingOutAdapter.getUseCarName()) && !TextUtils.isEmpty(firstGoingOutAdapter.getUseCarId())) {
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_NAME", firstGoingOutAdapter.getUseCarName());
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_ID", firstGoingOutAdapter.getUseCarId());
        }

        finish();
        ToastUtils.showLocalToast("提交申请成功");
    }

    @Override
    public void getSubmitUseCarFailure(String massage) {
        hideProgressDialog();
        ToastUtils.showLocalToast(massage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the form unchanged.
        // data is used without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FIRST_APPLY_ACCOMPANY_PEOPLE:
                    //返回陪同人数据
                    List dataList = (List) data.getSerializableExtra("result_data");
                    firstGoingOutAdapter.setAccompanyPeople(dataList);
                    break;
                case FIRST_APPLY_EXAMINE_APPROVE:
                    approvalList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    // recordSite falls back to -1 and signType to RECORD_SITE_TYPE (1) when the
                    // picker omits them; both are passed to the adapter with the returned approver
                    // list.
                    int recordSite = data.getIntExtra("recordSite", -1);
                    int signType = data.getIntExtra("signType", RECORD_SITE_TYPE);
                    firstGoingOutAdapter.addApprovalList(approvalList, recordSite, signType);
                    break;
                case FIRST_APPLY_COPY_TO:
                    // The field is replaced by the picker's full selection, which is then passed
                    // to the adapter through addCopyToList.
                    copyTolList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    firstGoingOutAdapter.addCopyToList(copyTolList);
                    break;
                case FIRST_APPLY_CHOOSE_PHOTO:
                    onBackData(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理返回的图片
     *
     * @param data
     */
    private void onBackData(Intent data) {
        // Paths come from the "select_result" extra and are handed to ImgUtils, which reports back
        // through the callback below.
        ArrayList pathList = (ArrayList) data.getSerializableExtra("select_result");
        ImgUtils.dealwithCoss(this, true, pathList, null, new ImgUtils.ImgFilesIfc() {
            @Override
            public void dealwithImgs(boolean isAllSuccess, String errormsg, List<DataUploadFiles.DataBean> results) {
                hideProgressDialog();
                // A partial failure shows the error but still applies any results that came back.
                if (!isAllSuccess) {
                    ToastUtils.showLocalToast(errormsg);
                }
                if (results != null && results.size() != 0) {
                    //设置图片
                    List<ApplyForPhotoBody> photoBodies = new ArrayList<>();
                    // Only the first uploaded file's URL is used. It is tagged with the adapter's
                    // takePicture value as read when the callback runs.
                    ApplyForPhotoBody body = new ApplyForPhotoBody();
                    body.setPhtotoUrl(results.get(0).getFileUrl());
                    body.setPictureType(firstGoingOutAdapter.takePicture);
                    photoBodies.add(body);
                    firstGoingOutAdapter.addOrSetPhoto(photoBodies);
                }
            }
        });
    }
}
