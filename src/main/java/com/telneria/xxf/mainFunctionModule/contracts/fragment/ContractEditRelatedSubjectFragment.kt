/*
 * Lets the user pick subjects from a list loaded by the presenter, with a search box, a selected
 * count and a toggleable panel of chosen names, and returns the choice as a fragment result. The
 * CONTENT argument is parsed into mList, the selected names. onDataSuccessed fills allList, and
 * upAdapterNewData marks each bean whose companyName is in mList. Adapter callbacks keep mList and
 * the beans' isSelect flags in step, and confirm rebuilds ids and names from those flags. When
 * code is "related_company_ids", each new selection replaces the earlier one.
 */
package com.telneria.xxf.mainFunctionModule.contracts.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.contracts.adapter.ContractEditRelatedSubjectAdapter
import com.telneria.xxf.mainFunctionModule.contracts.adapter.ContractEditRelatedSubjectDialogAdapter
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractEditRelatedSubjectBean
import com.telneria.xxf.mainFunctionModule.contracts.listener.OnContractEditRelatedSubjectDialogListener
import com.telneria.xxf.mainFunctionModule.contracts.listener.OnContractEditRelatedSubjectListener
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.EasyToolBar

/**
 * 合同关联对象: 我方签约主体、相对方
 */
class ContractEditRelatedSubjectFragment : BaseFunctionFragment(), OnContractEditRelatedSubjectListener, OnContractEditRelatedSubjectDialogListener {

    /**
     * Set true by any item click or panel delete; while true, leaving asks for confirmation first.
     */
    private var isChangeState = false
    /**
     * Tracks whether dialog_show_fl is visible; only showBottomView flips it.
     */
    private var isShowBottomView = false

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    /** 空视图中的跟布局  */
    private var llEmptyRoot: View? = null
    /**
     * Registered in initPresenter; its successful responses come back through onDataSuccessed.
     */
    private var mCurrencyPresenter = CurrencyPresenter()

    private var mOldContent = ""
    /**
     * Encoded prior selection from the CONTENT argument, parsed into mList by setData.
     */
    private var mContent = ""
    /**
     * Read from the NAME_S argument; it picks the presenter call, the parse and build format, and
     * single-choice mode.
     */
    private var code = ""
    private var customerId = ""

    private var searchEtString = ""

    /**
     * Holds company names, not ids, and beans are matched by name, so two beans with the same
     * companyName are selected or cleared together.
     */
    private var mList = arrayListOf<String>()
    private var mAdapter = ContractEditRelatedSubjectAdapter(this)
    private var mDialogAdapter = ContractEditRelatedSubjectDialogAdapter(this)
    /**
     * Passed to the search box filter as its length limit.
     */
    private var maxSearchLength = 100

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_contract_edit_related_subject
    }

    /**
     * Starts the load only after the entry animation; the list arrives later in onDataSuccessed.
     */
    override fun initAnimationEndData() {
        if ("related_company_ids" == code) {
            mCurrencyPresenter.findCompanyListByCustomerId(customerId)
        } else {
            mCurrencyPresenter.getEnterpriseSubjectList()
        }
    }

    /**
     * Full, unfiltered list from the last response; its isSelect flags are what onResultData
     * reads, so filtering never loses selections.
     */
    private var allList = arrayListOf<ContractEditRelatedSubjectBean.Bean>()
    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getString with a default also covers a null stored value, and the elvis covers
        // missing arguments.
        mContent = arguments?.getString("CONTENT", mContent) ?: mContent
        code = arguments?.getString("NAME_S", "")!!
        customerId = arguments?.getString("customerId", "")!!
        mTitle = arguments?.getString("CRM_TITLE", UIUtils.getString(R.string.crm_name_contracting_parties))
                ?: UIUtils.getString(R.string.crm_name_contracting_parties)
        mOldContent = mContent

        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).getTitleView().text = String.format(UIUtils.getString(R.string.crm_name_select_placeholder), mTitle)
        requireView().findViewById<RecyclerView>(R.id.view_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.view_rv).adapter = mAdapter
        // Shown by the adapter while it has no rows, e.g. before the response or when a search
        // matches nothing.
        mAdapter.setEmptyView(R.layout.crm_common_function_empty_layout, requireView().findViewById<RecyclerView>(R.id.view_rv))

        requireView().findViewById<RecyclerView>(R.id.dialog_view_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.dialog_view_rv).adapter = mDialogAdapter
        requireView().findViewById<TextView>(R.id.bottom_confirm_text).isSelected = true
    }

    override fun initData(savedInstanceState: Bundle?) {
        setData()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.bottom_confirm_text)
        setClickListeners(false, R.id.bottom_show_ll, R.id.dialog_show_fl, R.id.dialog_show_rv_fl)

        // Each edit is trimmed and re-filters the list at once, so "  Tel " searches for "Tel".
        RxViewUtils.textChanges(requireView().findViewById<ClearableEditText>(R.id.search_et)).subscribe {
            searchEtString = it.toString().trim()
            upDataAdapterSearchSelect()
        }

        llEmptyRoot = mAdapter.getEmptyView()?.findViewById<View>(R.id.ll_empty_root)?.apply {
            visibility = View.VISIBLE
        }
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById<ClearableEditText>(R.id.search_et), maxSearchLength, false, true)
    }

    /**
     * 初始化数据
     */
    private fun setData() {
        // With no prior content the count shows 0 and the list is filled later by setListData.
        if (mContent.isBlank()) {
            calculateTheSelectedQuantityToList()
            return
        }
        mList.clear()
        // The parsed names replace mList; allList is usually still empty here, so setListData
        // applies the flags again once data arrives.
        mList = CRMDataUtils.transCommaMap(code, mContent)

        calculateTheSelectedQuantityToList()
        upAdapterNewData()
    }

    /**
     * 显示已选中的数量
     */
    private fun calculateTheSelectedQuantityToList() {
        // Shows the size of mList, e.g. three names give "3".
        requireView().findViewById<TextView>(R.id.bottom_number_text).text = String.format(UIUtils.getString(R.string.crm_name_selected_number_colon), mList.size.toString())
    }

    private var mTitle = ""

    /**
     * Builds the result from allList's flags rather than mList; an empty mList returns three empty
     * strings. The result is always RESULT_OK and the page closes.
     */
    private fun onResultData() {
        hideKeyboard()
        var content = ""
        var idS = ""
        var nameS = ""
        if (mList.isNotEmpty()) {
            val listId = arrayListOf<String>()
            val listName = arrayListOf<String>()
            allList.forEach {
                // A bean with a null id or name drops just that field, so the id and name lists
                // can differ in length.
                if (it.isSelect == true) {
                    it.id?.let { id ->
                        listId.add(id)
                    }
                    it.companyName?.let { name ->
                        listName.add(name)
                    }
                }
            }

            idS = CRMDataUtils.mergeCommaStringList(listId)
            nameS = CRMDataUtils.mergeCommaStringList(listName)
            // Combines the comma-joined names and ids into one content string according to code.
            content = CRMDataUtils.translateSubjectContent(code, nameS, idS)
        }
        setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            putString("CONTENT", content)
            putString("ID_S", idS)
            putString("NAME_S", nameS)
        })
        pop()
    }

    /**
     *  设置每个item数据
     */
    private fun setListData(data: Any?) {
        // Any response that is not an ArrayList becomes an empty list, so the adapter shows its
        // empty view.
        allList = data as? ArrayList<ContractEditRelatedSubjectBean.Bean> ?: arrayListOf()
        upAdapterNewData()
    }

    /**
     * 刷新数据
     */
    private fun upAdapterNewData() {
        // Reapplies the selection by name, overwriting any flags the beans carried.
        allList.forEach {
            it.isSelect = mList.contains(it.companyName)
        }
        // Shows the whole list regardless of the current search text.
        mAdapter.setNewData(allList)
    }

    /**
     * Confirming closes the dialog and leaves without setting a result.
     */
    private fun showBackPressedDialog() {
        SimpleTwoButtonDialog.newInstance(activity).setNoTitle()
                .setContentText(getString(R.string.crm_name_content_will_be_lost_confirm_to_return))
                .setSureBtnListener(object : OnBtnConfirmListener {
                    override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                        dialog?.dismissDialog()
                        pop()
                    }
                }).showDialog()
    }

    /**
     * 从已选列表删除后取消对应项的选中状态
     */
    private fun upDataAdapterItemSelect(content: String?) {
        // Clears the flag on every bean with that name, then re-filters so the visible rows match.
        content?.let {
            allList.forEach { item ->
                if (item.companyName == content) {
                    item.isSelect = false
                }
            }
            upDataAdapterSearchSelect()
        }
    }

    /**
     * 搜索筛选数据
     */
    private fun upDataAdapterSearchSelect() {
        // Substring match is case-sensitive and beans with a null name never match, e.g. "Tel"
        // finds "Telco Ltd" but not "telco".
        if (searchEtString.isBlank()) {
            mAdapter.setNewData(allList)
        } else {
            val list = arrayListOf<ContractEditRelatedSubjectBean.Bean>()
            allList.forEach {
                if (it.companyName?.contains(searchEtString) == true) {
                    list.add(it)
                }
            }
            mAdapter.setNewData(list)
        }
    }

    private fun showBottomView() {
        hideKeyboard()
        // Flips visibility and swaps the arrow icon; the panel gets mList only when it opens.
        isShowBottomView = !isShowBottomView
        requireView().findViewById<FrameLayout>(R.id.dialog_show_fl).visibility = if (isShowBottomView) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.bottom_show_iv).setBackgroundResource(if (isShowBottomView) R.mipmap.crm_icon_1856 else R.mipmap.crm_icon_1857)
        if (isShowBottomView) {
            mDialogAdapter.setNewData(mList)
        }
    }

    override fun onClick(v: View) {
        hideKeyboard()
        when (v.id) {
            R.id.crm_btn_back -> {
                // Unsaved changes ask for confirmation; otherwise leave at once.
                if (!mFragmentIsDestroy && isChangeState) {
                    showBackPressedDialog()
                } else {
                    pop()
                }
            }
            R.id.bottom_confirm_text -> {
                onResultData()
            }
            R.id.bottom_show_ll -> {
                showBottomView()
            }
            R.id.dialog_show_fl -> {
                // Forcing true first makes the toggle close the panel when its backdrop is tapped.
                isShowBottomView = true
                showBottomView()
            }
        }
    }

    companion object {

        /**
         * Keys match those read in initView; code travels under NAME_S.
         */
        fun newInstance(content: String? = "", code: String, customerId: String = "", title: String? = ""): ContractEditRelatedSubjectFragment {
            val args = Bundle()
            val fragment = ContractEditRelatedSubjectFragment()
            args.putString("CONTENT", content)
            args.putString("NAME_S", code)
            args.putString("customerId", customerId)
            args.putString("CRM_TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A repeated name is ignored. In "related_company_ids" mode, mList is cleared and the
     * adapter's states reset before adding, so only the newest choice stays. A null content still
     * marks a change and refreshes the count.
     */
    override fun onAdapterItemClick(view: View, isSelect: Boolean?, content: String?) {
        isChangeState = true
        content?.let {
            if (isSelect == true) {
                if (!mList.contains(it)) {
                    if ("related_company_ids" == code) {
                        mList.clear()
                        mAdapter.resetSelectState()
                    }
                    mList.add(it)
                }
            } else {
                if (mList.contains(it)) {
                    mList.remove(it)
                }
            }
        }
        calculateTheSelectedQuantityToList()
    }

    /**
     * Removes the row from the panel, clears matching flags in allList, then drops the name from
     * mList, keeping all three in step.
     */
    override fun onAdapterItemDeleteClick(view: View, position: Int, content: String?) {
        isChangeState = true
        content?.let {
            mDialogAdapter.remove(position)
            upDataAdapterItemSelect(content)
            if (mList.contains(content)) {
                mList.remove(content)
            }
        }
        calculateTheSelectedQuantityToList()
    }

    /**
     * Both list endpoints feed setListData; other URLs are ignored.
     */
    override fun onDataSuccessed(url: String?, response: Any?) {
        when (url) {
            CRMApiUrl.CRM_APP_APP_CUSTOMER_FIND_COMPANY_LIST_BY_CUSTOMER_ID,
            CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_GET_CHIDREN_COMPANY_BY_GROUP_ID_FILTER_GROUP -> {
                setListData(response)
            }
        }
    }

    /**
     * Back closes an open panel first, then asks for confirmation if anything changed, and
     * otherwise falls through to the default handling.
     */
    override fun onBackPressedSupport(): Boolean {
        if (isShowBottomView) {
            showBottomView()
            return true
        }
        return if (!mFragmentIsDestroy && isChangeState) {
            showBackPressedDialog()
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Position clicks need no handling here.
     */
    override fun onClick(v: View?, position: Int) {
    }
}
