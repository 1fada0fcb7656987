package com.telneria.xqy.ui.contract.mycontract.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.signsdk.R
import com.telneria.xqy.SignSDK
import com.telneria.xqy.base.mvp.BaseMvpFragment
import com.telneria.xqy.base.mvp.getEmptyView
import com.telneria.xqy.models.jsondata.allfiles.ReqPersonalData
import com.telneria.xqy.models.jsondata.main.DataPersonalData
import com.telneria.xqy.util.ToastUtils

/**
 * The signer's contracts for a request (ContractListPresenter), first page of ROWS. The list screen
 * (TYPE_LIST) loads as soon as it shows; the search screen (TYPE_SEARCH) when a search is made. A
 * request without its own belongStatus takes the fragment's. A tapped row opens the contract
 * through the host's SignSDK provider.
 */
class ContractListFragment : BaseMvpFragment<ContractListContract.Presenter>(), ContractListContract.IView {

    var className: String? = null
    var sizeListener: SizeListener? = null
    var req: ReqPersonalData? = null
    private val adapter = ContractListAdapter()

    override fun getLayoutId() = R.layout.xqy_fragment_contract_list

    override fun createPresenter(): ContractListContract.Presenter = ContractListPresenter(this)

    override fun initData(savedInstanceState: Bundle?) {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            SignSDK.getProvider().startContractDetail(context, adapter.getItem(position).contractNo)
        }
        if (arguments?.getInt(TYPE) == TYPE_LIST) refresh()
    }

    /** The search text the rows highlight, and the class the list shows. */
    fun initSearch(keyword: String?, className: String?) {
        adapter.keyword = keyword
        this.className = className
    }

    /** Loads the first page of req again; a given listener replaces the one told of the total. */
    @JvmOverloads
    fun refresh(listener: SizeListener? = null) {
        if (listener != null) sizeListener = listener
        val request = req ?: ReqPersonalData()
        request.page = "1"
        request.rows = ROWS.toString()
        if (request.belongStatus == null) request.belongStatus = arguments?.getString(BELONG_STATUS)
        mPresenter?.getData(request)
    }

    override fun getDataSuccess(detail: DataPersonalData) {
        if (!detail.isSuccess) return getDataFailed(detail.message)
        adapter.setNewData(detail.data?.list?.toMutableList() ?: mutableListOf())
        sizeListener?.onTotalChanged(detail.data?.total ?: 0)
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(getEmptyView(requireContext(), R.mipmap.xqy_icon_contract_manage_all_files, 60f, "暂无合同"))
        }
    }

    override fun getDataFailed(msg: String?) {
        ToastUtils.showInfo(msg)
    }

    companion object {
        const val TYPE_SEARCH = 1
        const val TYPE_LIST = 2
        const val ROWS = 20
        private const val TYPE = "TYPE"
        private const val BELONG_STATUS = "BELONG_STATUS"

        @JvmStatic
        fun get(type: Int, belongStatus: String): ContractListFragment = ContractListFragment().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
                putString(BELONG_STATUS, belongStatus)
            }
        }
    }
}
