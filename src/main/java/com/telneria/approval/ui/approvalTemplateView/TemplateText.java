/*
 * A text form row whose behavior depends on its field name and on the business-type field passed
 * in with it. For deptCode and postCode, a resignation business type fills the text from the
 * current user's cached department or position. Any other business type makes the text
 * non-editable and tapping opens a department or position selector, whose choice arrives through
 * setSelectDepartment or setSelectPosition. Other fields are free text. getRequestContent submits
 * codes for the two special fields and the typed text otherwise, while isCheckPass only looks at
 * the displayed text.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.QueryDepartmentTreeBean;
import com.telneria.approval.bean.QueryPositionTreeBean;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.commonHrm.cache.ApplicationCache;

/**
 * 填写信息：动态字段，后台下发字段，自己填写信息
 */

public class TemplateText extends BaseTemplate {
    private static final String TAG = TemplateText.class.getSimpleName();

    //动态字段，字段名
    public static final String FIELD_NAME_DEPT_CODE = "deptCode";//调岗申请(原部门)-字段名
    public static final String FIELD_NAME_POST_CODE = "postCode";//调岗申请(原岗位)-字段名


    private TextView tv_dot;//提示文字
    private TextView tv_title;//标题（理由）
    private EditText et;//内容
    private QueryDepartmentTreeBean.Department selectDepartment;
    private QueryPositionTreeBean.Position selectPosition;
    private TemplateInfo.Response.TemplateItemDetail businessType;//业务类型
    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;//当前页面数据
    //动态字段：离职申请
    public static final String CHOOSE_ITEM_APPROVAL_TYPE_DIMISSION = "APPROVAL_TYPE_DIMISSION";//业务类型-离职申请

    public TemplateText(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_text;
    }

    private void findViewById() {
        tv_dot = (TextView) findViewById(R.id.tv_dot);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et = (EditText) findViewById(R.id.et);
    }

    /**
     * 初始化布局
     *
     * @param templateItemDetail
     */
    public void init(TemplateInfo.Response.TemplateItemDetail businessType, TemplateInfo.Response.TemplateItemDetail templateItemDetail) {
        // businessType and the cached user info are read only for deptCode and postCode fields.
        // Those fields need both to be non-null; other fields don't.
        findViewById();
        this.businessType = businessType;
        this.templateItemDetail = templateItemDetail;
        if (templateItemDetail != null) {
            // For example, deptCode with chooseItem "APPROVAL_TYPE_DIMISSION" shows the user's
            // department name. Any other chooseItem turns the row into a tap-to-select field.
            if (FIELD_NAME_DEPT_CODE.equals(templateItemDetail.fieldName)) {//deptCode：原部门
                if (CHOOSE_ITEM_APPROVAL_TYPE_DIMISSION.equals(businessType.chooseItem)) {//离职申请
                    et.setText(ApplicationCache.getUserCenterInfo().getDeptName());//给当前人员信息部门值赋值
                } else {
                    // With focus disabled the text can't be typed into, but clicks still reach the
                    // listener, which opens the selector.
                    et.setFocusable(false);//不可获得焦点
                    et.setCursorVisible(false);//隐藏光标
                    et.setOnClickListener(v -> {
                        ActivityLauncher.viewSelectDepartmentActivity(myContext);
                    });
                }

            } else if (FIELD_NAME_POST_CODE.equals(templateItemDetail.fieldName)) {//postCode:原岗位
                if (CHOOSE_ITEM_APPROVAL_TYPE_DIMISSION.equals(businessType.chooseItem)) {//离职申请
                    et.setText(ApplicationCache.getUserCenterInfo().getPositionName());//给当前人员信息岗位值赋值
                } else {
                    et.setFocusable(false);//不可获得焦点
                    et.setCursorVisible(false);//隐藏光标
                    et.setOnClickListener(v -> {
                        ActivityLauncher.viewSelectPositionActivity(myContext);
                    });
                }

            }
            tv_dot.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);

            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");
            // The text input type is set after the special branches and applies to every field.
            et.setInputType(InputType.TYPE_CLASS_TEXT);
            if (templateItemDetail.len > 0) et.setMaxEms(templateItemDetail.len);
            et.setHint(templateItemDetail.placeholderVal != null ? (String) templateItemDetail.placeholderVal : "");
        }
    }

    /**
     * 设置选择的部门信息
     *
     * @param selectDepartment
     */
    public void setSelectDepartment(QueryDepartmentTreeBean.Department selectDepartment) {
        // The selection is ignored unless this row is deptCode, so the same call can be made on
        // any TemplateText row and only a deptCode row keeps it.
        if (selectDepartment != null && templateItemDetail != null) {
            if (FIELD_NAME_DEPT_CODE.equals(templateItemDetail.fieldName)) {
                this.selectDepartment = selectDepartment;
                et.setText(selectDepartment.deptName);
            }
        }
    }

    /**
     * 设置选择的岗位
     *
     * @param selectPosition
     */
    public void setSelectPosition(QueryPositionTreeBean.Position selectPosition) {
        // Like setSelectDepartment, this only takes effect on a postCode row and ignores a null
        // position.
        if (selectPosition != null && templateItemDetail != null) {
            if (FIELD_NAME_POST_CODE.equals(templateItemDetail.fieldName)) {
                this.selectPosition = selectPosition;
                et.setText(selectPosition.positionName);
            }
        }
    }

    // 获取请求内容
    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean files = new StartApprovalBean.Request.ApplyFilesListBean();
            files.fieldName = templateItemDetail.fieldName;
            files.fieldText = (String) templateItemDetail.titleVal;
            files.fieldType = templateItemDetail.type;
            files.otherType = 0;
            if (FIELD_NAME_DEPT_CODE.equals(templateItemDetail.fieldName)) {//原部门
                // The text shows a name but the value sent is a code. In the resignation case the
                // code is read from the cache at submit time, not at init.
                if (CHOOSE_ITEM_APPROVAL_TYPE_DIMISSION.equals(businessType.chooseItem)) {//离职申请,原部门的值取当前人员的部门值
                    files.fieldValue = ApplicationCache.getUserCenterInfo().getDeptCode();
                } else if (selectDepartment != null) files.fieldValue = selectDepartment.deptCode;
            } else if (FIELD_NAME_POST_CODE.equals(templateItemDetail.fieldName)) {//原岗位
                if (CHOOSE_ITEM_APPROVAL_TYPE_DIMISSION.equals(businessType.chooseItem)) {//离职申请,原岗位的值取当前人员的岗位值
                    files.fieldValue = ApplicationCache.getUserCenterInfo().getPostCode();
                } else if (selectPosition != null) files.fieldValue = selectPosition.positionCode;
            } else {
                files.fieldValue = et.getText().toString();
            }

            return files;
        }

        return null;
    }

    @Override
    public boolean isCheckPass() {
        if (templateItemDetail != null && templateItemDetail.required) {
            // Only the displayed text is checked. For deptCode and postCode that text is the name,
            // not the submitted code.
            if (TextUtils.isEmpty(et.getText().toString())) {
                showToast("请输入" + tv_title.getText());
                return false;
            }
        }
        return true;
    }
}
