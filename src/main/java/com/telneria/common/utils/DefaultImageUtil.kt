/*
 * Builds a placeholder avatar bitmap by drawing bold white text, centred on the default avatar
 * background, into a TextView of the given size and rendering that view to a bitmap.
 */
package com.telneria.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.telneria.common.R

object DefaultImageUtil {

    fun viewToBitmap(context: Context?, with: Float, height: Float, textSize: Float, text: String): Bitmap {
        val view = TextView(context)
        // Width and height arrive in dp and are converted to pixels before sizing the view.
        view.width = ConvertUtils.dp2px(with)
        view.height = ConvertUtils.dp2px(height)
       if (text.isNotEmpty()) {
           // Only the last two characters are drawn: "ABCD" shows "CD" and "A" shows "A". An empty
           // string leaves the text unset, giving a bare background.
           if (text.length == 1) view.text = text.substring(0) else view.text = text.substring(text.length - 2)
       }
        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        view.textSize = textSize
        view.setBackgroundResource(R.drawable.def_avatar_bg)
        // The context is force-unwrapped here, so a null context fails at this line.
        view.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        view.gravity = Gravity.CENTER
        return ImageUtils.view2Bitmap(view)
    }
}
