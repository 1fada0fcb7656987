/*
 * A demo page whose button adds it to the float ball under its own route, with a drawable and two
 * labels. It calls hideActivityDrawable on resume and showActivityDrawable on pause, so the two
 * calls bracket the time the page is in front.
 */
package com.telneria.xxp.demo

import android.os.Bundle
import android.widget.Button
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.utils.floatwin.FloatBallUtil
import com.telneria.common.utils.floatwin.FloatBean
import com.telneria.xxp.R

/** The first float demo page (/app/FloatActivity1): it puts itself into the float ball, as FloatActivity2 does. */
class FloatActivity1 : BaseActivity() {
    override fun initialize(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.open_float).setOnClickListener {
            // The drawable, route, title and label are packed into a FloatBean, which apply then
            // hands to FloatBallUtil.
            resources.getDrawable(R.drawable.image_2, null)
                .let { FloatBean(this, "/app/FloatActivity1", it, null, "打开第一个Activity", "第一个") }
                .apply { FloatBallUtil.addActivityToMessageFloatPermission(this) }
        }
    }

    override fun getLayoutId() = R.layout.activity_float1

    override fun onResume() {
        super.onResume()
        FloatBallUtil.hideActivityDrawable(this)
    }

    override fun onPause() {
        super.onPause()
        FloatBallUtil.showActivityDrawable(this)
    }
}
