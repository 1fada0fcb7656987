/*
 * Shows the route's cc recipients as a list of text rows. Every position uses the same layout and
 * ItemViewHolder, and onBindViewHolder writes the item's cc user name into the holder's only text
 * view. The holder's click and long-click events are routed back to this adapter.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcessCC;

/**
 * @des 路由信息 抄送 列表adapter
 */
public class ApplyRouteInfoCcAdapter extends BaseRecyclerAdapter<ApplyRouteInfoCcAdapter.ItemViewHolder, DataRouteInfoProcessCC.DataBean> implements BaseViewHolder.IViewHolderListener {

    @Override
    public int getItemLayoutId(int type) {
        // Every type value maps to this one layout, so the type argument does not affect the
        // result.
        return R.layout.gwycsdk_item_list_route_info_item;
    }

    @Override
    public ApplyRouteInfoCcAdapter.ItemViewHolder obtainViewHolder(View view, int type) {
        // The adapter passes itself as the listener, which ties holder events to the two callbacks
        // below.
        return new ApplyRouteInfoCcAdapter.ItemViewHolder(view, this);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void onBindViewHolder(ApplyRouteInfoCcAdapter.ItemViewHolder holder, int position) {
        DataRouteInfoProcessCC.DataBean item = getItem(position);
        // A null item leaves the row's text unchanged.
        if (item != null) {
            holder.tvName.setText(item.getCcUserName());
        }
    }


    /**
     * The name field is filled by ButterKnife.bind in the constructor from the row view passed in.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_tv_name)
        TextView tvName;

        public ItemViewHolder(View view, IViewHolderListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
        }
    }
}
