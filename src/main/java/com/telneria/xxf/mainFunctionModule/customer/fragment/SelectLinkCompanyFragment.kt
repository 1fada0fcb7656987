/*
 * Shows a vertical RecyclerView of companies backed by a lazily built SelectLinkCompanyAdapter,
 * and registers a CustomerPresenter with the base fragment. No code in this class loads data,
 * gives the adapter items, or handles clicks or presenter results, so the list starts empty.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainFunctionModule.customer.adapter.SelectLinkCompanyAdapter
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import kotlinx.android.synthetic.main.crm_fragment_customer_select_link_company.*

class SelectLinkCompanyFragment: BaseMainFragment() {

    // The lazy adapter is first created when initView attaches it to rvCompany.
    private val companyAdapter by lazy { SelectLinkCompanyAdapter() }
    private var mCustomerPresenter = CustomerPresenter()
    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
    }


    override fun initView(savedInstanceState: Bundle?) {
        rvCompany.layoutManager = LinearLayoutManager(context)
        rvCompany.adapter = companyAdapter
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_customer_select_link_company
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
    }

    override fun onClick(v: View?, i: Int) {
    }

    override fun onDataSuccessed(apiUrl: String?, data: Any?) {
    }
}
