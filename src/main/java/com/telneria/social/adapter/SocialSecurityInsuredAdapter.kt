/*
 * Shows the insured-person list in a vertical RecyclerView through LastAdapter. InsuredBean
 * entries use the select-insured item layout and String entries use the add-insured footer layout,
 * so a caller adds a String to mData to place the footer. initRecycler must run after construction
 * to attach anything.
 */
package com.telneria.social.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.social.BR
import com.telneria.social.R
import com.telneria.social.databinding.SocialAddInsuredFooterBinding
import com.telneria.social.databinding.SocialSecuritySelectInsuredItemBinding
import com.telneria.social.model.InsuredBean
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * Description: 获取参保人列表
 */
class SocialSecurityInsuredAdapter(
    private val mContext: Context,
    private val mData: ObservableArrayList<Any>,
    private val mRecyclerView: RecyclerView
) {
    
    val typeContent: Type<SocialSecuritySelectInsuredItemBinding>
        get() = itemType

    fun initRecycler() {
        LastAdapter(mData, BR.item).let {
            val map = it.map(String::class.java, footer)
                .map(InsuredBean::class.java, itemType)
            mRecyclerView.apply {
                layoutManager = LinearLayoutManager(mContext)
                map.into(mRecyclerView)
            }
        }
    }

    /**
     * Both Type fields are initialized during construction, before any caller can reach
     * initRecycler, even though they appear after it in the class.
     */
    private val footer = Type<SocialAddInsuredFooterBinding>(R.layout.social_add_insured_footer)
    private val itemType = Type<SocialSecuritySelectInsuredItemBinding>(R.layout.social_security_select_insured_item)
}
