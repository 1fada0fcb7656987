/*
 * Shows a list of entries as plain text rows for picking one. The adapter keeps no selection
 * state. Every holder is given the listener passed to the constructor, so click handling and
 * deciding which entry was chosen belong to the caller.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataCustom;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;

import java.util.List;

/**
 * Func: 单选适配器
 */
public class SigleSelectAdapter extends BaseRecyclerAdapter<SigleSelectAdapter.ItemViewHolder, DataCustom.DataBean.DataBeanX> {

    public List<DataReportRoute.DataBean> dataBeans;
    public BaseViewHolder.IViewHolderListener listener;


    public SigleSelectAdapter(List<DataCustom.DataBean.DataBeanX> listsst, BaseViewHolder.IViewHolderListener listener) {
        this.listener = listener;
        setData(listsst);
    }

    @Override
    public int getDataSize() {
        return super.getDataSize();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_pop_custom_view_sigle_select;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        // Every row holder shares the caller's listener, so the caller resolves the clicked entry
        // from the position it receives.
        return new ItemViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Rows with a null item or null value are skipped and keep whatever text the view already
        // shows.
        if (getItem(position) != null && getItem(position).getValue() != null) {
            holder.tv.setText(getItem(position).getValue());
        }
    }


    static class ItemViewHolder extends BaseViewHolder {


        @BindView(R2.id.list_item_sigle_tv)
        TextView tv;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
        }
    }


}
