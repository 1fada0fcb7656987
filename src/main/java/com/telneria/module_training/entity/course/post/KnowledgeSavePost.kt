package com.telneria.module_training.entity.course.post

/**
 * Has no learnType field, and its type codes 4 and 5 never overlap CourseSavePost's 1 to 3.
 */
class KnowledgeSavePost {
    var contentTitle:String = "" // 课程内容标题
    var isFinishLearning:Int? = 0 // 课节学完标识：0未学完；1已学完
    var isNewLearning:Boolean? = true // true：新进课程；false非新进
    var sectionDetailId:Int? = 0 //课程内容ID
    var sectionDetailIdType:Int? = 0 // 课程内容的类型  4练习 5考试
    var learnId:Int? = 0 // 课程课节ID( section的ID)
    var learnTime:Long? = 0 // 学习时间（单位秒）
    var sectionDetailProgress:Int? = 0 // 当前观看进度（0-100）
}
