/*
 * Binds search-result goods to list rows and opens an item's detail screen when a row is tapped;
 * the adapter registers itself as its own item click listener. Each bind shows a rounded image, a
 * tagged title, the price after coupon and the reserve price struck through when higher. A coupon
 * label and ticket icon appear only for a positive coupon amount.
 */
package com.telneria.xshop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slutils.StringUtils;
import com.obrenex.slutils.TextViewUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.TaoBaoDetailsHelper;
import com.telneria.xshop.model.response.TaoBaoGoodsModel;
import com.telneria.xshop.view.TagTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 商品列表
 */
public class TaoBaoSearchGoodsListAdapter extends BaseQuickAdapter<TaoBaoGoodsModel.DataBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * Overwritten on every bind, so they hold the values of the most recently bound row, not
     * per-row state.
     */
    String sellPrice = "0";
    String thirdPrice = "0";

    public TaoBaoSearchGoodsListAdapter(int layoutResId, List<TaoBaoGoodsModel.DataBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaoBaoGoodsModel.DataBean item) {
        if (item != null) {
            ImageLoaderManager.getInstance().displayImageForCorner((ImageView) holder.getView(R.id.iv_img), item.getPictUrl(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5));
            try {
                ((TagTextView) holder.getView(R.id.tv_title)).setContentAndTag(item.getTitle(), "淘宝");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The coupon amount is subtracted from the final price and the result is turned into
            // text before formatting; e.g. 50 with a 10 coupon gives 40.
            sellPrice = item.getZkFinalPrice() - item.getCouponAmount() + "";
            sellPrice = StringUtils.formatDecimalByStr(sellPrice);
            thirdPrice = StringUtils.formatDecimalByStr(item.getReservePrice());
            try {
                // The struck-through reference price shows only when it exceeds the coupon price.
                // If parsing fails, the reference price is hidden.
                if (Double.parseDouble(thirdPrice) - Double.parseDouble(sellPrice) <= 0) {
                    holder.setVisible(R.id.tv_jd_price, false);
                } else {
                    holder.setVisible(R.id.tv_jd_price, true);
                }
            }catch (Exception e){
                e.printStackTrace();
                holder.setVisible(R.id.tv_jd_price, false);
            }
            TextView tv_sell_price = (TextView) holder.getView(R.id.tv_sell_price);
            tv_sell_price.setText(TextViewUtils.getMoneySpannable("¥ " + sellPrice, 12));
            TextView tv_jd_price = (TextView) holder.getView(R.id.tv_jd_price);
            tv_jd_price.setText("¥ " + thirdPrice);
            tv_jd_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Gone rather than invisible, so rows without a coupon leave no gap; the label text is
            // set either way.
            holder.setGone(R.id.tv_taobao_goods_ticket_info, !(item.getCouponAmount() > 0));
            holder.setText(R.id.tv_taobao_goods_ticket_info, item.getCouponAmount() + "元券");
            // Both branches set the drawable, so a recycled row does not keep the ticket icon from
            // an earlier coupon item.
            if (item.getCouponAmount() > 0) {
                TextViewUtils.setTextDrawable(tv_sell_price, R.mipmap.icon_ticket_price, 3, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10));
            }else{
                TextViewUtils.setTextDrawable(tv_sell_price, 0, 3, 0);
            }
        }
    }

    /**
     * Looks up the tapped item by adapter position and passes it, with the context, to
     * TaoBaoDetailsHelper to start the detail screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaoBaoGoodsModel.DataBean data = getData().get(position);
        TaoBaoDetailsHelper.getInstance().startIntentTBDetails(getContext(),data);
    }
}
