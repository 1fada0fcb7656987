/*
 * Supplies a view pager with one OtherReportFragment per ReportTabNameModel in titleList, using
 * each entry's name as the page title and the list size as the page count.
 */
package com.telneria.module_report.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.telneria.module_report.fragment.OtherReportFragment
import com.telneria.module_report.model.ReportTabNameModel

class ReportPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {
    lateinit var titleList: List<ReportTabNameModel>
    private lateinit var fragment: Fragment
    private lateinit var mContext: Context
    /**
     * The primary constructor leaves titleList unset, so it must be assigned before the pager
     * calls getCount, or a lateinit access error is thrown.
     */
    constructor(fm: FragmentManager, behavior: Int, title:List<ReportTabNameModel>, context: Context):this(fm, behavior){
        titleList = title
        mContext = context
    }
    override fun getItem(position: Int): Fragment {
        // Both branches pass the tab position, so tab 2 yields newInstance(2).
        fragment = when (titleList[position].name) {
            "待我审批" -> OtherReportFragment.newInstance(position)
            else -> OtherReportFragment.newInstance(position)
        }
        return fragment;
    }
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position].name
    }
}
