/*
 * Lists rescue-place options in the gwycsdk_window_popup_foot_holder layout, showing each
 * RescuePlaceBean's problem type in tvCompany. The listener given to the constructor is stored in
 * the inherited mListener field. That field is handed to every holder, so row clicks reach the
 * caller.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.RescuePlaceBean;

public class RescuePlaceAdapter extends BaseRecyclerAdapter<RescuePlaceAdapter.ItemViewHolder, RescuePlaceBean> {

    private Context mContext;


    public RescuePlaceAdapter(Context context, BaseViewHolder.IViewHolderListener listener) {
        this.mContext = context;
        // Stored before any holder exists; obtainViewHolder passes it on to each new row.
        this.mListener = listener;
    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(7608)
        TextView tvCompany;
        @BindView(6349)
        LinearLayout llCompany;

        public ItemViewHolder(View view, IViewHolderListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_window_popup_foot_holder;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemLayout, int viewType) {
        return new ItemViewHolder(itemLayout, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RescuePlaceBean orderTypesBean = getItem(position);
        // A null item skips setText, so the row keeps whatever text its recycled holder showed
        // last.
        if (null != orderTypesBean) holder.tvCompany.setText(orderTypesBean.getProblemType());
    }
}
