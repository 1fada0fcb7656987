package com.telneria.module_publish.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.model.LocationItemModel
import com.telneria.module_publish.BR
import com.telneria.module_publish.R
import com.telneria.module_publish.databinding.SelectLocationItemBinding

/**
 * The places to attach to a post: one row per LocationItemModel (its binding writes the building
 * and the address), a single choice marked by the check image. Choosing a row posts
 * "selected_turn_true" so the screen enables its OK button. With a keyword, its occurrences in the
 * building name are highlighted.
 */
class SelectLocationAdapter(
    private val mContext: Context,
    private val mListData: List<LocationItemModel>,
    private val mRecyclerView: RecyclerView,
    private val keyWord: String = ""
) {

    var adapter: LastAdapter? = null

    private val item = Type<SelectLocationItemBinding>(R.layout.select_location_item)
        .onBind {
            it.binding.item?.let { location ->
                it.binding.checkItemIv.visibility = if (location.isSelect) View.VISIBLE else View.INVISIBLE
                if (keyWord.isNotEmpty()) it.binding.tvTitle.text = highlight(location.buildingName)
            }
        }
        .onClick {
            it.binding.item?.let { chosen ->
                mListData.forEach { location -> location.isSelect = location === chosen }
                adapter?.notifyDataSetChanged()
                LiveEventBus.get<Any>("selected_turn_true").post(chosen)
            }
        }

    private fun highlight(text: String): CharSequence {
        val span = SpannableString(text)
        var start = text.indexOf(keyWord)
        while (start >= 0) {
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#3770EB")),
                start, start + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(keyWord, start + keyWord.length)
        }
        return span
    }

    fun initRecycleView() {
        adapter = LastAdapter(mListData, BR.item)
            .map<LocationItemModel>(item)
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(mContext) })
    }
}
