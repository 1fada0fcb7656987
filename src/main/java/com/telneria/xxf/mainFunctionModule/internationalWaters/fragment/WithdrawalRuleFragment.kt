/*
 * Lists pool rules in a RecyclerView, and the factory used decides where the rows come from.
 * newInstance(id) stores the id and a FETCH flag; initData then asks the presenter, and
 * onDataSuccessed turns the returned FindPoolInfoItem.Bean into RuleBean rows. The list-based
 * newInstance converts the messages up front and stores them under BEAN. Both paths map messages
 * through rule() and put pool messages before transfer-rule messages.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.adapter.WithdrawalRuleAdapter
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.FindPoolInfoItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.RuleBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.presenter.WithdrawalRulePresenter
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView

/**
 * A pool's recycle and transfer rules: handed in from the pool list, or fetched by pool id
 * (findPoolInfo; a blank id asks for the rules outside any pool).
 */
class WithdrawalRuleFragment : BaseFunctionFragment() {

    companion object {
        fun newInstance(id: String?): WithdrawalRuleFragment = WithdrawalRuleFragment().also {
            // FETCH is what switches initData to the network path. ID may be null, and a null is
            // passed on to findPoolInfo unchanged.
            it.arguments = Bundle().apply { putString("ID", id); putBoolean("FETCH", true) }
        }

        fun newInstance(
            customerPoolMessageVOList: ArrayList<CustomerListCustomerPoolItem.Bean.MessageList>?,
            poolTransferRulesMessageVOList: ArrayList<CustomerListCustomerPoolItem.Bean.MessageList>?
        ): WithdrawalRuleFragment = WithdrawalRuleFragment().also {
            // orEmpty treats a null list as empty, so passing null for both gives no rows. For
            // example, two pool messages and one transfer message give three rows, with the
            // transfer rule last.
            val rules = ArrayList<RuleBean>()
            (customerPoolMessageVOList.orEmpty() + poolTransferRulesMessageVOList.orEmpty()).forEach { m ->
                rules.add(rule(m.priorityStr, m.autoBackStr, m.customerRules, m.rulesRules, m.rulesName, m.messageDayStr))
            }
            // FETCH is not set here, so getBoolean returns false and initData shows this list
            // without making any request.
            it.arguments = Bundle().apply { putParcelableArrayList("BEAN", rules) }
        }

        /**
         * rulesName is stored as rulesTitles; every other field keeps its name.
         */
        private fun rule(priority: String?, autoBack: String?, customer: String?, rules: String?, title: String?, messageDay: String?) =
            RuleBean().apply {
                priorityStr = priority; autoBackStr = autoBack; customerRules = customer
                rulesRules = rules; rulesTitles = title; messageDayStr = messageDay
            }
    }

    private val mPresenter = WithdrawalRulePresenter()
    private val mAdapter = WithdrawalRuleAdapter()

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_common_single_recycle

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val list = requireView().findViewById<SmartRecyclerView>(R.id.rv_main)
        list.recyclerView.layoutManager = LinearLayoutManager(context)
        list.recyclerView.adapter = mAdapter
        // Gives the adapter an empty-state layout to use when it holds no rows.
        mAdapter.setEmptyView(R.layout.crm_common_function_empty_layout, list.recyclerView)
        // Pull-to-refresh is turned off, and nothing here reloads the rules after initData.
        list.setEnableRefresh(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (arguments?.getBoolean("FETCH") == true) {
            mPresenter.findPoolInfo(arguments?.getString("ID"))
        } else {
            mAdapter.setNewData(arguments?.getParcelableArrayList<RuleBean>("BEAN"))
        }
    }

    override fun initAnimationEndData() {
    }

    override fun onClick(view: View?, viewId: Int) {
        if (viewId == R.id.crm_btn_back) pop()
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Only the two pool-info tags are handled; results for any other request tag are ignored.
        if (tag != CRMApiUrl.CRM_APP_CUSTOMER_POOL_CONFIG_FIND_POOL_INFO && tag != CRMApiUrl.CRM_APP_CUSTOMER_POOL_CONFIG_FIND_UN_POOL_INFO) return
        // The safe cast returns early on null or on any other payload type, leaving the current
        // rows in place.
        val info = data as? FindPoolInfoItem.Bean ?: return
        val rules = ArrayList<RuleBean>()
        // Uses the same mapping and order as the list-based newInstance, so both paths show the
        // same rows for the same messages. A null list here is simply skipped.
        info.customerPoolMessageVOList?.forEach { rules.add(rule(it.priorityStr, it.autoBackStr, it.customerRules, it.rulesRules, it.rulesName, it.messageDayStr)) }
        info.poolTransferRulesMessageVOList?.forEach { rules.add(rule(it.priorityStr, it.autoBackStr, it.customerRules, it.rulesRules, it.rulesName, it.messageDayStr)) }
        mAdapter.setNewData(rules)
    }
}
