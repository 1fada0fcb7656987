package com.telneria.module_follow.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.ImageUtils
import com.telneria.common.utils.DefaultImageUtil
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.telneria.module_follow.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * With requireAll false, attributes left unset in the layout arrive as defaults, such as 0 for
 * type, radius and sizes.
 */
@BindingAdapter(
    requireAll = false,
    value = ["avatarUrl", "followType", "followAvatarRadius", "followAvatarWidth", "followAvatarHeight", "followAvatarTextSize", "followAvatarContent"]
)
fun setListFollowedImage(
    imageView: ImageView,
    avatarUrl: String?,
    type: Int,
    radius: Int,
    width: Float,
    height: Float,
    textSize: Float,
    content: String
) {
    val placeholderBitmap =
        DefaultImageUtil.viewToBitmap(imageView.context, width, height, textSize, content)
    val placeholderDrawable = ImageUtils.bitmap2Drawable(placeholderBitmap)
    // The "more" entry ignores avatarUrl and shows the bundled GIF.
    if (type == FollowListViewModel.FOLLOW_MORE_TYPE) {
        Glide.with(imageView.context).asGif().load(R.drawable.follow_more_def_icon).apply(RequestOptions().centerCrop()).into(imageView)
    } else {
        // The same placeholder doubles as the error image, so a null or failed avatarUrl still
        // shows it.
        imageView.loadRoundedCornerCenterCrop(
            avatarUrl,
            placeholderDrawable,
            placeholderDrawable,
            radius
        )
    }
}
