/*
 * Collects a rejection reason and a target department node for one leave-office record, then posts
 * the rejection. initData reads the detail bean from the launching intent and wires three
 * listeners. The label opens LeaveOfficeInActivity with the bean's department list, and
 * onActivityResult stores the picked name and code. The editor drives a remaining-character
 * counter. The button checks both inputs before reject() sends the employee, reason, record code
 * and department code, and closes the page with result 123 on success.
 */
package com.telneria.archives.autoleaveoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.archives.autoleaveoffice.LeaveOfficeHandleHttpConfig;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleRejectResponseBean;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.telneria.util.LegalFilter;

import java.io.Serializable;

import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * 驳回页面
 */
public class LeaveOfficeRejectActivity extends LibBaseMvpActivity {
    private TextView tv_chose;
    private EditText editText;
    private TextView tv_number;
    private Button btn;

    /**
     * Set only in onActivityResult and sent unchanged by reject().
     */
    private String quitOperationDeptCode;
    private String quitEmployeeRecordCode;
    /**
     * Detail passed in by the caller; its data supplies the record code and the list of selectable
     * department nodes.
     */
    private LeaveOfficeHandleDetailResponseBean bean;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; reject() calls the network client directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_office_reject;
    }

    @Override
    protected void configToolBar(LinearLayout toolBarContainer, Toolbar toolBar, TextView tv) {
        tv.setText("驳回");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        tv_chose = findViewById(R.id.tv_chose);
        editText = findViewById(R.id.ed);
        btn = findViewById(R.id.btn);
        tv_number = findViewById(R.id.tv_number);

        // bean.data is dereferenced at once, so the caller must put a detail with non-null data
        // under the "bean" extra.
        bean = (LeaveOfficeHandleDetailResponseBean) intent.getSerializableExtra("bean");
        quitEmployeeRecordCode = bean.data.quitEmployeeRecordCode;

        // The length cap counts every character, spaces included, while the counter below counts
        // trimmed text.
        editText.setFilters(new InputFilter[]{new LegalFilter(), new InputFilter.LengthFilter(300)});

        tv_chose.setOnClickListener(v -> {
            Intent intent1 = new Intent(LeaveOfficeRejectActivity.this, LeaveOfficeInActivity.class);
            // The picker gets the node list and is expected to return one chosen node under the
            // same "bean" key.
            intent1.putExtra("bean", (Serializable) bean.data.appQuitOperationDeptVOList);
            startActivityForResult(intent1, 10010);
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "  abc " trims to "abc", so the counter shows 297 even though
                // six characters count against the 300 cap.
                String str = editText.getText().toString().trim();

                if (TextUtils.isEmpty(str)) {
                    tv_number.setText("" + 300);
                } else {
                    tv_number.setText((300 - str.length()) + "");
                }
            }
        });

        btn.setOnClickListener(v -> {
            // In this class only onActivityResult changes this label, and it sets
            // quitOperationDeptCode at the same moment, so passing this check normally means a
            // node code is present.
            if ("请选择".equals(tv_chose.getText().toString())) {
                showToast("请选择驳回的节点");
                return;
            }
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast("请填写驳回原因");
                return;
            }
            reject();
        });
    }

    /*
     * 驳回
     * */
    private void reject() {
        // Both callbacks close this dialog; a failure leaves the page open so the user can retry.
        showProgressDialog();
        // The reason is trimmed again here, so surrounding spaces are never sent.
        RequestBody body = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("rejectReason", editText.getText().toString().trim())
                .put("quitEmployeeRecordCode", quitEmployeeRecordCode)
                .put("quitOperationDeptCode", quitOperationDeptCode)
                .buildRequestBody("reject");
        RetrofitClient.getInstance()
                .postAsync(LeaveOfficeHandleRejectResponseBean.class, LeaveOfficeHandleHttpConfig.reject(), body)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<LeaveOfficeHandleRejectResponseBean>() {
                    @Override
                    public void onSucessed(LeaveOfficeHandleRejectResponseBean bean) throws JSONException {
                        // Only a response whose type is exactly "success" counts; otherwise the
                        // server's message is shown and the page stays.
                        if ("success".equals(bean.type)) {
                            showToast("驳回成功");
                            // Result code 123 tells the launching screen that the rejection went
                            // through.
                            setResult(123);
                            finish();
                        } else {
                            showToast(bean.message);
                        }
                        dissProgressDialog();
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        showToast(throwable.getMessage());
                        dissProgressDialog();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker launched with request code 10010 and returning 10086 is handled; any
        // other result, such as backing out, keeps the previous choice.
        if (requestCode == 10010 && resultCode == 10086) {
            LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean bean =
                    (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean) data.getSerializableExtra("bean");
            tv_chose.setText(bean.deptName);
            quitOperationDeptCode = bean.quitOperationDeptCode;
        }
    }
}
