/*
 * Screen that offers itself to FloatBallUtil as a floating-ball entry, built from this activity, a
 * route string, an image and two labels. onResume hides and onPause shows the activity's drawable
 * through FloatBallUtil.
 */
package com.telneria.xxp.demo

import android.os.Bundle
import android.widget.Button
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.utils.floatwin.FloatBallUtil
import com.telneria.common.utils.floatwin.FloatBean
import com.telneria.xxp.R

class FloatActivity2 : BaseActivity() {
    override fun initialize(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.open_float).setOnClickListener {
            resources.getDrawable(R.drawable.image_2, null)
                .let { FloatBean(this, "/app/FloatActivity2", it, null, "打开第二个Activity", "第二个") }
                .apply { FloatBallUtil.addActivityToMessageFloatPermission(this) }
        }
        findViewById<Button>(R.id.exit_float).setOnClickListener {
        }
    }


    override fun onBackClick() {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_float1
    }

    override fun onResume() {
        super.onResume()
        FloatBallUtil.hideActivityDrawable(this)

    }

    override fun onPause() {
        super.onPause()
        FloatBallUtil.showActivityDrawable(this)
    }

    /**
     * When FloatBallUtil reports this activity as a float exit, the task goes to the back instead,
     * so the instance is not destroyed.
     */
    override fun finish() {
        if (FloatBallUtil.isActivityExitFloat(this)) {
            moveTaskToBack(true)
        } else {
            super.finish()
        }
    }
}
