/*
 * Lists department handlers with their approval status. The section title appears only above the
 * first row, the current user's own name gets its own colour, and a rejection reason block appears
 * when a reason is present.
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

public class LeaveOfficeHandledDepartmentAdapter extends BaseQuickAdapter<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean, BaseViewHolder> {


    public LeaveOfficeHandledDepartmentAdapter(List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> data) {
        super(R.layout.item_leave_office_handle_inner_department, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean item) {
        // setVisible makes the title INVISIBLE rather than GONE on rows after the first, so its
        // space is kept.
        helper.setVisible(R.id.tv_handled_department_title, helper.getAdapterPosition() == 0)
                .setText(R.id.tv_name, item.employeeName)
                .setText(R.id.tv_approval_status, getApprovalStatus(item.approveStatus))
                .setTextColor(R.id.tv_approval_status, getApprovalStatusColor(item.approveStatus));
        // Compares against the logged-in employee code from ApplicationCache. A match gets the
        // highlight colour, and every other name gets the grey one.
        if (item.employeeCode.equals(ApplicationCache.getUserCenterInfo().employeeCode)) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#37EDDB"));
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#757A82"));
        }

        // A null or empty reason hides the reason block; otherwise the block is shown with the
        // reason text.
        if (TextUtils.isEmpty(item.rejectReason)){
            helper.setGone(R.id.rl_reason,true);
        }else {
            helper.setGone(R.id.rl_reason,false)
                    .setText(R.id.tv_reason_1,item.rejectReason);
        }
    }

    //审批状态(0:待确认)
    private int getApprovalStatusColor(int approveStatus) {
        // Codes 1, 2 and 3 share one colour, 4 has its own, and every other code, including 0,
        // gets the default.
        switch (approveStatus) {
            case 1:
                return Color.parseColor("#959BA6");
            case 2:
                return Color.parseColor("#959BA6");
            case 3:
                return Color.parseColor("#959BA6");
            case 4:
                return Color.parseColor("#F85757");
            default:
                return Color.parseColor("#2EC7B8");
        }
    }

    private String getApprovalStatus(int approveStatus) {
        // Only 1, 3 and 4 have their own labels. Code 2 and every other code fall through to the
        // same label as 0, so 2 gets the shared colour of 1 and 3 but the default label.
        switch (approveStatus) {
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
