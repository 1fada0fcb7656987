/*
 * Shows four recruiting lists as swipeable pages under a tab strip. initView builds one tab title
 * per titleArray entry and binds the indicator to the pager. It then creates one
 * BossRecruitFragment per title, whose "Recruit_Index" argument equals that title's position, and
 * finally opens the page held in page. Titles, argument values and fragment order must stay
 * aligned, because a tap on tab i shows pager item i.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ui.enterprise.mine.fragment.BossRecruitFragment
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.widget.common.CommPageAdapter
import com.telneria.core.widget.wheelpicker.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.hrm_activity_recruit.*
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RecruitActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Starting tab, 0 by default. JvmField exposes it as a plain field so the intent injector can
     * write it. It is read only once, at the end of initView, so later changes do not move the
     * pager.
     */
    @JvmField
    var page: Int = 0
    /**
     * The tab count comes from this array's size, so adding a label also needs a matching fragment
     * in the list below.
     */
    private var titleArray = arrayOf("收到的简历", "储备", "录用", "黑名单")
    override fun getLayoutId() = R.layout.hrm_activity_recruit
    override fun initView() {
        val barView = findViewById<LinearLayout>(R.id.ll_bar)
        StatusBarUtil.addStatusBarView(barView, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<ImageView>(R.id.ivClose).setImageResource(R.mipmap.iv_back_white)

        // 设置导航栏
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleArray.size
            }

            // Each title keeps its own index in the click lambda, so a tap moves the pager
            // straight to that page, while swipes reach the titles through ViewPagerHelper.bind.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                titleView.normalColor = ContextCompat.getColor(this@RecruitActivity, R.color.c_66FFFFFF)
                titleView.selectedColor = ContextCompat.getColor(this@RecruitActivity, R.color.white)
                titleView.text = titleArray[index]
                titleView.textSize = 20F
                titleView.setOnClickListener {
                    vp_recruit.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                // A line height of zero hides the underline, so the selected tab is shown only by
                // its normal and selected colors.
                indicator.lineHeight = 0f
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.recruit_indicator).navigator = navigator
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.recruit_indicator), vp_recruit)

        val list = ArrayList<Fragment>()
        /* 收到的简历 */
        val fragmentReceived = BossRecruitFragment()
        val bundleReceived = Bundle()
        // The index tells the fragment which list it serves and equals this page's position, 0
        // here and 3 for the last page.
        bundleReceived.putInt("Recruit_Index", 0)
        fragmentReceived.arguments = bundleReceived
        list.add(fragmentReceived)

        /* 储备 */
        val fragmentStore = BossRecruitFragment()
        val bundleStore = Bundle()
        bundleStore.putInt("Recruit_Index", 1)
        fragmentStore.arguments = bundleStore
        list.add(fragmentStore)

        /* 录用 */
        val fragmentTaken = BossRecruitFragment()
        val bundleTaken = Bundle()
        bundleTaken.putInt("Recruit_Index", 2)
        fragmentTaken.arguments = bundleTaken
        list.add(fragmentTaken)

        /* 黑名单 */
        val fragmentBlack = BossRecruitFragment()
        val bundleBlack = Bundle()
        bundleBlack.putInt("Recruit_Index", 3)
        fragmentBlack.arguments = bundleBlack
        list.add(fragmentBlack)
        // 设置适配器
        val adapter = CommPageAdapter(supportFragmentManager, list)
        // With four pages, any limit of three or more keeps every page alive. From page 0, a limit
        // of 4 keeps pages 1 to 3 attached, so switching tabs does not rebuild them.
        vp_recruit.offscreenPageLimit = 4
        vp_recruit.adapter = adapter
        // This is set after the adapter so that the item exists. ViewPager clamps an out-of-range
        // value, so 7 becomes 3 and -1 becomes 0.
        vp_recruit.currentItem = page

    }

    /**
     * This screen supplies no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun setTitle(): String = "招聘数据"

    override fun onClick(v: View?) {

    }
}
