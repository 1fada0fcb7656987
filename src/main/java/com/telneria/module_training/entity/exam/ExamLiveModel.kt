/*
 * Holds a live exam's answer id, intro, scoring text, time length and list of entries.
 */
package com.telneria.module_training.entity.exam

data class ExamLiveModel(
    var examAnswerId: Int = 0,
    val examIntro: String? = null,
    val selectScoreStandard: String? = null,
    var examTimeLength: Int = 0,
    val list: List<ExamLiveListModel>
)
