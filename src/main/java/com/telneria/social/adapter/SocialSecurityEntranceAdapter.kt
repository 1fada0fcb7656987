/*
 * Wires a four-column grid RecyclerView to an observable list through LastAdapter, drawing each
 * EntranceBean with the social_security_entrance_item layout and the BR.item binding variable.
 * Callers construct it, then call initRecycler once the RecyclerView is ready.
 */
package com.telneria.social.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.social.BR
import com.telneria.social.R
import com.telneria.social.databinding.SocialSecurityEntranceItemBinding
import com.telneria.social.model.EntranceBean
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * Description: 社保入口数据
 */

class SocialSecurityEntranceAdapter(
    private val mContext: Context,
    private val mData: ObservableArrayList<Any>,
    private val mRecyclerView: RecyclerView
) {
    /**
     * Hands out the same Type instance that initRecycler maps, so anything a caller sets on it
     * affects the rendered rows.
     */
    val typeContent: Type<SocialSecurityEntranceItemBinding>
        get() = itemType

    fun initRecycler() {
        LastAdapter(mData, BR.item).let {
            val map = it.map(EntranceBean::class.java, itemType)
            mRecyclerView.apply {
                layoutManager = GridLayoutManager(mContext, 4)
                map.into(mRecyclerView)
            }
        }
    }

    private val itemType = Type<SocialSecurityEntranceItemBinding>(R.layout.social_security_entrance_item)
}
