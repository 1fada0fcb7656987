/*
 * Lists the employee's face history records in a pull-to-refresh list and opens a record when its
 * row is tapped. The extra TO_FACEHISTORY selects the mode: 0 means history vouchers, and any
 * other value means review progress. The mode sets the toolbar title and the screen a tap opens.
 * Rows come only from getData. It posts the cached employee and company codes and swaps the
 * adapter data when the reply code is 200.
 */
package com.telneria.hrm.ui.main.home.kaoqin.archives.review

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.archives.adapter.FaceHistoryAdapter
import com.telneria.approval.bean.FaceHistory
import com.telneria.attendance.ActivityLauncher
import com.telneria.attendance.R
import com.telneria.attendance.base.LibBaseActivity
import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxMapBuild
import com.telneria.commonHrm.network.rx.RxUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FaceHistoryActivity : LibBaseActivity() {

    /**
     * Stays null when the activity has no intent, because beforeInitData reads it through intent?.
     */
    var from: Int? = 0

    lateinit var mAdapter: FaceHistoryAdapter

    override fun getLayoutId() = R.layout.common_recycler_layout

    override fun beforeInitData() {
        super.beforeInitData()
        from = intent?.getIntExtra(TO_FACEHISTORY, 0)
    }

    override fun configToolBar(mBack: LinearLayout?, mToolbar: Toolbar?, title: TextView?) {
        // A null mode is titled like a non-zero mode ("审核进度", review progress); only 0 gets
        // "历史凭证", history vouchers.
        if (from == null){
            title?.text = "审核进度"
            return
        }
        if (from!=0){
            title?.text = "审核进度"
            return
        }
        title?.text = "历史凭证"

    }

    override fun initData(savedInstanceState: Bundle?, data: Intent?) {
        // Starts with no data; rows are supplied later by setNewData in getData.
        mAdapter = FaceHistoryAdapter(null, from)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run {
            autoRefresh()
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
            // This listener is the only caller of getData, so the list loads only through a
            // refresh, including the autoRefresh above.
            setOnRefreshListener { getData() }
        }
        findViewById<RecyclerView>(R.id.common_recycler).run {
            layoutManager = LinearLayoutManager(this@FaceHistoryActivity)
            adapter = mAdapter
        }
        mAdapter.run {
            // Taps do nothing when from is null. Mode 0 opens the detail screen and passes the
            // mode, and any other value opens the state screen.
            setOnItemClickListener { adapter, _, position ->
                from?.let {
                    if (it == 0) {
                        ActivityLauncher.viewFaceHistoryDetailActivity(
                            this@FaceHistoryActivity, it,
                            adapter.getItem(position) as FaceHistory.FaceHistoryData
                        )
                    } else {
                        ActivityLauncher.viewFaceStateActivity(
                            this@FaceHistoryActivity,
                            adapter.getItem(position) as FaceHistory.FaceHistoryData
                        )
                    }
                }
            }
        }
    }

    private fun getData() {
        // Both codes come from ApplicationCache.getUserCenterInfo(), which is called once per
        // field; the name passed to buildRequestBody matches the endpoint constant used below.
        val body = RxMapBuild.created()
            .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
            .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
            .buildRequestBody("queryEmployeeHistorical")
        RetrofitClient.getInstance().postAsync(
            FaceHistory::class.java, AttendanceHttpConfig.queryEmployeeHistorical,
            body
        )
            .subscribe(RxUtils.getDefaultSubscriber(object : RxCallBack<FaceHistory>() {
                override fun onSucessed(model: FaceHistory?) {
                    // The reply can arrive after the activity is destroyed; returning here avoids
                    // touching its views.
                    if (isDestroyed) {
                        return
                    }
                    // Stops the refresh indicator whatever the reply code, so a non-200 reply
                    // still ends the spinner.
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                    model?.let {
                        // Only code 200 replaces the rows; any other code or a null model keeps
                        // the current list.
                        if (it.code == 200) {
                            mAdapter.setNewData(it.data)
                        }
                    }
                }

                // On failure only the indicator is stopped; the rows shown stay as they were.
                override fun onFailed(e: ResultExceptionUtils.ResponseThrowable?) {
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                }
            }))
    }

    companion object {
        /**
         * Key for the int mode that beforeInitData reads with a default of 0.
         */
        const val TO_FACEHISTORY: String = "to_facehistory"
        const val FACEHISTORY_DATA: String = "facehistory_data"
    }
}
