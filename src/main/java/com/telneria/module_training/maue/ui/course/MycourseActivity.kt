package com.telneria.module_training.maue.ui.course

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.BaseUserFragmentAdapter
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.google.android.material.tabs.TabLayout
import com.telneria.module_training.maue.ui.course.fragment.MyCourseFragment

/**
 * Hosts three MyCourseFragment tabs with types 1, 2 and 3; each type drives its own list status
 * and click handling.
 */
class MycourseActivity : BaseVMActivity() {
    override fun getViewModel(): TrainBaseViewModel? {
          return null
    }

    private val tabList = java.util.ArrayList<String>()
    private val fragments = java.util.ArrayList<Fragment>()
    private val courseFragmentOne by lazy { MyCourseFragment.getInstance(1) }
    private val courseFragmentTwo by lazy { MyCourseFragment.getInstance(2) }
    private val courseFragmentThree by lazy { MyCourseFragment.getInstance(3) }

    override fun getLayoutId() = R.layout.train_activity_course_user
    override fun setTitle() = "我的培训"

    override fun initView() {
        // Titles and fragments are paired by index, so both lists must be added in the same order
        // and have the same length.
        tabList.add(resources.getString(R.string.training_course_tab_1))
        tabList.add(resources.getString(R.string.training_course_tab_2))
        tabList.add(resources.getString(R.string.training_course_tab_3))
        fragments.add(courseFragmentOne)
        fragments.add(courseFragmentTwo)
        fragments.add(courseFragmentThree)
        // If the layout has no ViewPager, neither the adapter nor the tabs are set up.
        findViewById<ViewPager>(R.id.viewpager)?.run {
            adapter = BaseUserFragmentAdapter(supportFragmentManager, fragments, tabList)
            // A limit equal to the page count keeps all three pages alive, so switching tabs does
            // not rebuild a page and reload its list.
            offscreenPageLimit = tabList.size
            this@MycourseActivity.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(this)
        }
    }

}
