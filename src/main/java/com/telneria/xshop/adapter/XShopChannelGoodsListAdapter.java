/*
 * Binds a mixed list of header and goods rows into a RecyclerView grid. The constructor installs a
 * span lookup on the given GridLayoutManager so that goods rows take span 1 and every other row
 * takes span 2. Goods rows show the SKU name, which gets a channel tag when a channel name exists,
 * a custom price with resized symbol and decimals, a struck-through channel price and a rounded
 * thumbnail. Row taps go to the listener set through setOnItemClickListener.
 */
package com.telneria.xshop.adapter;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slutils.PixUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.response.DataMallGoodsList;
import com.telneria.xshop.view.TagTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 *  全渠道商品列表
 */
public class XShopChannelGoodsListAdapter extends BaseMultiItemQuickAdapter<XShopChannelGoodsListAdapter.ChannelMultipleItem, BaseViewHolder> {

    /**
     * The manager passed here should be the one attached to this adapter's RecyclerView, because
     * the lookup installed on it reads getData() by position each time it is asked.
     */
    public XShopChannelGoodsListAdapter(List<ChannelMultipleItem> data,  GridLayoutManager manager) {
        super(data);
        this.manager = manager;
        addItemType(ChannelMultipleItem.HEADER, R.layout.xshop_layout_transparent_header);
        addItemType(ChannelMultipleItem.DATA, R.layout.item_index_goods_list);
        manager.setSpanSizeLookup(new MyGridSpanSizeLookup());
    }

    //自定义GridLayoutManager的每一行所占个数
    public class MyGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // The position must lie within getData(), so the lookup and the adapter's data have to
            // stay in step.
            ChannelMultipleItem item = getData().get(position);
            if (item.itemType == ChannelMultipleItem.DATA) {
                return 1;
            }
            return 2;
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private GridLayoutManager manager;

    @Override
    protected void convert(BaseViewHolder holder, ChannelMultipleItem item) {

        // Header rows use a transparent layout and need no binding.
        if (holder.getItemViewType() == ChannelMultipleItem.DATA) {
        setGoodsData(holder, item);

}
    }

    public interface OnItemClickListener {
        void onItemClick(DataMallGoodsList.DataBean.ListBean bean);
    }

    public static class ChannelMultipleItem implements MultiItemEntity {
        public static final int HEADER = 1;
        public static final int DATA = 2;

        private int itemType;

        public DataMallGoodsList.DataBean.ListBean bean;

        public ChannelMultipleItem(int itemType) {
            this.itemType = itemType;
        }

        public ChannelMultipleItem(int itemType, DataMallGoodsList.DataBean.ListBean bean) {
            this.itemType = itemType;
            this.bean = bean;
        }

        public int getItemType() {
            return itemType;
        }

        /**
         * Equality looks only at the item type, so any two DATA items compare equal whatever their
         * beans, and indexOf or remove(Object) match the first item of that type.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof MultiItemEntity)) {
                return false;
            }
            return ((MultiItemEntity) obj).getItemType() == itemType;
        }
    }


    /**
     * These fields are shared by all rows. Each bind overwrites both before the comparison below
     * reads them, so one row's prices never reach another row.
     */
    String sellPrice = "0";
    String thirdPrice = "0";


    /**
     * 商品列表中的商品数据
     */
    public void setGoodsData(final BaseViewHolder helper, final ChannelMultipleItem item) {
        final DataMallGoodsList.DataBean.ListBean bean = item.bean;
        if (bean != null) {
            //设置全渠道tag标签
            TagTextView tvTag = helper.findView(R.id.tv_goods_name);
            if (tvTag!=null){
                // The tag shows only when the channel name is non-empty, but the tag text is the
                // channel id padded with one space on each side. getSource() must be non-null
                // here.
                if(!TextUtils.isEmpty(bean.getSource().getChannelName()))
                tvTag.setContentAndTag(bean.getSource().getSkuName(), " " + bean.getSource().getChannelId() + " ");
                else tvTag.setText(bean.getSource().getSkuName());
            }

            sellPrice = bean.getSource().getCustomPrice();
            // If the formatted price is "¥89.50", the ¥ and ".50" are drawn at 12dp while "89"
            // keeps the TextView's own size.
            helper.setText(R.id.tv_sell_price, getMoneySpannable("\u00A5" + XShopCommonHelper.formatDecimalByStr("" + bean.getSource().getCustomPrice()), 12));
            thirdPrice = bean.getSource().getChannelPrice();
            helper.setText(R.id.tv_third_price, "\u00A5" + XShopCommonHelper.formatDecimalByStr(bean.getSource().getChannelPrice()));
            // The original price shows only when the channel price is above the custom price:
            // 99.00 against 89.00 gives 10, so it is shown. A null or non-numeric price throws
            // here and hides it.
            try {
                if (Double.parseDouble(thirdPrice) - Double.parseDouble(sellPrice) <= 0) {
                    helper.setVisible(R.id.tv_third_price, false);
                } else {
                    helper.setVisible(R.id.tv_third_price, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setVisible(R.id.tv_third_price, false);
            }
            ((TextView) helper.findView(R.id.tv_third_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ImageLoaderManager.getInstance().displayImageForCorner((ImageView) helper.findView(R.id.iv_goods_img), XShopCommonHelper.getThumbnailPath(bean.getSource().getImageUrl()), 5);
        }


        // The click handler is attached even when bean is null, so the listener can receive null.
        // The listener field is read at click time, so a listener set after binding still gets the
        // clicks.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    /**
     * Resizes both the currency symbol and the decimal part.
     */
    public SpannableStringBuilder getMoneySpannable(String s, int size) {
        return getMoneySpannable(s, size, true, true);
    }

    /**
     * Only the first ¥ and the first "." are used, and the decimal span runs from that dot to the
     * end of the string. size is in dp and is converted to pixels. A string with neither character
     * comes back with no spans.
     */
    public static SpannableStringBuilder getMoneySpannable(String s, int size, boolean spanCurr, boolean spanDecimal) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        if (s.contains("\u00A5") && spanCurr) {
            AbsoluteSizeSpan sp = new AbsoluteSizeSpan(PixUtils.dp2px(size));
            builder.setSpan(sp, s.indexOf("\u00A5"), s.indexOf("\u00A5") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (s.contains(".") && spanDecimal) {
            AbsoluteSizeSpan sp1 = new AbsoluteSizeSpan(PixUtils.dp2px(size));
            builder.setSpan(sp1, s.indexOf("."), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }


}
