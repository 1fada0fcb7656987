/*
 * Groups the exam's subject entries under one question type code.
 */
package com.telneria.core.model.certemplate

data class ExamLiveListModel(

        // 题型
        var questionType: Int,
        val subjectList: MutableList<ExamLiveDataModule>
)
