/*
 * Shows a list of InteractiveData for a category index taken from the fragment arguments, loading
 * it lazily the first time the fragment resumes. initView binds the recycler view to the adapter
 * and sets up item clicks. The first onResume installs the refresh listener and calls autoRefresh,
 * which reaches getData. getData observes the view model's result, ends the refresh and switches
 * the status view between empty and content. Tapping an item with status 0 opens the job detail
 * route with its id, and any other status only shows a toast.
 */
package com.telneria.core.ui.job.fragment.me

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.job.InteractiveData
import com.telneria.core.ui.job.adapter.InteractiveAdapter
import com.telneria.core.utils.ToastUtils
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class InteractiveFragment : BaseVMFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_interactive
    }

    private var index:Int? = 0

    private var mAdapter = InteractiveAdapter(ArrayList())


    private val mViewModel by viewModel<JobMeViewModel>()
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    companion object {
        const val INTERACTIVE_INDEX = "Interactive_Index"
    }

    /**
     * Makes onResume install the listener and start the first load only once per fragment
     * instance.
     */
    private var mIsLoadData = false


    override fun initView() {
        // Only pull-to-refresh is used, so the list is always one page of results.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_interactive).setEnableLoadMore(false)

        // Stays null when the fragment has no arguments, and is 0 when the bundle lacks the key.
        index = arguments?.getInt(INTERACTIVE_INDEX)
        with(view!!.findViewById<RecyclerView>(R.id.rv_interactive)) {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getItem(position).status == 0) {
                ARouter.getInstance().build("/ui/activity/JobDetailActivity")
                    .withLong("id", mAdapter.getItem(position).id)
                    .navigation()
            } else {
                ToastUtils.showCenterToast("该职位已经停止招聘")
            }
        }
    }

    //懒加载
    override fun onResume() {
        super.onResume()
        if (!mIsLoadData) {
            // The listener must be set before autoRefresh so that the refresh it starts actually
            // calls getData.
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_interactive).setOnRefreshListener { getData() }
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_interactive).autoRefresh()
            mIsLoadData = true
        }
    }

    private fun getData() {
        // Every refresh calls observe again on whatever LiveData the view model returns, with this
        // fragment as the lifecycle owner.
        mViewModel.getPositionByCategory(index).observe(this, Observer {
            // Called before the emptiness check so the refresh indicator stops in both outcomes.
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_interactive).finishRefresh()
            if (it.isNullOrEmpty()) {
                // On a null or empty result, the adapter keeps whatever items it already had and
                // only the state view changes.
                view!!.findViewById<MultiStateView>(R.id.status_view).setViewState(MultiStateView.ViewState.EMPTY)
                return@Observer
            }
            view!!.findViewById<MultiStateView>(R.id.status_view).setViewState(MultiStateView.ViewState.CONTENT)
            mAdapter.setNewInstance(it as MutableList<InteractiveData>)
        })
    }


    override fun onBundle(bundle: Bundle) {

    }
}
