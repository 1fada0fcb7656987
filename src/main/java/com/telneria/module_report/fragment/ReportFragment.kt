/*
 * Builds the report home screen from ReportListViewModel, which is bound into the layout's item
 * variable. initView runs in a set order: header views are marked selected, the batch button is
 * wired to batchEdit, a five-column navigation grid is filled from mNavList, and a two-page
 * ViewPager is linked to the TabLayout. Only after the tabs exist does it style the first tab as
 * selected. It then attaches a listener that restyles tabs as the selection moves, using
 * changeTabTextView for both.
 */
package com.telneria.module_report.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telneria.common.AppContext
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.utils.ToastUtils
import com.telneria.module_report.BR
import com.telneria.module_report.R
import com.telneria.module_report.adapter.ReportPagerAdapter
import com.telneria.module_report.databinding.ReportChildItemNavTabBinding
import com.telneria.module_report.databinding.ReportFragmentReportBinding
import com.telneria.module_report.model.ReportNavModel
import com.telneria.module_report.model.ReportTabNameModel
import com.telneria.module_report.viewmodel.ReportListViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportFragment : BaseDataBindVMFragment<ReportFragmentReportBinding>() {

    private val mViewModel by viewModel<ReportListViewModel>()
    private val mTitleList= mutableListOf<ReportTabNameModel>()

    override fun onBundle(bundle: Bundle) {
    }

    override fun getLayoutRes()=R.layout.report_fragment_report

    override fun getViewModel() =mViewModel

    override fun initView() {
        mDataBind.item = mViewModel
        initUi()
        initListener()
        initNav()
        initViewPager()
        // Must follow initViewPager, since setupWithViewPager is what creates the tabs; called
        // earlier, getTabAt(0) would return null and the first tab would keep its default look.
        requireView().findViewById<TabLayout>(R.id.indicator_notice).getTabAt(0)?.let {
            changeTabTextView(it,true)
        }
        requireView().findViewById<TabLayout>(R.id.indicator_notice).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Selection changes restyle both tabs: the tab being left gets the 16sp style and the
            // new one the 18sp style, while reselecting leaves the style as is.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    changeTabTextView(it,false)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    changeTabTextView(it,true)
                }
            }

        })
    }

    private fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_batch).setOnClickListener {
            mViewModel.batchEdit()
        }
    }

    private fun initUi() {
        requireView().findViewById<LinearLayout>(R.id.ll_nav).setSelected(true)
        requireView().findViewById<LinearLayout>(R.id.ll_screen).setSelected(true)
        requireView().findViewById<TextView>(R.id.tv_screen).setSelected(true)
        requireView().findViewById<ImageView>(R.id.iv_screen).setSelected(true)
        requireView().findViewById<TextView>(R.id.tv_batch).setSelected(true)
    }

    private fun initViewPager() {
        // Cleared first so a repeated call does not append the two titles again.
        mTitleList.clear()
        mTitleList.add(ReportTabNameModel("他们汇报",0))
        mTitleList.add(ReportTabNameModel("我提交的",20))
        // The adapter is null when the fragment has no context, leaving the pager without pages.
        val adapter = context?.let { ReportPagerAdapter(childFragmentManager, 1,mTitleList, it) }
        requireView().findViewById<ViewPager>(R.id.approve_viewpager).adapter = adapter
        // The limit equals the page count, so with two titles both pages stay attached when the
        // user swipes between them.
        requireView().findViewById<ViewPager>(R.id.approve_viewpager).offscreenPageLimit = mTitleList.size
        requireView().findViewById<TabLayout>(R.id.indicator_notice).removeAllTabs()
        requireView().findViewById<TabLayout>(R.id.indicator_notice).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.approve_viewpager))
    }

    private fun initNav() {
        mViewModel.addData()
        val type= Type<ReportChildItemNavTabBinding>(R.layout.report_child_item_nav_tab).onClick {
            // The !! throws if the clicked row has no bound item.
            ToastUtils.shortToast(it.binding.item!!.name)
        }
        val adapter = LastAdapter(mViewModel.mNavList, BR.item).map<ReportNavModel>(type)
            adapter.into(requireView().findViewById<RecyclerView>(R.id.rv_nav).apply {
                // Five columns per row, so ten nav items fill two rows.
                this.layoutManager = GridLayoutManager(context, 5)
            })
    }

    fun changeTabTextView(tab: TabLayout.Tab, isBold: Boolean){
        // The custom view is inflated only on the first call for a tab; later calls reuse it and
        // only restyle its title.
        if (null == tab.customView){
            tab.setCustomView(R.layout.report_tab_layout_text)
        }
        var title = tab.customView?.findViewById<TextView>(R.id.tv_title);
        // The title text is copied from the tab, which setupWithViewPager filled from the
        // adapter's page titles.
        title?.text = tab.text
        if (isBold){
            title?.textSize = 18.0f
            title?.setTextColor(ContextCompat.getColor(AppContext, R.color.color_353739))
        }else{
            title?.textSize = 16.0f
            title?.setTextColor(ContextCompat.getColor(AppContext, R.color.color_B4B8BE))
        }
    }
}
