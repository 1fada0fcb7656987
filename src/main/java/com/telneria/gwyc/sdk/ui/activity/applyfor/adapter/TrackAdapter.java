/*
 * Lists route segments, one row each with a numbered heading and distance, the start and end
 * addresses and the start and end times shown as hour and minute. Rows inflate gwycsdk_item_track
 * and get their views through Butter Knife. getTimeHm turns each timestamp string into display
 * text, or null if it cannot be read. The connecting line under a row is hidden on the last row
 * only, so that the line joins consecutive segments.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

public class TrackAdapter extends BaseRecyclerAdapter<TrackAdapter.ItemViewHolder, HardwareRouteBean> {
    private Context mContext;

    /**
     * The listener is handed to every holder through obtainViewHolder.
     */
    public TrackAdapter(Context context, BaseViewHolder.IViewHolderListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_track;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        HardwareRouteBean item = getItem(position);
        if (item != null) {
            // The heading number is 1-based: position 0 shows 1, followed by getRunRoad's value
            // and km in brackets.
            holder.tvTrackPoint.setText("轨迹" + (position + 1) + "(" + item.getRunRoad() + "km)");
            holder.tvStartAddress.setText(item.getStartAddress());
            holder.tvEndAddress.setText(item.getEndAddress());
            // A time that fails to parse clears its text view.
            String timeHm = getTimeHm(item.getStartTime());
            if (timeHm != null) {
                holder.tvStartTime.setText(timeHm);
            } else {
                holder.tvStartTime.setText("");
            }
            String endTimeHm = getTimeHm(item.getEndTime());
            if (endTimeHm != null) {
                holder.tvEndTime.setText(endTimeHm);
            } else {
                holder.tvEndTime.setText("");
            }
            // Only the last row hides the line; the line is set visible again on other rows,
            // because holders are reused.
            if (getData().size() - 1 == position) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Parses the string as a long and formats it through FormatDataUtil. Any exception, such as a
     * null or non-numeric string like "abc", prints a stack trace and returns null, which the
     * caller shows as empty text.
     */
    private String getTimeHm(String timeStamp) {
        try {
            return FormatDataUtil.dateFormatFORMAT_DATE_HM(Long.valueOf(timeStamp).longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_track_point)
        TextView tvTrackPoint;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.view_line)
        View viewLine;

        public ItemViewHolder(View root, IViewHolderListener listener) {
            super(root, listener);
            ButterKnife.bind(this, root);
        }
    }
}
