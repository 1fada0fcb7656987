/*
 * Builds an approval request form at run time from a template fetched by id, then submits it. On
 * start it asks the presenter for the template, and the success callback turns each template item
 * into a matching view under ll_root, tagged with its type string, then appends an approvers view
 * and a cc view. Later walks over ll_root use those tags to route picker results, computed work
 * hours and submit-time checks to the right child views. On submit, the content of each child, the
 * serialized approval model and the cc list are gathered into one request. Success broadcasts an
 * event and closes the screen.
 */
package com.telneria.approval.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.approval.R;
import com.telneria.approval.bean.AutoTimeBean;
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.bean.LinkDataBean;
import com.telneria.approval.bean.QueryDepartmentTreeBean;
import com.telneria.approval.bean.QueryPositionTreeBean;
import com.telneria.approval.bean.RegionListBean;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.cache.Check_Data_Event;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.mvp.MyApprovalContract;
import com.telneria.approval.mvp.MyApprovalPresenter;
import com.telneria.approval.ui.approvalTemplateView.BaseTemplate;
import com.telneria.approval.ui.approvalTemplateView.TemplateApprovals2;
import com.telneria.approval.ui.approvalTemplateView.TemplateCcUsers;
import com.telneria.approval.ui.approvalTemplateView.TemplateDate;
import com.telneria.approval.ui.approvalTemplateView.TemplateDateSection;
import com.telneria.approval.ui.approvalTemplateView.TemplateDestination;
import com.telneria.approval.ui.approvalTemplateView.TemplateMoney;
import com.telneria.approval.ui.approvalTemplateView.TemplateNumber;
import com.telneria.approval.ui.approvalTemplateView.TemplateOrigin;
import com.telneria.approval.ui.approvalTemplateView.TemplateSelect;
import com.telneria.approval.ui.approvalTemplateView.TemplateSelectPeople3;
import com.telneria.approval.ui.approvalTemplateView.TemplateText;
import com.telneria.approval.ui.approvalTemplateView.TemplateTextArea;
import com.telneria.approval.ui.approvalTemplateView.TemplateUpload;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity2;
import com.telneria.commonHrm.bean.EventBusMessage;
import com.telneria.commonHrm.bean.base.BaseResponseResult;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描 述：审批发起通用界面
 */
public class CommonStartApprovalActivity extends BaseMvpActivity2 implements MyApprovalContract.IView {

    /**
     * fieldName that marks the read-only business-type item; that item is kept in businessTypeItem
     * and gets no view of its own.
     */
    private static final String BUSINESS_TYPE_CODE = "businessTypeCode";
    private static final String TAG = CommonStartApprovalActivity.class.getSimpleName();
    /**
     * Holds every form view in template order, then the approvers view and the cc view;
     * checkContent, the request builders and the picker handlers all walk its children and rely on
     * each child's String tag.
     */
    private LinearLayout ll_root;//内容层根布局
    private LinearLayout ll_bottom_btn;//提交按钮层
    private Button btn;//提交按钮
    /**
     * Set from the template response in initView and null until then; request fields that read it
     * fall back to "" while it is null.
     */
    private TemplateInfo.Response.FormInfoBean formInfo;//表单信息
    /**
     * Kept so that image and file picker results can be forwarded in onActivityResult; if the
     * template has several upload items, each new one overwrites this field, so only the last one
     * built receives results.
     */
    private TemplateUpload templateUpload;//附件组件
    /**
     * Read from the launching intent's "templateId" extra and sent back unchanged in the start
     * request.
     */
    private String templateId;//模板id
    private MyApprovalContract.IPresenter presenter;//控制器
    /**
     * Its bpmnModelNode is serialized into modeJson on submit and can be replaced by
     * getStartModelInfoV2.
     */
    private TemplateInfo.Response.ModelInfoBean modelInfo;//审批信息
    /**
     * Kept so people picked through Check_Data_Event can be pushed to it and so getModeJson can
     * flush its selections.
     */
    private TemplateApprovals2 templateApprovals;//审批人
    private TemplateCcUsers templateCcUsers;//抄送人
    /**
     * Receives city picker results (requestCode 3) whose "type" extra is the destination type.
     */
    private TemplateDestination templateDestination;//目的地
    /**
     * Receives city picker results (requestCode 3) whose "type" extra is the origin type.
     */
    private TemplateOrigin templateOrigin;//出发地
    /**
     * Assigned while the template items are walked, so only text and date items that come after
     * the business-type item receive it; those listed before it are initialised with null.
     */
    private TemplateInfo.Response.TemplateItemDetail businessTypeItem;//业务类型Item

    //根据fieldName区分Item
    public static class FieldName {
        /**
         * fieldName values of items that hold a duration.
         */
        public static final String TRAVEL_DAYS = "travelDays";//出差天数
        public static final String LEAVE_DURATION = "leaveDuration";//请假时长
        public static final String OVER_TIME_DURATION = "overTimeDuration";//加班时长
        public static final String TRAVEL_DURATION = "travelDuration";//出差时长
        public static final String BEOUT_DURATION = "beoutDuration";//外出时长
    }

    //根据type区分Item
    public static class TemplateType {
        /**
         * Type strings from the template; each is also set as the view's tag, so every tag switch
         * below must use these same constants.
         */
        public static final String TEXT = "text";//文本框
        public static final String NUMBER = "number";//数字输入框
        public static final String MONEY = "money";//数字输入框，带逗号
        public static final String READONLY = "readonly";//标题只读
        public static final String SELECT = "select";//下拉框
        public static final String CHECKBOX = "checkbox";//复选框，和下拉框UI一样
        public static final String ORIGIN = "origin";//出发地
        public static final String DESTINATION = "destination";//目的地
        public static final String SELECT_PEOPLE = "selectPeople";//选人
        public static final String DATE_SECTION = "datesection";//日期区间
        public static final String TEXT_AREA = "textarea";//文本域
        public static final String APPROVALS = "approvals";//审批人
        public static final String CC_USERS = "cc_users";//抄送人
        public static final String UPLOAD = "upload";//附件
        public static final String SUBMIT = "submit";//提交
        public static final String DATE = "date";//日期选择
    }

    //模板点击了选择人员
    public static class SelectPeopleType {
        /**
         * Values naming which role a select-people item picks.
         */
        public static final String HANDOVER = "handover";//交接人
        public static final String SHIFTER = "shifter";//顶班人
        public static final String APPLYER = "applyer";//申请人
    }

    /**
     * 发起审批
     */
    private View.OnClickListener submitOnClickListener = view -> {
        // checkContent stops at the first child that fails its check, so nothing is sent and no
        // dialog appears; the dialog shown here is dismissed in startApprovalSuccess or
        // startApprovalFail.
        if (checkContent()) {
            showProgressDialog();
            presenter.startApproval(getStartApprovalRequestData());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List<IBasePresenter> createPresenter() {

        List<IBasePresenter> list = new ArrayList<IBasePresenter>();
        // Also kept in a field because the activity calls it directly to load the template and to
        // submit.
        presenter = new MyApprovalPresenter(this);
        list.add(presenter);
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_start_approval;
    }

    private void findViewById() {
        ll_root = findViewById(R.id.ll_root);
        ll_bottom_btn = findViewById(R.id.ll_bottom_btn);
        btn = findViewById(R.id.btn);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent1) {
        super.initData(savedInstanceState, intent1);
        // Views are bound before the request goes out, because its success callback adds children
        // to ll_root and shows ll_bottom_btn.
        findViewById();
        showProgressDialog();
        // A missing extra yields null, which is passed to the presenter as is.
        templateId = getIntent().getStringExtra("templateId");
        presenter.getTemplateInfo(templateId);//获取模板详情

        // Clears the static shared maps in CheckBase so values from an earlier form do not carry
        // over; signMap is cleared again after a successful submit.
        CheckBase.signMap.clear();
        CheckBase.branchItem.clear();
    }

    /**
     * 获取模板详情成功
     *
     * @param response
     */
    @Override
    public void getTemplateInfoSuccess(BaseResponseResult<TemplateInfo.Response> response) {
        // The dialog from initData is dismissed in every case; with a null response or null data
        // no views are built and the submit button never gets its listener.
        if (null != response) {
            TemplateInfo.Response data = response.data;
            if (data != null) {
                initView(data);
            }
        }
        dissProgressDialog();
    }

    private void initView(TemplateInfo.Response data) {
        //初始化内容布局
        formInfo = data.formInfo;
        if (formInfo != null) {
            // The template name becomes the toolbar title; the empty configToolBar leaves the rest
            // of the toolbar as the base class sets it.
            getToolbarTitle().setText(formInfo.templateName);//模板名称设置为toolbar的title
            List<TemplateInfo.Response.TemplateItemDetail> templateDetail = formInfo.templateDetail;
            if (null != templateDetail && templateDetail.size() > 0) {
                for (TemplateInfo.Response.TemplateItemDetail itemDetail : templateDetail) {//遍历子项，根据type区分子项，进行相应的初始化
                    // The business-type item must be both read-only and named businessTypeCode; a
                    // read-only item with any other fieldName matches no branch and is dropped.
                    if (TemplateType.READONLY.equals(itemDetail.type) && BUSINESS_TYPE_CODE.equals(itemDetail.fieldName)) {//标题只读，业务类型
                        businessTypeItem = itemDetail;
                    } else if (TemplateType.TEXT.equals(itemDetail.type)) {//文本框
                        TemplateText text = new TemplateText(mActivity);
                        // The tag is the raw template type, read back by later loops; a checkbox
                        // item keeps the tag "checkbox" even though it is built as a
                        // TemplateSelect, which is why CHECKBOX also appears in the request
                        // switch.
                        text.setTag(itemDetail.type);
                        // Text items also get the business-type item, which is null if it has not
                        // been met yet in the list.
                        text.init(businessTypeItem, itemDetail);
                        ll_root.addView(text);
                    } else if (TemplateType.NUMBER.equals(itemDetail.type)) {
                        TemplateNumber number = new TemplateNumber(mActivity);
                        number.setTag(itemDetail.type);
                        number.init(itemDetail);
                        ll_root.addView(number);
                    } else if (TemplateType.MONEY.equals(itemDetail.type)) {
                        TemplateMoney money = new TemplateMoney(mActivity);
                        money.setTag(itemDetail.type);
                        money.init(itemDetail);
                        ll_root.addView(money);
                    } else if (TemplateType.SELECT.equals(itemDetail.type) || TemplateType.CHECKBOX.equals(itemDetail.type)) {
                        TemplateSelect select = new TemplateSelect(mActivity);
                        select.setTag(itemDetail.type);
                        select.init(itemDetail);
                        ll_root.addView(select);
                    } else if (TemplateType.ORIGIN.equals(itemDetail.type)) {
                        templateOrigin = new TemplateOrigin(mActivity);
                        templateOrigin.setTag(itemDetail.type);
                        templateOrigin.init(itemDetail);
                        ll_root.addView(templateOrigin);
                    } else if (TemplateType.DESTINATION.equals(itemDetail.type)) {
                        templateDestination = new TemplateDestination(mActivity);
                        templateDestination.setTag(itemDetail.type);
                        templateDestination.init(itemDetail);
                        ll_root.addView(templateDestination);
                    } else if (TemplateType.SELECT_PEOPLE.equals(itemDetail.type)) {
                        TemplateSelectPeople3 selectPeople = new TemplateSelectPeople3(mActivity);
                        selectPeople.setTag(itemDetail.type);
                        selectPeople.init(itemDetail);
                        ll_root.addView(selectPeople);
                    } else if (TemplateType.DATE_SECTION.equals(itemDetail.type)) {
                        TemplateDateSection dateSection = new TemplateDateSection(mActivity);
                        dateSection.setTag(itemDetail.type);
                        dateSection.init(itemDetail);
                        ll_root.addView(dateSection);
                    } else if (TemplateType.TEXT_AREA.equals(itemDetail.type)) {
                        TemplateTextArea textArea = new TemplateTextArea(mActivity);
                        textArea.setTag(itemDetail.type);
                        textArea.init(itemDetail);
                        ll_root.addView(textArea);
                    } else if (TemplateType.UPLOAD.equals(itemDetail.type)) {
                        templateUpload = new TemplateUpload(mActivity);
                        templateUpload.setTag(itemDetail.type);
                        templateUpload.init(itemDetail);
                        ll_root.addView(templateUpload);
                    } else if (TemplateType.DATE.equals(itemDetail.type)) {
                        TemplateDate date = new TemplateDate(mActivity);
                        date.setTag(itemDetail.type);
                        date.init(businessTypeItem, itemDetail);
                        ll_root.addView(date);
                    }
                }
            }
        }

        //初始化审批布局
        modelInfo = data.modelInfo;
        // The approvers and cc views are appended after the template items even when formInfo is
        // null; both receive modelInfo, which may be null.
        templateApprovals = new TemplateApprovals2(mActivity);
        templateApprovals.setTag(TemplateType.APPROVALS);
        templateApprovals.initData(modelInfo);
        ll_root.addView(templateApprovals);
        //初始化抄送布局
        templateCcUsers = new TemplateCcUsers(mActivity);
        templateCcUsers.setTag(TemplateType.CC_USERS);
        templateCcUsers.initData(modelInfo);
        ll_root.addView(templateCcUsers);
        //初始化提交按钮
        ll_bottom_btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(submitOnClickListener);

    }

    /**
     * 检查是否都填写了
     *
     * @return
     */
    private boolean checkContent() {
        // Every child is cast to BaseTemplate, the approvers and cc views included, so each view
        // added to ll_root has to extend it; an empty ll_root passes.
        if (null != ll_root && ll_root.getChildCount() > 0) {//遍历检查内容是否正常
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                BaseTemplate baseTemplate = (BaseTemplate) ll_root.getChildAt(i);
                if (!baseTemplate.isCheckPass()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取模板详情失败
     *
     * @param msg
     */
    @Override
    public void getTemplateInfoFail(String msg) {
        showToast(msg);
        dissProgressDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns here, so the branches below only run for RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Per the inline comment these two codes come back from the picture and file pickers; the
        // upload view gets the original arguments and handles them itself.
        if (requestCode == 188 || requestCode == 909) {//选择图片和选择文件，走组件更新
            if (templateUpload != null) {
                templateUpload.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 3) {//地点选择
            // The "type" extra tells which of the two place views started the pick; any other
            // value drops the picked city.
            RegionListBean.City city = (RegionListBean.City) data.getSerializableExtra("city");
            String type = data.getStringExtra("type");
            if (TemplateType.ORIGIN.equals(type)) {
                templateOrigin.setSelectCity(city);
            } else if (TemplateType.DESTINATION.equals(type)) {
                templateDestination.setSelectCity(city);
            }
        }else if (requestCode == 7) {//部门选择
            // The picked department is handed to every text view, since the result does not say
            // which one asked.
            QueryDepartmentTreeBean.Department department = (QueryDepartmentTreeBean.Department) data.getSerializableExtra("Department");
            setSelectDepartment(department);
        } else if (requestCode == 8) {//职位选择
            // The picked position is likewise handed to every text view.
            QueryPositionTreeBean.Position position = (QueryPositionTreeBean.Position) data.getSerializableExtra("Position");
            setSelectPosition(position);
        }
    }


    /**
     * 处理发起审批成功
     *
     * @param response
     */
    @Override
    public void startApprovalSuccess(BaseResponseResult<Void> response) {
        // Posting "action_start_approval_success" lets other subscribers, such as the approval
        // list, refresh; it is posted before the screen closes.
        EventBusMessage message = new EventBusMessage();//发出事件，通知审批列表刷新
        message.setAction("action_start_approval_success");
        EventBus.getDefault().post(message);

        dissProgressDialog();
        CheckBase.signMap.clear();
        showToast("提交成功");
        finish();
    }

    /**
     * 处理发起审批失败
     *
     * @param msg
     */
    @Override
    public void startApprovalFail(String msg) {
        // The form stays as filled in, so the user can retry.
        showToast(msg);
        dissProgressDialog();
    }


    /**
     * 获取发起审批的请求数据
     *
     * @return
     */
    private StartApprovalBean.Request getStartApprovalRequestData() {
        // Variables are built first, including applyFilesList; modeJson follows and flushes the
        // approver selections before serializing.
        StartApprovalBean.Request.VariablesBean variables = new StartApprovalBean.Request.VariablesBean();
        // The name and the employee code both come from the current user in ApplicationCache.
        variables.startUserName = ApplicationCache.getUserCenterInfo().getName();
        variables.processName = formInfo != null ? formInfo.templateName : "";
        // With no business-type item in the template this becomes "", and no business entry is
        // added to applyFilesList.
        variables.businessTypeCode = businessTypeItem != null ? businessTypeItem.chooseItem : "";
        variables.applyFilesList = getApplyFilesList();

        StartApprovalBean.Request startApprovalBean = new StartApprovalBean.Request();
        startApprovalBean.modelId = formInfo != null ? formInfo.modelId : "";
        startApprovalBean.templateId = templateId;
        startApprovalBean.staffId = ApplicationCache.getUserCenterInfo().getEmployeeCode();
        startApprovalBean.modeJson = getModeJson();
        startApprovalBean.variables = variables;
        // The cc list is read last, after the form items and model nodes.
        startApprovalBean.copyList = getCopyList();
        return startApprovalBean;
    }

    /**
     * 获取请求数据：applyFilesList填单内容
     *
     * @return
     */
    private List<StartApprovalBean.Request.ApplyFilesListBean> getApplyFilesList() {
        List<StartApprovalBean.Request.ApplyFilesListBean> applyFilesList = new ArrayList<>();
        // When present, the business-type entry is always first, ahead of the form items, which
        // follow in view order.
        StartApprovalBean.Request.ApplyFilesListBean project = getBusinessField();
        if (project != null) {
            applyFilesList.add(project);
        }

        if (null != ll_root && ll_root.getChildCount() > 0) {//遍历获取其他子项的请求，根据内容类型区分
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                View childView = ll_root.getChildAt(i);
                String tag = (String) childView.getTag();
                // Approvers and cc tags match no case, so those views are skipped here; their data
                // goes out through modeJson and copyList. A child whose content is null adds
                // nothing.
                switch (tag) {
                    case TemplateType.TEXT:
                    case TemplateType.NUMBER:
                    case TemplateType.MONEY:
                    case TemplateType.SELECT:
                    case TemplateType.CHECKBOX:
                    case TemplateType.ORIGIN:
                    case TemplateType.DESTINATION:
                    case TemplateType.SELECT_PEOPLE:
                    case TemplateType.DATE_SECTION:
                    case TemplateType.TEXT_AREA:
                    case TemplateType.UPLOAD:
                    case TemplateType.DATE:
                        StartApprovalBean.Request.ApplyFilesListBean content = (StartApprovalBean.Request.ApplyFilesListBean) ((BaseTemplate) childView).getRequestContent();
                        if (content != null) {
                            applyFilesList.add(content);
                        }
                        break;
                }
            }
        }
        return applyFilesList;
    }

    /**
     * 项目业务类型
     *
     * @return
     */
    private StartApprovalBean.Request.ApplyFilesListBean getBusinessField() {
        StartApprovalBean.Request.ApplyFilesListBean business = null;
        if (businessTypeItem != null) {
            business = new StartApprovalBean.Request.ApplyFilesListBean();
            business.fieldName = businessTypeItem.fieldName;
            business.fieldText = (String) businessTypeItem.titleVal;
            business.fieldType = businessTypeItem.type;
            // otherType is fixed at 0 for this entry; the value sent is the chosen item, not the
            // title.
            business.otherType = 0;
            business.fieldValue = businessTypeItem.chooseItem;
        }
        return business;
    }

    /**
     * 获取请求数据：modeJson模型节点
     * bpmnModelNode的node节点数据要与页面展示一致
     *
     * @return String
     */
    private String getModeJson() {
        if (modelInfo != null && modelInfo.bpmnModelNode != null) {
            // Has to run before toJson so the people picked in the approvers view are written into
            // bpmnModelNode; otherwise the nodes sent would not match what the screen shows.
            templateApprovals.updateAllSelectData();//更新所有审核节点人数据
            return new Gson().toJson(modelInfo.bpmnModelNode);
        }
        // Without a model or its node list the request carries an empty modeJson.
        return "";
    }

    /**
     * 获取请求数据：copyList抄送
     *
     * @return List<StartApprovalBean.Request.CopyListBean>
     */
    private List<StartApprovalBean.Request.CopyListBean> getCopyList() {
        List<StartApprovalBean.Request.CopyListBean> copyList = new ArrayList<>();
        if (null != ll_root && ll_root.getChildCount() > 0) {//遍历获取子项的请求，根据内容类型区分
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                View childView = ll_root.getChildAt(i);
                String tag = (String) childView.getTag();
                // Only the cc view's content is used; it replaces the empty default list, and if
                // several children matched, the last would win.
                if (TemplateType.CC_USERS.equals(tag)) {
                    copyList = (List<StartApprovalBean.Request.CopyListBean>) ((BaseTemplate) childView).getRequestContent();
                }
            }
        }
        return copyList;
    }

    /**
     * Event：模板选人回调
     *
     * @param event Check_Data_Event
     */
    @Subscribe
    public void onEventMainThread(Check_Data_Event event) {
        // Events with a null tag are ignored.
        if (event != null && event.getTag() != null) {
            if (TemplateType.CC_USERS.equals(event.getTag())) {//抄送点击选人
                if (templateCcUsers != null) {
                    templateCcUsers.updateSelectPeople(event.getmMsg());
                }
            } else if (TemplateType.APPROVALS.equals(event.getTag())) {//审批点击选人
                if (templateApprovals != null) {
                    templateApprovals.updateSelectPeople(event.getmMsg());
                }
            } else if (TemplateType.SELECT_PEOPLE.equals(event.getTag())) {//模板选人
                List<ChooseCheckDataBean> contactsInfos = event.getmMsg();
                // An empty or null selection leaves the select-people views unchanged.
                if (contactsInfos != null && contactsInfos.size() > 0) {
                    setSelectPeople(contactsInfos);
                }
            } else if (getString(R.string.GetLink).equals(event.getTag())) {//重新获取模型信息
                getStartModelInfoV2();
            }
        }
    }

    /**
     * Event：自定义事件
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(EventBusMessage msg) {
        String action = msg.getAction();
        if (action != null) {
            // Only this action is handled; its startTime and endTime objects are cast to String
            // and passed on for the work-hours lookup.
            if ("action_auto_cal_time".equals(action)) {
                String startTime = (String) msg.getObject("startTime");
                String endTime = (String) msg.getObject("endTime");
                getWorkRankManHours(startTime, endTime);
            }
        }
    }

    /**
     * 设置模板选人
     *
     * @param contactsInfos 选择的人员
     */
    private void setSelectPeople(List<ChooseCheckDataBean> contactsInfos) {//选择人员，需要筛选匹配填写
        if (null != ll_root && ll_root.getChildCount() > 0) {//遍历更新
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                View childView = ll_root.getChildAt(i);
                String tag = (String) childView.getTag();
                if (TemplateType.SELECT_PEOPLE.equals(tag)) {
                    TemplateSelectPeople3 selectPeople = (TemplateSelectPeople3) childView;
                    // Only the first picked person is used, and it goes to every select-people
                    // view; for example, picking three people fills each such view with the first
                    // of them.
                    selectPeople.setSelectPeople(contactsInfos.get(0));//取一个人
                }
            }
        }
    }


    private void setSelectDepartment(QueryDepartmentTreeBean.Department bean) {//选择部门，需要筛选匹配填写
        if (null != ll_root && ll_root.getChildCount() > 0) {//遍历更新
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                View childView = ll_root.getChildAt(i);
                String tag = (String) childView.getTag();
                // Only text views get the department; other tags fall through the switch
                // untouched.
                switch (tag) {
                    case TemplateType.TEXT:
                        TemplateText templateText = (TemplateText) childView;
                        templateText.setSelectDepartment(bean);//直接填写数据
                        break;
                }
            }
        }
    }

    private void setSelectPosition(QueryPositionTreeBean.Position bean) {//选择职位，需要筛选匹配填写
        if (null != ll_root && ll_root.getChildCount() > 0) {//遍历更新
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                View childView = ll_root.getChildAt(i);
                String tag = (String) childView.getTag();
                // Only text views get the position; other tags fall through the switch untouched.
                switch (tag) {
                    case TemplateType.TEXT:
                        TemplateText templateText = (TemplateText) childView;
                        templateText.setSelectPosition(bean);//直接填写数据
                        break;
                }
            }
        }
    }

    /**
     * 自动计算工时
     *
     * @param startTime
     * @param endTime
     */
    public void getWorkRankManHours(String startTime, String endTime) {
        Log.e(TAG, "@@...dev...setTime  starTime  = " + startTime);
        Log.e(TAG, "@@...dev...setTime  endTime  = " + endTime);
        // On success every number view gets the whole result and decides what to show; a failed
        // call does nothing, so those fields keep their values.
        CheckModels.getWorkRankManHours(startTime, endTime, new RxCallBack<AutoTimeBean>() {
            @Override
            public void onSucessed(AutoTimeBean result) {
                Log.e(TAG, "@@...dev...setTime  data  = " + result.data);
                // The walk runs in the success callback, after ll_root may have changed since the
                // request was sent, so it reads the children as they are then.
                for (int i = 0; i < ll_root.getChildCount(); i++) {//遍历更新
                    View childView = ll_root.getChildAt(i);
                    String tag = (String) childView.getTag();
                    switch (tag) {
                        case TemplateType.NUMBER:
                            TemplateNumber templateNumber = (TemplateNumber) childView;
                            templateNumber.updateContent(result);//直接填写数据
                            break;
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {

            }
        });
    }


    @Override
    protected void configToolBar(LinearLayout toolbarLayout, Toolbar toolbar, TextView toolbarTitle) {

    }

    /**
     * 获取模型信息
     */
    public void getStartModelInfoV2() {
        // With no form info the model id is "", and the request is still sent.
        String modelId = formInfo != null ? formInfo.modelId : "";
        showProgressDialog();
        CheckModels.getStartModelInfoV2(modelId, new RxCallBack<LinkDataBean>() {
            @Override
            public void onSucessed(LinkDataBean result) {
                dissProgressDialog();
                // A non-null result with code 200 counts as success; anything else shows the
                // result's message.
                if (null != result && result.code == 200) {
                    //获取数据
                    if (result.data != null) {
                        // The new node list replaces the old one only when a model with nodes
                        // already exists; the approvers view is then rebuilt from it, so a later
                        // submit serializes the reloaded nodes.
                        if (modelInfo != null && modelInfo.bpmnModelNode != null && templateApprovals != null) {
                            modelInfo.bpmnModelNode = result.data.bpmnModelNode;
                            templateApprovals.initData(modelInfo);
                        }
                    }
                } else {
                    showToast(result.message);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                // A network or parsing failure ends the dialog and shows the throwable's message;
                // modelInfo is left as it was.
                dissProgressDialog();
                showToast(responseThrowable.getMessage());
            }
        });
    }
}
