/*
 * Renders selectable operator rows, each with a name, a selection indicator driven by the bean's
 * isSelect flag, and an avatar that Glide loads from the bean's photo value.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import android.widget.ImageView;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.attendance.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LeaveOfficeHandlerSelectOperatorAdapter extends BaseQuickAdapter<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean, BaseViewHolder> {
    public LeaveOfficeHandlerSelectOperatorAdapter() {
        super(R.layout.item_leave_office_handle_select_operator);
    }

    @Override
    protected void convert(BaseViewHolder holder, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean bean) {
        // The divider is gone at position 0, so separators appear only between rows, never above
        // the first one.
        holder.setGone(R.id.view, holder.getAdapterPosition() == 0)
                .setText(R.id.tv_name, bean.employeeName);
        // This only reflects isSelect. Flipping the flag and refreshing the row happen outside
        // this adapter.
        holder.getView(R.id.iv).setSelected(bean.isSelect);
        Glide.with(getContext()).load(bean.photo).into((ImageView) holder.getView(R.id.iv_head));
    }
}
