package com.telneria.core.model.certemplate

/**在线考试返回结果model
 * */
data class ExamLiveModel(
        //考试结果id
        var examAnswerId: Int = 0,

        // 考试时长
        var examTimeLength: Int = 0,

        val list: MutableList<ExamLiveListModel>
)
