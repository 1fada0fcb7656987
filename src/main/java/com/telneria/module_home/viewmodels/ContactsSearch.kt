/*
 * Searches colleagues by keyword and emits display rows. It builds a request from the view model's
 * location and user id, then collects the repository's merge-search flow. On page 1 it puts
 * matching local common contacts first, each group under a section header. A footer row is added
 * when a page comes back short, and a search with no matches switches to the empty state.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.utils.GxUtils
import com.telneria.module_home.R
import com.telneria.module_home.model.LocationModel
import com.telneria.module_home.model.ModuleCodePage
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchRequestModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

/**
 * @Description 同事/联系人搜索
 */
suspend fun LiveDataScope<List<SearchDataModel>>.contactsSearch(
    viewModel: SearchViewModel,
    keyword: String,
    page: Int
) {
    val moduleCode = "contactPersonV5"
    val locationStr = viewModel.location
    // When the stored location parses to null, the city and coordinates below fall back to fixed
    // defaults.
    val location: LocationModel? = GxUtils.gson.fromJson(locationStr, LocationModel::class.java)
    val city = location?.city ?: "深圳"
    // The page size is also the threshold for deciding whether the results have reached the end.
    val pageSize = 12
    val latitude = location?.latitude ?: 23.127937
    val longitude = location?.longitude ?: 113.275394
    // Coordinates are passed in longitude, latitude order, and a single module page is requested
    // for this module code.
    val params = SearchRequestModel(
        city,
        keyword,
        viewModel.userId,
        listOf(
            ModuleCodePage(moduleCode, page, pageSize)
        ),
        listOf(longitude, latitude)
    )
    viewModel.homeRepository.mergeSearch(params)
        .onStart {
        }
        .onCompletion {
            // Runs on success and on failure, so loading is cleared either way.
            viewModel.showLoadingUI(false)
        }
        .catch { e ->
            viewModel.handleError(e)
            // A failed request shows the empty state instead of emitting a list.
            viewModel.showEmptyUI(true)
        }
        .collectLatest { result ->
            val moduleDataInfos = result.data
            val list = mutableListOf<SearchDataModel>()
            val ok = if (!moduleDataInfos.isNullOrEmpty()) {
                // Every returned row is tagged with the module code, but only the first module's
                // rows are added to the list.
                moduleDataInfos.forEach {
                    it.data.forEach { info ->
                        info.moduleCode = moduleCode
                    }
                }
                Success(list.addAll(moduleDataInfos[0].data))
            } else {
                OtherWise
            }

            val list2 = mutableListOf<SearchDataModel>()
            var endIndex = 0
            //处理常用联系人
            if (page == 1) {
                // Local contacts are matched only on page 1, by a case-sensitive substring test on
                // the name.
                val commonContacts = viewModel.contactsAllList.value?.takeIf { it.isNotEmpty() }
                commonContacts?.forEach { contact ->
                    if (!contact.name.isNullOrEmpty() && contact.name.contains(keyword)) {
                        // Built field by field so that quotes in contact data cannot break the JSON
                        val contactJson = JsonObject().apply {
                            addProperty("userId", "${contact.contactId}")
                            addProperty("userName", "${contact.name}")
                            addProperty("avatar", "${contact.avatar}")
                            addProperty("phoneNumber", "${contact.phoneNumber}")
                            addProperty("compName", "${contact.compName}")
                            addProperty("positionName", "${contact.positionName}")
                            addProperty("isFromCommonContact", true)
                        }
                        val model = GsonUtils.fromJson(contactJson.toString(), SearchDataModel::class.java)
                        list2.add(model)
                    }
                }
                if (list2.isNotEmpty()) {
                    var deleteList: MutableList<SearchDataModel>? = null
                    // Clearing the subList view trims list2 itself, so with a limit of 3 and 5
                    // matches only the first 3 remain.
                    if (list2.size > viewModel.contactsMaxSize) {
                        deleteList =
                            list2.subList(viewModel.contactsMaxSize, list2.size)
                        deleteList?.clear()
                    }
                    list.addAll(0, list2)
                    //主标题
                    val model = GsonUtils.fromJson(
                        "{\"shopCardType\":-1,\"segmentTitle\":\"最近联系人\"}",
                        SearchDataModel::class.java
                    )
                    list.add(0, model)
                }

                //子标题
                var contactIndex = 0
                val floatStr: String = "{\"shopCardType\":-1,\"segmentTitle\":\"同事\"}"
                val floatModel = GsonUtils.fromJson(floatStr, SearchDataModel::class.java)
                if (list2.isNotEmpty()) {
                    // With 3 contacts the title sits at 0 and the contacts at 1 to 3, so the
                    // colleague header lands at index 4.
                    contactIndex = list2.size + 1
                }
                if (!moduleDataInfos.isNullOrEmpty()) {
                    list.add(contactIndex, floatModel)
                }

                //到底了
                endIndex = if (!moduleDataInfos.isNullOrEmpty()) {
                    // endIndex counts the rows that are not server results, so 3 contacts plus
                    // both headers give 5.
                    contactIndex + 1
                } else {
                    contactIndex
                }
            }
            //是否已经到底了
            if (list.size < pageSize + endIndex) {
                // Fewer server rows than pageSize means there are no more pages: with endIndex 5
                // and 10 server rows, 15 < 17 adds this footer.
                val str: String = "{\"shopCardType\":4," +
                        "\"tips\":\"- 到底了 -\"" +
                        "}"
                val model = GsonUtils.fromJson(str, SearchDataModel::class.java)
                list.add(list.size, model)
            }

            // When there are neither server rows nor local matches, the built rows are dropped and
            // an empty list is emitted.
            if (moduleDataInfos.isNullOrEmpty() && list2.isEmpty()) {
                viewModel.showEmptyUI(true)
                emit(emptyList())
            } else {
                viewModel.showEmptyUI(false)
                emit(list)
            }
        }
}
