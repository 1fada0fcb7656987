/*
 * Builds and fills one top banner page. createView inflates the item layout and keeps its image
 * view in a field, and onBind then loads the item's picture into that view, so createView must run
 * first.
 */
package com.telneria.xfete;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slutils.PixUtils;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.telneria.xfete.response.XFeteIndex2Rsp;

public class BannerTopViewHolder implements BannerViewHolder<XFeteIndex2Rsp.Common2Rsp> {

    public ImageView imageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.xfete_index_item_top_banner, null);
        imageView = view.findViewById(R.id.iv_img);
        return view;
    }

    @Override
    public void onBind(Context context, int i, XFeteIndex2Rsp.Common2Rsp common2Rsp) {
        GlideUtils.loadCornerImage(imageView, TextUtils.isEmpty(common2Rsp.getPicUrl()) ? "http://" : common2Rsp.getPicUrl(), R.mipmap.xfete_index_banner_default, R.mipmap.xfete_index_banner_default, PixUtils.dp2px(12));
    }
}
