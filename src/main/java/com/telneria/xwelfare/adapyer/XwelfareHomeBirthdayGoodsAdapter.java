/*
 * Shows the product items of a birthday entry as rows of xwelfare_item_birthday_goodsproduct, each
 * with a rounded image and a name. setData puts a new list into the base adapter's mData and
 * redraws. onBindData then fills each row and makes every row open the same mini program target.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.handler.CommonBridgeHandler;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.PixUtils;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeDataBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class XwelfareHomeBirthdayGoodsAdapter extends BaseBindingAdapter<XWefareHomeDataBean.BirthdayAndCommodity.DataBean.ProductsResponseVOListBean> {

    public Context context;
    public XwelfareHomeBirthdayGoodsAdapter(Context context, List<XWefareHomeDataBean.BirthdayAndCommodity.DataBean.ProductsResponseVOListBean> data) {
        super(context, data, R.layout.xwelfare_item_birthday_goodsproduct);
        this.context = context;
    }
    /**
     * Copies the input before clearing mData, so a caller passing mData itself keeps its items. A
     * null input, or a null mData, changes nothing and skips the redraw.
     */
    public void setData(List<XWefareHomeDataBean.BirthdayAndCommodity.DataBean.ProductsResponseVOListBean> data) {
        if (data != null && mData != null) {
            List<XWefareHomeDataBean.BirthdayAndCommodity.DataBean.ProductsResponseVOListBean> dataList = new ArrayList<>(data);
            mData.clear();
            mData.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XWefareHomeDataBean.BirthdayAndCommodity.DataBean.ProductsResponseVOListBean bean) {
        if (bean == null) {
            return;
        }
        // An empty URL clears the image drawable, so a recycled row does not show the last
        // product's picture. No placeholder or error image is set in this adapter.
        if (!TextUtils.isEmpty(bean.getActivityImageUrl())) {
            ImageLoaderManager.getInstance().displayImageForCorner((ImageView) holder.getView(R.id.xwelfare_item_goods_iv), bean.getActivityImageUrl(),
                    PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
        } else {
            ((ImageView) holder.getView(R.id.xwelfare_item_goods_iv)).setImageDrawable(null);
        }
        // A missing name becomes empty text, for the same recycling reason.
        if (!TextUtils.isEmpty(bean.getWareName())) {
            holder.setTextView(R.id.xwelfare_item_goods_name, bean.getWareName());
        } else {
            holder.setTextView(R.id.xwelfare_item_goods_name, "");
        }
        // Every row calls launchMiniProgram with the same fixed id, whatever product is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonBridgeHandler.launchMiniProgram("","gh_2793a8e526ea");
            }
        });
    }

}
