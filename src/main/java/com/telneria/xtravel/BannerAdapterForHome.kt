/*
 * For each banner page the banner library calls onBindView. It sets stretch scaling on the
 * holder's image and starts a Glide load of the item's adCode into it, with grey drawables for
 * loading and failure.
 */
package com.telneria.xtravel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telneria.xtravel.data.BannerInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The travel page's banner: each BannerInfo's image (adCode), grey while it loads or fails. */
class BannerAdapterForHome(datas: List<BannerInfo>?) : BannerImageAdapter<BannerInfo>(datas) {

    override fun onBindView(holder: BannerImageHolder, data: BannerInfo?, position: Int, size: Int) {
        // FIT_XY stretches the image to fill the view exactly and does not keep its aspect ratio.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Glide.with(view) ties the request to that view, so a recycled holder's new load replaces
        // the old one. Null data gives a null model, for which Glide shows a grey drawable.
        Glide.with(holder.imageView)
            .load(data?.adCode)
            .apply(RequestOptions().placeholder(ColorDrawable(Color.GRAY)).error(ColorDrawable(Color.GRAY)))
            .into(holder.imageView)
    }
}
