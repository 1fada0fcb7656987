/*
 * Merges card lists from several separate requests into one RecyclerView of recommended cards.
 * Each response goes through callback, which counts it against requestMax. When the adapter
 * already had cards, results are held until the last response. Otherwise they are appended as they
 * arrive. The listener fires on the last response.
 */
package com.telneria.module_home.ui.home.recommend

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.telneria.module_home.ui.home.adapter.RecommendCardAdapter

class CardsHelper constructor(private val fragment: Fragment, private val recyclerView: RecyclerView) {

    val rootView: View by lazy { LayoutInflater.from(fragment.context).inflate(R.layout.home_recommend_cards, recyclerView, false) }
    private var rvCards: RecyclerView? = null

    private val cardAdapter: RecommendCardAdapter by lazy {
        RecommendCardAdapter(
            fragment
        )
    }

    var cardsData: ArrayList<CardListModel> = ArrayList()
    private var reload: Boolean = false

    /**
     * The first-call branch in callback only runs while requestCount is 0, and this class only
     * increments it. Each new round therefore needs requestCount set back to 0 and requestMax set
     * to the number of expected responses.
     */
    var requestCount = 0
    var requestMax = 0

    var listener: OnRequestCompletedListener? = null

    var isRefresh = true // 默认刷新

    fun init() {
        rvCards = rootView.findViewById(R.id.rv_cards)
        rvCards?.layoutManager = LinearLayoutManager(fragment.context)
        rvCards?.let {
            it.adapter = cardAdapter
        }
    }

    fun callback(source: List<CardListModel>?) {
        val data = cardAdapter.data
        if (requestCount == 0) {
            // Whether to reload is decided once per round from the adapter's state before any
            // response is applied.
            reload = data != null && data.isNotEmpty()
            cardsData.clear()
        }
        ++requestCount
        // Example with requestMax 3 and responses of 2, 0 and 1 cards. If the list was empty, 2
        // cards show at once and 3 after the third response. If it held cards, the old cards stay
        // until the third response, then the 3 sorted cards replace them.
        if (reload) {
            if (source != null && source.isNotEmpty()) {
                cardsData.addAll(source)
            }
            if (requestCount == requestMax) {
                if (cardsData.isNotEmpty()) {
                    if (cardsData.size > 1) {
                        cardsData.sortBy { it.order }
                    }
                }
                cardAdapter.setList(cardsData)
            }
        } else {
            if (source != null && source.isNotEmpty()) {
                // With no reload, each non-empty response is added to the adapter's own list and
                // re-sorted by order. Empty responses leave the display untouched.
                data?.addAll(source)
                if (data?.size ?: 0 > 1) {
                    data?.sortBy { it.order }
                }
                cardAdapter.setList(data)
            }
        }
        // Completion is checked after every response, including empty ones, so the listener runs
        // once the count reaches requestMax.
        if (requestCount == requestMax && listener != null) {
            listener?.completed()
        }
    }

    fun remove(position: Int) {
        // Negative and out-of-range positions are ignored, not passed to removeAt.
        if (position < 0) return
        if (position < cardAdapter.data.size) {
            cardAdapter.removeAt(position)
        }
    }

    interface OnRequestCompletedListener {
        fun completed()
    }
}
