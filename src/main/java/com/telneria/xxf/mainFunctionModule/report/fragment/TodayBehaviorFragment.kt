/*
 * Shows a report screen of one day's follow-up activity: a four-column summary grid built from the
 * one or two report beans passed as arguments, and a list of follow-up records loaded through
 * ReportPresenter. The beans also yield followIds, and those ids, the selected screen label and
 * the sort mode are sent to the presenter whenever any of them changes. The response comes back in
 * onDataSuccessed under mRefreshTag and is shown by setData. The subordinates checkbox rebuilds
 * the ids and the summary, the sort header cycles three sort modes, the screen header opens a
 * single-choice dialog, and tapping a record opens its detail page unless it is flagged deleted.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.ListSortDialog
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.listener.OnListSortDialogListener
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsFragment
import com.telneria.xxf.mainFunctionModule.report.adapter.ReportDailyWeeklyMonthlySummaryAdapter
import com.telneria.xxf.mainFunctionModule.report.adapter.TodayBehaviorAdapter
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportReportWorkAutoBean
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.TodayBehaviorDeraction
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.NoPullRecycleView

class TodayBehaviorFragment : BaseFunctionFragment(), BaseQuickAdapter.OnItemChildClickListener {
    companion object {
        /**
         * Packs both beans (either may be null) and the toolbar title into the arguments Bundle
         * under the same keys that initView reads back.
         */
        fun newInstance(title: String,
                        bean: ReportAppReportReportReportWorkAutoBean?,
                        beanTwo: ReportAppReportReportReportWorkAutoBean?):TodayBehaviorFragment {
            val fragment = TodayBehaviorFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            bundle.putSerializable("BEAN_TWO", beanTwo)
            bundle.putString("NAME", title)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var bean: ReportAppReportReportReportWorkAutoBean? = null
    private var beanTwo: ReportAppReportReportReportWorkAutoBean? = null
    private var mReportPresenter = ReportPresenter()
    private var isIncludingSubordinates = false
    /**
     * Tag sent with each list request; onDataSuccessed handles a response only when it carries
     * this same tag.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mReportDailyWeeklyMonthlySummaryAdapter = ReportDailyWeeklyMonthlySummaryAdapter()
    private var mTodayBehaviorAdapter: TodayBehaviorAdapter? = null
    private var sortDialogList = arrayListOf<ListSortDialogItem>()
    private var mScreenType = ""
    private var mTitle = ""
    private var mSortType = 0 //0 默认，1 从小到大，2 从大到小
    /**
     * Ids derived from the two beans; while this list is empty, upListData sends no request at
     * all.
     */
    private var followIds = arrayListOf<String>()
    /**
     * Root of the adapter's empty layout, looked up in initEventListener; if it is not found it
     * stays null and every visibility call on it does nothing.
     */
    private var llEmptyRoot: View? = null
    private val mtTodayBehaviorDeraction = TodayBehaviorDeraction()

    override fun initPresenter() {
        addPresenter(mReportPresenter)
    }

    override fun getContentLayoutId() = R.layout.crm_fragment_today_behavior

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrong-typed argument becomes null through the safe cast instead of
        // throwing.
        bean = this.arguments?.getSerializable("BEAN") as? ReportAppReportReportReportWorkAutoBean
        beanTwo = this.arguments?.getSerializable("BEAN_TWO") as? ReportAppReportReportReportWorkAutoBean
        mTitle = this.arguments?.getString("NAME") ?: ""
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager =
                GridLayoutManager(context, 4)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).adapter =
                mReportDailyWeeklyMonthlySummaryAdapter


        mTodayBehaviorAdapter = TodayBehaviorAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_view).layoutManager =
                LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_view).adapter = mTodayBehaviorAdapter
        // The empty layout is attached here, and initEventListener later reads ll_empty_root out
        // of it, so this must run before that lookup.
        mTodayBehaviorAdapter?.setEmptyView(R.layout.crm_common_function_empty_layout,
            requireView().findViewById<RecyclerView>(R.id.rv_view))
        requireView().findViewById<RecyclerView>(R.id.rv_view)
                .addItemDecoration(mtTodayBehaviorDeraction)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Entries are appended to whatever the list already holds, and the same list object is
        // later handed to the dialog.
        sortDialogList.addAll(CRMDataUtils.getTodayBehaviorDialogList())

        mScreenType = "全部"

        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(mTitle)
        requireView().findViewById<TextView>(R.id.tv_title_sort_filter_sort).text = "创建时间"
        requireView().findViewById<TextView>(R.id.tv_title_sort_filter_screen).text = mScreenType

        // Summary and ids start from the unchecked state, matching the initial
        // isIncludingSubordinates value of false.
        switchSummaryView()
        getFollowIds(false)
    }

    override fun initEventListener() {
        setClickListeners(
                R.id.crm_btn_back,
                R.id.cl_title_sort_filter_sort,
                R.id.cl_title_sort_filter_screen
        )

        mTodayBehaviorAdapter?.setOnItemChildClickListener(this)
        llEmptyRoot = mTodayBehaviorAdapter?.emptyView?.findViewById(R.id.ll_empty_root)

        requireView().findViewById<CheckBox>(R.id.cb_including_subordinates)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    isIncludingSubordinates = isChecked
                    getFollowIds(isChecked)
                    upListData()
                    switchSummaryView()
                }
    }

    private fun switchSummaryView() {
        // Both beans go in a fixed order, with 0 and false as fixed arguments and the current
        // subordinates flag last.
        mReportDailyWeeklyMonthlySummaryAdapter.setNewData(CRMDataUtils.getReportDailyWeeklyMonthlySummaryList(arrayListOf(bean, beanTwo),
                0, false, isIncludingSubordinates))
    }

    override fun initAnimationEndData() {
        upListData()
    }

    private fun upListData() {
        // With no ids, no request is sent and only the empty layout is made visible; the adapter
        // keeps whatever rows it already had.
        if (followIds.isEmpty()){
            llEmptyRoot?.visibility = View.VISIBLE
        }else{
            // Only sort mode 1 sends true, so modes 0 and 2 both send false to the presenter.
            mReportPresenter.getAppFollowRecordGetPageList(mRefreshTag, followIds,
                CRMDataUtils.getTodayBehaviorDialogListString(mScreenType), mSortType == 1)
        }
    }

    private fun setData(data: Any?) {
        // Scrolls back to the top so a newly sorted or filtered list starts at its first row.
        requireView().findViewById<RecyclerView?>(R.id.rv_view)?.scrollToPosition(0)
        // Anything other than an AppFollowRecordGetPageListItem.Bean, including null, yields a
        // null list.
        val list = (data as? AppFollowRecordGetPageListItem.Bean)?.data
        // Tells the item decoration whether the list is empty before the adapter receives the new
        // rows.
        mtTodayBehaviorDeraction.setEmptyItemType(list.isNullOrEmpty())
        mTodayBehaviorAdapter?.setNewData(list)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 转换排序方式
     */
    private fun switchSortType() {
        // Cycles 0 to 1, 1 to 2 and 2 back to 0; any other value also falls back to 0.
        mSortType = when (mSortType) { //0 默认，1 从小到大，2 从大到小
            0 -> {
                1
            }
            1 -> {
                2
            }
            else -> {
                0
            }
        }

        // Swaps the arrow icon to match the new mode, then reloads with it.
        when (mSortType) {
            0 -> {
                requireView().findViewById<ImageView>(R.id.iv_title_sort_filter_screen_arrow)
                        .setBackgroundResource(R.mipmap.crm_currency_icon_u34)
            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv_title_sort_filter_screen_arrow)
                        .setBackgroundResource(R.mipmap.crm_currency_icon_ascendingorder)
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_title_sort_filter_screen_arrow)
                        .setBackgroundResource(R.mipmap.crm_currency_icon_descendingorder)
            }
            else -> {}
        }

        upListData()
    }

    private fun getFollowIds(isIncludeSubFlag: Boolean) {
        // Clearing first means each toggle replaces the ids instead of accumulating them.
        followIds.clear()
        // Same bean order as the summary, with the subordinates flag passed through and 1 as a
        // fixed argument.
        followIds.addAll(
            CRMDataUtils.getReportDailyFollowIds(
                arrayListOf(bean, beanTwo),
                isIncludeSubFlag, 1
            )
        )
    }

    override fun onClick(view: View?, viewId: Int) {
        when (viewId) {
            R.id.cl_title_sort_filter_sort -> {
                switchSortType()
            }
            R.id.cl_title_sort_filter_screen -> {
                showListSortDialog(sortDialogList)
            }
        }
    }

    /**
     * 设置筛选
     */
    private var mListSortDialog: ListSortDialog? = null
    private fun showListSortDialog(mData: ArrayList<ListSortDialogItem>) {
        // The dialog is built once and kept; later opens only push mData into it through
        // upDataList before showing it.
        if (mListSortDialog == null) {
            mListSortDialog = ListSortDialog.newInstance(context)?.onListDataListener(context,
                mData, object :
                    OnListSortDialogListener {
                    override fun onItemClick(position: Int) {
                        // Single choice: every item is deselected, then only the tapped one is
                        // selected and its title becomes the new screen filter.
                        sortDialogList.forEach {
                            it.setSelect(false)
                        }
                        // ArrayList.get throws if position is outside the list.
                        sortDialogList.get(position).setSelect(true)
                        mScreenType = sortDialogList.get(position).title
                        requireView().findViewById<TextView>(R.id.tv_title_sort_filter_screen).text = mScreenType
                        upListData()
                    }

                })
        } else {
            mListSortDialog?.upDataList(mData)
        }
        // If ListSortDialog.newInstance returned null, mListSortDialog stays null and nothing is
        // shown.
        mListSortDialog?.showDialog()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.ll_root -> {
                // A record flagged deleted only shows a toast and never opens its detail page.
                if (mTodayBehaviorAdapter?.data?.get(position)?.isDelFlag() == true){
                    ToastUtil.show(getString(R.string.crm_name_content_deleted))
                    return
                }
                // A missing record id becomes 0 and is passed as "0", while a missing business id
                // or type becomes an empty string.
                start(
                    FollowUpRecordDetailsFragment.newInstance(
                        mId = (mTodayBehaviorAdapter?.data?.get(
                            position
                        )?.getId() ?: 0).toString(),
                        moduleId = mTodayBehaviorAdapter?.data?.get(position)?.businessId ?: "",
                        moduleType = mTodayBehaviorAdapter?.data?.get(position)?.getBusinessType() ?: ""
                    )
                )
            }
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        when (tag) {
            // Responses with any other tag are ignored.
            mRefreshTag -> {
                setData(data)
            }
        }
    }
}
