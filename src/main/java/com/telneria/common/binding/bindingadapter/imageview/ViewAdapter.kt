/*
 * Data-binding adapters for ImageView and TextView, set from layout attributes. Image adapters
 * either build a Glide request directly or pass their arguments to the shared rounded,
 * custom-rounded and circle loading helpers. The avatar variants first draw the content text into
 * a bitmap with DefaultImageUtil and use it as both the placeholder and the error image. Text
 * adapters turn timestamps and status or channel codes into display strings, and set visibility,
 * selected state, typeface and backgrounds. Each function changes only the view it is given and
 * keeps no state of its own.
 */
package com.telneria.common.binding.bindingadapter.imageview

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.ImageUtils
import com.telneria.common.R
import com.telneria.common.utils.DefaultImageUtil
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.loadCircleCrop
import com.telneria.common.utils.loadCustomRoundedCornerCenterCrop
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.noober.background.drawable.DrawableCreator

/**
 * 描述:常用的总结，日常使用的 BindingAdapter
 */
@BindingAdapter(value = ["url", "phResId"], requireAll = false)
fun ImageView.setImageUri(url: String?, @DrawableRes phResId: Int?) {
    Glide.with(this.context)
        .load(url)
        .apply(
            RequestOptions().placeholder(
                if (phResId == 0 || null == phResId)
                    context.getDrawable(R.drawable.default_avatar)
                else
                    context.getDrawable(phResId)
            )
        )
        .into(this)
}

/**
 * [ImageView.setImageUri] in the form its Kotlin callers use, with the view first.
 */
@JvmName("setImageUriOf")
fun setImageUri(imageView: ImageView, url: String?, @DrawableRes phResId: Int?) = imageView.setImageUri(url, phResId)

/**
 * Shares the url attribute but takes an Int, so data binding picks this adapter for a bound
 * resource id and sets it directly without Glide.
 */
@BindingAdapter(value = ["url"])
fun ImageView.setImageUri(@DrawableRes resId: Int) {
    this.setImageResource(resId)
}

/**
 * 描述:Fillet（圆角）圆角头像组合
 */
@BindingAdapter(
    value = [
        "urlFilletAvatar",
        "filletAvatarWidth",
        "filletAvatarHeight",
        "avatarTextSize",
        "content",
        "filletRadius"
    ],
    requireAll = false
)
fun ImageView.loadFilletAvatar(
    url: String?,
    width: Float,
    height: Float,
    textSize: Float,
    content: String?,
    roundingRadius: Int
) {
    // The text-drawn bitmap is the fallback image, so an avatar still shows its text when url is
    // null or fails to load.
    val drawable = ImageUtils.bitmap2Drawable(
        DefaultImageUtil.viewToBitmap(context, width, height, textSize, content ?: "")
    )
    // The radius attribute is converted from dp to pixels before the rounded load.
    this.loadRoundedCornerCenterCrop(url, drawable, drawable, ScreenUtils.dp2px(roundingRadius))
}

/**
 * 描述:圆形头像组合
 */
@BindingAdapter(
    value = [
        "urlCircleAvatar",
        "cropAvatarWidth",
        "cropAvatarHeight",
        "contentTextSize",
        "strContent"
    ], requireAll = false
)
fun ImageView.loadCircleCropAvatar(
    url: String?,
    width: Float,
    height: Float,
    textSize: Float,
    content: String?
) {
    val drawable = ImageUtils.bitmap2Drawable(
        DefaultImageUtil.viewToBitmap(
            context,
            width,
            height,
            textSize,
            content ?: ""
        )
    )
    // Passes the width, truncated to an Int, as the corner radius; for example, a width of 40
    // gives a radius of 40, with no dp conversion.
    this.loadRoundedCornerCenterCrop(url, drawable, drawable, width.toInt())
}

/**
 * 描述:RoundedCornerCenterCrop 圆角图片（ placeholder 加载中 error 加载失败）
 */
@BindingAdapter(
    value = [
        "urlRounded",
        "placeholderRounded",
        "errorRounded",
        "roundingRadius"
    ], requireAll = false
)
fun ImageView.loadRoundedCornerCenterCrop(
    url: String?,
    placeholder: Drawable?,
    error: Drawable?,
    roundingRadius: Int = 0
) {
    // Forwards all four arguments unchanged; roundingRadius defaults to 0 when the attribute is
    // not bound.
    this.loadRoundedCornerCenterCrop(url, placeholder, error, roundingRadius)
}

/**
 * 描述:RoundedCornerCenterCrop 圆角图片可以支持单个边圆角 （ placeholder 加载中 error 加载失败）
 */
@BindingAdapter(
    value = [
        "urlCustomRounded",
        "placeholderCustomRounded",
        "errorCustomRounded",
        "topLeftRadius",
        "topRightRadius",
        "bottomRightRadius",
        "bottomLeftRadius"
    ], requireAll = false
)
fun ImageView.loadCustomRoundedCornerCenterCrops(
    url: String?,
    placeholder: Drawable?,
    error: Drawable?,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float
) {
    this.loadCustomRoundedCornerCenterCrop(
        url,
        placeholder,
        error,
        topLeft,
        topRight,
        bottomRight,
        bottomLeft
    )
}

/**
 * 描述 ：获取gif图片
 */
@BindingAdapter("loadGif")
fun ImageView.loadGif(@DrawableRes resource: Int) {
    // Loads the resource as an animated GIF.
    Glide.with(this.context).asGif().load(resource).into(this)
}

/**
 * 指定控件加载ciecle图片
 */
@BindingAdapter(
    value = ["urlCircle", "placeholderCircle", "errorCircle"],
    requireAll = false
)
fun ImageView.loadCircleCrop(url: String?, placeholder: Drawable?, error: Drawable?) {
    this.loadCircleCrop(url, placeholder, error)
}

/**
 *时间戳 转化为 XX：XX
 */
@BindingAdapter("setMillisTime")
fun TextView.setMillisTime(millis: Long?) {
    // A null value leaves the current text unchanged.
    millis?.let {
        this.text = TimeUtils.getShortTime(millis)
    }
}

@BindingAdapter("setMillisTime")
fun TextView.setMillisTime(dateTime: String?) {
    dateTime?.let {
        // Parses the string to a timestamp with TimeUtils.getToLong, then formats it the same way
        // as the Long overload.
        this.text = TimeUtils.getShortTime(TimeUtils.getToLong(dateTime))
    }
}

@BindingAdapter("setDayDate")
fun TextView.setDayDate(dateTime: String?) {
    // Logs before the null check, so a null value is logged as the text "null".
    LogUtil.e("ViewAdapter", dateTime.toString())
    dateTime?.let {
        this.text = TimeUtils.getShortDate(TimeUtils.getToLong(dateTime))
    }

}

/**
 * Builds a background with 4dp corners and a 1dp stroke; isSolid chooses whether color fills the
 * shape or only colours the stroke. Color.parseColor throws IllegalArgumentException on a string
 * it cannot parse.
 */
fun setShapeBackground(view: TextView, color: String, textColor: String, isSolid: Boolean) {
    val builder = DrawableCreator.Builder()
    builder.setCornersRadius(ScreenUtils.dip2px(view.context, 4F).toFloat())
    if (isSolid) {
        builder.setSolidColor(Color.parseColor(color))
    } else {
        builder.setStrokeColor(Color.parseColor(color))
    }
    builder.setStrokeWidth(ScreenUtils.dip2px(view.context, 1F).toFloat())
    val drawable = builder.build()
    view.background = drawable
    view.setTextColor(Color.parseColor(textColor))
}

@BindingAdapter("cardViedoState")
fun TextView.setCardViedoState(state: String?) {
    // Anything other than "1" or "2", including null, is shown as ended; for example, "2" gives
    // "视频会议进行中".
    text = StringBuilder().append("视频会议").append(
        when (state) {
            "1" -> {
                //待开始
                "待开始"
            }
            "2" -> {
                //进行中
                "进行中"
            }
            else -> {
                //其他状态改为 已结束
                "已结束"
            }
        }
    ).toString()
}

@BindingAdapter("cardGoodsChannel")
fun TextView.setCardGoodsChannel(channel_id: String?) {
    // Unknown codes and null clear the text.
    text = when (channel_id) {
        "1" -> "京东"
        "2" -> "唯品会"
        "3" -> "网易"
        "4" -> "途虎"
        "5" -> "自营"
        "6" -> "苏宁"
        "7" -> "宴请"
        "8" -> "本地生活"
        "9" -> "顺丰优选"
        "10" -> "饿了么"
        "11" -> "第三方"
        "53" -> "薪公务用车"
        "99" -> "淘宝"
        else -> ""
    }
}

/**
 * 设置Text空值给空字符串
 */
@BindingAdapter("setNullToEmpty")
fun TextView.setNullToEmpty(content: String?) {
    content.let {
        // Treats null, "" and the literal string "null" the same and shows empty text.
        text = if ((it.isNullOrEmpty() || it == "null")) "" else content
    }
}

@BindingAdapter("isNullOrEmptySetGONE")
fun View.isNullOrEmptySetGONE(content: String?) {
    // Uses GONE, not INVISIBLE, so an empty value frees the space in the layout.
    visibility = if ((content.isNullOrEmpty())) View.GONE else View.VISIBLE
}


/**
 * 搜索逻辑中，进行中和其它，按钮颜色和样式的变化
 */

@BindingAdapter("searchMineForWorkSelectState")
fun TextView.searchMineForWorkSelectState(select: Boolean) {
    // Sets the selected state first, because the typeface choice on the next line reads
    // isSelected.
    this.isSelected = select
    setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    invalidate()
    // Selected and unselected states each get their own 18dp-radius shape.
    this.setBackgroundResource(if (select)R.drawable.galaxyx_shape_daef66_radius_18dp else R.drawable.galaxyx_shape_f2f6ff_radius_18dp)
}
