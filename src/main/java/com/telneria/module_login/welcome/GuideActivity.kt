/*
 * Shows a three-page guide in a ViewPager and opens the login screen when the last page is tapped.
 * The activity gives the base activity its layout and a Koin-injected LoginViewModel, and the base
 * activity's initialize call builds the pages. The page-change overrides and onBackClick have
 * empty bodies.
 */
package com.telneria.module_login.welcome

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_login.R
import com.telneria.module_login.viewmodel.LoginViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay

/**
 * 引导页面
 */
class GuideActivity : BaseVMActivity(), ViewPager.OnPageChangeListener {
    /**
     * ViewPager 适配器
     */
    private lateinit var vpAdapter: GuideViewPagerAdapter

    private val mViewModel: LoginViewModel by viewModel()
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initViewObserver() {

    }

    override fun initialize(savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        val views: MutableList<View> = ArrayList()
        // 初始化引导图片列表
        val inflaterOne: View = layoutInflater.inflate(R.layout.guide_one, null)
        val inflaterTwo: View = layoutInflater.inflate(R.layout.guide_two, null)
        val inflaterThree: View = layoutInflater.inflate(R.layout.guide_three, null)
        // The order the views are added sets the page order, with guide_one first and guide_three
        // last.
        views.add(inflaterOne)
        views.add(inflaterTwo)
        views.add(inflaterThree)
        // 初始化Adapter
        vpAdapter = GuideViewPagerAdapter(views, this)
        findViewById<ViewPager>(R.id.viewPager).adapter = vpAdapter
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)
        // Only the third page gets a click handler, so taps on the first two pages do nothing.
        inflaterThree.clickDelay {
            ARouterLauncher.launcherLoginActivity()
            // Finishing is delayed by 500 ms on the main dispatcher, so this activity stays open
            // for that long after the login screen is launched.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                delay(500L)
                finish()
            }
        }
    }

    private fun initDots(count: Int) {
        findViewById<LinearLayout>(R.id.guide_dots).getChildAt(0).isSelected = true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onBackClick() {

    }
}
