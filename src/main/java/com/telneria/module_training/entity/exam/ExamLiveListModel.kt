/*
 * Groups live exam questions under one reassignable question type.
 */
package com.telneria.module_training.entity.exam

data class ExamLiveListModel(
    var questionType: Int,
    val subjectList: List<ExamLiveDataModule>
)
