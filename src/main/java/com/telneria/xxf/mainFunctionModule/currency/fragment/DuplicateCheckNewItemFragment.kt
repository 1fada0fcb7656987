/*
 * Loads a list of editable search fields through CurrencyPresenter, lets the user fill them in a
 * recycler view, and on query hands the filled list to the parent DuplicateCheckNewFragment, which
 * opens a result fragment. newInstance packs the entry type and two permission flags into
 * arguments, which initView reads back. initLazyData sends the request tagged mEditTag. The
 * success and failure callbacks match that tag and call setEditList, which fills the adapter and
 * switches between the form and an empty-state view. query and clearSettingsData both edit the
 * adapter's beans in place.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean
import com.telneria.xxf.mainFunctionModule.currency.adapter.DuplicateCheckNewItemAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultNewInstanceBean
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.utils.CRMStringUtil
import com.telneria.xxf.views.NoPullRecycleView

class DuplicateCheckNewItemFragment : BaseFunctionFragment() {
    /**
     * 新增权限
     */
    private var isAddJurisdiction = false

    /**
     * 详情权限
     */
    private var isDetailsJurisdiction = false
    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()

    private var mIntoType = 1

    companion object {
        /**
         * A null intoType falls back to 1. The argument keys must match the ones initView reads.
         */
        fun newInstance(intoType: Int? = 1,isAddJurisdiction:Boolean = false,isDetailsJurisdiction:Boolean = false): DuplicateCheckNewItemFragment {
            val fragment = DuplicateCheckNewItemFragment()
            val args = Bundle()
            args.putInt("INTO", intoType ?: 1)
            args.putBoolean("CRM_ADD_JURISDICTION", isAddJurisdiction)
            args.putBoolean("CRM_DETAILS_JURISDICTION", isDetailsJurisdiction)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initAppBefore() {
        setSwipeBackEnable(false)
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_duplicate_check_new_item
    }

    override fun initView(savedInstanceState: Bundle?) {
        isAddJurisdiction = arguments?.getBoolean("CRM_ADD_JURISDICTION", false) ?: false
        isDetailsJurisdiction = arguments?.getBoolean("CRM_DETAILS_JURISDICTION", false) ?: false
        // If arguments exist but lack "INTO", getInt returns 0 rather than the default; mIntoType
        // stays 1 only when arguments is null.
        mIntoType = arguments?.getInt("INTO") ?: mIntoType
        requireView().findViewById<NoPullRecycleView>(R.id.rv_view).apply {
            layoutManager = LinearLayoutManager(this@DuplicateCheckNewItemFragment.context)
            // mAdapter is declared further down, but property initializers run during
            // construction, so it already exists here.
            adapter = mAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both the form and the empty state stay hidden until the first response reaches
        // setEditList.
        requireView().findViewById<NestedScrollView>(R.id.nsv_view).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_empty_root).visibility = View.GONE
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(
                R.id.btn_query,
                R.id.clear_settings_text
        ))
    }

    override fun initLazyData(savedInstanceState: Bundle?) {
        upData()
    }

    private fun upData() {
        // The request is tagged with mEditTag so onDataSuccessed and the failure callbacks can
        // route its result.
        mCurrencyPresenter.getDuplicateCheckNewItemEditList(mEditTag,mIntoType)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setEditList(data: Any?){
        // Null or non-list data becomes an empty list, so failures passing null end in the empty
        // state.
        val dataList = (data as? ArrayList<Bean>) ?: arrayListOf()
        dataList.forEach {
            // Clears any content the beans arrive with, so every field starts blank.
            it.content = ""
        }
        mAdapter.setNewData(dataList)
        val button = requireView().findViewById<EasyButton>(R.id.btn_query)
        button.visibility = View.VISIBLE
        // An empty list shows a no-permission prompt instead of the form; the query button stays
        // visible either way.
        if (dataList.isEmpty() || dataList.size <= 0) {
            requireView().findViewById<NestedScrollView>(R.id.nsv_view).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_empty_root).visibility = View.VISIBLE

            val tvEmptyContent = requireView().findViewById<TextView>(R.id.tv_empty_conent)
            tvEmptyContent.text = UIUtils.getString(R.string.crm_name_no_permission_prompt_for_duplicate_checking)
        } else {
            requireView().findViewById<NestedScrollView>(R.id.nsv_view).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_empty_root).visibility = View.GONE
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun query() {
        // Works on the adapter's own bean list, so the trimming below changes the data the adapter
        // shows.
        val datas = mAdapter.data as ArrayList<Bean>
        if(datas.isEmpty()) return
        var enter = false
        datas.forEach {
            // Trims in place, so the values passed on are trimmed. Fields checked before an emoji
            // failure stay trimmed.
            it.content =  it.content.trim()
            if(!it.content.isNullOrBlank()){
                enter = true
                // The first non-blank field with emoji stops the query. For example, with fields A
                // = " x " and B holding an emoji, A becomes "x" and the toast names B.
                if(CRMStringUtil.containsEmoji(it.content)){
                    val format = String.format(UIUtils.getString(R.string.crm_name_please_enter_the_correct_placeholder), it.name.toString())
                    ToastUtil.show(format)
                    return
                }
            }
        }
        // Every field blank or empty means there is nothing to search, so the user is prompted.
        if(!enter){
            ToastUtil.show(UIUtils.getString(R.string.crm_name_please_enter_the_search_content))
            return
        }
        (parentFragment as? DuplicateCheckNewFragment)?.let {
            it.start(DuplicateCheckResultNewFragment.newInstance(DuplicateCheckResultNewInstanceBean(datas,intoType = mIntoType, isAddJurisdiction = isAddJurisdiction, isDetailsJurisdiction = isDetailsJurisdiction)))
        }
    }

    private fun clearSettingsData(){
        mAdapter.data?.forEach {
            it.content = ""
        }
        // A full refresh is needed because every bean's content changed.
        mAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?, id: Int) {
        when(id){
            R.id.btn_query -> { query() }
            R.id.clear_settings_text -> { clearSettingsData() }
        }
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    private var mAdapter = DuplicateCheckNewItemAdapter()

    /**
     * Matches the presenter's request to its callbacks.
     */
    private var mEditTag = "CREATE_IM_TYPE"

    override fun onDataSuccessed(order: String?, data: Any?) {
        when(order){
            mEditTag -> { setEditList(data) }
            else -> {}
        }
    }

    override fun onRequestFailed(order: String?, e: CommonException?) {
        super.onRequestFailed(order, e)
        when(order){
            // After the base handling, a network failure also shows the empty state.
            mEditTag -> { setEditList(null) }
            else -> {}
        }
    }

    override fun onBusinessFailed(order: String?, errorCode: Int, errorMesssage: String?) {
        super.onBusinessFailed(order, errorCode, errorMesssage)
        when(order){
            // A business error is handled the same way as a network failure.
            mEditTag -> { setEditList(null) }
            else -> {}
        }
    }
}
