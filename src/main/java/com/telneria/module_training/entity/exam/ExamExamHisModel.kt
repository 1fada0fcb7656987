/*
 * Pairs a list of question-type groups and a list of Score entries with a nullable count that
 * defaults to zero.
 */
package com.telneria.module_training.entity.exam

data class ExamExamHisModel(val list :MutableList<ExamExamHisDataModel>,
                        val scoreList :MutableList<Score>,
                            val canExamCount :Int? = 0// 可参考考试次数
                        ) {
}
