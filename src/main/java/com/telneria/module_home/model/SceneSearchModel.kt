/*
 * Holds one module's search results with its links and apply parameters, and derives the card's
 * heading and footer labels from moduleCode. For "ztReport", the isReport flag chooses between two
 * label sets.
 */
package com.telneria.module_home.model

data class SceneSearchModel(
    val moduleCode: String,
    val moduleName: String,
    val businessApplyUrl: String?,
    val approvalUrl: String?,
    val reportUrl: String?,
    val businessApplyParams: String,
    val hotelList: List<SearchDataModel>
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it must be set before reading
     * the labels.
     */
    var isReport = false

    /**
     * Any moduleCode not listed yields an empty string.
     */
    val cardTitle: String
        get() = when (moduleCode) {
            "banquet" -> "相关宴请"
            "travel" -> "相关酒店"
            "contactPersonV5" -> "相关联系人"
            "goods" -> "相关商品"
            "app" -> "相关应用"
            "life" -> "本地生活"
            "ztReport" -> if (isReport) "相关汇报" else "相关审批"
            else -> ""
        }

    val cardBottomTitle: String
        get() = when (moduleCode) {
            "banquet" -> "更多宴请推荐"
            "travel" -> "更多酒店推荐"
            "contactPersonV5" -> "更多联系人"
            "goods" -> "更多商品"
            "app" -> "更多应用"
            "life" -> "更多本地推荐"
            "ztReport" -> if (isReport) "更多汇报" else "更多审批"
            else -> ""
        }


}
