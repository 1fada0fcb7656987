/*
 * Binds weekly ranking-history records into list rows and opens the route ranking screen when a
 * row's next area is tapped. BaseRecyclerAdapter gets the row layout from getItemLayoutId and the
 * holder from obtainViewHolder. Each holder gets this adapter as its listener, so taps on llNext
 * come back to holderOnClickListener with the row position. One Glide RequestManager, made from
 * the constructor's context, loads every portrait.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.RankingHistoryBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RankingHistoryAdapter extends BaseRecyclerAdapter<RankingHistoryAdapter.ItemViewHolder, RankingHistoryBean.HistoryData.HistoryRecord>
        implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {
    private Context mContext;
    private RequestManager requestManager;

    public RankingHistoryAdapter(Context mContext) {
        this.mContext = mContext;
        // The RequestManager is built once here and reused in every onBindViewHolder call instead
        // of calling Glide.with for each row.
        requestManager = Glide.with(mContext);
    }

    @Override
    public int getItemLayoutId(int i) {
        // Every row uses the same layout, whatever the position argument is.
        return R.layout.gwycsdk_item_ranking_history;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int i) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RankingHistoryBean.HistoryData.HistoryRecord historyRecord = getItem(position);
        // A null record returns before any view is touched, so that row keeps the text from its
        // previous binding.
        if (historyRecord == null) {
            return;
        }
        // The time is set only when a refresh time is present. Otherwise the time text is
        // cleared.
        if (!TextUtils.isEmpty(historyRecord.getRefreshTime())) {
            String date = FormatDataUtil.dateFormatFORMAT_WITHOUT_SS(historyRecord.getRefreshTime());
            holder.tvTime.setText(date);
        } else {
            holder.tvTime.setText("");
        }

        // A missing sort shows the "not ranked" label and a missing mileage shows "0". Both texts
        // are set on every non-null bind, so a recycled row never shows stale values here.
        holder.tvRanking.setText(historyRecord.getSort() == null ? "未排名" : historyRecord.getSort());
        holder.tvMileage.setText(historyRecord.getMileage() == null ? "0" : historyRecord.getMileage());

        holder.tvUserName.setText(historyRecord.getUserName());

        // Only a null head URL falls back to the default head drawable; an empty string is passed
        // to Glide unchanged.
        requestManager
                .load(historyRecord.getHeadUrl() == null ? R.mipmap.gwycsdk_icon_default_head : historyRecord.getHeadUrl())
                .into(holder.civHead);

        // Both dates must be present. Each is formatted by dateFormatDATE_MONTH and joined as "won
        // the weekly ranking champion for start-end"; if either is missing, the text is cleared.
        if (!TextUtils.isEmpty(historyRecord.getStartTime()) && !TextUtils.isEmpty(historyRecord.getEndTime())) {
            String startTime = FormatDataUtil.dateFormatDATE_MONTH(historyRecord.getStartTime());
            String endTime = FormatDataUtil.dateFormatDATE_MONTH(historyRecord.getEndTime());
            holder.tvGetTime.setText("夺得" + startTime + "-" + endTime + "周排行榜冠军");
        } else {
            holder.tvGetTime.setText("");
        }

    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int i) {
        int id = view.getId();
        // Only llNext has this listener attached, in ItemViewHolder. The record at the tapped
        // position supplies the top week passed to the route ranking screen.
        if (R.id.ll_next == id) {
            RankingHistoryBean.HistoryData.HistoryRecord item = getItem(i);
            ActivityLauncher.viewRouteRankingActivity(mContext, item.getTopWeek());
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int i) {

    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_ranking)
        TextView tvRanking;
        @BindView(R2.id.tv_mileage)
        TextView tvMileage;
        @BindView(R2.id.civ_head)
        CircleImageView civHead;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.tv_get_time)
        TextView tvGetTime;
        @BindView(R2.id.ll_next)
        LinearLayout llNext;

        public ItemViewHolder(View itemView, IViewHolderListener iViewHolderListener) {
            super(itemView, iViewHolderListener);
            // Binding must come before setOnClickListener, because llNext is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            llNext.setOnClickListener(this);
        }
    }
}
