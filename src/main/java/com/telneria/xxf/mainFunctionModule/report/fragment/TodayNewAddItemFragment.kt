/*
 * Shows one list of records created today for the type given by its "INTO" argument, and it is
 * filled when the parent calls upListData. upListData sends the follow IDs to ReportPresenter
 * under mRefreshTag. The reply comes back through onDataSuccessed, which turns it into list items
 * with the converter chosen by intoType and hands them to the adapter. Tapping a row opens the
 * matching details page through the parent TodayNewAddFragment. The empty view reached through
 * llEmptyRoot is shown both when there are no IDs and after each load.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportPresenter
import com.telneria.xxf.mainFunctionModule.search.adapter.CommonSearchListAdapter
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem
import com.telneria.xxf.mainFunctionModule.search.listener.OnCommonSearchListAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

/**
 *文 件 名:  TodayNewAddItemFragment
 */
class TodayNewAddItemFragment : BaseFunctionFragment(), OnCommonSearchListAdapterListener {

    /**
     * Added to the base fragment in initPresenter; its replies are picked out by request tag in
     * onDataSuccessed.
     */
    private var mReportPresenter = ReportPresenter()
    /**
     * Takes this fragment as its listener, so row taps arrive in onAdapterItemClick.
     */
    private var mCommonSearchListAdapter = CommonSearchListAdapter(this)
    /**
     * Found inside the adapter's empty view. Until initEventListener sets it, it stays null and
     * each visibility change is skipped.
     */
    private var llEmptyRoot: View? = null
    /**
     * Sent with each request and checked in onDataSuccessed, so replies carrying any other tag are
     * ignored.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    /**
     * Selects both the request type and the list converter, and defaults to 1 when the argument is
     * missing.
     */
    private var intoType = 1


    override fun initPresenter() {
        addPresenter(mReportPresenter)
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_today_new_add_item

    override fun isSpaceStatusHeight(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        intoType = arguments?.getInt("INTO", 1) ?: 1

        requireView().findViewById<RecyclerView>(R.id.rv_view).layoutManager = LinearLayoutManager(context)
        // The empty view must be set here before initEventListener looks up llEmptyRoot inside it.
        mCommonSearchListAdapter.setEmptyView(R.layout.crm_common_function_empty_layout, requireView().findViewById(R.id.rv_view))
        requireView().findViewById<RecyclerView>(R.id.rv_view).adapter = mCommonSearchListAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        llEmptyRoot = mCommonSearchListAdapter.emptyView?.findViewById(R.id.ll_empty_root)
    }

    /**
     * With no IDs, no request is made and the empty view is shown, while any list already in the
     * adapter stays as it was.
     */
    fun upListData(followIds : ArrayList<String>) {
        if (followIds.isEmpty()) {
            llEmptyRoot?.visibility = View.VISIBLE
            return
        }
        mReportPresenter.getTodayNewAddItem(mRefreshTag, intoType, followIds)
    }

    /**
     * 显示数据
     */
    private fun refreshData(result: Any?) {
        mCommonSearchListAdapter.setNewData(getAdapterList(result))
        // The empty view is set visible after every load, whatever the size of the new list.
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 根据模块的list类型返回相应的list
     */
    private fun getAdapterList(result: Any?): ArrayList<CommonSearchListItem.Bean> {
        // Types 1 to 7 each map to their own converter, and any other value gives an empty list. A
        // result that is not an ArrayList reaches the converter as null.
        return when (intoType) {
            //线索
            1 -> {
                CRMDataUtils.searchClueListData(result as? ArrayList<*>, intoType, null)
            }
            //客户
            2 -> {
                CRMDataUtils.searchCustomerListData(result as? ArrayList<*>, intoType, null)
            }
            //合作伙伴
            3 -> {
                CRMDataUtils.searchPartnerListData(result as? ArrayList<*>, intoType, null)
            }
            //资讯
            4 -> {
                CRMDataUtils.searchInformationListData(result as? ArrayList<*>, intoType)
            }
            //线索记录
            5 -> {
                CRMDataUtils.searchCluesCluesRecordListData(result as? ArrayList<*>, intoType)
            }
            //线索池
            6 -> {
                CRMDataUtils.searchCluePoolListData(result as? ArrayList<*>, intoType)
            }
            //联系人
            7 -> {
                CRMDataUtils.searchContactsListData(result as? ArrayList<*>, intoType, null)
            }
            else -> {
                arrayListOf()
            }

        }
    }

    /**
     * 打开详情页
     */
    override fun onAdapterItemClick(view: View?, position: Int, bean: CommonSearchListItem.Bean?) {
        hideKeyboard()
        // A null bean gives a null id, which toString turns into the text "null" in the details
        // request.
        val id = bean?.id
        val fragment: Fragment?
        when (intoType) {
            //线索
            1 -> {
                // Only types 1 to 3 open a page, and only when the parent is a
                // TodayNewAddFragment, whose start shows the details. For any other parent or
                // type, the tap only hides the keyboard.
                fragment = if (parentFragment is TodayNewAddFragment) {
                    parentFragment
                } else {
                    null
                }
                (fragment as? TodayNewAddFragment)?.start((ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = id.toString()))))
            }
            //客户
            2 -> {
                fragment = if (parentFragment is TodayNewAddFragment) {
                    parentFragment
                } else {
                    null
                }
                (fragment as? TodayNewAddFragment)?.start((CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id.toString()))))
            }
            //合作伙伴
            3 -> {
                fragment = if (parentFragment is TodayNewAddFragment) {
                    parentFragment
                } else {
                    null
                }
                (fragment as? TodayNewAddFragment)?.start((PartnerDetailsFragment.newInstance(PartnerDetailsInstanceBean(id = id.toString()))))
            }
            else -> {
            }
        }
    }

    override fun onAdapterItemBookPhoneClick(view: View, position: Int, bean: CommonSearchListItem.Bean?, phoneNumber: String?, callPhoneNumber: String?) {
    }

    override fun onTeamSelectItemClick(bean: CommonSearchListItem.Bean?, customerTeamList: ArrayList<String>) {
    }


    /**
     * Left empty, so this fragment shows no loading dialog of its own.
     */
    override fun showLoadingDialog() {
    }

    override fun onClick(view: View?, id: Int) {
    }

    override fun onDataSuccessed(requestTag: String?, result: Any?) {
        // Replies under other tags are dropped. The list scrolls to the top before the new data
        // replaces the old.
        if (requestTag == mRefreshTag) {
            requireView().findViewById<RecyclerView>(R.id.rv_view).scrollToPosition(0)
            refreshData(result)
        }
    }

    companion object {
        /**
         * intoType is stored under "INTO", the key that initView reads back.
         */
        fun newInstance(intoType: Int): TodayNewAddItemFragment {
            val args = Bundle()
            val fragment = TodayNewAddItemFragment()
            args.putInt("INTO", intoType)
            fragment.arguments = args
            return fragment
        }
    }
}
