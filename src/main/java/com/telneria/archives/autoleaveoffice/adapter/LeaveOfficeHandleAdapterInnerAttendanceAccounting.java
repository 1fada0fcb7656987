/*
 * Binds accounting child items as name-and-value rows with an editable value box. When
 * DetailAdapterUtils allows editing, each edit is written straight back into the item's value
 * field.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telneria.archives.autoleaveoffice.DetailAdapterUtils;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.util.LegalFilter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LeaveOfficeHandleAdapterInnerAttendanceAccounting extends BaseQuickAdapter<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean.ChildrenItemsBean, BaseViewHolder> {

    private int approveStatus;

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public LeaveOfficeHandleAdapterInnerAttendanceAccounting(List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean.ChildrenItemsBean> data) {
        super(R.layout.item_leave_office_handle_inner_attendance_accounting_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean.ChildrenItemsBean item) {

        EditText editText = helper.getView(R.id.ed_attendance_days);
        // The previous bind's watcher lives in the view tag. It is removed and the tag cleared
        // before setText; otherwise the recycled holder's old watcher would copy this item's value
        // into the item it was last bound to.
        Object oldWatcher = editText.getTag(R.id.ed_attendance_days);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
            editText.setTag(R.id.ed_attendance_days, null);
        }
        helper.setText(R.id.tv_attendance_days_left, StringUtils.getNotNull(item.name))
                .setText(R.id.ed_attendance_days, StringUtils.getNotNull(item.value));
        // Only LegalFilter applies here, with no length cap, unlike the remark box.
        editText.setFilters(new InputFilter[]{new LegalFilter()});

        // Read-only rows become unfocusable and get no watcher, so item.value keeps what the bean
        // held.
        if (DetailAdapterUtils.getInstall().canUser()){
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed on every change, so " 2 " is stored as "2".
                    item.value = editText.getText().toString().trim();
                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.ed_attendance_days, watcher);
        }else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

}
