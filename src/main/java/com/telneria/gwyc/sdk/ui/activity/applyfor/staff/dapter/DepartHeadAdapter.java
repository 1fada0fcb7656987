/*
 * Renders the department path as a horizontal breadcrumb and turns taps on it into navigation in
 * SignApprovalActivity. Each row shows one department name: the first is plain and every later one
 * is prefixed with " > ", so the list [Head office, Sales] reads "Head office > Sales". The last
 * entry is drawn grey and ignores taps. Earlier entries are blue; tapping one either returns to
 * the top-level list or hands the path up to that entry back to the activity.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;

import java.util.List;

public class DepartHeadAdapter extends BaseRecyclerAdapter<DepartHeadAdapter.ItemViewHolder, DataDepartmentList.DataBean> implements BaseViewHolder.IViewHolderListener {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_depart_header_item;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataDepartmentList.DataBean bean = getItem(position);
        if (bean != null) {
            // Position getDataSize() - 1 is the current department, which is shown as plain text
            // rather than as a link.
            if (position == getDataSize() - 1) {
                holder.listItemDepartHeadTvComName.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_666666));
            } else {
                holder.listItemDepartHeadTvComName.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_5878b4));
            }

            if (position == 0) {
                holder.listItemDepartHeadTvComName.setText(bean.getDepartName());
            } else {
                holder.listItemDepartHeadTvComName.setText(" > " + bean.getDepartName());
            }

        }

    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int i) {
        //如果当前是最后一个bean，不要重新加载列表
        if (i >= getDataSize() - 1) {
            //什么也不用做
        } else {
            // Index 0 goes back to the top level; any other earlier index re-selects the path cut
            // off just after it.
            if (i == 0) {
                //选中的是一级部门，则返回此层级
                Context context = view.getContext();
                // Taps do nothing when the row sits in any other activity.
                if (context instanceof SignApprovalActivity) {
                    //部门选择界面
                    ((SignApprovalActivity) context).back2SelectDepart();
                }
            } else {
                // subList keeps entries 0 through i, so tapping index 1 of [A, B, C] passes [A,
                // B]; the result is a view over the adapter's own list, not a copy.
                List<DataDepartmentList.DataBean> list = getData().subList(0, i + 1);
                Context context = view.getContext();
                if (context instanceof SignApprovalActivity) {
                    //部门选择界面
                    ((SignApprovalActivity) context).selectDepart(list);
                }
            }

        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int i) {

    }


    /**
     * The listener passed in is the adapter itself, which is how taps reach holderOnClickListener.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.list_item_depart_head_tv_com_name)
        TextView listItemDepartHeadTvComName;

        public ItemViewHolder(View itemView, IViewHolderListener holderListener) {
            super(itemView, holderListener);
            ButterKnife.bind(this, itemView);
        }


    }
}
