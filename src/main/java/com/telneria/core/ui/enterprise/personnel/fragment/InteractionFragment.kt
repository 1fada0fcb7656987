/*
 * Shows one tab of interaction records as a pull-to-refresh list. The tab index comes from the
 * INTERACTION_INDEX argument and is also the status sent to MeViewModel.getRecruiterByStatus.
 * initView reads that index, registers with EventBus and wires the list and the refresh layout.
 * The first onResume starts an auto-refresh, whose listener calls getData, and the LiveData
 * observer then fills the adapter or switches the MultiStateView to its empty state. Tapping a row
 * opens the resume details route, and onDestroy undoes the EventBus registration.
 */
package com.telneria.core.ui.enterprise.personnel.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.data.generateMap
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.ui.enterprise.personnel.adapter.InteractionAdapter
import com.telneria.core.utils.ToastUtils
import com.telneria.core.utils.listener.ConnectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.fragment_interaction.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class InteractionFragment : BaseVMFragment(), ConnectListener {

    /**
     * Koin supplies this view model, and getViewModel hands the same instance to the base class.
     */
    private val mViewModel: MeViewModel by viewModel()
    /**
     * Tab index read in initView; getData loads only for 0 through 3, so any other value never
     * requests data.
     */
    private var page: Int? = 0
    /**
     * Gates onResume: it is set true when a refresh starts and cleared once data arrives, so a
     * later resume refreshes again.
     */
    private var mIsLoadData = false
    override fun getLayoutRes() = R.layout.fragment_interaction
    override fun getViewModel() = mViewModel
    private val adapter: InteractionAdapter? = InteractionAdapter()

    override fun onBundle(bundle: Bundle) {
    }

    override fun initView() {
        // A missing key yields 0, the first tab.
        page = arguments?.getInt(INTERACTION_INDEX)
        adapter?.setPage(page!!)

        // EventBus throws if the same subscriber registers twice, so a repeated initView must
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        rv_interaction.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv_interaction.adapter = adapter
        // Each load replaces the whole list, so only pull-to-refresh is used.
        srl_interaction.setEnableLoadMore(false)
        srl_interaction.setOnRefreshListener { getData() }
        adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val interaction = adapter.getItem(position) as Interaction
            // positionId is optional; when set it is sent as "position_id" along with "id",
            // otherwise only "id" is passed.
            if (interaction.positionId != null){
                ARouter.getInstance().build("/ui/activity/ResumeDetailsActivity")
                    .withLong("position_id", interaction.positionId!!)
                    .withLong("id", interaction.id)
                    .navigation()
            }else{
                ARouter.getInstance().build("/ui/activity/ResumeDetailsActivity")
                    .withLong("id", interaction.id)
                    .navigation()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (!mIsLoadData) {
            // autoRefresh fires the refresh listener set in initView, which runs getData.
            srl_interaction.autoRefresh()
            mIsLoadData = true
        }
    }

    private fun getData(){
        // The tab index maps one to one to the status, for example tab 2 requests status 2.
        when(page){
            0 -> getRecruiterByStatus(0)
            1 -> getRecruiterByStatus(1)
            2 -> getRecruiterByStatus(2)
            3 -> getRecruiterByStatus(3)
        }
    }

    private fun getRecruiterByStatus(status: Int){
        // Each call creates a new LiveData and observes it with this fragment as owner, so every
        // refresh adds another observer.
        mViewModel.getRecruiterByStatus(generateMap("status", status))
            .observe(this, Observer {
                srl_interaction.finishRefresh()
                // A null or empty result shows the empty state and leaves the adapter's earlier
                // items in place.
                if (it.isNullOrEmpty()){
                    interaction_status_view.viewState = MultiStateView.ViewState.EMPTY
                }else{
                    interaction_status_view.viewState = MultiStateView.ViewState.CONTENT
                    // The cast assumes the view model delivers Interaction items.
                    adapter?.setNewInstance(it as MutableList<Interaction>)
                    adapter?.notifyDataSetChanged()
                }
                mIsLoadData = false
            })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
            // Only the tab with index 1 reacts to a RefreshEvent; other tabs ignore it.
            if (page == 1){
                srl_interaction.autoRefresh()
            }
    }

    /**
     * Lets a host reload this tab by calling getData directly, without the refresh animation.
     */
    fun notifyRefreshData(){
        getData()
    }

    /**
     * Both connection callbacks stop the refresh and load-more indicators and show the same
     * centered network error toast.
     */
    override fun onConnectError() {
        srl_interaction.finishRefresh()
        srl_interaction.finishLoadMore()
        ToastUtils.showCenterToast("网络异常")
    }

    override fun onConnectTimeOut(msg: String?) {
        srl_interaction.finishRefresh()
        srl_interaction.finishLoadMore()
        ToastUtils.showCenterToast("网络异常")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        const val INTERACTION_INDEX = "Interaction_Index"
    }
}
