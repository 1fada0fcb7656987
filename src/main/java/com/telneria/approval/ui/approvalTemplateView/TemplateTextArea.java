/*
 * A single form field for multi-line text input, filled from one template item and read back when
 * the approval is submitted. `init` must run first. It finds the views and stores the item.
 * `isCheckPass` and `getRequestContent` both read the stored item and the typed text. Without an
 * item, the field neither validates nor contributes content.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;

/**
 * 多行文本
 */
public class TemplateTextArea extends BaseTemplate {
    private static final String TAG = TemplateTextArea.class.getSimpleName();
    private TextView tv_dot, tv_title;
    private EditText et;
    /**
     * Set only by `init`. When it is null, the required check and the request output are both
     * skipped.
     */
    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;

    public TemplateTextArea(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_text_area;
    }


    private void findViewById() {
        tv_dot = findViewById(R.id.tv_dot);
        tv_title = findViewById(R.id.tv_title);
        et = findViewById(R.id.et);
    }

    /**
     * A null item leaves the views unconfigured. Any type other than "text" or "number" keeps the
     * layout's own input type.
     */
    public void init(TemplateInfo.Response.TemplateItemDetail templateItemDetail) {
        findViewById();
        this.templateItemDetail = templateItemDetail;
        if (templateItemDetail != null) {
            tv_dot.setVisibility(templateItemDetail.required ? VISIBLE : INVISIBLE);
            tv_title.setText(templateItemDetail.titleVal != null ? (String)templateItemDetail.titleVal : "");
            if ("text".equals(templateItemDetail.type)) {
                et.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if ("number".equals(templateItemDetail.type)) {
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // A positive `len` is passed to `setMaxEms`, which sets the field's width in ems. Zero
            // or a negative value leaves the width unchanged.
            if (templateItemDetail.len>0){
                et.setMaxEms(templateItemDetail.len);
            }
            et.setHint(templateItemDetail.placeholderVal != null ? (String)templateItemDetail.placeholderVal : "");
        }
    }


    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean applyFilesListBean = new StartApprovalBean.Request.ApplyFilesListBean();
            applyFilesListBean.fieldName = templateItemDetail.fieldName;
            applyFilesListBean.fieldText = (String)templateItemDetail.titleVal;
            applyFilesListBean.fieldType = templateItemDetail.type;
            applyFilesListBean.otherType = 0;
            applyFilesListBean.fieldValue = et.getText().toString();
            return applyFilesListBean;
        }
        return null;
    }

    @Override
    public boolean isCheckPass() {
        boolean isPass = true;
        if (templateItemDetail != null && templateItemDetail.required && TextUtils.isEmpty(et.getText().toString())) {
            this.showToast("请输入" + tv_title.getText());
            isPass = false;
        }
        return isPass;
    }
}
