/*
 * Fills goods cards from product data, showing an image with rounded top corners, a title and a
 * price. setData replaces the whole list and redraws every card. A tap opens a mall page in
 * BrowserActivity, and the detail route is chosen by the item's channel.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonHelper;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class XweGoodsProductAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean.GoodiesProducts.DataBean> {
    public Context context;
    public XweGoodsProductAdapter(Context context, List<XWefareHomeIndexDataBean.GoodiesProducts.DataBean> mData) {
        super(context, mData, R.layout.xwe_item_goods_product_child);
        this.context = context;
    }

    /**
     * The incoming list is copied before mData is cleared. This means passing the adapter's own
     * list still works; without the copy, clearing would empty the source first. A null list
     * changes nothing, and an empty list clears the cards.
     */
    public void setData(List<XWefareHomeIndexDataBean.GoodiesProducts.DataBean> dataList) {
        if(dataList == null || mData == null) return;
        List<XWefareHomeIndexDataBean.GoodiesProducts.DataBean> copyData = new ArrayList<>(dataList);
        mData.clear();
        mData.addAll(copyData);
        notifyDataSetChanged();//默认所有数据改变重置
    }

    @Override
    public void onBindData(ViewHolder holder, final int position, XWefareHomeIndexDataBean.GoodiesProducts.DataBean itemData) {
        if(itemData == null) return;
        ImageView imageView = (ImageView) holder.getView(R.id.xwelfare_goodsproduct_child_iv);
        ImageLoaderManager.getInstance().displayImageForCorner(imageView, itemData.getActivityImageUrl(), PixUtils.dp2px(16), RoundedCornersTransformation.CornerType.TOP);

        TextView titleTv = (TextView) holder.getView(R.id.xwelfare_goodsproduct_child_tv_title);
        TextView descTv = (TextView) holder.getView(R.id.xwelfare_goodsproduct_child_tv_desc);
        TextView priceTv = (TextView) holder.getView(R.id.xwelfare_goodsproduct_child_tv_price);

        // The goods tag is shown when present; otherwise the title falls back to the ware name.
        String titleStr = TextUtils.isEmpty(itemData.getGoodsTag()) ? itemData.getWareName() : itemData.getGoodsTag();
        titleTv.setText(titleStr);

        if(!TextUtils.isEmpty(itemData.getChannelPrice())){
            // Only the number is enlarged, 1.4 times. For "29.9", the text is "￥29.9起" and the
            // span covers indices 1 to 5, leaving the currency sign and the last character at
            // normal size.
            SpannableString channelPriceStr = new SpannableString("￥" + itemData.getChannelPrice() + "起");
            channelPriceStr.setSpan(new RelativeSizeSpan(1.4f), 1, itemData.getChannelPrice().length()+1, 0);
            priceTv.setText(channelPriceStr);
        }else{
            // The price is cleared explicitly so that a recycled card does not keep the previous
            // item's price.
            priceTv.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item from mData at tap time using the position captured at bind time.
                // It returns if the list or that entry is null.
                if (mData == null || mData.get(position) == null) return;
                String channelId = mData.get(position).getChannelId();
                String skuId = mData.get(position).getSkuId();
                String otherSkuId = mData.get(position).getOtherSkuId();

                // Channel "99" builds its route from the SKU id and the other SKU id. Any other
                // channel, including null (which equals() handles), builds it from the SKU id and
                // the channel id.
                if("99".equals(channelId)){
                    new BrowserActivity.Builder()
                            .setTitle(mContext.getString(R.string.app_name))
                            .setLoadType(1)
                            .setTitleStatus(1)
                            .setPackageName("com.telneria.h5.xxf.mall")
                            .setRouteParams(XWelfareCommonHelper.getInstance().getTBGoodsDetailsUrl(skuId, otherSkuId))
                            .launch(mContext);
                }else{
                    new BrowserActivity.Builder()
                            .setTitle(mContext.getString(R.string.app_name))
                            .setLoadType(1)
                            .setTitleStatus(1)
                            .setPackageName("com.telneria.h5.xxf.mall")
                            .setRouteParams(XWelfareCommonHelper.getInstance().getGoodsDetailsUrl(skuId, channelId))
                            .launch(mContext);
                }
            }
        });

    }
}
