package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.event.ChangeTabBg
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.repository.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The recommend feed of the Home tab: pages of cards from workflow/v2/recommendAll/listRecommend,
 * and the bottom tab's "back to top" look once the feed is scrolled past one screen.
 */
class RecommendViewModel(
    override val homeRepository: HomeRepository,
    override val ticketResitory: TicketResitory
) : BaseCommonlyUsedViewModel(homeRepository, ticketResitory) {

    private var tabIsBack = false

    /** Switches the home tab between its normal look and "back to top" (isBack). */
    fun changeBottomTab(isBack: Boolean) {
        if (tabIsBack != isBack) {
            tabIsBack = isBack
            LiveEventBus.get("cg_tab_bg", ChangeTabBg::class.java).post(ChangeTabBg(isBack, 0))
        }
    }

    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            changeBottomTab(recyclerView.computeVerticalScrollOffset() > recyclerView.height)
        }
    }

    fun getListRecommend(page: Int, showLoading: Boolean): LiveData<List<CardListModel>> = flow {
        homeRepository.listRecommendCard(null, TimeUtils.getNowString(), page, null)
            .onStart { if (showLoading) showLoadingUI(true) }
            .catch {
                handleError(it)
                emit(emptyList())
            }
            .onCompletion { if (showLoading) showLoadingUI(false) }
            .collectLatest { emit(it.data?.cards ?: emptyList()) }
    }
}
