/*
 * Shows departments and staff in one list, departments first, and lets the user pick staff into
 * the static list SignApprovalActivity.selectData, which it shares with SelectStaffAdapter.
 * setDataDeparts and setDataStaffs each replace one source and rebuild the combined list objects,
 * while addDataStaffs appends staff to it. Binding and clicks branch on the holder type: a
 * department tap goes to the activity's addDepart, and a staff tap toggles that person in
 * selectData and reports the new count through changeSelectStaff. Earlier picks in oldSelectData
 * are locked unless the adapter is in delete mode, and staff in the unable list cannot be chosen.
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
import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.DataSaff;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectDepartOrStaffAdapter extends BaseRecyclerAdapter<BaseViewHolder, Object> implements BaseViewHolder.IViewHolderListener {
    public static final int VIEWTYPE_DEPART = 0;
    public static final int VIEWTYPE_STAFF = 1;
    public List<DataReportRoute.DataBean> dataBeans;
    /**
     * Combined rows in adapter order; getDataSize reads its size, and it is the list handed to
     * replace.
     */
    private List<Object> objects;
    /**
     * Staff who may never be picked in this adapter; tapping one shows a toast instead of
     * selecting.
     */
    private List<StaffEntity> mUnableChoose;
    // 选择数据
    private List<StaffEntity> oldSelectData;
    /**
     * Staff source kept so that a later setDataDeparts can rebuild the list with them;
     * addDataStaffs appends here as well.
     */
    private List<DataSaff.DataBeanX.DataBean> dataStaffs;
    private List<DataDepartmentList.DataBean> dataDeparts;
    // 是否删除
    private boolean isDelete;

    public SelectDepartOrStaffAdapter(List<StaffEntity> oldSelectData, List<StaffEntity> unableChoose, boolean delete) {
        this.oldSelectData = oldSelectData;
        mUnableChoose = unableChoose;
        isDelete = delete;
    }

    @Override
    public int getItemViewType(int position) {
        // Only department items get VIEWTYPE_DEPART; every other item, null included, falls
        // through to VIEWTYPE_STAFF.
        if (getItem(position) instanceof DataDepartmentList.DataBean) {
            return VIEWTYPE_DEPART;
        } else if (getItem(position) instanceof DataSaff.DataBeanX.DataBean) {

        }
        return VIEWTYPE_STAFF;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Unknown view types fall back to the staff layout, which matches the fallback in
        // obtainViewHolder.
        if (viewType == VIEWTYPE_DEPART) {
            return R.layout.gwycsdk_item_list_select_department;
        } else if (viewType == VIEWTYPE_STAFF) {
            return R.layout.gwycsdk_item_list_select_staff;
        }
        return R.layout.gwycsdk_item_list_select_staff;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View view, int viewType) {
        // Holders get this adapter as their listener, so taps on either row type come back to
        // holderOnClickListener.
        if (viewType == VIEWTYPE_DEPART) {
            return new ItemViewHolder(view, this);
        }else if (viewType == VIEWTYPE_STAFF) {
            return new ItemStaffViewHolder(view, this);
        }
        return new ItemStaffViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        if (vh instanceof ItemViewHolder) {
            DataDepartmentList.DataBean dataBean = (DataDepartmentList.DataBean) getItem(position);
            ItemViewHolder itemViewHolder = ((ItemViewHolder) vh);
            if (getItem(position) != null && dataBean.getDepartName()!=null){
                // A department named Sales with total 12 reads "Sales(12)"; the text is set only
                // when the name is not null.
                itemViewHolder.tv.setText(dataBean.getDepartName()  + "(" + dataBean.getTotal() + ")");
            }
        }else if (vh instanceof ItemStaffViewHolder) {
            DataSaff.DataBeanX.DataBean dataBean = (DataSaff.DataBeanX.DataBean) getItem(position);
            ItemStaffViewHolder itemViewHolder = ((ItemStaffViewHolder) vh);
            if (dataBean != null) {
                itemViewHolder.itemListStaffTvName.setText(dataBean.getStaffName());
                itemViewHolder.itemListStaffTvPhone.setText(StringUtils.formatPhone(dataBean.getStaffTel()));
                // Job line: department Sales with position Manager gives " - Sales - Manager", a
                // position alone gives " - Manager", and neither gives " - ".
                String dep = TextUtils.isEmpty(dataBean.getDepartmentName()) ? "" : " - " + dataBean.getDepartmentName();
                String job = TextUtils.isEmpty(dataBean.getPositionName()) ? "" : " - " + dataBean.getPositionName();
                String title = dep + job;
                itemViewHolder.itemListStaffTvJob.setText(TextUtils.isEmpty(title) ? " - " : title);
                // Outside delete mode an earlier pick is drawn grey and forced checked. Other rows
                // go white and are checked only if selectData holds their staff id, which resets
                // whatever state a recycled holder carries over.
                if (!isDelete && constains(oldSelectData, dataBean)) {
                    itemViewHolder.v.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ededed));
                    itemViewHolder.itemListStaffCb.setChecked(true);

                } else {
                    itemViewHolder.v.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ffffff));
                    DataSaff.DataBeanX.DataBean contains = DataSaff.DataBeanX.DataBean.contains(SignApprovalActivity.selectData, dataBean.getStaffId());
                    if (contains != null) {
                        itemViewHolder.itemListStaffCb.setChecked(true);
                    } else {
                        itemViewHolder.itemListStaffCb.setChecked(false);
                    }
                }
            }
        }

    }

    private boolean constains(List<StaffEntity> data, DataSaff.DataBeanX.DataBean
            dataBean) {
        // Matching is by staff id with equals; a null list matches nothing.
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
        if (vh instanceof ItemViewHolder) {
            // A department tap acts only when the row's context is SignApprovalActivity; the
            // adapter keeps no department selection of its own.
            if (view.getContext() instanceof SignApprovalActivity){
                ((SignApprovalActivity) view.getContext()).addDepart(((DataDepartmentList.DataBean) getItem(position)));
            }

        }else if (vh instanceof ItemStaffViewHolder) {
            ItemStaffViewHolder itemViewHolder = ((ItemStaffViewHolder) vh);
            DataSaff.DataBeanX.DataBean dataBean = (DataSaff.DataBeanX.DataBean) getItem(position);
            if (dataBean != null) {
                // Locked earlier picks ignore taps. The mUnableChoose check comes next, so a
                // blocked staff member is never added to selectData.
                if (!isDelete && constains(oldSelectData, dataBean)) {
                    return;
                }
                if (mUnableChoose != null) {
                    if (constains(mUnableChoose, dataBean)) {
                        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "不可转交给自己");
                        return;
                    }
                }
                // Toggle: if selectData already holds this staff id, that entry is removed,
                // otherwise the item is added. The checkbox is updated directly, with no notify
                // call.
                DataSaff.DataBeanX.DataBean contains = DataSaff.DataBeanX.DataBean.contains(SignApprovalActivity.selectData, dataBean.getStaffId());
                if (contains != null) {
                    SignApprovalActivity.selectData.remove(contains);
                    itemViewHolder.itemListStaffCb.setChecked(false);
                } else {
                    SignApprovalActivity.selectData.add(dataBean);
                    itemViewHolder.itemListStaffCb.setChecked(true);

                }
                if (view.getContext() instanceof SignApprovalActivity){
                    ((SignApprovalActivity) view.getContext()).changeSelectStaff(SignApprovalActivity.selectData.size());
                }
            }
        }

    }
    public static class ItemStaffViewHolder extends BaseViewHolder {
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

        public ItemStaffViewHolder(View view, IViewHolderListener listener) {
            super(view, listener, true);
            ButterKnife.bind(this,view);
        }
    }
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.item_list_department_tv)
        TextView tv;

        public ItemViewHolder(View view, IViewHolderListener listener) {
            super(view, listener, true);
            ButterKnife.bind(this,view);
        }
    }
    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder vh, int position) {

    }

    public void delete(StaffEntity staffEntity) {
        // Removes only the first entry whose staff id matches, then redraws all rows. The break
        // right after the removal stops the loop from advancing an iterator whose list was changed
        // directly.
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

    @Override
    public int getDataSize() {
        // Row count comes from objects, so it is zero until one of the set or add methods has run.
        return objects == null ? 0 : objects.size();
    }

    public List<StaffEntity> getSelectStaffEntity() {
        // Converts the whole shared selection, so entries added by any other adapter using the
        // same static list are included.
        return StaffEntity.getStaffEntitys(SignApprovalActivity.selectData);
    }

    public void addDataStaffs(List<DataSaff.DataBeanX.DataBean> data) {
        // Appends to both the staff source and objects, then redraws, so a later setDataDeparts
        // rebuild keeps these staff.
        if (dataStaffs == null) {
            dataStaffs = new ArrayList<>();
        }
        dataStaffs.addAll(data);
        if (objects == null) {
            objects = new ArrayList<>();
        }
        objects.addAll(data);
        notifyDataSetChanged();
    }

    public void setDataStaffs(List<DataSaff.DataBeanX.DataBean> data) {
        this.dataStaffs = data;
        repalaceData();
    }
    public void setDataDeparts(List<DataDepartmentList.DataBean> data) {
        this.dataDeparts = data;
        repalaceData();
    }

    private void repalaceData() {
        // The same list instance is cleared and refilled with departments before staff: two
        // departments and three staff fill indexes 0 to 1 with departments and 2 to 4 with staff.
        if (objects == null) {
            objects = new ArrayList<>();
        }else {
            objects.clear();
        }
        if (dataDeparts!=null) {
            objects.addAll(dataDeparts);
        }
        if (dataStaffs!=null) {
            objects.addAll(dataStaffs);
        }
        replace(objects);
    }
}
