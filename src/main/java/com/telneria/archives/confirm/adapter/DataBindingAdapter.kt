/*
 * Data binding adapters that let layouts set an ImageView's drawable resource, hide or show any
 * view from a string, and load a URL into an ImageView with Glide as a circular crop with
 * placeholder and error images.
 */
package com.telneria.archives.confirm.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.telneria.attendance.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

@BindingAdapter("android:src")
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter(value = ["isVisible"], requireAll = false)
fun isVisible(view: View, t: String) {
    // Any blank string, empty or whitespace only, gives GONE so the view takes no space; "  "
    // hides the view, "a" shows it.
    view.visibility = if (t.isBlank() || t.isEmpty()) View.GONE else View.VISIBLE
}

//适配器
@BindingAdapter("app:imageUrl", "app:placeHolder", "app:error")
fun loadImage(
    imageView: ImageView,
    url: String,
    placeholder: Drawable,
    error: Drawable
) {
    val options = RequestOptions()
        .circleCrop()
        .placeholder(placeholder)
        .error(error)
    Glide.with(imageView.context)
        .load(url)
        .apply(options)
        .into(imageView)
}

@BindingAdapter("imgUrl")
fun setImage(iv: ImageView, imgUrl: String) {
    // Both placeholder and error use the fixed default head image here, while loadImage takes them
    // from layout attributes.
    val options = RequestOptions()
        .circleCrop()
        .placeholder(R.mipmap.icon_feedback_head_default)
        .error(R.mipmap.icon_feedback_head_default)
    Glide.with(iv.context)
            .load(imgUrl)
            .apply(options)
            .into(iv)
}
