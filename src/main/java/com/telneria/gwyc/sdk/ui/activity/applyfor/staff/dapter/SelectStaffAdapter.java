/*
 * Lists staff rows with a checkbox and keeps the user's picks in the static list
 * SignApprovalActivity.selectData, which this adapter shares with the activity and with
 * SelectDepartOrStaffAdapter. Binding reads that list to set each checkbox. A row tap toggles the
 * person in the list and reports the new count through changeSelectStaff, and delete removes one
 * entry and redraws. Earlier picks in oldSelectData are drawn grey and locked unless the adapter
 * is in delete mode.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataSaff;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

public class SelectStaffAdapter extends BaseRecyclerAdapter<SelectStaffAdapter.ItemViewHolder, DataSaff.DataBeanX.DataBean> implements BaseViewHolder.IViewHolderListener {
    /**
     * When true, earlier picks are not locked: they bind and toggle like any other row.
     */
    private boolean isDelete;
    /**
     * Staff chosen before this screen opened; they are matched to rows by staff id only.
     */
    private List<StaffEntity> oldSelectData;

    public SelectStaffAdapter(List<DataSaff.DataBeanX.DataBean> dataBeans, List<StaffEntity> oldSelectData, boolean delete) {
        isDelete = delete;
        this.oldSelectData = oldSelectData;
        setData(dataBeans);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_list_select_staff;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        DataSaff.DataBeanX.DataBean dataBean = getItem(position);
        if (dataBean != null) {
            vh.itemListStaffTvName.setText(dataBean.getStaffName());
            vh.itemListStaffTvPhone.setText(StringUtils.formatPhone(dataBean.getStaffTel()));
            // The job line joins department and position, each prefixed with " - " when present:
            // Sales with Manager gives " - Sales - Manager", Sales alone gives " - Sales", and
            // neither gives " - ".
            String dep = TextUtils.isEmpty(dataBean.getDepartmentName()) ? "" : " - " + dataBean.getDepartmentName();
            String job = TextUtils.isEmpty(dataBean.getPositionName()) ? "" : " - " + dataBean.getPositionName();
            String title = dep + job;
            vh.itemListStaffTvJob.setText(TextUtils.isEmpty(title) ? " - " : title);
            // A locked earlier pick gets the grey background and a forced check. Any other row is
            // reset to white and checked only if selectData holds its staff id, which matters
            // because recycled holders keep the previous row's state.
            if (!isDelete && constains(oldSelectData, dataBean)) {
                vh.v.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ededed));
                vh.itemListStaffCb.setChecked(true);

            } else {
                vh.v.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ffffff));
                DataSaff.DataBeanX.DataBean contains = DataSaff.DataBeanX.DataBean.contains(SignApprovalActivity.selectData, dataBean.getStaffId());
                if (contains != null) {
                    vh.itemListStaffCb.setChecked(true);
                } else {
                    vh.itemListStaffCb.setChecked(false);
                }
            }
        }
    }

    /**
     * Compares staff ids with equals and returns at the first match; a null list counts as no
     * match.
     */
    private boolean constains(List<StaffEntity> data, DataSaff.DataBeanX.DataBean
            dataBean) {
        if (data == null) {
            return false;
        }
        for (StaffEntity staffEntity : data) {
            if (staffEntity.getStaffId().equals(dataBean.getStaffId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder vh, int position) {
        ItemViewHolder itemViewHolder = ((ItemViewHolder) vh);
        DataSaff.DataBeanX.DataBean dataBean = getItem(position);
        if (dataBean != null) {
            // Locked earlier picks ignore taps, so they stay selected.
            if (!isDelete && constains(oldSelectData, dataBean)) {
                return;
            }
            // The checkbox is set directly instead of through a notify call. The count goes to the
            // activity only when the row's context is SignApprovalActivity.
            DataSaff.DataBeanX.DataBean contains = DataSaff.DataBeanX.DataBean.contains(SignApprovalActivity.selectData, dataBean.getStaffId());
            if (contains != null) {
                SignApprovalActivity.selectData.remove(contains);
                itemViewHolder.itemListStaffCb.setChecked(false);
            } else {
                SignApprovalActivity.selectData.add(dataBean);
                itemViewHolder.itemListStaffCb.setChecked(true);
            }
            if (view.getContext() instanceof SignApprovalActivity) {
                ((SignApprovalActivity) view.getContext()).changeSelectStaff(SignApprovalActivity.selectData.size());
            }
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder vh, int position) {

    }

    /**
     * Removes at most one entry, the first whose staff id matches, then redraws every row so its
     * checkbox clears. The break right after the removal keeps the loop from advancing an iterator
     * whose list was changed outside it.
     */
    public void delete(StaffEntity staffEntity) {
        Iterator<DataSaff.DataBeanX.DataBean> iterator = SignApprovalActivity.selectData.iterator();
        while (iterator.hasNext()) {
            DataSaff.DataBeanX.DataBean next = iterator.next();
            if (next.getStaffId().equals(staffEntity.getStaffId())) {
                SignApprovalActivity.selectData.remove(next);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Converts the whole shared selection, so entries added through other adapters using the same
     * static list are included.
     */
    public List<StaffEntity> getSelectStaffEntity() {
        return StaffEntity.getStaffEntitys(SignApprovalActivity.selectData);
    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.item_list_staff_cb)
        CheckBox itemListStaffCb;
        @BindView(R2.id.item_list_staff_iv)
        ImageView itemListStaffIv;
        @BindView(R2.id.item_list_staff_tv_name)
        TextView itemListStaffTvName;
        @BindView(R2.id.item_list_staff_tv_phone)
        TextView itemListStaffTvPhone;
        @BindView(R2.id.item_list_staff_tv_job)
        TextView itemListStaffTvJob;
        @BindView(R2.id.item_list_staff_ll)
        View v;

        public ItemViewHolder(View view, IViewHolderListener listener) {
            super(view, listener, true);
            ButterKnife.bind(this,view);
        }
    }

}
