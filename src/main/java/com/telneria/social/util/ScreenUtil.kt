/*
 * Converts between dp, sp and pixels and reports screen size, density and status bar height. The
 * overloads without a Context read the system-wide display metrics cached once in sDM, while the
 * Context overloads read that context's own resources. The status bar height comes from the
 * window's visible frame, falling back to a reflective resource lookup and then to a fixed value.
 */
package com.telneria.social.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue

class ScreenUtil {

    /**
     * Construction always throws, so no instance is ever created; every member lives in the
     * companion object.
     */
    private constructor() {
        throw AssertionError()
    }

    companion object{

        private val sDM = Resources.getSystem().displayMetrics
        fun dpToPx(dp: Int): Int {

            return dpToPx(dp.toFloat())
        }

        fun dpToPx(dp: Float): Int {

            // toInt truncates, so at density 1.5 a 3 dp value gives 4.5 and returns 4, whereas
            // dip2px and dp2px add 0.5 first and return 5.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, sDM).toInt()

        }

        fun spToPx(sp: Float): Int {

            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, sDM).toInt()

        }

        fun pxToDp(px: Int): Int {

            val dpi = getDensity()

            // This uses float division and then rounds, so 45 px at density 1.5 gives 30 dp.
            return Math.round(px / dpi)

        }

        fun getScreenWidth(): Int {

            return sDM.widthPixels

        }

        fun getScreenHeight(): Int {

            return sDM.heightPixels

        }

        fun getDensity(): Float {

            return sDM.density

        }

        fun dpToPx(context: Context?, dp: Float): Float {

            // A null context yields -1f instead of throwing.
            return if (context == null) -1f else dp * context.resources.displayMetrics.density

        }

        fun dpToPx(context: Context, dp: Int): Int {

            return (dp * context.resources.displayMetrics.density).toInt()

        }

        /**

         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)

         */

        fun dip2px(context: Context, dpValue: Float): Int {

            val scale = context.resources.displayMetrics.density

            return (dpValue * scale + 0.5f).toInt()

        }

        /**

         * 根据系统的分辨率从 dp 的单位 转成为 px(像素)

         */
        fun dp2px(dpValue: Float): Int {

            val scale = Resources.getSystem().displayMetrics.density

            return (dpValue * scale + 0.5f).toInt()

        }


        /**

         * 获得屏幕宽度

         */
        fun getScreenWidth(context: Context): Int {

            return context.resources.displayMetrics.widthPixels

        }

        /**

         * 获得屏幕高度

         */
        fun getScreenHeight(context: Context): Int {

            return context.resources.displayMetrics.heightPixels

        }

        /**

         * 获取状态栏高度

         */

        fun getStatusBarHeight(context: Activity) : Int {

            val frame = Rect()
            context.window.decorView.getWindowVisibleDisplayFrame(frame)

            var statusHeight = frame.top

            // A top of 0 means the visible frame gave no status bar height, so the resource lookup
            // is tried instead.
            if (statusHeight == 0) {

                statusHeight = getStatusBarHeightByReflection(context)

            }

            return statusHeight

        }
        /**

         * 反射方式获取状态栏高度

         */

        fun getStatusBarHeightByReflection(context: Context) : Int {

            var resultHeight: Int

            try {

                // Reads the platform's internal status_bar_height dimen id through reflection and
                // resolves it to pixels with this context's resources.
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()

                val field = c.getField("status_bar_height")

                val filedVal = Integer.parseInt(field.get(obj).toString())

                resultHeight = context.resources.getDimensionPixelSize(filedVal)

            } catch (e: Exception) {

                e.printStackTrace()

                // Any exception along the reflective path returns this fixed pixel value instead.
                resultHeight = 38

            }

            return resultHeight

        }
    }
}
