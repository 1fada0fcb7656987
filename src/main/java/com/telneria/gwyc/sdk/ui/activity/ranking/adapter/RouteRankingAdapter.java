/*
 * Fills each route-ranking row with head image, mileage, like icon and count, rank badge and name.
 * CarBaseQuickAdapter supplies the single row layout given in the constructor and calls convert
 * once for each bound item. Each branch below sets the visibility of every view it toggles, so a
 * recycled row does not keep its earlier state.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RouteRankingAdapter extends CarBaseQuickAdapter<RouteRankingBean.RankingData.RecordsData> {


    public RouteRankingAdapter(List<RouteRankingBean.RankingData.RecordsData> list) {
        super(R.layout.gwycsdk_item_route_ranking, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteRankingBean.RankingData.RecordsData item) {
        CircleImageView civHead = helper.getView(R.id.civ_head);

        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getHeadUrl()) ? R.mipmap.gwycsdk_icon_default_head : item.getHeadUrl())
                .into(civHead);

        // A null mileage shows "0km"; any other value gets "km" appended, so "12.5" becomes
        // "12.5km".
        helper.setText(R.id.tv_mileage, item.getMileage() == null ? "0km" : item.getMileage() + "km");

        ImageView ivPraise = helper.getView(R.id.iv_praise);
        // Only an isLike value of exactly 1 shows the filled praise icon; any other value shows
        // the empty one.
        if (item.getIsLike()==1) {
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_praise_yes).into(ivPraise);
        } else {
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_praise_no).into(ivPraise);
        }

        ImageView ivRanking = helper.getView(R.id.iv_ranking);
        TextView tvRankingNum = helper.getView(R.id.tv_ranking_num);
        // Sort 0 hides both rank views, and sorts 1 to 3 show a medal image. Any other value, such
        // as 7, shows the text "7", while the image stays INVISIBLE so it still holds its space in
        // the layout.
        if (item.getSort() == 0) {
            //无排名
            tvRankingNum.setVisibility(View.GONE);
            ivRanking.setVisibility(View.INVISIBLE);
        } else if (item.getSort() == 1) {
            //第一名
            tvRankingNum.setVisibility(View.GONE);
            ivRanking.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.gwycsdk_icon_ranking_1).into(ivRanking);
        } else if (item.getSort() == 2) {
            //第二名
            tvRankingNum.setVisibility(View.GONE);
            ivRanking.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.gwycsdk_icon_ranking_2).into(ivRanking);
        } else if (item.getSort() == 3) {
            //第三名
            tvRankingNum.setVisibility(View.GONE);
            ivRanking.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.gwycsdk_icon_ranking_3).into(ivRanking);
        } else {
            tvRankingNum.setText(String.valueOf(item.getSort()));
            tvRankingNum.setVisibility(View.VISIBLE);
            ivRanking.setVisibility(View.INVISIBLE);
        }

        TextView tvNum = helper.getView(R.id.tv_praise_num);
        tvNum.setText(String.valueOf(item.getLikeCount()));

        TextView tvName = helper.getView(R.id.tv_name);
        View viewLine = helper.getView(R.id.view_line);
        // The "(me)" suffix and the divider line appear only when the user's own record sits at
        // layout position 0. The user's record at any other position gets neither.
        if (helper.getLayoutPosition()==0 && item.isMine()) {

            tvName.setText(item.getUserName()+"(我)");
            viewLine.setVisibility(View.VISIBLE);
        }else{
            tvName.setText(item.getUserName());
            viewLine.setVisibility(View.GONE);
        }
    }
}
