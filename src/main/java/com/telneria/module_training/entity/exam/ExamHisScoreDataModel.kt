/*
 * Describes one attempt: start and end dates and use time kept as strings, a Double score, an
 * integer pass flag, its own id and an exam plan id.
 */
package com.telneria.module_training.entity.exam

data class ExamHisScoreDataModel(val answerEndDate:String,
                                 val answerScore:Double,
                                 val answerStartDate:String,
                                 val examPlanId:Int,
                                 val id:Int,
                                 val isPass:Int,
                                 val useTime:String) {
}
