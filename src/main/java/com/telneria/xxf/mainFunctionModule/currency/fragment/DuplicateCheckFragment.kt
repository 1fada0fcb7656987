/*
 * A duplicate-check screen where the user picks business modules from a grid, types search text
 * and opens a result fragment. initView replaces the default instanceBean with the one passed
 * under "BEAN", then initAnimationEndData asks CurrencyPresenter for permissions, and
 * onDataSuccessed routes each reply by its tag. isCrossSubjectDuplicateCheckingTools chooses the
 * mode. Single mode builds the grid from permission flags and allows one selected module. Cross
 * mode first fetches a hint whose business-type list overwrites those flags, then allows several
 * modules and several search fields. instanceBean is the shared state that every callback reads
 * and mutates, so it must be replaced before any request is sent.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.app.accessRight.entry.ModularJurisdictionItem
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.currency.adapter.DuplicateCheckAdapter
import com.telneria.xxf.mainFunctionModule.currency.adapter.DuplicateCheckSearchAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.CrossSubjectDuplicateCheckingToolsHintItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckInstanceBean
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultSearchListItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.utils.CRMStringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.crm_fragment_duplicate_check.*

/**
 * 描述:查重界面
 */
class DuplicateCheckFragment : BaseFunctionFragment(), BaseQuickAdapter.OnItemChildClickListener {
    // Registered in initPresenter; its replies come back through onDataSuccessed with one of
    // instanceBean's tags.
    private val mCurrencyPresenter = CurrencyPresenter()
    // Holds the tags, mode flag, intoType, jurisdictionData and searchStr; it stays a default bean
    // until initView reads the arguments.
    private var instanceBean: DuplicateCheckInstanceBean = DuplicateCheckInstanceBean()
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_duplicate_check
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun initAnimationEndData() {
        // The permission reply is matched by jurisdictionTag, so this tag must already come from
        // the argument bean.
        mCurrencyPresenter.getJurisdctionList(instanceBean.jurisdictionTag)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing, null or wrongly typed "BEAN" argument falls back to a fresh default bean
        // instead of failing.
        instanceBean = arguments?.getSerializable("BEAN") as? DuplicateCheckInstanceBean ?: DuplicateCheckInstanceBean()
        // Only a starting layout; setDataList installs a new GridLayoutManager sized to the module
        // count.
        rv_view.layoutManager = GridLayoutManager(context, 4)
        rv_view.adapter = mAdapter

        rv_view_search.layoutManager = LinearLayoutManager(context)
        rv_view_search.adapter = mDuplicateCheckSearchAdapter


        // Stays hidden until a permission reply (single mode) or a non-null hint (cross mode)
        // makes the screen usable.
        btn_determine.visibility = View.GONE


    }

    override fun initData(savedInstanceState: Bundle?) {
        // Single mode keeps the texts from the layout; only cross mode relabels the title, button
        // and prompt.
        if (instanceBean.isCrossSubjectDuplicateCheckingTools) {
            crm_toolbar.titleView.text = "跨主体跨业务模块查重"
            btn_determine.text = UIUtils.getString(R.string.crm_name_query)
            tv_hint_title.text = UIUtils.getString(R.string.crm_name_please_select_the_business_module_for_duplicate_checking_colon)
        }
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.btn_determine)
        // Only the module grid reports child clicks; the search adapter needs no listener here.
        mAdapter.setOnItemChildClickListener(this)

    }

    private fun onSuccessedJurisdiction(any: Any? = null) {
        // Anything that is not an ArrayList becomes null and takes the no-permission path below.
        val list = any as? ArrayList<ModularJurisdictionItem.Bean>
        if (list == null || list.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        instanceBean.jurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(list)
        // Only the four view-duplicate-check flags are tested, so associated-business permission
        // alone still leads to the no-permission screen.
        if (!instanceBean.jurisdictionData.isViewClueDuplicateCheckJurisdiction && !instanceBean.jurisdictionData.isViewCustomerDuplicateCheckJurisdiction && !instanceBean.jurisdictionData.isViewContactDuplicateCheckJurisdiction && !instanceBean.jurisdictionData.isViewPartnerDuplicateCheckJurisdiction) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        nsv_view.visibility = View.VISIBLE
        if (instanceBean.isCrossSubjectDuplicateCheckingTools) {
            // In cross mode the grid is not built here; it waits for the hint reply tagged
            // searchTag.
            mCurrencyPresenter.getCrossSubjectDuplicateCheckingToolsHint(instanceBean.searchTag, instanceBean.intoType)
        } else {
            setDataList()
            // The search fields are parsed from a JSON string held by CRMJsonUtils, producing
            // fresh beans with no typed content.
            val mSearchList = Gson().fromJson<ArrayList<ComponentLibraryListItem.Bean>>(CRMJsonUtils().duplicateCheckItemList, object : TypeToken<ArrayList<ComponentLibraryListItem.Bean>>() {}.type)
            mDuplicateCheckSearchAdapter.setNewData(mSearchList)
            btn_determine.visibility = View.VISIBLE
        }

    }

    // The argument is ignored; the grid is rebuilt from the current flags and the search fields
    // are reset from JSON, which discards any text already entered.
    private fun setEditList(any: Any? = null) {
        setDataList()
        val list = Gson().fromJson<ArrayList<ComponentLibraryListItem.Bean>>(CRMJsonUtils().duplicateCheckItemList, object : TypeToken<ArrayList<ComponentLibraryListItem.Bean>>() {}.type)
        mDuplicateCheckSearchAdapter.setNewData(list)
    }

    private fun setCrossSubjectDuplicateCheckingToolsHint(any: Any? = null) {
        val bean = any as? CrossSubjectDuplicateCheckingToolsHintItem.Bean
        // A null hint hides the grid, the search list and the button, and shows only the hint
        // title instead.
        if (bean == null) {
            tv_hint_title_hint.visibility = View.VISIBLE
            rv_view.visibility = View.GONE
            rv_view_search.visibility = View.GONE
            btn_determine.visibility = View.GONE
            return
        }
        tv_hint_title_hint.visibility = View.GONE
        rv_view.visibility = View.VISIBLE
        rv_view_search.visibility = View.VISIBLE
        btn_determine.visibility = View.VISIBLE
        // Builds "请输入" followed by each non-blank field name plus "or"; names 电话 and 邮箱 give
        // "请输入电话or邮箱or". If listFieldName is null, the builder stays empty.
        val sequence = StringBuilder()
        bean.listFieldName?.run {
            sequence.append("请输入")
            for (fieldNameBean in this) {
                if (!fieldNameBean?.fieldName.isNullOrBlank()) {
                    sequence.append(fieldNameBean?.fieldName ?: "")
                    sequence.append("or")
                }
            }
        }
        // The server list replaces all five module flags, including associated business, so the
        // grid shows these modules rather than the permission result. A null list leaves the
        // permission flags unchanged.
        bean.listBusinessType?.run {
            instanceBean.jurisdictionData.isViewClueDuplicateCheckJurisdiction = this.contains("clues")
            instanceBean.jurisdictionData.isViewCustomerDuplicateCheckJurisdiction = this.contains("customer")
            instanceBean.jurisdictionData.isViewContactDuplicateCheckJurisdiction = this.contains("contact")
            instanceBean.jurisdictionData.isViewPartnerDuplicateCheckJurisdiction = this.contains("partner")
            instanceBean.jurisdictionData.isViewAssociatedBusinessListJurisdiction = this.contains("business")
        }
        // This must follow the flag overwrite because setDataList reads those flags, and it must
        // precede the hint assignment because it replaces the adapter's items.
        setEditList()
        // Only the first search field receives the hint. A bare "请输入" has length 3 and is skipped,
        // while "请输入电话or邮箱or" loses its last two chars.
        mDuplicateCheckSearchAdapter.data?.get(0)?.let {
            // drop the trailing "or"
            if (sequence.length > 3) {
                it.hint = sequence.substring(0, sequence.length - 2)
            }
        }
        // The hint is set on an existing item in place, so a full refresh is needed for it to
        // appear.
        mDuplicateCheckSearchAdapter.notifyDataSetChanged()
    }

    // Adds one item per granted module in a fixed order (1, 2, 3, 4, 11) and preselects the one
    // whose code equals intoType. For example, intoType 2 with clue and customer granted gives two
    // items, the second selected, in 2 columns.
    private fun setDataList() {
        val list: ArrayList<DuplicateCheckItem> = ArrayList()
        if (instanceBean.jurisdictionData.isViewClueDuplicateCheckJurisdiction) {
            list.add(DuplicateCheckItem(1, instanceBean.intoType == 1, CRMDataUtils.getModuleName(1)))
        }
        if (instanceBean.jurisdictionData.isViewCustomerDuplicateCheckJurisdiction) {
            list.add(DuplicateCheckItem(2, instanceBean.intoType == 2, CRMDataUtils.getModuleName(2)))
        }
        if (instanceBean.jurisdictionData.isViewContactDuplicateCheckJurisdiction) {
            list.add(DuplicateCheckItem(3, instanceBean.intoType == 3, CRMDataUtils.getModuleName(3)))
        }
        if (instanceBean.jurisdictionData.isViewPartnerDuplicateCheckJurisdiction) {
            list.add(DuplicateCheckItem(4, instanceBean.intoType == 4, CRMDataUtils.getModuleName(4)))
        }
        if (instanceBean.jurisdictionData.isViewAssociatedBusinessListJurisdiction) {
            list.add(DuplicateCheckItem(11, instanceBean.intoType == 11, CRMDataUtils.getModuleName(11)))
        }
        // The span count equals the item count, at least 1 and capped at 4, so a short list fills one row. For
        // example, 3 modules give 3 columns and 5 give 4.
        rv_view.layoutManager = GridLayoutManager(context, if (list.size < 4) maxOf(list.size, 1) else 4)
        mAdapter.setNewData(list)
    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.btn_determine -> {
                // With no search fields loaded yet, the click does nothing.
                hideKeyboard()
                if (mDuplicateCheckSearchAdapter.data.isEmpty()) {
                    return
                }
                if (instanceBean.isCrossSubjectDuplicateCheckingTools) {
                    // Cross mode passes the selected modules' names, not their type codes, to the
                    // result screen.
                    val listType: ArrayList<String> = ArrayList()
                    mAdapter?.data?.forEach {
                        if (it.isSelect) {
                            listType.add(it.name)
                        }
                    }
                    if (listType.isNullOrEmpty()) {
                        ToastUtil.show(UIUtils.getString(R.string.crm_name_please_select_query_business))
                        return
                    }
                    val item = DuplicateCheckResultSearchListItem()
                    item.searchList = ArrayList()
                    val listStr: ArrayList<String> = ArrayList()
                    mDuplicateCheckSearchAdapter.data.forEach {
                        // The trimmed text is written back into the adapter bean. Because forEach
                        // is inline, the return on emoji exits the whole onClick, so nothing is
                        // started.
                        it.content = it.content.trim()
                        if (!it.content.isNullOrBlank()) {
                            if (CRMStringUtil.containsEmoji(it.content)) {
                                ToastUtil.show(String.format(UIUtils.getString(R.string.crm_name_please_enter_the_correct_placeholder), UIUtils.getString(R.string.crm_name_content)))
                                return
                            }
                            // searchList keeps the adapter's own beans, and listStr holds their
                            // texts in the same order; blank fields are left out of both.
                            item.searchList.add(it)
                            listStr.add(it.content)
                        }
                    }
                    if (listStr.isNullOrEmpty()) {
                        ToastUtil.show(UIUtils.getString(R.string.crm_name_please_input_the_query_content))
                        return
                    }
                    start(CrossSubjectDuplicateCheckResultFragment.newInstance(listType, item, instanceBean.jurisdictionData, listStr))
                } else {
                    // Single mode searches only the first field's text.
                    instanceBean.searchStr = mDuplicateCheckSearchAdapter.data[0].content.trim()
                    if (instanceBean.searchStr.isNullOrBlank()) {
                        ToastUtil.show(UIUtils.getString(R.string.crm_name_please_input_the_query_content))
                        return
                    }
                    if (CRMStringUtil.containsEmoji(instanceBean.searchStr)) {
                        ToastUtil.show(String.format(UIUtils.getString(R.string.crm_name_please_enter_the_correct_placeholder), UIUtils.getString(R.string.crm_name_content)))
                        return
                    }
                    // If nothing is selected, type stays 0, no branch matches and the click ends
                    // silently; single mode's selection logic keeps at most one name selected.
                    var type = 0
                    mAdapter?.data?.forEach {
                        if (it.isSelect) {
                            type = it.intoType
                        }
                    }
                    // module type -> result list type
                    when (type) {
                        1 -> start(DuplicateCheckResultFragment.newInstance(1, instanceBean.searchStr, instanceBean.jurisdictionData.isNewlyBuildClueJurisdiction, instanceBean.jurisdictionData.isViewClueDetailsJurisdiction))
                        2 -> start(DuplicateCheckResultFragment.newInstance(2, instanceBean.searchStr, instanceBean.jurisdictionData.isNewlyBuildCustomerJurisdiction, instanceBean.jurisdictionData.isViewCustomerDetailsJurisdiction))
                        // Clue and customer keep their codes, while contact 3 becomes result type
                        // 7, partner 4 becomes 3 and associated business 11 becomes 10; each call
                        // also passes that module's create and view permissions.
                        3 -> start(DuplicateCheckResultFragment.newInstance(7, instanceBean.searchStr, instanceBean.jurisdictionData.isNewlyBuildContactJurisdiction, instanceBean.jurisdictionData.isViewContactDetailsJurisdiction))
                        4 -> start(DuplicateCheckResultFragment.newInstance(3, instanceBean.searchStr, instanceBean.jurisdictionData.isNewlyBuildPartnerJurisdiction, instanceBean.jurisdictionData.isViewPartnerDetailsJurisdiction))
                        11 -> start(DuplicateCheckResultFragment.newInstance(10, instanceBean.searchStr, instanceBean.jurisdictionData.isAddAssociatedBusinessJurisdiction, instanceBean.jurisdictionData.isViewAssociatedBusinessListJurisdiction))
                    }
                }

            }
        }

    }

    override fun onDataSuccessed(tag: String?, any: Any?) {
        // A reply whose tag matches none of the three is ignored.
        if (tag == instanceBean.jurisdictionTag) {
            onSuccessedJurisdiction(any)
        } else if (tag == instanceBean.refreshTag) {
            setEditList(any)
        } else if (tag == instanceBean.searchTag) {
            setCrossSubjectDuplicateCheckingToolsHint(any)
        }
    }

    // Both adapters are created as the instance is constructed, so they already exist when
    // initView attaches them.
    private var mAdapter: DuplicateCheckAdapter = DuplicateCheckAdapter()

    private var mDuplicateCheckSearchAdapter: DuplicateCheckSearchAdapter = DuplicateCheckSearchAdapter()

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            // Cross mode toggles the tapped module independently. Single mode selects by name,
            // clearing every item whose name differs from the tapped one.
            R.id.ll_root ->
                mAdapter.data?.let {
                    if (instanceBean.isCrossSubjectDuplicateCheckingTools) {
                        it[position].isSelect = !it[position].isSelect
                    } else {
                        val type = it[position].name
                        it.forEach { item ->
                            item.isSelect = item.name == type
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
        }
    }

    companion object {
        fun newInstance(bean: DuplicateCheckInstanceBean? = null): DuplicateCheckFragment {
            val fragment = DuplicateCheckFragment()
            val bundle = Bundle()
            // A null bean is stored as-is, which makes initView fall back to a default bean.
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }


}
