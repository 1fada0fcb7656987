/*
 * Lets the user pick a manager from a searchable list and returns that choice to the calling
 * activity. startRequest asks the view model for the list of the cached user's company. The
 * adapter is built over mViewModel.mListData, so it shows whatever the view model stores there.
 * Search text goes to the adapter's filter, and tapping an item puts its name, position and photo
 * in the result intent. The loading, content and error hooks switch the status view's state.
 */
package com.telneria.archives.confirm.activity

import android.app.Activity
import android.text.Editable
import androidx.lifecycle.Observer

import com.telneria.archives.confirm.adapter.AttendanceManagerAdapter
import com.telneria.archives.confirm.bean.ManagerBean
import com.telneria.archives.confirm.viewmodel.AttendanceViewModel
import com.telneria.attendance.R
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.approval.views.PowerfulEditText
import com.kennyc.view.MultiStateView

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAdministratorsActivity : BaseVMActivity(), PowerfulEditText.TextListener{
    
    override fun getLayoutId(): Int = R.layout.activity_attendance_manager
    private var mManagerAdapter: AttendanceManagerAdapter? = null
    override fun setTitle(): String = "选择管理员"
    override fun getViewModel(): BaseViewModel? = mViewModel

    private val mViewModel: AttendanceViewModel by viewModel()

    override fun startRequest() {
        getManagerList()
    }

    override fun initView() {
        // The loading, content and error hooks use safe calls on this view, so they do nothing
        // until this line has run.
        mLayoutStatusView = findViewById(R.id.mMultipleStatusView)
        findViewById<PowerfulEditText>(R.id.search_edit).addTextListener(this)

        initRecyclerView()
    }

    private fun initRecyclerView(){
        mManagerAdapter = AttendanceManagerAdapter(
            this,
            mViewModel.mListData,
            findViewById(R.id.recycler_manager)
        )

        // The activity's own intent carries the result, so the extras are added to the intent that
        // started this screen.
        mManagerAdapter?.typeContent?.onClick { viewHolder ->
            viewHolder.binding.item?.run {
                intent.putExtra("employeeName", employeeName)
                intent.putExtra("positionName", positionName)
                intent.putExtra("appPhoto", appPhoto)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

        mManagerAdapter?.initRecyclerView()
    }

    override fun handleError() {
        mLayoutStatusView?.viewState = MultiStateView.ViewState.ERROR
    }

    override fun showLoading() {
        mLayoutStatusView?.viewState = MultiStateView.ViewState.LOADING
    }

    override fun dismissLoading() {
        mLayoutStatusView?.viewState = MultiStateView.ViewState.CONTENT
    }

    private fun getManagerList(){
        val companyCode = ApplicationCache.getUserCenterInfo().companyCode

        mViewModel.getManagerList(companyCode).observe(this, Observer<ManagerBean> {
        })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // When s is null, toString() gives the text "null", and the filter receives that text.
        mManagerAdapter?.filter?.filter(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
