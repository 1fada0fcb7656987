/*
 * Loads home-screen configuration and search data through HomeRepository and TicketResitory and
 * exposes the results to the UI. getShowChannelList fetches one home data response and splits it
 * into its sections. It saves each non-null section through the shared save functions and then
 * signals through updateEvent. The search, ticket, tool and user methods each wrap one repository
 * flow in a builder block that emits into the returned LiveData, and most of them send errors to
 * handleError. getRankAndHistoryData combines two repository flows into one emitted item per pair.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.model.GroupListData
import com.telneria.common.model.RankAndHistoryItemModel
import com.telneria.common.model.SearchHistoryModel
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.saveCommonQuickListData
import com.telneria.common.public_business.saveMoreChannelListData
import com.telneria.common.public_business.saveNegativeListData
import com.telneria.common.public_business.saveGroupListData
import com.telneria.common.public_business.saveSuperMarketListData
import com.telneria.common.public_business.savaMineTopCommonFuncList
import com.telneria.common.public_business.savaMineBottomCommonFuncList
import com.telneria.common.public_business.saveMyToolsListData
import com.telneria.common.public_business.saveMyBottomListData
import com.telneria.common.public_business.saveChannelListShow
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.model.AssociationalWordRequestModel
import com.telneria.module_home.model.AssociationalWrap
import com.telneria.module_home.model.BusniessUserModel
import com.telneria.module_home.model.UserConfigModel
import com.telneria.module_home.repository.HomeRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

class HomeViewModel(
    override val homeRepository: HomeRepository,
    override val ticketResitory: TicketResitory
) : BaseCommonlyUsedViewModel(
    homeRepository,
    ticketResitory
) {

    /**
     * Kept private so only this class posts to it; each value wraps, in Event, the isUpdate flag
     * passed to getShowChannelList.
     */
    private val _updateEvent = MutableLiveData<Event<Boolean>>()
    val updateEvent: LiveData<Event<Boolean>> = _updateEvent

    /**
     * Stored under the "searchLocation" key through SPreference; the private setter means only
     * this class can change it.
     */
    var location by SPreference("searchLocation", "")
        private set

    /**
     * Posts updateEvent on both the success path and the error path, so an observer waiting on
     * this request is notified even when it fails.
     */
    fun getShowChannelList(isUpdate: Boolean) {
        launch({
            //获取配置显示栏目
            showLoadingUI(true)
            LogUtils.dTag("请求频道", "请求开始")
            val result = homeRepository.getHomeDataList(0)
            LogUtils.dTag("请求频道", "请求结束1")
            // quick, negativeOneScreen, groupList, myTools and bottom are saved only when
            // non-empty. moreChannel, superMarker, myUp and myDown are saved whenever they are
            // non-null, even if empty.
            result.data.quick?.let {
                if (it.isNotEmpty()) {
                    saveCommonQuickListData(it)
                }
            }
            // Every moreChannel item is tagged with itemType 1 before the list is saved.
            result.data.moreChannel?.apply {
                forEach {
                    it.itemType = 1
                }
                saveMoreChannelListData(this)
            }
            result.data.negativeOneScreen?.let {
                if (it.isNotEmpty()) {
                    saveNegativeListData(it)
                }
            }
            result.data.groupList?.let {
                if (it.isNotEmpty()) {
                    // Keeps only the groups whose inner list has entries: for groups sized 3, 0
                    // and 2, two are saved. If every group is empty, an empty list is still passed
                    // to saveGroupListData.
                    val groupList = ArrayList<GroupListData>()
                    result.data.groupList?.forEach { model ->
                        if (model.list.size > 0) groupList.add(model)
                    }
                    saveGroupListData(groupList)
                }
            }

            result.data.superMarker?.let {
                saveSuperMarketListData(it)
            }

            result.data.myUp?.let {

                savaMineTopCommonFuncList(it)
            }
            result.data.myDown?.let {

                savaMineBottomCommonFuncList(it)
            }
            result.data.myTools?.let {
                if (it.isNotEmpty()) {
                    saveMyToolsListData(it)
                }
            }


            result.data.bottom?.let {
                if (it.isNotEmpty()) {
                    saveMyBottomListData(it)
                }
            }


            result.data.homeChannel?.let {
                // Channels with a null or empty name are dropped before saving.
                saveChannelListShow(it.filter { channel -> !channel.name.isNullOrEmpty() })
            }

            LogUtils.dTag("请求频道", "请求结束2")
            // Posted before the loading UI is hidden; the caller's flag is passed back unchanged.
            _updateEvent.value = Event(isUpdate)
            showLoadingUI(false)

        }) {
            handleError(it)
            // Errors go to handleError first, then the same flag is posted as on success.
            _updateEvent.value = Event(isUpdate)
        }
    }

    fun getRankAndHistoryData(): LiveData<RankAndHistoryItemModel> {
        return flow {
            val rankFlow = homeRepository.getSearchHotRank()
            val historyFlow = homeRepository.getSearchHistory()
            // zip pairs the n-th rank response with the n-th history response, so an item is
            // emitted only after both flows have produced a value, and emission stops when either
            // flow completes. No catch is applied here, unlike the other methods.
            rankFlow.zip(historyFlow) { rank, history -> rankAndHistoryItems(rank, history) }
                .collectLatest { emit(it) }
        }

    }

    fun getSearchHotRank(): LiveData<HttpResponse<List<SearchRankItemModel>>> =
        flow {
            // catch passes errors to handleError and then lets the flow end without emitting.
            // collectLatest forwards each successful response unchanged.
            homeRepository.getSearchHotRank()
                .catch { handleError(it) }
                .collectLatest { emit(it) }
        }

    @Suppress("UNCHECKED_CAST")
    fun getAssociationalWord(keyword: String): LiveData<List<AssociationalWrap>> =
        flow<Any> {
            // The keyword is sent with an empty module code list. Results are not emitted here but
            // handed to getAssociationalWordResult, and the built value is cast to the list type.
            homeRepository.getAssociationalWord(AssociationalWordRequestModel(keyWords = keyword, moduleCodeList = emptyList()))
                .catch { handleError(it) }
                .collectLatest { getAssociationalWordResult(it) }
        } as LiveData<List<AssociationalWrap>>

    fun getSearchHistory(): LiveData<HttpResponse<SearchHistoryModel>> =
        flow {
            homeRepository.getSearchHistory()
                .catch { handleError(it) }
                .collectLatest { emit(it) }
        }

    fun deleteSearchHistory(ids: String): LiveData<HttpResponse<String>> =
        flow {
            // The ids string is passed to the repository as given; the empty onStart and
            // onCompletion blocks add no behaviour.
            homeRepository.deleteSearchHistory(ids)
                .onStart { }
                .catch { handleError(it) }
                .onCompletion { }
                .collectLatest { emit(it) }
        }

    fun getTicketForScale(type: Int): LiveData<HttpResponse<String>> =
        flow {
            // Follows the same pattern as the search methods, but the request goes through
            // ticketResitory with the given type.
            ticketResitory.getTicketForSdk(type)
                .catch { handleError(it) }
                .collectLatest { emit(it) }
        }

    fun getSearchProposeTools(type: Int): LiveData<HttpResponse<List<ComUsedFoldModel>>> =
        flow {
            homeRepository.getSearchProposeTools(type)
                .catch { handleError(it) }
                .collectLatest { emit(it) }
        }

    fun getBusinessUserId(clientType: Int, companyId: String): LiveData<HttpResponse<BusniessUserModel>> =
        flow {
            homeRepository.getBusinessUserId(clientType, companyId)
                .catch { handleError(it) }
                .collectLatest { emit(it) }
        }

    fun getUserByUserId(userId: String): LiveData<UserConfigModel> =
        flow {
            // Only the data field of each response is emitted, unwrapped from its HttpResponse.
            homeRepository.getUserByUserId(userId)
                .catch { handleError(it) }
                .collectLatest { emit(it.data) }
        }
}
