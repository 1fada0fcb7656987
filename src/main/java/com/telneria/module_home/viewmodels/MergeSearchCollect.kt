/*
 * Turns a merged search response into the module list emitted to this LiveData scope, after
 * telling the view model whether the response is empty. Each item is stamped with its module's
 * code, and most modules also copy the module's businessApplyUrl onto their items. Modules other
 * than ztReport pass through in response order. ztReport items are instead split by customMark
 * into a report group and a non-report group, each rebuilt as a new ComSearchModel holding at most
 * three items and flagged with isReport.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.model.SearchDataModel

/**
 * 合并搜索结果：ztReport 模块按是否报表拆成两组，每组最多 3 条
 * @param viewModel SearchViewModel
 * @param response HttpResponse<List<ComSearchModel>>
 */
internal suspend fun LiveDataScope<List<ComSearchModel?>>.mergeSearchCollect(
    viewModel: SearchViewModel,
    response: HttpResponse<List<ComSearchModel>>
) {
    viewModel.showEmptyUI(response.data.isNullOrEmpty())
    val list = mutableListOf<ComSearchModel?>()
    val report: MutableList<SearchDataModel> = mutableListOf()
    val noReport: MutableList<SearchDataModel> = mutableListOf()
    // A null response list emits an empty list, and the empty UI was already shown above.
    response.data?.let {
        for (comSearchModel in it) {
            comSearchModel.data?.let {
                for (searchDataModel in it) {
                    searchDataModel.moduleCode = comSearchModel.moduleCode
                    // Items from app, contactPersonV5 and ztReport keep their own
                    // businessApplyUrl, while other modules' items take the module's URL, or an
                    // empty string when it is null.
                    if (comSearchModel.moduleCode != "app" &&
                        comSearchModel.moduleCode != "contactPersonV5" &&
                        comSearchModel.moduleCode != "ztReport"
                    ) {
                        searchDataModel.businessApplyUrl =
                            comSearchModel.businessApplyUrl ?: ""
                    }
                    if (comSearchModel.moduleCode== "ztReport"){
                        searchDataModel.reportUrl = comSearchModel.reportUrl ?: ""
                        searchDataModel.approvalUrl = comSearchModel.approvalUrl ?: ""
                        // Only an exact customMark of "report" counts as a report, so null or any
                        // other value lands in noReport.
                        if (searchDataModel.customMark == "report"){
                            report.add(searchDataModel)
                        }else{
                            noReport.add(searchDataModel)
                        }
                    }
                }
            }
            if (comSearchModel.moduleCode == "ztReport"){
                if (report.isNotEmpty()){
                    // The report group is added before the non-report group. Five report items,
                    // for example, yield a group of items 0 to 2, and subList gives a view of
                    // report, not a copy.
                    val comSearchModel = ComSearchModel(
                        comSearchModel.moduleCode,
                        comSearchModel.moduleName,
                        comSearchModel.businessApplyUrl,
                        comSearchModel.approvalUrl,
                        comSearchModel.reportUrl,
                        comSearchModel.businessApplyParams,
                        if (report.size >3){
                            report.subList(0,3)
                        }else{
                            report
                        }
                    )
                    comSearchModel.isReport = true
                    list.add(comSearchModel)
                }
                // An empty group adds nothing, so a ztReport module can add zero, one or two
                // entries.
                if (noReport.isNotEmpty()){
                    val comSearchModel = ComSearchModel(
                        comSearchModel.moduleCode,
                        comSearchModel.moduleName,
                        comSearchModel.businessApplyUrl,
                        comSearchModel.approvalUrl,
                        comSearchModel.reportUrl,
                        comSearchModel.businessApplyParams,
                        if (noReport.size >3){
                            noReport.subList(0,3)
                        }else{
                            noReport
                        }
                    )
                    comSearchModel.isReport = false
                    list.add(comSearchModel)
                }
            }else{
                // Other modules are added as received, with their items already changed in place.
                list.add(comSearchModel)
            }
        }
    }
    emit(list)
}
