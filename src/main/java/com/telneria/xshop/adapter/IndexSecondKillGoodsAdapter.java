/*
 * Binds flash-sale goods rows from DataSeckKill. Each row shows a thumbnail, the activity price
 * and a struck-through channel price that is removed from the layout unless it is higher than the
 * activity price. Prices are numeric here, compared by subtraction and formatted through their
 * string form.
 */
package com.telneria.xshop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.response.DataSeckKill;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexSecondKillGoodsAdapter extends BaseQuickAdapter<DataSeckKill.DataBean.MarketActivityGoodsVoListBean, BaseViewHolder> {

    int placeholderImgId= R.drawable.xqc_placeholder_common;

    public IndexSecondKillGoodsAdapter(int layoutResId, List<DataSeckKill.DataBean.MarketActivityGoodsVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSeckKill.DataBean.MarketActivityGoodsVoListBean data) {

        // If anything in this block throws, the rest of the block is skipped and the exception is
        // only printed, but the channel price text below is still set.
        try {
            ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.iv_goods_img), XShopCommonHelper.getThumbnailPath(data.getActivityImageUrl()));
            ((TextView) helper.getView(R.id.tv_sell_price)).setText("¥ " + XShopCommonHelper.formatDecimalByStr(data.getActivityPrice()+""));
            /**
             * 比较
             */
            if ((data.getChannelPrice() - data.getActivityPrice()) <= 0) {
                // For example, channel 59.0 and activity 59.0 give 0, so the old price is removed
                // from the layout; channel 79.0 against 59.0 shows it.
                helper.setGone(R.id.tv_third_price, true);
            } else {
                helper.setGone(R.id.tv_third_price, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvThirdPrice = helper.getView(R.id.tv_third_price);
        tvThirdPrice.setText("¥ " + XShopCommonHelper.formatDecimalByStr(data.getChannelPrice()+""));
        // setFlags replaces all paint flags with strike-through alone.
        tvThirdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
