/*
 * Renders feed cards of type 13. It hands the card's moduleInfo list, or an empty list when that
 * is null, to CardRecommendView.RecommendAdapter together with the injected CardRepository.
 */
package com.telneria.module_home.ui.home.adapter.provider

import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.repository.CardRepository
import com.telneria.module_card.view.CardRecommendView
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * 推荐关注: a row of recommended colleagues, each with a follow button (module 13).
 */
class FollowProvider : BaseItemProvider<CardListModel>(), KoinComponent {

    /**
     * Resolved from Koin on first use, not when the provider is built.
     */
    private val repository: CardRepository by inject()

    override val itemViewType: Int = 13
    override val layoutId: Int = R.layout.home_item_recommend_follow

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_recommend_follow)
        // A new adapter is made on every bind, so a recycled row gets the data of the card it now
        // shows.
        CardRecommendView.RecommendAdapter(context, item.moduleInfo ?: mutableListOf(), recyclerView, repository)
            .initRecyclerView()
    }
}
