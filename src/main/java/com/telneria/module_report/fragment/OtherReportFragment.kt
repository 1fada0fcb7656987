/*
 * Shows a list of report items backed by a Koin-provided ReportViewModel. initView first has the
 * view model fill mListData through addData, then hands that list and the layout's RecyclerView to
 * ReportListAdapter. newInstance stores the given position under the "pos" argument key.
 */
package com.telneria.module_report.fragment

import android.os.Bundle
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.module_report.R
import com.telneria.module_report.adapter.ReportListAdapter
import com.telneria.module_report.viewmodel.ReportViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtherReportFragment : BaseVMFragment() {

    private val mViewModel by viewModel<ReportViewModel>()

    override fun onBundle(bundle: Bundle) {
    }

    companion object {
        fun newInstance(pos : Int): OtherReportFragment {
            // The let block returns the fragment, so args holds the configured fragment rather
            // than the Bundle.
            val args = Bundle().let {
                val fragment  = OtherReportFragment()
                it.putInt("pos",pos)
                fragment.arguments = it
                fragment
            }
            return args
        }
    }

    override fun getLayoutRes() =R.layout.report_fragment_other_report

    override fun getViewModel() = mViewModel

    override fun initView() {
        mViewModel.addData()
        initRecycler()
    }

    private fun initRecycler() {
        // The adapter attaches itself to the RecyclerView
        ReportListAdapter(mViewModel.mListData, requireView().findViewById(R.id.recyclerView_report))
    }
}
