/*
 * Lists insurance places in a vertical RecyclerView and narrows them by a text query through
 * Android's Filterable contract. mData holds the full list while searchData holds what is shown.
 * The filter from getFilter builds a new list, then publishResults stores the query on every
 * PlaceList, swaps searchData and rebuilds the adapter through initRecyclerView. Every element of
 * mData must be a PlaceList.
 */
package com.telneria.social.adapter

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.social.BR
import com.telneria.social.R
import com.telneria.social.databinding.SocialSecurityPlaceItemBinding
import com.telneria.social.model.PlaceList
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * Description: 参保地搜索列表
 */
class SocialSecurityPlaceAdapter(
    private val mContext: Context,
    var mData: ObservableArrayList<Any>,
    private val mRecyclerView: RecyclerView
) : Filterable {
    /**
     * Starts as the very same list object as mData, so changes to mData show until the first
     * filter result replaces it.
     */
    var searchData: ObservableArrayList<Any> = mData
    var charString: String = ""
    val typeContent: Type<SocialSecurityPlaceItemBinding>
        get() = typeItem

    /**
     * A new LastAdapter is made on each call and attached to the RecyclerView, which is how a
     * replaced searchData becomes visible.
     */
    fun initRecyclerView() {
        LastAdapter(searchData, BR.item).let {
            it.map(PlaceList::class.java, typeItem)
            mRecyclerView.apply {
                layoutManager = LinearLayoutManager(mContext)
                it.into(mRecyclerView)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this on a worker thread while it reads mData, and runs
             * publishResults on the main thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // An empty query returns all items in a new list. Every element must be a
                // PlaceList or the cast throws.
                val results = if (query.isEmpty()) {
                    val searchList = ObservableArrayList<Any>()
                    mData.forEach {
                        it as PlaceList
                        searchList.add(it)
                    }
                    searchList
                } else {
                    // For a non-empty query only items whose joinLocationName contains it are
                    // kept. The match is case-sensitive and null names are dropped.
                    val searchList = ObservableArrayList<Any>()
                    mData.forEach {
                        it as PlaceList
                        it.joinLocationName?.let { name ->
                            if (name.contains(query)) {
                                searchList.add(it)
                            }
                        }
                    }
                    // Only the non-empty branch removes duplicates; an empty query keeps every
                    // item, repeats included.
                    removeRepeat(searchList)
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                charString = charSequence.toString()
                // The query is stored on every item here; an empty query clears it.
                val stored = if (charString.isEmpty()) null else charString
                mData.forEach { (it as PlaceList).charString = stored }
                @Suppress("UNCHECKED_CAST")
                searchData = filterResults.values as ObservableArrayList<Any>
                initRecyclerView()
            }
        }
    }

    /**
     * description: 去除重复数据
     **/
    fun removeRepeat(listData: ObservableArrayList<Any>): ObservableArrayList<Any> {
        val list = ObservableArrayList<Any>()
        listData.forEach {
            if (!list.contains(it)) {
                list.add(it)
            }
        }
        return list
    }

    private val typeItem = Type<SocialSecurityPlaceItemBinding>(R.layout.social_security_place_item)
}
