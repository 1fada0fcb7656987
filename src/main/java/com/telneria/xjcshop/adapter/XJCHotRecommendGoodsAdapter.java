/*
 * Binds each goods model to an item showing its picture and a ¥-prefixed price. The adapter
 * registers itself as its own item click listener, so a tap hands the tapped model to the
 * goods-details jump.
 */
package com.telneria.xjcshop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.FastClickUtil;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.helper.XJCDataJumpHelper;
import com.telneria.xjcshop.model.XJCGoodsDataModel;

import java.util.List;

/** Goods of an activity level in a horizontal row: picture and price; a tap opens the goods' details. */
public class XJCHotRecommendGoodsAdapter extends BaseBindingAdapter<XJCGoodsDataModel> implements BaseBindingAdapter.OnItemClickListener<XJCGoodsDataModel> {
    public XJCHotRecommendGoodsAdapter(Context context, List<XJCGoodsDataModel> list, Integer... layoutIds) {
        super(context, list, layoutIds);
        setOnItemClickListener(this);
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XJCGoodsDataModel item) {
        // The activity picture is used when present; a null or empty one falls back to the plain
        // goods picture. The same placeholder is passed for both placeholder arguments.
        ImageLoaderManager.getInstance().displayImageForView((ImageView) holder.getView(R.id.iv_goods_img),
                item.getActivityImageUrl() == null || item.getActivityImageUrl().isEmpty() ? item.getImageUrl() : item.getActivityImageUrl(),
                R.mipmap.xjc_placeholder_recommend_goods, R.mipmap.xjc_placeholder_recommend_goods);
        holder.setTextView(R.id.tv_new_price, "¥" + item.getBusinessSellingPrice());
    }

    @Override
    public void onItemClick(BaseBindingAdapter<XJCGoodsDataModel> adapter, View view, int position) {
        // Drops a tap that FastClickUtil counts as too quick after the previous one, so a double
        // tap opens the details only once.
        if (FastClickUtil.isFastClick(view)) return;
        XJCDataJumpHelper.jumpToGoodDetails(mContext, mData.get(position));
    }
}
