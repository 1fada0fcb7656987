/*
 * Binds each employee of a handling department to a list row showing the name, an approval-status
 * label and colour, and an optional rejection reason. convert passes the same integer
 * approveStatus to getApprovalStatus and getApprovalStatusColor, so the label and its colour
 * always come from one value. The row of the logged-in user is highlighted by comparing codes with
 * ApplicationCache's user info.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.attendance.R;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LeaveOfficeHandledPeopleAdapter extends BaseQuickAdapter<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean, BaseViewHolder> {
    public LeaveOfficeHandledPeopleAdapter(List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> data) {
        super(R.layout.item_leave_office_handle_inner_people, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean bean) {
        // The title is visible only at adapter position 0, so the heading appears once, above the
        // first employee.
        holder.setVisible(R.id.tv_handled_people_title,holder.getAdapterPosition() == 0)
                .setText(R.id.tv_name,bean.employeeName)
                .setText(R.id.tv_approval_status,getApprovalStatus(bean.approveStatus))
                .setTextColor(R.id.tv_approval_status,getApprovalStatusColor(bean.approveStatus));
        // equals is called on bean.employeeCode, so that code must be non-null or binding throws a
        // NullPointerException.
        if(bean.employeeCode.equals(ApplicationCache.getUserCenterInfo().employeeCode)){
            holder.setTextColor(R.id.tv_name,Color.parseColor("#37EDDB"));
        }else{
            holder.setTextColor(R.id.tv_name,Color.parseColor("#757A82"));
        }
        // TextUtils.isEmpty is true for both null and "", so the reason row is hidden in either
        // case.
        if(TextUtils.isEmpty(bean.rejectReason)){
            holder.setGone(R.id.rl_reason,true);
        }else{
            holder.setGone(R.id.rl_reason,false)
                    .setText(R.id.tv_reason_1,bean.rejectReason);
        }
    }

    /**
     * Statuses 1, 2 and 3 share one colour and 4 has its own. Every other value, including 0,
     * takes the default.
     */
    private int getApprovalStatusColor(int approveStatus) {
        switch (approveStatus){
            case 1:
            case 2:
            case 3:
                return Color.parseColor("#959BA6");
            case 4:
                return Color.parseColor("#F85757");
            default:
                return Color.parseColor("#2EC7B8");
        }
    }

    /**
     * Status 2 has no case here, so it falls to the default label. For example, 2 shows "待确认" in
     * the grey used for 1–3, while 5 shows the same label in the default colour.
     */
    private String getApprovalStatus(int approveStatus) {
        switch (approveStatus){
            case 1:
                return "待办理";
            case 3:
                return "已确认";
            case 4:
                return "已驳回";
            default:
                return "待确认";
        }
    }
}
