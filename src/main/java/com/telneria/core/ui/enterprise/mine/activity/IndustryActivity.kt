/*
 * Shows the industry category tree as a vertical list. It paints the top bar white and sets up the
 * status bar through StatusBarUtil, then observes the tree from MeViewModel.
 */
package com.telneria.core.ui.enterprise.mine.activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.ui.job.adapter.IndustryAdapter
import com.telneria.core.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_industry.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class IndustryActivity : BaseVMActivity() {

    private val mViewModel: MeViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_industry
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun setTitle(): String = ""

    override fun initView() {
        ll_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)

        rv_industry.layoutManager = LinearLayoutManager(this)
        // Each emission builds a new IndustryAdapter and swaps it in, so the list shows the latest
        // tree rather than merging with the previous one.
        mViewModel.getPositionCategoryIndustryTreeList().observe(this, Observer {
            // The emitted value is cast to MutableList<PositionCategoryModel> before it reaches
            // the adapter.
            val industryAdapter = IndustryAdapter(it as MutableList<PositionCategoryModel>)
            rv_industry.adapter = industryAdapter
        })
    }

}
