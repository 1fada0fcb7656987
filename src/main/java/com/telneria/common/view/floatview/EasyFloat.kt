package com.telneria.common.view.floatview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telneria.common.view.floatview.data.FloatConfig
import com.telneria.common.view.floatview.enums.ShowPattern
import com.telneria.common.view.floatview.enums.SidePattern
import com.telneria.common.view.floatview.interfaces.FloatCallbacks
import com.telneria.common.view.floatview.interfaces.OnInvokeView
import com.telneria.common.view.floatview.permission.PermissionUtils
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.common.view.floatview.widget.DragLayout
import com.telneria.common.view.floatview.widget.appfloat.FloatManager

/**
 * Floating views. An activity float (the default) lies over one activity's content; a float with
 * ShowPattern.FOREGROUND is an app float, an overlay window shown while the app is in front, which
 * needs the overlay permission.
 */
class EasyFloat {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun init(application: Application, isDebug: Boolean = false) {
            LifecycleUtils.setLifecycleCallbacks(application)
        }

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        /** Removes an activity float (of the top activity when none is given). */
        @JvmStatic
        @JvmOverloads
        fun dismiss(activity: Activity? = null, tag: String? = null) {
            val act = activity ?: LifecycleUtils.getTopActivity() ?: return
            val content = act.findViewById<FrameLayout>(android.R.id.content) ?: return
            content.findViewWithTag<View>(viewTag(tag))?.let { content.removeView(it) }
        }

        @JvmStatic
        @JvmOverloads
        fun dismissAppFloat(tag: String? = null) = FloatManager.dismiss(tag)

        @JvmStatic
        @JvmOverloads
        fun hideAppFloat(tag: String? = null) = FloatManager.visible(tag, false)

        @JvmStatic
        @JvmOverloads
        fun showAppFloat(tag: String? = null) = FloatManager.visible(tag, true)

        private fun viewTag(tag: String?) = "easy_float:" + (tag ?: FloatManager.DEFAULT_TAG)
    }

    class Builder(private val context: Context) {

        private val config = FloatConfig()

        fun setTag(floatTag: String?) = apply { config.floatTag = floatTag }

        fun setShowPattern(showPattern: ShowPattern) = apply { config.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { config.sidePattern = sidePattern }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            config.gravity = gravity
            config.offsetX = offsetX
            config.offsetY = offsetY
        }

        fun setLocation(x: Int, y: Int) = apply {
            config.locationX = x
            config.locationY = y
        }

        @JvmOverloads
        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null) = apply {
            config.layoutId = layoutId
            config.invokeView = invokeView
        }

        fun registerCallback(builder: FloatCallbacks.() -> Unit) = apply {
            config.callbacks = FloatCallbacks().apply(builder)
        }

        fun show() {
            when {
                config.layoutId == 0 ->
                    config.callbacks?.createResult?.invoke(false, "No layout set", null)
                config.showPattern == ShowPattern.CURRENT_ACTIVITY -> showActivityFloat()
                PermissionUtils.checkPermission(context) -> FloatManager.create(context, config)
                context is Activity -> PermissionUtils.requestPermission(context, object :
                    com.telneria.common.view.floatview.interfaces.OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        if (isOpen) FloatManager.create(context, config)
                        else config.callbacks?.createResult?.invoke(false, "No overlay permission", null)
                    }
                })
                else -> config.callbacks?.createResult?.invoke(false, "No overlay permission", null)
            }
        }

        private fun showActivityFloat() {
            val activity = context as? Activity
            val content = activity?.findViewById<FrameLayout>(android.R.id.content)
            if (content == null) {
                config.callbacks?.createResult?.invoke(false, "Activity floats need an activity", null)
                return
            }
            content.findViewWithTag<View>(viewTag(config.floatTag))?.let { content.removeView(it) }
            lateinit var layout: DragLayout
            layout = DragLayout(activity, config, { dx, dy ->
                layout.translationX += dx
                layout.translationY += dy
            }, {
                if (config.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                    val left = layout.left + layout.translationX
                    val target = if (left + layout.width / 2 > content.width / 2) content.width - layout.width else 0
                    layout.translationX += target - left
                }
            })
            layout.tag = viewTag(config.floatTag)
            LayoutInflater.from(activity).inflate(config.layoutId, layout, true)
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            if (config.locationX != null) {
                layout.translationX = config.locationX!!.toFloat()
                layout.translationY = (config.locationY ?: 0).toFloat()
            } else {
                lp.gravity = config.gravity
                layout.translationX = config.offsetX.toFloat()
                layout.translationY = config.offsetY.toFloat()
            }
            content.addView(layout, lp)
            config.isShow = true
            config.invokeView?.invoke(layout)
            config.callbacks?.createResult?.invoke(true, null, layout)
        }
    }
}
