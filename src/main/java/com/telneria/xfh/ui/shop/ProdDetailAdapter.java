/*
 * Binds each detail-image URL to an image row, loading it through the same loader and argument
 * that the activity uses for base images.
 */
package com.telneria.xfh.ui.shop;

import android.content.Context;
import android.widget.ImageView;

import com.telneria.xfh.R;
import com.telneria.xfh.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProdDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProdDetailAdapter(List<String> data) {
        super(R.layout.xfh_item_prod_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoader.getInstance().loadImageWidthCon(context, item, imageView, 20);
    }
}
