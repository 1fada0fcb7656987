/*
 * Lists ManagerList entries and lets them be searched through Android's Filter. initRecyclerView
 * binds searchData, which at first is the very list object mData. performFiltering builds a new
 * list from all of mData, so mData itself is never narrowed and each query starts from the full
 * set. publishResults stores the query, writes it onto every item, points searchData at the result
 * and calls initRecyclerView to attach a fresh adapter.
 */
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

class AttendanceManagerAdapter(private val mContext: Context, var mData: ObservableArrayList<Any>,
                               private val mRecyclerView: RecyclerView) : Filterable {

    /**
     * This points at mData until the first publish, and after that at a new filtered list.
     */
    var searchData: ObservableArrayList<Any> = mData
    /**
     * Holds the last published query, with "" meaning no filter.
     */
    var charString = ""

    private val typeItem = Type<AttendanceManagerItemLibBinding>(R.layout.attendance_manager_item_lib)

    val typeContent: Type<AttendanceManagerItemLibBinding>
        get() = typeItem

    /**
     * Each call builds a new adapter and layout manager over the current searchData.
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
                val query = charSequence.toString()
                // Even an empty query copies mData into a new list, so after filtering, searchData
                // is never mData itself.
                val result = if (query.isEmpty()) {
                    val filteredList = ObservableArrayList<Any>()

                    // An empty query shows every item.
                    for (str in mData) {
                        filteredList.add(str)
                    }
                    filteredList
                } else {
                    val filteredList = ObservableArrayList<Any>()

                    for (obj in mData) {
                        // Every element is cast to ManagerList, so any other element type throws
                        // here.
                        val str = obj as ManagerList
                        if (str.employeeName != null) {

                            // Matching is a case-sensitive substring test. An item matching in
                            // several fields is added once per field; for example, a name and a
                            // pinyin both containing "li" add it twice.
                            if (str.employeeName.contains(query)) {
                                filteredList.add(obj)
                            }
                        }
                        if (str.positionName != null) {

                            if (str.positionName.contains(query)) {
                                filteredList.add(obj)
                            }
                        }
                        if (str.pinyinName != null) {

                            if (str.pinyinName.contains(query)) {
                                filteredList.add(obj)
                            }
                        }
                        if (str.firstLetter != null) {

                            if (str.firstLetter.contains(query)) {
                                filteredList.add(obj)
                            }
                        }

                    }
                    // This collapses the duplicates produced by matching in more than one field.
                    removeRepeat(filteredList)
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            //把过滤后的值返回出来
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                charString = charSequence.toString()
                // An empty query clears the query stored on each item; otherwise every item gets
                // the query, including items that do not match.
                for (obj in mData) {
                    (obj as ManagerList).charString = if (charString.isEmpty()) null else charString
                }
                // Both branches of performFiltering put a list into values, which the `!!` relies
                // on.
                searchData = filterResults.values!! as ObservableArrayList<Any>

                initRecyclerView()
            }
        }
    }

    /**
     * Returns a new list, e.g. [a, b, a] becomes [a, b]. Equality follows equals(), and each
     * contains() scans the new list, so the work grows with the square of the size.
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
