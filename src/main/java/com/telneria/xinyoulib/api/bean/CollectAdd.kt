package com.telneria.xinyoulib.api.bean

/**
 * Every field is non-null; body accepts any object type.
 */
data class CollectAdd(//消息收藏
    val userId: String,//用户id
    val msid: Long,//消息id
    val body: Any,//消息内容
    val type: Int,//消息类型
    val subType: Int,//消息子类型
    val source: String,//消息来源
    val fid: String,//文件id
    val fname: String,//文件名称
    val remoteExt: String,//映射消息中的ext
)
