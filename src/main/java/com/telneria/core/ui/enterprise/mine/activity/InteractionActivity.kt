/*
 * Shows a four-tab pager of InteractionFragment pages, each told its tab number through the
 * "Interaction_Index" argument. A CommonNavigator builds one title view per titleArray entry and
 * is bound to vp_interaction, so swiping moves the tab highlight and tapping a title moves the
 * pager. The opening tab comes from page, which must already hold its value when initView runs,
 * because it is read only once, at the end. Tapping the third or fourth title also asks that
 * fragment to reload.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ui.enterprise.personnel.fragment.InteractionFragment
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.widget.common.CommPageAdapter
import com.telneria.core.widget.wheelpicker.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.activity_interaction.*
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class InteractionActivity : BaseVMActivity() {

    @JvmField
    var page: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_interaction

    /**
     * Its size sets the tab count, and entry i titles the page whose Interaction_Index is i,
     * because the fragments are added in the same order.
     */
    private var titleArray = arrayOf("沟通过", "收藏", "对我感兴趣", "不合适")

    /**
     * Held as properties so the title click handler can reach them; both are assigned later in
     * initView, and reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment3: InteractionFragment
    private lateinit var fragment4: InteractionFragment

    override fun initView() {
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)

        ivClose.setImageResource(R.mipmap.iv_back_white)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleArray.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = ScaleTransitionPagerTitleView(context)
                commonPagerTitleView.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                commonPagerTitleView.normalColor = ContextCompat.getColor(this@InteractionActivity, R.color.c_66FFFFFF)
                commonPagerTitleView.selectedColor = ContextCompat.getColor(this@InteractionActivity, R.color.white)
                commonPagerTitleView.text = titleArray[index]
                commonPagerTitleView.textSize = 20f
                commonPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A tap always switches the page; for index 2 or 3 it also calls
                        // notifyRefreshData, so those lists reload on each tap, while reaching
                        // them by swiping does not trigger this.
                        vp_interaction.currentItem = index
                        if (2 == index && fragment3 != null) {
                            fragment3.notifyRefreshData()
                        } else if (3 == index && fragment4 != null) {
                            fragment4.notifyRefreshData()
                        }
                    }
                })
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    // A line height of 0 draws no underline, so only the title styling marks the
                    // selected tab.
                    lineHeight = 0f
                }
            }
        }
        findViewById<MagicIndicator>(R.id.interaction_indicator).navigator = commonNavigator
        // Without this binding, swiping the pager would not update the highlighted tab.
        ViewPagerHelper.bind(findViewById(R.id.interaction_indicator), findViewById(R.id.vp_interaction))
        val fragments = ArrayList<InteractionFragment>()
        val fragment1 = InteractionFragment()
        fragment1.arguments = Bundle().apply { putInt("Interaction_Index", 0) }
        fragments.add(fragment1)

        val fragment2 = InteractionFragment()
        fragment2.arguments = Bundle().apply { putInt("Interaction_Index", 1) }
        fragments.add(fragment2)

        fragment3 = InteractionFragment()
        fragment3.arguments = Bundle().apply { putInt("Interaction_Index", 2) }
        fragments.add(fragment3)

        fragment4 = InteractionFragment()
        fragment4.arguments = Bundle().apply { putInt("Interaction_Index", 3) }
        fragments.add(fragment4)

        val adapter = CommPageAdapter(supportFragmentManager, fragments)
        // With four pages, a limit of 4 covers all three off-screen pages, so none is destroyed
        // while switching tabs.
        vp_interaction.offscreenPageLimit = 4
        vp_interaction.adapter = adapter
        // For example, page 2 opens the third title's page; ViewPager clamps values outside 0 to
        // 3.
        vp_interaction.currentItem = page
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun setTitle(): String = "互动数据"
}
