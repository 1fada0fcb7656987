/*
 * Builds the approval tabs for a ViewPager from a list of tab-name models, giving one page per
 * model and using each name as the page title. Every page is a TreatMeFragment created for its
 * position, whatever the tab name is.
 */
package com.telneria.module_approve.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telneria.module_approve.fragment.TreatMeFragment
import com.telneria.module_approve.model.ApproveTabNameModel

class ApprovePagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {

    lateinit var titleList: List<ApproveTabNameModel>
    private var fragment: Fragment? = null
    private var mContext: Context? = null
    /**
     * Use this constructor: titleList is lateinit, so building with only the primary constructor
     * makes getCount throw.
     */
    constructor(fm: FragmentManager, behavior: Int, title: List<ApproveTabNameModel>, context: Context): this(fm,behavior) {
        titleList = title
        mContext = context
    }

    /**
     * Both branches build the same fragment, so tabs differ only by the position passed in.
     */
    override fun getItem(position: Int) =
        when(titleList[position].name) {
            "待我审批" ->  TreatMeFragment.newInstance(position)
            else           -> TreatMeFragment.newInstance(position)
        }.also {
            fragment = it
        }

    override fun getCount() = titleList.size

    override fun getPageTitle(position: Int) = titleList[position].name

}
