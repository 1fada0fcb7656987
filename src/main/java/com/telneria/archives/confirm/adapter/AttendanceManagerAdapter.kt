package com.telneria.archives.confirm.adapter

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.archives.confirm.bean.ManagerList
import com.telneria.attendance.BR
import com.telneria.attendance.R
import com.telneria.attendance.databinding.AttendanceManagerItemLibBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * Searchable list. mData keeps the full set, and searchData holds what is currently shown.
 */
class AttendanceManagerAdapter(private val mContext: Context, var mData: ObservableArrayList<Any>,
                               private val mRecyclerView: RecyclerView) : Filterable {

    /**
     * Starts as the same list as mData, so before any filtering everything is shown.
     */
    var searchData: ObservableArrayList<Any> = mData
    var charString = ""

    private val typeItem = Type<AttendanceManagerItemLibBinding>(R.layout.attendance_manager_item_lib)

    val typeContent: Type<AttendanceManagerItemLibBinding>
        get() = typeItem

    /**
     * Builds a new adapter over searchData each time, so a call after filtering replaces the shown
     * list.
     */
    fun initRecyclerView() {
        val list = searchData

        list.lastAdapter(BR.item)
                .map<ManagerList>(typeItem)
                .into(mRecyclerView.apply {
                    layoutManager = LinearLayoutManager(mContext)
                })
    }

    private fun ObservableArrayList<Any>.lastAdapter(brItem: Int): LastAdapter = LastAdapter(this, brItem)

    override fun getFilter(): Filter {

        return object : Filter() {

            //执行过滤操作
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Android's Filter runs this step off the main thread. The view is rebuilt only in
                // publishResults.
                charString = charSequence.toString()
                searchData = if (charString.isEmpty()) {
                    val filteredList = ObservableArrayList<Any>()

                    // An empty query shows every item and clears the query stored on each one.
                    for (str in mData) {
                        (str as ManagerList).charString = null
                        filteredList.add(str)
                    }
                    filteredList
                } else {
                    val filteredList = ObservableArrayList<Any>()

                    for (obj in mData) {
                        val str = obj as ManagerList
                        // Every item gets the query, including items that do not match.
                        str.charString = charString
                        // Matching is a case-sensitive substring test on any of four fields. One
                        // item can match several fields and be added more than once, e.g. query
                        // "zh" hitting both pinyinName and firstLetter.
                        if (str.employeeName != null) {

                            if (str.employeeName.contains(charString)) {
                                filteredList.add(obj)
                            }
                        }
                        if (str.positionName != null) {

                            if (str.positionName.contains(charString)) {
                                filteredList.add(obj)
                            }
                        }
                        if (str.pinyinName != null) {

                            if (str.pinyinName.contains(charString)) {
                                filteredList.add(obj)
                            }
                        }
                        if (str.firstLetter != null) {

                            if (str.firstLetter.contains(charString)) {
                                filteredList.add(obj)
                            }
                        }

                    }
                    // Collapses those repeat matches so each item appears once.
                    removeRepeat(filteredList)
                }

                val filterResults = FilterResults()
                filterResults.values = searchData
                return filterResults
            }

            //把过滤后的值返回出来
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Values always come from performFiltering above, so the cast holds.
                searchData = filterResults.values!! as ObservableArrayList<Any>

                initRecyclerView()
            }
        }
    }

    /**
     * Uses equals via contains. Two distinct but equal items also collapse into one, and the cost
     * grows with the square of the list size.
     */
    fun removeRepeat(listData: ObservableArrayList<Any>): ObservableArrayList<Any> {

        // Keeps the first occurrence of each element, in the original order
        val listByHashSet = ObservableArrayList<Any>()

        for (listData in listData) {

            if (!listByHashSet.contains(listData)) {
                listByHashSet.add(listData)
            }
        }

        return listByHashSet
    }

}
