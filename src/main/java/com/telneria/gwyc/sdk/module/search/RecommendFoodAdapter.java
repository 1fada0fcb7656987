/*
 * Shows recommended restaurants as list rows with name, per-person price, category, district,
 * distance and logo; the logo is loaded into the row's ImageView with Glide.
 */
package com.telneria.gwyc.sdk.module.search;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.search.model.bean.FoodBean;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendFoodAdapter extends CarBaseQuickAdapter<FoodBean.FoodData.FoodRecords> {

    public RecommendFoodAdapter(@Nullable List<FoodBean.FoodData.FoodRecords> data) {
        super(R.layout.gwycsdk_item_recommend_food, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean.FoodData.FoodRecords item) {
        // An empty or null distance shows as "0km"; otherwise the text must parse as a number, or
        // Double.valueOf throws.
        String distance = "0";
        if (!TextUtils.isEmpty(item.getDistance())) {
            // The distance is treated as metres and converted to kilometres before formatting, for
            // example "1500" becomes 1.5 and is then passed to formatNumber1.
            distance = FormatUtils.formatNumber1((Double.valueOf(item.getDistance()) / 1000d));
        }
        // The price text is built from the raw value, for example 45 gives "¥45/人".
        helper.setText(R.id.tv_food_title, item.getShopName())
                .setText(R.id.tv_food_price, "¥" + item.getPerMonetary() + "/人")
                .setText(R.id.tv_food_category, item.getCategoryName())
                .setText(R.id.tv_food_dist, distance + "km")
                .setText(R.id.tv_food_area, item.getShopDistrictName());
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_food_img);
        Glide.with(helper.itemView.getContext()).load(item.getShopLogo()).into(ivImg);
    }
}
