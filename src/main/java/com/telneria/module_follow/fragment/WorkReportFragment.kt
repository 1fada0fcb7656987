/*
 * Shows one report card. newInstance stores a ReportDateModel in the arguments under "reportData",
 * and onBundle reads it back into report. initView then binds that report to the layout and lists
 * its template contents in a RecyclerView through LastAdapter. The view model is shared with the
 * host activity. initView relies on report having been set by onBundle; while report is null it
 * leaves the view untouched.
 */
package com.telneria.module_follow.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_follow.BR
import com.telneria.module_follow.R
import com.telneria.module_follow.databinding.ReportItemBinding
import com.telneria.module_follow.model.ReportDateModel
import com.telneria.module_follow.model.TemplateContent
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

open class WorkReportFragment : BaseDataBindVMFragment<ReportItemBinding>() {

    companion object {
        fun newInstance(report: ReportDateModel): WorkReportFragment {
            return WorkReportFragment().apply {
                arguments = bundleOf("reportData" to report)
            }
        }
    }

    private val mViewModel: MyShelfPageViewModel by activityViewModels()

    var report: ReportDateModel? = null

    override fun getLayoutRes(): Int = R.layout.report_item
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun onBundle(bundle: Bundle) {
        // Reads from arguments rather than the bundle parameter; a missing or non-ReportDateModel
        // value leaves report null.
        report = arguments?.getParcelable("reportData") as? ReportDateModel
    }

    override fun initView() {
        report?.let { mReport ->
            mDataBind.item = mReport
            // A null templateContentList becomes an empty list, so the !! below cannot throw.
            val initData =
                (if (mReport.templateContentList == null) arrayListOf() else mReport.templateContentList)!!
            // Each TemplateContent row uses the card content layout, bound through BR.item. With 5
            // entries only indices 0 to 2 are shown, while a list of 4 or fewer is shown in full.
            val itemType =
                Type<TemplateContent>(R.layout.report_child_item_card_content)
            // Longer lists are cut down to the first three entries
            val lastAdapter =
                if (initData.size > 4)  LastAdapter(initData.subList(0, 3), BR.item).map(TemplateContent::class.java, itemType)
                else LastAdapter(initData, BR.item).map(TemplateContent::class.java, itemType)

            // The LinearLayoutManager gives a vertical list, and into attaches the adapter to this
            // RecyclerView.
            requireView().findViewById<RecyclerView>(R.id.rv_report_list)!!.apply {
                layoutManager = LinearLayoutManager(context)
                lastAdapter.into(this)
            }
        }

    }
}
