/*
 * Multi-type adapter for a two-column recommendation grid mixing news videos, news articles,
 * goods, hotels and banquet shops. The constructor maps each item type to its own layout and
 * computes one image width from the screen width. For every row, convert first sizes iv_pic to
 * that width with a height scaled by the item's ratio, then fills the title, price, label and
 * image fields for the item's type. Hotel and banquet rows without a picture clear the view's
 * Glide request so a recycled row keeps no old image.
 */
package com.telneria.gwyc.sdk.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseMultiItemQuickAdapter;
import com.telneria.gwyc.sdk.module.home.model.bean.GoodsInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.HotelInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.NewsInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.RecommendMultiItem;
import com.telneria.gwyc.sdk.module.home.model.bean.YanQingInfo;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.PriceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendInfoGridAdapter extends CarBaseMultiItemQuickAdapter<RecommendMultiItem> {

    /**
     * Pixel width shared by every item image; computed once in the constructor, so it reflects the
     * screen width at that time.
     */
    private int imageWidth;

    public RecommendInfoGridAdapter(List<RecommendMultiItem> data) {
        super(data);
        addItemType(RecommendMultiItem.RECOMMEND_VIDEO, R.layout.gwycsdk_item_recommend_news_video_v2);
        addItemType(RecommendMultiItem.RECOMMEND_ARTICLE, R.layout.gwycsdk_item_recommend_news_article_v2);
        addItemType(RecommendMultiItem.RECOMMEND_GOODS, R.layout.gwycsdk_item_recommend_goods_v2);
        addItemType(RecommendMultiItem.RECOMMEND_HOTEL, R.layout.gwycsdk_item_recommend_hotel_v2);
        addItemType(RecommendMultiItem.RECOMMEND_BANQUET, R.layout.gwycsdk_item_recommend_banquetl_v2);

        // Image width for a two-column grid
        imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(23)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMultiItem item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        // Height follows the item's own ratio, e.g. width 505 and ratio 1.3 gives (int) 656.5 =
        // 656 px, so grid cells can differ in height.
        layoutParams.width = imageWidth;
        layoutParams.height = (int) (imageWidth * item.ratio);

        // Dispatches on the view type registered in the constructor; article and video items share
        // the same news binding.
        switch (helper.getItemViewType()) {
            case RecommendMultiItem.RECOMMEND_ARTICLE:
            case RecommendMultiItem.RECOMMEND_VIDEO: {
                NewsInfo newsInfo = item.newsInfo;
                helper.setText(R.id.tv_title, newsInfo.title)
                        .setText(R.id.tv_source, newsInfo.author)
                        .setText(R.id.tv_views, NumberConvertUtil.formatViews(newsInfo.views));
                // helper.getView(R.id.iv_pic) is the same ImageView already sized above as ivPic.
                Glide.with(getContext()).load(newsInfo.coverUrl).into((ImageView) helper.getView(R.id.iv_pic));
                break;
            }
            case RecommendMultiItem.RECOMMEND_GOODS: {
                GoodsInfo goodsInfo = item.goodsInfo;
                Glide.with(getContext()).load(goodsInfo.image_url).into((ImageView) helper.getView(R.id.iv_pic));
                helper.setText(R.id.tv_title, goodsInfo.sku_name)
                        .setText(R.id.tv_price, PriceUtils.format2(Float.valueOf(goodsInfo.custom_price)));
                break;
            }
            case RecommendMultiItem.RECOMMEND_HOTEL: {
                HotelInfo hotelInfo = item.hotelInfo;
                // Only the first hotel picture is shown; a null or empty list clears the image
                // instead.
                if (hotelInfo.Pictures != null && !hotelInfo.Pictures.isEmpty()) {
                    Glide.with(getContext()).load(hotelInfo.Pictures.get(0).URL).into((ImageView) helper.getView(R.id.iv_pic));
                } else {
                    Glide.with(getContext()).clear(ivPic);
                }

                List<HotelInfo.DailyPriceInfo> dailyLowPrice = hotelInfo.DailyLowPrice;
                // The price block shows the first daily low price entry and is hidden when the
                // list is null or empty.
                if (dailyLowPrice != null && !dailyLowPrice.isEmpty()) {
                    helper.setGone(R.id.layout_price, false)
                            .setText(R.id.tv_price, PriceUtils.format2(dailyLowPrice.get(0).Price));
                } else {
                    helper.setGone(R.id.layout_price, true);
                }
                helper.setText(R.id.tv_title, hotelInfo.HotelName)
                        .setText(R.id.tv_label, "性价比高");
                break;
            }
            case RecommendMultiItem.RECOMMEND_BANQUET: {
                YanQingInfo yanQingInfo = item.yanQingInfo;
                helper.setText(R.id.tv_title, yanQingInfo.shopName)
                        .setText(R.id.tv_price, String.format("人均%s元", PriceUtils.format2NoZero(yanQingInfo.perConsumAmount)));

                TextView tvLabel = helper.getView(R.id.tv_label);
                // isTrimEmpty treats null, empty and whitespace-only labels as missing, and the
                // label view is then hidden.
                if (StringUtils.isTrimEmpty(yanQingInfo.shopLabel)) {
                    tvLabel.setVisibility(View.GONE);
                } else {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(yanQingInfo.shopLabel);
                }
                // Unlike shopLabel, shopDisplayImg is used here without a null check, so this
                // branch expects it to be non-null.
                if (!yanQingInfo.shopDisplayImg.isEmpty()) {
                    String picUrl = yanQingInfo.shopDisplayImg;
                    // The field may hold several comma-separated URLs and only the first is
                    // loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
                    if (picUrl.contains(",")) {
                        picUrl = picUrl.split(",")[0];
                    }
                    Glide.with(getContext()).load(picUrl).into((ImageView) helper.getView(R.id.iv_pic));
                } else {
                    Glide.with(getContext()).clear(ivPic);
                }
                break;
            }
        }

    }
}
