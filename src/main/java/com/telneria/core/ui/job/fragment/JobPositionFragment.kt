/*
 * Shows a tab strip above a pager: two fixed tabs come first, then one tab per wanted position
 * from the view model. initData calls getData, whose observer stores the position list and calls
 * initTab. A connection error also calls initTab with whatever list is already held, so only the
 * two fixed tabs appear if nothing has arrived. initTab rebuilds the title and page lists in step.
 * On its first call it creates the navigator, indicator and pager adapter; on later calls it
 * refreshes them, returns to the first page and posts a refresh event.
 */
package com.telneria.core.ui.job.fragment

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.no
import com.telneria.core.model.job.WantPositions
import com.telneria.core.ui.job.fragment.job.JobFragment
import com.telneria.core.ui.job.fragment.job.JobNearbyFragment
import com.telneria.core.ui.job.fragment.job.JobSalaryFragment
import com.telneria.core.utils.listener.ConnectListener
import com.telneria.core.widget.common.CommPageAdapter
import com.telneria.core.widget.wheelpicker.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class JobPositionFragment : BaseVMFragment(), ConnectListener {
    private val mViewModel by viewModel<JobPositionViewModel>()
    /**
     * Tab titles, kept index-for-index with fragments. The navigator adapter reads this list each
     * time it asks for a count or title, so both lists must stay the same length.
     */
    private var array: MutableList<String> = mutableListOf()
    private val fragments = mutableListOf<Fragment>()
    /**
     * The nearby and salary pages are created once and reused as pages 0 and 1 on every rebuild.
     */
    private val nearbyFragment = JobNearbyFragment()

    private val salaryFragment = JobSalaryFragment()
    /**
     * Stays null until the first initTab, which makes it the switch between the create path and
     * the refresh path.
     */
    private var commonNavigator: CommonNavigator? = null

    override fun onBundle(bundle: Bundle) {
    }

    override fun getLayoutRes(): Int = R.layout.fragment_job_position

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView() {
        requireView().findViewById<ImageView>(R.id.iv_job_back).setOnClickListener {
            activity?.finish()
        }



        requireView().findViewById<TextView>(R.id.tv_position_preference).setOnClickListener {
            // Started for a result through the host activity with request code 1000.
            ARouter.getInstance().build("/ui/activity/me/OpenPositionsActivity")
                .navigation(
                    activity,
                    1000
                )
        }


    }

    override fun initData() {
        super.initData()
        getData()
    }

    /**
     * Null until the view model first emits, and still null if onConnectError arrives first.
     */
    private var mPositionList: List<WantPositions>? = null

    fun getData() {
        // The observer is bound to this fragment's lifecycle, and each emission rebuilds the tabs
        // from the new list.
        mViewModel.getWantPositions().observe(this) {
            dismissLoading()
            mPositionList = it
            initTab()
        }
    }

    /**
     * Builds tabs from the last list held, which may be none at all.
     */
    override fun onConnectError() {
        dismissLoading()
        initTab()
    }

    override fun onConnectTimeOut(msg: String) {
    }

    private fun initTab() {
        array.clear()
        array.add("附近")
        array.add("天天领工资")
        fragments.clear()
        fragments.add(nearbyFragment)
        fragments.add(salaryFragment)
        // One extra tab per wanted position
        mPositionList.apply{
            this.isNullOrEmpty().no {
                // Each position appends its name as a title and a JobFragment whose arguments hold
                // the position id under "job_id". For example, two positions give four tabs, with
                // the positions at indexes 2 and 3.
                for (index in 0 until mPositionList!!.size) {
                    array.add(mPositionList!![index].name)

                    val mFragment = JobFragment()
                    val bundle = Bundle()
                    bundle.putInt("job_id", mPositionList!![index].id)
                    mFragment.arguments = bundle
                    fragments.add(mFragment)
                }
            }
        }


        // Only the first call wires the views; later calls reuse the same navigator and adapter.
        if (commonNavigator == null) {
            commonNavigator = CommonNavigator(activity)

            commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return array.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonTitle = ScaleTransitionPagerTitleView(context)
                    commonTitle.normalColor = ContextCompat.getColor(activity!!, R.color.c_959BA7)
                    commonTitle.selectedColor = ContextCompat.getColor(activity!!, R.color.black)
                    commonTitle.text = array[index]
                    commonTitle.textSize = 20f
                    // Tapping a title moves the pager to that title's index.
                    commonTitle.setOnClickListener {
                        val mJobFragment = requireView().findViewById<ViewPager>(R.id.job_interactive)
                        mJobFragment.currentItem = index
                    }
                    return commonTitle
                }


                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(1.6f)
                    // With zero height the line shows nothing, so the selected tab is marked only
                    // by its title colours.
                    indicator.lineHeight = 0f
                    return indicator
                }
            }
            val mJobIndicator = requireView().findViewById<MagicIndicator>(R.id.job_indicator)
            mJobIndicator.navigator = commonNavigator
            val mJobFragment = requireView().findViewById<ViewPager>(R.id.job_interactive)
            // Set once from the page count at creation, so two positions give a limit of 4.
            mJobFragment.offscreenPageLimit = fragments.size
            mJobFragment.adapter = CommPageAdapter(childFragmentManager, fragments)
            // Binding forwards the pager's scroll and selection changes to the indicator so the
            // strip follows swipes.
            ViewPagerHelper.bind(requireView().findViewById(R.id.job_indicator), requireView().findViewById(R.id.job_interactive))

        }else{
            // Makes the navigator read the rebuilt titles list again.
            commonNavigator?.adapter?.notifyDataSetChanged() // 刷新指示器
            val mJobFragment = requireView().findViewById<ViewPager>(R.id.job_interactive)
            (mJobFragment.adapter as CommPageAdapter).setFragments(fragments)// 更新ViewPager的数据源
            mJobFragment.currentItem = 0 // 设置当前显示的页面
            // The indicator is told about page 0 directly so the highlighted title matches the
            // reset pager.
            requireView().findViewById<MagicIndicator>(R.id.job_indicator).onPageSelected(0)
            // Sent only on rebuilds after the first, so pages listening on the event bus can
            // reload their data.
            EventBus.getDefault().post(RefreshEvent("refresh_data"))
        }

    }
}
