/*
 * Shows the user's certificates as a paged list on top of BaseListMVActivity, which supplies the
 * paging fields mPage and mPageSize and the observer mListObserver. initView builds the
 * RecyclerView and adapter and then starts the first load through getListData. Each loaded page
 * reaches getListDataSuccess, which either replaces or extends the adapter's list. Tapping a
 * certificate image opens it full screen, and tapping the row opens the detail screen by route.
 */
package com.telneria.module_training.maue.ui.certificate

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.certemplate.CertificateModel
import com.telneria.module_training.maue.action.viewmodel.TrainCertificateViewModel
import com.telneria.module_training.maue.ui.adapter.CertificateAdapter
import com.telneria.module_training.util.cusview.bigImage.BigImageShowActivity
import com.telneria.module_training.util.data.faseclick.FastClick
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 证书列表
 */
class MyCertificateListActivity : BaseListMVActivity<CertificateModel>() {

    /**
     * Created on first access without synchronization, so it should only be read from the main
     * thread.
     */
    private val mViewModel: TrainCertificateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TrainCertificateViewModel>()
    }
    /**
     * Stays null if the layout has no common_recycler, and then getListDataSuccess silently drops
     * results because of the safe calls.
     */
    var certificateAdapter: CertificateAdapter? = null

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun setTitle(): String {
        return resources.getString(R.string.training_main_tab_4)
    }

    override fun getListData() {
        // Requests page mPage of size mPageSize, and results go to the inherited mListObserver for
        // as long as this activity's lifecycle allows.
        mViewModel.getCertificateList(mPage, mPageSize).observe(this, mListObserver)
    }

    override fun getLayoutId(): Int {
        return R.layout.train_activity_certificate_list
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.common_recycler)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            certificateAdapter = CertificateAdapter(mActivity)
            recyclerView.adapter = certificateAdapter
            // Only clicks on the iv_certificate child react, and they pass that item's
            // backgroundPic as "url" along with its id.
            certificateAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_certificate) {
                    if (FastClick.check(recyclerView)) {
                        val bundle = Bundle()
                        bundle.putString("url", certificateAdapter!!.data[position].backgroundPic)
                        bundle.putInt("id", certificateAdapter!!.data[position].id)
                        startActivity(Intent(this, BigImageShowActivity::class.java).putExtras(bundle))
                    }
                }
            }
            certificateAdapter?.setOnItemClickListener { adapter, view, position ->
                if (FastClick.check(recyclerView)) {
                    // The path must match the route registered for the detail screen, which
                    // receives the certificate id under "id".
                    ARouter.getInstance().build("/module_training/ui/certificate/CertificateDetailActivity")
                        .withInt("id", certificateAdapter!!.data[position].id)
                        .navigation()
                }
            }
            recyclerView.setHasFixedSize(true)
        }

        // Runs outside the null check, so the first request is made even when no list view was
        // found.
        getListData()
    }

    /**
     * Left empty because initView already does all of the list setup.
     */
    override fun initRecyclerView() {

    }

    override fun getListDataSuccess(dataList: List<CertificateModel>, isLoadMore: Boolean) {
        // A true isLoadMore appends the new page, and false replaces the whole list, for example
        // on a first load or a refresh.
        if (isLoadMore) {
            certificateAdapter?.addData(dataList)
        } else {
            certificateAdapter?.setList(dataList)
        }
    }
}
