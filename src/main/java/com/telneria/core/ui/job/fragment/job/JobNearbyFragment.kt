/*
 * Lists job positions near the device: a location fix arrives as a sticky EventBus LocationEvent,
 * its coordinates are stored, sent to updateAddress, and then used by pull-to-refresh to load
 * nearby positions. Location permission is requested through RxPermissions, and failures arrive as
 * RefreshEvent tags that switch between the permission error and location error views. Applying to
 * a position first makes sure a "sid,serveId" pair is cached in JobDetailActivity.mSidMap, then
 * fetches a chat ticket, then starts the IM activity with that pair and the account fields.
 * latitude and longitude are shared state that every refresh reuses, so they stay empty until the
 * first usable fix.
 */
package com.telneria.core.ui.job.fragment.job

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.event.LocationEvent
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings.Account
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.job.JobPosition
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.plugin.map.util.LocationUtils
import com.telneria.core.ui.job.activity.job.JobDetailActivity
import com.telneria.core.ui.job.adapter.MainJobAdapter
import com.telneria.core.utils.ToastUtils
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_job_nearby.*
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException

class JobNearbyFragment : BaseVMFragment(), MainJobAdapter.onClickApplyListener {

    private val mViewModel by viewModel<JobPositionViewModel>()
    private var page = 1
    /**
     * Kept as the strings carried by LocationEvent; they are overwritten only when an event has a
     * non-empty latitude.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Starts empty; getData replaces its whole list on each non-empty result.
     */
    private val mAdapter = MainJobAdapter(ArrayList())

    override fun getLayoutRes(): Int = R.layout.fragment_job_nearby

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun onBundle(bundle: Bundle) {

    }

    override fun initView() {
        // The guard avoids a second register call if initView runs again while the fragment is
        // still registered. Registering also delivers any pending sticky LocationEvent or
        // RefreshEvent at once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mAdapter.setClickApplyListener(this)
        rv_job.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv_job.adapter = mAdapter
        tv_open_permission.setOnClickListener {
            openPermission()
        }

        // Load-more is off, so every refresh reloads the full nearby list in one request.
        srl_job.setEnableLoadMore(false)
        srl_job.setOnRefreshListener {
            getData(latitude, longitude)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getItem(position).status == 0) {
                // A null id throws here instead of navigating without an id.
                ARouter.getInstance().build("/ui/activity/JobDetailActivity").withLong("id", mAdapter.getItem(position).id
                        ?: throw NullPointerException()).navigation()
            } else {
                ToastUtils.showCenterToast("该职位已经停止招聘")
            }
        }
        // Tapping the location error view starts a new location attempt, whose result comes back
        // through onMessageEvent or onRefreshEvent.
        tv_location_error.setOnClickListener {
            LocationUtils.getInstance(activity).startLocation()
        }
    }

    private fun openPermission() {
        // requestEachCombined emits one combined result, which is granted only when both location
        // permissions are granted. The progress dialog shown on grant is dismissed by
        // onMessageEvent or by a failure tag in onRefreshEvent.
        RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { permission ->
                    if (permission.granted) {
                        (activity as BaseVMActivity).showProgressDialog("正在定位...")
                        error_permission.visibility = View.GONE
                        LocationUtils.getInstance(activity).startLocation()
                    } else {
                        error_permission.visibility = View.VISIBLE
                    }
                }
    }

    /**
     * EventBus通知
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LocationEvent) {
        // Removing the sticky event stops it from being delivered again on a later register.
        EventBus.getDefault().removeStickyEvent(event)
        if (activity is BaseVMActivity) {
            (activity as BaseVMActivity).dissProgressDialog()
        }
        // An event with an empty latitude only dismisses the dialog, and the list keeps its old
        // coordinates.
        if (!TextUtils.isEmpty(event.location.latitude)) {
            location_error.visibility = View.GONE
            latitude = event.location.latitude.orEmpty()
            longitude = event.location.longitude.orEmpty()
            updateAddress(latitude, longitude)
            // autoRefresh fires the refresh listener, which calls getData with the coordinates
            // just stored.
            srl_job?.autoRefresh()
        }
    }

    private fun updateAddress(latitude: String?, longitude: String?) {
        mViewModel.updateAddress(longitude?.toDouble(), latitude?.toDouble()).observe(this, Observer {

        })
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // location_permission_fail shows the permission view. fine_location_fail hides it and
        // shows the location error view. refresh_data reloads with the stored coordinates, and any
        // other tag is ignored.
        when (event.tag) {
            "location_permission_fail" -> {
                if (activity is BaseVMActivity) {
                    (activity as BaseVMActivity).dissProgressDialog()
                }
                ToastUtils.showCenterToast("定位失败")
                error_permission.visibility = View.VISIBLE
            }
            "fine_location_fail" -> {
                if (activity is BaseVMActivity) {
                    (activity as BaseVMActivity).dissProgressDialog()
                }
                ToastUtils.showCenterToast("定位失败")
                error_permission.visibility = View.GONE
                location_error.visibility = View.VISIBLE
            }
            "refresh_data" -> {
                srl_job?.autoRefresh()
            }
        }
    }

    private fun getData(latitude: String, longitude: String) {
        // Each refresh adds a new observer tied to this fragment's lifecycle. finishRefresh stops
        // the spinner whatever the result.
        mViewModel.getNearbyPosition(latitude, longitude).observe(this, Observer { jobList ->
            srl_job.finishRefresh()
            // On a null or empty result only the EMPTY state is shown, and the adapter keeps its
            // previous items.
            if (jobList.isNullOrEmpty()) {
                job_status_view.viewState = MultiStateView.ViewState.EMPTY
            } else {
                job_status_view.viewState = MultiStateView.ViewState.CONTENT
                mAdapter.setNewInstance(jobList as MutableList<JobPosition>)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * 获取聊天票据并启动IM
     */
    private fun createUserIdByTicket(id: Long?) {
        val headerParams = hashMapOf<String, String>()
        headerParams["toChannel"] = "xkf"

        val url = "${HttpConfig.BASE_URL_API}api/hrm-recruitment/recruitment/common/user/createUserIdByTicket?toChannel=xkf"

        // A GET with the account token. The result is handled only in the success callback, and
        // failures show nothing.
        OkHttpUtils.getInstance().getDataAsyn(url, Account.token, object : OkHttpUtils.NetCall {
            override fun success(call: Call, response: Response?) {
                // A missing body throws here, outside the try block, so the catch below does not
                // cover it.
                val str = response?.body()?.string() ?: throw NullPointerException()
                val baseDataModel = GsonUtils.fromJson<Any>(str, object : TypeToken<BaseDataModel>() {}.type) as BaseDataModel
                try {
                    // On code 200 the data field is the chat ticket. It is stored in Account
                    // before the IM activity reads it, and a non-string data field is caught
                    // below.
                    if (baseDataModel.code == 200) {
                        Account.userChatTicket = baseDataModel.data as String
                        startToImActivity(id)
                    } else {
                        if (!TextUtils.isEmpty(baseDataModel.msg)) {
                            ToastUtils.showCenterToast(baseDataModel.msg)
                        } else {
                            ToastUtils.showCenterToast("请求失败")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failed(call: Call, e: IOException) {

            }
        })

    }

    override fun clickApplyListener(id: Long?) {
        // An existing mSidMap entry for this id skips the apply request. Otherwise the entry is
        // stored only when code is 200 and both sid and serveId are non-empty, joined with a
        // comma.
        if (TextUtils.isEmpty(JobDetailActivity.mSidMap[id])) {
            mViewModel.applyPosition(id).observe(this, Observer {
                if (it.code != null && it.code == 200 && (!TextUtils.isEmpty(it.data?.sid) && !TextUtils.isEmpty(it.data?.serveId))) {
                    JobDetailActivity.mSidMap[id!!] = it.data?.sid + "," + it.data?.serveId
                    createUserIdByTicket(id)
                } else {
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showCenterToast(it.msg)
                    }
                }
            })
        } else {
            createUserIdByTicket(id)
        }
    }

    private fun startToImActivity(l: Long?) {
        val intent = Intent()
        // The target activity is looked up by name at runtime, and Class.forName throws if that
        // class is not present.
        intent.setClass(requireContext(), Class.forName("com.telneria.customer.CustomerHrmActivity"))
        // The product name maps to an env code: Dev 1, Test 2, Beta 3, Online 4. Any other name
        // also gives 4.
        intent.putExtra("env", when (HttpConfig.getAppProduct()) {
            "Dev" -> 1
            "Test" -> 2
            "Beta" -> 3
            "Online" -> 4
            else -> 4
        })
        intent.putExtra("ticket", Account.userChatTicket)
        // The cached "sid,serveId" is split on the comma. For example, "a1,b2" gives clientId a1
        // and serverId b2, and a missing entry gives null for both.
        intent.putExtra("clientId", JobDetailActivity.mSidMap[l]?.split(",")?.get(0))
        intent.putExtra("serverId", JobDetailActivity.mSidMap[l]?.split(",")?.get(1))
        intent.putExtra("servername", Account.userName)
        intent.putExtra("serveravatar", Account.avatar)
        intent.putExtra("companyId", Account.companyId)
        intent.putExtra("userPhone", Account.phone)
        intent.putExtra("token", Account.token)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
