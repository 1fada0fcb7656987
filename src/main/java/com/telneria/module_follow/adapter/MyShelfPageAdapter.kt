/*
 * Builds the tab pages of the shelf screen, choosing a fragment class from each tab's title and
 * showing that title on the tab. It must be created with the four-argument constructor, because
 * the title array is otherwise left unset.
 */
package com.telneria.module_follow.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telneria.module_follow.fragment.DynamicFragment
import com.telneria.module_follow.fragment.ShareFragment
import com.telneria.module_follow.fragment.WorkFragment

class MyShelfPageAdapter(
    fm: FragmentManager,
    behavior: Int
) :
    FragmentPagerAdapter(fm, behavior) {
    private lateinit var titleList: Array<String>
    private lateinit var mContext: Context
    private lateinit var fragment: Fragment

    constructor(
        fm: FragmentManager,
        behavior: Int,
        title: Array<String>,
        context: Context
    ) : this(fm, behavior) {
        titleList = title
        mContext = context

    }

    override fun getItem(position: Int): Fragment {

        // The title text decides the page type: two titles map to WorkFragment, one maps to
        // ShareFragment, and the rest, including any unknown title, map to DynamicFragment.
        when (titleList[position]) {
            "动态" -> {
                fragment = DynamicFragment()
            }
            "工作" -> {
                fragment = WorkFragment()
            }
            "视频" -> {
                fragment = WorkFragment()
            }
            "语言" -> {
                fragment = DynamicFragment()
            }
            "分享" -> {
                fragment = ShareFragment()
            }
            else -> {
                fragment = DynamicFragment()
            }

        }
        return fragment
    }

    /**
     * The page count equals the title count, so each title gets exactly one page.
     */
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

}
