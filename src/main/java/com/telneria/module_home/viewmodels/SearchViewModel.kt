/*
 * Backs a search screen. Each search or lookup method wraps a helper or repository call in a block
 * whose result is returned as LiveData, which the screen observes. The merged search builds one
 * request from the stored location JSON and the user id kept in preferences. It sends that
 * request's start, completion, error and each emission to separate handlers. Search history lives
 * in an in-memory list that is mirrored as a JSON string array under one preferences key:
 * refreshHistory loads it, and addHistory and clearHistory write the whole list back. Recent
 * contacts and supermarket shortcuts are loaded into capped lists, and the remaining helpers build
 * fixed filter option lists and format calendar dates.
 */
package com.telneria.module_home.viewmodels

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.ReceiveAddressModel
import com.telneria.common.model.ReportModel
import com.telneria.common.model.ReportTeamModel
import com.telneria.common.model.SelectFilterBean
import com.telneria.common.model.SelectGoodsFilterModel
import com.telneria.common.model.SelectHotelModel
import com.telneria.common.public_business.getSuperMarketListData
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.SPreference
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.model.LocationModel
import com.telneria.module_home.model.ModuleCodePage
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchGoodsRequestModel
import com.telneria.module_home.model.SearchHotelModel
import com.telneria.module_home.model.SearchRequestModel
import com.telneria.module_home.model.SearchWorkRequestModel
import com.telneria.module_home.model.UserConfigModel
import com.telneria.module_home.repository.HomeRepository
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager
import com.telneria.xinyoulib.common.bean.Contact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haibin.calendarview.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SearchViewModel(
    internal val homeRepository: HomeRepository,
    internal val ticketRepository: TicketResitory
) : BaseViewModel() {

    /**
     * Both properties are delegated to SPreference, which reads and writes them by key. location
     * holds a JSON string that mergeSearch parses into a LocationModel.
     */
    internal var userId by SPreference("user_id", "")
    internal var location by SPreference("searchLocation", "")

    /**
     * Only the mutable backing field is exposed inside the module; outside code observes it
     * through the read-only recommendList.
     */
    internal val _recommendList = MutableLiveData<List<SearchDataModel>>()
    val recommendList: LiveData<List<SearchDataModel>> = _recommendList
    val recommendDataList = ObservableArrayList<SearchDataModel>()
    var keyword: String = ""
    var keywords:List<String> = arrayListOf()
    val tabs = mutableListOf("综合", "联系人", "汇报", "审批", "商品", "酒店", "本地", "宴请")
    var position:Int = 0
    var startEndTime:List<String>? = null

    fun mergeSearch(keyword: String): LiveData<List<ComSearchModel?>> {
        return flow {
            // Falls back to a default city and coordinates when no location is stored.
            val locationModel = GxUtils.gson.fromJson(location, LocationModel::class.java)
            // Six module codes are searched in one request, each with its own pair of paging
            // values.
            val pages = listOf(
                ModuleCodePage("contactPersonV5", 1, 3), ModuleCodePage("ztReport", 1, 20),
                ModuleCodePage("goods", 1, 12), ModuleCodePage("travel", 1, 3),
                ModuleCodePage("life", 1, 3), ModuleCodePage("banquet", 1, 3)
            )
            // The coordinate list is ordered longitude first, then latitude. catch sits after
            // onCompletion, so it also receives errors thrown by the onStart and onCompletion
            // handlers, while onCompletion gets the failure or null. Because collection uses
            // collectLatest, a new emission cancels a mergeSearchCollect call that is still
            // running.
            homeRepository.mergeSearch(SearchRequestModel(locationModel?.city ?: "深圳", keyword, userId, pages,
                listOf(locationModel?.longitude ?: 113.275394, locationModel?.latitude ?: 23.127937)))
                .onStart { mergeSearchStart() }
                .onCompletion { mergeSearchCompletion(this@SearchViewModel, it) }
                .catch { mergeSearchError(this@SearchViewModel, it) }
                .collectLatest { mergeSearchCollect(this@SearchViewModel, it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun moduleSearch(
        keyword: String,
        moduleCode: String,
        page: Int
    ): LiveData<List<SearchDataModel>> {
        // The block is typed Any?, so the resulting LiveData is cast to the list type; nothing
        // checks the element type at runtime, so the emitted values must already be
        // SearchDataModel lists.
        return flow<Any?> { moduleSearch(keyword, moduleCode, page, this) } as LiveData<List<SearchDataModel>>
    }

    fun hotelSearch(searchHotelModel: SearchHotelModel): LiveData<List<SearchDataModel>?> {
        return flow { hotelSearch(this@SearchViewModel, searchHotelModel) }
    }

    fun goodsSearch(searchGoodsRequestModel: SearchGoodsRequestModel): LiveData<List<SearchDataModel>> {
        return flow { goodsSearchFlow(searchGoodsRequestModel, this) }
    }

    fun contactsSearch(keyword: String, page: Int): LiveData<List<SearchDataModel>> {
        return flow { contactsSearch(this@SearchViewModel, keyword, page) }
    }

    fun workSearch(searchWorkRequestModel: SearchWorkRequestModel): LiveData<List<SearchDataModel>> {
        return flow { workSearch(this, searchWorkRequestModel) }
    }

    fun getTicket(moduleCode: String): LiveData<String> {
        return flow { loadTicket(this@SearchViewModel, moduleCode) }
    }

    @Suppress("UNCHECKED_CAST")
    fun getTicket4RN(searchDataModel: SearchDataModel): LiveData<String> {
        // Same unchecked cast as moduleSearch: the emitted value must be a String.
        return flow<Any?> { getTicket4RN(this, searchDataModel) } as LiveData<String>
    }

    @Suppress("UNCHECKED_CAST")
    fun getUserByUserId(userId: String): LiveData<UserConfigModel> {
        // Same unchecked cast: the emitted value must be a UserConfigModel.
        return flow<Any?> { getUserByUserId(this, userId) } as LiveData<UserConfigModel>
    }

    fun refreshHistory() {
        // The same list instance is cleared and refilled rather than replaced, so anything holding
        // a reference to historyList sees the stored entries.
        historyList?.let {
            it.clear()
            it.addAll(getHistoryListData())
        }
    }

    /**
     * refreshHistory should run before this method, because saving writes the in-memory list over
     * whatever is stored. Null or empty text is ignored.
     */
    fun addHistory(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        historyList?.let {
            // Removing before inserting keeps entries unique and moves a repeated term to the
            // front. For example, [a, b, c] plus b becomes [b, a, c].
            it.remove(text)
            it.add(0, text)
            // Only one entry can be added per call, so dropping the single element at index 15 is
            // enough to keep the list at 15 entries, discarding the oldest.
            if (it.size > historyMaxCount) {
                it.removeAt(historyMaxCount)
            }
            saveHistoryListData(it)
        }
    }

    fun clearHistory() {
        historyList?.let {
            it.clear()
            saveHistoryListData(it)
        }
    }

    fun saveHistoryListData(data: List<String>) {
        val gson = Gson()
        var json = ""
        try {
            json = gson.toJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // apply() commits the preferences edit asynchronously, so the call returns before the
        // write reaches storage.
        SPreference.preference.edit().putString("home_search_history", json).apply()
    }

    fun getHistoryListData(): List<String> {
        val json = SPreference.preference.getString("home_search_history", "")
        // A missing key, an empty string or malformed JSON all yield an empty list. The null
        // fallback below covers JSON that parses to null.
        val list: List<String>? = if (TextUtils.isEmpty(json)) {
            arrayListOf()
        } else {
            val gson = Gson()
            try {
                gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }
        return list ?: arrayListOf()
    }

    fun getReportTypeData(): LiveData<List<ReportModel>> {
        return flow { loadReportTypeData(this@SearchViewModel) }
    }

    fun getReportTeamData(): LiveData<List<ReportTeamModel>> {
        // This helper and the three that follow pass the view model to a block object and run it
        // in the flow scope; only the invocation style differs.
        return flow { ReportTeamBlock(this@SearchViewModel).run(this) }
    }
    /**
     * 获取渠道和分类筛选列表
     */
    fun getGoodsChannelData(keyword: String): LiveData<SelectGoodsFilterModel> {
        return flow { GoodsChannelFlow(this@SearchViewModel, keyword)(this) }
    }

    fun getHotelScreenData(): LiveData<SelectHotelModel> {
        return flow { HotelScreenFlow(this@SearchViewModel)(this) }
    }

    /**
     * 获取收货地址列表
     */
    fun getReceiveAddressData(): LiveData<List<ReceiveAddressModel>> {
        return flow { ReceiveAddressBlock(this@SearchViewModel).run(this) }
    }

    fun refreshSuggestsListData() {
        suggestsList?.let {
            it.clear()
            it.addAll(getSuperMarketListData())
            // Keeps at most 5 shortcuts: with 8 loaded, indices 5 to 7 are cleared through the
            // sublist view.
            if (it.size > suggestsMaxSize) {
                it.subList(suggestsMaxSize, it.size).clear()
            }
        }
    }
    fun initContactsListData() {
        XYIMContactsManager.getInstance()
            .obtainRecentContactList(object : OnResponseCallback<List<Contact>> {
                override fun error(errorCode: Int, errorMsg: String) {
                    // On failure, both LiveData values receive empty lists rather than keeping old
                    // data. postValue allows the callback to run off the main thread.
                    contactsList.postValue(arrayListOf<Contact>())
                    contactsAllList.postValue(arrayListOf<Contact>())
                }

                override fun success(list: List<Contact>) {
                    val resultList: MutableList<Contact> = mutableListOf()
                    resultList.addAll(list)
                    // contactsList is capped at 5 while contactsAllList keeps everything: with 12
                    // recent contacts, they receive 5 and 12 entries respectively.
                    if (resultList.size > contactsMaxSize) {
                        resultList.subList(contactsMaxSize, resultList.size).clear()
                    }
                    contactsList.postValue(resultList)
                    contactsAllList.postValue(mutableListOf<Contact>().apply {
                        addAll(list)
                    })
                }
            })
    }

    fun getSimplifyDateString(calendar: Calendar?): String {
        // A null calendar yields an empty string. The year is shown only when it differs from the
        // device's current year.
        return if (calendar != null) {
            val currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            if (calendar.year == currentYear) {
                "${calendar.month}月${calendar.day}日"
            } else {
                "${calendar.year}年${calendar.month}月${calendar.day}日"
            }
        } else ""
    }

    fun getSendDateString(calendar: Calendar?): String {
        // No zero padding is added, so a month of 3 and a day of 7 end the string with "-3-7".
        return if (calendar != null) "${calendar.year}-${calendar.month}-${calendar.day}" else ""
    }

    /**
     * 汇报筛选数据
     */
    fun getSelectFilterReportListData(): ArrayList<SelectFilterBean> {
        // Each filter builder returns a fresh list, so callers can change entries without
        // affecting later calls. The keys "date", "sort" and "filter" repeat across lists, so a
        // key alone does not say which list it came from.
        val list = arrayListOf<SelectFilterBean>()
        list.add(SelectFilterBean("全部汇报", "全部汇报", "report", "", false))
        list.add(SelectFilterBean("只看未读", "只看未读", "unread", "", false))
        list.add(SelectFilterBean("发送时间", "发送时间", "date", "", false))
        list.add(SelectFilterBean("汇报类型", "汇报类型", "type", "", false))
        list.add(SelectFilterBean("汇报团队", "汇报团队", "team", "", false))
        return list
    }

    /**
     * 审批筛选数据
     */
    fun getSelectFilterApprovalListData(): ArrayList<SelectFilterBean> {
        val list = arrayListOf<SelectFilterBean>()
        list.add(SelectFilterBean("全部审批", "全部审批", "approval", "", false))
        list.add(SelectFilterBean("全部状态", "全部状态", "status", "", false))
        list.add(SelectFilterBean("发起时间", "发起时间", "date", "", false))
        return list
    }

    /**
     * 商品筛选数据
     */
    fun getSelectFilterShoppingListData(): ArrayList<SelectFilterBean> {
        val list = arrayListOf<SelectFilterBean>()
        list.add(SelectFilterBean("智能排序", "智能排序", "sort", "", false))
        list.add(SelectFilterBean("渠道", "渠道", "channel", "", false))
        list.add(SelectFilterBean("筛选", "筛选", "filter", "", false))
        return list
    }

    /**
     * 酒店筛选数据
     */
    fun getSelectFilterHotelListData(): ArrayList<SelectFilterBean> {
        val list = arrayListOf<SelectFilterBean>()
        list.add(SelectFilterBean("位置", "位置", "location", "", false))
        list.add(SelectFilterBean("直线距离", "直线距离", "distance", "", false))
        list.add(SelectFilterBean("排序", "排序", "sort", "", false))
        list.add(SelectFilterBean("入离时间", "入离时间", "date", "", false))
        list.add(SelectFilterBean("星级/价格", "星级/价格", "starSlashPrice", "", false))
        list.add(SelectFilterBean("筛选", "筛选", "filter", "", false))
        return list
    }

    fun getDistanceTransformation(distance: String): Double {
        // Any unmatched label, including an empty string, maps to 3.0.
        return when (distance) {
            "1km" -> 1.0
            "5km" -> 5.0
            "8km" -> 8.0
            else -> 3.0
        }
    }

    /**
     * Caps the history at 15 entries through the removal in addHistory.
     */
    private val historyMaxCount = 15
    /**
     * Starts empty and is only filled from preferences when refreshHistory runs.
     */
    var historyList: MutableList<String> = arrayListOf()    //搜索历史数据

    private val suggestsMaxSize = 5
    var suggestsList: MutableList<ChannelModel> = mutableListOf() //超市快捷入口

    /**
     * Limits contactsList only; contactsAllList is not capped.
     */
    internal val contactsMaxSize = 5
    var contactsList = MutableLiveData<List<Contact>>()
    var contactsAllList = MutableLiveData<List<Contact>>()

}
