/*
 * Shows searched employees with a checkbox each and keeps the choice in the static list
 * SignApprovalActivity.selectData, which the activity and this adapter share. A tap toggles the
 * employee in that list, matched by staff id, and reports the new count back through
 * changeSelectStaff; binding reads the same list to set each checkbox. Outside delete mode,
 * employees already in oldSelectData are locked: they show a grey background, stay checked and
 * ignore taps. delete and getSelectStaffEntity let the activity remove an entry and read the
 * selection as StaffEntity objects.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.content.Context;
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

import java.util.List;

/**
 * 搜索到的员工列表
 */
public class SearchStaffAdapter extends BaseRecyclerAdapter<SearchStaffAdapter.ItemViewHolder, DataSaff.DataBeanX.DataBean> implements BaseViewHolder.IViewHolderListener {

    /**
     * When true, rows from oldSelectData are neither greyed nor locked, so every row can be
     * toggled.
     */
    private boolean isDelete;//是否是删除列表
    /**
     * May be null, which constains treats as no locked employees.
     */
    private List<StaffEntity> oldSelectData; //原始选中的数据


    /**
     * data becomes the adapter's list through setData; oldSelectData is kept by reference.
     */
    public SearchStaffAdapter(List<DataSaff.DataBeanX.DataBean> data, List<StaffEntity> oldSelectData, boolean isDelete) {
        this.isDelete = isDelete;
        this.oldSelectData = oldSelectData;
        setData(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_list_select_staff;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) baseViewHolder;

        DataSaff.DataBeanX.DataBean bean = getItem(i);
        if (bean != null) {

            // Delete mode skips the lock check so that earlier selections can be removed again.
            if (isDelete) {
                //如果当前是删除列表，可以再次选中 和 取消选中
            } else {
                //如果是优化过的员工模型选择，则需要过滤已存在的选中数据
                if (constains(oldSelectData, bean)) {//如果是员工模型中原始的已选中的员工数据，则不予处理
                    return;
                }
            }

            // contains returns the matching entry from selectData or null, so the toggle follows
            // staff id rather than object identity; removal drops the stored entry even when bean
            // is a different instance.
            DataSaff.DataBeanX.DataBean selectBean = DataSaff.DataBeanX.DataBean.contains(SignApprovalActivity.selectData, bean.getStaffId());
            if (selectBean != null) {
                SignApprovalActivity.selectData.remove(selectBean);
                holder.itemListStaffCb.setChecked(false);
            } else {
                SignApprovalActivity.selectData.add(bean);
                holder.itemListStaffCb.setChecked(true);
            }

            //修改activity界面的选中人数
            Context context = view.getContext();
            // The count reaches the screen only when the host is SignApprovalActivity; selectData
            // has changed in either case.
            if (context instanceof SignApprovalActivity) {
                //部门选择界面
                ((SignApprovalActivity) context).changeSelectStaff(SignApprovalActivity.selectData.size());
            }
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int i) {

    }

    /**
     * 判断当前员工数据，是否存在于原始员工列表
     */
    private boolean constains(List<StaffEntity> oldSelectData, DataSaff.DataBeanX.DataBean bean) {

        // A null list means nothing is locked.
        if (oldSelectData == null) {
            return false;
        }

        for (StaffEntity staffEntity : oldSelectData) {
            // Matches by staffId equality and stops at the first hit.
            if (staffEntity.getStaffId().equals(bean.getStaffId())) {
                //如果存在则返回true
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataSaff.DataBeanX.DataBean bean = getItem(position);
        if (bean != null) {
            // Joins company, department and position, skipping empty parts and putting "-" between
            // those present: company "A" and position "Driver" with no department give "A-Driver".
            StringBuilder builder = new StringBuilder();
            String company = TextUtils.isEmpty(bean.getCompName()) ? "" : bean.getCompName();
            if (!TextUtils.isEmpty(company)) {
                builder.append(company);
            }
            String departName = TextUtils.isEmpty(bean.getDepartmentName()) ? "" : bean.getDepartmentName();
            if (!TextUtils.isEmpty(departName)) {
                if (builder.length() > 0) {
                    builder.append("-");
                }
                builder.append(departName);
            }
            String positionName = TextUtils.isEmpty(bean.getPositionName()) ? "" : bean.getPositionName();
            if (!TextUtils.isEmpty(positionName)) {
                if (builder.length() > 0) {
                    builder.append("-");
                }
                builder.append(positionName);
            }

            holder.itemListStaffTvName.setText(bean.getStaffName());
            String staffTel = bean.getStaffTel();
            holder.itemListStaffTvPhone.setText(StringUtils.formatPhone(staffTel));
            String content = builder.toString();
            // When all three parts are empty, " - " is shown so the job line is never blank.
            if (TextUtils.isEmpty(content)) {
                content = " - ";
            }
            holder.itemListStaffTvJob.setText(content);

            // 修改背景, 如果是员工模型中原始已选中的数据，则添加已选中点击无效的背景色，如未使用原始选中数据，则可不需处理此功能
            if (!isDelete && constains(oldSelectData, bean)) {
                //如果不是删除列表 && 如果是员工模型的原始的已选中数据
                holder.v.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ededed));
                // Both branches set the background and the checkbox, because a recycled holder
                // keeps the state of the row it last showed.
                holder.itemListStaffCb.setChecked(true);
            } else {
                holder.v.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ffffff));
                // Outside the locked case, the checkbox mirrors membership in the shared
                // selectData.
                DataSaff.DataBeanX.DataBean selectBean = DataSaff.DataBeanX.DataBean.contains(SignApprovalActivity.selectData, bean.getStaffId());
                if (selectBean != null) {
                    holder.itemListStaffCb.setChecked(true);
                } else {
                    holder.itemListStaffCb.setChecked(false);
                }
            }

        }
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

        public ItemViewHolder(View itemView, IViewHolderListener holderListener) {
            super(itemView, holderListener, true);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 删除当前在界面上的数据
     */
    public void delete(StaffEntity item) {
        // Removes the first selectData entry with the same staffId and refreshes all rows.
        // Returning straight after remove keeps the for-each from iterating further over the
        // changed list; when nothing matches, everything is left as it was.
        for (DataSaff.DataBeanX.DataBean bean : SignApprovalActivity.selectData) {
            if (bean.getStaffId().equals(item.getStaffId())) {
                SignApprovalActivity.selectData.remove(bean);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Converts the whole shared selection, not just this adapter's rows, through
     * StaffEntity.getStaffEntitys.
     */
    public List<StaffEntity> getSelectStaffEntity() {
        return StaffEntity.getStaffEntitys(SignApprovalActivity.selectData);
    }
}
