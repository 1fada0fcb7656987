/*
 * Shows a list of contract templates, lets the user open one for editing, and offers an edit mode
 * for deleting templates. Loading starts in initAnimationEndData through upData, which asks the
 * presenter for the list under refreshTag. Each response comes back to onDataSuccessed or a
 * failure callback and is routed by its tag. instanceBean is shared by all methods and holds the
 * edit flag, the page number and the request tags. The edit flag decides both the toolbar's look
 * and which rows the adapter holds, and deleteTemplateId ties a single delete request to its
 * success response.
 */
package com.telneria.xxf.mainFunctionModule.contracts.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.contracts.adapter.ContractModelListAdapter
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactEditInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactModuleInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModuleListBean
import com.telneria.xxf.mainFunctionModule.contracts.listener.OnContractModelAdapterListener
import com.telneria.xxf.mainFunctionModule.contracts.presenter.ContractPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 描述：合同模板列表
 */
class ContractModuleFragment : BaseFunctionFragment(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, OnContractModelAdapterListener {
    companion object {
        /**
         * The bean is stored under "BEAN". A null bean is stored as null, and initView then falls
         * back to a default ContactModuleInstanceBean.
         */
        fun newInstance(bean: ContactModuleInstanceBean? = null): ContractModuleFragment {
            val fragment = ContractModuleFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mPresenter: ContractPresenter = ContractPresenter()
    private var instanceBean = ContactModuleInstanceBean()
    /**
     * The adapter gets this fragment as its listener, so row taps and delete taps come back to
     * onAdapterItemClick and onAdapterDeleteItemClick.
     */
    private var mAdapter: ContractModelListAdapter = ContractModelListAdapter(this)
    /**
     * This is null until initEventListener looks it up in the adapter's empty view, which is why
     * refreshData uses a safe call on it.
     */
    private var llEmptyRoot: View? = null
    /**
     * Holds the id sent with the last single delete, so the deleteTag success branch can find that
     * row by id rather than by a position that may have shifted.
     */
    private var deleteTemplateId: String? = null

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_contract_model_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument, or one of another type, leaves a fresh default bean, so the later
        // reads of tags and customer fields never see null.
        instanceBean = (arguments?.getSerializable("BEAN") as? ContactModuleInstanceBean)
            ?: ContactModuleInstanceBean()
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode =
            View.OVER_SCROLL_NEVER
        //    布局管理器
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter =
            mAdapter
        mAdapter.setEmptyView(
            R.layout.crm_common_function_empty_layout,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )
        // A page size of 10000 makes a single refresh request return the whole list, which is why
        // load-more is switched off right after.
        instanceBean.pageSize = 10000
        mAdapter.setEnableLoadMore(false)

        checkIsFullPage()
    }

    override fun initAnimationEndData() {
        // The first load waits for the enter animation to end.
        upData()
    }

    //  初始化事件监听
    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back, R.id.tv_contract_model_left_title
        )

        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
            .setOnRefreshListener(this)
        // This finds a view only if setEmptyView has already run in initView; otherwise emptyView
        // is null and so is llEmptyRoot.
        llEmptyRoot = mAdapter.emptyView?.findViewById<View>(R.id.ll_empty_root)

        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView
            .setOnClickListener(object : OnMultiClickListener() {
                // In edit mode this button deletes the selected rows: it gathers the ids of
                // selected rows and sends one batch delete under deleteAllTag. With nothing
                // selected it shows a toast and returns, so edit mode stays on. Outside edit mode
                // the toggle turns edit mode on.
                override fun onMultiClick(v: View) {
                    if (instanceBean.isEdit) {
                        val list: ArrayList<String> = ArrayList()
                        mAdapter.data?.forEach {
                            if (it.isSelect) {
                                list.add(it.id)
                            }
                        }
                        if (list.isEmpty() || list.size <= 0) {
                            ToastUtil.show(
                                UIUtils.getString(R.string.crm_name_please_select_option)
                            )
                            return
                        }
                        mPresenter.delContractModelById(instanceBean.deleteAllTag, list)
                    }

                    // After a batch delete the flag flips to false, so upData reloads at once, and
                    // deleteAllTag success reloads again. Entering edit mode goes through
                    // switchEditView, which filters the rows.
                    instanceBean.isEdit = !instanceBean.isEdit
                    if (!instanceBean.isEdit) {
                        upData()
                    } else {
                        switchEditView()
                    }
                }
            })

    }

    private fun refreshData(data: Any?) {
        // The cast is unchecked. Null or non-list data becomes an empty list, so the adapter then
        // shows its empty layout.
        mAdapter.setNewData((data as? ArrayList<ContractModuleListBean.Bean>) ?: ArrayList())
        llEmptyRoot?.visibility = View.VISIBLE
        inspectTemplateType()
    }

    private fun loadMoreData(data: Any?) {
        val list: ArrayList<ContractModuleListBean.Bean> =
            (data as? ArrayList<ContractModuleListBean.Bean>) ?: ArrayList()
        // An empty page ends load-more. Otherwise each row is appended and the edit-button check
        // runs again.
        if (list.isEmpty()) {
            mAdapter.loadMoreEnd()
            return
        }
        list.forEach {
            mAdapter.addData(it)
        }
        inspectTemplateType()
    }

    // 存在非 "0" 类型的模板时显示编辑按钮
    private fun inspectTemplateType() {
        mAdapter.data?.let {
            it.forEach { bean ->
                if (bean.templateType != "0") {
                    showEditView(true)
                    return
                }
            }

        }
        showEditView(false)
    }

    private fun upData() {
        // Resets to the first page, requests the list, leaves edit mode and hides the right button
        // until inspectTemplateType runs on the response.
        instanceBean.pageNumber = 1
        mPresenter.getContractModelListData(
            instanceBean.refreshTag,
            instanceBean.pageNumber, instanceBean.pageSize
        )
        instanceBean.isEdit = false
        switchEditView()
        showEditView(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upData()
    }

    override fun onLoadMoreRequested() {
        // The page number rises before the request and is not lowered here if the request fails.
        instanceBean.pageNumber++
        mPresenter.getContractModelListData(
            instanceBean.loadMoreTag,
            instanceBean.pageNumber, instanceBean.pageSize
        )
    }

    /**
     * Sets the toolbar for the current mode. In edit mode the back button is hidden, the left
     * title is shown, and the right text reads delete in red. Otherwise those settings are
     * reversed and the right text reads edit in blue.
     */
    private fun switchEditView() {
        if (instanceBean.isEdit) {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).btnBackView.visibility =
                View.GONE
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).titleView.text =
                String.format(
                    UIUtils.getString(R.string.crm_name_edit_contract_template_placeholder),
                    CRMDataUtils.getModuleName(12)
                )
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.text =
                UIUtils.getString(R.string.crm_name_delete)
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.setTextColor(
                UIUtils.getColor(
                    R.color.crm_color_fff85757
                )
            )
            requireView().findViewById<TextView>(R.id.tv_contract_model_left_title).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).btnBackView.visibility =
                View.VISIBLE
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).titleView.text =
                String.format(
                    UIUtils.getString(R.string.crm_name_select_contract_template_placeholder),
                    CRMDataUtils.getModuleName(12)
                )
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.text =
                UIUtils.getString(R.string.crm_name_edit)
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.setTextColor(
                UIUtils.getColor(
                    R.color.crm_color_ff2080ed
                )
            )
            requireView().findViewById<TextView>(R.id.tv_contract_model_left_title).visibility =
                View.GONE
        }
        // Entering edit mode replaces the adapter's data with only the rows of templateType "1".
        // For rows typed "0","1","2", only the "1" row stays. The other rows come back only
        // through upData.
        if (instanceBean.isEdit) {
            val list: ArrayList<ContractModuleListBean.Bean> = ArrayList()
            mAdapter.data?.forEach {
                if (it.templateType == "1") {
                    list.add(it)
                }
            }
            mAdapter.setNewData(list)
        }
        // Tells the adapter whether rows should show selection, matching the mode just set.
        mAdapter.setIsSelectItem(instanceBean.isEdit)
    }

    private fun checkIsFullPage() {
    }

    private fun showEditView(isCustomTemplate: Boolean = false) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility =
            if (isCustomTemplate) View.VISIBLE else View.GONE
    }

    /**
     * The left title is visible only in edit mode; tapping it cancels editing and reloads the full
     * list.
     */
    override fun onClick(v: View, i: Int) {
        when (i) {
            R.id.tv_contract_model_left_title -> {
                instanceBean.isEdit = false
                upData()
            }
        }
    }

    override fun onAdapterItemClick(
        view: View?,
        position: Int,
        bean: ContractModuleListBean.Bean?
    ) {
        // Taps do nothing here in edit mode. Otherwise the edit page replaces this fragment via
        // startWithPop, and the template id is passed as both saveTemplateId and id, along with
        // the customer fields from instanceBean.
        if (!instanceBean.isEdit) {
            if (bean != null && bean.id != null) {
                bean.id?.let {
                    startWithPop(
                        ContractEditFragment.newInstance(
                            ContactEditInstanceBean(
                                intoType = instanceBean.intoType,
                                saveTemplateId = bean.id ?: "",
                                id = it,
                                customerRelation = instanceBean.customerRelation,
                                customerId = instanceBean.customerId,
                                customerName = instanceBean.customerName,
                                teamIds = instanceBean.teamIds
                            )
                        )
                    )
                }
            }
        }


    }

    override fun onAdapterDeleteItemClick(
        view: View,
        position: Int,
        bean: ContractModuleListBean.Bean
    ) {
        // The row removed on deleteTag success is found by the id sent with the request.
        instanceBean.lastPosition = position
        // Nothing is sent until the user confirms. On confirm the dialog closes, the id is
        // remembered in deleteTemplateId, and a single-item delete goes out under deleteTag.
        SimpleTwoButtonDialog.newInstance(activity).setNoTitle()
            .setContentText(getString(R.string.crm_name_whether_delete))
            .setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<*>?) {
                    dialog?.dismissDialog()
                    bean?.id?.let {
                        deleteTemplateId = it
                        mPresenter.delContractModelById(
                            instanceBean.deleteTag,
                            arrayListOf(it)
                        )
                    }
                }

            }).showDialog()
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Responses are told apart only by tag, so every request must use a distinct tag from
        // instanceBean.
        if (tag == instanceBean.refreshTag) {
            // Scrolls back to the top and stops the pull-to-refresh indicator before the data is
            // replaced.
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.apply {
                recyclerView?.scrollToPosition(0)
                finishRefresh()
            }
            refreshData(data)
            checkIsFullPage()
        } else if (tag == instanceBean.loadMoreTag) {
            mAdapter.loadMoreComplete()
            loadMoreData(data)
        } else if (tag == instanceBean.deleteAllTag) {
            // A batch delete reloads the whole list rather than removing rows one by one.
            ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
            upData()
        } else if (tag == instanceBean.deleteTag) {
            ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
            // Removes the row whose id was sent with the delete request, if it is still shown.
            val index = mAdapter.data?.indexOfFirst { it.id == deleteTemplateId } ?: -1
            if (index >= 0) {
                mAdapter.remove(index)
            }
            // Removing the last row of a type other than "0" hides the edit button.
            inspectTemplateType()
        }
    }

    /**
     * After the base handling, this stops the refresh indicator or ends the load-more state so the
     * list isn't left waiting. Delete failures get only the base handling.
     */
    override fun onBusinessFailed(requestTag: String?, errCode: Int, errMsg: String?) {
        super.onBusinessFailed(requestTag, errCode, errMsg)
        if (requestTag == instanceBean.refreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (requestTag == instanceBean.loadMoreTag) {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onRequestFailed(requestTag: String?, exception: CommonException?) {
        super.onRequestFailed(requestTag, exception)
        if (requestTag == instanceBean.refreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (requestTag == instanceBean.loadMoreTag) {
            // A transport failure marks load-more as failed, while a business failure above marks
            // it complete.
            mAdapter.loadMoreFail()
        }

    }
}
