package com.telneria.module_training.util.cusview.bigImage

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Run by a base activity before it builds its layout: fills the activity's fields that its route
 * carries (ARouter @Autowired), as the module's other base activities do at that point.
 */
object ContentViewUtils {
    @JvmStatic
    fun inject(activity: Activity) {
        ARouter.getInstance().inject(activity)
    }
}
