/*
 * Starts from the picks passed in under "EmployeesBean", loads up to 100 employees of the user's
 * company in one request, and lets rows be toggled on and off. The picked list drives everything:
 * each change, whether from a row tap, the picked-list dialog or the load, is followed by mark(),
 * which resets every row's check state and the count. The "position", "quitOperationDeptCode" and
 * "flat" extras are copied into the result unchanged.
 */
package com.telneria.archives.autoleaveoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.archives.autoleaveoffice.LeaveOfficeHandleHttpConfig;
import com.telneria.archives.autoleaveoffice.LeaveOfficeSelectOperatorDialog;
import com.telneria.archives.autoleaveoffice.adapter.LeaveOfficeHandlerSelectOperatorAdapter;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the handlers ("flat" operatorEmployees) or department heads ("flat" deptEmployees) of one
 * handling department among the company's employees. The confirm button hands the picked list back
 * under result code 10086 with the extras it was opened with.
 */
public class LeaveOfficeHandlerSelectOperatorActivity extends LibBaseMvpActivity {
    private LeaveOfficeHandlerSelectOperatorAdapter adapter;
    private TextView tvSelected;
    /**
     * Rows are matched to this list by employeeCode, not by object, so entries that came in
     * through the intent still mark loaded rows with the same code.
     */
    private List<EmployeesBean> selected = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_office_handler_select_operator;
    }

    @Override
    protected void configToolBar(LinearLayout toolBarContainer, Toolbar toolBar, TextView tv) {
        tv.setText("operatorEmployees".equals(getIntent().getStringExtra("flat")) ? "选择经办人" : "选择经办部门负责人");
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter: this screen makes its one request itself in load().
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState, Intent intent) {
        List<EmployeesBean> given = (List<EmployeesBean>) intent.getSerializableExtra("EmployeesBean");
        if (given != null) {
            selected.addAll(given);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveOfficeHandlerSelectOperatorAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            EmployeesBean item = adapter.getItem(position);
            // A tap on a marked row drops every entry with that code; a tap on an unmarked row
            // appends the row's own object, so taps add no duplicates while the marks are current.
            if (item.isSelect) {
                selected = without(selected, item.employeeCode);
            } else {
                selected.add(item);
            }
            mark();
        });
        tvSelected = findViewById(R.id.tv_selected);
        tvSelected.setOnClickListener(v -> {
            LeaveOfficeSelectOperatorDialog dialog = new LeaveOfficeSelectOperatorDialog(this, selected);
            dialog.setListener((item, all) -> {
                // The dialog's edits replace the list as a whole, and the dialog is handed the new
                // list so it shows the same state.
                selected = all;
                dialog.setSelectData(all);
                mark();
            });
            dialog.showPopupWindow();
        });
        findViewById(R.id.btn).setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("position", intent.getIntExtra("position", -1));
            result.putExtra("quitOperationDeptCode", intent.getStringExtra("quitOperationDeptCode"));
            result.putExtra("flat", intent.getStringExtra("flat"));
            // Wrapped in an ArrayList because List is not a Serializable type, which this extra
            // needs whatever list the dialog handed back.
            result.putExtra("EmployeesBean", new ArrayList<>(selected));
            setResult(10086, result);
            finish();
        });
        // Runs before the load, while the adapter is still empty, so at this point it only shows
        // the starting count.
        mark();
        load();
    }

    /**
     * Builds a new list instead of removing in place, so the list passed in stays unchanged.
     */
    private static List<EmployeesBean> without(List<EmployeesBean> list, String employeeCode) {
        List<EmployeesBean> rest = new ArrayList<>();
        for (EmployeesBean bean : list) {
            if (!bean.employeeCode.equals(employeeCode)) {
                rest.add(bean);
            }
        }
        return rest;
    }

    /** Marks the rows of the picked employees and shows how many are picked. */
    private void mark() {
        for (EmployeesBean row : adapter.getData()) {
            // A row counts as picked when filtering out its code shortens the list, that is, when
            // some picked entry shares its code; with 3 picked and one match, the filtered size 2
            // is below 3.
            row.isSelect = without(selected, row.employeeCode).size() < selected.size();
        }
        adapter.notifyDataSetChanged();
        tvSelected.setText("已选择(" + selected.size() + ")");
    }

    private void load() {
        showProgressDialog();
        // One page only: page 1 of 100 rows with an empty name filter, so employees past the
        // hundredth never appear.
        RetrofitClient.getInstance().postAsync(Employees.class, LeaveOfficeHandleHttpConfig.queryEmployeeDetailAndOpenId(),
                RxMapBuild.created()
                        .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                        .put("employeeName", "")
                        .put("pageNum", "1")
                        .put("row", "100")
                        .buildRequestBody("queryEmployeeDetailAndOpenId"))
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<Employees>() {
                    @Override
                    public void onSucessed(Employees employees) {
                        dissProgressDialog();
                        // A reply without records shows the server's message; a null reply only
                        // closes the progress dialog.
                        if (employees != null && employees.data != null && employees.data.records != null) {
                            adapter.setNewInstance(employees.data.records);
                            mark();
                        } else if (employees != null) {
                            showToast(employees.message);
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        dissProgressDialog();
                        showToast(throwable.getMessage());
                    }
                }));
    }

    /** The company's employees, one page. */
    static class Employees {
        /**
         * Only message and data.records are read from the reply.
         */
        String message;
        Page data;

        static class Page {
            List<EmployeesBean> records;
        }
    }
}
