/*
 * Shows cooperating fuel stations as list rows with name, distance in kilometres and a cover
 * image. For each row, the station's channel type decides which of the balance and oil card labels
 * appear.
 */
package com.telneria.gwyc.sdk.module.search;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.search.model.bean.CooperationStationItem;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendOilStationAdapter extends CarBaseQuickAdapter<CooperationStationItem.CooperationStation> {

    public RecommendOilStationAdapter(@Nullable List<CooperationStationItem.CooperationStation> data) {
        super(R.layout.gwycsdk_item_recommend_oil_station, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CooperationStationItem.CooperationStation item) {
        // The distance is divided by 1000, so 2350 becomes 2.35, then formatted with 1 as the
        // precision argument and followed by " 公里".
        String distanceStr = StringUtils.formatDecimal(item.getDistance() / 1000.0, 1) + " 公里";
        FormatDataUtil.formatHm(item.getDuration());
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_location, distanceStr)
                .setGone(R.id.line,(holder.getLayoutPosition() != 0))
                .setGone(R.id.tv_white, "GH".equals(item.getChannelType()))
                .setGone(R.id.tv_balance, "GH".equals(item.getChannelType()))
                .setGone(R.id.tv_oil_card, !"GH".equals(item.getChannelType()));
        Glide.with(getContext()).load(item.getStationCover()).into((ImageView) holder.getView(R.id.iv_img));
    }
}
