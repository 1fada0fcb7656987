/*
 * Lists the departments passed in under "bean", one row each, and finishes at the first row
 * tapped, returning that row's object. This screen sets no result except on such a tap.
 */
package com.telneria.archives.autoleaveoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.commonHrm.base.IBasePresenter;

import java.util.List;

/**
 * Picks the handling department that a rejection sends the record back to, from the list under
 * the "bean" extra; the pick goes back under result code 10086, as "bean".
 */
public class LeaveOfficeInActivity extends LibBaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_office_in;
    }

    @Override
    protected void configToolBar(LinearLayout toolBarContainer, Toolbar toolBar, TextView tv) {
        tv.setText("选择驳回节点");
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter: everything comes from the intent, and nothing is requested.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState, Intent intent) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<AppQuitOperationDeptVOListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<AppQuitOperationDeptVOListBean, BaseViewHolder>(R.layout.item_leave_office_handle_text,
                        (List<AppQuitOperationDeptVOListBean>) intent.getSerializableExtra("bean")) {
                    @Override
                    protected void convert(BaseViewHolder holder, AppQuitOperationDeptVOListBean item) {
                        // Only the name is shown; the department's other fields go along unseen to
                        // the result.
                        holder.setText(R.id.tv, item.deptName);
                    }
                };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Uses the same result code 10086 as the handler picker, and the whole department bean
            // goes back, not just its code.
            setResult(10086, new Intent().putExtra("bean", adapter.getItem(position)));
            finish();
        });
    }
}
