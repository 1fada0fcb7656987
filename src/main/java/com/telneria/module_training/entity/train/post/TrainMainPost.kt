package com.telneria.module_training.entity.train.post

/**
 * 首页列表接口参数
 */
data class TrainMainPost(
    var pageNum:Int,//页码
    var pageSize:Int,//数量
    var status:Int//状态
)
