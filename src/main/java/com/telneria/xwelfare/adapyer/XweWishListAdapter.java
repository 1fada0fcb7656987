/*
 * Shows ad records as images with all corners rounded. setData replaces the list contents. A tap
 * passes the record's jump fields to XWelfareCommonMethod.bannerJump, which decides where to go.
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
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class XweWishListAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean.AdCodeBean.DataBean.RecordsBean> {
    public Context context;

    public XweWishListAdapter(Context context, List<XWefareHomeIndexDataBean.AdCodeBean.DataBean.RecordsBean> mData) {
        super(context, mData, R.layout.xwe_item_home_wish_list_child);
        this.context = context;
    }

    /**
     * Copies before clearing, so the adapter's own list can be passed back in without being
     * emptied. A null list leaves the data unchanged.
     */
    public void setData(List<XWefareHomeIndexDataBean.AdCodeBean.DataBean.RecordsBean> dataList) {
        if(dataList == null || mData == null) return;
        List<XWefareHomeIndexDataBean.AdCodeBean.DataBean.RecordsBean> copyData = new ArrayList<>(dataList);
        mData.clear();
        mData.addAll(copyData);
        notifyDataSetChanged();//默认所有数据改变重置
    }

    @Override
    public void onBindData(ViewHolder holder, final int position, XWefareHomeIndexDataBean.AdCodeBean.DataBean.RecordsBean itemData) {
        if(itemData == null) return;
        ImageView imageView = (ImageView) holder.getView(R.id.xwe_item_wish_child_iv);
        // The adCode field is used as the image address.
        ImageLoaderManager.getInstance().displayImageForCorner(imageView, itemData.adCode, PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData != null && mData.get(position) != null) {
                    // An empty address type becomes -1. A non-numeric value makes Integer.parseInt
                    // throw NumberFormatException, which is not caught here.
                    int addressType = !TextUtils.isEmpty(mData.get(position).addressType) ? Integer.parseInt(mData.get(position).addressType) : -1;
                    // A new XWelfareCommonMethod is built on each tap. The display name passed on
                    // is addressName when set, and adName otherwise.
                    new XWelfareCommonMethod(null).bannerJump(mContext, mData.get(position), addressType, mData.get(position).address, mData.get(position).loginState, !TextUtils.isEmpty(mData.get(position).addressName) ? mData.get(position).addressName : mData.get(position).adName, mData.get(position).navigationState, mData.get(position).screenState);
                }
            }
        });
    }
}
