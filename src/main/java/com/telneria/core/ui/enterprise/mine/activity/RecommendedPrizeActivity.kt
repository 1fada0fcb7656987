/*
 * Shows a two-tab pager, recruiting first and recommending second, using the same CommonNavigator
 * setup as the interaction screen but with dark title colours. Tab titles come from titleArray and
 * are also passed into each fragment's newInstance along with its index. No opening tab is chosen,
 * so the pager starts on index 0.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.base.adapter.BaseFragmentAdapter
import com.telneria.core.ui.enterprise.recommend.fragment.MyRecommendFragment
import com.telneria.core.ui.enterprise.recommend.fragment.MyRecruitFragment
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.widget.wheelpicker.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.activity_enterprise_recommend_prize.*
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.graphics.Paint

/**
 * @description 推荐有奖
 */
class RecommendedPrizeActivity : BaseVMActivity() {

    /**
     * The title order fixes the tab indices: 0 maps to MyRecruitFragment and 1 to MyRecommendFragment,
     * matching the list built below.
     */
    private var titleArray = arrayOf("我要招人", "我来推荐")

    override fun getLayoutId(): Int = R.layout.activity_enterprise_recommend_prize

    /**
     * The suppression covers setTextColor below, which gets a colour resolved by
     * ContextCompat.getColor rather than a resource id.
     */
    @SuppressLint("ResourceAsColor")
    override fun initView() {
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        // The title text uses the same colour as a selected tab.
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.c_34363B))

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleArray.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = ScaleTransitionPagerTitleView(context)
                commonPagerTitleView.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                commonPagerTitleView.normalColor = ContextCompat.getColor(this@RecommendedPrizeActivity, R.color.color_9934363B)
                commonPagerTitleView.selectedColor = ContextCompat.getColor(this@RecommendedPrizeActivity, R.color.c_34363B)
                commonPagerTitleView.text = titleArray[index]
                commonPagerTitleView.textSize = 20f
                // A tap only switches the page; unlike the interaction screen, no fragment is
                // asked to reload.
                commonPagerTitleView.setOnClickListener { vp_enterprise.currentItem = index }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    // Zero height hides the underline, leaving the title colours to mark the
                    // selection.
                    lineHeight = 0f
                }
            }
        }
        findViewById<MagicIndicator>(R.id.enterprise_indicator).navigator = commonNavigator
        // Keeps the indicator in step with vp_enterprise; tab clicks set the page directly.
        ViewPagerHelper.bind(findViewById(R.id.enterprise_indicator), findViewById(R.id.vp_enterprise))
        val list = ArrayList<Fragment>()
        // Each fragment gets the titleArray entry at its own index, so the index and title passed
        // match the tab that shows it.
        val fragment1 = MyRecruitFragment.newInstance(0, titleArray[0])
        val fragment2 = MyRecommendFragment.newInstance(1, titleArray[1])
        list.add(fragment1)
        list.add(fragment2)
        // No offscreenPageLimit is set, so ViewPager's default of 1 applies, which with two pages
        // keeps both alive.
        vp_enterprise.adapter = BaseFragmentAdapter(supportFragmentManager, list)
    }

    /**
     * Returns null: this screen uses no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun setTitle(): String = "推荐有奖"
}
