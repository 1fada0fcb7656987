package com.telneria.core.widget.banner.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telneria.core.utils.Base64DecodeUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The share posters as a gallery: each poster is a picture address (http...) or a Base64 picture. */
class GalleryAdapter(datas: List<String>?) : BannerImageAdapter<String>(datas) {

    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        if (data == null || data.startsWith("http")) {
            Glide.with(holder.imageView).load(data).into(holder.imageView)
        } else {
            holder.imageView.setImageBitmap(Base64DecodeUtil.instance.base64ToBitmap(data))
        }
    }
}
