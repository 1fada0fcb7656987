/*
 * Bottom-anchored popup that lists selected employees, each with a name and a round avatar,
 * sliding up 350dp on show and back down on dismiss, each in 200ms. The list given at construction
 * or through setSelectData is kept in selectData and shown by the inner adapter. Tapping a row
 * builds a new list of the selected employees whose codes differ from the tapped one. It passes
 * that list and the tapped employee to the RemoveListener and leaves selectData itself unchanged.
 */
package com.telneria.archives.autoleaveoffice;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LeaveOfficeSelectOperatorDialog extends BasePopupWindow {
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> selectData;
    private RemoveListener listener;

    public LeaveOfficeSelectOperatorDialog(Context context, List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> selected) {
        // The content view must be set before findViewById below, which looks up recyclerView
        // inside it.
        super(context); setContentView(onCreateContentView());
        setPopupGravity(Gravity.BOTTOM);

        recyclerView = findViewById(R.id.recyclerView);
        myAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);


        // With a null or empty list nothing is stored, so selectData stays null until
        // setSelectData is called.
        if (selected != null && !selected.isEmpty()) {
            setSelectData(selected);
        }


        myAdapter.setOnItemClickListener((adapter, view, position) -> {

            LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean item = (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean) adapter.getItem(position);
            adapter.notifyItemRemoved(position);

            if (listener != null) {

                // Matching is by employeeCode, so every entry that shares the tapped code is left
                // out; the capacity of 3 is only an initial size.
                List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> result = new ArrayList<>(3);

                for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean selectDatum : selectData) {
                    if (!selectDatum.employeeCode.equals(item.employeeCode)) {
                        result.add(selectDatum);
                    }
                }


                // The listener receives the tapped employee and the remaining ones; within this
                // class, setSelectData is called only from the constructor.
                listener.remove(item, result);
            }


        });
    }

    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }

    public void setSelectData(List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> selectData) {
        this.selectData = selectData;
        myAdapter.setNewInstance(selectData);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_leave_office_select_operator);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, ScreenUtils.dp2px(350), 0);
        animation.setDuration(200);

        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, ScreenUtils.dp2px(350));
        animation.setDuration(200);
        return animation;
    }

    private class MyAdapter extends BaseQuickAdapter<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_leave_office_handle_dialog);
        }

        @Override
        protected void convert(BaseViewHolder helper, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean item) {
            helper.setText(R.id.tv_name, item.employeeName);

            GlideUtil.loadRoundImage(getContext(), item.photo, 8, helper.getView(R.id.iv_head), R.mipmap.default_head_icon, R.mipmap.default_head_icon);

            addChildClickViewIds(R.id.tv_close);
        }
    }

    /**
     * Implemented by the caller to receive a removed employee and the list without it.
     */
    public interface RemoveListener {
        void remove(LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean item, List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> all);
    }
}
