/*
 * Groups the referral summary: lists and counts of referred users and of the user's own
 * recommendations, plus a total bonus. Every field is nullable and defaults to null.
 */
package com.telneria.core.model.enterprise.recommend

data class RecommendReferrerModel(
    var recommendReferrerList: MutableList<RecommendReferrerChildModel>? = null, //被推荐人列表
    var recommendReferrerNum: Int? = null, //被推荐人数
    var recommendSeekerList: MutableList<RecommendSeekerChildModel>? = null, //我推荐的人列表
    var recommendSuccessSeekerList: MutableList<RecommendSeekerChildModel>? = null, //我推荐成功列表
    var recommendSeekerNum: Int? = null, //推荐人数
    var recommendSuccessSeekerNum: Int? = null, //推荐成功人数
    var totalBonus: Int? = null, //总奖励
    var userId: String? = null //被推荐人id
)
