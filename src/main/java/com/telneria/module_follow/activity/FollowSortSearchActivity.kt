/*
 * Builds a tabbed search screen: a ViewPager filled by FollowSortSearchAdapter with one page per
 * title, and a MagicIndicator tab strip that shows the same titles with an underline. The base
 * class's initialize sets the status bar and toolbar, and initViewObserver then fills the title
 * array and builds the pager, so the titles exist before initViewPager reads them. The pager and
 * the strip both take their count from followTitleList, so tabs and pages stay in step. The
 * starting tab comes from the "searchPosition" intent extra and is applied only after the strip is
 * bound to the pager.
 */
package com.telneria.module_follow.activity

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_follow.R
import com.telneria.module_follow.adapter.FollowSortSearchAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 我的关注搜索排序
 */
class FollowSortSearchActivity : BaseVMActivity() {
    /**
     * Tab index to open first, read from the intent in initViewPager.
     */
    private var position = 0
    /**
     * Holds five titles, assigned in initViewObserver; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var followTitleList: Array<String>
    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_sort_search
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(
            this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById(R.id.toolbar))
    }

    override fun initViewObserver() {
        followTitleList = arrayOf("同部门", "同职能", "常联系", "工作往来多", "公司小红人")
        initViewPager()
    }

    override fun onBackClick() {
        finish()
    }

    private fun initViewPager() {
        // A missing extra gives 0, which opens the first tab.
        position = intent.getIntExtra("searchPosition", 0)
        // With this behavior only the visible page's fragment is resumed, and the others stay
        // started.
        findViewById<ViewPager>(R.id.search_viewpager).adapter =
            FollowSortSearchAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                followTitleList,
                this
            )

        // With a limit of 5 (the title count), every page stays alive beside the current one, so
        // switching tabs does not recreate fragments.
        findViewById<ViewPager>(R.id.search_viewpager).offscreenPageLimit = followTitleList.size

        val commonNavigator = CommonNavigator(this)
        // Turning adjust mode off lets each tab keep its own text width, and the strip scrolls
        // instead of splitting the width evenly.
        commonNavigator.isAdjustMode = false
        // While scrolling, the selected tab is kept about a quarter of the way in from the left
        // edge.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return followTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = followTitleList[index]
                simplePagerTitleView.setNormalColor(simplePagerTitleView.resources.getColor(R.color.color_B4B8BE))
                simplePagerTitleView.setSelectedColor(simplePagerTitleView.resources.getColor(R.color.color_34363B))
                simplePagerTitleView.setSelectedTextSize(18)
                simplePagerTitleView.setNormalTextSize(15)
                // A tap only moves the pager, and the binding below then moves the strip to match.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.search_viewpager).currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 31dp lineWidth, whatever the title's
                // width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 31.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.setColors(linePagerIndicator.resources.getColor(R.color.color_3770EB))
                return linePagerIndicator
            }
        }
        val magicIndicator = findViewById<MagicIndicator>(R.id.mi_tab)
        magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection callbacks to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, findViewById(R.id.search_viewpager))
        // Set after binding so the indicator also receives this initial page change.
        findViewById<ViewPager>(R.id.search_viewpager).currentItem = position
    }
}
