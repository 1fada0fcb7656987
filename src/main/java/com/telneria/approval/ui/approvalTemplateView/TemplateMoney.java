/*
 * Shows one amount input built from a template item. `init` binds the views, sets the required
 * marker, title, hint and width limit, and limits the keyboard to decimal numbers.
 * `getRequestContent` sends the typed text unparsed as the field value. `isCheckPass` only checks
 * that a required field is not empty, with no parsing or range check.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;

/**
 * 金额--模板
 **/
public class TemplateMoney extends BaseTemplate {
    private static final String TAG = TemplateMoney.class.getSimpleName();
    private TextView tv_dot;
    private TextView tv_title;
    private EditText et;
    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;

    public TemplateMoney(Activity context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.template_money;
    }

    public void init(TemplateInfo.Response.TemplateItemDetail _templateItemDetail) {
        findViewById();
        this.templateItemDetail = _templateItemDetail;

        if (templateItemDetail != null) {
            tv_dot.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);
            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");
            // Without TYPE_NUMBER_FLAG_SIGNED the number keyboard offers digits and a decimal
            // point but no minus sign.
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);// 可输入小数、整数
            if (templateItemDetail.len > 0) {
                et.setMaxEms(templateItemDetail.len);
            }
            et.setHint(templateItemDetail.placeholderVal != null ? (String) templateItemDetail.placeholderVal : "");
        }
    }

    /**
     * findViewById()
     */
    private void findViewById() {
        tv_dot = findViewById(R.id.tv_dot);
        tv_title = findViewById(R.id.tv_title);
        et = findViewById(R.id.et);
    }

    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean applyFilesListBean = new StartApprovalBean.Request.ApplyFilesListBean();
            applyFilesListBean.fieldName = templateItemDetail.fieldName;
            applyFilesListBean.fieldText = (String) templateItemDetail.titleVal;
            applyFilesListBean.fieldType = templateItemDetail.type;
            applyFilesListBean.otherType = 0;
            // The text goes out exactly as typed, so an incomplete entry such as "12." is sent as
            // is.
            applyFilesListBean.fieldValue = et.getText().toString();
            return applyFilesListBean;
        }
        return null;
    }

    @Override
    public boolean isCheckPass() {
        // Optional fields always pass; required ones only need non-empty text.
        if (templateItemDetail != null && templateItemDetail.required){
            if (TextUtils.isEmpty(et.getText().toString())){
                showToast("请输入" + tv_title.getText());
                return false;
            }
        }
        return true;
    }
}
