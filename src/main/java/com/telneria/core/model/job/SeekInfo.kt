/*
 * Bundles a user's job-seeking counts with name, avatar, and company; all ten fields are non-null
 * and required.
 */
package com.telneria.core.model.job

data class SeekInfo(
    var bonusCount: Int,
    var collectionPositionCount: Int,
    var communicatedCount: Int,
    var deliveryResumeCount: Int,
    var irecommendOfResumeCount: Int,
    var recommendSuccessCount: Int,
    var avatar: String,
    var companyName: String,
    var userName: String,
    var isHasRecruitmentPermissions: Boolean
)
