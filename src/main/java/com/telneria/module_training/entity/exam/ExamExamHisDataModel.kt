/*
 * Groups a mutable list of Subject entries under one integer question type.
 */
package com.telneria.module_training.entity.exam

data class ExamExamHisDataModel(val questionType:Int,val subjectList:MutableList<Subject>) {
}
