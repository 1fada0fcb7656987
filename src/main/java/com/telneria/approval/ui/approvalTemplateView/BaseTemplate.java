/*
 * Base for approval form sections that are LinearLayouts filled from a subclass layout, with
 * validation and request content left to subclasses. The constructor inflates getLayoutId() into
 * this view while the superclass is still being built, so getLayoutId must not rely on subclass
 * fields. Progress dialog and toast helpers are tied to the owning Activity.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telneria.commonHrm.view.HrmProgressDialog;

public abstract class BaseTemplate<T> extends LinearLayout {
    private static final String TAG = BaseTemplate.class.getSimpleName();
    protected Activity myContext;
    /**
     * Created on first show and reused afterwards.
     */
    private HrmProgressDialog progressDialog;

    public BaseTemplate(Activity myContext) {
        this(myContext, null);
    }

    private BaseTemplate(Activity myContext, AttributeSet attrs) {
        super(myContext, attrs);
        // Attaches the inflated layout as a child of this view.
        LayoutInflater.from(myContext).inflate(getLayoutId(), this, true);
        this.myContext = myContext;
    }

    protected abstract int getLayoutId();

    //检查是否可以提交
    public abstract boolean isCheckPass();

    //获取模板的数据
    public abstract T getRequestContent();

    protected void showProgressDialog() {
        showProgressDialog("");
    }

    protected void showProgressDialog(String msg) {
        if (null == progressDialog) {
            // Built with the first message; later calls change the text through setContentText
            // instead.
            progressDialog = HrmProgressDialog.create(myContext, msg, true, null);
        }
        // A failure while showing is printed and swallowed, so the caller carries on.
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.setContentText(TextUtils.isEmpty(msg) ? "" : msg);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(myContext, msg, Toast.LENGTH_SHORT).show();
    }
}
