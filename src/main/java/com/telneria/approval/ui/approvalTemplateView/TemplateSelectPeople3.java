/*
 * A form row that holds one person. For the applyer field the row is fixed to the current user
 * from ApplicationCache and can't be changed. For other fields it shows an add button that empties
 * the shared CheckBase selection collections and opens a person-selection screen. The chosen
 * person comes back through setSelectPeople, which swaps the add button for an avatar, a name and
 * a delete icon; delete restores the empty state. getRequestContent submits the person as a
 * one-element JSON array. setSelectPeople reads templateItemDetail, so init must run first.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.views.CircleImageView;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.kt.utils.KeyBoardUtilsKt;
import com.telneria.commonHrm.utils.GlideUtil;
import com.google.gson.Gson;

/**
 * 选择：人员，返回：具体的人员
 */

public class TemplateSelectPeople3 extends BaseTemplate {
    private static final String TAG = TemplateSelectPeople3.class.getSimpleName();

    private TextView tv_dot;//提示文字
    private TextView tv_title;//标题（理由）

    private LinearLayout ll_user_info;
    private CircleImageView iv_avatar;//选择的用户
    private TextView tv_name;

    private LinearLayout ll_add;//添加按钮
    private ImageView iv_delete;

    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;
    /**
     * The chosen person; null means no selection. For an applyer row it is always non-null after
     * init.
     */
    private ChooseCheckDataBean selectEmployee;

    public TemplateSelectPeople3(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_select_people3;
    }

    private void findViewById() {
        tv_dot = (TextView) findViewById(R.id.tv_dot);
        tv_title = (TextView) findViewById(R.id.tv_title);

        ll_user_info = (LinearLayout) findViewById(R.id.ll_user_info);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);

        ll_add = (LinearLayout) findViewById(R.id.ll_add);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
    }

    /**
     * 初始化布局
     *
     * @param templateItemDetail
     */
    public void init(TemplateInfo.Response.TemplateItemDetail templateItemDetail) {
        findViewById();
        this.templateItemDetail = templateItemDetail;
        if (templateItemDetail != null) {
            tv_dot.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);
            Log.e("hrm_test", "item.titleVal =  " + templateItemDetail.titleVal);
            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");

            // The applyer row shows the current user at once and gets no click listeners, so it
            // can't be edited.
            if ("applyer".equals(templateItemDetail.fieldName)) {//fieldName为申请人：applyer
                ll_add.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                ll_user_info.setVisibility(View.VISIBLE);
                // The user info may not be cached yet; this field and the ID and name lines further
                // down are only filled when it is present.
                tv_name.setText(getUserName());
                //设置初始申请人用户信息
                selectEmployee = new ChooseCheckDataBean();
                // selectEmployee is created before this check, so even without cached user info an
                // applyer row passes isCheckPass and submits an object with unset fields.
                DataGetUserCenterInfo userCenterInfo = ApplicationCache.getUserCenterInfo();
                if (userCenterInfo != null) {
                    selectEmployee.setUserImage(userCenterInfo.getUserLogoUrl());
                    selectEmployee.setUserId(userCenterInfo.getEmployeeCode());
                    selectEmployee.setUserName(userCenterInfo.getName());
                    GlideUtil.loadCircleImage(myContext, userCenterInfo.getEmployeePhoto(), iv_avatar, R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);
                } else iv_avatar.setImageResource(R.mipmap.icon_user_head_normal);
            } else {
                ll_add.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
                ll_user_info.setVisibility(View.GONE);
                ll_add.setOnClickListener(v -> {
                    // Both shared CheckBase collections are emptied before every launch, which
                    // discards whatever an earlier selection left in them.
                    CheckBase.isChoose.clear();
                    CheckBase.chooseCsData.clear();
                    KeyBoardUtilsKt.hideSoftKeyboard(myContext);
                    String title = tv_title.getText().toString();
                    //字段为 handover 或 shifter
                    if ("handover".equals(templateItemDetail.fieldName) || "shifter".equals(templateItemDetail.fieldName)) {
                        ActivityLauncher.viewApprovalActivity(myContext, 0, templateItemDetail.type, "添加" + title, false, title);
                    } else {
                        ActivityLauncher.viewApprovalActivity(myContext, 0, templateItemDetail.type, "添加" + title);
                    }
                });

                // Delete returns the row to the state set by init's non-applyer branch and drops
                // the selection.
                iv_delete.setOnClickListener(v -> {
                    ll_add.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.GONE);
                    ll_user_info.setVisibility(View.GONE);
                    selectEmployee = null;
                    tv_name.setText("");
                    iv_avatar.setImageResource(R.mipmap.icon_user_head_normal);
                });
            }
        }
    }

    /**
     * 获取用户名称
     *
     * @return
     */
    public String getUserName() {
        // Returns "" rather than null when the cache or the name is missing, so setText always
        // receives a string.
        DataGetUserCenterInfo userCenterInfo = ApplicationCache.getUserCenterInfo();
        if (userCenterInfo == null)
            return "";
        String userName = userCenterInfo.getName();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        return userName;
    }

    /**
     * 获取用户部门名称
     *
     * @return
     */
    public String getDeptName() {
        // Uses the same fallback as getUserName: an empty string when the cached info or its
        // department name is missing.
        DataGetUserCenterInfo userCenterInfo = ApplicationCache.getUserCenterInfo();
        if (userCenterInfo == null)
            return "";
        String deptName = userCenterInfo.getDeptName();
        if (TextUtils.isEmpty(deptName)) {
            deptName = "";
        }
        return deptName;
    }

    /**
     * 设置选择的人员
     *
     * @param selectEmployee
     */
    public void setSelectPeople(ChooseCheckDataBean selectEmployee) {
        //fieldName为applyer时申请人不可更改
        if (!"applyer".equals(templateItemDetail.fieldName)) {
            this.selectEmployee = selectEmployee;
            // A null argument clears selectEmployee but leaves the previous name and avatar on
            // screen.
            if (selectEmployee != null) {
                ll_add.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                ll_user_info.setVisibility(View.VISIBLE);
                tv_name.setText(selectEmployee.getUserName());
                // Uses loadImage here, while the applyer path uses loadCircleImage; both use the
                // same placeholder for loading and error.
                GlideUtil.loadImage(myContext, selectEmployee.getUserImage(), iv_avatar, R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);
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
            // The array brackets are added by hand around one object. With no selection, Gson
            // writes null as "null", so the value becomes "[null]".
            files.fieldValue = "[" + new Gson().toJson(selectEmployee) + "]";

            return files;
        }

        return null;
    }

    @Override
    public boolean isCheckPass() {
        if (templateItemDetail != null && templateItemDetail.required) {
            // Only required rows check for a selection; the displayed name is not consulted.
            if (selectEmployee == null) {
                showToast("请添加" + tv_title.getText());
                return false;
            }
        }
        return true;
    }
}
