@file:JvmName("ViewClickExt")

package unnamed

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Taps closer together than this (ms) count as one. */
private const val QUICK_CLICK_INTERVAL = 500L

/** Last accepted tap time of each view; weak keys so views are not held. */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * True when this view was accepted as tapped less than [interval] ms ago, so the tap is a repeat
 * to drop. A tap that is not a repeat is recorded as the view's last tap.
 */
fun View.isQuickClick(interval: Long = QUICK_CLICK_INTERVAL): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[this]
    if (last != null && now - last < interval) return true
    lastClickTimes[this] = now
    return false
}

fun isQuickClick(view: View): Boolean = view.isQuickClick()

/** Sets a click listener that runs [block] for a tap, dropping repeats within [interval] ms. */
fun <T : View> T.clickDelay(interval: Long = QUICK_CLICK_INTERVAL, block: (T) -> Unit) {
    setOnClickListener {
        if (!isQuickClick(interval)) {
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
