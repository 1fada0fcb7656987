/*
 * Shows gift-exchange goods in the same item layout as the birthday goods rows, taking each image
 * and name from the bean's imageUrl and skuName fields. setData replaces mData with a copy of the
 * given list and redraws. onBindData fills each row and makes any tap open the gift coupon page.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.PixUtils;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class XwelfareHomeGiftExchangeAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean.GiftExchangeBean.DataBean.GiftGoodsBean> {

    public Context context;
    public XwelfareHomeGiftExchangeAdapter(Context context, List<XWefareHomeIndexDataBean.GiftExchangeBean.DataBean.GiftGoodsBean> data) {
        super(context, data, R.layout.xwelfare_item_birthday_goodsproduct);
        this.context = context;
    }
    /**
     * The list is copied before mData is cleared, so passing mData itself keeps its items. A null
     * input, or a null mData, leaves the rows unchanged.
     */
    public void setData(List<XWefareHomeIndexDataBean.GiftExchangeBean.DataBean.GiftGoodsBean> data) {
        if (data != null && mData != null) {
            List<XWefareHomeIndexDataBean.GiftExchangeBean.DataBean.GiftGoodsBean> dataList = new ArrayList<>(data);
            mData.clear();
            mData.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XWefareHomeIndexDataBean.GiftExchangeBean.DataBean.GiftGoodsBean bean) {
        if (bean == null) {
            return;
        }
        // An empty imageUrl clears the drawable, so recycled rows drop the previous image. A set
        // URL loads with a 12dp radius on all corners.
        if (!TextUtils.isEmpty(bean.imageUrl)) {
            ImageLoaderManager.getInstance().displayImageForCorner((ImageView) holder.getView(R.id.xwelfare_item_goods_iv), bean.imageUrl,
                    PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
        } else {
            ((ImageView) holder.getView(R.id.xwelfare_item_goods_iv)).setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(bean.skuName)) {
            holder.setTextView(R.id.xwelfare_item_goods_name, bean.skuName);
        } else {
            holder.setTextView(R.id.xwelfare_item_goods_name, "");
        }
        // Each tap builds a new XWelfareCommonMethod with a null argument. It then opens the local
        // web route from H5RouteConfig.getGiftCoupon using the base adapter's mContext, and the
        // route is the same for every item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XWelfareCommonMethod(null).launchLocalWeb(mContext, H5RouteConfig.getGiftCoupon());
            }
        });
    }

}
