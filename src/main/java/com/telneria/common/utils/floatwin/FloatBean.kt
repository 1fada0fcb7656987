/*
 * Holds one entry of the floating ball: its activity, route path, avatar and texts, plus an
 * optional fragmentTag.
 */
package com.telneria.common.utils.floatwin

import android.app.Activity
import android.graphics.drawable.Drawable

data class FloatBean(
        var activity: Activity,
        var activityPath:String,
        var drawable: Drawable,
        var drawablePath: String? = null,
        var message: String,
        var title: String,
        var fragmentTag: String? = null
) {
    /**
     * Computed once at construction, as getTag() plus fragmentTag when one is set. Later changes
     * to the activity or fragmentTag leave it as it was, and the data-class equals ignores it.
     */
    var activityTag = if (fragmentTag == null) {
        activity.getTag()
    } else {
        activity.getTag() + fragmentTag
    }
}
