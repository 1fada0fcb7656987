/*
 * Adapter for a list of service entries in which each row shows an OnlineBean's title and an image
 * loaded by Glide from its picture URL.
 */
package com.telneria.gwyc.sdk.module.home.adapter;

import android.widget.ImageView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.OnlineBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GwycMyServiceAdapter extends CarBaseQuickAdapter<OnlineBean> {
    public GwycMyServiceAdapter(List<OnlineBean> data) {
        super(R.layout.gwycsdk_item_my_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBean item) {
        helper.setText(R.id.gwyc_tv_name,item.getTitle());
        ImageView iv_pic = helper.getView(R.id.gwyc_iv_pic);
        // Glide loads asynchronously into the recycled ImageView and replaces any earlier request
        // on that view, so a reused row does not end up showing the previous item's picture.
        Glide.with(getContext()).load(item.getPicUrl()).into(iv_pic);
    }
}
