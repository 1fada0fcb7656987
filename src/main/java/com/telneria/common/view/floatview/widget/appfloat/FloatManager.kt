/*
 * Keeps one overlay window per tag. create builds an AppFloatManager that adds a DragLayout to the
 * window manager, and it registers the tag only when that add succeeds. visible and onForeground
 * switch the view between VISIBLE and GONE from the stored isShow flag and the app's foreground
 * state; dismiss removes both the window and the entry. Dragging moves the window through the
 * manager's own layout params, and release can snap it to the nearer screen edge.
 */
package com.telneria.common.view.floatview.widget.appfloat

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.telneria.common.view.floatview.data.FloatConfig
import com.telneria.common.view.floatview.enums.SidePattern
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.common.view.floatview.widget.DragLayout

/** The app floats (system overlay windows), by tag. */
object FloatManager {

    /**
     * A null tag in any call maps to this key, so all untagged floats share one slot.
     */
    internal const val DEFAULT_TAG = "default"

    private val floats = LinkedHashMap<String, AppFloatManager>()

    @JvmStatic
    fun getAppFloatManager(tag: String?): AppFloatManager? = floats[tag ?: DEFAULT_TAG]

    internal fun create(context: Context, config: FloatConfig) {
        val tag = config.floatTag ?: DEFAULT_TAG
        // A second create with the same tag fails through createResult and leaves the existing
        // float untouched.
        if (floats.containsKey(tag)) {
            config.callbacks?.createResult?.invoke(false, "Tag exists: $tag", null)
            return
        }
        val manager = AppFloatManager(context.applicationContext, config)
        if (manager.create()) {
            floats[tag] = manager
            config.callbacks?.createResult?.invoke(true, null, manager.view)
        } else {
            config.callbacks?.createResult?.invoke(false, "Float window not added", null)
        }
    }

    internal fun visible(tag: String?, show: Boolean) {
        val manager = getAppFloatManager(tag) ?: return
        // isShow records the request even while the app is behind, so a later onForeground(true)
        // can show the float.
        manager.config.isShow = show
        manager.setVisible(show && LifecycleUtils.isForeground())
    }

    internal fun dismiss(tag: String?) {
        // An unknown tag does nothing.
        floats.remove(tag ?: DEFAULT_TAG)?.remove()
    }

    /** Foreground floats show while the app is in front and hide behind it. */
    internal fun onForeground(foreground: Boolean) {
        floats.values.forEach { it.setVisible(foreground && it.config.isShow) }
    }
}

class AppFloatManager internal constructor(private val context: Context, val config: FloatConfig) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams()
    var view: View? = null
        private set

    internal fun create(): Boolean {
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        params.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE leaves key input to the window beneath, and NO_LIMITS lets the window
        // extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.START or Gravity.TOP
        // An explicit location wins over the offset; with START and TOP gravity, both count from
        // the top-left corner.
        params.x = config.locationX ?: config.offsetX
        params.y = config.locationY ?: config.offsetY
        val layout = DragLayout(context, config, { dx, dy -> moveBy(dx, dy) }, { settle() })
        LayoutInflater.from(context).inflate(config.layoutId, layout, true)
        return try {
            windowManager.addView(layout, params)
            view = layout
            // isShow is set before setVisible, so a float that is added while the app is behind
            // starts GONE but still comes back on the next foreground.
            config.isShow = true
            config.invokeView?.invoke(layout)
            setVisible(LifecycleUtils.isForeground())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun moveBy(dx: Int, dy: Int) {
        params.x += dx
        params.y += dy
        // After remove has cleared view, moves do nothing.
        view?.let { windowManager.updateViewLayout(it, params) }
    }

    private fun settle() {
        val v = view ?: return
        if (config.sidePattern == SidePattern.RESULT_HORIZONTAL) {
            val width = context.resources.displayMetrics.widthPixels
            // Snaps to the side that holds the view's centre. For example, with a screen 1080 wide
            // and a view 200 wide at x 500, the centre 600 is past 540, so x becomes 880.
            params.x = if (params.x + v.width / 2 > width / 2) width - v.width else 0
            windowManager.updateViewLayout(v, params)
        }
    }

    internal fun setVisible(visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    internal fun remove() {
        view?.let {
            try {
                windowManager.removeView(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // view is cleared even when removeView fails, so later moves, snaps and visibility calls
        // do nothing.
        view = null
        config.isShow = false
    }
}
