/*
 * Shows Datas groups, each with a header icon chosen by its type and a collapsible child list of
 * Listdata rows. The isShow flag on each group sets the child list's visibility and the arrow when
 * the row is bound. Tapping the header flips isShow, and the arrow and list follow it.
 * initRecycler attaches the outer adapter, and each child adapter is built as its group is bound.
 */
package com.telneria.archives.confirm.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.archives.confirm.bean.Datas
import com.telneria.archives.confirm.bean.Listdata
import com.telneria.attendance.BR
import com.telneria.attendance.R
import com.telneria.attendance.databinding.ItemAttendanceDetailBinding
import com.telneria.attendance.databinding.ItemAttendanceDetailChildBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class AttendanceDetailAdapter(mContext: Context, private val mListData: ObservableArrayList<Any>,
                              private val recycler: RecyclerView) {
    var mContext = mContext;

    /**
     * The Type has no onBind, so child rows get their content only through the layout's binding of
     * BR.item.
     */
    private val typeListItem = Type<ItemAttendanceDetailChildBinding>(R.layout.item_attendance_detail_child)

    private val initItemContent = Type<ItemAttendanceDetailBinding>(R.layout.item_attendance_detail)
            .onBind {
                val datas = it.binding.item

                // Each of the three type labels sets its own icon. A null or other type leaves the
                // icon image unchanged.
                when (datas?.type) {
                    "出勤统计" -> it.binding.ivIcon.setImageResource(R.mipmap.ic_attendance_confirm_chuqin)
                    "请假统计" -> it.binding.ivIcon.setImageResource(R.mipmap.ic_attendance_confirm_qingjia)
                    "加班统计" -> it.binding.ivIcon.setImageResource(R.mipmap.ic_attendance_confirm_jiaban)
                }
                // The listener captures this item, so isShow is stored on the bean rather than the
                // view, and the arrow follows it. The list starts as isShow says.
                it.binding.recyclerAttendanceItem.visibility = if (datas?.isShow == true) View.VISIBLE else View.GONE
                it.binding.arrowStatus.setImageResource(if (datas?.isShow == true) R.mipmap.icon_arrow_up else R.mipmap.icon_arrow_down)
                // The click listener is set only when the row has an item. The listener flips the
                // flag on that same bean.
                datas?.let { datas ->
                    it.binding.barLayout.setOnClickListener { _ ->

                        if (datas.isShow) {
                            it.binding.arrowStatus.setImageResource(R.mipmap.icon_arrow_down)
                            datas.isShow = false
                        } else {
                            it.binding.arrowStatus.setImageResource(R.mipmap.icon_arrow_up)
                            datas.isShow = true
                        }
                        // The list follows isShow, flipped above.
                        it.binding.recyclerAttendanceItem.visibility = if (datas.isShow) View.VISIBLE else View.GONE
                    }
                }

                // A group without listData still gets its icon and toggle, but no child adapter is
                // set.
                val list = it.binding.item?.listData ?: return@onBind

                // A new child adapter is attached on every bind, so rebinding replaces the
                // previous one.
                LastAdapter(list, BR.item).map<Listdata>(typeListItem).into(it.binding.recyclerAttendanceItem.apply {
                    layoutManager = LinearLayoutManager(this@AttendanceDetailAdapter.mContext)
                })
            }

    private fun ObservableArrayList<Any>.lastAdapter(brItem: Int): LastAdapter = LastAdapter(this, brItem)

    fun initRecycler() {

        // Only Datas elements are mapped to the group layout.
        mListData.lastAdapter(BR.item)
                .map<Datas>(initItemContent)
                .into(recycler.apply {
                    layoutManager = LinearLayoutManager(mContext)
                })
    }


}
