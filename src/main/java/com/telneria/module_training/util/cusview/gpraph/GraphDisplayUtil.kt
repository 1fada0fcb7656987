package com.telneria.module_training.util.cusview.gpraph

import android.content.res.Resources

/** Unit conversion for the training screens' charts and texts, on the system display metrics. */
object GraphDisplayUtil {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToSp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
