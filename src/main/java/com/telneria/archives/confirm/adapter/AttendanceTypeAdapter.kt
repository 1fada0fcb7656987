/*
 * Binds mData's EnsureTypeBean elements to the RecyclerView with a single row layout, filled
 * through BR.item. initRecyclerView attaches the adapter, and typeContent exposes the same row
 * Type.
 */
package com.telneria.archives.confirm.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.archives.bean.EnsureTypeBean
import com.telneria.attendance.BR
import com.telneria.attendance.R
import com.telneria.attendance.databinding.AttendanceTypeActivityItemBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class AttendanceTypeAdapter(private val mContext: Context, val mData: ObservableArrayList<Any>
                            , private val mRecyclerView: RecyclerView) {

    /**
     * There is no onBind, so rows show only what the layout binds from the item.
     */
    private val typeItem = Type<AttendanceTypeActivityItemBinding>(R.layout.attendance_type_activity_item)

    val typeContent: Type<AttendanceTypeActivityItemBinding>
        get() = typeItem

    /**
     * Each call creates a new adapter and layout manager, replacing any previous ones.
     */
    fun initRecyclerView() {
        val list = mData

        list.lastAdapter(BR.item)
                .map<EnsureTypeBean>(typeItem)
                .into(mRecyclerView.apply {
                    layoutManager = LinearLayoutManager(mContext)
                })
    }

    private fun ObservableArrayList<Any>.lastAdapter(brItem: Int): LastAdapter = LastAdapter(this, brItem)

}
