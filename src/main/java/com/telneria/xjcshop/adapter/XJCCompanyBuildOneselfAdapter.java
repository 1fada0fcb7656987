/*
 * Shows self-built products as list rows with an image and a custom price, and opens a product's
 * detail screen when a row is tapped. The constructor registers the adapter as its own item-click
 * listener. onBindData fills each row, and onItemClick reads the tapped item back from the adapter
 * and jumps using its channel id and product id.
 */
package com.telneria.xjcshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.helper.XJCDataJumpHelper;
import com.telneria.xjcshop.model.response.XJCSelfBuiltProductsBean;

import java.util.List;

public class XJCCompanyBuildOneselfAdapter extends BaseBindingAdapter<XJCSelfBuiltProductsBean.DataBean> implements BaseBindingAdapter.OnItemClickListener {
    public XJCCompanyBuildOneselfAdapter(Context context, List<XJCSelfBuiltProductsBean.DataBean> list, Integer... layoutIds) {
        super(context, list, layoutIds);
        // Because the adapter registers itself here, every instance built through this constructor
        // handles its own taps without any extra wiring by the caller.
        setOnItemClickListener(this);
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XJCSelfBuiltProductsBean.DataBean item) {
        ImageLoaderManager
                .getInstance()
                .displayImageForView(((ImageView) holder.getView(R.id.iv_goods_img)),
                        TextUtils.isEmpty(item.getImageUrl()) ? item.getImageUrl() : item.getImageUrl()
                        , R.mipmap.xjc_placeholder_recommend_goods, R.mipmap.xjc_placeholder_recommend_goods);
        // The price text is the custom price with a yuan sign in front, so a custom price of 12.5
        // shows as ¥12.5.
        holder.setTextView(R.id.tv_new_price, "¥" + item.getCustomPrice());

        TextView tvPrice = holder.itemView.findViewById(R.id.tv_old_price);
        // The old-price view is hidden on every bind. The strike-through flag is still set on its
        // paint, so that styling only matters if the view is made visible.
        tvPrice.setVisibility(View.GONE);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onItemClick(BaseBindingAdapter adapter, View view, int position) {
        // The adapter passed to this callback is this adapter, because it registered itself. The
        // tapped item's channel id and id then select the detail page.
        XJCSelfBuiltProductsBean.DataBean item = (XJCSelfBuiltProductsBean.DataBean) adapter.getItem(position);
        XJCDataJumpHelper.jumpToGoodDetailsById(mContext, item.getChannelId(), item.getId());
    }
}
