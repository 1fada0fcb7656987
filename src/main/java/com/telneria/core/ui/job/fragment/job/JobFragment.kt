/*
 * Shows a paged list of job positions for the category id in the fragment arguments, and opens a
 * chat screen when the user applies to one. Pull-to-refresh sets page to 1 and load-more
 * increments it; both call getData, which observes the view model's LiveData and either replaces
 * or extends the adapter's list. Applying checks JobDetailActivity.mSidMap for a cached
 * "sid,serveId" string, calls applyPosition and caches the pair when none is found, and then
 * createUserIdByTicket fetches a chat ticket. The ticket, the cached ids and the
 * TrainingSettings.Account fields are passed to CustomerHrmActivity, which is launched by class
 * name.
 */
package com.telneria.core.ui.job.fragment.job

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.job.JobPosition
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.R
import com.telneria.core.ui.job.activity.job.JobDetailActivity
import com.telneria.core.ui.job.adapter.MainJobAdapter
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.ToastUtils
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_interactive.*

import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter's apply listener, so each row's apply action lands in clickApplyListener
 * below.
 */
class JobFragment : BaseVMFragment(), MainJobAdapter.onClickApplyListener {

    companion object {
        /**
         * Argument key for the category id that getData passes to getCategoryPosition.
         */
        const val JOB_ID = "job_id"
    }

    /**
     * Set after the first onResume, so the automatic refresh runs only once per fragment instance.
     */
    var loadData = false
    /**
     * One-based page index shared by refresh, load-more and getData; it is rolled back when a
     * later page comes back empty.
     */
    private var page = 1

    private val mViewModel: JobPositionViewModel by viewModel()
    private val mAdapter = MainJobAdapter(ArrayList())

    override fun getLayoutRes() = R.layout.fragment_interactive

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView() {
        mAdapter.setClickApplyListener(this)

        rv_interactive.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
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

        // Only positions with status 0 open the detail screen by route path; any other status
        // shows a toast that recruiting has stopped.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.getItem(position)!!.status == 0) {
                ARouter.getInstance()
                    .build("/ui/activity/JobDetailActivity")
                    .withLong("id", mAdapter.getItem(position)!!.id!!)
                    .navigation()

                return@setOnItemClickListener
            }

            ToastUtils.showCenterToast("该职位已经停止招聘")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loadData) {
            // autoRefresh fires the onRefresh callback set in initView, which resets page to 1 and
            // loads the first page.
            srl_interactive.autoRefresh()
            loadData = true
        }
    }

    fun getData() {
        // Requests 10 items per page for the current page value; the observer's branch depends on
        // page as it stands when the result arrives.
        mViewModel.getCategoryPosition(arguments?.getInt(JOB_ID), page, 10).observe(this, Observer {
            // The first page replaces the list, or shows the empty state when nothing comes back,
            // and ends the refresh animation.
            if (page == 1) {
                srl_interactive.finishRefresh()

                if (it == null || it.isEmpty()) {
                    status_view.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    status_view.setViewState(MultiStateView.ViewState.CONTENT)

                    mAdapter.setNewInstance(it as MutableList<JobPosition>?)
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                if (it != null && !it.isEmpty()) {
                    mAdapter.addData(it)
                } else {
                    // Undoes the increment from onLoadMore, so after page 2, an empty page 3
                    // leaves page at 2 and the next load-more asks for 3 again.
                    page--
                }

                srl_interactive.finishLoadMore()
            }
        })
    }

    /**
     * Fetches a chat ticket and, if the server returns code 200, launches the chat activity for
     * the position whose ids are cached under id.
     */
    private fun createUserIdByTicket(id: Long?) {
        val map = HashMap<String, String>()
        map.put("toChannel", "xkf")
        // The channel is sent as a query parameter on the GET URL.
        val apiUrl =
            HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket" + "?toChannel=" + "xkf"
        LogUtil.e("xx", "createUserIdByTicket: $apiUrl")

        // Runs a GET call with the account token; failed covers only IO errors, so server-side
        // errors arrive in success and are judged by the body's code.
        OkHttpUtils.getInstance().getDataAsyn(apiUrl,
            TrainingSettings.Account.token, object : OkHttpUtils.NetCall {
                override fun failed(call: Call?, e: IOException?) {
                    ToastUtils.showCenterToast("请求失败")
                }

                override fun success(call: Call?, response: Response?) {
                    //获取原始调用服务的数据
                    val ret: ResponseBody? = response?.body()
                    // Parsing sits inside the try, so a null or malformed body is handled by
                    // its catch.
                    // Only exceptions thrown inside this block, such as the cast of data.data to
                    // String, are caught, and they are only printed.
                    try {
                        val data = GsonUtils.fromJson<Any>(
                            ret!!.string(),
                            object : TypeToken<BaseDataModel>() {}.type
                        ) as BaseDataModel
                        if (data.code == 200) {
                            // Stores the ticket in the account settings before it is read back
                            // into the intent.
                            TrainingSettings.Account.userChatTicket =
                                data.data as String

                            val intent = Intent()
                            val clazz = Class.forName("com.telneria.customer.CustomerHrmActivity")
                            intent.setClass(requireContext(), clazz)
                            // Maps the build product to a number: Dev 1, Test 2, Beta 3, Online 4,
                            // and any other value also 4.
                            intent.putExtra(
                                "env", when (HttpConfig.getAppProduct()) {
                                    "Dev" -> 1
                                    "Test" -> 2
                                    "Beta" -> 3
                                    "Online" -> 4
                                    else -> 4
                                }
                            )
                            intent.putExtra("ticket", TrainingSettings.Account.userChatTicket)
                            // Cached values look like "sid,serveId", so "abc,xyz" gives clientId
                            // "abc" here and serverId "xyz" below.
                            intent.putExtra(
                                "clientId",
                                JobDetailActivity.mSidMap[id]?.split(",")?.get(0)
                            )
                            intent.putExtra(
                                "serverId",
                                JobDetailActivity.mSidMap[id]?.split(",")?.get(1)
                            )
                            intent.putExtra("servername", TrainingSettings.Account.userName)
                            intent.putExtra("serveravatar", TrainingSettings.Account.avatar)
                            intent.putExtra("companyId", TrainingSettings.Account.companyId)
                            intent.putExtra("userPhone", TrainingSettings.Account.phone)
                            intent.putExtra("token", TrainingSettings.Account.token)
                            intent.putExtra("userPhone", TrainingSettings.Account.phone)
                            startActivity(intent)
                        } else {
                            if (!TextUtils.isEmpty(data.msg)) {
                                ToastUtils.showCenterToast(data.msg)
                            } else {
                                ToastUtils.showCenterToast("请求失败")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

    }

    override fun clickApplyListener(id: Long?) {
        // A cached id pair skips the apply request and goes straight to fetching the ticket.
        if (TextUtils.isEmpty(JobDetailActivity.mSidMap[id])) {
            mViewModel.applyPosition(id).observe(this, {
                // Both ids must be non-empty before they are cached, since createUserIdByTicket
                // splits the joined string on the comma.
                if (it.code == 200 && !TextUtils.isEmpty(it.data?.sid) && !TextUtils.isEmpty(it.data?.serveId)) {
                    val mid = id
                    JobDetailActivity.mSidMap[mid!!] = it.data?.sid + "," + it.data?.serveId
                    createUserIdByTicket(id)
                } else {
                    // Other failures show the server message, or nothing when it is empty.
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showCenterToast(it.msg)
                    }
                }
            })
        } else {
            createUserIdByTicket(id)
        }
    }

    /**
     * Arguments are read directly in getData, so nothing is taken from the bundle here.
     */
    override fun onBundle(bundle: Bundle) {
    }
}
