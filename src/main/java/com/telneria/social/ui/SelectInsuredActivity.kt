package com.telneria.social.ui

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.telneria.social.R
import com.telneria.social.adapter.SocialSecurityInsuredAdapter
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel

/**
 * Insured people to choose from, with the add-insured footer. The list starts empty: no server call of the module fills it.
 */
class SelectInsuredActivity : SCBaseVMActivity() {

    val mData = ObservableArrayList<Any>()

    override fun getViewModel(): SCBaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.social_base_recycler_layout

    override fun initView() {
        SocialSecurityInsuredAdapter(this, mData, findViewById<RecyclerView>(R.id.recycler_view)).initRecycler()
    }

    override fun setTitle(): String = "选择参保人"
}
