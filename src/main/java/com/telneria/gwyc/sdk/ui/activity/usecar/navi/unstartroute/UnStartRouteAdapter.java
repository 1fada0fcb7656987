/*
 * Adapts a list of DataUnStartRoute.DataBean to RecyclerView rows. Each row shows the expected
 * time span, the start and end addresses, and a task mark. Every holder gets the listener that was
 * given to the constructor.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;

import java.util.List;

public class UnStartRouteAdapter extends BaseRecyclerAdapter<UnStartRouteAdapter.ItemViewHolder, DataUnStartRoute.DataBean> {
    public List<DataReportRoute.DataBean> dataBeans;
    public BaseViewHolder.IViewHolderListener listener;

    /**
     * The stored listener is passed to each holder made in obtainViewHolder.
     */
    public UnStartRouteAdapter(List<DataUnStartRoute.DataBean> data, BaseViewHolder.IViewHolderListener listener) {
        this.listener = listener;
        this.setData(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_unstartroute;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataUnStartRoute.DataBean dataBean = getItem(position);
        if (dataBean != null) {
            // Start and end times are joined with a double dash, so 08:00 and 09:30 give
            // 08:00——09:30. A null time shows as the text null.
            holder.listItemUnstartrouteTime.setText(dataBean.getExpectStartTime() + "——" + dataBean.getExpectEndTime());
            holder.listItemUnstartrouteStart.setText(dataBean.getExpectStartAddress());
            holder.listItemUnstartrouteEnd.setText(dataBean.getExpectEndAddress());
            // The task mark is shown only when taskId is neither null nor empty.
            holder.tvTaskSign.setVisibility(TextUtils.isEmpty(dataBean.getTaskId()) ? View.GONE : View.VISIBLE);
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        /**
         * Fields are annotated with R2 ids, which ButterKnife needs in library modules, while the
         * generated binding looks them up by R ids.
         */
        @BindView(R2.id.list_item_unstartroute_time)
        TextView listItemUnstartrouteTime;
        @BindView(R2.id.list_item_unstartroute_start)
        TextView listItemUnstartrouteStart;
        @BindView(R2.id.list_item_unstartroute_end)
        TextView listItemUnstartrouteEnd;
        @BindView(R2.id.tv_task_sign)
        TextView tvTaskSign;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            // Binding runs in the constructor, so the four TextViews are set before
            // onBindViewHolder reads them.
            super(itemView, listener, true);
            // 绑定ViewHolder
            ButterKnife.bind(this, itemView);
        }
    }
}
