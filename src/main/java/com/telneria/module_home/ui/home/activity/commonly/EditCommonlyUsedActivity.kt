package com.telneria.module_home.ui.home.activity.commonly

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.telneria.common.base.activity.BaseActivity
import com.telneria.module_home.R
import com.telneria.module_home.ui.home.fragment.HomeTopSlideFragment

/**
 * Editing the common tools on a page of its own: the same screen that slides down over the Home
 * tab (HomeTopSlideFragment, layout home_activity_edit_common), here without the slide layout.
 */
@Route(path = "/module_home/EditCommonlyUsedActivity")
class EditCommonlyUsedActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.home_activity_edit_commonly_used

    override fun initialize(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_edit_common, HomeTopSlideFragment())
                .commit()
        }
    }
}
