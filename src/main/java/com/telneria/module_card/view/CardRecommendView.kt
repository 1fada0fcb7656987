/*
 * Builds a LastAdapter item type for a home card whose bound item carries a list of ModuleInfo,
 * shown as a horizontal inner RecyclerView. Each bind may create a RecommendAdapter, kept in one
 * field shared by all binds, and initRecyclerView then maps every ModuleInfo to a child row. A tap
 * on a child row opens that user's follow page. A tap on its follow button toggles the follow
 * through CardRepository. The success handlers in this package then change mListData in place and
 * refresh the row through the stored LastAdapter.
 */
package com.telneria.module_card.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_card.BR
import com.telneria.module_card.R
import com.telneria.module_card.databinding.FollowItemCardChildRecommendBinding
import com.telneria.module_card.databinding.FollowItemHomeRecommendBinding
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.repository.CardRepository
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * One adapter field serves every bind of this type, so the reuse check only compares against the
 * most recently bound card.
 */
class CardRecommendView : KoinComponent {
    private var adapter: RecommendAdapter? = null

    /**
     * Resolved lazily from Koin on first access and handed to each RecommendAdapter for its follow
     * requests.
     */
    val repository: CardRepository by inject()

    fun getCardRecommendView(context: Context): Type<FollowItemHomeRecommendBinding> = Type<FollowItemHomeRecommendBinding>(R.layout.follow_item_home_recommend)
        .onBind {
            it.binding.ctvView.setCardName("推荐关注")
            it.binding.ctvView.setIvRightVisibility(true)
            val recyclerView = it.itemView.findViewById<RecyclerView>(R.id.rv_recommend_follow)
            // A bind with a null item skips setup and leaves the RecyclerView with whatever
            // adapter it already had.
            it.binding.item?.let { item ->
                val data = item.moduleInfo
                // A bind with a non-null item builds the inner row unless the same list is already
                // shown in this RecyclerView.
                if (adapter == null || adapter?.mListData !== data || adapter?.adapter !== recyclerView.adapter) {
                    // The checks use identity, so a new list instance with equal contents still
                    // rebuilds. The last check catches a recycled RecyclerView that now holds a
                    // different LastAdapter.
                    adapter = context?.let {
                        // A null list becomes an empty mutable list, so the inner row shows no
                        // items instead of failing.
                        RecommendAdapter(context, data ?: mutableListOf(), recyclerView, repository)
                    }
                    // initRecyclerView must run first because it creates the LastAdapter that the
                    // follow handlers later notify.
                    adapter?.initRecyclerView()
                    adapter?.initEvent()
                }
            }
        }

    /**
     * Binds one list to one RecyclerView. The success handlers index mListData by row position and
     * set followStatus on its elements in place.
     */
    class RecommendAdapter(
        private val mContext: Context,
        val mListData: List<ModuleInfo>,
        private val mRecyclerView: RecyclerView,
        val repository: CardRepository
    ) {
        /**
         * Stays null until initRecyclerView runs, and until then the handlers' notifyItemChanged
         * calls are skipped.
         */
        var adapter: LastAdapter? = null
        /**
         * Set at construction and reset to the current time by both success handlers.
         */
        var firstTime = System.currentTimeMillis()

        /**
         * A single Type instance is reused for every child row of this adapter.
         */
        private val body = Type<FollowItemCardChildRecommendBinding>(R.layout.follow_item_card_child_recommend)
            .onBind { holder ->
                holder.binding.item?.let { info ->
                    holder.itemView.setOnClickListener(FollowClickListener(info, holder))
                    holder.binding.tvFollow.setOnClickListener {
                        // A row without a userId ignores taps on the follow button.
                        val id = info.userId ?: return@setOnClickListener
                        // Runs on the main dispatcher so the handlers can touch views and the
                        // adapter directly.
                        GlobalScope.launch(Dispatchers.Main) {
                            // 未关注则关注，已关注则取消关注
                            if (info.followStatus != 1) {
                                // Any followStatus other than 1, including null, is treated as not
                                // followed. A failure goes to the catch, and collect does not run.
                                repository.addFollow(id)
                                    .catch { e -> handleFollowError(this, e) }
                                    .collect { response -> handleFollowSuccess(response, id, holder, this@RecommendAdapter) }
                            } else {
                                repository.cancelFollow(id)
                                    .catch { e -> handleUnfollowError(this, e) }
                                    .collect { response -> handleUnfollowSuccess(response, id, holder, this@RecommendAdapter) }
                            }
                        }
                    }
                }
            }

        private fun getBodyData(): Type<FollowItemCardChildRecommendBinding> {
            return body
        }

        /**
         * Creates a new LastAdapter bound through BR.item and installs a fresh horizontal
         * LinearLayoutManager on each call.
         */
        fun initRecyclerView() {
            adapter = LastAdapter(mListData, BR.item)
            adapter?.let {
                val lastAdapter = it.map<ModuleInfo>(getBodyData())
                mRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // The count check keeps repeated setups of a recycled RecyclerView from
                    // stacking decorations.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(object : RecyclerView.ItemDecoration() {})
                    }
                    // into attaches the adapter to the RecyclerView, and the reuse check in the
                    // bind compares against that adapter.
                    lastAdapter.into(this)
                }
            }
        }

        fun initEvent() {

        }

    }
}
