/*
 * A certificate list screen built on BaseListMVActivity. Its title comes from the certificate
 * string resource. initView calls getListData, which observes the user-sex list LiveData from
 * JobMeViewModel with this activity as lifecycle owner, and getViewModel hands the same view model
 * to the base class.
 */
package com.telneria.core.plugin.demo

import androidx.lifecycle.Observer
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.activity.BaseListMVActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.plugin.demo.adapter.CertificateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class TestListActivity : BaseListMVActivity() {

    override fun setTitle(): String {
        return resources.getString(R.string.certificate)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initRecyclerView() {
    }

    var certificateAdapter: CertificateAdapter? = null

    override fun getListData() {
        mViewModel.getUserSexList().observe(this, Observer { result ->

        })

    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Koin injects this view model lazily, so it is created on first access from either
     * getViewModel or getListData.
     */
    private val mViewModel: JobMeViewModel by viewModel()

    override fun initView() {
        getListData()
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
    }
}
