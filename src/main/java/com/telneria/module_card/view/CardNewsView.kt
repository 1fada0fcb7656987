/*
 * Provides a list row for a news card that holds a nested RecyclerView of CardNewsDetails entries,
 * plus a popup that a click anchors to the row's right-hand icon. On bind, the item's listNews is
 * handed to a NewsAdapter. That adapter builds a LastAdapter mapping each entry to
 * item_card_news_details and attaches it with a LinearLayoutManager. The data and adapter fields
 * are shared by every bind of one CardNewsView, so they hold the most recently bound row's list.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_card.BR
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardNewsDetailsBinding
import com.telneria.module_card.databinding.LayoutCardNewsBinding
import com.telneria.module_card.model.CardNewsDetails
import com.telneria.xpopup.XPopup
import com.telneria.xpopup.interfaces.OnSelectListener
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class CardNewsView {

    private lateinit var data: List<CardNewsDetails>
    private val mCardList = ObservableArrayList<String>()
    private var adapter: NewsAdapter? = null


    fun getCardNewsView(mContext: Context): Type<LayoutCardNewsBinding> {
        return Type<LayoutCardNewsBinding>(R.layout.layout_card_news)
            .onBind {
                val rv = it.itemView.findViewById<RecyclerView>(R.id.recyclerView)
                it.binding.item?.let { item ->
                    data = item.listNews
                    // A bind builds the nested list unless the same list is already shown in
                    // this RecyclerView.
                    if (adapter == null || adapter?.mListData !== data || adapter?.adapter !== rv.adapter) {
                        // The new NewsAdapter replaces the stored one. initRecyclerView must
                        // follow, because constructing it attaches nothing to the RecyclerView.
                        adapter = mContext?.let { NewsAdapter(it, data, rv) }
                        adapter?.initRecyclerView()
                    }
                }
            }
            .onClick {
                showPopupWindow(
                    mContext,
                    it.itemView.findViewById<ImageView>(R.id.iv_right)
                )
            }
    }


    /**
     * The popup has no shadow background, and its selection callback is empty, so picking either
     * entry runs no code here.
     */
    private fun showPopupWindow(mContext: Context, view: View) {
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .atView(view)
            .asAttachList(arrayOf("分享", "取消关注"), null,
                OnSelectListener { position, text ->
                }).show()
    }


    class NewsAdapter(
        private val mContext: Context,
        val mListData: List<CardNewsDetails>,
        private val mRecyclerView: RecyclerView
    ) {

        /**
         * Stays null until initRecyclerView runs. getCardNewsView compares it with the
         * RecyclerView's current adapter to notice that the view now shows a different adapter.
         */
        var adapter: LastAdapter? = null

        /**
         * All rows of this adapter share one Type with no onBind, so each row depends only on the
         * layout's data binding of its item.
         */
        private val body =
            Type<ItemCardNewsDetailsBinding>(R.layout.item_card_news_details)

        private fun getBodyData(): Type<ItemCardNewsDetailsBinding> {
            return body
        }

        fun initRecyclerView() {
            // BR.item is the binding variable that each row's CardNewsDetails is assigned to.
            adapter = LastAdapter(mListData, BR.item)
            adapter?.let {
                val lastAdapter = it.map(CardNewsDetails::class.java, getBodyData())
                // A fresh layout manager is set on every init, replacing any the RecyclerView
                // already had.
                mRecyclerView.layoutManager = LinearLayoutManager(mContext)
                lastAdapter.into(mRecyclerView)
            }
        }

    }
}
