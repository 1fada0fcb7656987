/*
 * Shows a two-level list: each Record in mListData becomes a row whose own RecyclerView lists that
 * record's months with the content layout. initRecycler attaches the outer adapter, and each inner
 * adapter is built when its row is bound. Content rows hide their time, top icon and status views
 * when confirmStatus is "confirmed", and show them for any other value. typeContent exposes the
 * same content Type to callers.
 */
package com.telneria.archives.confirm.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.archives.confirm.bean.Month
import com.telneria.archives.confirm.bean.Record
import com.telneria.attendance.BR
import com.telneria.attendance.R
import com.telneria.attendance.databinding.ActivityAttendanceContentItemBinding
import com.telneria.attendance.databinding.ActivityAttendanceItemBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class AttendanceConfirmAdapter(mContext: Context, private val mListData: ObservableArrayList<Any>,
                               private val recycler: RecyclerView) {

    var mContext = mContext;

    private val contentListItem = Type<ActivityAttendanceContentItemBinding>(R.layout.activity_attendance_content_item)
            .onBind {
                val month = it.binding.item

                // The `!!` throws if a row is bound without an item. Both branches set all three
                // views because rows are recycled, and a reused row would otherwise keep the last
                // record's visibility.
                when (month!!.confirmStatus) {
                    "confirmed" -> {

                        it.binding.timeLayout.visibility = View.GONE

                        it.binding.ivTop.visibility = View.GONE
                        // INVISIBLE keeps the status text's space in the layout, while the two
                        // GONE views give up theirs.
                        it.binding.tvStateText.visibility = View.INVISIBLE

                    }
                    else -> {

                        it.binding.tvStateText.visibility = View.VISIBLE

                        it.binding.timeLayout.visibility = View.VISIBLE

                        it.binding.ivTop.visibility = View.VISIBLE
                    }
                }
            }

    val typeContent: Type<ActivityAttendanceContentItemBinding>
        get() = contentListItem

    private val initItemContent = Type<ActivityAttendanceItemBinding>(R.layout.activity_attendance_item)
            .onBind {
                // A record with no month list returns early, so its inner RecyclerView keeps
                // whatever adapter it had before.
                val list = it.binding.item?.month ?: return@onBind

                // A new inner adapter and layout manager are created on every bind, so each rebind
                // replaces the row's previous inner list.
                LastAdapter(list, BR.item).map<Month>(contentListItem).into(it.binding.itemRecycler.apply {
                    layoutManager = LinearLayoutManager(this@AttendanceConfirmAdapter.mContext)
                })
            }

    private fun ObservableArrayList<Any>.lastAdapter(brItem: Int): LastAdapter = LastAdapter(this, brItem)

    fun initRecycler() {

        // Only elements of class Record are mapped to the row layout.
        mListData.lastAdapter(BR.item)
                .map<Record>(initItemContent)
                .into(recycler.apply {
                    layoutManager = LinearLayoutManager(mContext)
                })
    }
}
