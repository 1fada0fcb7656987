/*
 * Wraps a LastAdapter that binds each InsuredManagerBean in the shared observable list to the
 * manager item layout. Binding goes through the BR.item variable, and the rows sit in a vertical
 * linear layout. initRecycler must be called before anything appears in the RecyclerView.
 */
package com.telneria.social.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.social.BR
import com.telneria.social.R
import com.telneria.social.databinding.SocialSecurityManagerItemBinding
import com.telneria.social.model.InsuredManagerBean
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class InsuredManagerAdapter(private val mContext: Context, private val mData: ObservableArrayList<Any>,
                            private val mRecyclerView: RecyclerView) {
    private val itemType = Type<SocialSecurityManagerItemBinding>(R.layout.social_security_manager_item)
    /**
     * Exposes the same Type instance used in the mapping, so settings a caller applies to it
     * affect the bound rows.
     */
    val typeContent: Type<SocialSecurityManagerItemBinding>
        get() = itemType

    fun initRecycler() {
        val adapter = LastAdapter(mData, BR.item)
            .map<InsuredManagerBean>(InsuredManagerBean::class.java, itemType)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter.into(mRecyclerView)
    }

}
