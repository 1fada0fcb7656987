/*
 * Shows three swipeable pages of InteractiveFragment under a tab strip whose titles come from
 * array. initView builds the strip's navigator and binds it to the ViewPager, so swipes and title
 * taps stay in step. It then creates one fragment per title, passing each its position as the
 * Interactive_Index argument, and opens the pager at page. page is read once, at the end of
 * initView, so it must be set before then; the companion injector fills it from the launching
 * intent.
 */
package com.telneria.core.ui.job.activity.me

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ui.job.fragment.me.InteractiveFragment
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.widget.common.CommPageAdapter
import com.telneria.core.widget.wheelpicker.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class InteractiveActivity : BaseVMActivity() {

    /**
     * Kept as a plain Java field so the generated injector can assign it directly; holds the pager
     * position to open, 0 being the first title.
     */
    @JvmField
    var page = 0
    /**
     * Tab titles in pager order; getCount returns this size, so the strip shows three titles, one
     * for each fragment built below.
     */
    var array = arrayOf("沟通过", "已投简历", "收藏职位")

    override fun setTitle(): String {
        return ""
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_interactive
    }

    /**
     * The status bar is set up first, then the tab strip, then the pager; its current item is set
     * only after its adapter exists.
     */
    override fun initView() {
        StatusBarUtil.addStatusBarView(findViewById<LinearLayout>(R.id.ll_bar), R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<ImageView>(R.id.ivClose).setImageResource(R.mipmap.iv_back_white)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return array.size
            }

            // Called once per title index. Unselected titles use the translucent white color and
            // the selected one plain white, and a tap jumps the pager straight to that index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                simplePagerTitleView.normalColor = ContextCompat.getColor(
                    this@InteractiveActivity,
                    R.color.c_66FFFFFF
                )
                simplePagerTitleView.selectedColor = ContextCompat.getColor(
                    this@InteractiveActivity,
                    R.color.white
                )
                simplePagerTitleView.text = array[index]
                simplePagerTitleView.textSize = 20f
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.vp_interactive).currentItem = index
                }
                return simplePagerTitleView
            }

            // The indicator still animates its ends with accelerate and decelerate curves, but a
            // line height of 0 means no visible line is drawn under the selected title.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.lineHeight = 0f
                return indicator
            }
        }

        findViewById<MagicIndicator>(R.id.interactive_indicator).navigator = commonNavigator
        // Links pager scroll and page-change events to the strip, so its highlight follows swipes
        // as well as taps.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.interactive_indicator),
            findViewById<ViewPager>(R.id.vp_interactive)
        )

        // Each fragment gets its position, 0 to 2, as Interactive_Index, matching the order of
        // array, so a fragment can tell which title it sits under.
        val fragments = ArrayList<InteractiveFragment>()
        val fragmentOne = InteractiveFragment()
        val oneBundle = Bundle()
        oneBundle.putInt("Interactive_Index", 0)
        fragmentOne.arguments = oneBundle
        fragments.add(fragmentOne)

        val fragmentTwo = InteractiveFragment()
        val twoBundle = Bundle()
        twoBundle.putInt("Interactive_Index", 1)
        fragmentTwo.arguments = twoBundle
        fragments.add(fragmentTwo)

        val fragmentThree = InteractiveFragment()
        val threeBundle = Bundle()
        threeBundle.putInt("Interactive_Index", 2)
        fragmentThree.arguments = threeBundle
        fragments.add(fragmentThree)

        val adapter = CommPageAdapter(supportFragmentManager, fragments)

        findViewById<ViewPager>(R.id.vp_interactive).offscreenPageLimit = 4
        findViewById<ViewPager>(R.id.vp_interactive).adapter = adapter
        // Opens the requested tab; with the default of 0 that is the first title.
        findViewById<ViewPager>(R.id.vp_interactive).currentItem = page
    }
}
