/*
 * Searches candidates by name within a filter handed in by the caller and lists the matches.
 * Pressing the keyboard's search action starts the refresh layout's refresh, and its listener
 * calls getData with the typed text. getData sends the filter fields, mCategory and the name to
 * the view model, then shows the answer as rows or as the empty state. Tapping a row opens the
 * resume details screen for that entry.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.FilterInputParamModel
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.ui.enterprise.personnel.adapter.InteractionAdapter
import com.telneria.core.utils.StatusBarUtil
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_recruit_search.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecruitSearchActivity : BaseVMActivity() {

    /**
     * Filter criteria set from the intent. When this is null, getData sends no request.
     */
    @JvmField
    var mModel: FilterInputParamModel? = null

    /**
     * Passed unchanged as the category of every query, and stays 0 when the intent carries none.
     */
    @JvmField
    var mCategory: Int = 0

    private val mViewModel by viewModel<MeViewModel>()

    private val adapter = InteractionAdapter()

    override fun getLayoutId(): Int = R.layout.activity_recruit_search

    override fun initView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_recruit_search.layoutManager = layoutManager
        rv_recruit_search.adapter = adapter

        StatusBarUtil.addStatusBarView(ll_bar, R.color.white)
        ll_bar.setBackgroundColor(ContextCompat.getColor(this,R.color.white))
        StatusBarUtil.StatusBarLightModeNew(this)
        tvTitle.setTextColor(ContextCompat.getColor(this,R.color.black))

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Other editor actions are ignored. Going through autoRefresh shows the refresh
                // animation and runs the listener below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    srl_recruit_search.autoRefresh()
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false
            }

        })

        // Only pull-to-refresh is enabled, so each search replaces the whole list instead of
        // adding a page.
        srl_recruit_search.setEnableLoadMore(false)
        srl_recruit_search.setOnRefreshListener {
            getData(et_search.text.toString())
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Interaction
            // positionId is a mutable property, so it cannot be smart-cast after the null check,
            // hence the !!. Without a position, only the entry id is sent.
            if (item.positionId != null) {
                ARouter.getInstance().build("/ui/activity/ResumeDetailsActivity")
                        .withLong("position_id", item.positionId!!)
                        .withLong("id", item.id)
                        .navigation()

            } else {
                ARouter.getInstance().build("/ui/activity/ResumeDetailsActivity")
                        .withLong("id", item.id)
                        .navigation()
            }
        }
    }

    private fun getData(name: String) {
        mModel?.let {
            mViewModel.bossGetCondition(positionIds = it.positionIds, ageMin = it.startAge
                    , ageMax = it.endAge, category = mCategory
                    , educationMax = it.endEducation, educationMin = it.startEducation
                    , gender = it.gender, name = name, salaryExpect = it.salaryExpect
                    , startworkExperience = it.startworkExperience, endworkExperience = it.endworkExperience)
                    .observe(this, Observer {

                        // Every response finishes the refresh; only a 200 response updates the list.
                        srl_recruit_search.finishRefresh()
                        if (it.code == 200) {
                            // An empty result switches to the empty view but leaves the previous
                            // rows in the adapter. A non-200 code changes neither the view state
                            // nor the rows.
                            if(it.rows.isEmpty()){
                                search_status_view.viewState = MultiStateView.ViewState.EMPTY
                            }else{
                                search_status_view.viewState = MultiStateView.ViewState.CONTENT
                                adapter.setNewInstance(it.rows as MutableList<Interaction>)
                            }
                        }


                    })


        }
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    /** A request that fails (no answer, an error status) reaches no observer: its refresh ends here. */
    override fun handleError() {
        // False marks the refresh as failed, unlike the success path in getData.
        srl_recruit_search.finishRefresh(false)
    }

    override fun setTitle() = "搜索"
}
