/*
 * Exam submission body whose ids default to zero and answerList to an empty list.
 */
package com.telneria.module_training.entity.exam.post

class ExamSubmitPost {
    var answerId = 0
    var examId = 0
    var answerList: List<Answer> = ArrayList()
}
