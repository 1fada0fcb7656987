package com.telneria.core.model.certemplate

/**在线考试model
 * */
data class ExamLiveDataModule(
        val index: Int,
        val id: Int,
        var answer: Any,
        val answerId: Int,
        val answerPhoto: Any,
        val categoryId: Int,
        val comment: Any,
        val commitTime: Any,
        val companyId: String,
        val difficulty: Int,
        val optionSortData: Any,
        val optionType: Int,
        val question: String,
        val questionId: Int,
        val questionScore: Double,
        val questionType: Int,
        val reviewerBy: Any,
        val reviewerTime: Any,
        val userAnswer: Any,
        val userScore: Any,
        var showIndex: Int,
        var imagePathList: MutableList<String>
)
