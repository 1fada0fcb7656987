/*
 * Shows a paged, sortable list of positions that can be recommended, and opens a job detail screen
 * or a recommendation history screen on tap. Refresh resets the page to 1 and load-more increments
 * it. Both then call getData, which asks the view model for ten items using the current sort flag
 * and page. The first page replaces the adapter contents or shows the empty state, and later pages
 * are appended. Every request reads the shared sort flag and page counter, so toggling the sort
 * simply starts a new refresh from page one.
 */
package com.telneria.core.ui.job.activity.me

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import com.telneria.core.ext.no
import com.telneria.core.model.job.RecommendPosition
import com.telneria.core.ui.job.adapter.RecommendPrizeAdapter
import com.telneria.core.utils.StatusBarUtil
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendPrizeActivity : BaseVMActivity() {

    private val mViewModel: JobMeViewModel by viewModel()

    /**
     * Sort flag sent with every query: 1 while the high-prize label is active, 0 otherwise. Only
     * that label's click changes it.
     */
    private var isHighToLowByBonusSort = 0

    /**
     * One-based page number. onRefresh sets it to 1, onLoadMore raises it before requesting, and
     * getData lowers it again when a later page comes back empty.
     */
    var page = 1

    var mAdapter = RecommendPrizeAdapter(ArrayList())

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_prize
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_recommend).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        findViewById<RecyclerView>(R.id.rv_recommend).adapter = mAdapter
        StatusBarUtil.addStatusBarView(findViewById<LinearLayout>(R.id.ll_bar), R.color.transparent)
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(this, R.color.black))
        StatusBarUtil.StatusBarLightModeNew(this)

        findViewById<SmartRefreshLayout>(R.id.srl_recommend).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                getData()

            }
        })
        // autoRefresh fires onRefresh, which loads the first page when the screen opens.
        findViewById<SmartRefreshLayout>(R.id.srl_recommend).autoRefresh()
        // Each tap flips the flag between 0 and 1 and recolors the label, so green marks the
        // active sort; for example, 0 becomes 1 and the label turns green.
        findViewById<TextView>(R.id.tv_hight_prize).setOnClickListener {
            if (isHighToLowByBonusSort == 1) {
                isHighToLowByBonusSort = 0
                findViewById<TextView>(R.id.tv_hight_prize).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.c_34363B
                    )
                )
            } else {
                isHighToLowByBonusSort = 1
                findViewById<TextView>(R.id.tv_hight_prize).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.tab_indicator_green_color
                    )
                )
            }
            // Refreshing resets page to 1, so the list is rebuilt in the new order instead of
            // appending rows sorted the other way.
            findViewById<SmartRefreshLayout>(R.id.srl_recommend).autoRefresh()
        }
        // Each tapped item needs a positionId, which is converted to Long and sent with type 1 to
        // the detail route.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/ui/activity/JobDetailActivity")
                .withInt("type", 1)
                .withLong("id", mAdapter.getItem(position).positionId!!.toLong())
                .navigation()
        }
        findViewById<TextView>(R.id.tv_my_recommend).setOnClickListener {
            ARouter.getInstance().build("/ui/activity/MyRecommendHistory")
                .navigation()
        }
    }

    private fun getData() {
        // Each call observes the result for the current flag and page, with the page size fixed at
        // 10.
        mViewModel.queryRecommendPosition(isHighToLowByBonusSort, page, 10).observe(this) {
            // page is read when the result arrives, so the branch follows the page value at that
            // moment.
            if (page == 1) {
                findViewById<SmartRefreshLayout>(R.id.srl_recommend).finishRefresh()
                // 无数据时显示空页面，否则替换列表数据
                val ext = if (it.isNullOrEmpty()) {
                    findViewById<MultiStateView>(R.id.recommend_multiple_view).setViewState(MultiStateView.ViewState.EMPTY)
                    Success(Unit)
                } else {
                    OtherWise
                }
                // Success only carries Unit, so the empty case needs nothing more here; only
                // OtherWise fills the list.
                when (ext) {
                    is Success -> ext.data
                    OtherWise -> {
                        findViewById<MultiStateView>(R.id.recommend_multiple_view).setViewState(MultiStateView.ViewState.CONTENT)
                        // The whole result becomes the adapter's data, and notifyDataSetChanged
                        // redraws every row.
                        mAdapter.setNewInstance(it as MutableList<RecommendPosition>?)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                // The load-more spinner is stopped whether or not data came back.
                findViewById<SmartRefreshLayout>(R.id.srl_recommend).finishLoadMore()
                // An empty later page only stops the load-more spinner; nothing is appended and
                // page is stepped back.
                if (it.isNullOrEmpty()) page--
                it.isNullOrEmpty().no {
                    // A non-empty page is added after the existing rows. For example, page 3
                    // returning 10 items keeps page at 3, so the next load-more asks for page 4.
                    mAdapter.addData(it)
                }
            }
        }
    }

    override fun setTitle(): String {
        return "推荐有奖"
    }

    /**
     * Hands the same view model instance to the base class.
     */
    override fun getViewModel(): BaseViewModel = mViewModel

}
