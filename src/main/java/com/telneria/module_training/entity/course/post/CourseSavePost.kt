package com.telneria.module_training.entity.course.post

/**
 * Every field has a default, so a fresh instance reports a first visit: unfinished, with zero time
 * and progress.
 */
class CourseSavePost {
    var contentTitle:String? = "" // 课程内容标题
    var isFinishLearning:Int? = 0 // 课节学完标识：0未学完；1已学完
    var isNewLearning:Boolean? = true // true：新进课程；false非新进（默认true）
    var sectionDetailId:Int? = 0 //课程内容ID 非考试：资料ID  考试：试题ID
    var sectionDetailIdType:Int? = 0 // 课程内容的类型  1 练习 2资料 3 考试
    var learnType:Int? = 0 // 	2课程课节 3学院其他课程课节
    var learnId:Int? = 0 // 课程课节ID( section的ID)
    var learnTime:Long? = 0 // 学习时间（单位秒）
    var sectionDetailProgress:Int? = 0 // 当前观看进度（0-100）
}
