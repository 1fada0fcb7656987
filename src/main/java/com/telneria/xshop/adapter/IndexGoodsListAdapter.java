/*
 * Binds DataBottomGoods items to the item_index_goods_list row. Each row shows the name with an
 * optional channel tag, the custom price as a sized span, a struck-through channel price and a
 * rounded thumbnail. Row clicks report the data position to an optional OnItemClickListener.
 * sellPrice and thirdPrice are adapter-wide scratch fields that every bind overwrites.
 */
package com.telneria.xshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slutils.PixUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.response.DataBottomGoods;
import com.telneria.xshop.view.TagTextView;
import com.telneria.xshop.view.dragview.adapter.RecyclerHolder;
import com.telneria.xshop.view.recyclerview.SimpleRecyclerViewAdapter;

import java.util.List;

public class IndexGoodsListAdapter extends SimpleRecyclerViewAdapter<DataBottomGoods> {

    /**
     * These hold the prices of the row most recently bound and are only meaningful during that
     * bind.
     */
    String sellPrice="0";
    String thirdPrice="0";

    private OnItemClickListener onItemClickListener;

    public IndexGoodsListAdapter(Context context, List<DataBottomGoods> data) {
        super(context, data);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemLayoutRes() {
        return R.layout.item_index_goods_list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerHolder holder, int positionInData, int viewType) {
        // A null bean skips all the data binding, but the row still gets its click listener below.
        DataBottomGoods bean = mData.get(positionInData);
        if (bean != null) {
            //数据赋值
            TagTextView tagTextView = (TagTextView) holder.findView(R.id.tv_goods_name);
            // The tag appears only when a channel name is present, yet its text is the channel id
            // padded with one space on each side.
            if (!TextUtils.isEmpty(bean.getChannelName())){
                tagTextView.setContentAndTag(bean.getSkuName()," "+bean.getChannelId()+" ");
            }else {
                tagTextView.setText(bean.getSkuName());
            }

            sellPrice=bean.getCustomPrice();
            // For example, a formatted "¥99.50" gets its "¥" and its ".50" drawn at 12 dp, while
            // "99" keeps the TextView's own size.
            holder.setText(R.id.tv_sell_price, getMoneySpannable( "¥" + XShopCommonHelper.formatDecimalByStr(bean.getCustomPrice()+""),12));
            thirdPrice=bean.getChannelPrice();
            holder.setText(R.id.tv_third_price, "¥" + XShopCommonHelper.formatDecimalByStr(bean.getChannelPrice()));

            // The struck-through channel price shows only if it exceeds the custom price, e.g.
            // 99.00 vs 99.00 hides it. If a price does not parse, the channel price is hidden.
            try {
                if (Double.parseDouble(thirdPrice) - Double.parseDouble((sellPrice)) <= 0) {
                    holder.setVisible(R.id.tv_third_price, false);
                } else {
                    holder.setVisible(R.id.tv_third_price, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.setVisible(R.id.tv_third_price, false);
            }
            ((TextView) holder.findView(R.id.tv_third_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            ImageLoaderManager.getInstance().displayImageForCorner((ImageView) holder.findView(R.id.iv_goods_img), XShopCommonHelper.getThumbnailPath(bean.getImageUrl()),5);
        }
        // The listener captures the position at bind time and does nothing until
        // setOnItemClickListener has supplied a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(positionInData);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public SpannableStringBuilder getMoneySpannable(String money, int textSize){
            // Both the currency sign and the decimal part are resized.
            return getMoneySpannable(money,textSize,true,true);
    }
    /**
     * Applies an absolute dp size, converted to pixels, to the first "¥" character and to
     * everything from the first "." to the end. Either span is skipped if its character is absent
     * or its flag is false; for example "¥12" only gets its sign resized.
     */
    public static SpannableStringBuilder getMoneySpannable(String money, int textSize,boolean isShowMoneyTag,boolean isShowDecimal){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(money);
        if (money.contains("¥")&&isShowMoneyTag){
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(PixUtils.dp2px(textSize)),money.indexOf("¥"),money.indexOf("¥")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (money.contains(".")&&isShowDecimal){
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(PixUtils.dp2px(textSize)),money.indexOf("."),money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }



}
