package com.telneria.social.ui

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.telneria.social.R
import com.telneria.social.adapter.InsuredManagerAdapter
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel

/**
 * Insured people the company manages, in the manager rows. The list starts empty: no server call of the module fills it.
 */
class InsuranceManagementActivity : SCBaseVMActivity() {

    val mData = ObservableArrayList<Any>()

    override fun getViewModel(): SCBaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.social_base_recycler_layout

    override fun initView() {
        InsuredManagerAdapter(this, mData, findViewById<RecyclerView>(R.id.recycler_view)).initRecycler()
    }

    override fun setTitle(): String = "参保人管理"
}
