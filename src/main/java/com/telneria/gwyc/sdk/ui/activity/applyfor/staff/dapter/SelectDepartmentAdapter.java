/*
 * Shows a plain list of departments, one TextView row each, with the text built in
 * onBindViewHolder. It does not handle clicks itself: every holder gets the listener passed to the
 * constructor, so taps go to whatever the caller supplied.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;

import java.util.List;

public class SelectDepartmentAdapter extends BaseRecyclerAdapter<SelectDepartmentAdapter.ItemViewHolder, DataDepartmentList.DataBean> {
    public BaseViewHolder.IViewHolderListener listener;
    public List<DataReportRoute.DataBean> dataBeans;

    /**
     * The listener is stored before setData because obtainViewHolder reads it for each new row;
     * setData fills the adapter as soon as it is built.
     */
    public SelectDepartmentAdapter(List<DataDepartmentList.DataBean> dataBeans, BaseViewHolder.IViewHolderListener listener) {
        this.listener = listener;
        setData(dataBeans);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses the department layout, whatever the view type.
        return R.layout.gwycsdk_item_list_select_department;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        // Text reads like "name(total)". If the item or its name is null, the text is cleared.
        if (getItem(position) != null && getItem(position).getDepartName()!=null){
            vh.tv.setText(getItem(position).getDepartName()  + "(" + getItem(position).getTotal() + ")");
        } else {
            vh.tv.setText("");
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
}
