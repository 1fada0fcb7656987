/*
 * Shows recommended goods as list rows with an image and a selling price, and opens a product's
 * detail screen on tap. The adapter registers itself as its click listener. Binding prefers an
 * activity image over the plain product image, and clicks pass the whole model to the jump helper.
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
import com.telneria.xjcshop.model.XJCGoodsDataModel;

import java.util.List;

public class XJCCompanyRecommendGoodsAdapter extends BaseBindingAdapter<XJCGoodsDataModel> implements BaseBindingAdapter.OnItemClickListener {
    public XJCCompanyRecommendGoodsAdapter(Context context, List<XJCGoodsDataModel> list, Integer... layoutIds) {
        super(context, list, layoutIds);
        setOnItemClickListener(this);
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XJCGoodsDataModel item) {
        // The activity image is used when present. Only when TextUtils.isEmpty reports it as null
        // or zero-length does the row fall back to the plain product image. The same placeholder
        // covers both the loading and the error state.
        ImageLoaderManager
                .getInstance()
                .displayImageForView(((ImageView) holder.getView(R.id.iv_goods_img)),
                        TextUtils.isEmpty(item.getActivityImageUrl()) ? item.getImageUrl() : item.getActivityImageUrl()
                        , R.mipmap.xjc_placeholder_recommend_goods, R.mipmap.xjc_placeholder_recommend_goods);
        // The price comes from the business selling price with a yuan sign in front, so 99 shows
        // as ¥99.
        holder.setTextView(R.id.tv_new_price, "¥" + item.getBusinessSellingPrice());

        TextView tvPrice = holder.itemView.findViewById(R.id.tv_old_price);
        tvPrice.setVisibility(View.GONE);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onItemClick(BaseBindingAdapter adapter, View view, int position) {
        // The full model from the backing list goes to the jump helper. This differs from the
        // self-built adapter, which passes separate channel and product ids.
        XJCDataJumpHelper.jumpToGoodDetails(mContext, mData.get(position));
    }
}
