/*
 * Binds fuel station rows. Each row shows the name, an address cut to ten characters, the
 * distance, tags that depend on the channel, the first price entry, and a divider hidden on the
 * first row. One row also shows tv_quit_sign: the row whose position equals minDistance, set by
 * the caller.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 加油站列表
 */
public class OilListAdapter extends CarBaseQuickAdapter<CooperationOilBean> {


    /**
     * Holds a row position rather than a distance; it defaults to 0, which marks the first row.
     */
    private int minDistance = 0;

    public OilListAdapter(List<CooperationOilBean> data) {
        super(R.layout.gwycsdk_item_oil_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CooperationOilBean oilListBean) {
        double distance = 0;
        String distanceDesc = null;

        if (null != oilListBean && !TextUtils.isEmpty(oilListBean.getDistance())) {
            // The distance string is read as metres. For example, "1530" becomes 1.53 and shows as
            // 1.5 km, while "800" becomes 0.8 and shows the raw "800m". A missing distance leaves
            // the text null.
            distance = Double.parseDouble(oilListBean.getDistance()) / 1000;
            if (distance >= 1) {
                distanceDesc = StringUtils.formatDecimal(distance, 1) + "km";
            } else {
                distanceDesc = oilListBean.getDistance() + "m";
            }
        }
        // For the "GH" channel, the balance and white-bar tags are gone and the oil-card tag is
        // shown; every other channel shows the reverse.
        holder.setText(R.id.tv_oil_name, oilListBean.getName())
                .setText(R.id.tv_address, oilListBean.getAddress().length() > 10 ? oilListBean.getAddress().substring(0, 10) + "..." : oilListBean.getAddress())
                .setText(R.id.tv_distance, distanceDesc)
                .setGone(R.id.tv_balance, "GH".equals(oilListBean.getChannelType()))
                .setGone(R.id.tv_white_bar, "GH".equals(oilListBean.getChannelType()))
                .setGone(R.id.tv_oil_card, !"GH".equals(oilListBean.getChannelType()))
                .setGone(R.id.tv_quit_sign, getItemPosition(oilListBean) != minDistance);

        TextView priceView = holder.getView(R.id.tv_oil_price);
        TextView oilsView = holder.getView(R.id.tv_oils);
        // Only the first price entry is shown, and an empty or null list clears both views.
        if (oilListBean.getPrice() != null && oilListBean.getPrice().size() != 0) {
            CooperationOilBean.PriceData priceData = oilListBean.getPrice().get(0);
            priceView.setText(priceData.getOilPrice());
            oilsView.setText(priceData.getOilQuality());
        } else {
            priceView.setText(null);
            oilsView.setText(null);
        }

        // The divider is gone only on the first row.
        holder.setGone(R.id.view_line, getItemPosition(oilListBean) == 0);
    }

    /**
     * Only stores the position; the caller must refresh the rows for the change to show.
     */
    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }
}
