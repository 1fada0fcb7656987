/*
 * Holds one module's group of search results, keyed by moduleCode, with optional action URLs and
 * SearchDataModel items. Two computed titles map moduleCode to header and footer labels.
 */
package com.telneria.module_home.model

data class ComSearchModel(
    val moduleCode: String,
    val moduleName: String,
    val businessApplyUrl: String?,
    val approvalUrl: String?,
    val reportUrl: String?,
    val businessApplyParams: String,
    val data: List<SearchDataModel>
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; only ztReport reads
     * it.
     */
    var isReport = false

    val cardTitle: String
        get() = when (moduleCode) {
            "goods" -> "相关商品"
            "travel" -> "相关酒店"
            "life" -> "本地生活"
            "banquet" -> "相关宴请"
            "app" -> "相关应用"
            "contactPersonV5" -> "相关联系人"
            "ztReport" -> if (isReport) {
                "相关汇报"
            } else {
                "相关审批"
            }
            else -> ""
        }

    /**
     * Recomputed on each read, like cardTitle; a code outside the listed set gives an empty
     * string.
     */
    val cardBottomTitle: String
        get() = when (moduleCode) {
            "goods" -> "更多商品"
            "travel" -> "更多酒店推荐"
            "life" -> "更多本地推荐"
            "banquet" -> "更多宴请推荐"
            "app" -> "更多应用"
            "contactPersonV5" -> "更多联系人"
            "ztReport" -> {
                if (isReport) {
                    "更多汇报"
                } else {
                    "更多审批"
                }
            }
            else -> ""
        }
}
