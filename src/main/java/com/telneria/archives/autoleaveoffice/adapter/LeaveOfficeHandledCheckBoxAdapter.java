/*
 * Shows checkbox children as icon-and-name cells and toggles them on item clicks. The constructor
 * registers the adapter as its own item click listener.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telneria.archives.autoleaveoffice.DetailAdapterUtils;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.attendance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LeaveOfficeHandledCheckBoxAdapter extends BaseQuickAdapter<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean.ChildrenItemsBean, BaseViewHolder> implements OnItemClickListener {

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    private int approveStatus;

    public LeaveOfficeHandledCheckBoxAdapter(List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean.ChildrenItemsBean> data) {
        super(R.layout.item_leave_office_handle_check_box, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean.ChildrenItemsBean item) {

        ImageView iv = helper.getView(R.id.iv);
        // The icon is selected only when value is exactly "1"; null, empty and any other value
        // show it unselected.
        if (!TextUtils.isEmpty(item.value) && "1".equals(item.value)) {
            iv.setSelected(true);
        } else {
            iv.setSelected(false);
        }

        helper.setText(R.id.tv_content, item.name);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // When DetailAdapterUtils disallows editing, taps are ignored and nothing changes.
        if (!DetailAdapterUtils.getInstall().canUser()) return;
        LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean.ChildrenItemsBean item = getItem(position);
        // Flips isSelect and derives value from it: "1" for selected, "2" otherwise. With isSelect
        // false, a tap gives "1". notifyItemChanged then rebinds the cell, and convert reads
        // value, so the icon follows.
        item.isSelect = !item.isSelect;
        item.value = item.isSelect ? "1" : "2";
        notifyItemChanged(position);
    }
}
