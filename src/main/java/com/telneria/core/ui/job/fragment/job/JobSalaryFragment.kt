/*
 * Shows a paged list of job positions loaded through the view model. Pull-to-refresh resets the
 * page counter, and load-more advances it before getData runs. Tapping a row opens a detail route
 * only for items whose status is 0. Applying makes sure a "sid,serveId" pair is cached in
 * JobDetailActivity.mSidMap for the position, then fetches a chat ticket and starts a chat
 * activity loaded by class name. An EventBus "refresh_data" event restarts the refresh, with
 * registration in initView and unregistration in onDestroy.
 */
package com.telneria.core.ui.job.fragment.job

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import com.telneria.core.ext.no
import com.telneria.core.model.job.ApplyPosition
import com.telneria.core.model.job.JobPosition
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.ui.job.activity.job.JobDetailActivity
import com.telneria.core.ui.job.adapter.MainJobAdapter
import com.telneria.core.utils.ToastUtils
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_interactive.*
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException

class JobSalaryFragment : BaseVMFragment(), MainJobAdapter.onClickApplyListener {

    private val mViewModel by viewModel<JobPositionViewModel>()
    val mAdapter: MainJobAdapter = MainJobAdapter(ArrayList())

    /**
     * Shared by the refresh listener and the result observer; the observer reads it when a result
     * arrives, so the refresh-or-append branch follows the current value, not the value at request
     * time.
     */
    var page = 1

    override fun getLayoutRes(): Int {
        return R.layout.fragment_interactive
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun initView() {

        // Registration is skipped when the view is recreated and released by the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        mAdapter.setClickApplyListener(this)

        rv_interactive.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        rv_interactive.adapter = mAdapter

        srl_interactive.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }
        })

        // Triggers onRefresh, so the first load also goes through the listener with page set to 1.
        srl_interactive.autoRefresh()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.getItem(position).status == 0) {
                // The id is force-unwrapped, so an item with a null id throws here instead of
                // navigating.
                ARouter.getInstance().build("/ui/activity/JobDetailActivity").withLong("id", mAdapter.getItem(position).id!!).navigation()
            } else {
                ToastUtils.showCenterToast("该职位已经停止招聘")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        when (event.tag) {
            "refresh_data" -> {
                //刷新数据
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_interactive)?.autoRefresh()
            }
        }
    }

    private fun getData() {
        // Each call observes whatever LiveData getEachDayGainMoneyPosition returns, with this
        // fragment as lifecycle owner.
        mViewModel.getEachDayGainMoneyPosition("1", page).observe(this, Observer {
            when (page) {
                1 -> {
                    srl_interactive.finishRefresh()
                    // On page 1, an empty or null result only switches to the EMPTY state and
                    // leaves the adapter's old rows in place. A non-empty result switches to
                    // CONTENT and replaces the whole list.
                    val ext = if (it.isNullOrEmpty()) {
                        status_view.setViewState(MultiStateView.ViewState.EMPTY)
                        Success(Unit)
                    } else
                        OtherWise
                    when (ext) {
                        is Success -> ext.data
                        OtherWise -> {
                            status_view.setViewState(MultiStateView.ViewState.CONTENT)
                            mAdapter.setNewInstance(it as MutableList<JobPosition>)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
                else -> {
                    // For example, if page 3 comes back empty, page returns to 2, and the next
                    // load-more asks for page 3 again.
                    srl_interactive.finishLoadMore()
                    // An empty later page appends nothing, and page is stepped back.
                    if (it.isNullOrEmpty()) page--
                    it.isNullOrEmpty() no {
                        mAdapter.addData(it)
                    }
                }
            }
        })
    }

    override fun clickApplyListener(id: Long?) {
        // An absent or empty cache entry for this id triggers the apply request first; an existing
        // entry goes straight to fetching the chat ticket.
        if (TextUtils.isEmpty(JobDetailActivity.mSidMap[id])){
            mViewModel.applyPosition(id).observe(this, object : Observer<RecruitBaseModel<ApplyPosition>> {
                override fun onChanged(model: RecruitBaseModel<ApplyPosition>?) {
                    // Caching needs code 200 and both sid and serveId to be non-empty. The pair is
                    // joined with a comma because startToImActivity splits on it and reads index 0
                    // and 1. Any other outcome only shows the server message, if there is one.
                    if (model!!.code == 200 && !TextUtils.isEmpty(model!!.data?.sid)
                        && !TextUtils.isEmpty(model!!.data?.serveId)){
                        //保存sid
                        JobDetailActivity.mSidMap[id!!] = "${model!!.data?.sid},${model!!.data?.serveId}"

                        //二次交互
                        createUserIdByTicket(id)
                    }else{
                        if (!TextUtils.isEmpty(model?.msg)){
                            ToastUtils.showCenterToast(model?.msg)
                        }
                    }
                }
            })
        }else{
            createUserIdByTicket(id)
        }
    }

    private fun createUserIdByTicket(id: Long?) {
        val params = HashMap<String, String>()
        params.put("toChannel", "xkf")
        val url: String = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket?toChannel=xkf"
        OkHttpUtils.getInstance().getDataAsyn(url, TrainingSettings.Account.token, object : OkHttpUtils.NetCall {
            override fun success(call: Call?, response: Response?) {
                try {
                    // A null body, malformed JSON, or data that is not a String throws here. The
                    // catch only prints it, so no toast appears and no activity starts.
                    val model = GsonUtils.fromJson<BaseDataModel>(response?.body()!!.string(), object : TypeToken<BaseDataModel>() {}.type) as BaseDataModel
                    if (model.code == 200) {
                        // Stored globally and read back in startToImActivity as the ticket extra,
                        // so this must be set before that call.
                        TrainingSettings.Account.userChatTicket = model.data as String
                        startToImActivity(id)
                    } else {
                        if (!TextUtils.isEmpty(model.msg)) {
                            ToastUtils.showCenterToast(model.msg)
                        } else {
                            ToastUtils.showCenterToast("请求失败")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failed(call: Call?, e: IOException?) {

            }

        })
    }

    private fun startToImActivity(l:Long?){
        val intent = Intent()
        // Throws ClassNotFoundException if that class is not in the app, and nothing here catches
        // it.
        val cls = Class.forName("com.telneria.customer.CustomerHrmActivity")
        intent.setClass(requireContext(), cls)
        var env = 4 //设置环境 1-dev 2-test 3-beta 4-pro
        // For example, "Beta" gives 3; any value not listed keeps the default 4.
        when (HttpConfig.getAppProduct()) {
            "Online" -> env = 4
            "Beta" -> env = 3
            "Test" -> env = 2
            "Dev" -> env = 1
        }
        intent.putExtra("env", env)
        intent.putExtra("ticket", TrainingSettings.Account.userChatTicket) //设置token
        // With a cached "abc,xyz", clientId is "abc" and serverId is "xyz". With no entry, both
        // are null and are still put into the intent.
        val clientId: String? = JobDetailActivity.mSidMap[l]?.split(",")?.get(0)
        val serverId: String? = JobDetailActivity.mSidMap[l]?.split(",")?.get(1)
        intent.putExtra("clientId", clientId)
        intent.putExtra("serverId", serverId)
        intent.putExtra("servername", TrainingSettings.Account.userName)
        intent.putExtra("serveravatar", TrainingSettings.Account.avatar)
        intent.putExtra("companyId", TrainingSettings.Account.companyId)
        intent.putExtra("token", TrainingSettings.Account.token)
        intent.putExtra("userPhone", TrainingSettings.Account.phone)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded register in initView, so a later event no longer reaches this
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

}
