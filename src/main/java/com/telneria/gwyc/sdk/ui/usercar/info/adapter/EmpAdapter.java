/*
 * Lists the passengers of a route, one text row each. The list given to the constructor, or later
 * to replaceData, goes to the base adapter's setData. The base adapter hands out items by position
 * through getItem, and onBindViewHolder writes each bean's passenger text into the row's only text
 * view. Clicks and long clicks reach the adapter but change nothing.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;

import java.util.List;

public class EmpAdapter extends BaseRecyclerAdapter<BaseViewHolder, DataRouteInfo.DataBean.RoutePassengerBean> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {
    public EmpAdapter(Context context, List<DataRouteInfo.DataBean.RoutePassengerBean> preparePassengers) {
        setData(preparePassengers);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_emp;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView,this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        DataRouteInfo.DataBean.RoutePassengerBean routePassengerBean = getRealItem(position);
        // Rows with a null bean are left as they are rather than cleared.
        if(routePassengerBean != null){
            ItemViewHolder cHolder = (ItemViewHolder)holder;
            cHolder.tv.setText(routePassengerBean.getPassenger());
        }

    }

    private DataRouteInfo.DataBean.RoutePassengerBean getRealItem(int position) {
        return getItem(position);
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_tv)
        TextView tv;
        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            // Binds tv through EmpAdapter$ItemViewHolder_ViewBinding, so it is set before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Replaces the whole passenger list through the same setData path the constructor uses.
     */
    public void replaceData(List<DataRouteInfo.DataBean.RoutePassengerBean> items) {
        super.setData(items);
    }

}
