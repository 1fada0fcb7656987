/*
 * Shows three attendance fragments in a ViewPager linked to a TabLayout, all set up once in
 * initView. The tab titles and the fragments are added in the same order, so entry i of tabList
 * labels entry i of fragments, and each getInstance argument matches that position. The activity
 * uses no view model.
 */
package com.telneria.archives.confirm.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.telneria.archives.confirm.fragment.AttendanceAllFragment
import com.telneria.archives.confirm.fragment.AttendanceConfirmFragment
import com.telneria.archives.confirm.fragment.AttendanceNoConfirmFragment
import com.telneria.archives.view.tablayout.TabLayout
import com.telneria.attendance.R
import com.telneria.commonHrm.base.adapter.BaseFragmentAdapter
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel

class AttendanceConfirmActivity : BaseVMActivity() {
    override fun getLayoutId(): Int {return R.layout.activity_attendance_confirm_main}
    private val tabList: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun setTitle(): String = "考勤确认"
    override fun getViewModel(): BaseViewModel? = null


    override fun initView() {
        tabList.add("全部考勤")
        tabList.add("待确认")
        tabList.add("已确认")


        fragments.add(AttendanceAllFragment.getInstance(0))
        fragments.add(AttendanceNoConfirmFragment.getInstance(1))
        fragments.add(AttendanceConfirmFragment.getInstance(2))

        findViewById<ViewPager>(R.id.viewpager).adapter = BaseFragmentAdapter(supportFragmentManager, fragments, tabList)
        // A limit equal to the tab count keeps all three pages alive, so switching tabs does not
        // recreate them.
        findViewById<ViewPager>(R.id.viewpager)?.offscreenPageLimit = tabList.size
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))

    }

}
