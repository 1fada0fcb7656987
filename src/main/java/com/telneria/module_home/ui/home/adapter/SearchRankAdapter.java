/*
 * Renders a ranked list of search terms. Each row shows a title, a count with a fixed suffix and a
 * rank marker derived from its adapter position. Ranks 1 to 3 get medal images and all later ranks
 * get their number as text.
 */
package com.telneria.module_home.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.common.model.SearchRankItemModel;
import com.telneria.module_home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchRankAdapter extends BaseQuickAdapter<SearchRankItemModel, BaseViewHolder> {

    public SearchRankAdapter(List<SearchRankItemModel> data) {
        super(R.layout.item_search_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchRankItemModel item) {
        holder.setVisible(R.id.imv_rank, (holder.getAdapterPosition() % 2) == 0);
        holder.setVisible(R.id.tv_rank, (holder.getAdapterPosition() % 2) != 0);

        ImageView imgRankt = holder.getView(R.id.imv_rank);
        TextView tvRank = holder.getView(R.id.tv_rank);
        TextView tvText = holder.getView(R.id.tv_text);
        TextView tvCount = holder.getView(R.id.tv_count);
        ImageView imvTrend = holder.getView(R.id.imv_trend);

        tvText.setText(item.getTitle());
        // The count is joined to a fixed text suffix by string concatenation.
        tvCount.setText(item.getSearchCount() + "人在搜");

        // The adapter position is zero-based and the rank is one-based, so position 4 shows rank
        // 5.
        int rank = holder.getAdapterPosition() + 1;
        // Every branch sets the visibility of both views, because a recycled holder may last have
        // shown the other one.
        if (rank == 1) {
            imgRankt.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            imgRankt.setImageResource(R.drawable.ic_rank_1);
        } else if (rank == 2) {
            imgRankt.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            imgRankt.setImageResource(R.drawable.ic_rank_2);
        } else if (rank == 3) {
            imgRankt.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            imgRankt.setImageResource(R.drawable.ic_rank_3);
        } else {
            imgRankt.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            // Adding "" turns the int into text, since setText(int) would treat the number as a
            // string resource id.
            tvRank.setText(rank + "");
        }
    }
}
