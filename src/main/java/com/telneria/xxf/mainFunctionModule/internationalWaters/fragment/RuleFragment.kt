/*
 * Shows a fixed list of rule entries that the caller passes in as an argument. The entries go into
 * a RecyclerView inside a SmartRecyclerView. Pull-to-refresh is switched off and an empty-state
 * layout is set. Nothing is loaded from the presenter here, and the only registered click target
 * is the back button.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.adapter.WithdrawalRuleAdapter
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.RuleBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.presenter.WithdrawalRulePresenter

/**
 * 描述：规则
 */
class RuleFragment  : BaseFunctionFragment() {

    companion object{
        /**
         * The rule list travels in the arguments bundle under the key BEAN, and initData reads it
         * back from there.
         */
        fun newInstance(data:ArrayList<RuleBean>): RuleFragment {
            return RuleFragment().also {
                it.arguments = Bundle().apply {
                    putParcelableArrayList("BEAN", data)
                }
            }
        }
    }
    /**
     * Set once in initData from the arguments. It stays null if the argument is missing or is not
     * an ArrayList.
     */
    private var data:ArrayList<RuleBean>? = null
    private var mPresenter: WithdrawalRulePresenter = WithdrawalRulePresenter()
    private var mAdapter:WithdrawalRuleAdapter = WithdrawalRuleAdapter()

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_single_recycle
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The layout manager, adapter and empty view are all attached to the same inner
        // RecyclerView of rv_main. Refresh is disabled because the list never reloads.
        view!!.findViewById<SmartRecyclerView>(R.id.rv_main).recyclerView.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<SmartRecyclerView>(R.id.rv_main).recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.crm_common_function_empty_layout, view!!.findViewById<SmartRecyclerView>(R.id.rv_main).recyclerView)
        view!!.findViewById<SmartRecyclerView>(R.id.rv_main).setEnableRefresh(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The safe cast gives null instead of throwing when the stored value has a different type.
        data = arguments?.getSerializable("BEAN") as? ArrayList<RuleBean>
        mAdapter.setNewData(data)
    }

    override fun initAnimationEndData() {
    }

    override fun onClick(view: View?, viewId: Int) {
    }


    /**
     * No presenter data is handled, since the list comes only from the arguments.
     */
    override fun onDataSuccessed(tag: String?, data: Any?) {
    }
}
