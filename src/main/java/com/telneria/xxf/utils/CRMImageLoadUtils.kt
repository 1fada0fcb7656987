/*
 * Loads images into ImageViews with Glide as bitmaps, as plain center-cropped, circular or
 * rounded-corner pictures. Each loader first resolves the path the same way. A null or empty path
 * gives null. A path that CRMStringUtil.isURL accepts is used as is. Otherwise the path is
 * prefixed with the base URL and kept only if the result passes isURL, else null. The resolved
 * value, possibly null, goes to Glide along with the placeholder and error drawables. The context
 * and the ImageView are asserted non-null, so a null for either throws NullPointerException before
 * any request is made.
 */
package com.telneria.xxf.utils

import android.content.Context
import android.widget.ImageView
import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMHelp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.JvmStatic

object CRMImageLoadUtils {

    /**
     * Evaluated once when the object is first initialized, so later reassignment of
     * CRMHelp.mCRMBaseURL is not seen by these loaders.
     */
    private val IMAGE_BASE_URL = CRMHelp.mCRMBaseURL

    /**
     * 描述：根据url加载图片
     */
    @JvmStatic
    fun getNormalImage(
        context: Context?,
        ivPhoto: ImageView?,
        path: String?,
        placeholderId: Int = R.drawable.crm_ic_fwu_loading,
        errorId: Int = R.drawable.crm_ic_fwu_loading
    ) {
        var newPath: String? = if (!path.isNullOrEmpty()) {
            if (CRMStringUtil.isURL(path)) {
                path
            } else {
                val url = IMAGE_BASE_URL + path
                if (CRMStringUtil.isURL(url)) {
                    url
                } else {
                    null
                }
            }
        } else {
            null
        }
        val options = RequestOptions()
        options.apply {
            centerCrop()
            placeholder(placeholderId)
            error(errorId)
        }
        // The asBitmap call makes Glide decode to a Bitmap, so an animated source shows as a
        // single frame.
        Glide.with(context!!).asBitmap().load(newPath).apply(options).into(ivPhoto!!)
    }

    /**
     * 描述：根据url加载圆形图片
     */
    @JvmStatic
    fun getCircleImage(
        context: Context?,
        ivPhoto: ImageView?,
        path: String?,
        placeholderId: Int = R.drawable.crm_personalcenter_icon_p03,
        errorId: Int = R.drawable.crm_personalcenter_icon_p03
    ) {
        var newPath: String? = if (!path.isNullOrEmpty()) {
            if (CRMStringUtil.isURL(path)) {
                path
            } else {
                val url = IMAGE_BASE_URL + path
                if (CRMStringUtil.isURL(url)) {
                    url
                } else {
                    null
                }
            }
        } else {
            null
        }
        val options = RequestOptions()
        options.apply {
            centerCrop()
            placeholder(placeholderId) // placeholder
            error(errorId)// error
            transform(CircleCrop())
        }
        Glide.with(context!!).asBitmap().load(newPath).apply(options).into(ivPhoto!!)
    }

    /**
     * 描述：根据url加载圆形图片
     */
    @JvmStatic
    fun getCircleImage(
        context: Context?,
        path: String?,
        ivPhoto: ImageView?,
        placeholderId: Int = R.drawable.crm_personalcenter_icon_p03,
        errorId: Int = R.drawable.crm_personalcenter_icon_p03
    ) {

        // This overload does the same as the other getCircleImage. Only the order of path and
        // ivPhoto differs, and that order decides which overload a call resolves to.
        var newPath: String? = if (!path.isNullOrEmpty()) {
            if (CRMStringUtil.isURL(path)) {
                path
            } else {
                val url = IMAGE_BASE_URL + path
                if (CRMStringUtil.isURL(url)) {
                    url
                } else {
                    null
                }
            }
        } else {
            null
        }
        val options = RequestOptions()
        options.apply {
            centerCrop()
            placeholder(placeholderId) // placeholder
            error(errorId)// error
            transform(CircleCrop())
        }
        Glide.with(context!!).asBitmap().load(newPath).apply(options).into(ivPhoto!!)
    }

    /**
     * 圆角
     */
    @JvmStatic
    fun getRectangleImage(context: Context?, path: String?, ivPhoto: ImageView?) {
        // A 4 dp radius converted to pixels, because the overload below takes connerSize in px.
        val connerSize = UIUtils.dp2px(4f)
        getRectangleImage(context, path, connerSize, ivPhoto!!)
    }

    /**
     * 根据url加载圆角图片
     * @param context 上下文
     * @param path 路径
     * @param connerSize 圆角的大小单位px
     * @param ivPhoto 加载到图片的ImageView控件
     */
    @JvmStatic
    fun getRectangleImage(
        context: Context?,
        path: String?,
        connerSize: Int,
        ivPhoto: ImageView,
        placeholderId: Int = R.drawable.crm_shape_grey_rectangle,
        errorId: Int = R.drawable.crm_shape_grey_rectangle
    ) {

        var config: String? = if (!path.isNullOrEmpty()) {
            if (CRMStringUtil.isURL(path)) {
                path
            } else {
                val url = IMAGE_BASE_URL + path
                if (CRMStringUtil.isURL(url)) {
                    url
                } else {
                    null
                }
            }
        } else {
            null
        }
        val options = RequestOptions()
        options.apply {
            centerCrop()
            placeholder(placeholderId)
            error(errorId)
            // Both transformations run in order: the image is cropped to the view's shape first,
            // then its corners are rounded by connerSize pixels, so the rounding lands on the
            // visible edges.
            transform(CenterCrop(), RoundedCorners(connerSize))
        }
        Glide.with(context!!)
            .asBitmap()
            .load(config)
            .apply(options)
            .into(ivPhoto)
    }
}
